/*
 * Feeds a list of Tab_transfer records to an Android list view, one row per record. getView
 * inflates the shared item_pricedog row layout only when the list offers no recycled view. It
 * caches the row's four TextViews in a ViewHolder stored as the view's tag, then fills them from
 * the record at that position. The list is held by reference, so later changes made to it by the
 * caller are seen on the next getCount and getView calls.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_transfer;

import java.util.List;

public class AllocationManagerAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount and getView read it directly, so it must be
     * non-null.
     */
    private List<Tab_transfer> cTab_transferList;


    public AllocationManagerAdapter(LayoutInflater inflater, List<Tab_transfer> cTab_transferList) {
        this.inflater = inflater;
        this.cTab_transferList = cTab_transferList;
    }

    @Override
    public int getCount() {
        return cTab_transferList.size();
    }


    @Override
    public Object getItem(int position) {
        return cTab_transferList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the slot, not the record, when the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllocationManagerAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new AllocationManagerAdapter.ViewHolder();
            // Inflated with no parent root, so layout parameters declared on the row's root
            // element are not applied.
            convertView = inflater.inflate(	R.layout.item_pricedog, null);
            viewHolder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
            viewHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
            viewHolder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder set when it was created, which skips the four
            // findViewById lookups.
            viewHolder = (AllocationManagerAdapter.ViewHolder) convertView.getTag();
        }
        Tab_transfer cTab_transfer = cTab_transferList.get(position);
        // The view ids do not match their content here: txt_time shows the in-depot line. Each
        // value is prefixed with a Chinese label (out depot, in depot, order number, reviewer).
        viewHolder.txt_depot.setText("出库仓库："+cTab_transfer.getTransfer_outDepot());
        viewHolder.txt_time.setText("入库仓库："+cTab_transfer.getTransfer_inDepot());
        viewHolder.txt_code.setText("订单编号："+cTab_transfer.getTransfer_listNum());
        viewHolder.txt_checkName.setText("审核人员："+cTab_transfer.getTransfer_checkMan());
        return convertView;
    }

    class ViewHolder {
        TextView txt_depot;
        TextView txt_time;
        TextView txt_code;
        TextView txt_checkName;
    }
}
