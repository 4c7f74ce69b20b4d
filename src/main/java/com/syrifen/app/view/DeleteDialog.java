/*
 * Dialog that shows a caller-supplied message with confirm and cancel buttons. The message is
 * applied in onCreate once the layout exists. Only the confirm button runs the optional
 * OkClickInter callback.
 */
package com.syrifen.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

/**
 * 提示框: 内容 + 确定/取消
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

	private String content;
	private OkClickInter okListener;

	public DeleteDialog(Context context, int theme, String content) {
		super(context, theme);
		// Held until onCreate, since the text view only exists after setContentView.
		this.content = content;
	}

	public void setOkListener(OkClickInter okListener) {
		this.okListener = okListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_dialog);
		((TextView) findViewById(R.id.tv_content)).setText(content);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so the dialog closes whichever button was pressed. With no listener
		// set, confirm just closes it.
		dismiss();
		if (v.getId() == R.id.tv_ok && okListener != null) {
			okListener.ok();
		}
	}
}
