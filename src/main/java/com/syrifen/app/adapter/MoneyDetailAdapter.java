/*
 * Adds nothing to SectionListAdapter; the grouped rows come entirely from the StandardArrayAdapter
 * passed in.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 资金明细的分组列表, 与交易账单相同
 */
public class MoneyDetailAdapter extends SectionListAdapter {

	public MoneyDetailAdapter(Context context, LayoutInflater inflater, StandardArrayAdapter linkedAdapter) {
		super(context, inflater, linkedAdapter);
	}
}
