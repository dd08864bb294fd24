/*
 * Presents one app page in a WebView, with an action bar holding a navigation list and a refresh
 * item. onCreate sets the theme and WebView options, then chooses what to show. That is the asset
 * page from the NAVIGATION_PAGE intent extra if present, else the history saved by
 * onSaveInstanceState, else a URL from a string resource. Lifecycle callbacks notify
 * ActivityLifecycleHelper at each stage and keep the WebView and cookie syncing paused or running
 * to match the activity. The back key retreats through WebView history before leaving.
 */
package com.zalrevel.bestfilipinorecipes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Html38902 extends SherlockActivity {

	WebView webView;

	/**
	 * -1 means not yet loaded. onCreate loads it and onStart applies the stored value on each
	 * start.
	 */
	int actionBarTheme = -1;
	private int lastPosition = -1;

	boolean progressShown = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Shared by every instance of this activity because it is static.
	 */
	private static NavigationHelper navigationHelper = new NavigationHelper();

	// Calls a no-argument WebView method by name, ignoring it where unavailable
	private void callWebViewMethod(String methodName) {
		// No call is made while webView is null. Only public methods are found, and failures
		// inside the called method arrive as InvocationTargetException and are discarded.
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html38902);

		// Always -1 for a new instance, so the theme is read here and reused by onStart.
		if (actionBarTheme == -1)
			actionBarTheme = ActionBarHelper.loadActionBarTheme(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupNavigation(actionBar, false,
					navigationHelper.getNavigationList(this, "list"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}

		// Creates the CookieSyncManager that getInstance() in onResume and onPause depends on.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Html38902WebChromeClient(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Html38902WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Keeps WebView databases in the app's private folder, /data/data/<package
		// name>/databases/.
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists from Froyo (API 8), so older releases skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// Every zoom setting takes zoomEnabled, true here, so all of them are on together.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Html38902DownloadListener(this));

		String navigationPage = "";

		Intent i = getIntent();
		if (i != null) {
			navigationPage = i
					.getStringExtra("com.zalrevel.bestfilipinorecipes.NAVIGATION_PAGE");
		}
		if (navigationPage != null && !navigationPage.equals("")) {
			String url = "file:///android_asset/Html38902" + navigationPage;
			webView.loadUrl(url);
		} else {
			// With no extra, recreation restores the saved history instead of reloading the
			// default URL. A supplied extra always wins, even then.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Html38902_webview_content));
			}
		}

		ActivityLifecycleHelper.attachLayout(this,
				(LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		SessionHelper.init(this);
	}

	public void onBackPressed() {
		// Notifies the helper before super.onBackPressed finishes the activity. Reached only if
		// onKeyDown passed the back key along.
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// DialogFactory supplies id 0. All other ids go to the platform default, which returns
		// null.
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The history saved here is what onCreate hands to restoreState.
		webView.saveState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateCommonMenu(menuInflater, menu);

		// Used by showProgress and hideProgress, which do nothing until it is set.
		// showProgressOnMenu reapplies a progress state requested earlier.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Items the helper rejects are passed to the superclass, whose result is returned.
			// Otherwise true is returned.
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				return super.onOptionsItemSelected(item);
			}
			break;
		}
		return true;
	}

	private MenuItem refreshItem;

	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	// Navigate back in the web view history on back button click
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back returns to the previous WebView page while history exists. On the first page it
		// falls to default handling and then onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onPause() {
		// The helper goes first, then super.onPause, then the WebView and cookie sync; onResume
		// reverses the order.
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		// Releases the WebView ahead of super.onDestroy; it is unusable afterwards.
		webView.destroy();
		super.onDestroy();
	}
}
