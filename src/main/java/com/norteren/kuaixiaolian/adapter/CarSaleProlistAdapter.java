/*
 * Lists Tab_prod products by name only, reusing the item_changecompanylist layout, whose single
 * TextView receives the product name. Rows are inflated on demand, and their TextView is cached in
 * a ViewHolder tag so recycled views skip the lookup.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.List;

public class CarSaleProlistAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<Tab_prod> tab_prods;

	public CarSaleProlistAdapter(LayoutInflater layoutInflater,
			List<Tab_prod> tab_prods) {

		this.layoutInflater = layoutInflater;
		this.tab_prods = tab_prods;
	}

	@Override
	public int getCount() {
		return tab_prods.size();
	}

	@Override
	public Object getItem(int position) {
		return tab_prods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.item_changecompanylist, null);
			viewHolder.companyName = (TextView) convertView
					.findViewById(R.id.item_companyName);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		
		// Only the name is shown; TextView renders a null name as empty text.
		String str=tab_prods.get(position).getProd_name();
		viewHolder.companyName.setText(str);
		return convertView;
	}

	public class ViewHolder {
		TextView companyName;
	}
}
