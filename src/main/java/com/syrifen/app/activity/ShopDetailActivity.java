/*
 * Shows one product passed in the "info" extra, switches between a detail fragment and a comment
 * fragment, and adds the product to the local cart or buys it. onCreate fills the header, image
 * carousel, prices and cart badge, then opens the detail tab. Add-to-cart and buy both show a
 * progress dialog and post a delayed message to the handler. The handler calls addCar, which
 * builds a DbMallShop from the product and the chosen quantity and saves it through FinalDB. The
 * quantity view tvNumber exists only once the rule sheet has been opened.
 */
package com.syrifen.app.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.db.FinalDB;
import com.syrifen.app.fragment.CommentFragment;
import com.syrifen.app.fragment.DetailFragment;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.ToastUtil;
import com.syrifen.app.view.dialog.CustomProgressDialog;
import com.syrifen.app.weight.ImageCycleView;

import java.util.ArrayList;

import shop.xianren.app.R;

/**
 * 商品详情
 */
public class ShopDetailActivity extends FragmentActivity implements View.OnClickListener {
	MallShop info;
	private CustomProgressDialog progressDialog;
	private ImageCycleView mAdView;
	private ArrayList<String> mImageUrl = null;
	private TextView tvCarNumber;
	private FragmentManager fragmentManager;
	private View viewPro;
	private View viewUser;
	private TextView tvNumber;
	private TextView tvSelectRule;
	private TextView tvUserComment;
	private TextView tvProductDetail;
	private TextView tvSurprisePrice;
	private TextView tvMarketPrice;

	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(int position, View imageView) {
			Bundle bundle = new Bundle();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(ShopDetailActivity.this);
		setContentView(R.layout.shop_detail);
		fragmentManager = getSupportFragmentManager();
		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		info = (MallShop) getIntent().getExtras().getSerializable("info");
		if (info != null) {
			tvTitle.setText(info.shoptitle);
		} else {
			tvTitle.setText("商品详情");
		}
		mImageUrl = new ArrayList<String>();
		mImageUrl.add(info.shopimageurl);
		mAdView = (ImageCycleView)findViewById(R.id.ad_view);
		mAdView.setImageResources(mImageUrl, mAdCycleViewListener);
		TextView tvName=(TextView)findViewById(R.id.tv_shopName);
		tvName.setText(info.shoptitle);
		
		TextView tvPrice=(TextView)findViewById(R.id.tv_surprisePrice);
		tvPrice.setText("¥"+info.shopprice);
		
		TextView tvMarkdePrice=(TextView)findViewById(R.id.tv_marketPrice);
		// The struck-through market price is the sale price plus 50. For example, shopprice "120"
		// shows ¥120 and ¥170.0, since the sum is a double.
		double price=Double.parseDouble(info.shopprice);
		tvMarkdePrice.setText("¥"+String.valueOf(price+50));
		
		TextView tvRule=(TextView)findViewById(R.id.tv_selectRule);
		tvRule.setText(info.shopdesc);
		
		tvCarNumber = (TextView)findViewById(R.id.tv_carNumber);
		// The badge shows the cart count from FinalDB and is hidden when the count is 0. addCar
		// makes it visible again after an add.
		int carNumber = FinalDB.countNumber(ShopDetailActivity.this);
		tvCarNumber.setText(String.valueOf(carNumber));
		if (carNumber == 0) {
			tvCarNumber.setVisibility(View.GONE);
		}

		viewPro = findViewById(R.id.view_pro);
		viewUser = findViewById(R.id.view_user);
		tvSelectRule = (TextView)findViewById(R.id.tv_selectRule);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_addCar).setOnClickListener(this);
		findViewById(R.id.tv_buy).setOnClickListener(this);
		findViewById(R.id.rl_shopCar).setOnClickListener(this);
		findViewById(R.id.ll_selectRule).setOnClickListener(this);
		tvSurprisePrice = (TextView)findViewById(R.id.tv_surprisePrice);
		tvMarketPrice = (TextView)findViewById(R.id.tv_marketPrice);
		tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvProductDetail = (TextView)findViewById(R.id.tv_productDetail);
		tvProductDetail.setOnClickListener(this);
		tvUserComment = (TextView)findViewById(R.id.tv_userComment);
		tvUserComment.setOnClickListener(this);
		// Opens on the detail tab, which on first use also adds the detail fragment.
		productComment(0);
	}

	/**
	 * Public accessor for the product read in onCreate, for code that holds this activity.
	 */
	public MallShop getInfo() {
		return info;
	}

	/**
	 * Reuses the current dialog if there is one, otherwise creates one. stopProgressDialog nulls
	 * the field, so the next call builds a fresh dialog.
	 */
	private void startProgressDialog() {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(ShopDetailActivity.this);
		}
		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * flag 0 marks the product-detail indicator and 1 marks the comment indicator, then the
	 * fragment is swapped to match.
	 */
	private void productComment(int flag) {
		if (flag == 0) {
			viewPro.setVisibility(View.VISIBLE);
			viewUser.setVisibility(View.INVISIBLE);
		} else {
			viewPro.setVisibility(View.INVISIBLE);
			viewUser.setVisibility(View.VISIBLE);
		}
		setTabSelection(flag);
	}

	/**
	 * Both fragments share one container under the tags "detail" and "comment". Hiding whichever
	 * exist, then adding or showing the chosen one, leaves one visible for index 0 or 1. Each
	 * fragment also keeps its state across switches instead of being recreated.
	 */
	private void setTabSelection(int index) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		DetailFragment fDetail = (DetailFragment)fragmentManager.findFragmentByTag("detail");
		if (null != fDetail) {
			fragmentTransaction.hide(fDetail);
		}
		CommentFragment cDetail = (CommentFragment)fragmentManager.findFragmentByTag("comment");
		if (null != cDetail) {
			fragmentTransaction.hide(cDetail);
		}

		switch (index) {
			case 0:
				DetailFragment detailFragment = (DetailFragment)fragmentManager.findFragmentByTag("detail");
				if (null == detailFragment) {
					fragmentTransaction.add(R.id.fl_detail_container, new DetailFragment(), "detail");
				} else {
					fragmentTransaction.show(detailFragment);
				}
				break;
			case 1:
				CommentFragment commentFragment = (CommentFragment)fragmentManager.findFragmentByTag("comment");
				if (null == commentFragment) {
					fragmentTransaction.add(R.id.fl_detail_container, new CommentFragment(), "comment");
				} else {
					fragmentTransaction.show(commentFragment);
				}
				break;
		}
		fragmentTransaction.commit();
	}

	/**
	 * Steps the quantity in the rule sheet. Action 0 adds one, and any other value subtracts one
	 * but never goes below 1, so "3" becomes "4" and "1" stays "1". tvNumber is set by
	 * showSelectRule, whose buttons are the ones that lead here.
	 */
	private void countNumber(int action) {
		int number = Integer.parseInt(tvNumber.getText().toString().trim());
		if (action == 0) {
			number++;
		} else {
			number--;
			if (number < 1) {
				number = 1;
			}
		}
		tvNumber.setText(String.valueOf(number));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_productDetail:
				productComment(0);
				break;
			case R.id.tv_userComment:
				productComment(1);
				break;
			// Hands result code 11 back to the screen that started this one before closing. The
			// back paths do not set it.
			case R.id.rl_shopCar:
				setResult(11);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			// Add and buy both wait 500 ms behind the progress dialog before the handler runs
			// addCar. Message 0 means add and 1 means buy.
			case R.id.tv_addCar:
				startProgressDialog();
				handler.sendEmptyMessageDelayed(0, 500);
				break;
			case R.id.tv_buy:
				startProgressDialog();
				handler.sendEmptyMessageDelayed(1, 500);
				break;
			case R.id.ll_selectRule:
				showSelectRule();
				break;
			case R.id.tv_addNumber:
				countNumber(0);
				break;
			case R.id.tv_reduceNumber:
				countNumber(1);
				break;

			default:
				break;
		}

	}

	/**
	 * Builds a bottom sheet for choosing the quantity. Its minus, plus and buy buttons go through
	 * onClick, while its add button has its own listener that also cancels the sheet.
	 */
	private void showSelectRule() {
		final Dialog ruleDialog = new Dialog(ShopDetailActivity.this, R.style.my_dialog);
		ruleDialog.setCanceledOnTouchOutside(true);
		LinearLayout root = (LinearLayout)LayoutInflater.from(ShopDetailActivity.this).inflate(R.layout.select_rules,
				null);
		ruleDialog.setContentView(root);
		root.findViewById(R.id.tv_reduceNumber).setOnClickListener(this);
		root.findViewById(R.id.tv_addNumber).setOnClickListener(this);
		root.findViewById(R.id.tv_addCar).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startProgressDialog();
				handler.sendEmptyMessageDelayed(0, 500);
				ruleDialog.cancel();
			}
		});
		root.findViewById(R.id.tv_buy).setOnClickListener(this);
		// Each opening inflates a new layout, so tvNumber is pointed at the new quantity view,
		// which starts from the layout's value.
		tvNumber = (TextView)root.findViewById(R.id.tv_number);
		Window dialogWindow = ruleDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogstyle);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = -20;
		// The sheet spans the full screen width. measure(0, 0) passes unspecified specs, so the
		// height is the layout's natural height.
		lp.width = getResources().getDisplayMetrics().widthPixels;
		root.measure(0, 0);
		lp.height = root.getMeasuredHeight();
		lp.alpha = 9f;
		dialogWindow.setAttributes(lp);
		ruleDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any progress dialog still showing as the screen is destroyed.
		stopProgressDialog();
	}

	/**
	 * With what 0, the record is saved, the cart badge is refreshed and shown, and a toast
	 * appears. Any other value saves the record and closes the screen.
	 */
	private void addCar(int what) {
		DbMallShop db = new DbMallShop();
		db.setShoptitle(info.shoptitle);
		db.setChecked(info.isChecked);
		db.setShopprice(info.shopprice);
		// the quantity chosen in the rule sheet, 1 until it has been opened
		db.setNumber(tvNumber == null ? 1 : Integer.parseInt(tvNumber.getText().toString().trim()));
		db.setShopimageurl(info.shopimageurl);
		db.setShopdesc(info.shopdesc);
		if (what == 0) {
			FinalDB.saveShopToCar(ShopDetailActivity.this, db);
			stopProgressDialog();
			ToastUtil.showCustomToast(ShopDetailActivity.this, "加入成功");
			tvCarNumber.setText(String.valueOf(FinalDB.countNumber(ShopDetailActivity.this)));
			tvCarNumber.setVisibility(View.VISIBLE);
		} else {
			FinalDB.saveShopToCar(ShopDetailActivity.this, db);
			stopProgressDialog();
			finish();
		}
	}

	/**
	 * Runs addCar for the delayed messages posted from onClick and the rule sheet. Other message
	 * codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0)
				addCar(0);
			else if (msg.what == 1) {
				addCar(1);
			}
		}
	};
}
