/*
 * Drives the clients and listeners that each screen sets on its WebView directly through
 * Robolectric shadows, for every screen in SCREENS. The options menu is built by calling
 * onCreatePanelMenu on a RoboMenu. This lets the tests watch the refresh item's action view follow
 * page start and finish, including a load that began before the menu existed. Further tests cover
 * the back key walking history before finishing, downloads handed to an ACTION_VIEW intent, and
 * location prompts answered from the screen's geolocationEnabled field.
 */
package com.zalrevel.bestfilipinorecipes;

import static com.zalrevel.bestfilipinorecipes.AppTest.SCREENS;
import static com.zalrevel.bestfilipinorecipes.AppTest.controller;
import static com.zalrevel.bestfilipinorecipes.AppTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 5, 6, 7 and 11, through the clients that each screen sets on its WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

	/** Builds the options menu as the window does and returns it. */
	private static RoboMenu optionsMenu(Activity activity) {
		RoboMenu menu = new RoboMenu(activity);
		// Each call builds a new menu, so a screen's loading state must live outside any one menu.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	@Test
	public void refreshItemShowsProgressWhilePageLoads() {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			WebView webView = webView(activity);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			RoboMenu menu = optionsMenu(activity);
			// The refresh item carries a ProgressBar only while a page is loading.
			assertNull(menu.findItem(R.id.refresh).getActionView());
			client.onPageStarted(webView, "file:///android_asset/x.html", null);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			client.onPageFinished(webView, "file:///android_asset/x.html");
			assertNull(menu.findItem(R.id.refresh).getActionView());

			assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
			// The shadow counts reloads per WebView, and each screen gets a fresh one, so exactly
			// one reload is expected.
			assertEquals(1, shadowOf(webView).getReloadInvocations());
		}
	}

	@Test
	public void loadStartedBeforeMenuShowsProgressOnceMenuIsBuilt() {
		for (Class<?> screen : SCREENS) {
			// Only create runs, so no menu exists yet when the load starts; the screen must
			// remember that it is loading and show progress once the menu is built.
			Activity activity = controller(screen, null).create().get();
			WebView webView = webView(activity);
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/x.html", null);
			assertTrue(optionsMenu(activity).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		}
	}

	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Both the down and the up event are sent, so the test holds whichever of the two the
		// screen acts on.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			AppTest.visit(activity, "file:///android_asset/first.html");
			AppTest.visit(activity, "file:///android_asset/second.html");
			// History holds two visited entries, so the first press goes back one step and the
			// screen stays open.
			pressBack(activity);
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertFalse(activity.isFinishing());
			// With nothing left to go back to, the press finishes the screen instead of calling
			// goBack again, so the count stays at 1.
			pressBack(activity);
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			shadowOf(webView(activity)).getDownloadListener().onDownloadStart(
					"http://localhost/recipe.pdf", "agent", "attachment", "application/pdf", 42);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://localhost/recipe.pdf", intent.getDataString());
			// Both the data URL and the MIME type must survive on the same intent.
			assertEquals("application/pdf", intent.getType());
		}
	}

	@Test
	public void locationPromptIsAnsweredAsGeolocationEnabledSays() throws Exception {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			ShadowWebView webView = shadowOf(webView(activity));
			// An array lets the anonymous callback store its arguments through a final reference.
			final Object[] answer = new Object[3];
			GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
				public void invoke(String origin, boolean allow, boolean retain) {
					answer[0] = origin;
					answer[1] = allow;
					answer[2] = retain;
				}
			};
			for (boolean enabled : new boolean[] { false, true }) {
				// getDeclaredField looks only at the screen class itself, and setBoolean without
				// setAccessible needs the field to be reachable from this package.
				screen.getDeclaredField("geolocationEnabled").setBoolean(activity, enabled);
				webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
				assertEquals("http://localhost", answer[0]);
				assertEquals(enabled, answer[1]);
				// The answer is never kept, whether access was allowed or not.
				assertEquals(false, answer[2]);
			}
		}
	}
}
