/*
 * Shows a titled list screen with three BenefitInfo rows, built in code and rendered through
 * WcListAdapter in an AutoHightListView. initView reads the "title" and "typeName" intent extras.
 * The enter icon gets a click handler only when the title matches the literal checked below, and
 * it then opens ZQActivity with the title as "name". Back, from the back icon or the hardware key,
 * finishes the screen with the push-right animation pair.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.WcListAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 文产专区列表
 */
public class WCListActivity extends BaseActivity {

    private TextView tvTypeName;
    private String typeName;
    private AutoHightListView listView;
    private WcListAdapter adapter;
    private List<BenefitInfo> lists;
    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.wclist_area);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        // Declared final so the anonymous click listener below can capture it for the ZQActivity
        // bundle.
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The literal comes first in equals, so a missing "title" extra (null) skips the listener
        // instead of throwing, and iv_enter is left without a click handler.
        if("文产专区".equals(title)){
            findViewById(R.id.iv_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",title);
                    IntentUtil.startActivity(WCListActivity.this,ZQActivity.class,bundle,true);
                }
            });
        }
        typeName = getIntent().getStringExtra("typeName");
        findViewById(R.id.iv_back).setOnClickListener(this);

        tvTypeName = (TextView) findViewById(R.id.tv_typeName);
        // An absent "typeName" extra turns into the text "null" through string concatenation
        // before the suffix is added.
        tvTypeName.setText(typeName+"(显示最近20条记录)");
        listView =(AutoHightListView) findViewById(R.id.ll_listView);
        lists=new ArrayList<BenefitInfo>();

        // Three separate objects are built so each row keeps its own amount and time, and the
        // adapter receives them in insertion order.
        BenefitInfo info=new BenefitInfo();
        info.setMoney("23");
        info.setTime("2016-09-11 22:19:11");
        lists.add(info);
        BenefitInfo info1=new BenefitInfo();
        info1.setMoney("22");
        info1.setTime("2016-10-21 22:19:11");
        lists.add(info1);
        BenefitInfo info2=new BenefitInfo();
        info2.setMoney("11");
        info2.setTime("2016-12-23 22:19:11");
        lists.add(info2);

        adapter=new WcListAdapter(lists,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.iv_back:
                   finish();
                   overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                   break;
           }
    }
    /**
     * Returns false for every key, so the event is reported as unhandled; for back, finish and the
     * transition have already run by then.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
}
