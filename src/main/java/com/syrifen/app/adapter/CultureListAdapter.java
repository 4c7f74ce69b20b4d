/*
 * Adds nothing to MXAdapter; each row shows money and time exactly as MXAdapter renders them.
 */
package com.syrifen.app.adapter;

import android.content.Context;

import com.syrifen.app.bean.BenefitInfo;

import java.util.List;

/**
 * 文化专区明细: 金额, 时间 (行同 MXAdapter)
 */
public class CultureListAdapter extends MXAdapter {

	public CultureListAdapter(List<BenefitInfo> lists, Context context) {
		super(lists, context);
	}
}
