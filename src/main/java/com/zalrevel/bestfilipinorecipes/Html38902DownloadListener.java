/*
 * Passes every download a page starts, as an ACTION_VIEW intent with its URL and MIME type, to
 * whichever app handles it, launched from the owning activity.
 */
package com.zalrevel.bestfilipinorecipes;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands the downloads of Html38902's pages to the system. */
public class Html38902DownloadListener implements DownloadListener {

	private final Html38902 activity;

	public Html38902DownloadListener(Html38902 activity) {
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
