/*
 * Static conversions: dp to px, tolerant string-to-int parsing, two-decimal rounding and addition
 * through BigDecimal, millisecond durations as mm:ss, and the current or a nearby date as text.
 */
package com.rennelor.home.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 单位、数字与时间的转换
 */
public class ConvertUtil {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 非数字为 0 */
    public static int convertString2int(String s) {
        try {
            // Null, blank or non-numeric input lands in the catch and yields 0, while " 42 " gives
            // 42.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 保留两位小数（四舍五入） */
    public static double convert2Double(double d) {
        // Building from the decimal text rounds 2.675 to 2.68, instead of the binary value just
        // below 2.675.
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 精确相加 */
    public static double addDouble(double a, double b) {
        // Adding the decimal texts gives 0.1 + 0.2 = 0.3 rather than 0.30000000000000004.
        return new BigDecimal(String.valueOf(a)).add(new BigDecimal(String.valueOf(b))).doubleValue();
    }

    /** 毫秒 → mm:ss */
    public static String convertSecond2TimeFormat(int millis) {
        // 125000 ms gives 125 s, shown as "02:05". Minutes are not capped, so 3600000 ms shows as
        // "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getCurrentHMTime() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /** 今天、明天、后天 → yyyy-MM-dd */
    public static String getNextDateStr(String day) {
        // Any other input, including 今天 and null, leaves the calendar at today.
        Calendar calendar = Calendar.getInstance();
        if ("明天".equals(day)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if ("后天".equals(day)) {
            calendar.add(Calendar.DAY_OF_MONTH, 2);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
