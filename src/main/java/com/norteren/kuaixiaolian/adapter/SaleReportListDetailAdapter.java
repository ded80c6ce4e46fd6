/*
 * Shows product detail records as numbered rows in item_lockprodlist, with name, unit, quantity
 * and price columns. The caller's inflater and list are stored as given, so the row count and
 * values track the list's current contents. A row view is inflated once, and when it is reused its
 * holder comes back from the tag, so only the text is reset.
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
 * 订单详情列表适配器
 */
public class SaleReportListDetailAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<Tab_prodListDetail> list;
    /**
     * The list is kept by reference, not copied; an empty list shows no rows.
     */
    public SaleReportListDetailAdapter(LayoutInflater inflater,List<Tab_prodListDetail> list){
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
        ViewHolder holder = null;
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_lockprodlist,null);
            holder.code = (TextView) view.findViewById(R.id.code);
            holder.prodName = (TextView) view.findViewById(R.id.prod_name);
            holder.prodUnit = (TextView) view.findViewById(R.id.prod_unit);
            holder.prodNum = (TextView) view.findViewById(R.id.prod_num);
            holder.prodPrice = (TextView) view.findViewById(R.id.prod_price);
            // The tag is what the else branch below reads back, so it must be set before the view
            // is returned.
            view.setTag(holder);
        }else
        {
            holder = (ViewHolder) view.getTag();
        }
        // Fetched once per call and read for the four record columns.
        Tab_prodListDetail tab_prodListDetail = list.get(i);
        // The number comes from the position, so position 0 shows 1 and position 7 shows 8.
        holder.code.setText(Integer.toString( i+1));
        holder.prodName.setText(tab_prodListDetail.getProd_name());
        holder.prodUnit.setText(tab_prodListDetail.getProd_unit());
        holder.prodNum.setText(tab_prodListDetail.getProd_num());
        holder.prodPrice.setText(tab_prodListDetail.getProd_price());
        return view;
    }
    /**
     * Caches one row's five column views.
     */
    class  ViewHolder{
        TextView code;
        TextView prodName;
        TextView prodUnit;
        TextView prodNum;
        TextView prodPrice;
    }
}
