/*
 * Lists Tab_prodBrand entries as single-line rows in item_changecompanylist, showing only
 * getProdBrand, in list order. The list must not be null, since getCount and getItem read it
 * directly. getItemId is just the position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;

import java.util.List;

/**
 * Brand suggestions while typing a brand: one row per Tab_prodBrand, showing the brand.
 */
public class OrderingListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tab_prodBrand> list;

	public OrderingListAdapter(Context context, List<Tab_prodBrand> list) {
		this.inflater = LayoutInflater.from(context);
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
		ViewHolder holder;
		// Inflates a row only when none is recycled, and keeps its one TextView in a ViewHolder on
		// the tag so later binds skip the lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_changecompanylist, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_companyName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The text is set on every bind, so a reused row never keeps the previous brand.
		Tab_prodBrand prodBrand = list.get(position);
		holder.name.setText(prodBrand.getProdBrand());

		return convertView;
	}

	class ViewHolder {
		TextView name;
	}
}
