/*
 * Feedback screen that requires both the question and the QQ fields to be filled. It then shows a
 * loading dialog that cannot be cancelled for two seconds, reports success and closes. The submit
 * path sends the text nowhere; it only waits.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.StrUtil;
import com.syrifen.app.util.ToastUtil;

import shop.xianren.app.R;

/**
 * 问题反馈
 */
public class QuestionActivity extends Activity implements View.OnClickListener {
	private EditText etQuestion;
	private EditText etQq;
	/**
	 * Built once in onCreate with setCancelable(false), so the back key cannot dismiss it while
	 * the delayed task is pending.
	 */
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = CommonUtil.getDialog(this);
		setContentView(R.layout.question);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("问题反馈");
		LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		llBack.setVisibility(View.VISIBLE);
		etQuestion = (EditText) findViewById(R.id.et_question);
		etQq = (EditText) findViewById(R.id.et_qq);
		findViewById(R.id.tv_submitQuestion).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else if (v.getId() == R.id.tv_submitQuestion) {
			// Input is trimmed first, so whitespace-only text counts as empty; the question is
			// checked before the QQ number and only the first failure is shown.
			if (StrUtil.isEmpty(etQuestion.getText().toString().trim())) {
				ToastUtil.showToast(this, "问题不能为空");
				return;
			}
			if (StrUtil.isEmpty(etQq.getText().toString().trim())) {
				ToastUtil.showToast(this, "QQ号不能为空");
				return;
			}
			CommonUtil.startDialog(this, progressDialog);
			// The Handler is created on the main thread, so the Runnable runs there after 2000 ms
			// and can touch the dialog and finish the activity; this exit uses no slide animation,
			// unlike the back button.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					progressDialog.cancel();
					ToastUtil.showToast(QuestionActivity.this, "提交成功");
					finish();
				}
			}, 2000);
		}
	}
}
