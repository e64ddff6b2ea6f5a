/*
 * Static helpers that open another screen from a context. They can attach a bundle of extras,
 * finish the calling screen afterwards, or open the screen for a result under REQUEST_CODE.
 */
package com.rennelor.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转。Screens started for a result use request code REQUEST_CODE.
 */
public class ActivityUtils {
    /**
     * Both for-result helpers pass this same code, so a screen that opens two targets this way
     * sees the same requestCode in onActivityResult for each.
     */
    public static final int REQUEST_CODE = 200;

    public static void goToActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void goToActivityFinish(Context context, Class<?> cls) {
        goToActivity(context, cls);
        // Only an Activity can be finished; with any other context the new screen is just started.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void goToActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goToActivityWithBundleFinish(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        goToActivityWithBundle(context, cls, bundle);
        // Finishes only when the caller asks for it and the context is an Activity.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void goActivityForResult(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void goToActivityForResult(Activity activity, Class<?> cls) {
        activity.startActivityForResult(new Intent(activity, cls), REQUEST_CODE);
    }
}
