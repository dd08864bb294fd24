package com.zalrevel.bestfilipinorecipes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Builds the About dialog, dialog id 0 of every screen. */
public class DialogFactory {

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
