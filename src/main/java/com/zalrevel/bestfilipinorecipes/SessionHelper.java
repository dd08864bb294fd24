package com.zalrevel.bestfilipinorecipes;

import android.app.Activity;

/** Every screen calls init at the end of onCreate. Nothing in the app listens to it yet. */
public class SessionHelper {

	public static void init(Activity activity) {
	}
}
