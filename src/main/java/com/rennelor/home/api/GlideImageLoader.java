/*
 * Lets the image picker's ImageLoader display images through ImageLoaderUtil.
 */
package com.rennelor.home.api;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.rennelor.home.utils.ImageLoaderUtil;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is treated as a local file path and wrapped as a file Uri, not parsed.
        ImageLoaderUtil.loadUriImage(activity, Uri.fromFile(new File(path)), imageView);
    }

    @Override
    public void clearMemoryCache() {
        //不用实现
    }
}
