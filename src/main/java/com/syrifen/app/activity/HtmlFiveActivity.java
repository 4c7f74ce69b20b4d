/*
 * Web page screen. initView sets up a WebView with JavaScript on and a plain WebViewClient, and
 * takes the title from the extras; getData then loads the page. initView must run before getData,
 * which uses the webView field that initView assigns.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 网页界面: extras "title"(标题) 和 "url"(网页地址); 没有 "title" 时标题保持布局里的默认文字
 */
public class HtmlFiveActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.html_five);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		findViewById(R.id.iv_back).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.getString("title") != null) {
			tvTitle.setText(bundle.getString("title"));
		}
	}

	@Override
	protected void getData() {
		Bundle bundle = getIntent().getExtras();
		// With no extras or no url, nothing is loaded and the WebView stays blank.
		if (bundle != null && bundle.getString("url") != null) {
			webView.loadUrl(bundle.getString("url"));
		}
	}

	@Override
	protected void click(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen, even when the WebView has earlier pages it could go back
		// to.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
