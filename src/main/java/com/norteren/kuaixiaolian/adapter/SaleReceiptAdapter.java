/*
 * Shows each product record as a single-line row in item_changecompanylist, with only the product
 * name in that layout's item_companyName view. It takes a ready inflater and keeps the caller's
 * list without copying it. A reused view gets its holder back from the tag, so the lookup happens
 * once per view.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.List;

/**
 * Count, item and id all follow the list position directly.
 */
public class SaleReceiptAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<Tab_prod> prodList1;
    public SaleReceiptAdapter(LayoutInflater inflater,List<Tab_prod> list){
        this.inflater = inflater;
        this.prodList1 = list;
    }

    @Override
    public int getCount() {
        return prodList1.size();
    }

    @Override
    public Object getItem(int i) {
        return prodList1.get(i);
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
            view = inflater.inflate(R.layout.item_changecompanylist,null);
            holder.companyName = (TextView) view.findViewById(R.id.item_companyName);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Only the name is read; no other product field is shown.
        String str = prodList1.get(i).getProd_name();
        holder.companyName.setText(str);
        return view;
    }

    /**
     * Holds the single text view found at inflation.
     */
    class ViewHolder{
        TextView companyName;
    }
}
