/*
 * Hub screen that shows four order rows through WLMyOrderAdapter and routes taps to other screens.
 * initView wires every clickable view to this activity's onClick, which switches on the view id.
 * The enter icon opens ZQActivity with a "name" extra. The rows rl_myR, rl_recommend and rl_XY
 * each open WlListActivity with identical "title" and "typeName" extras. The title passed matches
 * the literal that WlListActivity tests before it enables its own enter icon.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.WLMyOrderAdapter;
import com.syrifen.app.bean.WlOrderInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 物联专区
 */
public class WLAreaActivity extends BaseActivity {
    private AutoHightListView listView;
    private WLMyOrderAdapter adapter;
    private List<WlOrderInfo> lists;
    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.wl_area);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("物联专区");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_myR).setOnClickListener(this);
        findViewById(R.id.rl_recommend).setOnClickListener(this);
        findViewById(R.id.rl_XY).setOnClickListener(this);
        findViewById(R.id.iv_enterZQ).setOnClickListener(this);
        listView =(AutoHightListView) findViewById(R.id.ll_listView);
        lists=new ArrayList<WlOrderInfo>();
        // A single WlOrderInfo instance is added four times, so the list holds four references to
        // the same object and a change to it shows in every row.
        WlOrderInfo info=new WlOrderInfo();
        info.setBuyName("哈哈");
        info.setPaying("未支付");
        info.setSuring("未确认");
        lists.add(info);
        lists.add(info);
        lists.add(info);
        lists.add(info);
        adapter=new WLMyOrderAdapter(lists,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle for each tap keeps extras from one tap out of the next; the back branch
        // leaves it unused.
        Bundle bundle=new Bundle();

           switch (v.getId()){
               case R.id.iv_enterZQ:
                   bundle.putString("name","物联专区");
                   IntentUtil.startActivity(this, ZQActivity.class, bundle, true);
                   break;
               // All three rows send exactly the same extras, so the opened list screen cannot
               // tell which row was tapped.
               case R.id.rl_myR:
                   bundle.putString("title","物联专区");
                   bundle.putString("typeName","明细");
                   IntentUtil.startActivity(this, WlListActivity.class, bundle, true);
                   break;
               case R.id.rl_recommend:
                   bundle.putString("title","物联专区");
                   bundle.putString("typeName","明细");
                   IntentUtil.startActivity(this, WlListActivity.class, bundle, true);
                   break;
               case R.id.rl_XY:
                   bundle.putString("title","物联专区");
                   bundle.putString("typeName","明细");
                   IntentUtil.startActivity(this, WlListActivity.class, bundle, true);
                   break;
               case R.id.iv_back:
                   finish();
                   overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                   break;
           }
    }
    /**
     * Returns false for every key; on back the activity is already finishing when it returns.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
}
