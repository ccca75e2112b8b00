/*
 * Stand-in for the AdMob request builder (an ad service): no network and no ads.
 */
package com.google.android.gms.ads;

import android.util.Log;

public class d_2 {

	/** Builds the request. */
	public d_2 a() {
		Log.i("AdMob", "d_2.a: request built");
		return this;
	}
}
