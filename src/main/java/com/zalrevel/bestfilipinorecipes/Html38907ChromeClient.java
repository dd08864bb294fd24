package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/*
 * Answers the location prompts of Html38907's pages
 */
public class Html38907ChromeClient extends WebChromeClient {
	private final Html38907 activity;

	public Html38907ChromeClient(Html38907 activity) {
		this.activity = activity;
	}

	// answers as geolocationEnabled says, without remembering it
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
