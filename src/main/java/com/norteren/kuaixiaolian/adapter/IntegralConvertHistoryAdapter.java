/*
 * Shows past points-redemption orders, one item_pricedog row per Tab_integral, with order number,
 * review time and reviewer. The salesman line does not come from the record; it reads Tname from
 * the MyApplication instance, so every row shows the same name.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.Tab_integral;

import java.util.List;

/**
 * 积分兑换历史表adapter
 */
public class IntegralConvertHistoryAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; edits by the caller show after the view is refreshed.
     */
    private List<Tab_integral> mTab_integral;
    private LayoutInflater inflater;

    public IntegralConvertHistoryAdapter(LayoutInflater inflater, List<Tab_integral> list) {
        this.inflater = inflater;
        mTab_integral = list;
    }


    @Override
    public int getCount() {
        return mTab_integral.size();
    }

    @Override
    public Object getItem(int position) {
        return mTab_integral.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Shares its layout with the depot history list, but with other meanings: txt_time
            // holds the order number and txt_code holds the review time.
            convertView = inflater.inflate(R.layout.item_pricedog, null);

            holder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
            holder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every text is set on each call, because a recycled row still shows the previous record.
        Tab_integral tab = mTab_integral.get(position);

        String checkDate = tab.getIntegral_checkDate();
        // Read on every getView call, so a change to Tname shows on the next redraw.
        holder.txt_depot.setText("业务员：" + MyApplication.getInstance().Tname);
        holder.txt_time.setText("订单编号：" + tab.getIntegral_LSN());
        holder.txt_code.setText("审核时间：" + checkDate);
        holder.txt_checkName.setText("审核人：" + tab.getIntegral_checkMan());
        return convertView;
    }

    class ViewHolder {
        TextView txt_depot;
        TextView txt_time;
        TextView txt_code;
        TextView txt_checkName;
    }

}
