/*
 * Feedback hub with four rows. The written-suggestion and common-question rows open other screens.
 * The online and phone rows first ask for confirmation in a DeleteDialog, whose OK listener does
 * the work. Back, by icon or key, closes the screen with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.inter.OkClickInter;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.DeleteDialog;

import shop.xianren.app.R;

/**
 * 意见反馈
 */
public class SuggestActivity extends BaseActivity {

	@Override
	protected void initView() {
		// 状态栏背景
		Commonutil.setStatusBackground(SuggestActivity.this);
		setContentView(R.layout.suggest);
		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		tvTitle.setText("意见反馈");
		// All five clickable views share onClick, which tells them apart by view id.
		findViewById(R.id.ll_onlineCustom).setOnClickListener(this);
		findViewById(R.id.ll_phoneCustom).setOnClickListener(this);
		findViewById(R.id.ll_comQuestion).setOnClickListener(this);
		findViewById(R.id.ll_suggest).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		
	}
	@Override
	protected void getData() {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.ll_suggest:
			IntentUtil.startActivity(SuggestActivity.this, AddSuggestActivity.class,null, true);
			break;
		case R.id.ll_onlineCustom:
			// On OK, the contact text is copied to the clipboard through Commonutil and a toast
			// confirms it.
			final DeleteDialog wechatDialog = new DeleteDialog(SuggestActivity.this, R.style.MyDialog,"添加在线微信 hahahaha");
			wechatDialog.setOkListener(new OkClickInter() {
				@Override
				public void ok() {
					Commonutil.copyText(SuggestActivity.this, "hahahaha");
					ToastUtil.showCustomToast(SuggestActivity.this, "复制成功");
				}
			});
			wechatDialog.show();
			break;
		case R.id.ll_phoneCustom:
			final DeleteDialog callDialog = new DeleteDialog(SuggestActivity.this, R.style.MyDialog,"确定拨打客服电话?");
			callDialog.setOkListener(new OkClickInter() {
				@Override
				public void ok() {
					// ACTION_DIAL only opens the dialer with the number filled in. The user still
					// places the call, so no call permission is needed.
					Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel://6666666"));
					startActivity(intent);
				}
			});
			callDialog.show();
			break;
		case R.id.ll_comQuestion:
			IntentUtil.startActivity(SuggestActivity.this, QuestionListActivity.class,null, true);
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves the back event unconsumed after the screen has already been
		// finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
