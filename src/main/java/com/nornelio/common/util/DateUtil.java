package com.nornelio.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown in lists and details.
 */
public class DateUtil {

    /**
     * Date and time to the minute, e.g. "2016-03-08 12:30" (order times).
     */
    public static String dttmFormat(Date date) {
        return dtFormat(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Dotted day, e.g. "2016.03.08" (coupon validity).
     */
    public static String dateFormat1(long time) {
        return dtFormat(new Date(time), "yyyy.MM.dd");
    }

    /**
     * Dashed day, e.g. "2016-03-08" (comment dates).
     */
    public static String dateFormat2(long time) {
        return dtFormat(new Date(time), "yyyy-MM-dd");
    }

    /**
     * Month, day and time, e.g. "03-08 12:30" (notice and order lists).
     */
    public static String formatDateToString(Date date) {
        return dtFormat(date, "MM-dd HH:mm");
    }

    public static String dtFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
