/*
 * Adds nothing to MXAdapter; each row shows money and time exactly as MXAdapter renders them.
 */
package com.syrifen.app.adapter;

import android.content.Context;

import com.syrifen.app.bean.BenefitInfo;

import java.util.List;

/**
 * 健康专区明细: 金额, 时间 (行同 MXAdapter)
 */
public class HealthListAdapter extends MXAdapter {

	public HealthListAdapter(List<BenefitInfo> lists, Context context) {
		super(lists, context);
	}
}
