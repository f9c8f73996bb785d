package com.nornelio.app.util;

import java.math.BigDecimal;

/**
 * Prices as shown: at most two decimals, no trailing zeros (12.50 shows "12.5", 5.00 shows "5").
 */
public class PriceFormatter {

    public static String format(double price) {
        return format(price, 2);
    }

    /** At most the given number of decimals, no trailing zeros (a star of 4.56 with 1 shows "4.6"). */
    public static String format(double price, int decimals) {
        return BigDecimal.valueOf(price).setScale(decimals, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
