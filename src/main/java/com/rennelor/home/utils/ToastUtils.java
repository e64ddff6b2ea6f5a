/*
 * Shows custom toasts by inflating a layout and setting it as the Toast's view. The first two
 * methods follow the same flow: they inflate toast_view, stretch its text view to the display's
 * full pixel width at a fixed dp height, and anchor the toast at the bottom. The four-argument
 * variant also sets a background drawable and uses 40dp instead of 50dp. The three-argument
 * ToastMessageWith inflates release_toast_view instead, keeps that layout's own sizes and centers
 * the toast.
 */
package com.rennelor.home.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennelor.home.R;

public class ToastUtils {
    /**
     * @param context       上下文
     * @param text          内容
     * @param showTimeLength SHORT / LONG
     */
    public static void ToastMessage(Context context, String text, int showTimeLength) {
        // Passing a null parent inflates the layout without attaching it to anything, and the
        // root's own XML layout params are dropped.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);// 得到窗口对象

        // The width is the default display's full width in pixels, so the text spans the whole
        // screen.
        int width = windowManager.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ConvertUtil.dip2px(context, 50));

        TextView tv = toastRoot.findViewById(R.id.toast_text);
        // These params replace whatever size the layout file gave the text view.
        tv.setLayoutParams(layoutParams);
        tv.setText(text);

        Toast toast = new Toast(context);
        // 定义Toast显示的位置
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.setView(toastRoot);
        // showTimeLength is passed through unchanged, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(showTimeLength);
        toast.show();
    }

    /**
     * 带背景图片的 类型
     *
     * @param context        上下文
     * @param text             内容
     * @param showTimeLength   SHORT / LONG
     * @param background       背景资源
     */
    public static void ToastMessageWith(Context context, String text, int showTimeLength, int background) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);// 得到窗口对象

        int width = windowManager.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ConvertUtil.dip2px(context, 40));

        TextView tv = toastRoot.findViewById(R.id.toast_text);
        // The background is applied to the text view only, not to the whole toast root.
        tv.setBackgroundResource(background);
        tv.setLayoutParams(layoutParams);
        tv.setText(text);

        Toast toast = new Toast(context);
        // 定义Toast显示的位置
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.setView(toastRoot);
        toast.setDuration(showTimeLength);
        toast.show();
    }

    /**
     * 居中显示的toast
     */
    public static void ToastMessageWith(Context mContext, String msg, int duration) {
        // This variant sets no size in code, so the text keeps the size that release_toast_view
        // defines.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.release_toast_view, null);

        TextView toast_text = view.findViewById(R.id.toast_text);
        toast_text.setText(msg);

        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER,0,0);

        toast.setView(view);
        toast.setDuration(duration);

        toast.show();
    }
}
