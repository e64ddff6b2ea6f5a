/*
 * Builds a JSON string describing the device model, the Android release and this app's version
 * name, with the version looked up from the package manager.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneInfoUtil{

    public static String getPhoneJson(Context context){
        JSONObject object = new JSONObject();
        try {
            object.put("DeviceType",Build.MODEL);
            object.put("SystemVersion",Build.VERSION.RELEASE);
            object.put("currentVersion",getAppVersionName(context));
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still returned.
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A missing or empty version name, or a failed lookup, yields an empty string.
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
