/*
 * Binds AddressInfo records to address_item rows showing the joined address, the recipient and a
 * check mark, and acts on the list it was given in place. Tapping a row's check area makes that
 * address the only checked one. Edit opens EditAddressActivity with the item, and delete asks
 * through DeleteDialog before removing it. Each change ends with notifyDataSetChanged so the
 * visible rows are rebound.
 */
package com.syrifen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.activity.EditAddressActivity;
import com.syrifen.app.bean.AddressInfo;
import com.syrifen.app.inter.OkClickInter;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.DeleteDialog;

import java.util.List;

import shop.xianren.app.R;

public class AddressAdapter extends BaseAdapter {
	/**
	 * Held by reference, so selection changes and deletions alter the caller's list object as
	 * well.
	 */
	private List<AddressInfo> lists;
	private Context context;

	public AddressAdapter(List<AddressInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}
	public void updateList(List<AddressInfo> lists) {
		this.lists = lists;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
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
			// New rows are inflated once, with their child views cached in a ViewHolder tag;
			// recycled rows reuse that holder.
			convertView = View.inflate(context, R.layout.address_item, null);
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tvUpdate = (TextView) convertView
					.findViewById(R.id.tv_update);
			holder.ivChecked = (ImageView) convertView
					.findViewById(R.id.iv_checked);
			holder.llChecked = (LinearLayout) convertView
					.findViewById(R.id.ll_checked);
			holder.tvPersonInfo = (TextView) convertView
					.findViewById(R.id.tv_personInfo);
			holder.tvDelete = (TextView) convertView
					.findViewById(R.id.tv_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AddressInfo info = lists.get(position);
		// The parts from getCountry, getPrivince, getCity and getAddressName are joined with
		// single spaces.
		holder.tvAddress.setText(info.getCountry() + " "
				+ info.getPrivince() + " "
				+ info.getCity() + " " + info.getAddressName())  ;
		holder.tvPersonInfo.setText("收货人："
				+ info.getName() + " "
				+ info.getPhone());
		// Both branches set the image because a recycled row may still show the previous item's
		// state.
		if (info.isChecked()) {// 被选中
			holder.ivChecked.setImageResource(R.mipmap.check_on);
		} else {// 未被选中
			holder.ivChecked.setImageResource(R.mipmap.check_off);
		}
		// 选中被点击
		holder.llChecked.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing every entry before setting this one leaves it as the only checked
				// address in the list.
				for (AddressInfo a : lists) {
					a.setChecked(false);
				}
				info.setChecked(true);
				notifyDataSetChanged();				
			}
		});
		// 修改地址
		holder.tvUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "编辑地址");
				// The item goes in as a Serializable extra, and the context must be an Activity
				// for the cast to succeed.
				bundle.putSerializable("info", info);
				IntentUtil.startActivity((Activity) context,
						EditAddressActivity.class, bundle, true);
			}

		});
		// 删除地址
		holder.tvDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DeleteDialog delete = new DeleteDialog(context,
						R.style.MyDialog, "确定删除地址?");
				// Removal happens only when the dialog's OK callback runs, and it removes the
				// element by object from the shared list.
				delete.setOkListener(new OkClickInter() {

					@Override
					public void ok() {
						// 模拟
						lists.remove(info);
						notifyDataSetChanged();
					}
				});
				delete.show();
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tvAddress;// 收货地址
		LinearLayout llChecked;// 被选择状态
		TextView tvUpdate;// 更新地址
		ImageView ivChecked;// 选择框
		TextView tvDelete;// 删除
		TextView tvPersonInfo;// 收货人信息
	}

}
