/*
 * Starts an activity, with or without a request code. It builds an explicit Intent for the target
 * class, copies the optional Bundle into its extras, and then, only when asked, replaces the
 * default transition with a left-push animation.
 */
package com.syrifen.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import shop.xianren.app.R;

public class IntentUtil {

	public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean isAnim) {
		activity.startActivity(intent(activity, cls, bundle));
		// overridePendingTransition has to come right after the start call to apply to that
		// transition, which is why slide runs second.
		slide(activity, isAnim);
	}

	public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, boolean isAnim, int requestCode) {
		activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
		slide(activity, isAnim);
	}

	private static Intent intent(Activity activity, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		// A null bundle simply means the intent carries no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		return intent;
	}

	private static void slide(Activity activity, boolean isAnim) {
		if (isAnim) {
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
