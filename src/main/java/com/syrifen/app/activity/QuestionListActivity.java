/*
 * Shows the common-questions screen as a plain list. Each string of the questions array resource
 * becomes one row through an ArrayAdapter, with no network data.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 常见问题
 */
public class QuestionListActivity extends BaseActivity {

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.question_list);
		((TextView) findViewById(R.id.tv_title)).setText("常见问题");
		findViewById(R.id.iv_back).setOnClickListener(this);
		ListView lvQuestion = (ListView) findViewById(R.id.lv_question);
		// This ArrayAdapter constructor is given no text view id, so question_item must be a
		// layout whose root is a TextView; each row shows one array string.
		lvQuestion.setAdapter(new ArrayAdapter<String>(this, R.layout.question_item,
				getResources().getStringArray(R.array.questions)));
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View view) {
		if (view.getId() == R.id.iv_back) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with the slide-right animation, like the back button. False is
		// returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
