/*
 * Feeds a list view from a list of ProductCate, one row per entry whose single text view shows the
 * entry's cate_value. Rows are recycled through a ViewHolder kept in each row's tag, and the row
 * position doubles as the item id.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.ProductCate;

import java.util.List;

/**
 * Second and third levels of the product category tree: one row per category, showing its name.
 */
public class SubAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Kept by reference, not copied, so getCount and getView always read the caller's current
	 * list.
	 */
	private List<ProductCate> list;

	public SubAdapter(Context context, List<ProductCate> list) {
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
		// Ids follow the row index, so an entry's id changes when entries before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse. The code inflates one and stores its
		// TextView in the tag, so later reuses skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_changecompanylist, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_companyName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProductCate cate = list.get(position);
		holder.name.setText(cate.getCate_value());

		return convertView;
	}

	class ViewHolder {
		TextView name;
	}
}
