/*
 * Single-button notice: its OK view dismisses the dialog and then calls the listener from
 * setOkListener, if one was set.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

/**
 * 没有存储权限提示框: 去设置
 */
public class PerUpdateDialog extends Dialog implements View.OnClickListener {

	private OkClickInter okListener;

	public PerUpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setOkListener(OkClickInter okListener) {
		this.okListener = okListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the OK view is wired, so any other way of closing relies on the dialog's default
		// back-key cancel.
		setContentView(R.layout.perssion_dialog);
		findViewById(R.id.tv_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.tv_ok && okListener != null) {
			okListener.ok();
		}
	}
}
