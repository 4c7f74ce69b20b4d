/*
 * Shows a switch between the two push modes named in the class comment. The "title" extra picks
 * the first mode, and after that the user picks by tapping either option. change restyles both
 * options and swaps the label of tvKezhuan. Only the back icon and the back key close the screen,
 * both with a right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

//消费积分推送和配套币推送
public class IntegralPushActivity extends BaseActivity{

	private TextView tvJFPush;//消费积分推送
	private TextView tvPTBPush;//配套币推送
	private TextView  tvKezhuan;
	private String title;//标题
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.integral_push);
		TextView tvTitle=(TextView) findViewById(R.id.tv_title);
		// The extras are read without a null check, so the screen must be started with a bundle. A
		// title matching neither label leaves the layout's title text in place, with neither
		// option highlighted until one is tapped.
		Bundle bundle=getIntent().getExtras();
		title=bundle.getString("title");
		
		findViewById(R.id.iv_back).setOnClickListener(this);
		this.tvJFPush=(TextView) findViewById(R.id.tv_JFPush);
		this.tvJFPush.setOnClickListener(this);
		this.tvPTBPush=(TextView) findViewById(R.id.tv_PTBPush);
		this.tvPTBPush.setOnClickListener(this);
		this.tvKezhuan=(TextView) findViewById(R.id.tv_kezhuan);
		if ("消费积分".equals(title)) {
			tvTitle.setText("消费积分推送");
			change(0);
		}else if ("配套币".equals(title)) {
			tvTitle.setText("配套币推送");
			change(1);
		}
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_JFPush:
				change(0);
				break;
			case R.id.tv_PTBPush:
				change(1);
				break;
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
				break;
		}
	}
	
	/**
	 * Index 0 selects the first option and any other value selects the second. The selected option
	 * gets a mainColor background with white text and the other gets white with common_text_gray,
	 * so exactly one option looks active.
	 */
	private void change(int index){
		if (index==0) {//消费积分推送
			this.tvJFPush.setBackgroundColor(this.getResources().getColor(R.color.mainColor));
			this.tvJFPush.setTextColor(this.getResources().getColor(R.color.white));
			this.tvPTBPush.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.tvPTBPush.setTextColor(this.getResources().getColor(R.color.common_text_gray));
			this.tvKezhuan.setText("可转消费积分：");
		}else{//配套币推送
			this.tvPTBPush.setBackgroundColor(this.getResources().getColor(R.color.mainColor));
			this.tvPTBPush.setTextColor(this.getResources().getColor(R.color.white));
			this.tvJFPush.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.tvJFPush.setTextColor(this.getResources().getColor(R.color.common_text_gray));
			this.tvKezhuan.setText("可转配套币：");
		}
		
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ){
			  finish();// 关闭activity
			  overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
		return false;
	} 
	
}
