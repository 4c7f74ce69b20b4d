/*
 * Reads and writes string values in one private preferences file named by Constant.SHARED_PATH. A
 * key that was never written reads back as an empty string.
 */
package com.syrifen.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(Constant.SHARED_PATH, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously on the calling thread before returning, so a read right
		// after sees the value.
		prefs(context).edit().putString(key, value).commit();
	}
}
