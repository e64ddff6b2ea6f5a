/*
 * Shows or hides the soft keyboard for a given EditText through InputMethodManager.
 */
package com.rennelor.home.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {


    /**
     * 隐藏键盘
     *
     * @param et EditText
     */
    public static void hideKeyBoard(Activity activity, final EditText et) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Acts only while the input method is active and the activity has a focused view attached
        // to a window; otherwise the call is silently skipped. The hide uses et's window token,
        // not the focused view's.
        if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param et EditText
     */
    public static void showKeyBoard(Activity activity,final EditText et) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }
    }

}
