/*
 * Shows a transaction statement as a PinnedHeaderListView whose rows come from exampleArray, a
 * fixed array of SectionListItem entries that each pair a title with a month label. A
 * StandardArrayAdapter over the array is wrapped by a SectionListAdapter, which serves as both the
 * list adapter and its scroll listener. A header inflated from list_section is given to the list
 * as its pinned header. The filter text on the right opens OrderSelectionActivity, and back
 * navigation finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.SectionListAdapter;
import com.syrifen.app.adapter.StandardArrayAdapter;
import com.syrifen.app.bean.SectionListItem;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.selectlistview.PinnedHeaderListView;

import shop.xianren.app.R;

public class BusinesOrderActivity extends BaseActivity{
	private PinnedHeaderListView listView;
	private SectionListAdapter sectionAdapter;
	private StandardArrayAdapter arrayAdapter;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.buss_order);
		((TextView)findViewById(R.id.tv_title)).setText("交易账单");
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView tvRight=(TextView) findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setText("筛选");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		
		// exampleArray is an instance field initializer, so it is already filled when the activity
		// object is constructed, before initView can run and read it.
		arrayAdapter = new StandardArrayAdapter(this, R.id.example_text_view,
                exampleArray);
        sectionAdapter = new SectionListAdapter(this, getLayoutInflater(), arrayAdapter);
        listView = (PinnedHeaderListView) findViewById(R.id.section_list_view);
        listView.setAdapter(sectionAdapter);
        // The same object is registered for scroll events, so it sees the scroll position of the
        // list it feeds.
        listView.setOnScrollListener(sectionAdapter);
        // Passing listView as parent with attachToRoot false gives the header layout parameters
        // from the list without adding it as a child; the list gets it through setPinnedHeaderView
        // instead.
        listView.setPinnedHeaderView(getLayoutInflater().inflate(
                        R.layout.list_section, listView, false));
	}

	@Override
	protected void getData() {

		
	}
	/**
	 * Entries with equal second strings sit next to each other, ordered 本月 first and then 10月 down
	 * to 6月, with 27 entries in all.
	 */
	SectionListItem[] exampleArray = new SectionListItem[] {
	        new SectionListItem("舞状元爆款加厚电脑usb专用高清减肥跳舞毯", "本月"),
	        new SectionListItem("提现", "本月"),
	        new SectionListItem("提现", "本月"),

	        new SectionListItem("领取红包", "10月"),
	        new SectionListItem("领取红包", "10月"),
	        new SectionListItem("充值", "10月"),

	        new SectionListItem("充值", "9月"),
	        new SectionListItem("男宝宝秋装套装1-2-3岁 儿童衣服童装男童牛仔背带裤", "9月"),
	        new SectionListItem("充值", "9月"),
	        new SectionListItem("领取红包", "9月"),
	        new SectionListItem("领取红包", "9月"),

	        new SectionListItem("领取红包", "8月"),
	        new SectionListItem("提现", "8月"),
	        new SectionListItem("提现", "8月"),
	        new SectionListItem("提现", "8月"),
	        new SectionListItem("领取红包", "8月"),
	        new SectionListItem("领取红包", "8月"),
	        new SectionListItem("领取红包", "8月"),
	        new SectionListItem("充值", "8月"),

	        new SectionListItem("充值", "7月"),
	        new SectionListItem("充值", "7月"),
	        new SectionListItem("提现", "7月"),
	        new SectionListItem("提现", "7月"),
	        new SectionListItem("提现", "7月"),
	        new SectionListItem("男宝宝秋装套装1", "7月"),
	        
	        new SectionListItem("提现", "6月"),
	        new SectionListItem("提现", "6月")
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.tv_right:
			IntentUtil.startActivity(this, OrderSelectionActivity.class, null, true);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// False is returned for every key, so no press is reported as consumed.
		return false;
	}
}
