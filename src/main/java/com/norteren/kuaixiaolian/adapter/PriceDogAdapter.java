/*
 * Shows price-tracking records in item_pricedog rows, four raw values per Tab_PriceDog with no
 * labels. The inflater is made once from the given Context, and the caller's list is read directly
 * on every call.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_PriceDog;

import java.util.List;

/**
 * 价格狗adapter
 */
public class PriceDogAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; it must be non-null, since each adapter method reads it.
     */
    private List<Tab_PriceDog> priceDogs;

    private LayoutInflater inflater;

    public PriceDogAdapter(Context context, List<Tab_PriceDog> priceDogs) {
        inflater = LayoutInflater.from(context);
        this.priceDogs = priceDogs;
    }


    @Override
    public int getCount() {
        return priceDogs.size();
    }

    @Override
    public Object getItem(int position) {
        return priceDogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it does not follow a record when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pricedog, null);
            holder = new ViewHolder();
            // View ids do not match their content here: company goes in txt_checkName, product in
            // txt_depot, format in txt_code and place in txt_time. The same layout carries other
            // meanings in the history adapters.
            holder.text_priceDog_company = (TextView) convertView.findViewById(R.id.txt_checkName);
            holder.text_priceDog_product = (TextView) convertView.findViewById(R.id.txt_depot);
            holder.text_priceDog_format = (TextView) convertView.findViewById(R.id.txt_code);
            holder.text_priceDog_area = (TextView) convertView.findViewById(R.id.txt_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Values are shown without label prefixes, unlike the history adapters, and each is
        // rewritten on every call so a recycled row shows the current record.
        holder.text_priceDog_company.setText(priceDogs.get(position).getPriceDog_companyName());
        holder.text_priceDog_product.setText(priceDogs.get(position).getPriceDog_prodName());
        holder.text_priceDog_format.setText(priceDogs.get(position).getPriceDog_prodFormat());
        holder.text_priceDog_area.setText(priceDogs.get(position).getPriceDog_prodPlace());
        return convertView;
    }

    public class ViewHolder {
        TextView text_priceDog_company, text_priceDog_product, text_priceDog_format, text_priceDog_area;
    }

}
