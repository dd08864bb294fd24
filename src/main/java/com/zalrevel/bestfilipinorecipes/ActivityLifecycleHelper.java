package com.zalrevel.bestfilipinorecipes;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The screens report their lifecycle here and hand over their content layout. Nothing in the app
 * listens to these calls yet, and LayoutMode.NONE leaves the layout as it is.
 */
public class ActivityLifecycleHelper {

	public static void onActivityBackPressed(Activity activity) {
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
	}

	public static void attachLayout(Activity activity, LinearLayout layout, LayoutMode mode) {
	}
}
