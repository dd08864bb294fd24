package com.zalrevel.bestfilipinorecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar parts every screen shares: the theme colour, the navigation list and the common
 * menu with its About item.
 */
public class ActionBarHelper {

	/** Returns the action bar's theme colour, R.color.action_bar_theme. */
	public static int loadActionBarTheme(Context context) {
		return context.getResources().getColor(R.color.action_bar_theme);
	}

	/**
	 * Shows the list's titles as list navigation with the asking screen's entry selected. Choosing
	 * another entry starts its activity with its page as the NAVIGATION_PAGE extra.
	 */
	public static void setupNavigation(ActionBar actionBar, boolean showTitle,
			final NavigationHelper.NavigationList list) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(actionBar.getThemedContext(),
				R.layout.sherlock_spinner_item, list.titles);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		actionBar.setDisplayShowTitleEnabled(showTitle);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			public boolean onNavigationItemSelected(int position, long id) {
				// The current entry is also what the list reports when it is first shown.
				if (position == list.current)
					return false;
				Intent intent = new Intent().setClassName(list.activity, list.activities[position]);
				intent.putExtra("com.zalrevel.bestfilipinorecipes.NAVIGATION_PAGE", list.pages[position]);
				list.activity.startActivity(intent);
				return true;
			}
		});
		actionBar.setSelectedNavigationItem(list.current);
	}

	public static void applyTheme(Activity activity, ActionBar actionBar, int theme) {
		refreshTheme(actionBar, theme);
	}

	public static void refreshTheme(ActionBar actionBar, int theme) {
		actionBar.setBackgroundDrawable(new ColorDrawable(theme));
	}

	public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/** Shows the About dialog, id 0, for the About item. Returns false for any other item. */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
