package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38906's pages. */
public class Html38906WebChromeClient extends WebChromeClient
{
	private final Html38906 activity;

	public Html38906WebChromeClient(Html38906 activity)
	{
		this.activity = activity;
	}

	/** Answers as geolocationEnabled says, without remembering the answer. */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
