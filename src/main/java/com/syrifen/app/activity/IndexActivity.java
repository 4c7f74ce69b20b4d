/*
 * Hosts four tab fragments in one container and keeps a bottom bar of four icon-and-label pairs in
 * step with the visible tab. setTabSelection hides every tagged fragment and resets all icons in
 * one transaction. It then adds the chosen fragment the first time, or shows the existing one. The
 * tags "one" to "four" are the only link between setTabSelection, hideFragment, change and
 * onResume, so they must stay identical in all four. Other screens drive the cart tab through the
 * IndexListener callback change and through onActivityResult, and a badge shows the cart count
 * read from FinalDB.
 */
package com.syrifen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrifen.app.db.FinalDB;
import com.syrifen.app.fragment.HomeFragment;
import com.syrifen.app.fragment.MemberFragment;
import com.syrifen.app.fragment.SearchFragment;
import com.syrifen.app.fragment.ShopCarFragment;
import com.syrifen.app.inter.IndexListener;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.ToastUtil;

import shop.xianren.app.R;

//应用主页
public class IndexActivity extends FragmentActivity implements View.OnClickListener,IndexListener{
	private FragmentManager fragmentManager;  
	/**
	 * imgBtn and txtBtn run parallel to imgs and imgChecked: index i is tab i, from 0 for home to
	 * 3 for member. All four arrays must keep the same length and order.
	 */
	private ImageView[] imgBtn;
	private TextView[] txtBtn;
	private int imgs[] = { R.mipmap.nav_logo_off, R.mipmap.nav_search_off,
			R.mipmap.nav_car_off, R.mipmap.nav_member_off
			 };
	private int imgChecked[] = { R.mipmap.nav_logo_on, R.mipmap.nav_search_on,
			R.mipmap.nav_car_on, R.mipmap.nav_member_on
			 };
	private int container = R.id.fl_menu_container;
	
