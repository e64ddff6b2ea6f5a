/*
 * Plain stand-in for the JPush client (a push service, not rebuilt): no push server is reached.
 * Alias and tags are kept in memory and the callback answers success (code 0) on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags, final TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, tags));
    }
}
