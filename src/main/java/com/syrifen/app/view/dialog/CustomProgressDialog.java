/*
 * Builds a loading dialog with the loading_dialog style and layout. Because setCancelable is
 * false, back cannot close it, so whoever shows it must dismiss it.
 */
package com.syrifen.app.view.dialog;

import android.app.Dialog;
import android.content.Context;

import shop.xianren.app.R;

/**
 * 加载中对话框
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.loading_dialog);
		dialog.setContentView(R.layout.loading_dialog);
		dialog.setCancelable(false);
		return dialog;
	}
}
