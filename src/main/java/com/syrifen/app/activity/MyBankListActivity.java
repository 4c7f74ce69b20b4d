/*
 * Lists the user's payment accounts from three fixed BankInfo entries, built in getBankList and
 * shown through a BankAdapter. A separate row opens AddBankActivity to add an account. Back, from
 * the arrow or the hardware key, finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.BankAdapter;
import com.syrifen.app.bean.BankInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class MyBankListActivity extends BaseActivity {
	private AutoHightListView lvBank;
	private BankAdapter adapter;
	private List<BankInfo> lists;
	
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.mybank_list);
		((TextView) findViewById(R.id.tv_title)).setText("我的银行卡");
		findViewById(R.id.iv_back).setOnClickListener(this);
		lvBank = (AutoHightListView) findViewById(R.id.lv_bank);
		
		// Built once here, and getData is empty, so nothing reloads the list after the screen
		// starts.
		lists = getBankList();
		adapter = new BankAdapter(lists, this);
		lvBank.setAdapter(adapter);
		
		findViewById(R.id.ll_addBank).setOnClickListener(this);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
			
		case R.id.ll_addBank:
			IntentUtil.startActivity(this, AddBankActivity.class, null, true);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		// Returns false for every key, so even a back press handled above is still passed on as
		// unhandled.
		return false;
	}
	
	/**
	 * Builds three entries in display order, with types 0, 1 and 2 in turn. The first two share a
	 * pay-way label, and the third uses its own.
	 */
	private List<BankInfo> getBankList() {
		List<BankInfo> lists = new ArrayList<BankInfo>();
		BankInfo b1 = new BankInfo();
		b1.setBankName("中国招商银行");
		b1.setPayAcount("68787979768868687886879");
		b1.setPayWays("储蓄卡");
		b1.setType(0);
		lists.add(b1);
		
		BankInfo b2 = new BankInfo();
		b2.setBankName("中国农业银行");
		b2.setPayAcount("68787979768868687886288");
		b2.setPayWays("储蓄卡");
		b2.setType(1);
		lists.add(b2);
		
		BankInfo b3 = new BankInfo();
		b3.setBankName("支付宝");
		b3.setPayAcount("demo.user@mail.example");
		b3.setPayWays("支付宝");
		b3.setType(2);
		lists.add(b3);
		
		return lists;
	}

}
