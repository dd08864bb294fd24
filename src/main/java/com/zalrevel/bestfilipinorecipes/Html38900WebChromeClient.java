package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38900's pages. */
public class Html38900WebChromeClient extends WebChromeClient {

	private final Html38900 activity;

	public Html38900WebChromeClient(Html38900 activity) {
		this.activity = activity;
	}

	// The answer follows geolocationEnabled and is not remembered.
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
