/*
 * Shows WlOrderInfo records as wl_order_item rows in a list view, filling a buyer name and two
 * status texts per row. Rows are reused through a ViewHolder stored in the view's tag. updateList
 * replaces the backing list and calls notifyDataSetChanged so the list view fetches its rows
 * again.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrifen.app.bean.WlOrderInfo;

import java.util.List;

import shop.xianren.app.R;

public class WLMyOrderAdapter extends BaseAdapter
{

    private List<WlOrderInfo> lists;

    private Context context;

    public WLMyOrderAdapter(List<WlOrderInfo> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    public void updateList(List<WlOrderInfo> lists)
    {
        this.lists=lists;
        notifyDataSetChanged();

    }



    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position until a real
        // list arrives through updateList.
        return lists==null?0:lists.size();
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
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        if (view==null)
        {
            holder=new ViewHolder();
            view=View.inflate(context, R.layout.wl_order_item,null);
            holder.tvBuyMan = (TextView) view.findViewById(R.id.tv_buyMan);
            holder.tvSureing = (TextView) view.findViewById(R.id.tv_sureing);
            holder.tvPaying = (TextView) view.findViewById(R.id.tv_paying);
            holder.tvUpdate = (TextView) view.findViewById(R.id.tv_update);
            holder.tvGoPay = (TextView) view.findViewById(R.id.tv_goPay);

            view.setTag(holder);
        }
        else holder= (ViewHolder) view.getTag();

        // The position comes from the list view and is below getCount, so this get stays in range
        // for the current list.
        WlOrderInfo wlOrderInfo=lists.get(i);

        holder.tvBuyMan.setText(wlOrderInfo.getBuyName());
        holder.tvPaying.setText(wlOrderInfo.getPaying());
        // getSuring feeds the tvSureing field and getPaying feeds tvPaying; the two are set one
        // after the other but do not depend on each other.
        holder.tvSureing.setText(wlOrderInfo.getSuring());

        return view;
    }

    class ViewHolder
    {
        TextView tvBuyMan;
        TextView tvSureing;
        TextView tvPaying;
        TextView tvUpdate;
        TextView tvGoPay;
    }
}
