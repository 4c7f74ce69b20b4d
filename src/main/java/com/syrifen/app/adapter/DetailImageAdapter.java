/*
 * Shows one image per row from a list of image addresses. Each is loaded into detail_image_item
 * through Glide, and rows are reused through a tagged ViewHolder.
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
 * 商品详情图片列表，一行一张图(Glide 加载链接)
 */
public class DetailImageAdapter extends BaseAdapter {
	private List<String> lists;
	private Context context;

	public DetailImageAdapter(List<String> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row.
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
		// The ImageView is looked up once per inflated row and kept in the tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.detail_image_item, null);
			holder.ivDetailImage = (ImageView) convertView
					.findViewById(R.id.iv_detailImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Glide runs on every bind, so a recycled ImageView is pointed at the current position's
		// image instead of keeping the old one.
		Glide.with(context).load(lists.get(position)).into(holder.ivDetailImage);
		return convertView;
	}

	class ViewHolder {
		ImageView ivDetailImage;
	}

}
