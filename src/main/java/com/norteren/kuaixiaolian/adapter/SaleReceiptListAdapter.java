/*
 * Displays product detail records as numbered rows in the item_carsale layout, with name, unit,
 * count and price columns. The caller supplies the inflater and the list, and the list is read on
 * each call, so size and contents are whatever it holds at that moment. Each row view keeps its
 * looked-up views in a holder in its tag, so reused rows only have their text set again.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;

import java.util.List;

/**
 * 订单收款列表适配器
 */
public class SaleReceiptListAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * Shared with the caller; an empty list gives no rows.
     */
    private List<Tab_prodListDetail> createProdList;
    public SaleReceiptListAdapter(LayoutInflater inflater, List<Tab_prodListDetail> prodListDetails){
        this.inflater = inflater;
        this.createProdList = prodListDetails;
    }

    @Override
    public int getCount() {
        return createProdList.size();
    }

    @Override
    public Object getItem(int i) {

        return  createProdList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_carsale,null);
            // The layout id item_sale_num feeds the code field and item_sale_count feeds prodNum,
            // so ids and holder names do not match one for one.
            holder.code = (TextView) view.findViewById(R.id.item_sale_num);
            holder.prodName = (TextView) view.findViewById(R.id.item_sale_name);
            holder.prodUnit = (TextView) view.findViewById(R.id.item_sale_unit);
            holder.prodNum = (TextView) view.findViewById(R.id.item_sale_count);
            holder.item_price = (TextView) view.findViewById(R.id.item_price);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // The record is fetched once and read for four columns.
        Tab_prodListDetail tab_prodListDetail = createProdList.get(i);
        // The number column is the position plus one, for example 1 for position 0 and 3 for
        // position 2.
        holder.code.setText(Integer.toString(i + 1));
        holder.prodName.setText(tab_prodListDetail.getProd_name());
        holder.prodUnit.setText(tab_prodListDetail.getProd_unit());
        holder.prodNum.setText(tab_prodListDetail.getProd_num());
        holder.item_price.setText(tab_prodListDetail.getProd_price());
        return view;
    }
    /**
     * Caches one row's five text views.
     */
    public class ViewHolder {
        TextView code;
        TextView prodName;
        TextView prodUnit;
        TextView prodNum;
        TextView item_price;
    }
}
