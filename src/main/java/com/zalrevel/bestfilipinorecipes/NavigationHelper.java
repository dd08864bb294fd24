package com.zalrevel.bestfilipinorecipes;

import android.app.Activity;
import android.content.res.Resources;

import java.util.Arrays;

/**
 * Reads the app's navigation lists from res/values/arrays.xml. A list called "list" has its
 * titles in the string array "list", the activity of each entry in "list_activities" and the page
 * passed to it in "list_pages".
 */
public class NavigationHelper {

	/** One navigation list as seen from the activity that asked for it. */
	static class NavigationList {
		final Activity activity;
		final String[] titles;
		final String[] activities;
		final String[] pages;
		/** The entry of the asking activity, -1 if it has none. */
		final int current;

		NavigationList(Activity activity, String[] titles, String[] activities, String[] pages) {
			this.activity = activity;
			this.titles = titles;
			this.activities = activities;
			this.pages = pages;
			this.current = Arrays.asList(activities).indexOf(activity.getClass().getName());
		}
	}

	public NavigationList getNavigationList(Activity activity, String name) {
		Resources resources = activity.getResources();
		String packageName = activity.getPackageName();
		return new NavigationList(activity,
				resources.getStringArray(resources.getIdentifier(name, "array", packageName)),
				resources.getStringArray(resources.getIdentifier(name + "_activities", "array", packageName)),
				resources.getStringArray(resources.getIdentifier(name + "_pages", "array", packageName)));
	}
}
