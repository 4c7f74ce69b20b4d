/*
 * Lists four rows through WLListAdapter, all backed by one WlListInfo, under a header built from
 * the "typeName" extra. initView reads the "title" extra. The enter icon opens ZQActivity only
 * when the title equals the one WLAreaActivity sends, and it passes the title as "name". Back,
 * from the icon or the hardware key, finishes the screen with the push-right animations.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.WLListAdapter;
import com.syrifen.app.bean.WlListInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 *
 * 物联 我的返现,累计推广
 */
public class WlListActivity extends BaseActivity {
    private AutoHightListView listView;
    private WLListAdapter adapter;
    private List<WlListInfo> lists;

    private TextView tvTypeName;
    private String typeName;
    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.wllist_area);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        // Final so the anonymous click listener can capture it for the outgoing bundle.
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Putting the literal first means a missing title leaves iv_enter without a listener
        // instead of throwing.
        if("物联专区".equals(title)){
            findViewById(R.id.iv_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",title);
                    IntentUtil.startActivity(WlListActivity.this,ZQActivity.class,bundle,true);
                }
            });
        }
        typeName = getIntent().getStringExtra("typeName");
        findViewById(R.id.iv_back).setOnClickListener(this);

        tvTypeName = (TextView) findViewById(R.id.tv_typeName);
        // An absent "typeName" extra becomes the text "null" here through string concatenation.
        tvTypeName.setText(typeName+"(显示最近20条记录)");
        listView =(AutoHightListView) findViewById(R.id.ll_listView);
        lists=new ArrayList<WlListInfo>();
        // The same instance is added four times, so every row shares one object.
        WlListInfo info=new WlListInfo();
        info.setMoney("100.00");
        info.setTime("2017-01-20");
        info.setType("haha");
        lists.add(info);
        lists.add(info);
        lists.add(info);
        lists.add(info);
        adapter=new WLListAdapter(lists,this);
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
     * Returns false for every key, including back after finishing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }
}
