/*
 * Fragment that reuses the account layout, titles it for exchange, and fills its content text with
 * the login value stored under Constants.USERNAME.
 */
package com.jalnoria.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoria.app.utils.Constants;
import com.syrifen.app.util.SharedUtil;

import shop.xianren.app.R;

/**
 * 兑换(登录后才能进入)
 */
public class ConvertFragment extends Fragment {

	/**
	 * Assigned in onCreateView, so inClick may only be called once the view exists.
	 */
	private TextView tvContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.account, container, false);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText("兑换");
		tvContent = (TextView) view.findViewById(R.id.tv_content);
		inClick();
		return view;
	}

	/**
	 * 再次选中这个tab时刷新
	 */
	public void inClick() {
		// Reads the preference on every call, so a login made after the view was built shows up
		// when this runs again.
		tvContent.setText(SharedUtil.getString(getActivity(), Constants.USERNAME));
	}
}
