/*
 * Offers v, d, i, w and e entry points taking a message; each body is empty, so calls produce no
 * output.
 */
package com.rennelor.home.utils;

public class LogUtil {
    private static final String TAG = "---log--->";

    public static void v(String msg) {
    }

    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    public static void w(String msg) {
    }

    public static void e(String msg) {
    }
}
