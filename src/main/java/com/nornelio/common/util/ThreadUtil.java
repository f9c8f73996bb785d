package com.nornelio.common.util;

import android.os.Looper;

/**
 * Thread checks.
 */
public class ThreadUtil {

    /**
     * True when called on the main (UI) thread.
     */
    public static boolean checkMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
