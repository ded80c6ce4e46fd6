/*
 * Shows the history of Tab_costWriteOff records in the shared item_pricedog row layout, using its
 * four TextViews for name, check time, receipt number and reviewer. Rows are inflated only when
 * the list offers no recycled view, and the holder cached in the tag saves repeated lookups. The
 * list is read directly on every bind.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;

import java.util.List;

public class CostWriteOffHistoryAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    /**
     * Held by reference, so it must be non-null for getCount.
     */
    private List<Tab_costWriteOff> list;

    public CostWriteOffHistoryAdapter(LayoutInflater inflater, List<Tab_costWriteOff> list) {
        this.inflater = inflater;
        this.list = list;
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
        CostWriteOffHistoryAdapter.ViewHolder viewHolder = null;
        // Only a null convertView triggers inflation; a recycled view is expected to hold this
        // adapter's ViewHolder tag.
        if (convertView == null) {
            viewHolder = new CostWriteOffHistoryAdapter.ViewHolder();
            convertView = inflater.inflate(	R.layout.item_pricedog, null);
            viewHolder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
            viewHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
            viewHolder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CostWriteOffHistoryAdapter.ViewHolder) convertView.getTag();
        }
        Tab_costWriteOff costWriteAff = list.get(position);
        // The layout ids do not match their content here: txt_depot carries the user name and
        // txt_code the receipt LSN.
        viewHolder.txt_depot.setText("姓名："+costWriteAff.getUserName());
        viewHolder.txt_time.setText("审核时间："+costWriteAff.getCheckTime());
        viewHolder.txt_code.setText("编号："+costWriteAff.getReceiptLSN());
        viewHolder.txt_checkName.setText("审核人员："+costWriteAff.getCheckMan());
        return convertView;
    }

    class ViewHolder {
        TextView txt_depot;
        TextView txt_time;
        TextView txt_code;
        TextView txt_checkName;
    }
}
