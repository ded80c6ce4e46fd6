/*
 * Shows product detail records as numbered rows in the item_lockprodlist layout, with name, unit,
 * quantity and price columns. The caller's inflater and list are stored as given, and the list's
 * size sets the row count. A view offered for reuse carries its holder in the tag, so the lookups
 * run only when a row is first inflated.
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
 * 退货页面列表适配器
 */
public class SaleBackProdListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The caller's list, shared and not copied; an empty list shows no rows.
     */
    private List<Tab_prodListDetail> mTab_saleList;
    public SaleBackProdListAdapter(LayoutInflater inflater,List<Tab_prodListDetail> list){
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
        // The number column comes from the position, not the record: position 0 shows 1 and
        // position 9 shows 10, and the numbers shift when items move.
        holder.code.setText(Integer.toString(i + 1));
        holder.prodName.setText(mTab_saleList.get(i).getProd_name());
        holder.prodUnit.setText(mTab_saleList.get(i).getProd_unit());
        // Values are set as the getters return them, with no labels or formatting.
        holder.prodNum.setText(mTab_saleList.get(i).getProd_num());
        holder.prodPrice.setText(mTab_saleList.get(i).getProd_price());
        return view;
    }
    /**
     * Caches one row's five column views.
     */
    class ViewHolder{
        TextView code;
        TextView prodName;
        TextView prodUnit;
        TextView prodNum;
        TextView prodPrice;
    }
}
