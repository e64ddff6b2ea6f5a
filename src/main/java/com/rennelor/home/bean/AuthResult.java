/*
 * Fills the status and result code from the raw result map. The result string is split at '&' into
 * key=value pairs, and only the pair starting with result_code= is read; removeBrackets strips one
 * pair of surrounding quotes from its value.
 */
package com.rennelor.home.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus, memo and the result string, whose result_code (or auth_code)
 * field this reads.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a missing or empty result, leaves the fields unset, so both getters can
        // return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For the result success="true"&result_code="200" with removeBrackets true, resultCode
        // becomes 200; if the key appears twice, the later pair wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    private static String value(String v, boolean removeBrackets) {
        // The length check keeps a lone quote from being cut to an empty string; it is returned
        // unchanged.
        if (removeBrackets && v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
            return v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
