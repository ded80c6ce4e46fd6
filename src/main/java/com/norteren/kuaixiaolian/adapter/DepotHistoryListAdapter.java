/*
 * Fills a ListView with reviewed sales lists, one item_pricedog row per Tab_saleList. Each row
 * shows the salesman, review time, list number and reviewer, each after a fixed Chinese label. The
 * adapter keeps the list it was given, so the caller's later edits appear once the view is
 * refreshed.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

/**
 * 历史订货表adapter
 */
public class DepotHistoryListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getCount, getItem and getView all index into it, so it must
     * be non-null before the ListView asks for rows.
     */
    private List<Tab_saleList> list;
    private LayoutInflater inflater;

    public DepotHistoryListAdapter(LayoutInflater inf, List<Tab_saleList> list) {
        this.inflater = inf;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;

        // With no recycled row, the layout is inflated and its four TextViews are cached in a
        // ViewHolder set as the tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_pricedog, null);

            holder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
            holder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All four texts are rewritten on every call, since a recycled row still shows the
        // previous entry.
        Tab_saleList tab = list.get(position);


        holder.txt_depot.setText("姓名：" + tab.getSaleList_saleMan());
        holder.txt_time.setText("审核时间：" + tab.getSaleList_check());
        holder.txt_code.setText("编号：" + tab.getSaleList_LSN());
        holder.txt_checkName.setText("审核人员：" + tab.getSaleList_checkMan());
        return convertView;
    }

    class ViewHolder {
        TextView txt_depot;
        TextView txt_time;
        TextView txt_code;
        TextView txt_checkName;
    }

}
