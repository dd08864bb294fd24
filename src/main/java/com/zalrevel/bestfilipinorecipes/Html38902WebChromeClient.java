package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38902's pages. */
public class Html38902WebChromeClient extends WebChromeClient {

	private final Html38902 activity;

	public Html38902WebChromeClient(Html38902 activity) {
		this.activity = activity;
	}

	// The answer follows geolocationEnabled and is not remembered.
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
