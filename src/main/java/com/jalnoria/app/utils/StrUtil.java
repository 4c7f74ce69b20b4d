/*
 * Treats null and zero-length text as empty; spaces count as content.
 */
package com.jalnoria.app.utils;

public class StrUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
