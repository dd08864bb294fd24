package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38903's pages. */
public class Html38903WebChromeClient extends WebChromeClient
{
	private final Html38903 activity;

	public Html38903WebChromeClient(Html38903 activity)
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
