package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38901's pages. */
public class Html38901WebChromeClient extends WebChromeClient {

	private final Html38901 activity;

	public Html38901WebChromeClient(Html38901 activity) {
		this.activity = activity;
	}

	// The answer follows geolocationEnabled and is not remembered.
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
