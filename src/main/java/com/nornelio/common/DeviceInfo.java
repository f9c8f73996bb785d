package com.nornelio.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Facts about this install and screen. createInstance runs in BaseApplication.onCreate; the
 * client id is a random UUID made on first start and kept in preferences, so it stays the same
 * until the app data is cleared.
 */
public class DeviceInfo {

    private static final String PREFS_NAME = "device_info";
    private static final String KEY_CLIENT_ID = "client_id";

    private static DeviceInfo mInstance;

    private String mClientId;
    private int mScreenWidth;

    private DeviceInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mClientId = sp.getString(KEY_CLIENT_ID, null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_CLIENT_ID, mClientId).apply();
        }
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static synchronized DeviceInfo createInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DeviceInfo(context.getApplicationContext());
        }
        return mInstance;
    }

    public static DeviceInfo getInstance() {
        return mInstance;
    }

    public String getClientId() {
        return mClientId;
    }

    /**
     * Screen width in pixels as read at creation.
     */
    public int getmScreenWidth() {
        return mScreenWidth;
    }
}
