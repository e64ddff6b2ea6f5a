/*
 * Checks strings for blankness, an 11-digit phone number starting with 1, and a letters-and-digits
 * password.
 */
package com.rennelor.home.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** 11 位手机号，以 1 开头 */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 密码须同时含字母和数字，且只由字母和数字组成 */
    public static boolean checkPwd(String pwd) {
        // The two lookaheads require at least one letter and one digit, and the main pattern
        // allows only those, so "abc123" passes while "abc" and "abc_123" fail.
        return pwd != null && pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    }
}
