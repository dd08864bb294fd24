package com.zalrevel.bestfilipinorecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, with Robolectric as the host: finds the launcher activity in
 * the manifest, starts it and prints what its screen shows. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	/** Starts the activity that the manifest names for MAIN and LAUNCHER. */
	static Activity launch() throws ClassNotFoundException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The action bar's navigation list: the one Spinner in the window. */
	static Spinner findSpinner(View view) {
		if (view instanceof Spinner)
			return (Spinner) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner spinner = findSpinner(((ViewGroup) view).getChildAt(i));
				if (spinner != null)
					return spinner;
			}
		return null;
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch();
		System.out.println("Started " + activity.getClass().getName());
		System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		Spinner list = findSpinner(activity.getWindow().getDecorView());
		System.out.println("Navigation list:");
		for (int i = 0; i < list.getCount(); i++)
			System.out.println((i == list.getSelectedItemPosition() ? " * " : "   ") + list.getItemAtPosition(i));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		System.out.println("Menu:");
		for (int i = 0; i < menu.size(); i++)
			System.out.println("   " + menu.getItem(i).getTitle());
	}
}
