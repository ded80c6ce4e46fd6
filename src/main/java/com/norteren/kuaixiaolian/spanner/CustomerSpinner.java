/*
 * A Spinner that can be built from layout XML through its two-argument constructor and that also
 * stores a list of strings given to setList.
 */
package com.norteren.kuaixiaolian.spanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import java.util.List;

public class CustomerSpinner extends Spinner {

	private List<String> list;

	public CustomerSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setList(List<String> list) {
		this.list = list;
	}
}
