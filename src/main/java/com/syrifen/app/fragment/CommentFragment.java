/*
 * Comment tab: fills an AutoHightListView with a fixed list of CommentInfo entries through
 * CommentAdapter when the view is created. Nothing is loaded from storage or the network, and the
 * list does not change after initView.
 */
package com.syrifen.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrifen.app.adapter.CommentAdapter;
import com.syrifen.app.bean.CommentInfo;
import com.syrifen.app.view.AutoHightListView;

import java.util.ArrayList;
import java.util.List;

import shop.xianren.app.R;

public class CommentFragment extends Fragment{
    private CommentAdapter adapter;
    private List<CommentInfo> commentLists;
    private AutoHightListView lvCommentList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        lvCommentList = (AutoHightListView) view.findViewById(R.id.lv_commentList);
        // Two hard-coded reviews, each with content, publish time, author name, rule, colour and a
        // star count (3 and 2).
        commentLists = new ArrayList<CommentInfo>();
        CommentInfo info = new CommentInfo();
        info.setCommentContent("鞋子实物和图片一样，质量很好，做工也很细致，鞋底很软，很适合宝宝学走路穿！但是美中不足就是有一点点的味道，应该晾一下就好了，好评！");
        info.setPublishTime("2016-1-1");
        info.setPublishName("王二麻子");
        info.setRule("单个沙发");
        info.setColor("原木色");
        info.setStar(3);
        commentLists.add(info);
        CommentInfo info1 = new CommentInfo();
        info1.setCommentContent("不知道起球不。质量一般吧。");
        info1.setPublishTime("2016-10-10");
        info1.setPublishName("王大爷");
        info1.setRule("茶几+沙发+沙发垫");
        info1.setColor("高贵典雅酒红色");
        info1.setStar(2);
        commentLists.add(info1);

        // The adapter gets the list and the host activity, and the view shows both entries in the
        // order they were added.
        adapter = new CommentAdapter(commentLists,getActivity());
        lvCommentList.setAdapter(adapter);
    }
}
