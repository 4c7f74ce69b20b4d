/*
 * Hub screen that lists three BenefitInfo rows, each with an amount, a time and a completion
 * label, through BenefitAdapter, and routes taps by view id. The enter icon opens ZQActivity with
 * a "name" extra. The rows rl_myR, rl_recommend and rl_XY all open ZQListActivity with the same
 * "title" but a different "typeName". Back, from the icon or the hardware key, finishes the screen
 * with the push-right animation pair.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.BenefitAdapter;
import com.syrifen.app.bean.BenefitInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 优品专区
 */
public class YpAreaActivity extends BaseActivity {
    private AutoHightListView listView;
    private BenefitAdapter adapter;
    private List<BenefitInfo> lists;

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.yp_area);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("优品专区");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_myR).setOnClickListener(this);
        findViewById(R.id.rl_recommend).setOnClickListener(this);
        findViewById(R.id.rl_XY).setOnClickListener(this);
        findViewById(R.id.iv_enterZQ).setOnClickListener(this);
        listView =(AutoHightListView) findViewById(R.id.ll_listView);
        lists=new ArrayList<BenefitInfo>();

        // Three separate objects are built so each row keeps its own amount, time and label;
        // insertion order is the display order.
        BenefitInfo info=new BenefitInfo();
        info.setMoney("2300.00");
        info.setTime("2016-09-11");
        info.setCompleteName("已完成");
        lists.add(info);
        BenefitInfo info1=new BenefitInfo();
        info1.setMoney("1500.00");
        info1.setTime("2016-10-21");
        info1.setCompleteName("已完成");
        lists.add(info1);
        BenefitInfo info2=new BenefitInfo();
        info2.setMoney("300.00");
        info2.setTime("2016-12-23");
        info2.setCompleteName("已完成");
        lists.add(info2);

        adapter=new BenefitAdapter(lists,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // One Bundle per tap; only the navigation branches fill it.
        Bundle bundle=new Bundle();
           switch (v.getId()){
               case R.id.iv_enterZQ:
                   bundle.putString("name","优品专区");
                   IntentUtil.startActivity(this, ZQActivity.class, bundle, true);
                   break;
               // The title is the same for all three rows, so typeName is the only extra that
               // tells ZQListActivity which row was tapped.
               case R.id.rl_myR:
                   bundle.putString("title","优品专区");
                   bundle.putString("typeName","返现明细");
                   IntentUtil.startActivity(this, ZQListActivity.class, bundle, true);
                   break;
               case R.id.rl_recommend:
                   bundle.putString("title","优品专区");
                   bundle.putString("typeName","推广明细");
                   IntentUtil.startActivity(this, ZQListActivity.class, bundle, true);
                   break;
               case R.id.rl_XY:
                   bundle.putString("title","优品专区");
                   bundle.putString("typeName","绩效明细");
                   IntentUtil.startActivity(this, ZQListActivity.class, bundle, true);
                   break;
               case R.id.iv_back:
                   finish();
                   overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                   break;
           }
    }
    /**
     * Returns false for every key; on back, finish and the transition have already run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
}
