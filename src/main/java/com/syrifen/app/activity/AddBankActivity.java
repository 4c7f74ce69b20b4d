/*
 * Builds the add-bank-card screen. Tapping the bank row or the card-type row opens a
 * ServiceCenterDialog over a hard-coded list, and the chosen entry's text is copied into the
 * matching TextView. Each tap rebuilds its list through getBankLists or getCardLists, which also
 * store it in bankLists or cardLists. The dialog callback then reads that field by the picked
 * position. The back icon and the hardware back key both finish the activity with the same
 * slide-out animation.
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

public class AddBankActivity extends BaseActivity{
   private TextView tvBankName,tvArriveAcount;
   private TextView tvCardName;
   private List<ServiceInfo> bankLists;
   private List<ServiceInfo> cardLists;
	@Override
	protected void initView() {
		Commonutil.setStatusBackground(this);
		// The layout must be set before any findViewById call below; otherwise each lookup returns
		// null and the casts and listener calls fail.
		setContentView(R.layout.addbank);
		((TextView)findViewById(R.id.tv_title)).setText("添加银行卡");
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_checkBank).setOnClickListener(this);
		tvBankName=(TextView) findViewById(R.id.tv_bankName);
		tvArriveAcount=(TextView) findViewById(R.id.tv_arriveAcount);
		findViewById(R.id.ll_card).setOnClickListener(this);
		tvCardName=(TextView) findViewById(R.id.tv_cardName);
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
		case R.id.tv_right:
			IntentUtil.startActivity(this, BusinesOrderActivity.class, null, true);
			break;
		case R.id.rl_checkBank://选择银行
			// getBankLists runs as a constructor argument, so bankLists is reassigned before the
			// dialog exists and the callback below reads the same list the dialog shows.
			ServiceCenterDialog serviceCenterDialog = new ServiceCenterDialog(this,R.style.MyDialog,getBankLists());
			serviceCenterDialog.setServiceItem(new ServiceInter() {
				@Override
				public void itemClick(int position) {
					// Position indexes the list built for this tap; for example, position 1 sets
					// the name to the second bank and the arrival text to its T+1 line.
					if(bankLists!=null){
						ServiceInfo serviceInfo = bankLists.get(position);
						tvBankName.setText(serviceInfo.getName());
						tvArriveAcount.setText(serviceInfo.getTimeContent());
					}
				}
			});
			serviceCenterDialog.show();
			break;
		case R.id.ll_card://选择类型
			ServiceCenterDialog cardDialog = new ServiceCenterDialog(this,R.style.MyDialog,getCardLists());
			cardDialog.setServiceItem(new ServiceInter() {
				@Override
				public void itemClick(int position) {
					if(cardLists!=null){
						ServiceInfo serviceInfo = cardLists.get(position);
						tvCardName.setText(serviceInfo.getName());
					}
				}
			});
			cardDialog.show();
			break;
		default:
			break;
		}
	}
private List<ServiceInfo> getBankLists() {
	// A new list is made on every call rather than reused, so the field holds these four entries
	// in this fixed order.
	bankLists=new ArrayList<ServiceInfo>();
	ServiceInfo serviceInfo=new ServiceInfo();
	serviceInfo.setName("中国邮政银行");
	serviceInfo.setTimeContent("中国邮政银行 到账时间为：T+1");
	bankLists.add(serviceInfo);
	ServiceInfo serviceInfo1=new ServiceInfo();
	serviceInfo1.setName("中国银行");
	serviceInfo1.setTimeContent("中国银行 到账时间为：T+1");
	bankLists.add(serviceInfo1);
	
	ServiceInfo serviceInfo2=new ServiceInfo();
	serviceInfo2.setName("中国工商银行");
	serviceInfo2.setTimeContent("中国工商银行 到账时间为：T+1");
	bankLists.add(serviceInfo2);
	
	ServiceInfo serviceInfo3=new ServiceInfo();
	serviceInfo3.setName("支付宝");
	serviceInfo3.setTimeContent("支付宝 到账时间为：T+1");
	bankLists.add(serviceInfo3);
	
	
	return bankLists;
}
private List<ServiceInfo> getCardLists() {
	// Holds two entries, at index 0 and 1, rebuilt on each call.
	cardLists=new ArrayList<ServiceInfo>();
	ServiceInfo serviceInfo=new ServiceInfo();
	serviceInfo.setName("身份证");
	cardLists.add(serviceInfo);
	
	ServiceInfo serviceInfo1=new ServiceInfo();
	serviceInfo1.setName("护照");
	cardLists.add(serviceInfo1);
	
	return cardLists;
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// Returns false for every key, including back after finishing, so no key press is reported
		// as consumed.
		return false;
	}
}
