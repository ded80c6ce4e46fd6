/*
 * Lists order records as rows in the four-line item_pricedog layout, the layout also used for sale
 * history rows. Each layout slot carries a different order field: the txt_depot view shows the
 * brand, txt_time the salesman, txt_code the receiver and txt_checkName the received amount. The
 * inflater is built from the given context, and the list is kept as given. Row views are reused
 * through the holder stored in their tag.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_ordering;

import java.util.List;

/**
 * 订单收款适配器
 */
public class SaleReceAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    private List<Tab_ordering> list;

    /**
     * The context is used only to obtain the inflater; the list is stored as given.
     */
    public SaleReceAdapter(Context context,List<Tab_ordering> _list) {
        layoutInflater = LayoutInflater.from(context);
        list = _list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // Inflated only when no view is offered for reuse; the holder made next is attached to
            // the tag so that later reuse skips the lookups.
            convertView = layoutInflater.inflate(R.layout.item_pricedog,null);
            holder = new ViewHolder();
            holder.txt_company_name = (TextView) convertView.findViewById(R.id.txt_depot);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txt_coder = (TextView) convertView.findViewById(R.id.txt_code);
            holder.txt_totalnum = (TextView) convertView.findViewById(R.id.txt_checkName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the amount line has a label, joined with no separator, so an amount of 100 shows as
        // 收款金额100; the other three lines show raw values.
        Tab_ordering ordering = list.get(position);
        holder.txt_company_name.setText(ordering.getOrdering_brand());
        holder.txt_time.setText(ordering.getOrdering_saleMan());
        holder.txt_coder.setText(ordering.getOrdering_receMan());
        holder.txt_totalnum.setText("收款金额"+ordering.getOrdering_receMoney());
        return convertView;
    }
    /**
     * Holds the four text views, named for the order fields they show rather than for the layout
     * ids.
     */
    public class ViewHolder{
        TextView txt_company_name;
        TextView txt_time;
        TextView txt_coder;
        TextView txt_totalnum;
    }
}
