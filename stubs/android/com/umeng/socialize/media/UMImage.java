/*
 * Plain stand-in for the UMeng share SDK (a share service, not rebuilt): a share thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
