/*
 * Login screen. It requires a non-empty phone and password, then stores only the trimmed phone
 * under Constants.USERNAME. It shows a dialog for 2 s and finishes with a success toast;
 * MoreFragment reads that key on resume to show the user name. The register button opens
 * RegisterActivity and closes this screen.
 */
package com.jalnoria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.app.utils.CommonUtil;
import com.jalnoria.app.utils.Constants;
import com.syrifen.app.activity.RegisterActivity;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.util.SharedUtil;
import com.jalnoria.app.utils.StrUtil;
import com.syrifen.app.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import shop.xianren.app.R;

/**
 * 登录注册页面
 */
public class LoginRegisActivity extends Activity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;
    private Dialog progressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog does not depend on the layout, so it can be created before setContentView.
        progressDialog = CommonUtil.getDialog(this);
        setContentView(R.layout.qq_coin);
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("登录");
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_qqSubmit).setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_pwd);

        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvRight.setText("注册");
        tvRight.setVisibility(View.VISIBLE);

    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_qqSubmit) {
            checkEditText();
        } else if (v.getId() == R.id.tv_right) {
            // Finishing here means Back from registration does not return to the login page.
            IntentUtil.startActivity(this, RegisterActivity.class, null, true);
            finish();
        }
    }

    /**
     * Values are trimmed first, so input of only spaces counts as empty; the first failing check
     * toasts and returns, so each tap shows at most one message.
     */
    private void checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StrUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号不能为空");
            return;
        }

        if (StrUtil.isEmpty(password)) {
            ToastUtil.showToast(this, "密码不能为空");
            return;
        }
        login();
    }

    private void login() {
        // The name is saved before the delay, so it is already stored even if the screen closes
        // before the toast.
        SharedUtil.putString(this, Constants.USERNAME, etPhone.getText()
                .toString().trim());
        CommonUtil.startDialog(this, progressDialog);
        // A Handler made on the main thread, so the runnable can cancel the dialog and finish the
        // activity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.cancel();
                ToastUtil.showToast(LoginRegisActivity.this, "登录成功");
                finish();
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
