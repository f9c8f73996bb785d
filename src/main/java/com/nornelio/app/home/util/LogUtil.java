/*
 * Thin wrappers that send every message to Log.e, all gated by the public isLog flag, which
 * callers can set to false to silence them.
 */
package com.nornelio.app.home.util;

import android.util.Log;

public class LogUtil {
    
    public static boolean isLog = true;
    
    public static void e(String string)
    {
        e("", string);
    }
    
    public static void e(String tag, String string)
    {
        if (isLog)
        {
            Log.e(tag, string);
        }
    }
    
    public static void netWorkError(String tag, String string)
    {
        if (isLog)
        {
            // A null message is logged as an empty string here; the other methods pass it through
            // unchanged.
            Log.e(tag, string == null ? "" : string);
        }
    }
    
    public static void netWorkError(String string)
    {
        if (isLog)
        {
            Log.e("netWork", string);
        }
    }
    
    public static void netWorkDebug(String tag, String string)
    {
        if (isLog)
        {
            Log.e(tag, string);
        }
    }
}
