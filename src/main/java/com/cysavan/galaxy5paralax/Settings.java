/*
 * Shows the preference screen for the wallpaper. onCreate points the PreferenceManager at the same
 * file that AppState.loadPreferences reads, inflates the XML preferences and sets up the click
 * listeners. onSharedPreferenceChanged copies each change to an XML preference into AppState,
 * turning list values from strings into ints. onPause writes the AppState values under the
 * s-prefixed keys into that same file and, if the wallpaper is running, rebuilds its layers so the
 * change shows at once. The change listener is registered in onCreate and removed in onDestroy.
 */
package com.cysavan.galaxy5paralax;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Creates the settings menu page from the preferences XML.
 * 
 */

public class Settings extends PreferenceActivity	implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private HeaderBanner menu = HeaderBanner.getInstance();
	AppState appState = AppState.getInstance();
	private GameUtils utils = GameUtils.getInstance();

	/**
	 * Handles the action when pressing the share button.
	 */
	final void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// The shared text is a store link built from the app_package string resource.
		sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getString(R.string.app_package));
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out my new live wallpaper <3");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
	
	/*  (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed()	{
		e_2.a().a(this);
		finish();
	}
	
	/* (non-Javadoc)
	 * @see android.preference.PreferenceActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate so the window uses it; versions below
		// 12 get Theme_Black.
		if (android.os.Build.VERSION.SDK_INT < 12) {
			setTheme(android.R.style.Theme_Black);
		} else {
			setTheme(android.R.style.Theme_DeviceDefault);
		}
		
		super.onCreate(savedInstanceState);
		e_2.b(this);
		// Opened before the wallpaper ran, the version and the saved choices are read here as
		// create() reads them, so that Settings writes to the file the wallpaper reads.
		if (appState.initialized == false) {
			appState.loadPreferences(this);
		}
		// Set before addPreferencesFromResource so that the XML preferences use the file
		// WallpaperCallbacks.create() reads.
		getPreferenceManager().setSharedPreferencesName(appState.prefFileName);
		
		addPreferencesFromResource(R.xml.wallpaper_settings);
		setContentView(R.layout.main);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		// Copying the running version here means the next onPause stores it, so loadPreferences
		// stops forcing settingsShortcut on.
		appState.appVersion = appState.savedVersionCode;

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());	

		// These keys must match the ones declared in wallpaper_settings, since each result is used
		// without a null check.
		Preference sharePref = findPreference("cbp_share");
		sharePref.setOnPreferenceClickListener(new SettingsClickListener(this));	
		
		Preference freeApps = findPreference("cbp_free_apps");
		freeApps.setOnPreferenceClickListener(new AppBrainClickListener(this));	
		
		Preference aboutPref = findPreference("pref_about");
		aboutPref.setOnPreferenceClickListener(new AboutClickListener(this));
		
	}

	/* (non-Javadoc)
	 * @see android.preference.PreferenceActivity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Save values when the Activity is no longer visible.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// the app user preferences
		SharedPreferences.Editor wallpaperPreferences = getSharedPreferences(appState.prefFileName, MODE_PRIVATE).edit();
		wallpaperPreferences.putBoolean("sSettingsShortcut", appState.settingsShortcut);
		wallpaperPreferences.putInt("sCurAppVersion", appState.appVersion);

		wallpaperPreferences.putInt("sButtonPlacement", appState.buttonPlacement);
		wallpaperPreferences.putInt("sFps", appState.frameRate);

		wallpaperPreferences.putInt("sCurBackground", appState.backgroundIndex);
		
		wallpaperPreferences.putBoolean("sScreenScrolling", appState.screenScrolling);
		wallpaperPreferences.putInt("sParallax", appState.parallaxLevel);
		wallpaperPreferences.putBoolean("sStars", appState.starsEnabled);
		wallpaperPreferences.putInt("sStarsQuantity", appState.starsQuantity);
		wallpaperPreferences.putInt("sStarsSize", appState.starsSize);
		wallpaperPreferences.putBoolean("sParallaxInvert", appState.parallaxInvert);
		wallpaperPreferences.commit();


		// Only when WallpaperCallbacks.create has run are the stars layers reset and the menu
		// scrolled, so they pick up the new values.
		if (appState.initialized == true){
			ParallaxBackground.getInstance().reset(getApplicationContext());
			menu.scroll();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Each key updates one AppState field. The defaults here are used only when the key is
		// missing, and they can differ from the loadPreferences defaults (list_quantity "30"
		// against 2).
		if (key.equals("cbp_settings_shortcut")) {
			appState.settingsShortcut = sharedPreferences.getBoolean("cbp_settings_shortcut", true);
		}

		if (key.equals("lp_buttons")) {
			// List preferences store strings, so parseInt turns them into ints and throws
			// NumberFormatException on a value that is not a number.
			appState.buttonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "60"));
		}

		if (key.equals("lp_fps")) {
			// For example, "29" becomes a 29 ms sleep after each render frame.
			appState.frameRate = Integer.parseInt(sharedPreferences.getString("lp_fps", "29"));
		}
		
		if (key.equals("list_colors")) {
			appState.backgroundIndex = Integer.parseInt(sharedPreferences.getString("list_colors", "0"));
		}

		if (key.equals("cbp_screen_scroling")) {
			appState.screenScrolling = sharedPreferences.getBoolean("cbp_screen_scroling", true);
		}

		if (key.equals("list_parallax")) {
			// BackgroundRenderer multiplies the tilt offset by this level.
			appState.parallaxLevel = Integer.parseInt(sharedPreferences.getString("list_parallax", "2"));
		}

		if (key.equals("cbp_stars")) {
			appState.starsEnabled = sharedPreferences.getBoolean("cbp_stars", true);
		}
		
		if (key.equals("list_quantity")) {
			appState.starsQuantity = Integer.parseInt(sharedPreferences.getString("list_quantity", "30"));
		}
		
		if (key.equals("list_stars_size")) {
			appState.starsSize = Integer.parseInt(sharedPreferences.getString("list_stars_size", "2"));
		}
		
		if (key.equals("cbp_parallax_invert")) {
			appState.parallaxInvert = sharedPreferences.getBoolean("cbp_parallax_invert", false);
		}

	}

}
