package com.zalrevel.bestfilipinorecipes;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/*
 * Hands the downloads of Html38909's pages to the system
 */
public class Html38909DownloadListener implements DownloadListener {
	private final Html38909 activity;

	public Html38909DownloadListener(Html38909 activity) {
		this.activity = activity;
	}

	// starts a VIEW intent with the file's URL and MIME type
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		activity.startActivity(intent);
	}
}
