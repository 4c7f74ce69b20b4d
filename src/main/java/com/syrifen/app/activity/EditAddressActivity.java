/*
 * Address form used both for adding and for editing an address. The title comes from the "name"
 * extra, and when an AddressInfo arrives under "info" its country, province, city, recipient,
 * phone and detail text prefill the fields. Clicks are routed to click(View) rather than onClick,
 * and only the back arrow has a case there.
 */
package com.syrifen.app.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.bean.AddressInfo;
import com.syrifen.app.util.Commonutil;

import shop.xianren.app.R;

public class EditAddressActivity extends BaseActivity {
    private TextView tvCountry;
    private TextView tvPrivince;
    private TextView tvCity;
    private EditText etUserName;
    private EditText etPhone;
    private EditText etAddresDetail;

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.edit_address);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // getExtras() returns null when the intent carries no extras, so every caller must send a
        // bundle containing "name" or this call fails.
        String name = getIntent().getExtras().getString("name");
        tvTitle.setText(name);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvCountry = (TextView) findViewById(R.id.tv_country);
        tvPrivince = (TextView) findViewById(R.id.tv_privince);
        tvCity = (TextView) findViewById(R.id.tv_city);
        etUserName = (EditText) findViewById(R.id.et_userName);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddresDetail = (EditText) findViewById(R.id.et_addresDetail);
        // Editing hands over the tapped address under "info"; adding a new one passes none.
        AddressInfo info = (AddressInfo) getIntent().getSerializableExtra("info");
        // With no "info" extra, every field keeps its layout default, which gives an empty form
        // for a new address.
        if (info != null) {
            tvCountry.setText(info.getCountry());
            tvPrivince.setText(info.getPrivince());
            tvCity.setText(info.getCity());
            etUserName.setText(info.getName());
            etPhone.setText(info.getPhone());
            etAddresDetail.setText(info.getAddressName());
        }
        // tv_addNewAddress is registered with the same listener as the back arrow, but click has
        // no case for its id.
        findViewById(R.id.tv_addNewAddress).setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        // Returns false for all keys; non-back keys leave the screen open.
        return false;
    }
}
