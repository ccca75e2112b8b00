/*
 * Stand-in for the AdMob banner view (an ad service): an empty view that loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for the request. */
	public void loadAd(AdRequest request) {
		// Only logs, unlike AdMob's AdView, which fetches and shows a banner.
		Log.i("AdMob", "AdView.loadAd: banner load");
	}
}
