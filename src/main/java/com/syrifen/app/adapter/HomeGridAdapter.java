/*
 * Binds MallShop items into grid cells of image, title and price, and makes each cell open
 * ShopDetailActivity for its shop. updateList swaps in a new list reference and redraws; the
 * adapter holds the caller's list itself, not a copy.
 */
package com.syrifen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrifen.app.activity.ShopDetailActivity;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.util.IntentUtil;

import java.util.List;

import shop.xianren.app.R;

/**
 * 商品格子：图片、标题、价格，点击格子打开商品详情(requestCode 1，详情页返回 11 时由宿主页面处理)
 */
public class HomeGridAdapter extends BaseAdapter {
	private List<MallShop> lists;
	private Context context;

	public HomeGridAdapter(List<MallShop> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	/**
	 * Replaces the whole list. Passing null empties the grid, since getCount treats null as zero.
	 */
	public void updateList(List<MallShop> lists) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.home_grid_item, null);
			holder.ivShopImage = (ImageView) convertView
					.findViewById(R.id.iv_shopImage);
			holder.tvShopName = (TextView) convertView
					.findViewById(R.id.tv_shopName);
			holder.tvSurprice = (TextView) convertView
					.findViewById(R.id.tv_surprisePrice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// final, so the click listener below captures the shop for this position.
		final MallShop shop = lists.get(position);
		Glide.with(context).load(shop.shopimageurl).into(holder.ivShopImage);
		holder.tvShopName.setText(shop.shoptitle);
		// Price is shown as a yen sign followed by shopprice's string form; no rounding happens
		// here.
		holder.tvSurprice.setText("¥" + shop.shopprice);
		// The listener is set on every bind, not only at inflation, so a recycled cell opens the
		// shop it now shows, not the one it showed first.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", shop);
				// context must be an Activity for this cast. The shop goes into the bundle under
				// key "info", and request code 1 reports back to that activity's onActivityResult.
				IntentUtil.startActivityForResult((Activity) context, ShopDetailActivity.class, bundle, true, 1);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView ivShopImage;
		TextView tvShopName;
		TextView tvSurprice;
	}

}
