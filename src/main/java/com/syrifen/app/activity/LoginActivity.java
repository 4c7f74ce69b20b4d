/*
 * Login screen that first requires both fields to be filled. It then builds a Retrofit client for
 * Config.URL with a Gson converter, calls LoginService.login asynchronously, and keeps a progress
 * dialog up until a callback arrives. A body whose exit flag is true counts as success: the
 * returned name is saved under Constant.USER_NAME through SharedUtil and the screen closes. Any
 * other outcome with a response is reported as wrong credentials. The register button opens
 * RegisterActivity.
 */
package com.syrifen.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.bean.UserInfo;
import com.syrifen.app.service.LoginService;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.Constant;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.SharedUtil;
import com.syrifen.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shop.xianren.app.R;

/**
 * 会员登录
 */
public class LoginActivity extends BaseActivity {
	private EditText etName;
	private EditText etPwd;

	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.login);
		((TextView) findViewById(R.id.tv_title)).setText("登录");
		findViewById(R.id.iv_back).setOnClickListener(this);
		etName = (EditText) findViewById(R.id.et_name);
		etPwd = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.tv_login).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void click(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.tv_login:
			login();
			break;
		case R.id.tv_register:
			IntentUtil.startActivity(this, RegisterActivity.class, null, true);
			break;
		default:
			break;
		}
	}

	// 登录
	private void login() {
		// Both values are trimmed, so spaces at the ends of a password are dropped before sending.
		String name = etName.getText().toString().trim();
		String pwd = etPwd.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showCustomToast(this, "请输入用户名");
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			ToastUtil.showCustomToast(this, "请输入密码");
			return;
		}
		//显示进度条
		startProgressDialog();
		// A new Retrofit instance and service proxy are built on each attempt; Retrofit requires
		// the base URL to end in "/", otherwise build throws.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Config.URL)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		LoginService loginService = retrofit.create(LoginService.class);
		Call<UserInfo> call = loginService.login(name, pwd);
		// enqueue runs the request off the main thread and, on Android, delivers these callbacks
		// on the main thread, which is why they may touch the UI and finish the activity.
		call.enqueue(new Callback<UserInfo>() {
			@Override
			public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
				//取消进度条
				LoginActivity.this.stopProgressDialog();
				// body() is null for a non-2xx status, and that case gets the same
				// wrong-credentials toast as a false exit flag.
				UserInfo userInfo = response.body();
				if (userInfo != null && userInfo.exit) {
					SharedUtil.putString(LoginActivity.this, Constant.USER_NAME, userInfo.name);
					ToastUtil.showCustomToast(LoginActivity.this, "登录成功");
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				} else {
					ToastUtil.showCustomToast(LoginActivity.this, "用户名或密码错误");
				}
			}

			@Override
			public void onFailure(Call<UserInfo> call, Throwable t) {
				//取消进度条
				LoginActivity.this.stopProgressDialog();
				// Network or conversion failures show the exception's own message as the toast
				// text.
				ToastUtil.showCustomToast(LoginActivity.this, t.getMessage());
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key finishes with the same slide animation as the back icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
