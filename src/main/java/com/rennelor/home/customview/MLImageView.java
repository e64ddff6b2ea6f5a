/*
 * Behaves as a plain ImageView and only passes the context and XML attributes to its superclass.
 */
package com.rennelor.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像 (head image).
 */
public class MLImageView extends ImageView {
    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
