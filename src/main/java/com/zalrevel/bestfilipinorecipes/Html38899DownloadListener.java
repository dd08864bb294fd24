/*
 * Passes every download a page starts, as an ACTION_VIEW intent with its URL and MIME type, to
 * whichever app handles it, launched from the owning activity.
 */
package com.zalrevel.bestfilipinorecipes;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands the downloads of Html38899's pages to the system. */
public class Html38899DownloadListener implements DownloadListener {

	private final Html38899 activity;

	public Html38899DownloadListener(Html38899 activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Only the URL and MIME type reach the intent; the user agent, content disposition and
		// length are dropped.
		intent.setDataAndType(Uri.parse(url), mimetype);
		activity.startActivity(intent);
	}
}
