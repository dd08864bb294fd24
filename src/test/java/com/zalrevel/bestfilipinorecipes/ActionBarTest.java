/*
 * Checks each recipe screen's action bar in a Robolectric host: the navigation list of twelve
 * recipes that starts the chosen screen, the bar background that keeps the theme colour, and the
 * About item that shows dialog 0. Every test loops over AppTest.SCREENS and builds a fresh
 * activity for each screen through AppTest.controller. For navigation, the intent that a selection
 * starts is fed into a new controller so the test can check which page that screen's WebView
 * loads.
 */
package com.zalrevel.bestfilipinorecipes;

import static com.zalrevel.bestfilipinorecipes.AppTest.SCREENS;
import static com.zalrevel.bestfilipinorecipes.AppTest.controller;
import static com.zalrevel.bestfilipinorecipes.AppTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 4, 8 and 9: the navigation list, the action bar's theme and the About dialog. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	@Test
	public void navigationListGoesToTheChosenRecipe() {
		// The index matters: the list's selected position must equal the screen's place in
		// SCREENS, so SCREENS must follow the list's order.
		for (int i = 0; i < SCREENS.length; i++) {
			SherlockActivity activity = (SherlockActivity) controller(SCREENS[i], null).setup().get();
			// Selection callbacks are posted to the main looper, so they must run before the list
			// and the started activities are read.
			ShadowLooper.idleMainLooper();
			Spinner list = LaunchApp.findSpinner(activity.getWindow().getDecorView());
			assertEquals(12, list.getCount());
			assertEquals("Recipe 1", list.getItemAtPosition(0));
			assertEquals("Recipe 12", list.getItemAtPosition(11));
			assertEquals(i, list.getSelectedItemPosition());
			// The list reports the current entry when it is first shown: that starts nothing.
			assertNull(shadowOf(activity).getNextStartedActivity());

			// Adding 5 modulo 12 always picks a different screen and wraps at the end, e.g. i = 8
			// gives other = 1; since 5 is not a multiple of 12, other never equals i.
			int other = (i + 5) % SCREENS.length;
			activity.getSupportActionBar().setSelectedNavigationItem(other);
			ShadowLooper.idleMainLooper();
			// Must be non-null, or reading its component on the assert below throws.
			Intent started = shadowOf(activity).getNextStartedActivity();
			// Robolectric's spinner reports a selection twice: once directly and once on layout.
			shadowOf(activity).clearNextStartedActivities();
			assertEquals(SCREENS[other].getName(), started.getComponent().getClassName());
			assertEquals("/index.html", started.getStringExtra(AppTest.PAGE));
			Activity next = controller(SCREENS[other], started).setup().get();
			assertEquals("file:///android_asset/" + SCREENS[other].getSimpleName() + "/index.html",
					loaded(next));
		}
	}

	/**
	 * Reads the private mBackground field of the platform's action_bar_container view by
	 * reflection. It throws a ClassCastException if the bar holds any drawable other than a plain
	 * colour.
	 */
	private static int background(Activity activity) {
		View bar = activity.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		Drawable drawable = ReflectionHelpers.getField(bar, "mBackground");
		return ((ColorDrawable) drawable).getColor();
	}

	@Test
	public void actionBarShowsThemeColourAfterCreateAndStart() {
		for (Class<?> screen : SCREENS) {
			ActivityController<Activity> controller = controller(screen, null).create();
			SherlockActivity activity = (SherlockActivity) controller.get();
			int theme = activity.getResources().getColor(R.color.action_bar_theme);
			assertEquals(theme, background(activity));
			// Overwriting the bar with white before start means the assert that follows passes
			// only if starting the screen sets the theme colour again.
			activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
			controller.start();
			assertEquals(theme, background(activity));
		}
	}

	@Test
	public void aboutItemOpensDialogZero() {
		for (Class<?> screen : SCREENS) {
			Activity activity = controller(screen, null).setup().get();
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			// The About item must go through the numbered dialog mechanism with id 0, or
			// getDialogById below finds nothing.
			assertEquals(Integer.valueOf(0), shadowOf(activity).getLastShownDialogId());
			AlertDialog dialog = (AlertDialog) shadowOf(activity).getDialogById(0);
			assertTrue(dialog.isShowing());
			assertEquals("Best Filipino Recipes", shadowOf(dialog).getTitle());
			// The dismissal is only seen after the looper idles, hence the call that follows.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
			// An item that neither the screen nor the helper knows is not handled.
			assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home + 1));
		}
	}
}
