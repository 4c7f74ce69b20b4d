/*
 * Shows every position from GetDataUtil in one list. The adapter is bound once to this fragment's
 * own list object. onResume refills that same object and notifies the adapter, so the data is
 * rebuilt each time the fragment returns to the foreground.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoria.app.adapter.ZhiWeiAdapter;
import com.jalnoria.app.bean.ZhiWeiInfo;
import com.jalnoria.app.utils.GetDataUtil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 兼职列表
 */
public class HomeListFragment extends Fragment {

	/**
	 * The adapter holds this reference, so the list must be cleared and refilled in place rather
	 * than replaced.
	 */
	private List<ZhiWeiInfo> lists = new ArrayList<ZhiWeiInfo>();
	private ZhiWeiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.homelist, container, false);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("兼职列表");
		ListView listView = (ListView) view.findViewById(R.id.lv_listView);
		adapter = new ZhiWeiAdapter(getActivity(), lists);
		listView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing first keeps positions from piling up across repeated resumes; onCreateView runs
		// before onResume, so adapter is already set here.
		lists.clear();
		lists.addAll(new GetDataUtil().getAllList());
		adapter.notifyDataSetChanged();
	}
}
