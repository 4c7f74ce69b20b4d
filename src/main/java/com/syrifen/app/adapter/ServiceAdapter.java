/*
 * Binds ServiceInfo items into service_item rows that show a name and an optional second line,
 * reusing rows through a tagged ViewHolder.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.ServiceInfo;

import java.util.List;

import shop.xianren.app.R;

/**
 * 选择列表的行: 名称 + 说明
 */
public class ServiceAdapter extends BaseAdapter {
	private Context context;
	private List<ServiceInfo> lists;

	public ServiceAdapter(Context context, List<ServiceInfo> lists) {
		this.context = context;
		this.lists = lists;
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
		ViewHolder holder;
		// Views are found once per inflated row; recycled rows reuse the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.service_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_serviceName);
			holder.tvTimeContent = (TextView) convertView.findViewById(R.id.tv_timeContent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ServiceInfo info = lists.get(position);
		holder.tvName.setText(info.getName());
		holder.tvTimeContent.setText(info.getTimeContent());
		// Visibility is set on every bind. A null timeContent hides the line, and a recycled
		// hidden row shows it again when the next item has text. An empty string still leaves the
		// line visible.
		holder.tvTimeContent.setVisibility(info.getTimeContent() == null ? View.GONE : View.VISIBLE);
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		TextView tvTimeContent;
	}
}
