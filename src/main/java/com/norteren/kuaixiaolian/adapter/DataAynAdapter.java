/*
 * Shows a list of CheckAllBean entries in the item_datasynch layout. Each row gives its index, the
 * bean's detail text, a time string and a status image chosen from the bean's check type. Views
 * are inflated only when no recycled one is offered, with the three TextViews and the ImageView
 * cached in a holder tag. The time comes from CommonTool rather than the bean, so it is recomputed
 * on every bind.
 */
package com.norteren.kuaixiaolian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.CheckAllBean;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.List;

public class DataAynAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	/**
	 * Read by getCount and getView; it must be set to a non-null list by the constructor.
	 */
	private List<CheckAllBean> datas = null;

	public DataAynAdapter(Context context, List<CheckAllBean> datas) {

		this.layoutInflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		viewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_datasynch, null);
			holder = new viewHolder();

			holder.text_listid = (TextView) convertView
					.findViewById(R.id.datasyn_listid);
			holder.text_listdata = (TextView) convertView
					.findViewById(R.id.datasyn_listdata);
			holder.text_listtime = (TextView) convertView
					.findViewById(R.id.datasyn_listtime);
			holder.check = (ImageView) convertView
					.findViewById(R.id.datasyn_check);

			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

		// The displayed id is the 0-based position, so the first row shows 0.
		holder.text_listid.setText(String.valueOf(position));

		// Because this runs on each bind, a row scrolled back into view shows the time of that
		// later bind.
		String time = CommonTool.getNowDate();
		holder.text_listtime.setText(CommonTool.getStringDate(time,
				"yyyy-MM-dd HH:mm:ss"));

		CheckAllBean bean = datas.get(position);
		holder.text_listdata.setText(bean.getDetail());

		// Types 0 and 1 pick one of two images. Any other value sets nothing, so a recycled row
		// keeps the image from its previous binding.
		if (datas.get(position).getCheckType().equals("0")) {
			holder.check.setBackgroundResource(R.drawable.product_detail_xqmy);
		} else if (datas.get(position).getCheckType().equals("1")) {
			holder.check.setBackgroundResource(R.drawable.product_detail_xqyuan);
		}

		return convertView;

	}

	public class viewHolder {
		public ImageView check;
		public TextView text_listtime;
		public TextView text_listid;
		public TextView text_listdata;
	}

}
