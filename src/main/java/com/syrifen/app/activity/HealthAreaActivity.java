/*
 * Shows a screen whose banner image opens ZQActivity and whose three rows each open
 * HealthListActivity with a different "typeName" extra, which that screen prints as its header.
 * initView fills the list with three fixed BenefitInfo rows and gives them to BenefitAdapter, and
 * nothing later replaces them. The activity is the click listener for the back icon and the three
 * rows. The back icon and the hardware back key both close it with the same right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.BenefitAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class HealthAreaActivity extends BaseActivity{
	private ImageView ivEnterZQ; 
	private AutoHightListView listView; 
	private List<BenefitInfo> lists;
	private BenefitAdapter adapter;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.health_area);
		TextView tvTitle=(TextView) findViewById(R.id.tv_title);
		this.ivEnterZQ=(ImageView) findViewById(R.id.iv_enterZQ);
		this.ivEnterZQ.setImageResource(R.mipmap.health);
		this.ivEnterZQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new bundle is built on each tap, so every launch of ZQActivity gets the "name"
				// label that matches this screen's title.
				Bundle bundle = new Bundle();
				bundle.putString("name", "健康专区");
				IntentUtil.startActivity(HealthAreaActivity.this, ZQActivity.class,bundle,true);
			}
		});
		tvTitle.setText("健康专区");
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_myR).setOnClickListener(this);
		findViewById(R.id.rl_recommend).setOnClickListener(this);
		findViewById(R.id.rl_XY).setOnClickListener(this);
		this.listView=(AutoHightListView) findViewById(R.id.ll_listView);
		this.lists=new ArrayList<BenefitInfo>();
		// Money and time go in as preformatted strings, so this class does no number or date
		// formatting.
		BenefitInfo info1=new BenefitInfo();
		info1.setMoney("2300.00");
		info1.setTime("2016-09-11");
		info1.setCompleteName("已完成");
		this.lists.add(info1);
		BenefitInfo info2=new BenefitInfo();
		info2.setMoney("1500.00");
		info2.setTime("2016-10-21");
		info2.setCompleteName("已完成");
		this.lists.add(info2);
		BenefitInfo info3=new BenefitInfo();
		info3.setMoney("300.00");
		info3.setTime("2016-12-23");
		info3.setCompleteName("已完成");
		this.lists.add(info3);
		this.adapter=new BenefitAdapter(this.lists, this);
		this.listView.setAdapter(adapter);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Each detail row sends only the typeName label, which HealthListActivity reads back with
		// getStringExtra("typeName"). Ids not listed here do nothing.
		switch(v.getId()){
			case R.id.rl_myR://返现
				bundle.putString("typeName", "返现明细");
				IntentUtil.startActivity(this, HealthListActivity.class, bundle,true);
				break;
			case R.id.rl_recommend://推广
				bundle.putString("typeName", "推广明细");
				IntentUtil.startActivity(this, HealthListActivity.class, bundle,true);
				break;
			case R.id.rl_XY://绩效
				bundle.putString("typeName", "绩效明细");
				IntentUtil.startActivity(this, HealthListActivity.class, bundle,true);
				break;
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen the same way as the back icon. Every key, back included, returns
		// false, and the superclass handler is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK ){
			  finish();// 关闭activity
			  overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
		return false;
	} 

}
