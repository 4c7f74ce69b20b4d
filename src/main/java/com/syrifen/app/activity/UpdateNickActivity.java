/*
 * One edit screen reused for nickname, real name, sex and phone, picked by the "info" extra.
 * initView shows either the text field, with a matching title and hint, or the sex picker. It also
 * wires the save, back and sex rows. onClick then branches on the same info value, and
 * updateChecked keeps the two sex ticks and sexName in step.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

/**
 * 修改昵称、真实姓名、性别或手机号码
 */
public class UpdateNickActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Defaults to "nick", so a launch without extras shows the nickname form.
	 */
	private String info = "nick";
	private EditText etContent;
	private ImageView ivBoy;
	private ImageView ivGril;
	private LinearLayout llSex;
	/**
	 * Starts as 男. updateChecked overwrites it on each tap of a sex row.
	 */
	private String sexName = "男";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(UpdateNickActivity.this);
		setContentView(R.layout.update_nick);
		initView();
	}

	private void initView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			info = bundle.getString("info");
		}
		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		etContent = (EditText)findViewById(R.id.et_content);
		ivBoy = (ImageView)findViewById(R.id.iv_Boy);
		ivGril = (ImageView)findViewById(R.id.iv_girl);
		llSex = (LinearLayout)findViewById(R.id.ll_sex);
		if (info.equals("nick")) {
			tvTitle.setText("修改昵称");
			etContent.setHint("请输入昵称");
			etContent.setVisibility(View.VISIBLE);
		} else if (info.equals("trueName")) {
			tvTitle.setText("修改真实姓名");
			etContent.setHint("请输入你的真实姓名");
			etContent.setVisibility(View.VISIBLE);
		} else if (info.equals("sex")) {
			// The sex mode only reveals the picker and leaves the title and text field as the
			// layout has them.
			llSex.setVisibility(View.VISIBLE);
		} else if (info.equals("phone")) {
			etContent.setHint("请输入你的手机号码");
			tvTitle.setText("绑定手机号码");
			etContent.setVisibility(View.VISIBLE);
		}

		TextView tvRight = (TextView)findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setText("保存");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);

		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_sexBoy).setOnClickListener(this);
		findViewById(R.id.rl_sexGirl).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.tv_right:
				if (info.equals("nick")) {

				} else if (info.equals("trueName")) {

				} else if (info.equals("phone")) {

				}
				break;
			case R.id.rl_sexBoy:
				updateChecked(0);
				break;
			case R.id.rl_sexGirl:
				updateChecked(1);
				break;
		}
	}

	/**
	 * Both ticks are cleared first, so only the chosen row shows check_on. Flag 0 ticks the first
	 * row and sets 男; anything else ticks the second row and sets 女.
	 */
	private void updateChecked(int flag) {
		ivBoy.setImageResource(R.mipmap.check_off);
		ivGril.setImageResource(R.mipmap.check_off);
		if (flag == 0) {
			ivBoy.setImageResource(R.mipmap.check_on);
			sexName = "男";
		} else {
			ivGril.setImageResource(R.mipmap.check_on);
			sexName = "女";
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the same slide-out animation as the back icon, and returning
		// false leaves the key unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}
}
