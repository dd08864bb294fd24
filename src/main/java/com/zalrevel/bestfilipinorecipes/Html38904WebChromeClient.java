package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38904's pages. */
public class Html38904WebChromeClient extends WebChromeClient
{
	private final Html38904 activity;

	public Html38904WebChromeClient(Html38904 activity)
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
