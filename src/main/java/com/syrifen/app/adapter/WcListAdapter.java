package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.BenefitInfo;

import java.util.List;

import shop.xianren.app.R;

/**
 * 文产专区明细: 金额, 时间
 */
public class WcListAdapter extends BaseAdapter {
	private List<BenefitInfo> lists;
	private Context context;

	public WcListAdapter(List<BenefitInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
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
			convertView = View.inflate(context, R.layout.mx_item, null);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BenefitInfo info = lists.get(position);
		holder.tvMoney.setText(info.getMoney());
		holder.tvTime.setText(info.getTime());
		return convertView;
	}

	class ViewHolder {
		TextView tvMoney;
		TextView tvTime;
	}
}
