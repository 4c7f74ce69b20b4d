/*
 * Shows the order detail screen: it sets the title and wires only the back button. getData loads
 * nothing, so the layout's own content is all that appears.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

	@Override
	protected void initView() {
		// The status bar background is set before setContentView, the same order every screen here
		// uses.
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.order_detail);
		((TextView) findViewById(R.id.tv_title)).setText("订单详情");
		findViewById(R.id.iv_back).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View view) {
		if (view.getId() == R.id.iv_back) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key takes the same finish-then-animate path as the back button. False is
		// returned for every key, so no key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
