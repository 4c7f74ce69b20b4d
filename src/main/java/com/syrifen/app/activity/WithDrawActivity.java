/*
 * Withdrawal form screen that picks a bank from a dialog, copies the displayed total into the
 * amount field and runs a ten-tick countdown on the send-code button. The countdown lives in a
 * Handler that re-posts message 0 to itself every second. sendtime is the counter it shares with
 * change(), which shows it; handleMessage decrements it. destroyHandler stops that loop, and on
 * leaving the screen it also drops the Handler. The right-hand header text opens
 * BusinesOrderActivity.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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

public class WithDrawActivity extends BaseActivity {

    private TextView tvBankRate;
    private TextView tvBankName;

    private List<ServiceInfo> bankLists;
    private TextView tvSendCode;
    private TextView tvTotalMoney;
    private EditText etSubmitMoney;
    /**
     * Seconds left in the countdown; reset to 10 when the countdown ends so the next send starts
     * from the full count.
     */
    private int sendtime=10;
    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.withdraw);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("新生活余额提现");

        // Any extras at all replace the default title, even if there is no "title" key.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            tvTitle.setText(bundle.getString("title"));
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvRight.setText("提现记录");
        tvRight.setTextSize(15);
        tvRight.setVisibility(View.VISIBLE);

        tvSendCode = (TextView) findViewById(R.id.tv_sendCode);
        tvSendCode.setOnClickListener(this);

        findViewById(R.id.rl_country).setOnClickListener(this);
        tvBankName = (TextView) findViewById(R.id.tv_bankName);
        tvBankRate = (TextView) findViewById(R.id.tv_bankRate);
        findViewById(R.id.tv_allSubmit).setOnClickListener(this);
        tvTotalMoney = (TextView) findViewById(R.id.tv_totalMoney);
        etSubmitMoney = (EditText) findViewById(R.id.et_submitMoney);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.iv_back:
                   // Queued countdown messages are removed and the handler is cleared before
                   // finishing, so no delayed tick runs against a closed screen.
                   destroyHandler(1);
                   finish();
                   overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                   break;
               case R.id.tv_right:
                   IntentUtil.startActivity(WithDrawActivity.this, BusinesOrderActivity.class, null, true);
                   break;
               case R.id.tv_sendCode://发送验证码
                   sendErCode();
                   break;
               case R.id.rl_country://选择银行
                   // getBankLists rebuilds bankLists each time the dialog opens, so the list the
                   // dialog shows is the same instance that itemClick indexes.
                   ServiceCenterDialog serviceCenterDialog = new ServiceCenterDialog(this,R.style.MyDialog,getBankLists());
                   serviceCenterDialog.setServiceItem(new ServiceInter() {
                       @Override
                       public void itemClick(int position) {
                           if(null != bankLists){
                               // position is used directly as a list index, so it has to come from
                               // the dialog built on this same list.
                               ServiceInfo info = bankLists.get(position);
                               tvBankName.setText(info.getName());
                               tvBankRate.setText(info.getTimeContent());
                           }
                       }
                   });
                   serviceCenterDialog.show();
                   break;
               case R.id.tv_allSubmit://全部提现
                   // Copies the shown total after trimming it; the amount is not parsed or
                   // range-checked here.
                   etSubmitMoney .setText(tvTotalMoney.getText().toString().trim());
                   break;
           }
    }

    /**
     * Builds three ServiceInfo entries, each with a display name and a fee line, stores them in
     * bankLists and returns that same list.
     */
    private List<ServiceInfo> getBankLists() {
        bankLists = new ArrayList<>();
        ServiceInfo info = new ServiceInfo();
        info.setName("中国邮政银行(0800小明)");
        info.setTimeContent("提现到中国邮政，手续费率0.1%");
        bankLists.add(info);
        info = new ServiceInfo();
        info.setName("中国银行(9889哈哈)");
        info.setTimeContent("提现到中国银行，手续费率0.1%");
        bankLists.add(info);
        info = new ServiceInfo();
        info.setName("中国工商银行(7878呵呵)");
        info.setTimeContent("提现到中国工商银行，手续费率0.1%");
        bankLists.add(info);
        return bankLists;
    }

    private void sendErCode() {
        handler.sendEmptyMessage(0);
    }
    private void restore() {
        tvSendCode.setClickable(true);
        tvSendCode.setBackgroundResource(R.drawable.green_bt_shape);
        tvSendCode.setText("发送验证码");
    }
    private void change() {
        // Turning off clickability while the label counts down keeps a second tap from starting
        // another message chain.
        tvSendCode.setClickable(false);
        tvSendCode.setBackgroundColor(getResources().getColor(R.color.text_gray));
        tvSendCode.setText("重新发送(" + sendtime + ")");
}

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Traced from sendtime 10: the ticks show 10, 9 and so on down to 1, decrementing
            // after each and re-posting after 1000 ms. The eleventh message sees 0, resets the
            // counter to 10, restores the button and removes any queued message 0.
            if (msg.what == 0) {
                if (sendtime != 0) {
                    change();
                    sendtime--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    sendtime = 10;
                    restore();
                    destroyHandler(0);
                }
            }
        }
    };
    /**
     *
     * @param type
     *            0:停止Msg 1:销毁
     */
    private void destroyHandler(int type) {
        // Type 0 only clears queued ticks; any other value also sets handler to null, and it stays
        // null for the rest of the activity's life.
        if (handler != null) {
            if (type == 0) {
                handler.removeMessages(0);
            } else {
                handler.removeMessages(0);
                handler = null;
            }
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            destroyHandler(1);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }




}
