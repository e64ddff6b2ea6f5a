/*
 * Keeps one process-wide handle to the application and a registry of open activities, so that any
 * screen can close them all or fall back to the main screen. The handle is set in onCreate, so
 * getInstance returns null until the framework has created the application. onCreate does not call
 * init, so the image loader and push SDK start only when other code calls it. The two login flags
 * are plain fields that other code sets and reads, and nothing here resets them.
 */
package com.rennelor.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.rennelor.home.api.GlideImageLoader;
import com.rennelor.home.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用：the open activities, the login flags and the SDKs that start after the privacy consent.
 */
public class MainApp extends Application {
    /**
     * Assigned in onCreate; code that runs before the application is created sees null.
     */
    private static MainApp instance;
    /**
     * Filled only through putActivity and removeActivity, in the order screens register. An
     * activity that never calls removeActivity stays referenced here until removeActivities clears
     * the list.
     */
    private final List<Activity> activities = new ArrayList<>();
    private boolean reLoginFlag;
    private boolean showLoginOutDialog;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Starts what may only run once the user agreed to the privacy agreement. */
    public void init() {
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        JPushInterface.init(this);
    }

    public boolean isReLoginFlag() {
        return reLoginFlag;
    }

    public void setReLoginFlag(boolean reLoginFlag) {
        this.reLoginFlag = reLoginFlag;
    }

    public boolean isShowLoginOutDialog() {
        return showLoginOutDialog;
    }

    public void setShowLoginOutDialog(boolean showLoginOutDialog) {
        this.showLoginOutDialog = showLoginOutDialog;
    }

    public void putActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void removeActivities() {
        // Iterates over a copy because finish may lead an activity to call removeActivity, and
        // changing the live list during the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clearing after the loop drops any finished activity that did not unregister itself.
        activities.clear();
    }

    /** Back to the main screen: every other open activity finishes. */
    public void goHome() {
        // An existing MainActivity is kept rather than restarted; a new one is started only when
        // none is registered.
        boolean hasMain = false;
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof MainActivity) {
                hasMain = true;
            } else {
                activity.finish();
            }
        }
        if (!hasMain) {
            // FLAG_ACTIVITY_NEW_TASK is required because this starts an activity from the
            // application context, not from an activity.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
