/*
 * Holds one process-wide object of wallpaper settings and runtime state, which the wallpaper
 * service, its render callbacks and the Settings activity all read and write directly through its
 * fields. getInstance creates the object on first use, and loadPreferences fills the preference
 * fields from a private SharedPreferences file whose name comes from a string resource. The touch,
 * tilt and scroll fields are written by input and sensor callbacks and read while rendering, so
 * these values are shared by the service and the activity for as long as the process lives.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * AppState contains the preferences of the app user and app settings.
 * 
 * 
 */
public class AppState {

	private static AppState instance;
	
	/**
	 * Static, and null until WallpaperCallbacks.create builds it; resize sets it up again for the
	 * new orientation.
	 */
	static OrthographicCamera camera;
	static int startHour;

	public boolean parallaxInvert;
	public int appVersion;
	int savedVersionCode;
	String savedVersionName;
	public boolean enabled = true;
	public boolean landscape;
	boolean previewing;
	public int backgroundIndex;

	String prefFileName;
	public float tiltX;
	public float tiltY;
	float backgroundX;
	float backgroundY;
	boolean active;
	public Color colorLight = new Color(1f, 1f, 1f, 1f);
	public Color colorDark = new Color(0.4f, 0.4f, 0.5f, 1f);
	public Color colorWarm = new Color(0.7f, 0.55f, 0.555f, 1f);

	int touchX, touchY;
	/**
	 * Holds "down", "move" or "up" from the touch callbacks, and render sets it back to "none"
	 * after each frame; it starts out empty.
	 */
	String touchState = "";
	float pressX, releaseX, swipeDelta;
	/**
	 * Kept between 0 and 1, and 0.5 is the middle; the launcher offset or a swipe in touchUp sets
	 * it.
	 */
	float scrollOffset = 0.5f;
	boolean initialized = false;
	boolean assetsLoaded = false;
	public Array<TextureRegion> regions = new Array<TextureRegion>();

	float scrollSpeed = 0;
	public boolean settingsShortcut = true;
	public int buttonPlacement = 60;
	/**
	 * Used by render as the number of milliseconds to sleep after each frame; 0 turns the sleep
	 * off.
	 */
	public int frameRate = 29;
	public boolean screenScrolling = true;

	public int parallaxLevel;
	public boolean starsEnabled;
	public int starsQuantity;
	public int starsSize;

	/**
	 * constructor
	 */
	private AppState() {

	}

	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static synchronized AppState getInstance() {
		// The method is synchronized, so two threads calling it for the first time still get the
		// same single instance.
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	/**
	 * Reads the running version and the preferences saved by Settings.onPause, for
	 * WallpaperCallbacks.create() and for Settings opened before the wallpaper ran.
	 */
	void loadPreferences(Context context) {
		savedVersionCode = LiveWallpaper.getAppVersionCode(context);
		prefFileName = context.getString(R.string.pref_file);
		savedVersionName = LiveWallpaper.getAppVersionName(context);

		final SharedPreferences wallpaperPreferences = context.getSharedPreferences(prefFileName,
				Context.MODE_PRIVATE);

		settingsShortcut = wallpaperPreferences.getBoolean("sSettingsShortcut", true);
		buttonPlacement = wallpaperPreferences.getInt("sButtonPlacement", 60);
		appVersion = wallpaperPreferences.getInt("sCurAppVersion", 0);
		// The default here is 0, not the field's 29, so if the key has never been saved, render
		// does not sleep between frames.
		frameRate = wallpaperPreferences.getInt("sFps", 0);
		backgroundIndex = wallpaperPreferences.getInt("sCurBackground", 0);
		screenScrolling = wallpaperPreferences.getBoolean("sScreenScrolling", true);
		parallaxLevel = wallpaperPreferences.getInt("sParallax", 10);
		starsEnabled = wallpaperPreferences.getBoolean("sStars", true);
		starsQuantity = wallpaperPreferences.getInt("sStarsQuantity", 2);
		starsSize = wallpaperPreferences.getInt("sStarsSize", 2);
		parallaxInvert = wallpaperPreferences.getBoolean("sParallaxInvert", false);

		// When the stored version differs from the running one (for example 0 on a first run), the
		// shortcut is forced back on. Settings.onCreate then copies savedVersionCode into
		// appVersion, so the next onPause stores the current version.
		if (appVersion != savedVersionCode) {
			settingsShortcut = true;
		}
	}

}
