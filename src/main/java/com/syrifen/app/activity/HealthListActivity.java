/*
 * Shows the detail list for one category chosen on HealthAreaActivity. The "typeName" extra
 * becomes the header text, and three fixed BenefitInfo entries fill an AutoHightListView through
 * HealthListAdapter. A side icon opens ZQActivity with the same "name" label the parent screen
 * sends. The activity's own onClick handles only the back icon, and that icon and the back key
 * both close the screen with a right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.HealthListAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class HealthListActivity extends BaseActivity{
	private AutoHightListView listView; 
	private List<BenefitInfo> lists;
	private HealthListAdapter adapter;
	private String typeName;//类型的name
	private TextView tvTypeName;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.health_list_area);
		TextView tvTitle=(TextView) findViewById(R.id.tv_title);
		tvTitle.setText("健康专区");
		findViewById(R.id.iv_enter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "健康专区");
				IntentUtil.startActivity(HealthListActivity.this, ZQActivity.class,bundle,true);
			}
		});
		// This is read before the header is set. When the extra is absent, getStringExtra gives
		// null, and string concatenation turns the header into the text "null" followed by the
		// suffix.
		this.typeName=getIntent().getStringExtra("typeName");
		findViewById(R.id.iv_back).setOnClickListener(this);
		this.tvTypeName=(TextView) findViewById(R.id.tv_typeName);
		this.tvTypeName.setText(this.typeName+"(显示最近20条记录)");
		this.listView=(AutoHightListView) findViewById(R.id.ll_listView);
		this.lists=new ArrayList<BenefitInfo>();
		// Unlike the parent screen, these entries set only money and time, with the time including
		// a clock part; no completion label is set.
		BenefitInfo info1=new BenefitInfo();
		info1.setMoney("23");
		info1.setTime("2016-09-11 22:19:11");
		this.lists.add(info1);
		BenefitInfo info2=new BenefitInfo();
		info2.setMoney("22");
		info2.setTime("2016-10-21 22:19:11");
		this.lists.add(info2);
		BenefitInfo info3=new BenefitInfo();
		info3.setMoney("11");
		info3.setTime("2016-12-23 22:19:11");
		this.lists.add(info3);
		this.adapter=new HealthListAdapter(this.lists, this);
		this.listView.setAdapter(adapter);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {

			switch(v.getId()){
				case R.id.iv_back:
					finish();
					overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
					break;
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
