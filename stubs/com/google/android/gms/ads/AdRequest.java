/*
 * Stand-in for the AdMob ad request and its builder (an ad service): no network and no ads.
 */
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {

	public static class Builder {

		/** Builds the request. */
		public AdRequest build() {
			// The request carries no settings; this stub only logs.
			Log.i("AdMob", "AdRequest.Builder.build: request built");
			return new AdRequest();
		}
	}
}
