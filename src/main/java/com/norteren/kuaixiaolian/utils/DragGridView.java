package com.norteren.kuaixiaolian.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The menu grid of the main screen; it behaves as a plain GridView.
 */
public class DragGridView extends GridView {

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
