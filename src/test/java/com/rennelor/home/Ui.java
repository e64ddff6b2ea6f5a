package com.rennelor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** What a user reads on the screen: texts of views and of the latest toast. */
public final class Ui {
    private Ui() {
    }

    /** The text of the latest toast; the app's toasts put it in a custom view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collectTexts(toast.getView(), sb);
        return sb.toString().trim();
    }

    /** Every text the screen shows. */
    public static String texts(android.app.Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under root, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collectTexts(root, sb);
        return sb.toString();
    }

    /** The visible view under root that shows exactly text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), sb);
        }
    }
}
