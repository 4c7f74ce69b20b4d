/*
 * A recharge screen with five fixed-amount buttons and an "other" option backed by a free-entry
 * field. Each amount tap calls selectAmount with an index from 0 to 5. selectAmount first paints
 * all six buttons as unselected and then highlights the chosen one, so at most one looks selected
 * at a time. The free-entry field is shown only for index 5 and hidden for the fixed amounts. The
 * next button opens the detail screen without passing the choice or the typed text, and the
 * title-bar button opens a record list.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;

import shop.xianren.app.R;

public class RRechargeActivity extends BaseActivity{

	/**
	 * The six amount buttons are kept as fields so that selectAmount can reset all of them on each
	 * tap.
	 */
	private TextView tvHundred,tvFiveHundred,tvOneThousand,tvTwoThousand,tvFiveThousand,tvOther;
	
	/**
	 * Free-entry amount field. Its visibility follows the selected option, and its text is never
	 * read in this class.
	 */
	private EditText etInputMoney;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.r_recharge);
		TextView tvTitle=(TextView)findViewById(R.id.tv_title);
		tvTitle.setText("R积分充值");
		// Any extras replace the default title with the "title" extra, even if that key is absent.
		Bundle bundle=getIntent().getExtras();
		if (bundle!=null) {
			tvTitle.setText(bundle.getString("title"));
		}
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView tvRight=(TextView)findViewById(R.id.tv_right);
		tvRight.setOnClickListener(this);
		tvRight.setText("充值记录");
		tvRight.setTextSize(15);
		tvRight.setVisibility(View.VISIBLE);
		
		etInputMoney=(EditText)findViewById(R.id.et_inputMoney);
		tvHundred=(TextView)findViewById(R.id.tv_hundred);
		tvHundred.setOnClickListener(this);
		tvFiveHundred=(TextView)findViewById(R.id.tv_fiveHundred);
		tvFiveHundred.setOnClickListener(this);
		tvOneThousand=(TextView)findViewById(R.id.tv_oneThousand);
		tvOneThousand.setOnClickListener(this);
		tvTwoThousand=(TextView)findViewById(R.id.tv_twoThousand);
		tvTwoThousand.setOnClickListener(this);
		tvFiveThousand=(TextView)findViewById(R.id.tv_fiveThousand);
		tvFiveThousand.setOnClickListener(this);
		tvOther=(TextView)findViewById(R.id.tv_other);
		tvOther.setOnClickListener(this);
		
		findViewById(R.id.tv_next).setOnClickListener(this);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// No extras are passed, so the next screen receives neither the selected index nor the
		// entered amount from here.
		case R.id.tv_next: 
			IntentUtil.startActivity(RRechargeActivity.this, RechargeDetailActivity.class,
					null, true);
			break;
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		break;
		case R.id.tv_right:
			IntentUtil.startActivity(RRechargeActivity.this, BusinesOrderActivity.class,
					null, true);
		break;
		// Indices 0 to 4 are the fixed-amount buttons in the order they are bound in initView.
		// Index 5 is the "other" option.
		case R.id.tv_hundred:
			selectAmount(0);
			break;
		case R.id.tv_fiveHundred:
			selectAmount(1);
			break;
		case R.id.tv_oneThousand:
			selectAmount(2);
			break;
		case R.id.tv_twoThousand:
			selectAmount(3);
			break;
		case R.id.tv_fiveThousand:
			selectAmount(4);
			break;
		case R.id.tv_other:
			selectAmount(5);
			break;
		default:
			break;
		}
	}

	/**
	 * Reset, then highlight. A tap on tvFiveHundred gives flag 1: all six buttons go back to
	 * mainColor text on the orange outline, then only that one turns white on the green shape and
	 * the input hides. A flag outside 0 to 5 leaves all six unselected and does not change the
	 * input's visibility.
	 */
	private void selectAmount(int flag){
		tvHundred.setTextColor(getResources().getColor(R.color.mainColor));
		tvFiveHundred.setTextColor(getResources().getColor(R.color.mainColor));
		tvOneThousand.setTextColor(getResources().getColor(R.color.mainColor));
		tvTwoThousand.setTextColor(getResources().getColor(R.color.mainColor));
		tvFiveThousand.setTextColor(getResources().getColor(R.color.mainColor));
		tvOther.setTextColor(getResources().getColor(R.color.mainColor));
		
		tvHundred.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		tvFiveHundred.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		tvOneThousand.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		tvTwoThousand.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		tvFiveThousand.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		tvOther.setBackgroundResource(R.drawable.orange_seach_kuang_shape);
		
		// Each fixed amount hides the input, so a value typed under "other" is no longer shown.
		// The text is hidden but not cleared, and it reappears if "other" is chosen again.
		if (flag==0) {
			etInputMoney.setVisibility(View.GONE);
			tvHundred.setTextColor(getResources().getColor(R.color.white));
			tvHundred.setBackgroundResource(R.drawable.green_bt_shape);
		}
		else if (flag==1) {
			etInputMoney.setVisibility(View.GONE);
			tvFiveHundred.setTextColor(getResources().getColor(R.color.white));
			tvFiveHundred.setBackgroundResource(R.drawable.green_bt_shape);
		}
		else if (flag==2) {
			etInputMoney.setVisibility(View.GONE);
			tvOneThousand.setTextColor(getResources().getColor(R.color.white));
			tvOneThousand.setBackgroundResource(R.drawable.green_bt_shape);
		}
		else if (flag==3) {
			etInputMoney.setVisibility(View.GONE);
			tvTwoThousand.setTextColor(getResources().getColor(R.color.white));
			tvTwoThousand.setBackgroundResource(R.drawable.green_bt_shape);
		}
		else if (flag==4) {
			etInputMoney.setVisibility(View.GONE);
			tvFiveThousand.setTextColor(getResources().getColor(R.color.white));
			tvFiveThousand.setBackgroundResource(R.drawable.green_bt_shape);
		}
		else if (flag==5) {
			tvOther.setTextColor(getResources().getColor(R.color.white));
			tvOther.setBackgroundResource(R.drawable.green_bt_shape);
			// Only index 5 makes the input visible.
			etInputMoney.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// This returns false without calling super, so no default handling runs for any key.
		return false;
	}
}
