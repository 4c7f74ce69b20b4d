/*
 * Shows an order list with five status tabs, each marked by an indicator view under its label. The
 * starting tab comes from the launching Intent's "flag" extra. Both that and later tab clicks go
 * through selectTab, which moves the indicator and then calls getData for that tab. The list holds
 * two fixed ShopInfo entries shown through an OrderAdapter. Back, from the arrow or the hardware
 * key, finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.adapter.OrderAdapter;
import com.syrifen.app.bean.ShopInfo;
import com.syrifen.app.util.Commonutil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class OrderActivity extends FragmentActivity implements
		View.OnClickListener {
	private View viewPaying;
	private View viewSending;
	private View viewRecoverying;
	private View viewComment;
	private View viewComplete;
	private OrderAdapter orderAdapter;
	private List<ShopInfo> lists;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.order);
		initView();
	}

	private void initView() {
		// The launching Intent must carry extras, because getExtras returns null when there are
		// none and this line would then throw. A Bundle without the flag key yields 0, which
		// selects the first tab.
		int flag = getIntent().getExtras().getInt("flag");
		((TextView) findViewById(R.id.tv_title)).setText("我的订单");
		findViewById(R.id.iv_back).setOnClickListener(this);

		viewPaying = findViewById(R.id.view_paying);
		findViewById(R.id.tv_paying).setOnClickListener(this);
		viewSending = findViewById(R.id.view_sending);
		findViewById(R.id.tv_sending).setOnClickListener(this);
		viewRecoverying = findViewById(R.id.view_recoverying);
		findViewById(R.id.tv_recoverying).setOnClickListener(this);
		viewComment = findViewById(R.id.view_comment);
		findViewById(R.id.tv_comment).setOnClickListener(this);
		viewComplete = findViewById(R.id.view_complete);
		findViewById(R.id.tv_complete).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView);
		lists = new ArrayList<ShopInfo>();
		
		ShopInfo si = new ShopInfo();
		si.setShopName("日本惠润无硅油洗护套装00");
		si.setSurpricePrice("111");
		si.setNumber(1);
		si.setRules("是的");
		si.setSize("标准");
		si.setChecked(true);
		si.setMarketPrice("111");
		si.setShopImgUrl("http://img.shop.example/photos/shop/goods/"
				+ "201610/thumb_b/14761666541476166654.jpg");
		
		ShopInfo si2 = new ShopInfo();
		si2.setShopName("日本惠润无硅油洗护套装11");
		si2.setNumber(1);
		si2.setRules("是的");
		si2.setSize("标准");
		si2.setChecked(true);
		si2.setSurpricePrice("222");
		si2.setMarketPrice("222");
		si2.setShopImgUrl("http://img.shop.example/photos/shop/goods/"
				+ "201610/thumb_b/14761666541476166654.jpg");

		lists.add(si);
		lists.add(si2);
		orderAdapter = new OrderAdapter(lists, this);
		listView.setAdapter(orderAdapter);

		// Runs last, after all five indicator views have been looked up, because selectTab touches
		// each of them.
		selectTab(flag);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Tab flags are 0 paying, 1 sending, 2 recoverying, 3 comment and 4 complete, matching
		// selectTab.
		case R.id.tv_comment:
			selectTab(3);
			break;

		case R.id.iv_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;

		case R.id.tv_paying:
			selectTab(0);
			break;
		case R.id.tv_sending:
			selectTab(1);
			break;
		case R.id.tv_recoverying:
			selectTab(2);
			break;
		case R.id.tv_complete:
			selectTab(4);
			break;
		}
	}
	

	/**
	 * Hides all five indicators first, so at most one shows afterwards. A flag outside 0 to 4, for
	 * example 5 from the Intent, leaves every indicator hidden but still reaches getData.
	 * INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift.
	 */
	private void selectTab(int flag) {
		viewPaying.setVisibility(View.INVISIBLE);
		viewSending.setVisibility(View.INVISIBLE);
		viewComplete.setVisibility(View.INVISIBLE);
		viewComment.setVisibility(View.INVISIBLE);
		viewRecoverying.setVisibility(View.INVISIBLE);
		if (flag == 0) {
			viewPaying.setVisibility(View.VISIBLE);
		} else if (flag == 1) {
			viewSending.setVisibility(View.VISIBLE);
		} else if (flag == 2) {
			viewRecoverying.setVisibility(View.VISIBLE);
		} else if (flag == 3) {
			viewComment.setVisibility(View.VISIBLE);
		} else if (flag == 4) {
			viewComplete.setVisibility(View.VISIBLE);
		}
		getData(flag);
	}

	/**
	 * Receives the selected tab's flag on every selectTab call but has an empty body, so switching
	 * tabs only moves the indicator and the list keeps the same two entries.
	 */
	private void getData(int flag) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		// Returns false for every key, so the back press is still reported as unhandled after
		// finishing.
		return false;
	}

}
