/*
 * Lists the products of a points redemption, one item_lockprodlist row per Tab_prodListDetail.
 * Each row shows a row number, then the product's name, unit, quantity and points value. It shares
 * its row layout with the locked-product list and puts the points value in the view whose id is
 * prod_price.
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

public class IntegralConvertAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; it must be non-null because every adapter method indexes into
     * it.
     */
    private List<Tab_prodListDetail> mTab_saleList;
    private LayoutInflater inflater;

    public IntegralConvertAdapter(LayoutInflater inflater, List<Tab_prodListDetail> list) {
        this.inflater = inflater;
        mTab_saleList = list;
    }

    @Override
    public int getCount() {
        return mTab_saleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTab_saleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Views are looked up only when a row is first inflated; recycled rows reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lockprodlist, null);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.prodName = (TextView) convertView.findViewById(R.id.prod_name);
            holder.prodUnit = (TextView) convertView.findViewById(R.id.prod_unit);
            holder.prodNum = (TextView) convertView.findViewById(R.id.prod_num);
            // The prod_price view is used here for points, not price.
            holder.prodIntegral = (TextView) convertView.findViewById(R.id.prod_price);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Tab_prodListDetail prodListDetail = mTab_saleList.get(position);
        // Row numbers count from 1, so position 0 shows "1". They come from the position, not the
        // entry, so they stay consecutive when the list changes.
        holder.code.setText(Integer.toString(position + 1));
        holder.prodName.setText(prodListDetail.getProd_name());
        holder.prodUnit.setText(prodListDetail.getProd_unit());
        holder.prodNum.setText(prodListDetail.getProd_num());
        holder.prodIntegral.setText(prodListDetail.getProd_integral());

        return convertView;
    }

    class ViewHolder {
        TextView code;
        TextView prodName;
        TextView prodUnit;
        TextView prodNum;
        TextView prodIntegral;
    }
}
