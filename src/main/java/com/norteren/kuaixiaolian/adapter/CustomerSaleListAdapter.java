/*
 * Binds a list of CustomerSaleList to item_lockprodlist rows, one per entry, in list order. The
 * customer goes in the name column through getGoodsName. The rank is only position plus one, so
 * the list must already be sorted. getCount and getItem read the list directly, so it must not be
 * null, and getItemId is just the position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.CustomerSaleList;

import java.util.List;

/**
 * Customer sales ranking, ranked from 1: customer, unit, quantity sold and amount.
 */
public class CustomerSaleListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CustomerSaleList> list;

	public CustomerSaleListAdapter(Context context, List<CustomerSaleList> list) {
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
		// Only without a recycled row is a new one inflated. Its five TextViews are looked up once
		// and kept in a ViewHolder on the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_lockprodlist, null);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.prodName = (TextView) convertView.findViewById(R.id.prod_name);
			holder.prodUnit = (TextView) convertView.findViewById(R.id.prod_unit);
			holder.prodNum = (TextView) convertView.findViewById(R.id.prod_num);
			holder.prodPrice = (TextView) convertView.findViewById(R.id.prod_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each column is set again on every bind, since reused rows still carry old text. For
		// example, position 4 is ranked 5.
		CustomerSaleList customer = list.get(position);
		// Numbering starts at 1.
		holder.code.setText(Integer.toString(position + 1));
		holder.prodName.setText(customer.getGoodsName());
		holder.prodUnit.setText(customer.getGoodsUnit());
		holder.prodNum.setText(customer.getSaleNum());
		holder.prodPrice.setText(customer.getGoodsprice());

		return convertView;
	}

	class ViewHolder {
		TextView code, prodName, prodUnit, prodNum, prodPrice;
	}
}
