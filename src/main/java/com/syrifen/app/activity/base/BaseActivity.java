/*
 * Base class for the app's screens. onCreate runs initView and then getData, and onClick forwards
 * every click to click(View), which subclasses override. It also owns one lazily created progress
 * dialog.
 */
package com.syrifen.app.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.syrifen.app.view.dialog.CustomProgressDialog;

/**
 * 界面基类: onCreate 先 initView() 再 getData(); 点击交给 click(View)
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	private CustomProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs first so the layout and views exist before getData may use them.
		initView();
		getData();
	}

	protected abstract void initView();

	protected abstract void getData();

	/**
	 * The default does nothing, so a click on a registered view in a subclass that doesn't
	 * override this is silently ignored.
	 */
	protected void click(View view) {
	}

	@Override
	public void onClick(View v) {
		click(v);
	}

	protected void startProgressDialog() {
		// The dialog is created once and reused by repeated starts until stopProgressDialog clears
		// it.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
		}
		progressDialog.show();
	}

	protected void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// The reference is cleared so the next start builds a fresh dialog. Calling stop when
			// no dialog exists does nothing.
			progressDialog = null;
		}
	}
}
