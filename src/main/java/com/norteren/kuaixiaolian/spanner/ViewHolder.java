/*
 * Plain holder for one public TextView reference, set and read by callers.
 */
package com.norteren.kuaixiaolian.spanner;

import android.widget.TextView;

public class ViewHolder {
	public TextView textView;
}
