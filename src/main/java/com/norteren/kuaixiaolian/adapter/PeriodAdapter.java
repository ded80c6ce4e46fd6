/*
 * Lists ProdUnit entries as single-line rows in item_changecompanylist, showing getName, in list
 * order. The list must not be null, because getCount and getItem read it directly. getItemId is
 * simply the position.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.ProdUnit;

import java.util.List;

/**
 * Unit choices: one row per ProdUnit, showing its name.
 */
public class PeriodAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ProdUnit> list;

	public PeriodAdapter(Context context, List<ProdUnit> list) {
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
		// A new row is inflated only when none can be reused. Its TextView is cached in a
		// ViewHolder on the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_changecompanylist, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_companyName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The name is written on every bind, so a recycled row does not keep the previous unit.
		ProdUnit unit = list.get(position);
		holder.name.setText(unit.getName());

		return convertView;
	}

	class ViewHolder {
		TextView name;
	}
}
