package com.rennelor.home.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rennelor.home.R;
import com.rennelor.home.api.UrlConfig;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoaderUtil {

    public static void loadImage(Activity activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getDefaultOption());
    }

    public static void loadImage(Fragment fragment, String url, ImageView iv) {
        loadImage(fragment, url, iv, getDefaultOption());
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        loadImage(context, url, iv, getDefaultOption());
    }

    public static void loadImageFitXY(Context context, String url, ImageView iv) {
        loadImage(context, url, iv, getFitXYOption());
    }

    public static void loadHeadImage(Fragment fragment, String url, ImageView iv) {
        loadImage(fragment, url, iv, getHeadOption());
    }

    public static void loadHeadImage(Activity activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getHeadOption());
    }

    public static void loadHeadImage(Context activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getHeadOption());
    }

    /**
     * 不带圆角
     * @param activity
     * @param url
     * @param iv
     */
    public static void loadHead(Context activity, String url, ImageView iv) {
        // Same preset as the default: center crop, high priority, no error drawable and no circle
        // crop.
        loadImage(activity, url, iv, getOption());
    }

    public static void loadHeadWithDefaultImage(Context activity, String url, ImageView iv, int defaultHead) {
        loadImage(activity, url, iv, getOption(defaultHead));
    }

    /**
     * Like the default preset, but shows the caller's drawable resource if the load fails.
     */
    private static RequestOptions getOption(int defaultHeadRes) {
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .error(defaultHeadRes)
                .priority(Priority.HIGH);
        return ro;
    }

    public static void loadBookImage(Fragment fragment, String url, ImageView iv) {
        loadImage(fragment, url, iv, getBookOption());
    }

    public static void loadBookImage(Activity activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getBookOption());
    }

    public static void loadBookImage(Context activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getBookOption());
    }

    public static void loadGrayBookImage(Context activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getGrayBookOption());
    }

    public static void loadGrayBookImageFitCenter(Context activity, String url, ImageView iv) {
        loadImage(activity, url, iv, getGrayBookOptionFitCenter());
    }

    /**
     * Resolves the url exactly as the Activity and Fragment loadImage overloads do, then applies
     * getFilterOption's options; url must be non-null.
     */
    public static void loadFilterImage(Context context, String url, ImageView iv,int id) {
        Glide.with(context)
                .load(UrlConfig.route(url.startsWith("http") ? url : ("https://assets.example/photo" + url)))
                .apply(getFilterOption(context,id))
                .into(iv);
    }

    private static RequestOptions getDefaultOption() {
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH);
        return ro;
    }

    /**
     * No crop or fit transform is set, so the ImageView's own scale type decides how the image is
     * drawn, and the request runs at normal rather than high priority.
     */
    private static RequestOptions getFitXYOption() {

        RequestOptions ro = new RequestOptions()
                .priority(Priority.NORMAL);
        return ro;
    }

    /**
     * Center crop, circle crop and the bundled userhead mipmap as the error drawable, at high
     * priority.
     */
    private static RequestOptions getHeadOption() {
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.userhead)
                .priority(Priority.HIGH)
                .circleCrop();
        return ro;
    }

    private static RequestOptions getOption() {
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH);
        return ro;
    }

    public static RequestOptions getBookOption() {

        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH);

        return ro;
    }

    /**
     * Adds BlackWhiteTransformation after the center crop, at high priority.
     */
    private static RequestOptions getGrayBookOption() {
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .transform(new BlackWhiteTransformation());
        return ro;
    }

    /**
     * Same as the gray book preset but with fitCenter in place of centerCrop.
     */
    private static RequestOptions getGrayBookOptionFitCenter() {
        RequestOptions ro = new RequestOptions()
                .fitCenter()
                .priority(Priority.HIGH)
                .transform(new BlackWhiteTransformation());
        return ro;
    }

    private static RequestOptions getFilterOption(Context context,int id) {
        RequestOptions ro = new RequestOptions();
        return ro;
    }

    /**
     * The argument named second is passed to BlurTransformation as its blur radius and 15 as its
     * sampling factor, so a larger value gives a stronger blur.
     */
    public static RequestOptions getBlurOption(int second){
        RequestOptions ro = new RequestOptions()
                .priority(Priority.HIGH)
                .transform(new BlurTransformation(second,15));

        return ro;
    }

    public static void loadImage(Activity activity, String url, ImageView iv, RequestOptions options) {
        Glide.with(activity)
                .load(UrlConfig.route(url.startsWith("http") ? url : ("https://assets.example/photo" + url)))
                .apply(options)
                .into(iv);
    }

    /**
     * Same url handling as the Activity overload, but Glide ties the request to the Fragment's
     * lifecycle.
     */
    public static void loadImage(Fragment fragment, String url, ImageView iv, RequestOptions options) {
        Glide.with(fragment)
                .load(UrlConfig.route(url.startsWith("http") ? url : ("https://assets.example/photo" + url)))
                .apply(options)
                .into(iv);
    }

    public static void loadImage(Context activity, String url, ImageView iv, RequestOptions options) {

        // When StringUtils.isEmpty reports the url empty, no request starts and the ImageView
        // keeps its current content.
        if (StringUtils.isEmpty(url)) return;

        // This exact path loads the bundled userhead mipmap instead of going to the network.
        if (url.equals("static/themes/default/img/headportrait/defaultavatar.jpg")) {
            Glide.with(activity)
                    .load(R.mipmap.userhead)
                    .apply(options)
                    .into(iv);
        } else {
            Glide.with(activity)
                    .load(UrlConfig.route(url.startsWith("http") ? url : url.contains("defaultavatar.jpg") ? "https://assets.example/" + url : "https://assets.example/photo" + url))
                    .apply(options)
                    .into(iv);
        }

    }

    /**
     * Resolves url through the same prefix and UrlConfig.route step as the remote loaders and
     * applies the default preset; url must be non-null.
     */
    public static void loadLocalImage(Context activity, String url, ImageView iv) {
        Glide.with(activity)
                .load(UrlConfig.route(url.startsWith("http") ? url : ("https://assets.example/photo" + url)))
                .apply(getDefaultOption())
                .into(iv);
    }

    /**
     * 直接加载uri
     * @param context
     * @param url
     * @param iv
     */
    public static void loadUriImage(Context context, Uri url, ImageView iv) {

        // The Uri is loaded directly, skipping the prefix and UrlConfig.route step, with no crop,
        // so the ImageView's scale type applies.
        RequestOptions ro = new RequestOptions()
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(url)
                .apply(ro)
                .into(iv);
    }

    public static void loadGifLocalImage(Context activity, ImageView iv) {
    }

    public static void loadGifImage(@DrawableRes int resId,ImageView imageView){
        // Glide.with(imageView) takes its lifecycle from the view's context. The drawable is shown
        // and started only when Glide decodes a GifDrawable; a still image resource leaves the
        // ImageView unchanged.
        Glide.with(imageView).load(resId).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) resource;
                    imageView.setImageDrawable(drawable);
                    drawable.start();
                }
            }
        });
    }

    public static void loadGifImage(@DrawableRes int resId,ImageView imageView,int loopCount){
        Glide.with(imageView).load(resId).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) resource;
                    // The loop count is set before start so it applies from the first play.
                    drawable.setLoopCount(loopCount);
                    imageView.setImageDrawable(drawable);
                    drawable.start();
                }
            }
        });
    }
}
