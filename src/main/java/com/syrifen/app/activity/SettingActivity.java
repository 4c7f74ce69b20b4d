/*
 * Shows the settings screen. Clicks on the back button and on the personal-info row both come
 * through click(View), which either finishes with a slide-right animation or opens
 * PersonInfoActivity.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.setting);
		((TextView) findViewById(R.id.tv_title)).setText("设置");
		findViewById(R.id.iv_back).setOnClickListener(this);
		// This row uses the activity as its listener, so its clicks reach click(View) through
		// BaseActivity.onClick.
		findViewById(R.id.rl_personInfo).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.rl_personInfo://个人信息
			// Opens the personal info screen with a null bundle, so no extras are passed.
			IntentUtil.startActivity(this, PersonInfoActivity.class, null, true);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with the same animation as the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
