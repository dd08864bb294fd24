package com.zalrevel.bestfilipinorecipes;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the refresh item's progress view while a page of Html38906 loads. */
public class Html38906WebViewClient extends WebViewClient
{
	private final Html38906 activity;

	public Html38906WebViewClient(Html38906 activity)
	{
		this.activity = activity;
	}

	/** Called when a page starts loading. */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		// showRefreshProgress lets onCreateOptionsMenu show the progress if the menu comes later.
		activity.showRefreshProgress = true;
		activity.showProgress();
	}

	/** Called when a page has finished loading. */
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		activity.showRefreshProgress = false;
		activity.hideProgress();
	}
}
