package com.rennelor.home.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.rennelor.home.R;

/**
 * 对话框。The builders return the dialog unshown, except versionDialog, which shows itself.
 */
public class DialogUtils {

    public interface DialogOnClickListener {
        void update(Dialog dialog);

        void cancel();
    }

    public interface ChooseDialogOnClickListener {
        void confirm();

        void cancel();
    }

    /** A dialog holding the layout, placed by gravity, width in px or a LayoutParams constant. */
    public static Dialog commonDialog(Context context, int layoutId, int gravity, int width) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** A sheet that slides up from the bottom of the screen. */
    public static Dialog commonDialogWithAnimation(Context context, int layoutId) {
        Dialog dialog = commonDialog(context, layoutId, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.AnimActionSheetDialogStyle);
        }
        return dialog;
    }

    /** The privacy agreement: centred, and only the buttons in the layout close it. */
    public static Dialog privacyAgreement(Context context, int layoutId) {
        Dialog dialog = commonDialog(context, layoutId, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Like commonDialog, on a white window. */
    public static Dialog whiteBgDialog(Context context, int layoutId, int gravity, int width) {
        Dialog dialog = commonDialog(context, layoutId, gravity, width);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        return dialog;
    }

    /** A question with a cancel and an OK button. */
    public static Dialog chooseAlertDialog(Context context, int iconId, String msg, String cancelText, String okText,
                                           boolean cancelable, final ChooseDialogOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, w) -> listener.cancel())
                .setPositiveButton(okText, (d, w) -> listener.confirm());
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        return builder.create();
    }

    /**
     * Shows the version message. With a new version: 立即更新 calls update and 取消 calls cancel;
     * without one: 确定 calls update.
     */
    public static void versionDialog(Context context, boolean hasNew, String msg, boolean cancelable,
                                     final DialogOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(msg)
                .setCancelable(cancelable);
        final AlertDialog[] holder = new AlertDialog[1];
        if (hasNew) {
            builder.setPositiveButton("立即更新", (d, w) -> listener.update(holder[0]))
                    .setNegativeButton("取消", (d, w) -> listener.cancel());
        } else {
            builder.setPositiveButton("确定", (d, w) -> listener.update(holder[0]));
        }
        holder[0] = builder.create();
        holder[0].show();
    }
}
