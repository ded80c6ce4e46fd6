/*
 * Binds Tab_prodBrand entries to item_pricedog rows, in list order, with four captioned lines
 * each. getCount and getItem read the list directly, so the list must not be null and positions
 * must lie inside it. getItemId is just the position. Each value goes through nvl before it is
 * added after its caption.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;

import java.util.List;

/**
 * Products of one category, one row per Tab_prodBrand. The row reuses item_pricedog with
 * captions: name, brand, maker and product number.
 */
public class ProdBrabdListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tab_prodBrand> list;

	public ProdBrabdListAdapter(LayoutInflater inflater, List<Tab_prodBrand> list) {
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
		// A row is inflated only without a recycled view, and its four TextViews are kept in a
		// ViewHolder on the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_pricedog, null);
			holder.txt_depot = (TextView) convertView.findViewById(R.id.txt_depot);
			holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.txt_code = (TextView) convertView.findViewById(R.id.txt_code);
			holder.txt_checkName = (TextView) convertView.findViewById(R.id.txt_checkName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// View ids do not match the captions: txt_checkName takes the name, txt_time the brand,
		// txt_depot the maker and txt_code the number. A missing brand leaves only "品牌：" with
		// nothing after it.
		Tab_prodBrand prodBrand = list.get(position);
		holder.txt_checkName.setText("名称：" + nvl(prodBrand.getProdName()));
		holder.txt_time.setText("品牌：" + nvl(prodBrand.getProdBrand()));
		holder.txt_depot.setText("厂家：" + nvl(prodBrand.getProdCompany()));
		holder.txt_code.setText("编号：" + nvl(prodBrand.getProdLSN()));

		return convertView;
	}

	/**
	 * Empty text for a missing value, so a row never shows "null".
	 */
	private static String nvl(String value) {
		return value == null ? "" : value;
	}

	class ViewHolder {
		TextView txt_depot, txt_time, txt_code, txt_checkName;
	}
}
