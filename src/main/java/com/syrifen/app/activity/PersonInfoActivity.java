/*
 * A profile screen that binds its rows in onCreate and routes every tap through one onClick. The
 * nickname, real-name, sex and phone rows all open the same editing screen and tell it which field
 * to edit through the "info" extra. The logout row asks for confirmation in a dialog and opens the
 * login screen only from the dialog's ok callback. The back icon and the back key both finish with
 * the slide-out animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.inter.OkClickInter;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.DeleteDialog;

import shop.xianren.app.R;

public class PersonInfoActivity extends FragmentActivity implements View.OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.personinfo);
		// initView must run after setContentView, because findViewById looks its views up in that
		// layout.
		initView();
	}

	private void initView() {
		TextView tvTitle=(TextView)findViewById(R.id.tv_title);
		tvTitle.setText("个人信息");
		TextView tvRight=(TextView)findViewById(R.id.tv_right);
		tvRight.setText("微信同步");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_unLogin).setOnClickListener(this);
		findViewById(R.id.rl_updateNick).setOnClickListener(this);
		findViewById(R.id.rl_trueName).setOnClickListener(this);
		findViewById(R.id.rl_sex).setOnClickListener(this);
		findViewById(R.id.rl_phone).setOnClickListener(this);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_unLogin:
			DeleteDialog deleteDialog=new DeleteDialog(this,R.style.MyDialog,"确定退出天天购物?");
			// The login screen opens only from ok(). This screen itself is not finished here.
			deleteDialog.setOkListener(new OkClickInter() {
				@Override
				public void ok() {
					IntentUtil.startActivity(PersonInfoActivity.this, LoginActivity.class, null, true);
				}
			});
			deleteDialog.show();
			break;
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.rl_updateNick:
			// Each row builds its own Bundle. The value under "info" is the only thing that tells
			// the shared editing screen which field it is editing.
			Bundle bundle=new Bundle();
			bundle.putString("info", "nick");
			IntentUtil.startActivity(PersonInfoActivity.this, UpdateNickActivity.class, bundle, true);
			break;
		case R.id.rl_trueName:
			Bundle bundle1=new Bundle();
			bundle1.putString("info", "trueName");
			IntentUtil.startActivity(PersonInfoActivity.this, UpdateNickActivity.class, bundle1, true);
			break;
		case R.id.rl_sex:
			Bundle bundle2=new Bundle();
			bundle2.putString("info", "sex");
			IntentUtil.startActivity(PersonInfoActivity.this, UpdateNickActivity.class, bundle2, true);
			break;
		case R.id.rl_phone:
			Bundle bundle3=new Bundle();
			bundle3.putString("info", "phone");
			IntentUtil.startActivity(PersonInfoActivity.this, UpdateNickActivity.class, bundle3, true);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
		    finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		// This returns false without calling super for every key, so only the back case above gets
		// handling here.
		return false;
	}
}
