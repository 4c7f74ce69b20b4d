/*
 * Shows the recharge detail screen with its title and a working back button. getData is empty, so
 * nothing is fetched.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 充值详情
 */
public class RechargeDetailActivity extends BaseActivity {

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.recharge_detail);
		((TextView) findViewById(R.id.tv_title)).setText("充值详情");
		findViewById(R.id.iv_back).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View view) {
		// Only iv_back is handled in the switch; other ids do nothing.
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key exits like the back button. False is returned for every key, so no key is
		// reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
