/*
 * Turns HTML into plain text, dropping script and style blocks first.
 */
package com.rennelor.home.utils;

import android.text.Html;

/**
 * HTML 转纯文本
 */
public class HtmlUtil {

    public static String Html2Text(String html) {
        if (html == null) {
            return "";
        }
        // (?is) makes the match case-insensitive and lets . span newlines, and \1 makes each block
        // end at its own closing tag, so script code and CSS never become text.
        String noScript = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "");
        return Html.fromHtml(noScript).toString();
    }
}
