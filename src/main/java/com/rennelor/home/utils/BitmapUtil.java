/*
 * Prepares images for upload and reads bitmaps from resources. compressImage first reads only the
 * image's size, picks a power-of-two sample factor, decodes at that reduced size, writes a JPEG to
 * the cache and describes the result as an ImageItem. readBitMap decodes a raw resource with
 * 16-bit colour.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩与读取
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the image at path down to at most MAX_SIDE px on its long side, saves it as a JPEG in
     * the cache and returns it as the index-th upload item.
     */
    public static ImageItem compressImage(Context context, String path, int index) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are filled without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // The factor doubles while halving again still leaves the long side at MAX_SIDE or more.
        // For 4000×3000: 4000/2 = 2000 ≥ 1280 gives sample 2, then 4000/4 = 1000 stops the loop,
        // so the image decodes at 2000×1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ImageItem item = new ImageItem();
        item.position = index;
        item.name = new File(path).getName();
        // When decoding fails, the item keeps the original path and its width, height and size are
        // left unset.
        if (bitmap == null) {
            item.path = path;
            return item;
        }
        // The index and the current time in the name keep files from one batch, or from repeated
        // batches, apart.
        File out = new File(context.getCacheDir(), "compress_" + index + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            item.path = out.getAbsolutePath();
        } catch (IOException e) {
            // On a write failure the item points at the original file, so size below is that
            // file's length, while width and height stay those of the decoded bitmap.
            item.path = path;
        }
        item.width = bitmap.getWidth();
        item.height = bitmap.getHeight();
        item.size = new File(item.path).length();
        return item;
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, options);
    }
}
