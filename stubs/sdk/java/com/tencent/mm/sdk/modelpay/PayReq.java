// Stand-in for WeChat's pay request (old com.tencent.mm.sdk package; Maven Central serves it only as
// com.tencent.mm.opensdk): the fields the app fills in from the server's WeChat parameters.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
