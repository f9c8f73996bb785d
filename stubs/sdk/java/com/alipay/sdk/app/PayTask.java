// Stand-in for Alipay's payment task (com.alipay.sdk.app.PayTask; the served SDK only has
// pay(String, boolean)). Billing can't be had here, so every payment ends unpaid: pay() answers what a
// payment the user cancelled gives, resultStatus 6001.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        Log.i("PayTask", "pay from " + activity.getClass().getSimpleName() + ": " + orderInfo + " -> not paid");
        return CANCELLED;
    }
}
