package com.nornelio.common;

import android.util.Log;

import com.nornelio.app.DebugSwitch;

/**
 * Wrappers over android.util.Log. Until init() runs every call is logged; init() then applies
 * DebugSwitch.LOG_ENABLE, the same switch LogUtil reads.
 */
public class LogCatLog {

    private static boolean sEnabled = true;

    public static void init() {
        sEnabled = DebugSwitch.LOG_ENABLE;
    }

    public static void v(String tag, String msg) {
        if (sEnabled)
            Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sEnabled)
            Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnabled)
            Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sEnabled)
            Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnabled)
            Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sEnabled)
            Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Prints the stack trace to stderr and, when logging is on, also logs it at error level.
     */
    public static void printStackTraceAndMore(Throwable e) {
        e.printStackTrace();
        if (sEnabled)
            Log.e("StackTrace", Log.getStackTraceString(e));
    }
}
