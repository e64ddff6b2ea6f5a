/*
 * Adjusts the status bar through vendor window APIs found by reflection, and reads the status bar
 * height from system resources. The two setters are independent of each other. Each one looks up a
 * hidden class or field at run time and reports success as a boolean. On a device without that API
 * the lookup throws, the exception is absorbed, and false is returned.
 */
package com.rennelor.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 设置小米系统状态栏的模式(深色和浅色)
     *
     * @param darkmode 是否为深色模式
     * @return true表示设置成功
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        // setExtraFlags is looked up on the window's concrete runtime class, so it is found only
        // if that implementation declares or inherits a public setExtraFlags(int, int).
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is read as a static field, so the object passed to getInt plays no part.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always the dark-mode bit and the first is either that bit or
            // 0, so one call serves both to turn the mode on and to turn it off.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            // Any failure here lands in this catch and gives false, for example
            // ClassNotFoundException where the class is absent or NoSuchMethodException where the
            // window has no such method.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置魅族系统的状态栏
     *
     * @param window  Activity.getWindow()
     * @param darkmode 状态栏字体是否为深色
     * @return true表示设置成功
     */
    public static boolean setFlymeStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // getDeclaredField finds the members even if they are not public, and
                // setAccessible then allows them to be read and written; where they do not exist
                // it throws, and result stays false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Passing null reads the dark-icon flag as a static value, while meizuFlags is
                // read from this window's own attributes object.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    // Example: with value 0b0100 and bit 0b0001, dark mode gives 0b0101 and light
                    // mode gives 0b0100, so only that one bit changes.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params take effect only once they are written back with
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 非魅族系统时忽略
            }
        }
        return result;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException, which is not caught here.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
