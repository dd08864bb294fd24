package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38899's pages. */
public class Html38899WebChromeClient extends WebChromeClient {

	private final Html38899 activity;

	public Html38899WebChromeClient(Html38899 activity) {
		this.activity = activity;
	}

	// The answer follows geolocationEnabled and is not remembered.
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
