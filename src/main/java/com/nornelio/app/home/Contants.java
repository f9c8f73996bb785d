/*
 * Holds a single public constant, the WeChat app ID string.
 */
package com.nornelio.app.home;

public class Contants {
    /**
     * 微信分配的APP_ID
     */
    public static final String APP_ID_WEIXIN = "YOUR_WEIXIN_APP_ID";
}
