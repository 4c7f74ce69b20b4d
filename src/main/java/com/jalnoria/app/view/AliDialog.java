/*
 * Shows a fixed red-envelope notice, with both digits of its validity period coloured red, in a
 * dialog sized to 80% of the screen width. The layout is built in onCreate. Touching outside the
 * dialog does not close it. Tapping tv_iKnow cancels the dialog and then calls the OkClickInter
 * callback, so setOkClickInter must be called before the user can tap it.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrifen.app.inter.OkClickInter;

import shop.xianren.app.R;

public class AliDialog extends Dialog implements
		View.OnClickListener {

	private Context context;
	private OkClickInter okClickInter;
	private TextView tvAlipayContent;


	public AliDialog(Context context) {
		super(context);
		this.context = context;
	}
	public AliDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected AliDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		View view = View.inflate(context, R.layout.alipay_dialog, null);
		setContentView(view);
		setCanceledOnTouchOutside(false);
		view.findViewById(R.id.tv_iKnow).setOnClickListener(this);
		tvAlipayContent = (TextView) view.findViewById(R.id.tv_alipayContent);


		String content = "支付宝官方送红包，红包获取后，有效期为3天，请在3天之内用支付宝使用";
		// "为" sits at index 18, so oneStart is 18 and oneEnd is 20. The spans cover 19–20 and
		// 24–25, which are the two "3" characters. Editing the text between them shifts the second
		// offset.
		int oneStart = content.indexOf("为");
		int oneEnd = oneStart+2;

		// Highlight both occurrences of "3" in red
		SpannableStringBuilder red = new SpannableStringBuilder(content);
		red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), oneStart + 1, oneEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), oneEnd + 4, oneEnd + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		tvAlipayContent.setText(red);
		
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		DisplayMetrics metrices = context.getResources()
				.getDisplayMetrics();
		// A display 1080 px wide gives a dialog 864 px wide.
		attributes.width = (int) (metrices.widthPixels * 0.8);
		window.setAttributes(attributes);
	}

	public void setOkClickInter(OkClickInter okClickInter) {
		this.okClickInter = okClickInter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_iKnow:
			// With no callback set, okClickInter.ok() throws NullPointerException after the dialog
			// has already been cancelled.
			cancel();
			okClickInter.ok();
			break;

		default:
			break;
		}
	}

}
