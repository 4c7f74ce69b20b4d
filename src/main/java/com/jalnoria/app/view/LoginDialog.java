/*
 * Dialog asking the user to log in, with OK and close views. Both dismiss it, and only OK then
 * notifies the listener set by setOkListener, if there is one.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

/**
 * 未登录提示框: 去登录
 */
public class LoginDialog extends Dialog implements View.OnClickListener {

	private OkClickInter okListener;

	public LoginDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setOkListener(OkClickInter okListener) {
		this.okListener = okListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logi_dialog);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		findViewById(R.id.tv_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Closing comes before the listener runs, so whatever OK triggers starts without this
		// dialog on screen.
		dismiss();
		if (v.getId() == R.id.tv_ok && okListener != null) {
			okListener.ok();
		}
	}
}
