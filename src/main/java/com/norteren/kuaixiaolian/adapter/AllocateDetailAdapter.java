/*
 * Feeds a ListView with one transfer-order line per Tab_transferInfo, in list order, using the
 * shared five-column item_lockprodlist row. getCount and getItem read the list directly, so the
 * list must not be null, and every position asked for must lie inside it. getItemId is just the
 * position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_transferInfo;

import java.util.List;

/**
 * Lines of one transfer order, numbered from 1: product name, unit, quantity and total money.
 */
public class AllocateDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tab_transferInfo> list;

	public AllocateDetailAdapter(Context context, List<Tab_transferInfo> list) {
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
		// A row is inflated only when there is none to recycle. Its five TextViews are looked up
		// once and kept in a ViewHolder on the view's tag.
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

		// Every column is rewritten on each bind, because a recycled row still shows the previous
		// item's text. For example, position 0 shows code 1.
		Tab_transferInfo info = list.get(position);
		// Numbering starts at 1.
		holder.code.setText(Integer.toString(position + 1));
		holder.prodName.setText(info.getTransferInfo_prodName());
		holder.prodUnit.setText(info.getTransferInfo_prodUnit());
		holder.prodNum.setText(info.getTransferInfo_count());
		holder.prodPrice.setText(info.getTransferInfo_totalMoney());

		return convertView;
	}

	class ViewHolder {
		TextView code, prodName, prodUnit, prodNum, prodPrice;
	}
}
