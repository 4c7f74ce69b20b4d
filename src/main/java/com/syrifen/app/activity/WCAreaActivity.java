/*
 * Hub for one zone, with three list rows and an enter button. Each list row opens WCListActivity
 * with the same "title" and a "typeName" that differs per row. The enter button instead opens
 * ZQActivity with a "name" extra.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

/**
 * 文产专区
 */
public class WCAreaActivity extends BaseActivity {

	@Override
	protected void initView() {
		// 状态栏背景
		Commonutil.setStatusBackground(WCAreaActivity.this);
		setContentView(R.layout.wc_area);
		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		tvTitle.setText("文产专区");
		// All five clickable views share onClick, which picks the action by view id.
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_myC).setOnClickListener(this);
		findViewById(R.id.rl_recommend).setOnClickListener(this);
		findViewById(R.id.rl_XY).setOnClickListener(this);
		findViewById(R.id.iv_enterZQ).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	public void onClick(View v) {
		// A fresh bundle is built on each click, so extras from one tap never carry over to
		// another.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.rl_XY:
				bundle.putString("title", "文产专区");
				bundle.putString("typeName", "绩效明细");
				IntentUtil.startActivity(WCAreaActivity.this, WCListActivity.class, bundle, true);
				break;
			case R.id.rl_recommend:
				bundle.putString("title", "文产专区");
				bundle.putString("typeName", "推广明细");
				IntentUtil.startActivity(WCAreaActivity.this, WCListActivity.class, bundle, true);
				break;
			case R.id.rl_myC:
				bundle.putString("title", "文产专区");
				bundle.putString("typeName", "转送明细");
				IntentUtil.startActivity(WCAreaActivity.this, WCListActivity.class, bundle, true);
				break;
			// This entry passes the zone under "name" rather than "title" and opens a different
			// screen.
			case R.id.iv_enterZQ:
				bundle.putString("name", "文产专区");
				IntentUtil.startActivity(WCAreaActivity.this, ZQActivity.class, bundle, true);
				break;
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the slide-out animation and returns false, leaving the key
		// unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
