/*
 * Shows sale records as numbered rows in item_lockprodlist, the five-column layout also used for
 * product detail rows. Name, quantity and total money come from each record. The unit column does
 * not come from the record: every row shows the fixed text 箱. Rows are recycled through a holder
 * in the view tag, and the caller's list is read on each call.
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
 * 历史订单列表适配器
 */
public class SaleBackprodAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * The caller's list, kept by reference so its current contents drive count and rows.
     */
    private List<Tab_saleList> mTab_saleList;
    public SaleBackprodAdapter(LayoutInflater inflater,List<Tab_saleList> list){
        this.inflater = inflater;
        this.mTab_saleList = list;
    }

    @Override
    public int getCount() {
        return mTab_saleList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTab_saleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_lockprodlist, null);
            holder.code = (TextView) view.findViewById(R.id.code);
            holder.prodName = (TextView) view.findViewById(R.id.prod_name);
            holder.prodUnit = (TextView) view.findViewById(R.id.prod_unit);
            holder.prodNum = (TextView) view.findViewById(R.id.prod_num);
            holder.prodPrice = (TextView) view.findViewById(R.id.prod_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Fetched once per call and used for the three columns backed by the record.
        Tab_saleList tab_saleList = mTab_saleList.get(i);
        // Numbering follows position, so position 0 shows 1 and position 4 shows 5.
        holder.code.setText(Integer.toString(i + 1));
        holder.prodName.setText(tab_saleList.getSaleList_productName());
        // The unit is the constant 箱 for every row, whatever the record holds.
        holder.prodUnit.setText("箱");
        holder.prodNum.setText(tab_saleList.getSaleList_productNum());
        // The price column shows the record's total money.
        holder.prodPrice.setText(tab_saleList.getSaleList_totalMoney());
        return view;
    }
    /**
     * Caches the five column views on first inflation.
     */
    class ViewHolder{
        TextView code;
        TextView prodName;
        TextView prodUnit;
        TextView prodNum;
        TextView prodPrice;
    }
}
