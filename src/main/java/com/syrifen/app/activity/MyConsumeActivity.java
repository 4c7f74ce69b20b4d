/*
 * Shows a promotion screen with two tab labels that switch between two panels. It also has rows
 * that open MyCodeActivity and ExpandDetailActivity. change is the only place that sets tab
 * styling and panel visibility, and both tab clicks go through it. Back, from the arrow or the
 * hardware key, finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

public class MyConsumeActivity extends BaseActivity {

	private LinearLayout llMyRecomment;
	private LinearLayout llMySaleRecomment;
	private TextView tvJFPush;
	private TextView tvPTBPush;
	
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.my_consume);
		((TextView) findViewById(R.id.tv_title)).setText("我的推广");
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		tvJFPush = (TextView) findViewById(R.id.tv_JFPush);
		tvJFPush.setOnClickListener(this);
		tvPTBPush = (TextView) findViewById(R.id.tv_PTBPush);
		tvPTBPush.setOnClickListener(this);
		llMyRecomment = (LinearLayout) findViewById(R.id.ll_myRecomment);
		llMySaleRecomment = (LinearLayout) findViewById(R.id.ll_mySaleRecomment);
		
		findViewById(R.id.rl_code).setOnClickListener(this);
		findViewById(R.id.ll_oneSale).setOnClickListener(this);
		
	
		// Must run after every view lookup above, because change uses both tab labels and both
		// panels. It starts the screen on the first tab.
		change(0);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tv_JFPush:
			change(0);
			break;
		case R.id.tv_PTBPush:
			change(1);
			break;
		case R.id.iv_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
			
		case R.id.rl_code:
			IntentUtil.startActivity(this, MyCodeActivity.class, null, true);
			break;
			
			
		case R.id.ll_oneSale:
			IntentUtil.startActivity(this, ExpandDetailActivity.class, null, true);
			break;
			
		}
	}
	
	/**
	 * Index 0 selects the first tab, and any other value selects the second. The selected label
	 * gets the main-color background with white text, and the other gets white with gray text.
	 * Only the matching panel is visible; the other is GONE, so it takes no space.
	 */
	private void change(int index) {
		if (index == 0) {
			tvJFPush.setBackgroundColor(getResources().getColor(R.color.mainColor));
			tvJFPush.setTextColor(getResources().getColor(R.color.white));
			tvPTBPush.setBackgroundColor(getResources().getColor(R.color.white));
			tvPTBPush.setTextColor(getResources().getColor(R.color.common_text_gray));
			llMyRecomment.setVisibility(View.VISIBLE);
			llMySaleRecomment.setVisibility(View.GONE);
		} else {
			tvPTBPush.setBackgroundColor(getResources().getColor(R.color.mainColor));
			tvPTBPush.setTextColor(getResources().getColor(R.color.white));
			tvJFPush.setBackgroundColor(getResources().getColor(R.color.white));
			tvJFPush.setTextColor(getResources().getColor(R.color.common_text_gray));
			llMyRecomment.setVisibility(View.GONE);
			llMySaleRecomment.setVisibility(View.VISIBLE);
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
		// Returns false even after finishing on back, so the key is still reported as unhandled.
		return false;
	}

}
