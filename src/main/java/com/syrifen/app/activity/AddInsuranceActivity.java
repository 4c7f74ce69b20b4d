/*
 * Shows the insurance submission form, whose service-centre row opens a ServiceCenterDialog over a
 * fixed list and writes the picked name into tvServiceCenter. getServiceList rebuilds serviceList
 * each time the row is tapped, and the dialog callback indexes that field by position. Back
 * navigation, from the icon or the hardware key, finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.bean.ServiceInfo;
import com.syrifen.app.inter.ServiceInter;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.view.ServiceCenterDialog;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class AddInsuranceActivity extends BaseActivity{
  private TextView tvServiceCenter;
  private List<ServiceInfo> serviceList;
    @Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.submit_insurance);
		((TextView)findViewById(R.id.tv_title)).setText("提交投保信息");
		// Kept as a field because the dialog callback writes the chosen name into it after
		// initView has returned.
		tvServiceCenter=(TextView) findViewById(R.id.tv_serviceCenter);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_jump).setOnClickListener(this);
		findViewById(R.id.rl_selectService).setOnClickListener(this);
		
	}

	@Override
	protected void getData() {

		
	}

private List<ServiceInfo> getServiceList() {
	// Eight entries are added in a fixed order, and the last five share one name, so only the
	// position tells those entries apart.
	serviceList=new ArrayList<ServiceInfo>();
	
	ServiceInfo serviceInfo=new ServiceInfo();
	serviceInfo.setName("其他");
	serviceList.add(serviceInfo);
	
	ServiceInfo serviceInfo1=new ServiceInfo();
	serviceInfo1.setName("加拿大服务中心");
	serviceList.add(serviceInfo1);
	
	ServiceInfo serviceInfo2=new ServiceInfo();
	serviceInfo2.setName("涟源服务中心");
	serviceList.add(serviceInfo2);
	
	ServiceInfo serviceInfo3=new ServiceInfo();
	serviceInfo3.setName("邵阳   服务中心");
	serviceList.add(serviceInfo3);
	
	ServiceInfo serviceInfo4=new ServiceInfo();
	serviceInfo4.setName("邵阳   服务中心");
	serviceList.add(serviceInfo4);
	
	ServiceInfo serviceInfo5=new ServiceInfo();
	serviceInfo5.setName("邵阳   服务中心");
	serviceList.add(serviceInfo5);
	
	ServiceInfo serviceInfo6=new ServiceInfo();
	serviceInfo6.setName("邵阳   服务中心");
	serviceList.add(serviceInfo6);
	
	ServiceInfo serviceInfo7=new ServiceInfo();
	serviceInfo7.setName("邵阳   服务中心");
	serviceList.add(serviceInfo7);
	
	return serviceList;
}

	@Override
    protected void click(View view) {
    	switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.rl_selectService://选择服务
			// The list is built as the constructor argument, which assigns serviceList before the
			// callback can run; picking position 1 then sets the text to the second entry.
			ServiceCenterDialog serviceCenterDialog = new ServiceCenterDialog(AddInsuranceActivity.this,R.style.MyDialog,getServiceList());
			serviceCenterDialog.setServiceItem(new ServiceInter() {
				@Override
				public void itemClick(int position) {
					if(serviceList!=null){
						ServiceInfo serviceInfo = serviceList.get(position);
						tvServiceCenter.setText(serviceInfo.getName());
					}
				}
			});
			serviceCenterDialog.show();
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
		// False is returned for every key, so even the handled back press is not reported as
		// consumed.
		return false;
	}
}
