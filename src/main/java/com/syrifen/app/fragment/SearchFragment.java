/*
 * Search tab that inflates nav_search, keeps the loading container, and registers this fragment as
 * the click listener for the search text view. A handler field hides the loading container
 * whenever it receives a message. onClick's switch has no cases, so a tap on the search view has
 * no effect.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import shop.xianren.app.R;

public class SearchFragment extends Fragment implements View.OnClickListener {
    private LinearLayout llLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nav_search, container, false);
        initView(view);
        return view;
    }
    /**
     * Any message delivered here hides llLoading, so one must only arrive after initView has
     * assigned it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            llLoading.setVisibility(View.GONE);

        }
    };

    private void initView(View view) {
        llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        view.findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
