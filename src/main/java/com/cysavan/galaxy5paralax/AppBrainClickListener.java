/*
 * On a preference click, passes the settings activity to e_2.a().b and returns true so the click
 * counts as handled.
 */
package com.cysavan.galaxy5paralax;

import android.preference.Preference;

import com.appbrain.e_2;

class AppBrainClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;	
	AppBrainClickListener(Settings settings){
		this.settings = settings;
	}
	/** {@inheritDoc} */
	@Override
	public boolean onPreferenceClick(Preference preference) {

		e_2.a().b(settings);
		return true;
	}
	
}
