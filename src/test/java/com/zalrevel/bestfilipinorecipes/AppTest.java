/*
 * Holds the fixtures shared by the other test classes: the list of screens, the extra key for a
 * page, and helpers that build a screen, find its WebView and read or record loads. Its own tests
 * check that the launcher opens the first recipe and that each screen loads its asset page. They
 * also check that a page passed in the intent beats saved state, and that a recreated screen gets
 * its WebView history back.
 */
package com.zalrevel.bestfilipinorecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1, 2, 3 and 10: the start, each screen's page, a given page and the kept page. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The order must match the navigation list, because ActionBarTest expects screen i to select
	 * list position i.
	 */
	static final Class<?>[] SCREENS = { Html38899.class, Html38900.class, Html38901.class,
			Html38902.class, Html38903.class, Html38904.class, Html38905.class, Html38906.class,
			Html38907.class, Html38908.class, Html38909.class, Html38910.class };

	/**
	 * Key of the intent extra whose value is a path appended to the screen's asset folder, e.g.
	 * "/page.html".
	 */
	static final String PAGE = "com.zalrevel.bestfilipinorecipes.NAVIGATION_PAGE";

	/**
	 * The cast is unchecked, so a class that is not an Activity fails only when Robolectric builds
	 * it.
	 */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> controller(Class<?> screen, Intent intent) {
		return Robolectric.buildActivity((Class<Activity>) screen, intent);
	}

	static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	/**
	 * Returns what the shadow recorded for the last loadUrl call, not what the history holds.
	 */
	static String loaded(Activity activity) {
		return shadowOf(webView(activity)).getLastLoadedUrl();
	}

	/** Loads a page and enters it in the history, as the WebView does. */
	static void visit(Activity activity, String url) {
		webView(activity).loadUrl(url);
		// The shadow's loadUrl leaves history alone, so the entry is pushed by hand; canGoBack and
		// the saved back/forward list depend on it.
		shadowOf(webView(activity)).pushEntryToHistory(url);
	}

	@Test
	public void launcherShowsFirstRecipe() throws Exception {
		Activity activity = LaunchApp.launch();
		assertEquals(Html38899.class, activity.getClass());
		assertEquals("file:///android_asset/Html38899/index.html", loaded(activity));
	}

	@Test
	public void eachScreenLoadsItsOwnAssetPage() throws Exception {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			String name = screen.getSimpleName();
			// The resource name comes from the class name, e.g. Html38899 gives
			// Html38899_webview_content; if it is missing, getIdentifier returns 0 and getString
			// then throws.
			int id = activity.getResources().getIdentifier(name + "_webview_content", "string",
					activity.getPackageName());
			String url = activity.getString(id);
			assertEquals("file:///android_asset/" + name + "/index.html", url);
			assertEquals(url, loaded(activity));
			// Stripping the prefix leaves e.g. "Html38899/index.html"; opening it proves the asset
			// file exists.
			activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
		}
	}

	@Test
	public void navigationPageWinsOverSavedState() {
		for (Class<?> screen : SCREENS) {
			Activity first = controller(screen, null).setup().get();
			visit(first, "file:///android_asset/elsewhere.html");
			Bundle saved = new Bundle();
			// The saved bundle now points at elsewhere.html, so the screen below gets both a saved
			// state and an intent page.
			webView(first).saveState(saved);

			Intent intent = new Intent().putExtra(PAGE, "/page.html");
			// setup(saved) hands the bundle to the restore path; the expected URL comes from the
			// intent.
			Activity second = controller(screen, intent).setup(saved).get();
			assertEquals("file:///android_asset/" + screen.getSimpleName() + "/page.html",
					loaded(second));
		}
	}

	@Test
	public void recreatedScreenGetsItsHistoryBack() {
		for (Class<?> screen : SCREENS) {
			ActivityController<Activity> controller = controller(screen, null).setup();
			visit(controller.get(), "file:///android_asset/" + screen.getSimpleName() + "/index.html");
			visit(controller.get(), "file:///android_asset/second.html");
			// Beside the WebView's history, the framework keeps the window's own view state.
			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			assertTrue(saved.containsKey("android:viewHierarchyState"));

			// Recreation saves and restores through the controller; the back list must end on
			// second.html with an earlier entry to go back to.
			Activity recreated = controller.recreate().get();
			WebView webView = webView(recreated);
			assertTrue(webView.canGoBack());
			assertEquals("file:///android_asset/second.html",
					webView.copyBackForwardList().getCurrentItem().getUrl());
		}
	}
}
