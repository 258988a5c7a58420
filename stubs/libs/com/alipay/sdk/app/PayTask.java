// Stand-in for the Alipay SDK's PayTask (not served by a registry): there is no Alipay account on this
// phone, so every payment ends unpaid, as when the user leaves the Alipay page without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status of a payment the user did not complete. */
    public static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does for an order left unpaid: resultStatus 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", orderInfo == null || orderInfo.isEmpty() ? "4000" : NOT_PAID);
        result.put("result", "");
        result.put("memo", "Payment not completed");
        return result;
    }
}
