/*
 * Opens the Settings activity in a new task and then finishes the redirection screen, so Back does
 * not return to it.
 */
package com.cysavan.galaxy5paralax;

import android.content.Intent;
import android.view.View;

/**
 * The Button listener of "Settings".
 *
 */
class SettingsOpenListener implements View.OnClickListener {
	
	final AppRedirection activity;

	SettingsOpenListener(AppRedirection activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
    	Intent intent = new Intent(activity.getBaseContext(), Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
