package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/*
 * Answers the location prompts of Html38908's pages
 */
public class Html38908ChromeClient extends WebChromeClient {
	private final Html38908 activity;

	public Html38908ChromeClient(Html38908 activity) {
		this.activity = activity;
	}

	// answers as geolocationEnabled says, without remembering it
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
