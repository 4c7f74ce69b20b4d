/*
 * Formats a double to two decimal places, rounding half up. It goes through Double.toString so
 * BigDecimal sees the short decimal form: 2.345 gives "2.35", where the raw binary value would
 * round down.
 */
package com.syrifen.app.util;

import java.math.BigDecimal;

public class ArithUtils {

	// 保留两位小数,四舍五入
	public static String round2(double value) {
		return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}
}
