/*
 * Copies the three entries of the payment SDK's result map into fields.
 */
package com.rennelor.home.bean.model;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus ("9000" 成功), result and memo as PayTask.payV2 returns them.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    /**
     * memo is stored but has no getter, so no code outside this class can read it.
     */
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
