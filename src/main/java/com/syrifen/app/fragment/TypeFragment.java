/*
 * Shows a grid with a loading view that is swapped for the grid two seconds after the view is
 * created. The grid adapter starts with an empty list, so the grid shows no items. onCreateView
 * reads the "key" argument into position. onDestroyView removes the pending message, so the swap
 * cannot run after the view is gone.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.syrifen.app.adapter.HomeGridAdapter;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.bean.ShopInfo;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class TypeFragment extends Fragment{
	/**
	 * Set from the "key" argument and appended to the sample item names built in getTempData.
	 */
	private int position = 0;
	private GridView gridView;
	private LinearLayout llLoading;
	/**
	 * Ignores what the message holds; any message hides llLoading and shows the grid.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			llLoading.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.type, container, false);
		// getArguments must not be null, or this throws NullPointerException; a missing "key"
		// gives 0.
		position = this.getArguments().getInt("key");
		initView(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the pending what=0 message so that handleMessage does not run against views from a
		// destroyed layout.
		handler.removeMessages(0);
	}

	private void initView(View view) {
		llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
		// The adapter gets a new empty list; nothing in this class adds items to it.
		List<MallShop> shopLists = new ArrayList<>();
		gridView = (GridView) view.findViewById(R.id.gridView);
		HomeGridAdapter adapter = new HomeGridAdapter(shopLists, getActivity());
		gridView.setAdapter(adapter);
		gridView.setFocusable(false);
		// Uses what=0 so that removeMessages(0) in onDestroyView can cancel it; the 2000 ms delay
		// is how long the loading view stays.
		handler.sendEmptyMessageDelayed(0, 2000);
	}

	private List<ShopInfo> getTempData() {
		List<ShopInfo> list = new ArrayList<>();
		ShopInfo shopInfo = new ShopInfo();
		shopInfo.setShopName("爱心粥米" + position);
		shopInfo.setSurpricePrice("111");
		shopInfo.setMarketPrice("111");
		ShopInfo shopInfo2 = new ShopInfo();
		shopInfo2.setShopName("爱心粥米2" + position);
		shopInfo2.setSurpricePrice("222");
		shopInfo2.setMarketPrice("222");
		ShopInfo shopInfo3 = new ShopInfo();
		shopInfo3.setShopName("爱心粥米3" + position);
		shopInfo3.setSurpricePrice("333");
		shopInfo3.setMarketPrice("333");
		ShopInfo shopInfo4 = new ShopInfo();
		shopInfo4.setShopName("爱心粥米4" + position);
		shopInfo4.setSurpricePrice("444");
		shopInfo4.setMarketPrice("444");
		ShopInfo shopInfo5 = new ShopInfo();
		shopInfo5.setShopName("爱心粥米5" + position);
		shopInfo5.setSurpricePrice("555");
		shopInfo5.setMarketPrice("55");
		ShopInfo shopInfo6 = new ShopInfo();
		shopInfo6.setShopName("爱心粥米6" + position);
		shopInfo6.setSurpricePrice("666");
		shopInfo6.setMarketPrice("666");
		List<ShopInfo> list1 = new ArrayList<>();
		list1.add(shopInfo);
		list1.add(shopInfo2);
		list1.add(shopInfo3);
		list1.add(shopInfo4);
		list1.add(shopInfo5);
		list1.add(shopInfo6);
		return list1;
	}
}
