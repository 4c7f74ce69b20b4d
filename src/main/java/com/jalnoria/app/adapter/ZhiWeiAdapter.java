/*
 * Binds a list of ZhiWeiInfo records to list rows built from the class_list_item layout. Each
 * row's views are found once, kept in a ViewHolder stored as the view's tag, and reused when the
 * list recycles the row. Rows at odd positions show only the tvGuan label, and rows at even
 * positions show tvYan and tvBao instead. Tapping a row's tvZPing view starts JobDetailActivity
 * with that row's record. The context passed in must be an Activity for that to work.
 */
package com.jalnoria.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.bean.ZhiWeiInfo;
import com.syrifen.app.util.IntentUtil;

import java.util.List;

import shop.xianren.app.R;

public class ZhiWeiAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount, getItem and getView all index this list, so it must be non-null and must not
     * shrink while the list view is showing rows.
     */
    private List<ZhiWeiInfo> lists;

    public ZhiWeiAdapter(Context context, List<ZhiWeiInfo> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added to or removed from
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; otherwise its tag already holds
        // the looked-up child views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.class_list_item, null);
            viewHolder.tvZhiweiName = (TextView) convertView.findViewById(R.id.tv_zhiweiName);
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tvCompanyName = (TextView) convertView.findViewById(R.id.tv_companyName);
            viewHolder.tvDiQu = (TextView) convertView.findViewById(R.id.tv_diQu);
            viewHolder.tvPublishTime = (TextView) convertView.findViewById(R.id.tv_publishTime);
            viewHolder.tvLookNumber = (TextView) convertView.findViewById(R.id.tv_lookNumber);
            viewHolder.tvZPing = (TextView) convertView.findViewById(R.id.tv_ZPing);
            viewHolder.tvGuan = (TextView) convertView.findViewById(R.id.tv_guan);
            viewHolder.tvYan = (TextView) convertView.findViewById(R.id.tv_yan);
            viewHolder.tvBao = (TextView) convertView.findViewById(R.id.tv_bao);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set all three labels because a recycled row keeps the visibility it had
        // for its last position. Position 3 gives 3 % 2 == 1, so only tvGuan shows; position 4
        // shows tvYan and tvBao.
        if (position % 2 == 1) {

            viewHolder.tvGuan.setVisibility(View.VISIBLE);
            viewHolder.tvYan.setVisibility(View.GONE);
            viewHolder.tvBao.setVisibility(View.GONE);
        } else {

            viewHolder.tvGuan.setVisibility(View.GONE);
            viewHolder.tvYan.setVisibility(View.VISIBLE);
            viewHolder.tvBao.setVisibility(View.VISIBLE);
        }

        final ZhiWeiInfo zhiWeiInfo = lists.get(position);

        // A new listener is set on every bind so the click carries this position's record rather
        // than the one the recycled view was first built for.
        viewHolder.tvZPing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The record travels as a Serializable under the key "info".
                bundle.putSerializable("info", zhiWeiInfo);

                // The cast throws ClassCastException on click if the adapter was built with a
                // non-Activity context.
                IntentUtil.startActivity((Activity) context, JobDetailActivity.class, bundle, true);
            }
        });

        viewHolder.tvZhiweiName.setText(zhiWeiInfo.getZhiweiName());
        viewHolder.tvMoney.setText(zhiWeiInfo.getMoney());
        viewHolder.tvCompanyName.setText(zhiWeiInfo.getCompanyName());
        viewHolder.tvDiQu.setText(zhiWeiInfo.getDiQu());
        viewHolder.tvPublishTime.setText(zhiWeiInfo.getPublishTime());
        viewHolder.tvLookNumber.setText(zhiWeiInfo.getLookNumber());

        return convertView;
    }

    class ViewHolder {

        TextView tvZhiweiName;
        TextView tvMoney;
        TextView tvCompanyName;
        TextView tvDiQu;
        TextView tvPublishTime;
        TextView tvLookNumber;
        TextView tvZPing;
        TextView tvGuan;
        TextView tvYan;
        TextView tvBao;
    }
}
