/*
 * Shows a list of money records grouped into sections, with a header pinned to the top while
 * scrolling. The fixed exampleArray feeds a StandardArrayAdapter, and MoneyDetailAdapter wraps it
 * to add section headers. The same wrapper is also set as the list's scroll listener, so it sees
 * scroll events for the pinned header. Back, from the arrow or the hardware key, finishes with a
 * slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.MoneyDetailAdapter;
import com.syrifen.app.adapter.StandardArrayAdapter;
import com.syrifen.app.bean.SectionListItem;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.view.selectlistview.PinnedHeaderListView;

import shop.xianren.app.R;

public class MoneyDetailActivity extends BaseActivity {

	private PinnedHeaderListView listView;
	private StandardArrayAdapter arrayAdapter;
	private MoneyDetailAdapter sectionAdapter;

	

	/**
	 * Each entry pairs a label with a section key, and entries that share a key sit next to each
	 * other in the array.
	 */
	SectionListItem[] exampleArray = { new SectionListItem("支付宝充值", "2016年08月"),
			new SectionListItem("提现", "2016年08月"),
			new SectionListItem("提现", "2016年08月"),
			new SectionListItem("领取红包", "2016年07月"),
			new SectionListItem("领取红包", "2016年07月"),
			new SectionListItem("充值", "2016年07月"),
			new SectionListItem("充值", "2016年06月"),
			new SectionListItem("新生活商城消费", "2016年06月"),
			new SectionListItem("充值", "2016年06月"),
			new SectionListItem("领取红包", "2016年06月"),
			new SectionListItem("领取红包", "2016年06月"),
			new SectionListItem("领取红包", "2016年06月"),
			new SectionListItem("提现", "2016年06月"),
			new SectionListItem("提现", "2016年06月"),
			new SectionListItem("提现", "2016年05月"),
			new SectionListItem("领取红包", "2016年05月"),
			new SectionListItem("领取红包", "2016年05月"),
			new SectionListItem("领取红包", "2016年05月"),
			new SectionListItem("充值", "2016年05月"), new SectionListItem("充值", "7月"),
			new SectionListItem("充值", "7月"), new SectionListItem("提现", "7月"),
			new SectionListItem("提现", "7月"), new SectionListItem("提现", "7月"),
			new SectionListItem("男宝宝秋装套装1", "7月"),
			new SectionListItem("提现", "6月"), new SectionListItem("提现", "6月") };
	

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.money_detail);
		((TextView) findViewById(R.id.tv_title)).setText("资金明细");
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		arrayAdapter = new StandardArrayAdapter(this, R.id.example_text_view,
				exampleArray);
		
		sectionAdapter = new MoneyDetailAdapter(this, getLayoutInflater(),
				arrayAdapter);
		listView = (PinnedHeaderListView) findViewById(R.id.section_list_view);
		listView.setAdapter(sectionAdapter);
		// Registering the wrapper as the scroll listener as well as the adapter lets the one
		// object both supply rows and react to every scroll of the list.
		listView.setOnScrollListener(sectionAdapter);
		// Inflating with the list as parent but attachToRoot false gives the header the list's
		// layout params without adding it to the list as a child.
		listView.setPinnedHeaderView(getLayoutInflater().inflate(
				R.layout.list_section, listView, false));
		
	}

	@Override
	protected void getData() {
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,	R.anim.push_right_out);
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
		// Like the other screens, this returns false even for back, so the key event is still
		// reported as unhandled.
		return false;
	}

}
