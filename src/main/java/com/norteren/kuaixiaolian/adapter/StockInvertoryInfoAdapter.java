/*
 * Lists the lines of one stock count: a running row number, the product name and the counted
 * quantity for each entry of the caller's list. The list is kept by reference and read by position
 * in getView, and views are reused through a ViewHolder kept in the view's tag.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;

import java.util.List;

/**
 * 盘库信息列表适配器
 */
public class StockInvertoryInfoAdapter extends BaseAdapter{
	private List<Tab_stockInventoryInfo> stockInventoryInfo;//传入有关商品库存的列表数据
	
	private LayoutInflater myInflater;
	
	public StockInvertoryInfoAdapter(Context context,List<Tab_stockInventoryInfo> _stockInventoryInfo){
		this.myInflater=LayoutInflater.from(context);
		this.stockInventoryInfo=_stockInventoryInfo;
	}
	
	@Override
	public int getCount() {
		return stockInventoryInfo.size();
	}
	
	@Override
	public Object getItem(int position) {
		return stockInventoryInfo.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they are not stable when the list is reordered.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		ViewHolder viewholder;
		// Views arriving without a tag get a fresh layout and holder, so the cast in the else
		// branch only meets holders set here.
		if(convertView==null||convertView.getTag()==null){
			 
			convertView=myInflater.inflate(R.layout.item_stockinventoryinfo,null);
			viewholder=new ViewHolder();
			viewholder.item_inventoryinfo_no=(TextView) convertView.findViewById(R.id.item_stockinventoryinfo_no);
			viewholder.item_inventoryinfo_prod=(TextView) convertView.findViewById(R.id.item_stockinventoryinfo_prodname);
			viewholder.item_inventoryinfo_count=(TextView) convertView.findViewById(R.id.item_stockinventoryinfo_count);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		//序号
		viewholder.item_inventoryinfo_no.setText(Integer.toString(position+1));
		//商品名称
		viewholder.item_inventoryinfo_prod.setText(stockInventoryInfo.get(position).getStockInvertoryInfo_prod());
		//库存实际数量
		viewholder.item_inventoryinfo_count.setText(stockInventoryInfo.get(position).getStockInvertoryInfo_prodCount());
	
		return convertView;
	}
	
	class ViewHolder{
		private TextView item_inventoryinfo_no;
		private TextView item_inventoryinfo_prod;
		private TextView item_inventoryinfo_count;
	}


}
