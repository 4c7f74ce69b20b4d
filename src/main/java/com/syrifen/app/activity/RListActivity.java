/*
 * A hub for the points account: each tile opens a separate screen, and the title-bar button opens
 * a detail list. Nothing is loaded here. getData is empty, and onClick only launches activities.
 * Only the red-packet tile passes extras, and it hands a web address to a web-view screen.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

public class RListActivity extends BaseActivity{

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.r_list);
		TextView tvTitle=(TextView)findViewById(R.id.tv_title);
		// The title comes only from the "title" extra. Without extras, the layout's own text
		// stays.
		Bundle bundle=getIntent().getExtras();
		if (bundle!=null) {
			tvTitle.setText(bundle.getString("title"));
		}
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView tvRight=(TextView)findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setText("明细");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		findViewById(R.id.ll_recharge).setOnClickListener(this);
		findViewById(R.id.ll_submit).setOnClickListener(this);
		findViewById(R.id.ll_passOn).setOnClickListener(this);
		findViewById(R.id.ll_redB).setOnClickListener(this);
		findViewById(R.id.ll_convert).setOnClickListener(this);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.iv_back:
			// finish() comes before overridePendingTransition so that the slide-out animation
			// applies to this exit.
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.tv_right:
			IntentUtil.startActivity(RListActivity.this, MoneyDetailActivity.class,
					null, true);
			break;
		case R.id.ll_recharge: // 充值
			IntentUtil.startActivity(RListActivity.this, RRechargeActivity.class,
					null, true);
			break;
		case R.id.ll_submit: // 提现
			IntentUtil.startActivity(RListActivity.this, WithDrawActivity.class,
					null, true);
			break;
		case R.id.ll_passOn: // 转送
			IntentUtil.startActivity(RListActivity.this, PassOnActivity.class,
					null, true);
			break;
		case R.id.ll_redB:   // 我的红包
			Bundle bundle1=new Bundle();
			// The address is Config.H5_URL followed by a percent-encoded path. The web screen
			// reads it from the "url" extra.
			bundle1.putString("url", Config.H5_URL + "%E7%94%A8%E6%88%B7%E4%B8%AD%E5%BF%83/mobile/red-packet.html");
			IntentUtil.startActivity(RListActivity.this, HtmlFiveActivity.class,
					bundle1, true);
			break;
		case R.id.ll_convert:
			IntentUtil.startActivity(RListActivity.this, ConvertActivity.class,
					null, true);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// This returns false and never calls super.onKeyDown, so no default key handling runs
		// through this override.
		return false;
	}
}
