/*
 * Shows ExpandDetailInfo records as expand_detail_item rows in a list view, filling nine text
 * fields per row from one record. Rows are recycled through a ViewHolder kept in the view's tag,
 * so the lookups run only when a row is first inflated. updateList replaces the whole list and
 * calls notifyDataSetChanged, after which the list view asks getCount and getView again; a null
 * list counts as zero rows, but getItem and getView index into the list without a check.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.ExpandDetailInfo;

import java.util.List;

import shop.xianren.app.R;

public class ExpandDetailAdapter extends BaseAdapter {

    /**
     * 1.拓展人赚过的钱
     * 2.邀请了几名好友
     * 3.排名是第几名(第几位邀请好友)
     * 4.拓展人通过哪个平台,拓展会员类的哪项拓展
     * 5.拓展人,拓展人ID
     * 6.拓展时间
     */

    private List<ExpandDetailInfo> lists;

    private Context context;

    public ExpandDetailAdapter(List<ExpandDetailInfo> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void updateList(List<ExpandDetailInfo> lists)
    {
        this.lists=lists;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view never asks getView for a position and never
        // touches the list.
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
            view = View.inflate(context, R.layout.expand_detail_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvZJ = (TextView) view.findViewById(R.id.tv_ZJ);
            holder.tvJF = (TextView) view.findViewById(R.id.tv_JF);
            holder.tvYQ = (TextView) view.findViewById(R.id.tv_YQ);
            holder.tvExpandName = (TextView) view.findViewById(R.id.tv_expandName);
            holder.tvZQ = (TextView) view.findViewById(R.id.tv_ZQ);
            holder.tvZQName = (TextView) view.findViewById(R.id.tv_ZQName);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            holder.tvSort = (TextView) view.findViewById(R.id.tv_sort);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        ExpandDetailInfo expandDetailInfo = lists.get(i);

        holder.tvName.setText(expandDetailInfo.getName());
        // The money value is placed right after the ¥ sign by string concatenation with no
        // rounding or formatting, so whatever text the value converts to is shown as is.
        holder.tvZJ.setText("¥" + expandDetailInfo.getMoney());
        // String.valueOf turns these values into text; passing an int straight to setText would
        // pick the overload that takes a string resource id instead.
        holder.tvJF.setText(String.valueOf(expandDetailInfo.getIntegral()));
        holder.tvYQ.setText(String.valueOf(expandDetailInfo.getInvitePerson()));
        holder.tvExpandName.setText(expandDetailInfo.getExpandName());
        // A colon is appended after the getZq value before it is shown.
        holder.tvZQ.setText(expandDetailInfo.getZq() + ":");
        holder.tvZQName.setText(expandDetailInfo.getZqName());
        holder.tvTime.setText(expandDetailInfo.getTime());
        holder.tvSort.setText(String.valueOf(expandDetailInfo.getNumber()));


        return view;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvZJ;
        TextView tvJF;
        TextView tvYQ;
        TextView tvExpandName;
        TextView tvZQ;
        TextView tvZQName;
        TextView tvTime;
        TextView tvSort;
    }

}
