package com.nornelio.common.util;

import com.nornelio.app.DebugSwitch;
import com.nornelio.common.LogCatLog;

/**
 * 日志记录辅助类
 */
public class LogUtil {

    private static String RPC = "XBD_RPC";

    private static String BIZ = "XBD_BIZ";
    private static String LIFECYCLE = "XBD_LIFECYCLE";
    private static String APP = "XBD_APP";

    /**
     * Read once at class load. When false, every method here returns without logging.
     */
    private static boolean mSwitch = DebugSwitch.LOG_ENABLE;

    /**
     * app*, biz* and lifecycle_info use fixed tags. Only *Error methods log at error level.
     */
    public static void appError(String msg) {
        if (!mSwitch)
            return;
        LogCatLog.e(APP, msg);

    }

    /**
     * Logs at verbose, not info.
     */
    public static void appInfo(String msg) {
        if (!mSwitch)
            return;
        LogCatLog.v(APP, msg);

    }

    public static void appError(String msg, Throwable t) {
        if (!mSwitch)
            return;
        LogCatLog.e(APP, msg, t);
    }

    public static void biz_log(String msg) {
        if (!mSwitch)
            return;
        LogCatLog.v(BIZ, msg);

    }

    public static void biz_error(String msg) {
        if (!mSwitch)
            return;
        LogCatLog.e(BIZ, msg);
    }

    public static void lifecycle_info(String msg) {
        if (!mSwitch)
            return;
        LogCatLog.v(LIFECYCLE, msg);
    }

    /**
     * Send an info log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (!mSwitch)
            return;
        LogCatLog.i(tag, msg);
    }

    /**
     * Send an error log message
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (!mSwitch)
            return;
        LogCatLog.e(tag, msg);
    }

    /**
     * Send an error log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    public static void e(String tag, Throwable tr) {
        if (!mSwitch)
            return;
        // Only the message is logged and the stack trace is dropped. A null throwable logs "", and
        // one without a message passes null.
        LogCatLog.e(tag, (tr == null) ? "" : tr.getMessage());
    }

    /**
     * Send an error log message
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (!mSwitch)
            return;
        LogCatLog.e(tag, msg, tr);
    }

    /**
     * Send a debug log message
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (!mSwitch)
            return;
        LogCatLog.d(tag, msg);
    }

    /**
     * Same as d(tag, msg); the pull-to-refresh code logs through this name.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * Send a verbose log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (!mSwitch)
            return;
        LogCatLog.v(tag, msg);
    }

    /**
     * Send a warning log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (!mSwitch)
            return;
        LogCatLog.w(tag, msg);
    }

    /**
     * Send an warning log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    public static void w(String tag, Throwable tr) {
        if (!mSwitch)
            return;
        LogCatLog.w(tag, (tr == null) ? "" : tr.getMessage());
    }
}
