/*
 * Feeds a list widget with one row per product record, each row showing four labelled lines in the
 * item_pricemanager layout. The constructor keeps the caller's list as given, without copying it,
 * so getCount and getView read whatever that list holds when the widget next asks. After changing
 * the list, the caller must call notifyDataSetChanged for the rows to redraw. getView inflates a
 * row only when no recycled view is offered, and otherwise reuses the holder stored in that view's
 * tag.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.List;

/**
 * 价格管理
 */
public class PriceManageAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller rather than copied; an empty list gives no rows, and a null list
     * fails on the first getCount.
     */
    private List<Tab_prod> tab_prods;

    public PriceManageAdapter(Context context,List<Tab_prod> _tab_prod) {
        layoutInflater = LayoutInflater.from(context);
        tab_prods = _tab_prod;
    }

    @Override
    public int getCount() {
        return tab_prods.size();
    }

    @Override
    public Object getItem(int position) {
        return tab_prods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot in the list rather than a particular
        // product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_pricemanager, null);
            holder.txt_pro_name = (TextView) convertView.findViewById(R.id.txt_pro_name);
            holder.txt_pro_style = (TextView) convertView.findViewById(R.id.txt_pro_style);
            holder.txt_pro_company = (TextView) convertView.findViewById(R.id.txt_pro_company);
            holder.txt_pro_num = (TextView) convertView.findViewById(R.id.txt_pro_num);
            // Storing the holder in the tag is what lets the else branch skip the four lookups
            // when this view comes back for reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String str = tab_prods.get(position).getProd_name();
        // Each line is a fixed Chinese label followed by a record value; the type line shows the
        // brand field and the company line shows the origin field.
        holder.txt_pro_name.setText("产品名称:"+tab_prods.get(position).getProd_name());
        holder.txt_pro_style.setText("产品类型:"+tab_prods.get(position).getProd_prodBrand());
        holder.txt_pro_num.setText("产品单位:"+tab_prods.get(position).getProd_baseUnit());
        holder.txt_pro_company.setText("公司名称:"+tab_prods.get(position).getProd_prodOrigin());

        return convertView;
    }

    /**
     * Caches one row's four text views so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView txt_pro_name;
        TextView txt_pro_style;
        TextView txt_pro_company;
        TextView txt_pro_num;
    }
}
