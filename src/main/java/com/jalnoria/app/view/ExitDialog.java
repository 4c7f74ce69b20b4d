/*
 * Confirmation dialog with OK and close views. Either one dismisses it, and only OK then calls the
 * listener registered through setOkListener; with no listener, OK just closes.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

/**
 * 退出提示框
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

	private OkClickInter okListener;

	public ExitDialog(Context context, int theme, double money) {
		super(context, theme);
		// money: 调用处传 0, 框内不显示
	}

	public void setOkListener(OkClickInter okListener) {
		this.okListener = okListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_dialog);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		findViewById(R.id.tv_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing before calling ok means the listener's action starts with this dialog already
		// gone, whichever view was tapped.
		dismiss();
		if (v.getId() == R.id.tv_ok && okListener != null) {
			okListener.ok();
		}
	}
}
