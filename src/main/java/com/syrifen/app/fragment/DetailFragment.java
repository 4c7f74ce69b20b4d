/*
 * Shows the current shop's image in a list. It reads the MallShop from the hosting
 * ShopDetailActivity and passes its shopimageurl, three times, to DetailImageAdapter.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrifen.app.activity.ShopDetailActivity;
import com.syrifen.app.adapter.DetailImageAdapter;
import com.syrifen.app.bean.MallShop;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class DetailFragment extends Fragment {
    private AutoHightListView listView;
    private DetailImageAdapter adapter;
    private List<String> imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listView = (AutoHightListView) view.findViewById(R.id.lv_DetailImage);

        imageUrl = new ArrayList<>();

        // The cast requires the host to be ShopDetailActivity. It is safe to call here because
        // onCreateView runs while the fragment is attached, so getActivity returns the host.
        ShopDetailActivity activity = (ShopDetailActivity) getActivity();
        MallShop info = activity.getInfo();
        // The same URL is added three times, so the list shows three copies of one image.
        imageUrl.add(info.shopimageurl);
        imageUrl.add(info.shopimageurl);
        imageUrl.add(info.shopimageurl);
        adapter = new DetailImageAdapter(imageUrl, getActivity());
        listView.setAdapter(adapter);
    }
}
