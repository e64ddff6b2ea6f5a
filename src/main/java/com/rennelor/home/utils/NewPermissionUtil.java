/*
 * Requests runtime permissions with RxPermissions and runs a callback once they are granted.
 * getPermission branches on the platform level and hands its permission names to getPermissions.
 * The subscriber then either calls nextAction or shows a short toast asking the user to enable the
 * permissions.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class NewPermissionUtil {


    public static void getPermission(final FragmentActivity activity, final Context context, final NextActionListener nextActionListener, String... ss) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermissions(activity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // RxPermissions.request emits true only when every requested permission is
                    // granted, so a single refusal shows the toast and skips nextAction.
                    if (aBoolean) {
                        nextActionListener.nextAction();
                    } else {
                        Toast.makeText(context, "请您打开相应权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }, ss);
        } else {
            // Below Android 6 the permissions were granted at install.
            nextActionListener.nextAction();
        }
    }

    private static void getPermissions(FragmentActivity activity, final Consumer<Boolean> consumer, String... ss) {
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(ss).subscribe(consumer);
    }

    public interface NextActionListener {
        void nextAction();
    }


}
