/*
 * Job detail screen for a ZhiWeiInfo passed as the serializable extra "info". On create it appends
 * the job name to a comma-joined history stored under Constants.LOOK. It then shows a dialog for 2
 * s before a handler fills every view. The collect button appends the name to Constants.COLLECT in
 * the same way, and the call button opens the dialer with the job's phone.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.bean.ZhiWeiInfo;
import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Constants;
import com.syrifen.app.util.SharedUtil;
import com.jalnoria.app.utils.StrUtil;
import com.syrifen.app.util.ToastUtil;

import shop.xianren.app.R;

public class JobDetailActivity extends Activity implements View.OnClickListener {
	private ZhiWeiInfo info;
	private Dialog progressDialogTwo;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_detail);

		// The extra is required: its name is read right away with no null check.
		info = (ZhiWeiInfo) getIntent().getSerializableExtra("info");
		// History is one comma-separated string; opening A then B gives "A,B", and reopening a job
		// appends it again.
		String text = SharedUtil.getString(this, Constants.LOOK);
		if (StrUtil.isEmpty(text)){
			text = info.getZhiweiName();
		}else{
			text = text +","+ info.getZhiweiName();
		}
		SharedUtil.putString(this, Constants.LOOK, text);
		progressDialogTwo = CommonUtil.getDialog(this);
		CommonUtil.startDialog(this, progressDialogTwo);
		// Views and click listeners are set only when this message fires, so nothing on the page
		// responds during the first 2 s.
		handler.sendEmptyMessageDelayed(0, 2000);

	};

	/**
	 * A field initialiser runs before onCreate, so the handler exists when onCreate posts to it;
	 * any message triggers the fill, whatever its code.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			progressDialogTwo.cancel();
			handler.removeMessages(0);
			initView();

		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending message stops initView from running against a destroyed activity if
		// the user leaves within 2 s.
		handler.removeMessages(0);
		progressDialogTwo.dismiss();
	}

	/**
	 * Copies each ZhiWeiInfo field into its TextView and wires back, collect and call.
	 */
	private void initView() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(info.getZhiweiName());

		LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		llBack.setVisibility(View.VISIBLE);

		TextView tvRight = (TextView) findViewById(R.id.tv_right);
		tvRight.setText("收藏信息");
		tvRight.setTextSize(16);
		tvRight.setOnClickListener(this);
		tvRight.setVisibility(View.VISIBLE);

		((TextView) findViewById(R.id.tv_zhiweiName)).setText(info
				.getZhiweiName());
		((TextView) findViewById(R.id.tv_diQu)).setText(info.getDiQu());
		((TextView) findViewById(R.id.tv_publishTime)).setText(info
				.getPublishTime());
		((TextView) findViewById(R.id.tv_lookNumber)).setText(info
				.getLookNumber());

		((TextView) findViewById(R.id.tv_money)).setText(info.getMoney());
		((TextView) findViewById(R.id.tv_workTime)).setText(info
				.getWorkTime());
		((TextView) findViewById(R.id.tv_companyName)).setText(info
				.getCompanyName());
		((TextView) findViewById(R.id.tv_zhaoNumber)).setText(info
				.getZhaoNumber());

		((TextView) findViewById(R.id.tv_relName)).setText(info
				.getRelationPerson());
		((TextView) findViewById(R.id.tv_phone)).setText(info.getPhone());
		findViewById(R.id.tv_callPhone).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_jobDescription)).setText(info.getPositionDescrition());
		((TextView) findViewById(R.id.tv_guimo)).setText(info.getGuimo());
		((TextView) findViewById(R.id.tv_xingzhi)).setText(info.getXingzhi());
		((TextView) findViewById(R.id.tv_hangye)).setText(info
				.getHangye());
		((TextView) findViewById(R.id.tv_address)).setText(info.getCompanyAddress());
		((TextView) findViewById(R.id.tv_introduce)).setText(info.getIntroduce());

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.tv_callPhone) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ info.getPhone().trim()));
			startActivity(intent);
		} else if (v.getId() == R.id.ll_back) {
			finish();
		} else if (v.getId() == R.id.tv_right) {
			// Same append pattern as the history, so each tap adds the name again.
			String text = SharedUtil.getString(this, Constants.COLLECT);
			if (StrUtil.isEmpty(text)){
				text = info.getZhiweiName();
			}else{
				text = text +","+ info.getZhiweiName();
			}
			SharedUtil.putString(this, Constants.COLLECT, text);
			CommonUtil.startDialog(this, progressDialogTwo);
			new Handler().postDelayed(new Runnable(){
				public void run() {
					progressDialogTwo.cancel();
					ToastUtil.showToast(JobDetailActivity.this, "收藏成功");
				}
				
			}, 2000);
		}
	}
}
