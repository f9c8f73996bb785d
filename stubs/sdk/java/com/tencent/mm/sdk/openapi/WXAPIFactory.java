// Stand-in for WeChat's API factory (old com.tencent.mm.sdk package; Maven Central serves it only as
// com.tencent.mm.opensdk). There is no WeChat app on this device, so billing can't be had: registering
// succeeds, but a request is only logged and sendReq answers false (not sent; no pay callback follows).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                Log.i("WXAPI", "registerApp " + appId);
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.i("WXAPI", "sendReq PayReq appId=" + req.appId + " partnerId=" + req.partnerId
                        + " prepayId=" + req.prepayId + " -> no WeChat app, not sent");
                return false;
            }
        };
    }
}
