/*
 * Feedback form built on BaseActivity's initView, getData and click hooks. Submit requires text
 * that is not blank, then shows a success toast and closes with the slide-out animation; the text
 * is not sent anywhere. The back icon and the hardware back key both close the screen the same
 * way.
 */
package com.syrifen.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.ToastUtil;

import shop.xianren.app.R;

/**
 * 意见反馈: 填写内容并提交
 */
public class AddSuggestActivity extends BaseActivity {
	private EditText etSuggest;

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.add_suggest);
		((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
		findViewById(R.id.iv_back).setOnClickListener(this);
		etSuggest = (EditText) findViewById(R.id.et_suggest);
		findViewById(R.id.tv_submit).setOnClickListener(this);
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
		case R.id.tv_submit://提交
			// Trimmed first, so whitespace-only input is rejected and the screen stays open.
			if (TextUtils.isEmpty(etSuggest.getText().toString().trim())) {
				ToastUtil.showCustomToast(this, "请输入您的意见");
				return;
			}
			ToastUtil.showCustomToast(this, "提交成功");
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide animation instead of the default exit; false is returned
		// for every key, the back key included, so the event is reported as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
