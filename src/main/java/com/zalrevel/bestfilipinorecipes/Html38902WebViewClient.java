package com.zalrevel.bestfilipinorecipes;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while a page of Html38902 loads. Links load in the WebView
 * itself, so the back key walks them.
 */
public class Html38902WebViewClient extends WebViewClient {

	private final Html38902 activity;

	public Html38902WebViewClient(Html38902 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The flag replays the progress in onCreateOptionsMenu when the menu does not exist yet.
		activity.showProgressOnMenu = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.showProgressOnMenu = false;
		activity.hideProgress();
	}
}
