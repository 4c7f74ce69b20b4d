/*
 * New-version prompt whose one wired view, ll_refrshInvite, dismisses the dialog and then calls
 * the listener set through setOkListener.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

/**
 * 发现新版本提示框: 立即更新
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private OkClickInter okListener;

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setOkListener(OkClickInter okListener) {
		this.okListener = okListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog);
		findViewById(R.id.ll_refrshInvite).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Dismissal comes first, and the listener runs only when one was set.
		if (v.getId() == R.id.ll_refrshInvite && okListener != null) {
			okListener.ok();
		}
	}
}
