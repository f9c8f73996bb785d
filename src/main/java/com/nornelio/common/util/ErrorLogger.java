package com.nornelio.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an error that the caller recovers from (a bad push payload, a bad link); always on, unlike
 * the debug logs of LogUtil.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void log(Context context, Throwable t) {
        Log.e(TAG, context.getClass().getSimpleName() + ": " + t, t);
    }

    public static void log(Context context, String message) {
        Log.e(TAG, context.getClass().getSimpleName() + ": " + message);
    }
}
