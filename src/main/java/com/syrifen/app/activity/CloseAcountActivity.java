/*
 * Runs a checkout screen that shows the total passed in by the caller. The user picks a service
 * centre and a delivery method from fixed lists shown in ServiceCenterDialog, and each pick is
 * written into its TextView. Each tap rebuilds the relevant list through getServiceList or
 * getSendWays, which also store it in serviceList or sendLists for the dialog callback to index by
 * position. The address row opens AddressActivity through IntentUtil.startActivityForResult, and
 * back navigation finishes with a slide-out animation.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.bean.ServiceInfo;
import com.syrifen.app.inter.ServiceInter;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.ServiceCenterDialog;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 结算
 */
public class CloseAcountActivity extends BaseActivity{
    private TextView tvServiceCenter,tvSendWays,tvTotalMoney;
    private List<ServiceInfo> serviceList;
    private String totalMoney;
    private List<ServiceInfo> sendLists;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		setContentView(R.layout.close_acount);
		((TextView)findViewById(R.id.tv_title)).setText("结算");
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_selectService).setOnClickListener(this);
		findViewById(R.id.ll_selectRule).setOnClickListener(this);
		tvServiceCenter=(TextView) findViewById(R.id.tv_serviceCenter);
		findViewById(R.id.rl_sendWays).setOnClickListener(this);
		tvSendWays=(TextView) findViewById(R.id.tv_sendWays);
		tvTotalMoney=(TextView) findViewById(R.id.tv_totalMoney);
		// getExtras returns null when the launching intent has no extras, so callers must supply a
		// bundle with a string under "totalMoney". The string is shown unformatted after the
		// currency sign, for example "¥ 25.00" for "25.00".
		totalMoney=getIntent().getExtras().getString("totalMoney");
		tvTotalMoney.setText("¥ "+totalMoney);
	}

	@Override
	protected void getData() {

		
	}

   /**
     * @param view
     * 点击事件
     */
	@Override
	protected void click(View view) {
	    // Ids are compared branch by branch; a view id matched by no branch does nothing.
	    if(view.getId()==R.id.iv_back){
	    finish();
	     overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	    }else if(view.getId()==R.id.rl_selectService){
	      // getServiceList runs as the constructor argument, so serviceList is reassigned before
	      // the dialog shows and the callback reads the same list.
	      ServiceCenterDialog serviceCenterDialog = new ServiceCenterDialog(CloseAcountActivity.this,R.style.MyDialog,getServiceList());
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
	    }else if(view.getId()==R.id.rl_sendWays){
	      ServiceCenterDialog sendWaysDialog = new ServiceCenterDialog(CloseAcountActivity.this,R.style.MyDialog,getSendWays());
	      sendWaysDialog.setServiceItem(new ServiceInter() {
				@Override
				public void itemClick(int position) {
					// Position indexes the three delivery entries; position 2 sets the text to
					// EMS.
					if(sendLists!=null){
						ServiceInfo serviceInfo = sendLists.get(position);
						tvSendWays.setText(serviceInfo.getName());
					}
				}
			});
			sendWaysDialog.show();
	    }else if(view.getId()==R.id.ll_selectRule){
	       IntentUtil.startActivityForResult(this, AddressActivity.class, null, true, 0);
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
private List<ServiceInfo> getServiceList() {
	// Eight entries in fixed order; the last five share one name and differ only by position.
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
private List<ServiceInfo> getSendWays() {
	// Rebuilt on each call, giving the same three entries at indexes 0 to 2.
	sendLists=new ArrayList<ServiceInfo>();
	
	ServiceInfo serviceInfo=new ServiceInfo();
	serviceInfo.setName("快递");
	sendLists.add(serviceInfo);
	
	ServiceInfo serviceInfo1=new ServiceInfo();
	serviceInfo1.setName("平邮");
	sendLists.add(serviceInfo1);
	
	ServiceInfo serviceInfo2=new ServiceInfo();
	serviceInfo2.setName("EMS");
	sendLists.add(serviceInfo2);
	return sendLists;
}
	
}
