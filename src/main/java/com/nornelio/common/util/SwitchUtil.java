package com.nornelio.common.util;

import android.app.Activity;

import com.nornelio.app.App;
import com.nornelio.model.NotifyInfo;
import com.nornelio.receiver.PushObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 跳转页面工具类.
 */
public class SwitchUtil {
    public static final String MSG_TYPE = "messageType";

    public static final String OP_FEED = "feed";

    public static final String OP_USER = "user";

    public static final String OP_ACTIVITY = "activity";

    public static final String OP_LIKE = "like";

    public static final String OP_TAG = "tag";

    public static final String OP_ADDON = "addon";

    public static final String OP_PHOTO = "photo";

    public static final String OP_URL = "url";

    public static final String OP_VACCINE = "vaccine";

    /**
     * 消息类型.
     */
    public static final Map<String, Integer> msgTypeMap =
            new HashMap<String, Integer>();
    static {
        msgTypeMap.put(OP_FEED, 2);
        msgTypeMap.put(OP_USER, 3);
        msgTypeMap.put(OP_ACTIVITY, 4);
        msgTypeMap.put(OP_LIKE, 5);
        msgTypeMap.put(OP_TAG, 6);
        msgTypeMap.put(OP_ADDON, 7);
        msgTypeMap.put(OP_PHOTO, 8);
        msgTypeMap.put(OP_URL, 9);
        msgTypeMap.put(OP_VACCINE, 10);
    }

    /**
     * 通过消息初始化跳转参数.
     * 
     * @param pushObject
     * @return
     */
    public static String getRequestStr(PushObject pushObject) {

        NotifyInfo notifyInfo = App.getApp().getNotifyInfo();
        String requestStr =
                "bmbaby://clearType=" + pushObject.getMessageType() + "&";
        String temp = "messageType=" + pushObject.getMessageType();
        switch (pushObject.getMessageType()) {
        case 2:
            if (notifyInfo.getNotifyCount(pushObject.getMessageType()) > 1) {
                /**
                 * 如果有多条，则跳通知列表
                 */
                requestStr += "messageType=" + 5;
            } else {
                requestStr += temp + "&" + OP_FEED + "="
                        + pushObject.getFeed();
            }
            break;
        // Types 5 and 3 share the user branch, including the switch to messageType 5 when more
        // than one notification is stored.
        case 5:
        case 3:
            if (notifyInfo.getNotifyCount(pushObject.getMessageType()) > 1) {
                /**
                 * 如果有多条，则跳通知列表
                 */
                requestStr += "messageType=" + 5;
            } else {
                requestStr += temp + "&" + OP_USER + "="
                        + pushObject.getUser();
            }
            break;
        case 4:
            requestStr += temp + "&" + OP_ACTIVITY + "="
                    + pushObject.getActivity();
            break;
        case 6:
            requestStr += temp + "&" + OP_TAG + "="
                    + pushObject.getTag();
            break;
        case 7:
            requestStr +=
                    temp + "&" + OP_ADDON + "="
                            + pushObject.getAddon();
            break;
        // Type 8 writes the addon key, just like type 7.
        case 8:
            requestStr +=
                    temp + "&" + OP_ADDON + "="
                            + pushObject.getAddon();
            break;
        case 10:
            break;
        case 9:
            // Encoding the URL keeps its own & and = characters from being split into separate
            // pairs by switchPage. URLEncoder.encode(String) uses the platform default charset.
            requestStr +=
                    temp + "&" + OP_URL + "="
                            + URLEncoder.encode(pushObject.getUrl());
            break;
        }

        return requestStr;
    }

    /**
     * 页面跳转.
     * 
     * @param mActivity
     * @param dataStr
     */
    public static void switchPage(Activity mActivity, String dataStr) {
        LogUtil.appInfo("SwitchActivity启动！ dataStr:" + dataStr);
        // The scheme may appear anywhere and at least one '=' is required; otherwise nothing is
        // cleared.
        if (StringUtils.isEmpty(dataStr) || dataStr.indexOf("bmbaby://") < 0
                || dataStr.indexOf("=") < 0) {
            return;
        }
        Map<String, String> dataMap = new HashMap<String, String>();

        String[] params = dataStr.substring("bmbaby://".length()).split("&");
        for (String p : params) {

            if (StringUtils.isNotBlank(p)) {
                // split drops trailing empty strings, so "feed=" yields one element and maps to
                // "". "url=a=b" has three elements, and its value is everything after the first
                // '=', giving "a=b".
                String[] kv = p.split("=");
                if (kv.length == 1) {
                    dataMap.put(kv[0].trim().toLowerCase(), "");
                } else if (kv.length == 2) {
                    dataMap.put(kv[0].trim().toLowerCase(), kv[1].trim());
                } else if (kv.length > 2) {
                    dataMap.put(
                            kv[0].trim().toLowerCase(),
                            p.substring(kv[0].length() + 1).trim());
                }
            }
        }

        // Keys were lowercased above, so "clearType" is found as "cleartype". A missing or
        // non-numeric value makes Integer.valueOf throw; the exception is printed and nothing is
        // cleared.
        String clearTypeStr = dataMap.get("cleartype");
        try {
            int clearType = Integer.valueOf(clearTypeStr);
            App.getApp().getNotifyInfo().clear(clearType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MSG_TYPE is lowercased to match the lowercase map keys.
        String opTypeStr = dataMap.get(MSG_TYPE.toLowerCase());

        if (!StringUtils.isBlank(opTypeStr) && StringUtils.isNumeric(opTypeStr)) {
            try {
                Integer.valueOf(opTypeStr);
            } catch (Exception e) {
            }
        }

    }
}
