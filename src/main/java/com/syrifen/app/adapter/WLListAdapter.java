/*
 * Binds WlListInfo items into wl_list_item rows of type, money and time, reusing rows through a
 * ViewHolder kept in the row tag.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.WlListInfo;

import java.util.List;

import shop.xianren.app.R;

/**
 * 物联专区明细: 类型, 金额, 时间
 */
public class WLListAdapter extends BaseAdapter {
	private List<WlListInfo> lists;
	private Context context;

	public WLListAdapter(List<WlListInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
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
			// findViewById runs only at inflation; recycled rows reuse the tagged holder.
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.wl_list_item, null);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WlListInfo info = lists.get(position);
		// All three texts are set on each bind, so a recycled row shows only this item's values.
		holder.tvType.setText(info.getType());
		holder.tvMoney.setText(info.getMoney());
		holder.tvTime.setText(info.getTime());
		return convertView;
	}

	class ViewHolder {
		TextView tvType;
		TextView tvMoney;
		TextView tvTime;
	}
}
