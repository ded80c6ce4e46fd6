/*
 * Shows a popup from the popwindow_add layout with a take-picture item and a cancel item. The
 * caller's listener handles clicks on the take-picture item, and cancel only dismisses the popup.
 * The window is full width, wraps its height, takes focus, uses the AnimBottom style and has a
 * transparent background. hidePic, showPic and hideVoice only switch the take-picture item between
 * GONE and VISIBLE.
 */
package com.norteren.kuaixiaolian.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;

public class MyPop extends PopupWindow {

    private TextView tv_take_photo, tv_cancel;
    private View view;

    public MyPop(Activity context, OnClickListener itemsOnClick, boolean voiceFlag) {
        super(context);
        
        // The layout is inflated without a parent, so the popup's own width and height settings
        // decide its size.
        view = LayoutInflater.from(context).inflate(R.layout.popwindow_add, null);
        tv_take_photo = (TextView) view.findViewById(R.id.tv_take_pic);
        tv_cancel = (TextView) view.findViewById(R.id.tv_pic_cancle);

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The caller's listener is the only handler on this item, so any dismissal after a
        // take-picture click is up to the caller.
        tv_take_photo.setOnClickListener(itemsOnClick);
        
        //设置View
        this.setContentView(view);
        //设置宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置可获取焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A ColorDrawable with a transparent color gives the popup a background without painting
        // anything behind the layout.
        this.setBackgroundDrawable(dw);
        this.view.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                /**获取布局 pop_layout 的 top的位置*/
                int top = view.findViewById(R.id.pop_layout).getTop();
                /**获取手指点击的Y位置*/
                @SuppressWarnings("unused")
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                // Returning true marks every touch that reaches the content view itself as
                // handled, whatever its action or position.
                return true;
            }
        });
    }

    public void hidePic(){
    	tv_take_photo.setVisibility(View.GONE);
    }
    
    public void hideVoice(){
    	tv_take_photo.setVisibility(View.VISIBLE);
    }
    
    public void showPic(){
    	tv_take_photo.setVisibility(View.VISIBLE);
    }
}
