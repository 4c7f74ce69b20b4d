/*
 * Shows a titled list of LvSortInfo entries that getLvSort builds in memory and binds to a plain
 * ListView through LySortAdapter. The title comes from the "title" extra when extras exist;
 * otherwise the layout's text stays. onClick handles only the back icon, and that icon and the
 * back key close the screen with a right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.LySortAdapter;
import com.syrifen.app.bean.LvSortInfo;
import com.syrifen.app.util.Commonutil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class LySortActivity extends BaseActivity{
	private ListView listView;
	private LySortAdapter adapter;
	private List<LvSortInfo> lists;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.ly_sort);
		TextView tvTitle=(TextView) findViewById(R.id.tv_title);
		Bundle bundle=getIntent().getExtras();
		// Unlike IntegralPushActivity, this screen tolerates a missing bundle and simply skips
		// setting the title.
		if (null!=bundle) {
			tvTitle.setText(bundle.getString("title"));
		}
		
		findViewById(R.id.iv_back).setOnClickListener(this);
		
		TextView tvRight=(TextView) findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		
		// The entries keep the order they were added in and are not sorted by jf here, and several
		// share the same jf value.
		this.lists=getLvSort();
		this.listView=(ListView) findViewById(R.id.listView);
		this.adapter=new LySortAdapter(this.lists, this);
		this.listView.setAdapter(this.adapter);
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
		// Every key returns false and the superclass handler is not called; back also finishes the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK ){
			  finish();// 关闭activity
			  overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
		return false;
	} 
	
	/**
	 * Builds a new list on every call, holding eight fixed entries, two of which share the same
	 * name. The adapter receives this list exactly as built.
	 */
	private List<LvSortInfo> getLvSort(){
		List<LvSortInfo>  lvs=new ArrayList<>();
		LvSortInfo info1=new LvSortInfo();
		info1.setName("晓月");
		info1.setJf(327992.99933);
		lvs.add(info1);
		LvSortInfo info2=new LvSortInfo();
		info2.setName("星辰大海");
		info2.setJf(999992.1111);
		lvs.add(info2);
		
		LvSortInfo info3=new LvSortInfo();
		info3.setName("星辰大海");
		info3.setJf(888888.2244);
		lvs.add(info3);
		LvSortInfo info4=new LvSortInfo();
		info4.setName("芳芳");
		info4.setJf(888888.2244);
		lvs.add(info4);
		LvSortInfo info5=new LvSortInfo();
		info5.setName("李明远");
		info5.setJf(888888.2244);
		lvs.add(info5);
		LvSortInfo info6=new LvSortInfo();
		info6.setName("哈哈");
		info6.setJf(888888.2244);
		lvs.add(info6);
		LvSortInfo info7=new LvSortInfo();
		info7.setName("唔唔");
		info7.setJf(888888.2244);
		lvs.add(info7);
		LvSortInfo info8=new LvSortInfo();
		info8.setName("叼叼");
		info8.setJf(888888.2244);
		lvs.add(info8);
		return lvs;
	}
}
