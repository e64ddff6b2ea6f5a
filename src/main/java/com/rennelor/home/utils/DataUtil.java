/*
 * Masks phone and ID-card numbers for display and returns short or null input unchanged.
 */
package com.rennelor.home.utils;

/**
 * 手机号、身份证号脱敏
 */
public class DataUtil {

    /** 13812345678 → 138****5678 */
    public static String phoneHide(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Whatever the length, the middle is replaced by exactly four stars between the first 3
        // and the last 4 characters.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 保留前 6 位和后 4 位 */
    public static String idCardHide(String idCard) {
        if (idCard == null || idCard.length() <= 10) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 6));
        // One star for each character between the first 6 and the last 4, so an 18-character ID
        // gets 8 stars.
        for (int i = 6; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
