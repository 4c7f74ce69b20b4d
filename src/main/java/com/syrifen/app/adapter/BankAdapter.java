/*
 * Binds BankInfo records to bank_item rows showing the bank name, the payment method, an account
 * string and an icon chosen by type. Type 2 shows the account text whole with the bank_alipay
 * icon, while types 0 and 1 mask the account and pick the other two bank icons.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrifen.app.bean.BankInfo;

import java.util.List;

import shop.xianren.app.R;

public class BankAdapter extends BaseAdapter {
	private List<BankInfo> lists;
	private Context context;

	public BankAdapter(List<BankInfo> lists, Context context) {
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since size() is called on it directly.
		return lists.size();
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
			convertView = View.inflate(context, R.layout.bank_item, null);
			holder.tvBankName = (TextView) convertView
					.findViewById(R.id.tv_bankName);
			holder.tvPayWays = (TextView) convertView
					.findViewById(R.id.tv_payWays);
			holder.tvPayAcount = (TextView) convertView
					.findViewById(R.id.tv_payAcount);
			holder.ivBankIcon = (ImageView) convertView
					.findViewById(R.id.iv_payIcon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BankInfo info = lists.get(position);
		holder.tvBankName.setText(info.getBankName());
		holder.tvPayWays.setText(info.getPayWays());
		String acount=info.getPayAcount();
		// Any type other than 2 shows only the last four characters behind a fixed mask, so
		// "6222001234567890" becomes "**** **** **** 7890"; such accounts need at least four
		// characters for the substring call.
		if (info.getType() != 2) {
			acount = "**** **** **** "
					+ acount.substring(acount.length() - 4,
							acount.length());
		}
		holder.tvPayAcount.setText(acount);
	    // 设置bank图标
		if (info.getType() == 0) {
			holder.ivBankIcon.setImageResource(R.mipmap.zhaoshang);
		} else if(info.getType() == 1) {
			holder.ivBankIcon.setImageResource(R.mipmap.nongye);
		} else if (info.getType() == 2) {
			holder.ivBankIcon.setImageResource(R.mipmap.bank_alipay);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tvBankName;
		TextView tvPayWays;
		TextView tvPayAcount;
		ImageView ivBankIcon;
	}

}
