/*
 * Shows one of two point balances, chosen by the caller's "title" extra, and sends taps on to a
 * push screen, a detail screen or back. initView reads the title once and keeps it in a field, so
 * onClick can pass the same value to the push screen. getData does nothing here.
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
 * 消费积分-配套币
 */
public class SaleChangeActivity extends BaseActivity {
	private TextView tvSendName;
	private String title;

	@Override
	protected void initView() {
		// 状态栏背景
		Commonutil.setStatusBackground(SaleChangeActivity.this);
		setContentView(R.layout.sale_change);

		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		Bundle bundle = getIntent().getExtras();
		title = bundle.getString("title");
		tvTitle.setText(title);
		
		tvSendName=(TextView)findViewById(R.id.tv_sandName);
		
		// Only these two titles get a label. Any other title leaves the layout's own text in
		// place.
		if("消费积分".equals(title)){
			tvSendName.setText("消费积分推送");
		}else if("配套币".equals(title)){
			tvSendName.setText("配套币推送");
		}
		
		findViewById(R.id.iv_back).setOnClickListener(this);

		TextView tvRight = (TextView)findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		
		tvRight.setText("明细");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		
		findViewById(R.id.ll_recharge).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_recharge:
			// Forwarding the title lets the push screen know which of the two balances it acts on.
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			IntentUtil.startActivity(SaleChangeActivity.this, IntegralPushActivity.class, bundle, true);
			break;
		case R.id.tv_right:
			// The detail screen gets no extras, so it opens the same way for either title.
			IntentUtil.startActivity(SaleChangeActivity.this, MoneyDetailActivity.class, null, true);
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
		// Back finishes with the same slide-out animation as the back icon. Returning false leaves
		// the key unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
