/*
 * Binds ClassInfo entries to classlist_item rows that show only the class name. A checked entry is
 * drawn in mainColor on bgcolor, and the others in text_black on white. updateList swaps in a new
 * list and refreshes, and a null list shows no rows.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.ClassInfo;

import java.util.List;

import shop.xianren.app.R;

public class ClassAdapter extends BaseAdapter {
	private List<ClassInfo> lists;
	private Context context;

	public ClassAdapter(List<ClassInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}
	/**
	 * 刷新数据
	 * @param lists
	 */
	public void updateList(List<ClassInfo> lists) {
		// The new list replaces the old reference; its elements are not copied into the previous
		// list.
		this.lists = lists;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return lists==null?0:lists.size();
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
			convertView = View.inflate(context, R.layout.classlist_item, null);
			holder.tvClassName = (TextView) convertView
					.findViewById(R.id.tv_className);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	    ClassInfo classInfo=lists.get(position);
	    holder.tvClassName.setText(classInfo.getClassName());
	    // Both branches set the text and background colors because a recycled row may still carry
	    // the other state's colors.
	    if (classInfo.isChecked()) {
	    	holder.tvClassName.setTextColor(context.getResources().getColor(R.color.mainColor));
	    	holder.tvClassName.setBackgroundColor(context.getResources().getColor(R.color.bgcolor));
		} else {
			holder.tvClassName.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.tvClassName.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		return convertView;
	}

	class ViewHolder {
		TextView tvClassName;
	}

}
