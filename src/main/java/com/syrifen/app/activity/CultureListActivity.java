/*
 * Detail list for one culture-zone category. It reads the "typeName" extra set by
 * CultureAreaActivity, shows it with a fixed suffix, and lists three hardcoded BenefitInfo amounts
 * with timestamps through CultureListAdapter. The banner icon opens ZQActivity with the zone name,
 * and back closes with the right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.CultureListAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 文化专区列表
 */
public class CultureListActivity extends BaseActivity {
    private AutoHightListView listView;
    private CultureListAdapter adapter;
    private List<BenefitInfo> lists;
    private String typeName;
    private TextView tvTypeName;

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.culture_list_area);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("文化专区");
        findViewById(R.id.iv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "文化专区");
                IntentUtil.startActivity(CultureListActivity.this, ZQActivity.class, bundle, true);
            }
        });

        // getStringExtra returns null when the extra is absent, and string concatenation then
        // renders the heading as "null(显示最近20条记录)".
        typeName = getIntent().getStringExtra("typeName");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvTypeName = (TextView) findViewById(R.id.tv_typeName);
        tvTypeName.setText(typeName + "(显示最近20条记录)");

        listView = (AutoHightListView) findViewById(R.id.ll_listView);
        lists = new ArrayList();
        // These records set only money and time, unlike the hub screen's entries, which also carry
        // a status name.
        BenefitInfo info = new BenefitInfo();
        info.setMoney("23");
        info.setTime("2016-09-11 22:19:11");
        lists.add(info);
        BenefitInfo info2 = new BenefitInfo();
        info2.setMoney("22");
        info2.setTime("2016-10-21 22:19:11");
        lists.add(info2);
        BenefitInfo info3 = new BenefitInfo();
        info3.setMoney("11");
        info3.setTime("2016-12-23 22:19:11");
        lists.add(info3);
        adapter = new CultureListAdapter(lists, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener; the banner has its own anonymous
        // listener above.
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
        // Returns false for every key, so even the back key is not reported as consumed after
        // finish() runs.
        return false;
    }
}
