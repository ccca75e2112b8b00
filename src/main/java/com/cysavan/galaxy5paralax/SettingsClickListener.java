/*
 * On a preference click, asks the settings activity to share the app and returns true so the click
 * counts as handled.
 */
package com.cysavan.galaxy5paralax;

import android.preference.Preference;

class SettingsClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;	
	SettingsClickListener(Settings settings){
		this.settings = settings;
	}
	/** {@inheritDoc} */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.shareApp();	
		return true;
	}
}
