/*
 * Shows Tab_saleList sales orders in a list, each row giving the order's LSN, sale date, the
 * person who opened it and its total money. A row is reused only when it already carries a
 * ViewHolder tag. Otherwise a fresh item_checkaccep layout is inflated and its four TextViews are
 * cached in a new holder.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

public class CheckAcceptAdapter extends BaseAdapter {
	private LayoutInflater myInflater;
	private List<Tab_saleList> saleList;

	public CheckAcceptAdapter(Context context, List<Tab_saleList> _saleList) {
		this.myInflater = LayoutInflater.from(context);
		this.saleList = _saleList;
	}

	@Override
	public int getCount() {
		return saleList.size();
	}

	@Override
	public Object getItem(int position) {
		return saleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// Checking the tag as well as the view means a recycled view with no holder is rebuilt by
		// inflation instead of being cast.
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = myInflater.inflate(R.layout.item_checkaccep, null);
			viewHolder = new ViewHolder();

			// Holder field names do not follow the layout ids: the num field binds txt_listnum,
			// name binds txt_time, count binds txt_name and money binds txt_state.
			viewHolder.item_accep_num = (TextView) convertView
					.findViewById(R.id.txt_listnum);
			viewHolder.item_accep_name = (TextView) convertView
					.findViewById(R.id.txt_time);
			viewHolder.item_accep_count = (TextView) convertView
					.findViewById(R.id.txt_name);
			viewHolder.item_accep_money = (TextView) convertView
					.findViewById(R.id.txt_state);

			convertView.setTag(viewHolder);
		}

		String str = saleList.get(position).getSaleList_saleDate();
		viewHolder.item_accep_num.setText(saleList.get(position).getSaleList_LSN());
		viewHolder.item_accep_name.setText(str);
		// 开单人 labels the salesman. The total is suffixed with 元, so a total of 120.5 shows as
		// 120.5元.
		viewHolder.item_accep_count.setText("开单人："
				+ saleList.get(position).getSaleList_saleMan());
		viewHolder.item_accep_money.setText(saleList.get(position).getSaleList_totalMoney() + "元");

		return convertView;
	}

	public final class ViewHolder {
		public TextView item_accep_num;
		public TextView item_accep_name;
		public TextView item_accep_count;
		public TextView item_accep_money;

	}
}
