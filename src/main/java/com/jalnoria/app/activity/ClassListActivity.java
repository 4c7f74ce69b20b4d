/*
 * Shows a list of part-time positions, and the "title" intent extra decides where the list comes
 * from: the saved favourites, the recently viewed names, or one category from GetDataUtil. Saved
 * lists are rebuilt from a comma-separated string that SharedUtil keeps under a key. Each name in
 * that string is resolved back to a full record. The back button closes the screen with a
 * slide-out animation.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.ZhiWeiInfo;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.GetDataUtil;
import com.jalnoria.app.utils.StrUtil;
import com.syrifen.app.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 分类职位列表; title 为 "collect"/"look" 时列出收藏/最近查看的职位
 */
public class ClassListActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classlist);
		String title = getIntent().getStringExtra("title");
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
		llBack.setOnClickListener(this);
		llBack.setVisibility(View.VISIBLE);

		// Exactly one branch assigns lists, so the adapter never receives null; a title that
		// matches no category makes GetDataUtil return an empty list.
		List<ZhiWeiInfo> lists;
		if ("collect".equals(title)) {
			tvTitle.setText("我的收藏");
			lists = getSavedList(Constants.COLLECT);
		} else if ("look".equals(title)) {
			tvTitle.setText("最近查看");
			lists = getSavedList(Constants.LOOK);
		} else {
			tvTitle.setText(title);
			lists = new GetDataUtil().getClassList(title);
		}
		ListView listView = (ListView) findViewById(R.id.lv_listView);
		listView.setAdapter(new ZhiWeiAdapter(this, lists));
	}

	// JobDetailActivity 以逗号分隔存下的职位名
	private List<ZhiWeiInfo> getSavedList(String key) {
		List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
		String text = SharedUtil.getString(this, key);
		// A missing or empty stored value gives an empty list, not null.
		if (StrUtil.isEmpty(text)) {
			return lists;
		}
		GetDataUtil getDataUtil = new GetDataUtil();
		// For "a,x,b" where x is no longer in GetDataUtil, x resolves to null and is skipped,
		// leaving two entries in stored order; a name stored twice appears twice.
		for (String name : text.split(",")) {
			ZhiWeiInfo info = getDataUtil.getInfoByName(name);
			if (info != null) {
				lists.add(info);
			}
		}
		return lists;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
