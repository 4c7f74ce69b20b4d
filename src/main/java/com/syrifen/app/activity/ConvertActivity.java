/*
 * Points-exchange screen with two picker rows. Tapping a row builds a fresh list of three named
 * options, shows it in a ServiceCenterDialog, and writes the picked name into that row's TextView.
 * Each list getter both returns its list and stores it in convertOneLists or convertTwoLists, and
 * the dialog's item callback reads that field by position, so the getter must run before its
 * dialog can report a pick. The right title action opens BusinesOrderActivity as the exchange
 * record, and back closes with the right-slide animation.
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

public class ConvertActivity extends BaseActivity {
    private TextView tvConvertOne;
    private TextView tvConvertTwo;
    /**
     * Replaced by getConvertOneLists on every tap of the first row and read by that dialog's item
     * callback; null until the first tap.
     */
    private List<ServiceInfo> convertOneLists;
    private List<ServiceInfo> convertTwoLists;

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.convert);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("消费积分兑换");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvRight.setText("兑换记录");
        // TextView.setTextSize(float) takes scaled pixels (sp), so this is 15sp.
        tvRight.setTextSize(15f);
        tvRight.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_convertOne).setOnClickListener(this);
        findViewById(R.id.ll_convertTwo).setOnClickListener(this);
        tvConvertOne = (TextView) findViewById(R.id.tv_convertOne);
        tvConvertTwo = (TextView) findViewById(R.id.tv_convertTwo);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_convertOne:
                // getConvertOneLists() runs as a constructor argument, so convertOneLists already
                // holds the same list the dialog shows before any item can be clicked.
                ServiceCenterDialog serviceCenterDialog = new ServiceCenterDialog(this, R.style.MyDialog, getConvertOneLists());
                serviceCenterDialog.setServiceItem(new ServiceInter() {
                    @Override
                    public void itemClick(int position) {
                        // The position indexes the three-entry list, so valid picks are 0 to 2;
                        // for example position 1 sets the row text to "天天购物余额".
                        if (convertOneLists != null) {
                            ServiceInfo serviceInfo = convertOneLists.get(position);
                            tvConvertOne.setText(serviceInfo.getName());
                        }
                    }
                });
                serviceCenterDialog.show();
                break;
            case R.id.ll_convertTwo:
                // Same flow as the first row, but fed by getConvertTwoLists and writing into
                // tvConvertTwo.
                ServiceCenterDialog convertTwoDialog = new ServiceCenterDialog(this, R.style.MyDialog, getConvertTwoLists());
                convertTwoDialog.setServiceItem(new ServiceInter() {
                    @Override
                    public void itemClick(int position) {
                        // Position 0 here sets "配套币", position 2 sets "天天购物余额".
                        if (convertTwoLists != null) {
                            ServiceInfo serviceInfo = convertTwoLists.get(position);
                            tvConvertTwo.setText(serviceInfo.getName());
                        }
                    }
                });
                convertTwoDialog.show();
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.tv_right:
                // The "兑换记录" text in the title bar leads to BusinesOrderActivity.
                IntentUtil.startActivity(this, BusinesOrderActivity.class, null, true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }

    /**
     * 获取第一个弹窗内容
     */
    private List<ServiceInfo> getConvertOneLists() {
        // A new list is allocated on every call, so repeated taps do not pile up entries; the
        // result always has these three items in this fixed order.
        convertOneLists = new ArrayList<ServiceInfo>();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setName("消费积分");
        convertOneLists.add(serviceInfo);
        ServiceInfo serviceInfo1 = new ServiceInfo();
        serviceInfo1.setName("天天购物余额");
        convertOneLists.add(serviceInfo1);
        ServiceInfo serviceInfo2 = new ServiceInfo();
        serviceInfo2.setName("新生活余额");
        convertOneLists.add(serviceInfo2);
        return convertOneLists;
    }

    /**
     * 获取第二个弹窗内容
     */
    private List<ServiceInfo> getConvertTwoLists() {
        // Also rebuilt per call with three fixed items; "天天购物余额" appears in both lists, at index 1
        // in the first and index 2 here.
        convertTwoLists = new ArrayList<ServiceInfo>();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setName("配套币");
        convertTwoLists.add(serviceInfo);
        ServiceInfo serviceInfo1 = new ServiceInfo();
        serviceInfo1.setName("R积分");
        convertTwoLists.add(serviceInfo1);
        ServiceInfo serviceInfo2 = new ServiceInfo();
        serviceInfo2.setName("天天购物余额");
        convertTwoLists.add(serviceInfo2);
        return convertTwoLists;
    }
}
