/*
 * Sends the user to the system wallpaper picker and finishes the redirection screen. Above SDK 15
 * it opens the change-live-wallpaper screen with this package's LiveWallpaper component
 * preselected through the extra. On older versions it opens the general live wallpaper chooser and
 * shows a toast asking the user to pick the app by name.
 */
package com.cysavan.galaxy5paralax;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Special listener for the button "set wallpaper" on the App redirect class.
 *
 */
class WallpaperSetListener implements View.OnClickListener {

	final AppRedirection activity;

	WallpaperSetListener(AppRedirection activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		Intent intent = new Intent();

		if( android.os.Build.VERSION.SDK_INT > 15 ) {
			intent.setAction( WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String pkg = LiveWallpaper.class.getPackage().getName();
			String cls = LiveWallpaper.class.getCanonicalName();
			intent.putExtra( "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(pkg,cls) );
		} else {
			intent.setAction( WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER );
			Toast.makeText(activity.getApplicationContext(), "Please select '"+activity.appName+"'!", 10).show();
		}

		activity.startActivityForResult( intent, 0 );

		activity.finish();
	}
}
