// Stand-in for Umeng's update agent (com.umeng.update, not served by Maven Central). Umeng's update
// service can't be had, so there is never an update: forceUpdate() answers "no update" (status 1, the
// value callers compare against) through the listener on the main looper, as the real check answers
// asynchronously; update() and the settings only log.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdateAgent";
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    public static void update(Context context) {
        Log.i(TAG, "update: no update service here");
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener listener = updateListener;
        Log.i(TAG, "forceUpdate: no update");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            });
        }
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDeltaUpdate(boolean delta) {
        Log.i(TAG, "setDeltaUpdate(" + delta + ")");
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        Log.i(TAG, "setUpdateAutoPopup(" + autoPopup + ")");
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        Log.i(TAG, "showUpdateDialog: no update to show");
    }
}
