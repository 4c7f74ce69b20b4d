/*
 * Shows a wallet screen whose grid lists nine fixed MoneyInfo entries built in getLists, with each
 * cell sized to a third of the width Commonutil.getWidth reports. Grid taps are routed by position
 * in onItemClick, so the order in getLists and the cases there must stay in step. Two extra rows
 * open a web page through HtmlFiveActivity or open BusinesOrderActivity. Back, from the on-screen
 * arrow or the hardware key, finishes the activity with the same slide-out animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syrifen.app.adapter.WeiGridAdapter;
import com.syrifen.app.bean.MoneyInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightGridView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class MemberActivity extends FragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private AutoHightGridView gridView;
	private WeiGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.member);
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText("钱包");
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.ll_redPager).setOnClickListener(this);
		findViewById(R.id.ll_busOrder).setOnClickListener(this);
		gridView = (AutoHightGridView) findViewById(R.id.gridView);
		// Column width is integer division of the reported width: 1080 gives 360, and 1000 gives
		// 333, so a row of three cells can fall a pixel or two short of the full width.
		adapter = new WeiGridAdapter(this, getLists(),
				Commonutil.getWidth(this) / 3);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;

		case R.id.ll_redPager:
			Bundle bundle1 = new Bundle();
			bundle1.putString("title", "领取红包");
			// The address is Config.H5_URL followed by a path that is already percent-encoded, so
			// it is passed on as it stands with no further encoding.
			bundle1.putString("url",
					Config.H5_URL + "%E7%94%A8%E6%88%B7%E4%B8%AD%E5%BF%83/mobile/red-packet.html");
			IntentUtil.startActivity(this, HtmlFiveActivity.class, bundle1, true);
			break;
		case R.id.ll_busOrder:
			IntentUtil.startActivity(this, BusinesOrderActivity.class, null, true);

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
		// Returns false for every key, including back after finishing, so the event is reported as
		// unhandled and the framework's default handling still runs.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is the index into getLists. Positions 0, 1, 2 and 5 open RListActivity, and 3
		// and 4 open SaleChangeActivity, each with a title equal to that entry's mode name.
		// Position 6 opens MyBankListActivity without extras. Positions 7 and 8 match no case, so
		// tapping them does nothing.
		switch (position) {
		case 0:
			Bundle bundleOne = new Bundle();
			bundleOne.putString("title", "联联商城");
			IntentUtil.startActivity(this, RListActivity.class, bundleOne, true);
			break;
		case 1:
			Bundle bundleTwo = new Bundle();
			bundleTwo.putString("title", "新生活");
			IntentUtil.startActivity(this, RListActivity.class, bundleTwo, true);
			break;

		case 2:
			Bundle bundleThree = new Bundle();
			bundleThree.putString("title", "R积分");
			IntentUtil.startActivity(this, RListActivity.class, bundleThree, true);
			break;

		case 3:
			Bundle bundleXF = new Bundle();
			bundleXF.putString("title", "消费积分");
			IntentUtil.startActivity(this, SaleChangeActivity.class, bundleXF, true);
			break;

		case 4:
			Bundle bundlePTB = new Bundle();
			bundlePTB.putString("title", "配套币");
			IntentUtil.startActivity(this, SaleChangeActivity.class, bundlePTB, true);
			break;
		case 5:
			Bundle bundleFour = new Bundle();
			bundleFour.putString("title", "健康积分");
			IntentUtil.startActivity(this, RListActivity.class, bundleFour,
					true);
			break;
		case 6:
			IntentUtil.startActivity(this, MyBankListActivity.class, null, true);
			break;

		}
	}


	/**
	 * Builds the nine grid entries in display order with fixed amounts. Inserting or moving an
	 * entry shifts every later position that onItemClick switches on.
	 */
	private List<MoneyInfo> getLists() {
		List<MoneyInfo> lists = new ArrayList<MoneyInfo>();
		MoneyInfo m1 = new MoneyInfo();
		m1.setModeName("联联商城");
		m1.setMoney(1234);
		lists.add(m1);

		MoneyInfo m2 = new MoneyInfo();
		m2.setModeName("新生活");
		m2.setMoney(4);
		lists.add(m2);

		MoneyInfo m3 = new MoneyInfo();
		m3.setModeName("R积分");
		m3.setMoney(0);
		lists.add(m3);

		MoneyInfo m4 = new MoneyInfo();
		m4.setModeName("消费积分");
		m4.setMoney(100);
		lists.add(m4);

		MoneyInfo m5 = new MoneyInfo();
		m5.setModeName("配套币");
		m5.setMoney(0);
		lists.add(m5);

		MoneyInfo m6 = new MoneyInfo();
		m6.setModeName("健康积分");
		m6.setMoney(99);
		lists.add(m6);

		MoneyInfo m7 = new MoneyInfo();
		m7.setModeName("银行卡");
		m7.setMoney(0);
		lists.add(m7);

		MoneyInfo m8 = new MoneyInfo();
		m8.setModeName("C积分");
		m8.setMoney(0);
		lists.add(m8);

		MoneyInfo m9 = new MoneyInfo();
		m9.setModeName("W积分");
		m9.setMoney(0);
		lists.add(m9);
		return lists;
	}

}
