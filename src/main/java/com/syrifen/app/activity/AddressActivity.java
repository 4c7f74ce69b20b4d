/*
 * Lists delivery addresses in an AutoHightListView backed by an AddressAdapter over two in-memory
 * AddressInfo entries built in initView. Tapping the add-address link opens EditAddressActivity.
 * Back navigation from the icon or the hardware key finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.AddressAdapter;
import com.syrifen.app.bean.AddressInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 收货地址列表
 */
public class AddressActivity extends BaseActivity{
   private AutoHightListView lvAddress;
   private AddressAdapter addressAdapter;
   private List<AddressInfo> addressLists;
    @Override
	protected void initView() {
    	Commonutil.setStatusBackground(this);
		setContentView(R.layout.address);
		((TextView)findViewById(R.id.tv_title)).setText("收货地址");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);//显示返回
		findViewById(R.id.iv_back).setOnClickListener(this);//添加点击响应
		findViewById(R.id.tv_addNewAddress).setOnClickListener(this);
		
		lvAddress=(AutoHightListView) findViewById(R.id.lv_address);
		//示例地址数据
		addressLists=new ArrayList<AddressInfo>();
		AddressInfo addressInfo1=new AddressInfo();
		addressInfo1.setName("王二麻子");
		addressInfo1.setAddressName("示例大厦A栋");
		addressInfo1.setCity("长沙");
		addressInfo1.setCountry("中国");
		addressInfo1.setPhone("1888888888");
		// Only the first sample entry is marked checked; the second sets it to false.
		addressInfo1.setChecked(true);
		addressInfo1.setPrivince("湖南");
		addressLists.add(addressInfo1);
		
		AddressInfo addressInfo2=new AddressInfo();
		addressInfo2.setName("王大爷");
		addressInfo2.setAddressName("示例大厦B栋");
		addressInfo2.setCity("长沙");
		addressInfo2.setChecked(false);
		addressInfo2.setCountry("中国");
		addressInfo2.setPhone("1888888888");
		addressInfo2.setPrivince("湖南");
		addressLists.add(addressInfo2);
		
		// The adapter is handed the filled list, so both entries are in place before setAdapter;
		// nothing reloads it, since getData is empty.
		addressAdapter=new AddressAdapter(addressLists, this);
		lvAddress.setAdapter(addressAdapter);
		
	}
	@Override
	protected void getData() {

		
	}

    
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.tv_addNewAddress://添加新地址
			 Bundle bundle=new Bundle();
			 // The add-address title travels in the bundle under key "name".
			 bundle.putString("name", "添加地址");
			 IntentUtil.startActivity(this, EditAddressActivity.class, bundle, true);
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// False is returned for every key, so no press is reported as consumed.
		return false;
	}
}
