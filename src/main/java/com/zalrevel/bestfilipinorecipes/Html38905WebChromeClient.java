package com.zalrevel.bestfilipinorecipes;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers the location prompts of Html38905's pages. */
public class Html38905WebChromeClient extends WebChromeClient
{
	private final Html38905 activity;

	public Html38905WebChromeClient(Html38905 activity)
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
