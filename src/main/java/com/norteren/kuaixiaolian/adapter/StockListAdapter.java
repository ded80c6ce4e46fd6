/*
 * Shows each stock record as a row with its category, unit, name, quantity followed by the unit,
 * and owning warehouse. Rows are built in getView from the list given to the first constructor,
 * which is read by position on each call.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_stock;

import java.util.List;

public class StockListAdapter extends BaseAdapter {
	private List<Tab_stock> stockList;// 传入有关商品库存的列表数据

	private LayoutInflater myInflater;

	public StockListAdapter(Context context, List<Tab_stock> _stockList) {
		this.myInflater = LayoutInflater.from(context);
		this.stockList = _stockList;
	}

	public StockListAdapter(Context context) {
		this.myInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count follows the list's size at call time, because the adapter holds the
		// caller's list rather than a copy.
		return stockList.size();
	}

	@Override
	public Object getItem(int position) {
		return stockList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = myInflater.inflate(R.layout.item_stocklist, null);
			holder.item_stocklist_name = (TextView) convertView
					.findViewById(R.id.item_stocklist_name);
			holder.item_stcokunit = (TextView) convertView
					.findViewById(R.id.item_stock_unit);
			holder.item_stocklist_info = (TextView) convertView
					.findViewById(R.id.item_stocklist_info);
			holder.item_stocklist_stock = (TextView) convertView
					.findViewById(R.id.item_stocklist_stock);
			holder.item_stocklist_position = (TextView) convertView
					.findViewById(R.id.item_stocklist_position);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each label is a fixed prefix joined to the raw getter value, so a null getter result
		// appears as the text null after the prefix.
		holder.item_stocklist_name.setText("分类："
				+ stockList.get(position).getStock_prodCate());
		holder.item_stcokunit.setText("单位："
				+ stockList.get(position).getStock_prodUnit());
		holder.item_stocklist_info.setText("名称："
				+ stockList.get(position).getStock_prodName());
		// The unit appears twice per row, once in its own field and once after the count: a count
		// of 12 with the unit box gives the label followed by "12 box".
		holder.item_stocklist_stock.setText("数量："
				+ stockList.get(position).getStock_prodCount() + " "
				+ stockList.get(position).getStock_prodUnit());
		holder.item_stocklist_position.setText("所属仓库："
				+ stockList.get(position).getStock_belongDepot());
		return convertView;
	}

	class ViewHolder {
		TextView item_stocklist_name,item_stcokunit, item_stocklist_info, item_stocklist_stock,item_stocklist_position;

	}
}
