/*
 * Static screen for the member's code image. It sets the layout and title and loads no data. The
 * back icon and the hardware back key both finish it with the slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 我的二维码: 会员的二维码图片(占位图在布局里)
 */
public class MyCodeActivity extends BaseActivity {

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.my_code);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("我的二维码");
		findViewById(R.id.iv_back).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View v) {
		// The back icon is the only view wired to this listener, so it is the only case.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// false is returned after finishing, so the key event is reported as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
