/*
 * Lists Tab_customer records in the shared item_pricedog layout, showing company name, phone,
 * address and category with Chinese labels. Views are inflated only when none is offered for
 * recycling, and the four TextViews are cached in a ViewHolder tag. The phone is the only field
 * with special handling for null or empty values.
 */
package com.norteren.kuaixiaolian.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_customer;

import java.util.List;

/**
 * String.isEmpty, used on the phone below, is available from the Gingerbread API level on Android,
 * and this annotation lets lint accept it.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class CustomerListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<Tab_customer> tab_customers;

	public CustomerListAdapter(Context context, List<Tab_customer> Tab_customers) {
		
		this.layoutInflater = LayoutInflater.from(context);
		this.tab_customers = Tab_customers;
	}

	@Override
	public int getCount() {
		return tab_customers.size();
	}

	@Override
	public Object getItem(int position) {
		return tab_customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.item_pricedog, null);
			// The company name goes in txt_checkName, the phone in txt_code, the area in txt_depot
			// and the customer type in txt_time.
			viewHolder.companyName = (TextView) convertView.findViewById(R.id.txt_checkName);
			viewHolder.phoneNum=(TextView)convertView.findViewById(R.id.txt_code);
			viewHolder.nowArea=(TextView)convertView.findViewById(R.id.txt_depot);
			viewHolder.type=(TextView)convertView.findViewById(R.id.txt_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.companyName.setText("名称:" + tab_customers.get(position).getCustomer_company());
		
		// A null or empty phone shows just the label 电话:. Address and category are concatenated
		// without this check, so a null there shows the text null.
		if(tab_customers.get(position).getCustomer_phone()==null||tab_customers.get(position).getCustomer_phone().isEmpty()){
			
			viewHolder.phoneNum.setText("电话:");
		}else {
			
			viewHolder.phoneNum.setText("电话:" + tab_customers.get(position).getCustomer_phone());
		}
		viewHolder.nowArea.setText("地区:"+tab_customers.get(position).getCustomer_address());
		viewHolder.type.setText("类型:"+tab_customers.get(position).getCustomer_cate());
		
		return convertView;
	}

	public class ViewHolder {
		TextView companyName;
		TextView phoneNum;
		TextView type;
		TextView nowArea;
	}
}
