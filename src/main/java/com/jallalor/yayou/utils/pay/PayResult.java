package com.jallalor.yayou.utils.pay;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 hands back; resultStatus is the pay outcome code.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null.
        if (rawResult == null) {
            return;
        }
        // A map without this key also gives null.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
