/*
 * Stand-in for the AppBrain SDK (an ad service): no network and no ads. Each call logs one line
 * naming itself.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class e_2 {

	private static final String TAG = "AppBrain";

	/** Starts the SDK. */
	public static void b(Context context) {
		Log.i(TAG, "b: start");
	}

	/** The ad service. */
	public static Ads a() {
		return new Ads();
	}

	public static class Ads {

		/** Interstitial. */
		public void a(Activity activity) {
			Log.i(TAG, "a: interstitial");
		}

		/** Offer wall. */
		public void b(Activity activity) {
			Log.i(TAG, "b: offer wall");
		}
	}
}
