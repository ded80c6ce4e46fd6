/*
 * Lists terminal display agreements as rows of store name, signing time, end time and salesperson.
 * It uses an inflater supplied by the caller instead of a Context. Each row reads one record from
 * the caller's list by position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_terminalShow;

import java.util.List;

public class TerminalShowHistoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tab_terminalShow> list;

	public TerminalShowHistoryAdapter(LayoutInflater inflater,
			List<Tab_terminalShow> list) {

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
		// Only a null convertView triggers inflation; any recycled view is assumed to carry the
		// holder set below.
		if (convertView == null) {
			holder = new ViewHolder();
			// Rows use the item_pricedog layout and its txt_* ids, with txt_code showing the end
			// time.
			convertView = inflater.inflate(R.layout.item_pricedog, null);
			holder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
			holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
			holder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The record is fetched once per call and reused for all four labels.
		Tab_terminalShow cTab_terminalShow = list.get(position);
		holder.txt_depot.setText("门店名称："+cTab_terminalShow.getTs_companyName());
		holder.txt_time.setText("签订时间："+cTab_terminalShow.getTs_saleTime());
		holder.txt_code.setText("结束时间："+cTab_terminalShow.getTs_endTime());
		holder.txt_checkName.setText("销售人员："+cTab_terminalShow.getTs_saleMan());
		
		return convertView;
	}

	class ViewHolder {
		TextView txt_depot, txt_time,txt_code,txt_checkName;

	}
}
