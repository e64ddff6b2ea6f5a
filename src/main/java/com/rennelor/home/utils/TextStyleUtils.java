/*
 * Loads typefaces from font files bundled in the app's assets, building a new Typeface from the
 * named file on each call.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TextStyleUtils {
    // 思源宋体
    public static Typeface getSiyuanTextType(Context context) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "SourceHanSerifCN-Bold.otf");
        return typeFace;
    }

    public static Typeface getTimeNewRoman(Context context){
        return Typeface.createFromAsset(context.getAssets(), "times.ttf");
    }
}
