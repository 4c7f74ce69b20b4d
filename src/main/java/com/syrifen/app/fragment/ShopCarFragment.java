/*
 * Shows the shopping cart stored in the local database through FinalDB, with a select-all toggle,
 * a running total and a checkout button. initView reads the cart into lists, binds it to
 * CarListAdapter, and then sets the total, the empty or filled layout and the select-all state in
 * that order. Each time the fragment is shown again, onHiddenChanged re-reads the database. The
 * host activity must implement IndexListener, and the go-shopping button uses it to switch tabs.
 */
package com.syrifen.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrifen.app.activity.CloseAcountActivity;
import com.syrifen.app.adapter.CarListAdapter;
import com.syrifen.app.bean.DbMallShop;
import com.syrifen.app.db.FinalDB;
import com.syrifen.app.inter.IndexListener;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.AutoHightListView;

import java.util.List;

import shop.xianren.app.R;

public class ShopCarFragment extends Fragment implements View.OnClickListener{
	private TextView tvTitle,tvQX,tvTotal;
	private ImageView ivChecked;
	private LinearLayout llEmpty,llContent;
	private RelativeLayout rlBottom;
	private AutoHightListView lvShopList;
	private CarListAdapter carListAdapter;
	private List<DbMallShop>lists;
	private IndexListener indexListener;
	/**
	 * Holds the last string returned by FinalDB.countTotalByCar; setTotalView refreshes it, and
	 * checkout passes it as "totalMoney".
	 */
	private String total;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement
		// IndexListener, so only such activities can host this fragment.
		indexListener= (IndexListener) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.shopcar, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		tvTitle=(TextView) view.findViewById(R.id.tv_title);
		view.findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.ll_checked).setOnClickListener(this);
		tvQX=(TextView) view.findViewById(R.id.tv_QX);
		ivChecked=(ImageView) view.findViewById(R.id.iv_checked);
		view.findViewById(R.id.tv_complete).setOnClickListener(this);
		tvTotal=(TextView) view.findViewById(R.id.tv_totalMoney);
		llEmpty=(LinearLayout) view.findViewById(R.id.ll_empty);
		llContent=(LinearLayout) view.findViewById(R.id.ll_content);
		rlBottom=(RelativeLayout) view.findViewById(R.id.rl_bottom);
		view.findViewById(R.id.tv_goShop).setOnClickListener(this);
		lvShopList=(AutoHightListView) view.findViewById(R.id.lv_shopList);
		// lists must be filled before changeChecked and the select-all click handler run, because
		// both loop over it.
		lists=getShopCar();
		carListAdapter=new CarListAdapter(lists, getActivity());
		lvShopList.setAdapter(carListAdapter);
		setTotalView();
		checkCarEmpty();
		changeChecked();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_goShop:
			// Asks the host to switch to position 0 when the cart is empty and the user taps
			// go-shopping.
			indexListener.change(0);
			break;
		case R.id.ll_checked:
				// allCheck stays true for an empty list, so tapping select-all on an empty cart
				// takes the uncheck branch.
				boolean allCheck=true;
				for (DbMallShop info : lists) {
					if(!info.isChecked()){
						allCheck=false;
					}
				}
				// Toggles every item at once. With 3 items of which 2 are checked, allCheck is
				// false, so all 3 become checked; tapping again unchecks all 3.
				if(allCheck){
					for (DbMallShop info : lists) {
						info.setChecked(false);
					}
				
					// Writes the flag to the database too, so that getShopCar returns the new
					// state the next time it is reloaded.
					FinalDB.changeAllChecked(getActivity(), false);
					carListAdapter.updateList(lists);
					changeChecked();
				}else{
					for (DbMallShop info : lists) {
						info.setChecked(true);
					}
					FinalDB.changeAllChecked(getActivity(), true);
					carListAdapter.updateList(lists);
					changeChecked();
				}
			break;
		case R.id.tv_complete:
			Bundle bundle=new Bundle();
			// Sends the total from the latest setTotalView call, which runs on every selection
			// change.
			bundle.putString("totalMoney", total);
			IntentUtil.startActivity(getActivity(), CloseAcountActivity.class, bundle, true);
			break;
		default:
			break;
		}
	}
	
	private List<DbMallShop> getShopCar(){
		return FinalDB.getShopByCar(getActivity());
	}
	
	private void setTotalView(){
		String total=FinalDB.countTotalByCar(getActivity());
		this.total=total;
		tvTotal.setText("全部：¥ "+total);
	}
	
	/**
	 * Reloads the cart and total from the database but leaves the select-all label and empty
	 * layout unchanged; changeChecked and checkCarEmpty handle those.
	 */
	public void change(){
		lists=getShopCar();
		carListAdapter.updateList(lists);
		setTotalView();
	}
	
	public void changeChecked(){
		int checkedCount=0;
		for (DbMallShop info : lists) {
			if(info.isChecked()){
				checkedCount ++;
			}
		}
		tvQX.setText("全选("+checkedCount+")");
		// The icon is on only when every item is checked and there is at least one. For 0 items it
		// stays off, and for 3 of 4 checked it is off.
		if(lists.size()==checkedCount&&checkedCount!=0){
			ivChecked.setImageResource(R.mipmap.check_on);
		}else{
			ivChecked.setImageResource(R.mipmap.check_off);
		}
		setTotalView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Runs only when the fragment becomes visible, re-reading the database so that changes
		// made while it was hidden are shown.
		if(!hidden){
			checkCarEmpty();
			changeChecked();
		}
	}
	
	private void checkCarEmpty(){
		// Counts by querying the database directly rather than using lists; the non-empty branch
		// then reloads lists through change.
		int size=FinalDB.getShopByCar(getActivity()).size();
		if(size==0){
			llEmpty.setVisibility(View.VISIBLE);
			llContent.setVisibility(View.GONE);
			rlBottom.setVisibility(View.GONE);
			tvTitle.setText("去购物");
		}else{
			change();
			setTotalView();
			llEmpty.setVisibility(View.GONE);
			llContent.setVisibility(View.VISIBLE);
			rlBottom.setVisibility(View.VISIBLE);
			tvTitle.setText("购物车");
		}
		
	}
	
	@SuppressWarnings("unused")
	private void clearCar(){
		FinalDB.clearCar(getActivity());
		change();
		setTotalView();
	}
}
