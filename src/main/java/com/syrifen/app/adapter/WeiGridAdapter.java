/*
 * Shows MoneyInfo entries as square cells in a grid, each with a mode name, an amount and an icon
 * picked by position. The cell size is passed in once at construction and applied to every cell's
 * root layout on each bind. Rows are recycled through a ViewHolder stored in the tag. There is no
 * method to replace the list, so the grid shows the list it was given at construction.
 */
package com.syrifen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrifen.app.bean.MoneyInfo;

import java.util.List;

import shop.xianren.app.R;

public class WeiGridAdapter extends BaseAdapter {

    private Context context;

    private List<MoneyInfo> lists;

    /**
     * Side length in pixels for each cell, because LayoutParams width and height are measured in
     * pixels.
     */
    private int cellWidth;


    public WeiGridAdapter(Context context, List<MoneyInfo> lists, int cellWidth) {
        this.context = context;
        this.lists = lists;
        this.cellWidth = cellWidth;

    }

    @Override
    public int getCount() {
        // Unlike the other getCount methods this has no null check, so the list given to the
        // constructor must not be null.
        return lists.size();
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
            view = View.inflate(context, R.layout.wei_grid_item, null);
            holder.tvItem = (TextView) view.findViewById(R.id.tv_itemText);
            holder.ivItem = (ImageView) view.findViewById(R.id.iv_itemImg);
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_Item);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);

            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        // Width and height are both set to cellWidth for every bind, making each cell a square
        // of that size; for example a value of 270 gives 270x270 px.
        ViewGroup.LayoutParams params = holder.llItem.getLayoutParams();

        params.width = cellWidth;
        params.height = cellWidth;

        // Setting the params again, even the same object, makes the view request a new layout so
        // the new size takes effect.
        holder.llItem.setLayoutParams(params);

        MoneyInfo moneyInfo = lists.get(i);

        holder.tvItem.setText(moneyInfo.getModeName());

        // String.valueOf turns the amount into text, so setText never treats it as a resource id.
        holder.tvMoney.setText(String.valueOf(moneyInfo.getMoney()));

        // The icon depends only on the position, not on the MoneyInfo, so the list order must
        // match the nine icons for positions 0 to 8; at position 9 or higher no case matches and
        // the ImageView keeps the icon from its last bind, or the layout's default for a newly
        // inflated cell.
        switch (i) {
            case 0:
                holder.ivItem.setImageResource(R.mipmap.lianlian);

                break;
            case 1:
                holder.ivItem.setImageResource(R.mipmap.xin);

                break;
            case 2:
                holder.ivItem.setImageResource(R.mipmap.r_jifen);

                break;
            case 3:
                holder.ivItem.setImageResource(R.mipmap.xiaofeijifen);

                break;
            case 4:
                holder.ivItem.setImageResource(R.mipmap.peitaobi);

                break;
            case 5:
                holder.ivItem.setImageResource(R.mipmap.j_jiefen);

                break;
            case 6:
                holder.ivItem.setImageResource(R.mipmap.yinhangka);

                break;
            case 7:
                holder.ivItem.setImageResource(R.mipmap.c_jifen);

                break;
            case 8:
                holder.ivItem.setImageResource(R.mipmap.w_jifen);

                break;
        }


        return view;
    }

    class ViewHolder {
        TextView tvItem;
        ImageView ivItem;
        LinearLayout llItem;
        TextView tvMoney;
    }

}
