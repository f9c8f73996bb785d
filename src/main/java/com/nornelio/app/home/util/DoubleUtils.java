/*
 * Rounds a double to digit decimals; (3.14159, 2) gives round(314.159)/100 = 3.14.
 */
package com.nornelio.app.home.util;

public class DoubleUtils {
	public static double formatDouble(double num, int digit) {
		int dig = (int) Math.pow(10, digit);
		num = (double) (Math.round(num * dig)) / dig;
		return num;
	}

}
