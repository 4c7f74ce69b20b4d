/*
 * Shows a section's detail screen: the "title" and "typeName" extras fill the header and the
 * caption, and a fixed list of three BenefitInfo records is bound to an MXAdapter on an
 * AutoHightListView. Only when the title equals "优品专区" does the iv_enter icon get a listener,
 * which opens ZQActivity with the title as its "name" extra.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.MXAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 专区列表
 *
 */
public class ZQListActivity extends BaseActivity {
	private MXAdapter adapter;
	private List<BenefitInfo> lists;
	private AutoHightListView listView;
	private TextView tvTypeName;
	private String typeName;

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);// 设置状态栏颜色
		setContentView(R.layout.zqlist_area);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		// Declared final so the click listener below can capture it; a missing extra gives null,
		// which simply fails the equals check.
		final String title = getIntent().getStringExtra("title");
		tvTitle.setText(title);
		if ("优品专区".equals(title)) {
			findViewById(R.id.iv_enter).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 优品专区跳去ZQActivity
					Bundle bundle = new Bundle();
					bundle.putString("name", title);
					IntentUtil.startActivity(ZQListActivity.this,
							ZQActivity.class, bundle, true);
				}
			});
		}
		typeName = getIntent().getStringExtra("typeName");
		findViewById(R.id.iv_back).setOnClickListener(this);
		tvTypeName = (TextView) findViewById(R.id.tv_typeName);
		// A null typeName extra would print as "null" in front of the caption text.
		tvTypeName.setText(typeName + "(显示最近20条记录)");
		listView = (AutoHightListView) findViewById(R.id.ll_listView);
		lists = new ArrayList<BenefitInfo>();
		// 模拟数据
		BenefitInfo be = new BenefitInfo();
		be.setMoney("23");
		be.setTime("2016-09-11 22:19:11");
		lists.add(be);
		BenefitInfo be1 = new BenefitInfo();
		be1.setMoney("22");
		be1.setTime("2016-10-21 22:19:11");
		lists.add(be1);
		BenefitInfo be2 = new BenefitInfo();
		be2.setMoney("11");
		be2.setTime("2016-12-23 22:19:11");
		lists.add(be2);
		adapter = new MXAdapter(lists, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void getData() {

	}

	/**
	 * Handles the back icon directly in onClick; other ids take the default branch and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		default:
			break;
		}
	}
	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		return false;
	}
}
