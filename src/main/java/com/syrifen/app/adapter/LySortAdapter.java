/*
 * Renders a leaderboard from LvSortInfo as rank, name and score, recycling rows through a tagged
 * ViewHolder. Rank comes from list position, so the list must already be in ranking order.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.LvSortInfo;
import com.syrifen.app.util.ArithUtils;

import java.util.List;

import shop.xianren.app.R;

/**
 * 积分榜: 名次(按给定顺序), 名字, 积分(两位小数)
 */
public class LySortAdapter extends BaseAdapter {
	private List<LvSortInfo> lists;
	private Context context;

	public LySortAdapter(List<LvSortInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return lists == null ? 0 : lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.ly_sort_item, null);
			holder.tvSort = (TextView) convertView.findViewById(R.id.tv_sort);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvJf = (TextView) convertView.findViewById(R.id.tv_jf);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LvSortInfo info = lists.get(position);
		// Rank is position plus one: position 0 shows 1 and position 9 shows 10. No rank field on
		// the item is read.
		holder.tvSort.setText(String.valueOf(position + 1));
		holder.tvName.setText(info.getName());
		// The score text is whatever ArithUtils.round2 returns for the item's jf value.
		holder.tvJf.setText(ArithUtils.round2(info.getJf()));
		return convertView;
	}

	class ViewHolder {
		TextView tvSort;
		TextView tvName;
		TextView tvJf;
	}
}
