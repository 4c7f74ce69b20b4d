/*
 * Static helpers for the app's screens. They build and show a loading dialog that cannot be
 * cancelled, check connectivity, read the app's version name, and hand a downloaded APK file to
 * the system installer.
 */
package com.jalnoria.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;

import shop.xianren.app.R;

public class CommonUtil {

	/**
	 * 加载中对话框
	 */
	public static Dialog getDialog(Context context) {
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setContentView(R.layout.loading_dialog);
		// Not cancelable, so the back key cannot close the dialog; whoever shows it must cancel or
		// dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}

	public static void startDialog(Activity activity, Dialog dialog) {
		dialog.show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, as does a network that exists but
		// is not connected.
		return info != null && info.isConnected();
	}

	/**
	 * 当前版本号
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A NameNotFoundException yields an empty string, so callers get text rather than
			// null.
			return "";
		}
	}

	/**
	 * 安装下载的apk
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets a context that is not an activity, such as an application context, start
		// the installer screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
