/*
 * Stand-in for com.wx.wheelview (not served by the registry): one row of a wheel.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class WheelItem extends TextView {
    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(16);
        setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
    }

    public void setText(String text) {
        super.setText(text);
    }
}
