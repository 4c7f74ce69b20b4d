/*
 * Category screen: a ListView of hard-coded categories on one side and, in the fl_container area,
 * a TypeFragment showing the selected category. initView builds the list with the first entry
 * checked and shows category 0; tapping an entry moves the single checked flag to it and replaces
 * the content fragment with a new one for that position. The search icon in the title bar opens
 * ZQActivity, passing the currently checked category. The lists field is shared by the adapter,
 * the click handler and getChecked, and its order defines the position numbers.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrifen.app.activity.ZQActivity;
import com.syrifen.app.adapter.ClassAdapter;
import com.syrifen.app.bean.ClassInfo;
import com.syrifen.app.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

/**
 * 表说明:分类详情
 */
public class ClassFragment extends Fragment implements AdapterView.OnItemClickListener,View.OnClickListener{
    private ListView lvClass;
    private ClassAdapter classAdapter;
    /**
     * Backs classAdapter; its order fixes the position passed to changeFragment as key.
     */
    private List<ClassInfo> lists;
    private FragmentManager fragmentManager;
    private String searchClassName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classify, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView ivLoad = (ImageView) view.findViewById(R.id.iv_load);
        ivLoad.setImageResource(R.mipmap.help_search);
        ivLoad.setOnClickListener(this);
        ivLoad.setVisibility(View.VISIBLE);
        fragmentManager = getActivity().getSupportFragmentManager();
        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        view.findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        ((TextView)view.findViewById(R.id.tv_title)).setText("分类");
        lvClass = (ListView) view.findViewById(R.id.lv_class);
        // Eleven categories, positions 0 to 10, with only the first checked so the highlight
        // matches the changeFragment(0) call at the end.
        lists = new ArrayList<ClassInfo>();
        ClassInfo info = new ClassInfo();
        info.setClassName("积分兑换");
        info.setChecked(true);
        lists.add(info);
        ClassInfo info1 = new ClassInfo();
        info1.setClassName("联联房产");
        info1.setChecked(false);
        lists.add(info1);
        ClassInfo info2 = new ClassInfo();
        info2.setClassName("酒类");
        info2.setChecked(false);
        lists.add(info2);
        ClassInfo info3 = new ClassInfo();
        info3.setClassName("消费卡");
        info3.setChecked(false);
        lists.add(info3);
        ClassInfo info4 = new ClassInfo();
        info4.setClassName("深圳联合创投专场");
        info4.setChecked(false);
        lists.add(info4);
        ClassInfo info5 = new ClassInfo();
        info5.setClassName("营养保健");
        info5.setChecked(false);
        lists.add(info5);
        ClassInfo info6 = new ClassInfo();
        info6.setClassName("洗护化妆");
        info6.setChecked(false);
        lists.add(info6);
        ClassInfo info7 = new ClassInfo();
        info7.setClassName("茗茶");
        info7.setChecked(false);
        lists.add(info7);
        ClassInfo info8 = new ClassInfo();
        info8.setClassName("优品专区");
        info8.setChecked(false);
        lists.add(info8);
        ClassInfo info9 = new ClassInfo();
        info9.setClassName("健康专区");
        info9.setChecked(false);
        lists.add(info9);
        ClassInfo info10 = new ClassInfo();
        info10.setClassName("综合专区");
        info10.setChecked(false);
        lists.add(info10);
        classAdapter = new ClassAdapter(lists,getActivity());
        lvClass.setAdapter(classAdapter);
        lvClass.setOnItemClickListener(this);
        // Shows the first category's content as soon as the view is built.
        changeFragment(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marking runs before the swap so the list highlight and the shown TypeFragment both
        // follow the tapped position.
        checkedList(position);
        changeFragment(position);
    }

    private void getData() {
    }

    private void changeFragment(int key) {
        // A new TypeFragment is made on every call; replace removes whatever is in fl_container,
        // so one category's content is shown at a time.
        TypeFragment fragment = new TypeFragment();
        Bundle bundle = new Bundle();
        // The list position travels as the "key" argument of the new fragment.
        bundle.putInt("key", key);
        fragment.setArguments(bundle);//fragment传值
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();//获取Fragment管理器
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();//开始一个事务
        transaction.replace(R.id.fl_container, fragment);//替换Fragment
        transaction.commit();//提交事务
    }

    private void checkedList(int key) {
        if (lists != null) {
            if (lists.size() > 0) {
                // Clearing every flag first leaves exactly one checked entry afterwards.
                for (ClassInfo info:lists) {
                    info.setChecked(false);
                }
                // key must be a valid list index, or get throws IndexOutOfBoundsException.
                lists.get(key).setChecked(true);
                classAdapter.notifyDataSetChanged();
            }
        }
    }

    private ClassInfo getChecked() {
        // Returns the first checked entry, or null for an empty list or none checked; checkedList
        // keeps exactly one checked.
        if (lists != null && lists.size() > 0) {
            for (ClassInfo info : lists) {
                if (info.isChecked()) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_load:
                Bundle bundle = new Bundle();
                // putSerializable needs ClassInfo to be Serializable; a null result is stored as
                // null under "info".
                bundle.putSerializable("info",getChecked());
                IntentUtil.startActivity(getActivity(),ZQActivity.class,bundle,true);
                break;
        }
    }
}
