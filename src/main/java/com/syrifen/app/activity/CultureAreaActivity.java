/*
 * Culture-zone hub showing a banner image, three detail rows and a short list of completed
 * earnings records. initView fills the list with three hardcoded BenefitInfo entries (amount,
 * date, status) and binds them through BenefitAdapter to an AutoHightListView. The banner opens
 * ZQActivity with the zone name under "name". Each of the three rows opens CultureListActivity and
 * passes its heading under "typeName", which that screen shows as its title. Back closes with the
 * right-slide animation.
 */
package com.syrifen.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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

public class CultureAreaActivity extends BaseActivity {
    private ImageView ivEnterZQ;
    private AutoHightListView listView;
    private BenefitAdapter adapter;
    private List<BenefitInfo> lists;

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.culture_area);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivEnterZQ = (ImageView) findViewById(R.id.iv_enterZQ);
        tvTitle.setText("文化专区");
        ivEnterZQ.setImageResource(R.mipmap.culture);
        ivEnterZQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // ZQActivity reads the zone name under the key "name"; CultureListActivity's
                // banner passes the same value.
                bundle.putString("name", "文化专区");
                IntentUtil.startActivity(CultureAreaActivity.this, ZQActivity.class, bundle, true);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_myR).setOnClickListener(this);
        findViewById(R.id.rl_recommend).setOnClickListener(this);
        findViewById(R.id.rl_XY).setOnClickListener(this);

        listView = (AutoHightListView) findViewById(R.id.ll_listView);
        lists = new ArrayList();
        // The three records go into the list in date order, oldest first: 2016-09-11, 2016-10-21,
        // 2016-12-23, each marked "已完成".
        BenefitInfo info = new BenefitInfo();
        info.setMoney("2300.00");
        info.setTime("2016-09-11");
        info.setCompleteName("已完成");
        lists.add(info);
        BenefitInfo info2 = new BenefitInfo();
        info2.setMoney("1500.00");
        info2.setTime("2016-10-21");
        info2.setCompleteName("已完成");
        lists.add(info2);
        BenefitInfo info3 = new BenefitInfo();
        info3.setMoney("300.00");
        info3.setTime("2016-12-23");
        info3.setCompleteName("已完成");
        lists.add(info3);
        // The adapter is given the lists object itself, together with this activity.
        adapter = new BenefitAdapter(lists, this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View view) {
        // One Bundle is made per click; only the three row cases fill it, and the back case leaves
        // it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_myR:
                // The "typeName" value becomes the heading on CultureListActivity; for example
                // "返现明细" is shown there as "返现明细(显示最近20条记录)".
                bundle.putString("typeName", "返现明细");
                IntentUtil.startActivity(this, CultureListActivity.class, bundle, true);
                break;
            case R.id.rl_recommend:
                bundle.putString("typeName", "推广明细");
                IntentUtil.startActivity(this, CultureListActivity.class, bundle, true);
                break;
            case R.id.rl_XY:
                bundle.putString("typeName", "绩效明细");
                IntentUtil.startActivity(this, CultureListActivity.class, bundle, true);
                break;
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
        return false;
    }
}
