/*
 * Shows ShopInfo orders as order_item rows and wires every button on each row to a dialog or a new
 * screen. During each bind the row's total is worked out once from the price string and the
 * quantity, and the two pay buttons capture it to hand to CloseAcountActivity. The close and
 * delete buttons open a DeleteDialog with a confirm prompt, while the comment button and the row
 * body open CommentActivity and OrderDetailActivity with no extras. The context must be an
 * Activity, because every navigation click casts it to one, and updateList swaps the list and
 * triggers a redraw.
 */
package com.syrifen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.activity.CloseAcountActivity;
import com.syrifen.app.activity.CommentActivity;
import com.syrifen.app.activity.OrderDetailActivity;
import com.syrifen.app.bean.ShopInfo;
import com.syrifen.app.inter.OkClickInter;
import com.syrifen.app.util.ArithUtils;
import com.syrifen.app.util.IntentUtil;
import com.syrifen.app.view.DeleteDialog;

import java.util.List;

import shop.xianren.app.R;

public class OrderAdapter extends BaseAdapter {

    private List<ShopInfo> lists;

    private Context context;

    public OrderAdapter(List<ShopInfo> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }


    public void updateList(List<ShopInfo> lists) {
        this.lists = lists;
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

        // A new row is inflated and its seven views are looked up once; recycled rows reuse the
        // holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.order_item, null);
            holder.tvCloseOrder = (TextView) view.findViewById(R.id.tv_closeOrder);
            holder.tvOtherPay = (TextView) view.findViewById(R.id.tv_otherPay);
            holder.tvPay = (TextView) view.findViewById(R.id.tv_pay);
            holder.tvDeleteOrder = (TextView) view.findViewById(R.id.tv_deleteOrder);
            holder.tvComment = (TextView) view.findViewById(R.id.tv_comment);
            holder.tvDeleteOrderTwo = (TextView) view.findViewById(R.id.tv_deleteOrderTwo);
            holder.llOrderDetail = (LinearLayout) view.findViewById(R.id.ll_orderDetail);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        // The price is a string that is parsed with Double.parseDouble in the next step, so a null
        // or non-numeric price throws while the row is being bound, not when a button is clicked.
        ShopInfo shopInfo = lists.get(i);
        // The order's total, price times quantity, is what both pay buttons hand to checkout.
        final String total = ArithUtils.round2(Double.parseDouble(shopInfo.getSurpricePrice()) * shopInfo.getNumber());

        // Listeners are set again on every bind and replace the ones from the row's previous
        // position, so each closure captures this position's total rather than a stale one.
        holder.tvCloseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog takes the context, the MyDialog style and the prompt text, and is
                // built fresh on each click, not kept on the row.
                DeleteDialog deleteDialog = new DeleteDialog(context, R.style.MyDialog, "确定关闭订单?");
                deleteDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {

                    }
                });
                deleteDialog.show();

            }
        });


        holder.tvOtherPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                // The total string goes in under the key totalMoney, the same key the tvPay button
                // uses below.
                bundle.putString("totalMoney", total);

                // The cast to Activity requires that the adapter was created with an Activity
                // context; an application context would throw ClassCastException here on click.
                IntentUtil.startActivity((Activity) context, CloseAcountActivity.class, bundle, true);

            }
        });


        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                // Identical to the tvOtherPay handler, so both buttons lead to the same checkout
                // screen with the same amount.
                bundle.putString("totalMoney", total);

                IntentUtil.startActivity((Activity) context, CloseAcountActivity.class, bundle, true);
            }
        });


        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DeleteDialog deleteDialog = new DeleteDialog(context, R.style.MyDialog, "确定要删除订单吗?");
                deleteDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {

                    }
                });
                deleteDialog.show();
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null bundle is passed, so CommentActivity receives no extra data about which
                // order was tapped.
                IntentUtil.startActivity((Activity) context, CommentActivity.class, null, true);

            }
        });


        holder.tvDeleteOrderTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same prompt and dialog setup as tvDeleteOrder, for the second delete button in
                // the layout.
                DeleteDialog deleteDialog = new DeleteDialog(context, R.style.MyDialog, "确定要删除订单吗?");
                deleteDialog.setOkListener(new OkClickInter() {
                    @Override
                    public void ok() {

                    }
                });
                deleteDialog.show();
            }
        });



        holder.llOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row body opens OrderDetailActivity, again with a null
                // bundle.
                IntentUtil.startActivity((Activity) context, OrderDetailActivity.class, null, true);
            }
        });

        return view;
    }


    class ViewHolder {
        TextView tvCloseOrder;
        TextView tvOtherPay;
        TextView tvPay;
        TextView tvDeleteOrder;
        TextView tvComment;
        TextView tvDeleteOrderTwo;
        LinearLayout llOrderDetail;

    }


}
