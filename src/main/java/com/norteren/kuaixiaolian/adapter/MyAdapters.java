package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.CustomerCate;

import java.util.List;

/**
 * First level of the customer category tree: one row per category, showing its name.
 * The row chosen with setSelectItem is highlighted.
 */
public class MyAdapters extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CustomerCate> list;
	private int selectItem = -1;
	private int selectColor;

	public MyAdapters(Context context, List<CustomerCate> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.selectColor = context.getResources().getColor(R.color.line);
	}

	/**
	 * Marks the row at position (its background changes); -1 marks none.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_changecompanylist, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_companyName);
			holder.background = convertView.getBackground();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CustomerCate cate = list.get(position);
		holder.name.setText(cate.getCate_value());
		// The row's own background comes back once another row is selected.
		if (position == selectItem) {
			convertView.setBackgroundDrawable(new ColorDrawable(selectColor));
		} else {
			convertView.setBackgroundDrawable(holder.background);
		}

		return convertView;
	}

	class ViewHolder {
		TextView name;
		Drawable background;
	}
}
