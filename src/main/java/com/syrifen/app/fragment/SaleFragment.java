/*
 * Open-store tab that inflates the sale layout and sets up its title bar: the back button is
 * hidden, the title is set, and the right-hand text view is shown as an action label. Three edit
 * fields are looked up and kept in fields, and no listener is registered on any view.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import shop.xianren.app.R;

public class SaleFragment extends Fragment {
    private EditText etStoreName,etPhone,etName;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        View ivBack = view.findViewById(R.id.iv_back);
        ivBack.setVisibility(View.INVISIBLE);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("我要开店");
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        // The single-argument setTextSize uses scaled pixels (sp).
        tvRight.setTextSize(16);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("立即开通");
        etStoreName = (EditText) view.findViewById(R.id.et_storeName);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etName = (EditText) view.findViewById(R.id.et_name);
    }
}
