/*
 * Shows a grid of MallShop items for the section name passed in the "name" extra, which also
 * becomes the title. initView builds the views and an adapter over an empty list. getData then
 * asks ShopListService for that name through Retrofit and hands the returned list to the adapter,
 * with a progress dialog shown until either callback runs. The iv_load icon opens a popup menu
 * positioned from llZQPop. The back icon, the back key and a result code of 11 from a child
 * activity all finish the screen with the same slide-right animation.
 */
package com.syrifen.app.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.HomeGridAdapter;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.service.ShopListService;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.Config;
import com.syrifen.app.util.LogUtil;
import com.syrifen.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shop.xianren.app.R;

public class ZQActivity extends BaseActivity {

	private GridView gridView;
	private HomeGridAdapter adapter;
	private LinearLayout llZQPop;
	private List<MallShop> lists;
	/**
	 * Set from the intent in initView and used as both the title and the query, so getData relies
	 * on initView having run first.
	 */
	private String name;

	/**
	 * 初始化view
	 */
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);// 设置状态栏颜色
		setContentView(R.layout.search);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		ImageView ivLoad = (ImageView) findViewById(R.id.iv_load);
		ivLoad.setImageResource(R.mipmap.white_more);
		ivLoad.setOnClickListener(this);
		ivLoad.setVisibility(View.VISIBLE);
		llZQPop = (LinearLayout) findViewById(R.id.ll_ZQPop);
		// The intent must carry an extras bundle, because getExtras() is dereferenced directly;
		// ZQListActivity supplies one with "name" set.
		name = getIntent().getExtras().getString("name");
		tvTitle.setText(name);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.ll_search).setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setFocusable(false);
		lists = new ArrayList<MallShop>();
		adapter = new HomeGridAdapter(lists, this);
		gridView.setAdapter(adapter);
		getWindowManager().getDefaultDisplay().getHeight();
	}

	/**
	 * 获取数据
	 */
	@Override
	protected void getData() {
		//显示进度条
		startProgressDialog();
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Config.URL)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		ShopListService shopListService = retrofit.create(ShopListService.class);
		Call<List<MallShop>> listCall = shopListService.shopList(name);
		// Retrofit delivers onResponse or onFailure on the main thread, and both paths close the
		// progress dialog opened above.
		listCall.enqueue(new Callback<List<MallShop>>() {
			@Override
			public void onResponse(Call<List<MallShop>> call, Response<List<MallShop>> response) {
				//取消进度条
				ZQActivity.this.stopProgressDialog();
				// onResponse also runs for error statuses; the body is passed on as received and
				// replaces lists.
				lists = response.body();
				adapter.updateList(lists);
			}

			@Override
			public void onFailure(Call<List<MallShop>> call, Throwable t) {
				//取消进度条
				ZQActivity.this.stopProgressDialog();
				ToastUtil.showCustomToast(ZQActivity.this,t.getMessage());
			}
		});
	}

	/**
	 * 按钮点击监听
	 */
	@Override
	protected void click(View view) {
		if (view.getId() == R.id.iv_back) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else if (view.getId() == R.id.ll_search) {
			ToastUtil.showToast(this, "搜索");
		} else if (view.getId() == R.id.iv_load) {
			showPop();
		}
	}

	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, including back after finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}

	/**
	 * pop
	 */
	private void showPop() {
		View layout = getLayoutInflater().inflate(R.layout.menu_layout, null);

		// 得到屏幕的宽度
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The popup is 35% of the screen width; for example, a 1080 px screen gives (int)(1080 *
		// 0.35) = 378 px, and the height wraps the menu content.
		final int width = (int) (dm.widthPixels * 0.35);
		final PopupWindow pop = new PopupWindow(layout, width,
				LayoutParams.WRAP_CONTENT);
		// Color 0 gives a fully transparent background behind the menu.
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.update();
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		// 得到控件的所在位置数组
		int[] location = new int[2];
		// 得到当前控件在那个位子，通过数组返回，x，y坐标放到数组中
		llZQPop.getLocationInWindow(location);
		// 在指定的位置显示popupWindow,（规定显示位置在靠右，靠上， x=0,y=location[1]）
		pop.showAtLocation(layout, Gravity.TOP | Gravity.RIGHT, 0,
				location[1]);
		// 点击window外部，消失
		pop.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Outside touches are consumed after dismissing; all other events return false so
				// the popup handles them itself.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return true;
				}
				return false;
			}
		});
		//点击关注
		layout.findViewById(R.id.ll_notice).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
						ToastUtil.showCustomToast(ZQActivity.this, "关注");
					}
				});
		//点击分享
		layout.findViewById(R.id.ll_shared).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
						ToastUtil.showCustomToast(ZQActivity.this, "分享");
					}
				});
	}

	/**
	 * 接受回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 from a child is passed back to this screen's caller before closing, so it
		// travels up the activity stack.
		if (resultCode == 11) {
			LogUtil.i("jian", "za resultCode:" + resultCode);
			setResult(resultCode);
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}


}
