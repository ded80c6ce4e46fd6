/*
 * Lists Tab_warehouse records in the shared item_pricedog layout, showing warehouse name, phone
 * and managers with Chinese labels. The layout's txt_time view is hidden once, when a row is
 * inflated, and recycled rows keep that visibility. Data is read from the list by reference each
 * time a row is bound.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_warehouse;

import java.util.List;

public class DepotAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<Tab_warehouse> list;

    public DepotAdapter(Context context, List<Tab_warehouse> list) {
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(	R.layout.item_pricedog, null);
            viewHolder.txt_depotName = (TextView) convertView.findViewById(R.id.txt_depot);
            viewHolder.txt_phone = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.txt_Manager = (TextView) convertView.findViewById(R.id.txt_code);
            viewHolder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
            // Hiding at inflation is enough because this adapter never changes the visibility
            // afterwards.
            viewHolder.txt_phone.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Tab_warehouse cTab_askProd = list.get(position);
        // Content does not follow the ids: the name goes in txt_checkName, the phone in txt_depot
        // and the managers in txt_code.
        viewHolder.txt_checkName.setText("仓库名："+cTab_askProd.getWarehouse_name());
        viewHolder.txt_depotName.setText("联系电话："+cTab_askProd.getWarehouse_tel());
        viewHolder.txt_Manager.setText("管理人员："+cTab_askProd.getWarehouse_mangers());
        return convertView;
    }

    class ViewHolder {
        TextView txt_depotName;
        TextView txt_phone;
        TextView txt_Manager;
        TextView txt_checkName;
    }
}
