/*
 * Lists Tab_checkMan reviewers in the item_checkman layout, showing name, staff number, company
 * and review time, each prefixed by a Chinese label. getView reuses a view only if it carries a
 * ViewHolder tag. Otherwise it inflates the layout and caches the four TextViews in a new holder.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_checkMan;

import java.util.List;

public class CheckManAdapter extends BaseAdapter {

	private LayoutInflater myInflater;
	/**
	 * Held by reference; getCount calls size on it, so it must be non-null.
	 */
	private List<Tab_checkMan> checkMan;

	public CheckManAdapter(Context context, List<Tab_checkMan> _checkMan) {
		this.myInflater = LayoutInflater.from(context);
		this.checkMan = _checkMan;
	}

	public final class ViewHolder {

		public TextView ck_name;
		public TextView ck_num;
		public TextView ck_agency;
		public TextView ck_time;

	}

	@Override
	public int getCount() {
		return checkMan.size();
	}

	@Override
	public Object getItem(int position) {
		return checkMan.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = new ViewHolder();
		// A view whose tag is null is treated like no view at all and rebuilt.
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = myInflater.inflate(R.layout.item_checkman, null);
			viewHolder = new ViewHolder();

			viewHolder.ck_name = (TextView) convertView
					.findViewById(R.id.ck_name);
			viewHolder.ck_num = (TextView) convertView
					.findViewById(R.id.ck_num);
			viewHolder.ck_agency = (TextView) convertView
					.findViewById(R.id.ck_agency);
			viewHolder.ck_time = (TextView) convertView
					.findViewById(R.id.ck_time);

			convertView.setTag(viewHolder);
		}

		// Each value follows its label and an ASCII colon. Through string concatenation, a null
		// field prints as the text null, for example 审核人:null.
		viewHolder.ck_name
				.setText("审核人:" + checkMan.get(position).getCheckMan_name());
		viewHolder.ck_num
				.setText("员工编号:" + checkMan.get(position).getCheckMan_num());
		viewHolder.ck_agency.setText("所属公司:"
				+ checkMan.get(position).getCheckMan_agency());
		viewHolder.ck_time.setText("审核时间:"
				+ checkMan.get(position).getCheckMan_time());

		return convertView;
	}

}
