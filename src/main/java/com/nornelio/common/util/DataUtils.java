package com.nornelio.common.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.basic.BaseApplication;

/**
 * Small persistent values in the app's "data" preferences. Objects are kept as fastjson JSON
 * text under their key, the form UserInfo, AppInfo and the location helpers write.
 */
public class DataUtils {

    private static final String PREFS_NAME = "data";

    public static void setStringPreferences(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key was never written.
     */
    public static String getStringPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Parses the JSON stored under key. A missing or empty value, or text that does not parse,
     * gives null.
     */
    public static <T> T getObject(Class<T> clazz, String key) {
        String data = getStringPreferences(BaseApplication.getApp(), key);
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSON.parseObject(data, clazz);
        } catch (Exception e) {
            LogUtil.e("DataUtils", "bad data under " + key, e);
            return null;
        }
    }
}
