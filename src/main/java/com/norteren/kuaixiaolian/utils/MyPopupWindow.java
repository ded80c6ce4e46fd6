/*
 * Wraps a PopupWindow built from the popupwindow layout, and the constructor only stores the
 * context. initPopWindow must run before any window exists. The window wraps its content, uses the
 * AnimationFade style, and is focusable and outside-touchable. Any touch on its content dismisses
 * it and clears the reference, so initPopWindow has to run again to get a new window.
 */
package com.norteren.kuaixiaolian.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.kuaixiaolian.R;

public class MyPopupWindow {
	private PopupWindow ppw;
	private Context context;
	
	private EditText pop_listnum,pop_prodname;
	private RadioGroup raGroup;
	private RadioButton ra_server,ra_phone;
	private Button btn_positive,btn_nagitive;
	
	public MyPopupWindow(Context _context){
		this.context = _context;
	}
	
	public void initPopWindow(){
		LayoutInflater cLayoutInflater = LayoutInflater.from(context);
		View popupwindow = cLayoutInflater.inflate(R.layout.popupwindow, null);//加载布局
		
		ppw = new PopupWindow(popupwindow, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); //创建对象
		// 设置popWindow动画
		ppw.setAnimationStyle(R.style.AnimationFade);
		ppw.setOutsideTouchable(true);// 设置可触摸
		ppw.setFocusable(true);
		popupwindow.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (ppw != null && ppw.isShowing()) {
					ppw.dismiss();
					// With ppw cleared, the null check skips later touches, and returning false
					// leaves the event unhandled by this listener.
					ppw = null;
				}
				return false;
			}
		});
	}
}
