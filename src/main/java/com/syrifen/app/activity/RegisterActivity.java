/*
 * A sign-up screen that combines a country-code picker, a send-code countdown and buttons that
 * leave the screen. Picking a country opens a dialog over a freshly built list. The index passed
 * back to itemClick selects that list's entry, whose name goes into the country label. The
 * send-code button posts message 0 to a self-rescheduling handler, which counts sendtime down once
 * a second and restores the button at zero. Every path that finishes the screen first drops the
 * handler with flag 1.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.bean.ServiceInfo;
import com.syrifen.app.inter.ServiceInter;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.ServiceCenterDialog;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class RegisterActivity extends FragmentActivity implements View.OnClickListener{

	private TextView tvCountry,tvSendCode;
	
	/**
	 * Countdown seconds. The value is set back to 10 when a run ends, so each send shows 10 down
	 * to 1.
	 */
	private int sendtime = 10;
	/**
	 * The country dialog's backing list. getCountryLists sets it, and itemClick reads it by index,
	 * so the dialog and the lookup must come from the same call.
	 */
	private List<ServiceInfo> countryLists;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.register);
		initView();
	}

	private void initView() {
		tvCountry=(TextView)findViewById(R.id.tv_country);
		TextView tvTitle=(TextView)findViewById(R.id.tv_title);
		tvTitle.setText("注册");
		
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_login).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.rl_country).setOnClickListener(this);
		tvSendCode=(TextView)findViewById(R.id.tv_sendCode);
		tvSendCode.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_country:
			// The list is rebuilt each time the dialog opens, so countryLists always matches what is
			// shown.
			ServiceCenterDialog serviceCenterDialog=new ServiceCenterDialog(this, R.style.MyDialog,getCountryLists());
			serviceCenterDialog.setServiceItem(new ServiceInter() {
				@Override
				public void itemClick(int i) {
					// i is used directly as an index into the eleven entries (0 to 10), so it has
					// to refer to the list the dialog was built with.
					if (countryLists != null) {
						ServiceInfo serviceInfo=countryLists.get(i);
						tvCountry.setText(serviceInfo.getName());
					}
				}
			});
			serviceCenterDialog.show();
			break;
		case R.id.tv_login:
			// This finishes without the slide animation that the back icon uses.
			destroyHandler(1);
			finish();
			break;
		case R.id.tv_register:
			// This shows the success toast and finishes. No form field is read or sent here.
			ToastUtil.showCustomToast(RegisterActivity.this, "注册成功");
			destroyHandler(1);
			finish();
			break;
		case R.id.iv_back:
			destroyHandler(1);
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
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
		// Making the button unclickable during the count stops a second tap from starting a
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
	
	// 国家列表
	private List<ServiceInfo> getCountryLists() {
		// A new list is created on each call, so reopening the dialog does not add duplicate
		// entries. The index that itemClick receives is looked up in this order.
		countryLists = new ArrayList<ServiceInfo>();
		ServiceInfo serviceInfo = new ServiceInfo();
		serviceInfo.setName("中国(+86)");
		countryLists.add(serviceInfo);

		ServiceInfo serviceInfo1 = new ServiceInfo();
		serviceInfo1.setName("Malaysia (+60)");
		countryLists.add(serviceInfo1);

		ServiceInfo serviceInfo2 = new ServiceInfo();
		serviceInfo2.setName("Hong Kong (+852)");
		countryLists.add(serviceInfo2);

		ServiceInfo serviceInfo3 = new ServiceInfo();
		serviceInfo3.setName("United Kingdom (+44)");
		countryLists.add(serviceInfo3);

		ServiceInfo serviceInfo4 = new ServiceInfo();
		serviceInfo4.setName("Thailand (+66)");
		countryLists.add(serviceInfo4);
		
		ServiceInfo serviceInfo5 = new ServiceInfo();
		serviceInfo5.setName("Macau (+853)");
		countryLists.add(serviceInfo5);
		
		ServiceInfo serviceInfo6 = new ServiceInfo();
		serviceInfo6.setName("United States (+1)");
		countryLists.add(serviceInfo6);
		
		ServiceInfo serviceInfo7 = new ServiceInfo();
		serviceInfo7.setName("France (+33)");
		countryLists.add(serviceInfo7);
		
		ServiceInfo serviceInfo8 = new ServiceInfo();
		serviceInfo8.setName("Canada (+1)");
		countryLists.add(serviceInfo8);
		
		ServiceInfo serviceInfo9 = new ServiceInfo();
		serviceInfo9.setName("Japan (+81)");
		countryLists.add(serviceInfo9);
		
		ServiceInfo serviceInfo10 = new ServiceInfo();
		serviceInfo10.setName("Italy (+39)");
		countryLists.add(serviceInfo10);

		return countryLists;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the countdown and finishes with the slide animation.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			destroyHandler(1);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
