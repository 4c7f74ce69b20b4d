/*
 * Static Android helpers that tint the status bar with the app's main color, read the screen width
 * in pixels, and put plain text on the clipboard.
 */
package com.syrifen.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import shop.xianren.app.R;

public class Commonutil {

	// 状态栏背景设为主题色
	public static void setStatusBackground(Activity activity) {
		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar and nothing happens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.mainColor));
		}
	}

	// 屏幕宽度(像素)
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	// 复制文字到剪贴板
	public static void copyText(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// "text" is only the clip's label; the content pasted later is the given string.
		cm.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
