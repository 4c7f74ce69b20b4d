/*
 * Download progress dialog: onCreate binds the bar and text, and setProgressBar then updates the
 * bar's maximum and value and writes a percentage.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import shop.xianren.app.R;

/**
 * 下载新版本的进度框
 */
public class ProgressBarDialog extends Dialog {

	private ProgressBar progressBar;
	private TextView tvContent;

	public ProgressBarDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_progress_dialog);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		tvContent = (TextView) findViewById(R.id.tv_content);
	}

	/**
	 * count: 总字节数, current: 已下载字节数
	 */
	public void setProgressBar(int count, int current) {
		// Call only after the dialog has been shown, because the views are looked up in onCreate.
		progressBar.setMax(count);
		progressBar.setProgress(current);
		if (count > 0) {
			// Multiplying as long avoids int overflow for large byte counts: 50,000,000 of
			// 100,000,000 gives 5,000,000,000 / 100,000,000 = 50; a zero count skips the text so
			// nothing divides by zero.
			tvContent.setText("正在下载 " + (int) (current * 100L / count) + "%");
		}
	}
}
