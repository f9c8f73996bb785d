package com.nornelio.app.util;

import java.math.BigDecimal;

/**
 * Prices as shown: at most two decimals, no trailing zeros (12.50 shows "12.5", 5.00 shows "5").
 */
public class PriceFormatter {

    public static String format(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
