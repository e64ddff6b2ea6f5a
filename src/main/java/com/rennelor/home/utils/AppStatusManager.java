package com.rennelor.home.utils;

import com.rennelor.home.bean.AppStatus;

/**
 * Whether the process started through SplashActivity (STATUS_NORMAL) or was recreated by the
 * system after being killed (STATUS_RECYCLE, the value a fresh process starts with).
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
