/*
 * The balance-transfer screen's working logic is a send-code countdown and a user-check label.
 * initView binds the views and the click targets, and onClick routes each tap. The send-code
 * button posts message 0 to the handler. The handler re-posts that message once a second while
 * sendtime counts down, then restores the button when the count reaches zero. Leaving through the
 * back icon or the back key removes pending ticks and drops the handler before finishing.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

public class PassOnActivity extends BaseActivity{

	/**
	 * Seconds left in the countdown. It starts at 10 and is set back to 10 when it reaches 0, so
	 * the next send starts a full run.
	 */
	private int sendtime = 10;
	private TextView tvUserExist,tvSendCode;
	// 倒计时handler
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (sendtime != 0) {
					change();
					sendtime--;
					handler.sendEmptyMessageDelayed(0, 1000);
				} else {
					sendtime = 10;
					restore();
					
					destroyHandler(0);
				}
			}
		};
	};
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.passon);
		TextView tvTitle=(TextView)findViewById(R.id.tv_title);
		tvTitle.setText("天天购物余额转送");
		// Any extras replace the default title with the "title" extra, even if that key is absent.
		Bundle bundle=getIntent().getExtras();
		if (bundle!=null) {
			tvTitle.setText(bundle.getString("title"));
		}
		tvUserExist=(TextView)findViewById(R.id.tv_userExist);
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView tvRight=(TextView)findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setText("转送记录");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_check).setOnClickListener(this);
		tvSendCode=(TextView)findViewById(R.id.tv_sendCode);
		tvSendCode.setOnClickListener(this);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Flag 1 removes pending ticks and nulls the handler before the screen finishes.
			destroyHandler(1);
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		break;
		case R.id.tv_right:
			IntentUtil.startActivity(PassOnActivity.this, BusinesOrderActivity.class,
					null, true);
		break;
		case R.id.tv_check:
			// This only reveals the label; no lookup happens here.
			tvUserExist.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_sendCode:
			sendErCode();
			break;
		default:
			break;
		}
	}

	
	// 开始倒计时
	private void sendErCode(){
		handler.sendEmptyMessage(0);
	}
		
	// 恢复原样
	private void restore() {
		tvSendCode.setClickable(true);
		tvSendCode.setBackgroundResource(R.drawable.green_bt_shape);
		tvSendCode.setText("发送验证码");
	}

	private void change() {
		// Making the button unclickable during the count stops a second tap from posting a
		// parallel chain of messages.
		tvSendCode.setClickable(false);
		tvSendCode.setBackgroundColor(getResources().getColor(R.color.text_gray));
		tvSendCode.setText("重新发送(" + sendtime + ")");
	}
	
	// 消除handler
		private void destroyHandler(int flag) {
			if (null != handler) {
				if (0 == flag) {
					handler.removeMessages(0);
				} else {
					handler.removeMessages(0);
					handler = null;
				}
			}
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			destroyHandler(1);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// super.onKeyDown is never called, so its default handling runs for no key.
		return false;
	}
}
