package com.zalrevel.bestfilipinorecipes;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/*
 * Shows a progress indicator in the Action Bar while Html38908 loads a page
 */
public class Html38908WebClient extends WebViewClient {
	private final Html38908 activity;

	public Html38908WebClient(Html38908 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// progressVisible is read when the menu is built, in case it does not exist yet
		activity.progressVisible = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressVisible = false;
		activity.hideProgress();
	}
}
