/*
 * Backs a list view with plain maps, one per car-sale row, reading four fixed string keys into the
 * four TextViews of the item_carsalelist layout. Rows are inflated only when no recycled view is
 * offered, and their TextViews are cached in a ViewHolder kept as the view's tag. A null list is
 * treated as empty by getCount, so no rows are requested from it.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;

import java.util.List;
import java.util.Map;

public class CarSaleAdapter extends BaseAdapter {

    private LayoutInflater myInflater;
    /**
     * Each map must carry the keys text_companyname, text_goodscode, text_total_money and
     * text_date with non-null values, because getView calls toString on each.
     */
    private List<Map<String, Object>> ltCarsale;

    public CarSaleAdapter(Context context, List<Map<String, Object>> ltCarsale) {
        myInflater = LayoutInflater.from(context);
        this.ltCarsale = ltCarsale;
    }

    public final class ViewHolder {

        public TextView text_companyname;
        public TextView text_goodscode;
        public TextView text_total_money;
        public TextView text_date;

    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the list view from asking getView or getItem for any
        // position.
        return ltCarsale == null ? 0 : ltCarsale.size();
    }

    @Override
    public Object getItem(int position) {
        return ltCarsale.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup paren) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.item_carsalelist, null);
            holder = new ViewHolder();

            holder.text_companyname = (TextView) convertView.findViewById(R.id.text_companyname);
            holder.text_goodscode = (TextView) convertView.findViewById(R.id.text_goodscode);
            holder.text_total_money = (TextView) convertView.findViewById(R.id.text_total_money);
            holder.text_date = (TextView) convertView.findViewById(R.id.text_date);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (ltCarsale != null) {
            // Values are shown through toString, so a Double 12.5 stored for the total appears as
            // 12.5 with no currency label.
            holder.text_companyname.setText(ltCarsale.get(position).get("text_companyname").toString());
            holder.text_goodscode.setText(ltCarsale.get(position).get("text_goodscode").toString());
            holder.text_total_money.setText(ltCarsale.get(position).get("text_total_money").toString());
            holder.text_date.setText(ltCarsale.get(position).get("text_date").toString());

        }
        return convertView;
    }

}
