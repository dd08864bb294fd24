package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/*
 * Answers the location prompts of Html38910's pages
 */
public class Html38910ChromeClient extends WebChromeClient {
	private final Html38910 activity;

	public Html38910ChromeClient(Html38910 activity) {
		this.activity = activity;
	}

	// answers as geolocationEnabled says, without remembering it
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
