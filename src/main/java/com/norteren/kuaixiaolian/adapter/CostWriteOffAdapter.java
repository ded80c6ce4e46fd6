/*
 * Shows the detail lines of an expense claim in the shared five-column item_lockprodlist row, one
 * Tab_costWriteOffDetail per row, in list order. The caller supplies the inflater, and the list
 * must not be null, since getCount and getItem read it directly. getItemId returns the position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOffDetail;

import java.util.List;

/**
 * Lines of an expense claim, numbered from 1: item name, count and money (no unit).
 */
public class CostWriteOffAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tab_costWriteOffDetail> list;

	public CostWriteOffAdapter(LayoutInflater inflater, List<Tab_costWriteOffDetail> list) {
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
		ViewHolder holder;
		// A row is inflated only when none is offered for reuse. Its TextViews are found once and
		// stored in a ViewHolder on the tag.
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

		// Position 0 shows number 1, and all five columns are rewritten so that a recycled row
		// keeps nothing of its last item.
		Tab_costWriteOffDetail detail = list.get(position);
		// Numbering starts at 1.
		holder.code.setText(Integer.toString(position + 1));
		holder.prodName.setText(detail.getCostWrite_Name());
		// The unit column is emptied on every bind, because claim lines carry no unit and a reused
		// row could otherwise keep an old one.
		holder.prodUnit.setText("");
		holder.prodNum.setText(detail.getCostWrite_Num());
		holder.prodPrice.setText(detail.getCostWrite_Money());

		return convertView;
	}

	class ViewHolder {
		TextView code, prodName, prodUnit, prodNum, prodPrice;
	}
}
