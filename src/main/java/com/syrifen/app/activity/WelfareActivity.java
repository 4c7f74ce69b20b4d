/*
 * Shows the welfare list. initView builds three fixed BenefitInfo records in code and hands them
 * to a BenefitAdapter, so the screen never depends on getData, which stays empty. The back button
 * and the back key both finish with a slide-right animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.BenefitAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 福利: 会员的收益记录, 与各专区一样是固定的几条
 */
public class WelfareActivity extends BaseActivity {
	private ListView listView;
	private BenefitAdapter adapter;
	/**
	 * The same list object is passed to the adapter. Later changes to it show only after
	 * adapter.notifyDataSetChanged.
	 */
	private List<BenefitInfo> lists;

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.welfare);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("福利");
		findViewById(R.id.iv_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		lists = new ArrayList<BenefitInfo>();
		BenefitInfo info1 = new BenefitInfo();
		// Money, time and status are plain strings shown exactly as given; nothing is parsed or
		// formatted on the way to the row.
		info1.setMoney("2300.00");
		info1.setTime("2016-09-11");
		info1.setCompleteName("已完成");
		lists.add(info1);
		BenefitInfo info2 = new BenefitInfo();
		info2.setMoney("1500.00");
		info2.setTime("2016-10-21");
		info2.setCompleteName("已完成");
		lists.add(info2);
		BenefitInfo info3 = new BenefitInfo();
		info3.setMoney("300.00");
		info3.setTime("2016-12-23");
		info3.setCompleteName("已完成");
		lists.add(info3);
		// The adapter is created only after all three records are added, so the first draw already
		// shows all of them.
		adapter = new BenefitAdapter(lists, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key exits like the back button. False is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
