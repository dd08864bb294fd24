package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/*
 * Answers the location prompts of Html38909's pages
 */
public class Html38909ChromeClient extends WebChromeClient {
	private final Html38909 activity;

	public Html38909ChromeClient(Html38909 activity) {
		this.activity = activity;
	}

	// answers as geolocationEnabled says, without remembering it
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
