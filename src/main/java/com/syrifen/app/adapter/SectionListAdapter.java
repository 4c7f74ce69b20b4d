/*
 * Wraps a StandardArrayAdapter and inserts a header row before each run of consecutive items that
 * share a section; the row map is built once in the constructor. Header rows are drawn here from
 * list_section, and other rows are delegated to the linked adapter at their mapped position. As a
 * scroll listener it copies the top visible row's section into a PinnedHeaderListView's pinned
 * header. Changes made to the linked adapter after construction are not reflected.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.SectionListItem;
import com.syrifen.app.view.selectlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 分组列表: 每段连续的同一分组前加一行分组标题(list_section), 其余行交给 linkedAdapter;
 * 滚动时把顶部那一行所在的分组写到 PinnedHeaderListView 的固定标题上
 */
public class SectionListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	private LayoutInflater inflater;
	private StandardArrayAdapter linkedAdapter;
	/**
	 * 每一行: 分组标题行为 -1, 其余为 linkedAdapter 中的位置
	 */
	private List<Integer> rows = new ArrayList<Integer>();
	/**
	 * 每一行所在的分组
	 */
	private List<String> sections = new ArrayList<String>();

	/**
	 * Items must be ordered by section, since a section that comes back after another gets a
	 * second header. Sections A, A, B give rows [-1, 0, 1, -1, 2] and sections [A, A, A, B, B].
	 * section.equals is called on each item, so every section must be non-null.
	 */
	public SectionListAdapter(Context context, LayoutInflater inflater, StandardArrayAdapter linkedAdapter) {
		this.inflater = inflater;
		this.linkedAdapter = linkedAdapter;
		String current = null;
		// current starts null, so the first item always opens a header.
		for (int i = 0; i < linkedAdapter.getCount(); i++) {
			String section = linkedAdapter.getItem(i).section;
			if (!section.equals(current)) {
				current = section;
				rows.add(-1);
				sections.add(section);
			}
			rows.add(i);
			sections.add(section);
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		// Header rows return a String and other rows a SectionListItem, so callers must check
		// isSection first.
		if (isSection(position)) {
			return sections.get(position);
		}
		return linkedAdapter.getItem(rows.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean isSection(int position) {
		return rows.get(position) == -1;
	}

	@Override
	public int getViewTypeCount() {
		// One extra view type for headers keeps header views from being recycled into item rows
		// and the reverse.
		return linkedAdapter.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (isSection(position)) {
			// The header type is the number just past the linked adapter's last type; with an
			// ArrayAdapter's single type, that is 1.
			return linkedAdapter.getViewTypeCount();
		}
		return linkedAdapter.getItemViewType(rows.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!isSection(position)) {
			return linkedAdapter.getView(rows.get(position), convertView, parent);
		}
		// A non-null convertView here has header type, so it already holds list_section_text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_section, parent, false);
		}
		((TextView) convertView.findViewById(R.id.list_section_text)).setText(sections.get(position));
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Skips any other list type, and skips positions past the end, where sections.get would
		// throw.
		if (!(view instanceof PinnedHeaderListView) || firstVisibleItem >= getCount()) {
			return;
		}
		View header = ((PinnedHeaderListView) view).getPinnedHeaderView();
		if (header != null) {
			((TextView) header.findViewById(R.id.list_section_text)).setText(sections.get(firstVisibleItem));
			view.invalidate();
		}
	}
}
