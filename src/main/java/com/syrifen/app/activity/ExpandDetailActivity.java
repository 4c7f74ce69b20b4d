/*
 * Pull-to-refresh list of consumer partners, filled in initView with three hardcoded
 * ExpandDetailInfo rows shown through ExpandDetailAdapter. Each row has a name, tier, amount,
 * points, invitees, number, time and zone. The activity is its own refresh listener: 100 ms after
 * setup, a message on the field handler calls initRefresh on the layout. Each onRefresh then
 * reports SUCCEED after 2000 ms without changing the data.
 */
package com.syrifen.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrifen.app.activity.base.BaseActivity;
import com.syrifen.app.adapter.ExpandDetailAdapter;
import com.syrifen.app.bean.ExpandDetailInfo;
import com.syrifen.app.util.Commonutil;
import com.syrifen.app.view.qqrefresh.PullToRefreshLayout;
import com.syrifen.app.view.qqrefresh.PullableListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class ExpandDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private ExpandDetailAdapter adapter;
    private List<ExpandDetailInfo> lists;
    /**
     * Created while the activity is constructed on the main thread, so it binds to the main looper
     * and handleMessage can touch the layout; any message it gets, whatever its what value, calls
     * initRefresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshLayout.initRefresh();
        }
    };

    @Override
    protected void initView() {
        Commonutil.setStatusBackground(this);
        setContentView(R.layout.expand_detail);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的消费商:合伙人");
        findViewById(R.id.iv_back).setOnClickListener(this);

        // refreshLayout is assigned before the delayed message is posted at the end of initView,
        // so the handler finds a non-null view when it fires.
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        listView = (PullableListView) findViewById(R.id.content_view);
        lists = new ArrayList<ExpandDetailInfo>();
        ExpandDetailInfo info = new ExpandDetailInfo();
        info.setName("浮生未醉");
        info.setExpandName("普通消费商");
        info.setMoney("888.00");
        info.setIntegral(78);
        info.setInvitePerson(55);
        // The numbers 1, 2 and 3 follow the order in which the rows are added to the list, and the
        // amounts fall in that order too: 888.00, 566.00, 348.00.
        info.setNumber(1);
        info.setTime("2016-02-20 12:23:11");
        info.setZqName("优品专员");
        info.setZq("优品专区");
        ExpandDetailInfo info1 = new ExpandDetailInfo();
        info1.setName("Dream启航");
        info1.setExpandName("高级消费商");
        info1.setMoney("566.00");
        info1.setIntegral(18);
        info1.setInvitePerson(25);
        info1.setNumber(2);
        info1.setTime("2016-02-20 12:23:11");
        info1.setZqName("优品专员");
        info1.setZq("优品专区");
        ExpandDetailInfo info2 = new ExpandDetailInfo();
        info2.setName("扯淡的青春");
        info2.setExpandName("中级消费商");
        info2.setMoney("348.00");
        info2.setIntegral(31);
        info2.setInvitePerson(29);
        info2.setNumber(3);
        info2.setTime("2016-02-20 12:23:11");
        info2.setZqName("优品专员");
        info2.setZq("优品专区");
        // All three rows are built first and added together, so the list order is info, info1,
        // info2 no matter the order of the setters.
        lists.add(info);
        lists.add(info1);
        lists.add(info2);
        adapter = new ExpandDetailAdapter(lists, this);
        listView.setAdapter(adapter);
        // 延迟触发首次刷新
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View view) {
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
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A fresh main-thread Handler is made on each pull; after its 2000 ms delay it
                // ends the refresh with SUCCEED, so the indicator shows for about two seconds and
                // the three rows stay unchanged.
                refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
