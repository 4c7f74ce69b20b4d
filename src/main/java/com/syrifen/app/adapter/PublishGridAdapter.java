/*
 * Shows selected images in a grid, one path per cell, loaded by Glide into publish_grid_item.
 * updateList replaces the held list reference and calls notifyDataSetChanged so the grid redraws
 * at once.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import shop.xianren.app.R;

/**
 * 发表评论时已选图片的格子，一格一张本地图片路径
 */
public class PublishGridAdapter extends BaseAdapter {
	private Context context;
	private List<String> lists;

	public PublishGridAdapter(Context context, List<String> lists) {
		this.context = context;
		this.lists = lists;
	}

	/**
	 * Passing null empties the grid, since getCount treats null as zero.
	 */
	public void updateList(List<String> lists) {
		this.lists = lists;
		this.notifyDataSetChanged();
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
		// The ImageView is looked up only for a new cell and reused from the tag afterwards.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.publish_grid_item, null);
			holder.ivImage = (ImageView) convertView
					.findViewById(R.id.iv_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Glide is called on every bind, so a recycled cell is retargeted to the path at this
		// position.
		Glide.with(context).load(lists.get(position)).into(holder.ivImage);
		return convertView;
	}

	class ViewHolder {
		ImageView ivImage;
	}

}
