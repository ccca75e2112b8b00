package com.cysavan.galaxy5paralax;

import android.view.View;

import com.appbrain.e_2;

/**
 * Listener of the third Button on the App Redirection page; hands the activity to the AppBrain SDK.
 * 
 *
 */
class AdOfferListener implements View.OnClickListener {
	
	final AppRedirection activity;

	AdOfferListener(AppRedirection activity) {
		this.activity = activity;
	}

	public void onClick(View v){
		// Passes this activity to the SDK, and the redirect screen stays open.
		e_2.a().b(activity);
	}
}
