/*
 * Binds cart entries (DbMallShop) to carlist_item rows with name, price, quantity and a check
 * mark, and writes each change through FinalDB keyed by the shop title. After a change it calls
 * change on its context, which must implement IndexListener: -2 after a check toggle, and -1 after
 * a deletion or a quantity change. Toggling also updates the in-memory item and rebinds the rows.
 * Quantity edits and deletion only write to the database and notify the listener.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.db.FinalDB;
import com.syrifen.app.inter.IndexListener;
import com.syrifen.app.inter.OkClickInter;
import com.syrifen.app.util.ArithUtils;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.DeleteDialog;

import java.util.List;

import shop.xianren.app.R;

public class CarListAdapter extends BaseAdapter {
	private List<DbMallShop> lists;
	private Context context;
	public CarListAdapter(List<DbMallShop> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}
	public void updateList(List<DbMallShop> lists) {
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
			convertView = View.inflate(context, R.layout.carlist_item, null);
			holder.tvShopName = (TextView) convertView
					.findViewById(R.id.tv_shopName);
			holder.tvSurprice = (TextView) convertView
					.findViewById(R.id.tv_surprisePrice);
			holder.tvNumber = (TextView) convertView
					.findViewById(R.id.tv_number);
			holder.llDelete = (LinearLayout) convertView
					.findViewById(R.id.ll_delete);
			holder.tvAddNumber = (TextView) convertView
					.findViewById(R.id.tv_addNumber);
			holder.tvReduceNumber = (TextView) convertView
					.findViewById(R.id.tv_reduceNumber);
			holder.ivChecked = (ImageView) convertView
					.findViewById(R.id.iv_checked);
			holder.llChecked = (LinearLayout) convertView
					.findViewById(R.id.ll_checked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DbMallShop shopInfo = lists.get(position);
		holder.tvShopName.setText(shopInfo.getShoptitle());
		String price=shopInfo.getShopprice();
		// The stored price is a string that must parse as a double, or Double.valueOf throws
		// NumberFormatException; the value goes through ArithUtils.round2 and is shown after "¥ ".
		holder.tvSurprice.setText("¥ "+ArithUtils.round2(Double.valueOf(price)));
		holder.tvNumber.setText(String.valueOf(shopInfo.getNumber()));
		// 选中状态改变
		if (shopInfo.isChecked()) {
			holder.ivChecked.setImageResource(R.mipmap.check_on);
		} else {
			holder.ivChecked.setImageResource(R.mipmap.check_off);
		}
		holder.llChecked.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The item's flag and the stored row are flipped together so the check mark and
				// the database agree before the rows are rebound and the listener receives -2.
				if (shopInfo.isChecked()) {
					shopInfo.setChecked(false);
					FinalDB.changeChecked(context, shopInfo.getShoptitle() ,false);
				} else {
					shopInfo.setChecked(true);
					FinalDB.changeChecked(context, shopInfo.getShoptitle() ,true);
				}
				notifyDataSetChanged();
				// The cast requires the context given to the constructor to implement
				// IndexListener; otherwise a ClassCastException is thrown on the first click.
				IndexListener indexListener = (IndexListener) context;
				indexListener.change(-2);
			}
		});
		// 删除
		holder.llDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DeleteDialog delete = new DeleteDialog(context,
						R.style.MyDialog, "确定删除这种商品吗?");
				delete.setOkListener(new OkClickInter() {
					@Override
					public void ok() {
						// The listener is told only when FinalDB reports a deletion; otherwise a
						// retry toast appears and the list stays as it is.
						boolean deleted=FinalDB.deleteShopByCar(context, shopInfo.getShoptitle());
						if (deleted) {
							IndexListener indexListener = (IndexListener) context;
							indexListener.change(-1);
						} else {
							ToastUtil.showCustomToast(context, "删除失败,请重试");
						}
					}
				});
				delete.show();
			}
		});
		// 加++
		holder.tvAddNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the stored number is raised; this handler changes neither shopInfo nor the
				// rows, and leaves updating the display to the listener.
				FinalDB.addShopNumber(context, shopInfo.getShoptitle());
				IndexListener indexListener = (IndexListener) context;
				indexListener.change(-1);
			}
		});
		// 减--
		holder.tvReduceNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check reads the in-memory count, so a quantity of 1 is not reduced to 0
				// here; removal goes through the delete button.
				if (shopInfo.getNumber() > 1) {
					FinalDB.reduceShopNumber(context, shopInfo.getShoptitle());
					IndexListener indexListener = (IndexListener) context;
					indexListener.change(-1);
				}
			}
		});
		return convertView;
	}
	private void countSmall(TextView tvSmall,String shopName) {
		tvSmall.setText("¥"+FinalDB.countSmallShop(context, shopName));
	}
	class ViewHolder {
		TextView tvShopName;
		TextView tvSurprice;
		TextView tvNumber;
		LinearLayout llDelete;
		TextView tvAddNumber;
		TextView tvReduceNumber;
		ImageView ivChecked;
		LinearLayout llChecked;
	}
}
