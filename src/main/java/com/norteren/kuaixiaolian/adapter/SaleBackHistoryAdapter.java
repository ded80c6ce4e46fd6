/*
 * Lists sale records as rows of four labelled lines in the item_pricedog layout. It takes a ready
 * LayoutInflater from the caller and keeps the given list without copying it, so the row count
 * follows that list's current size. A row view is inflated once, and when it is reused its holder
 * comes back from the view tag.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

/**
 *退货历史单列表
 */
public class SaleBackHistoryAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<Tab_saleList> list;
    /**
     * The inflater must be non-null and able to resolve item_pricedog; the list is read again on
     * every count and row request.
     */
    public SaleBackHistoryAdapter(LayoutInflater inflater,List<Tab_saleList> list){
        this.inflater = inflater;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_pricedog,null);
            holder.txt_depot = (TextView) view.findViewById(R.id.txt_depot);
            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_code = (TextView) view.findViewById(R.id.txt_code);
            holder.txt_checkName = (TextView) view.findViewById(R.id.txt_checkName);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // The record is fetched once and read by three of the four lines.
        Tab_saleList tab_saleList = list.get(i);
        // This line takes its value from the application singleton's getName, not from the row's
        // record; every line puts a fixed Chinese label before its value.
        holder.txt_depot.setText("姓名："+ MyApplication.getInstance().getName());
        holder.txt_time.setText("购买单位："+tab_saleList.getSaleList_companyName());
        holder.txt_code.setText("编号："+tab_saleList.getSaleList_LSN());
        holder.txt_checkName.setText("审核人员："+tab_saleList.getSaleList_checkMan());
        return view;
    }
    /**
     * Holds the four text views found when the row was first inflated.
     */
    class ViewHolder{
        TextView txt_depot;
        TextView txt_time;
        TextView txt_code;
        TextView txt_checkName;
    }
}
