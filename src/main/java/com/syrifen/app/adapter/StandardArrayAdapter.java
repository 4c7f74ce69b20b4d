/*
 * Draws every item with the example_list_item layout, filling the TextView with the given id from
 * each SectionListItem's toString.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.syrifen.app.bean.SectionListItem;

import shop.xianren.app.R;

/**
 * 分组列表的普通行: example_list_item 布局, textViewResourceId 那个 TextView 显示 item
 */
public class StandardArrayAdapter extends ArrayAdapter<SectionListItem> {

	public StandardArrayAdapter(Context context, int textViewResourceId, SectionListItem[] items) {
		// The layout is fixed here, so callers choose only the text view id inside it.
		super(context, R.layout.example_list_item, textViewResourceId, items);
	}
}
