/*
 * Turns a list of stock-count records into list rows showing the count date, warehouse name and
 * document number. The caller's list is kept by reference, and getView reads it by position each
 * time a row is drawn. Rows are reused through a ViewHolder stored as the view's tag.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.List;

public class StockInventoryAdapter extends BaseAdapter {
	private List<Tab_stockInventory> stockInventory;// 传入有关商品库存的列表数据

	private LayoutInflater myInflater;

	public StockInventoryAdapter(Context context,
			List<Tab_stockInventory> _stockInventory) {
		myInflater = LayoutInflater.from(context);
		this.stockInventory = _stockInventory;
	}

	@Override
	public int getCount() {
		return stockInventory.size();
	}

	@Override
	public Object getItem(int position) {
		return stockInventory.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever items shift in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		// A recycled view without a tag is treated like a fresh one, so the holder cast in the
		// else branch only meets holders this adapter attached.
		if (convertView == null || convertView.getTag() == null) {

			convertView = myInflater
					.inflate(R.layout.item_stockinvertory, null);
			viewholder = new ViewHolder();
			viewholder.item_inventory_date = (TextView) convertView
					.findViewById(R.id.inventory_date);
			viewholder.item_inventory_depot = (TextView) convertView
					.findViewById(R.id.inventory_depot);
			viewholder.item_inventory_LSN = (TextView) convertView
					.findViewById(R.id.inventory_LSN);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// The record's date goes through CommonTool.getStringDate with the pattern yyyy-MM-dd, and
		// the result is shown after the count-time label.
		String finCreateTime = CommonTool
				.getStringDate(
						stockInventory.get(position).getStockInventory_date(),
						"yyyy-MM-dd");
		
		viewholder.item_inventory_date.setText("盘点时间："+finCreateTime);
		viewholder.item_inventory_depot.setText("仓库名称："+stockInventory.get(position).getStockInventory_depot());
		viewholder.item_inventory_LSN.setText("单据编号："+stockInventory.get(position).getStockInventory_LSN());
		return convertView;
	}

	// 视图封装对象类
	public final class ViewHolder {
		public TextView item_inventory_date, item_inventory_depot,
				item_inventory_LSN;

	}

}
