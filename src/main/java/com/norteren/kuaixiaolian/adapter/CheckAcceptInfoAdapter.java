/*
 * Lists the product lines of an order from Tab_prodListDetail records in the item_acceptemoneyinfo
 * layout. Each row gives a 1-based sequence number, product name, unit, quantity and price. A view
 * is recycled when it carries a ViewHolder tag; otherwise the layout is inflated and its five
 * TextViews are cached. Every value is read from the shared list at bind time.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;

import java.util.List;

public class CheckAcceptInfoAdapter extends BaseAdapter {
	private LayoutInflater myInflater;
	/**
	 * Held by reference; getCount calls size on it, so it must be non-null.
	 */
	private List<Tab_prodListDetail> saleList;

	public CheckAcceptInfoAdapter(Context context,
			List<Tab_prodListDetail> _saleList) {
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
		// A missing tag forces a fresh inflation rather than a cast of null.
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = myInflater.inflate(R.layout.item_acceptemoneyinfo,
					null);
			viewHolder = new ViewHolder();

			viewHolder.item_accep_no = (TextView) convertView
					.findViewById(R.id.acceptinfo_no);
			viewHolder.item_accep_name = (TextView) convertView
					.findViewById(R.id.acceptinfo_prodname);
			viewHolder.item_accep_unit = (TextView) convertView
					.findViewById(R.id.acceptinfo_unit);
			viewHolder.item_accep_count = (TextView) convertView
					.findViewById(R.id.acceptinfo_count);
			// The money field shows the price column, not a computed line total.
			viewHolder.item_accep_money = (TextView) convertView
					.findViewById(R.id.acceptinfo_price);

			convertView.setTag(viewHolder);
		}

		// Sequence numbers start at 1: position 0 shows 1 and position 4 shows 5.
		viewHolder.item_accep_no.setText(String.valueOf(position + 1));
		viewHolder.item_accep_name.setText(saleList.get(position).getProd_name());
		viewHolder.item_accep_unit.setText(saleList.get(position).getProd_unit());
		// Quantity and price are passed to setText as their getters return them, with no label,
		// unit or currency text added.
		viewHolder.item_accep_count.setText(saleList.get(position).getProd_num());
		viewHolder.item_accep_money.setText(saleList.get(position).getProd_price());

		return convertView;
	}

	public final class ViewHolder {
		public TextView item_accep_no;
		public TextView item_accep_name;
		public TextView item_accep_unit;
		public TextView item_accep_count;
		public TextView item_accep_money;

	}
}
