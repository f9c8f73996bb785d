// Stand-in for WeChat's API handle (old com.tencent.mm.sdk package; Maven Central serves it only as
// com.tencent.mm.opensdk).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
