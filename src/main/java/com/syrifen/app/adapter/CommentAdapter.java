/*
 * Shows a list of CommentInfo records as comment_item rows, reusing each row through a ViewHolder
 * kept in the view's tag. The caller passes the list and context at construction and can swap the
 * list later with updateList, which asks the list view to redraw. getCount treats a null list as
 * empty, while getItem and getView index into the list directly, so they depend on being called
 * only with positions below getCount.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.CommentInfo;
import com.syrifen.app.view.myratingstart.RatingBar;

import java.util.List;

import shop.xianren.app.R;

public class CommentAdapter extends BaseAdapter {

    private List<CommentInfo> lists;
    private Context context;

    public CommentAdapter(List<CommentInfo> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void updateList(List<CommentInfo> lists)
    {
        this.lists=lists;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.comment_item, null);
            holder.tvShowComment = (TextView) view.findViewById(R.id.tv_showCom);
            holder.tvPublishTime = (TextView) view.findViewById(R.id.tv_publishTime);
            holder.tvPublishName = (TextView) view.findViewById(R.id.tv_publishName);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
            holder.tvRule = (TextView) view.findViewById(R.id.tv_rule);
            // Keeping the holder as the tag lets a recycled view, passed back in as view, skip the
            // five findViewById lookups on later binds.
            view.setTag(holder);


        } else holder = (ViewHolder) view.getTag();

        CommentInfo commentInfo = lists.get(i);

        holder.tvShowComment.setText(commentInfo.getCommentContent());
        holder.tvPublishTime.setText(commentInfo.getPublishTime());
        holder.tvPublishName.setText(commentInfo.getPublishName());
        // The two values are joined with one space, so a rule "A" and a color "B" show as "A B"; a
        // null in either one is printed as the text null by string concatenation.
        holder.tvRule.setText(commentInfo.getRule() + " " + commentInfo.getColor());
        // Every row gets the same star value of 2.0, whatever the CommentInfo holds.
        holder.ratingBar.setStar(2.0f);

        return view;
    }

    class ViewHolder {
        TextView tvShowComment;
        TextView tvPublishTime;
        TextView tvPublishName;
        RatingBar ratingBar;
        TextView tvRule;

    }


}