	private long exitTime = 0;
	 private TextView tvIndexCarNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.index);
		fragmentManager = getSupportFragmentManager(); 
		// initTab must run before initView, because initView selects tab 0 and setTabSelection
		// reads imgBtn and txtBtn.
		initTab();
		initView(); 
	}
	private void initTab() {
		int[] btnid = new int[] { R.id.i_menu_0, R.id.i_menu_1,
				R.id.i_menu_2, R.id.i_menu_3 };
		int[] btn_textid = new int[] { R.id.t_menu_0, R.id.t_menu_1,
				R.id.t_menu_2, R.id.t_menu_3 
				 };
		imgBtn = new ImageView[btnid.length];
		txtBtn = new TextView[btn_textid.length];
		for (int i = 0; i < btnid.length; i++) {
			imgBtn[i] = (ImageView) findViewById(btnid[i]);
			txtBtn[i] = (TextView) findViewById(btn_textid[i]);
		}
	}
	private void initView() {
		findViewById(R.id.r_menu_0).setOnClickListener(this);
		findViewById(R.id.r_menu_1).setOnClickListener(this);
		findViewById(R.id.r_menu_2).setOnClickListener(this);
		findViewById(R.id.r_menu_3).setOnClickListener(this);
		setTabSelection(0);
		// The badge view is looked up before changeDotCar first uses it. onResume calls
		// changeDotCar again, so the count is read twice at startup.
		this.tvIndexCarNumber=(TextView) findViewById(R.id.tv_indexCarNumber);
		changeDotCar();//计算数据库中数量
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.r_menu_0:
				setTabSelection(0);//首页
				break;
			case R.id.r_menu_1:
				setTabSelection(1);//搜索
				break;
			case R.id.r_menu_2:
				setTabSelection(2);//购物车
				break;
			case R.id.r_menu_3:
				setTabSelection(3);//会员中心
				break;

			default:
				break;
		}
	}
	/**
	 * An index outside 0 to 3 falls to default. That still commits a transaction that hides every
	 * fragment and leaves all icons in the off state.
	 */
	private void setTabSelection(int index) {
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		hideFragment(fragmentTransaction);
		changeNormal();
		switch (index) {
				case 0:
					 imgBtn[0].setImageResource(imgChecked[0]);
		              txtBtn[0].setTextColor(this.getResources().getColor(R.color.mainColor));
		              Fragment homeFragment = fragmentManager.findFragmentByTag("one");
		              if (homeFragment == null) {  
		                // A fragment is created only when none with this tag exists yet, so later
		                // selections reuse the same instance and keep its state.
		                homeFragment = new HomeFragment();  
		                fragmentTransaction.add(container, homeFragment, "one");
		              } else {  
		                fragmentTransaction.show(homeFragment);  
		              }
					break;
				case 1:
			          imgBtn[1].setImageResource(imgChecked[1]);
			          txtBtn[1].setTextColor(this.getResources().getColor(R.color.mainColor));
			          Fragment searchFragment = fragmentManager.findFragmentByTag("two");
					  if (searchFragment == null) {  
						  searchFragment = new SearchFragment();  
			                fragmentTransaction.add(container, searchFragment, "two");  
			                } else {  
			                fragmentTransaction.show(searchFragment);  
			                }
					break;
				case 2:
			          imgBtn[2].setImageResource(imgChecked[2]);
			          txtBtn[2].setTextColor(this.getResources().getColor(R.color.mainColor));

			          Fragment shopCarFragment = fragmentManager.findFragmentByTag("three");  
					  if (shopCarFragment == null) {  
							  shopCarFragment = new ShopCarFragment();
			                fragmentTransaction.add(container, shopCarFragment, "three");  
			                } else {  
		                fragmentTransaction.show(shopCarFragment);  
		                }
					break;
				case 3:
			          imgBtn[3].setImageResource(imgChecked[3]);
			          txtBtn[3].setTextColor(this.getResources().getColor(R.color.mainColor));

			          Fragment memberFragment = fragmentManager.findFragmentByTag("four");  
					  if (memberFragment == null) {  
							  memberFragment = new MemberFragment();
			                fragmentTransaction.add(container, memberFragment, "four");  
			                } else {  
		                fragmentTransaction.show(memberFragment);  
		                }
					break;

			default:
				break;
		}
		fragmentTransaction.commit();
	}
	private void hideFragment(FragmentTransaction fragmentTransaction) {
        Fragment homeFragment = fragmentManager.findFragmentByTag("one");
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
          }
          
        Fragment searchFragment = fragmentManager.findFragmentByTag("two");
		if (searchFragment != null) {
		    fragmentTransaction.hide(searchFragment);
		 }
		
        Fragment shopCarFragment = fragmentManager.findFragmentByTag("three");
		if (shopCarFragment != null) {
			fragmentTransaction.hide(shopCarFragment);
		}
		
        Fragment memberFragment = fragmentManager.findFragmentByTag("four");
		if (memberFragment != null) {
			fragmentTransaction.hide(memberFragment);
		}
		

	}
	/**
	 * Resets every tab to its off icon and titleColor text; setTabSelection then recolours only
	 * the chosen tab.
	 */
	private void changeNormal() {
		for (int i = 0; i < imgBtn.length; i++) {
			imgBtn[i].setImageResource(imgs[i]);
			txtBtn[i].setTextColor(this.getResources().getColor(R.color.titleColor));
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret; 
			// exitTime starts at 0, so the first back press always shows the toast. Example: a
			// press at time t stores t. A second press at t+1500 ms is within 2000 and exits
			// through finish and System.exit(0), while one at t+2500 ms shows the toast again and
			// stores the new time. Repeated events from a held key fail the repeat check and go to
			// the superclass.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
		             ToastUtil.showCustomToast(this, "再按一次退出程序");
		             exitTime = System.currentTimeMillis();
				} else {
					finish();
					System.exit(0);
				}
				ret = true;
			} else {
				ret = super.onKeyDown(keyCode, event);
			} 
		return ret;
	} 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Result code 11 from a started screen switches to the cart tab; the request code is not
		// checked.
		if (resultCode==11) {//切换到购物车
			setTabSelection(2);//购物车
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void change(int index) {//-2商城内部加减改变；-1加入购物车了回到购物车；0跳转到首页去继续购物；
		if (index==-2) {//商城内部加减改变
			ShopCarFragment shopCarFragment = (ShopCarFragment) fragmentManager.findFragmentByTag("three");  
			  if (shopCarFragment != null) {
					shopCarFragment.changeChecked();
            }
		}else if (index==-1) {//加入购物车了回到购物车
			ShopCarFragment shopCarFragment = (ShopCarFragment) fragmentManager.findFragmentByTag("three");  
			if (shopCarFragment != null) {
				shopCarFragment.change();
				
				changeDotCar();
				
           }
		}else if (index==0) {//去首页
			setTabSelection(index);
		}
		
	}
	
	private void changeDotCar() {
		// The badge is hidden when the count is 0 and otherwise shows the count as plain text, so
		// 3 becomes "3".
		int number= FinalDB.countNumber(this);
		
		if(number==0){
			this.tvIndexCarNumber.setVisibility(View.GONE);
		}else{
			this.tvIndexCarNumber.setText(String.valueOf(number));
			this.tvIndexCarNumber.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		changeDotCar();//从商品页返回时刷新购物车数量
		// The member fragment exists only after tab 3 has been opened at least once. If it exists,
		// it is asked to refresh its login display each time the activity resumes.
		MemberFragment memberFragment = (MemberFragment) fragmentManager.findFragmentByTag("four");  
		if (memberFragment != null) {
			memberFragment.showLoginResult();
		}
	}

}
