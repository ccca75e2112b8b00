/*
 * Sets up the libGDX live wallpaper with WallpaperCallbacks as its listener, and owns the render
 * objects those callbacks create: sprite batch, atlas texture, shape renderer and sensor manager.
 * It is also the accelerometer listener, turning raw readings into AppState.tiltX and tiltY
 * according to the orientation and the invert setting. Static helpers read the app version from
 * the package manager and inset atlas regions, and openSettings starts the Settings activity from
 * the service.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Calendar;

public class LiveWallpaper extends AndroidLiveWallpaperService implements SensorEventListener {

	/**
	 * These are static virtual sizes for the camera, not real pixels; resize switches them between
	 * 480x800 and 800x480.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	final String textureName = "texture0";
	
	public LevelTable atlas = new LevelTable();
	
	AppState appState = AppState.getInstance();
	GameUtils utils = GameUtils.getInstance();
	ParallaxBackground stars = ParallaxBackground.getInstance();
	HeaderBanner menu = HeaderBanner.getInstance();
	ScrollController scrollController = new ScrollController();
	
	/**
	 * Set in resume to half the accelerometer's maximum range, and used as the symmetric bounds
	 * passed to normalize.
	 */
	float tiltRange;
	SensorManager sensorManager;
	SpriteBatch spriteBatch;
	Texture atlasTexture;
	ShapeRenderer shapeRenderer;
	
	/*  Function that helps to avoid "bleeding" of textures. */
	public static void insetRegion(TextureRegion region) {
		
		float u0 = region.getRegionX();
		float v0 = region.getRegionY();
		float u1 = u0 + region.getRegionWidth();
		float v1 = v0 + region.getRegionHeight();
		
		float widthFactor = 1.0f / region.getTexture().getWidth();
		float heightFactor = 1.0f / region.getTexture().getHeight();
		
		// Half a texel is trimmed from each edge. For a 64-pixel-wide region at x=0 in a 256-wide
		// texture, u0 becomes 0.5/256 and u1 becomes 63.5/256, so linear filtering does not sample
		// the neighbouring atlas pixels.
		float boundryInset = 0.5f;

		u0 = (u0 + boundryInset) * widthFactor;
		v0 = (v0 + boundryInset) * heightFactor;
		u1 = (u1 - boundryInset) * widthFactor;
		v1 = (v1 - boundryInset) * heightFactor;

		region.setRegion(u0, v0, u1, v1);
	}
	
	/* Gets the current version code specified in the manifest. */
	static int getAppVersionCode(Context context) {
		// Stays 0 if the package lookup fails; AppState compares this value with the stored
		// version.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {}
		return versionCode;
	} 
	
	/* Gets the current version name specified in the manifest. */
	static String getAppVersionName(Context context) {
		// Stays null if the package lookup fails.
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		return versionName;
	} 
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidLiveWallpaperService#onCreateApplication()
	 */
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		
		// listener that handles rendering, input and wallpaper callbacks
		final WallpaperCallbacks callbacks = new WallpaperCallbacks( this );

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// libGDX's own accelerometer is off because this service registers its own listener in
		// resume; touch events are turned on so the touch callbacks are delivered.
		cfg.useGL20 = false;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.getTouchEventsForLiveWallpaper = true; 
		initialize( callbacks, cfg );
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidLiveWallpaperService#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		utils.logDebug("dispose");

		// spriteBatch and atlasTexture are created in WallpaperCallbacks.create.
		spriteBatch.dispose();
		atlasTexture.dispose();
		appState.regions.clear();
		atlas.clear();
		stars.clearLayer();
		// With initialized false, Settings.onCreate reads the preferences itself and onPause does
		// not reset the layers; with assetsLoaded false, the next create insets the regions again.
		appState.initialized = false;
		appState.assetsLoaded = false;

	}
	
	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			// for portrait orientation
			if (appState.landscape == false) {
				// In portrait, values[0] normally drives tiltX and values[1] drives tiltY; invert
				// swaps the two axes.
				if (appState.parallaxInvert == true)	{
			 		appState.tiltX = GameUtils.getInstance().normalize(event.values[1], -tiltRange, tiltRange);
			 		appState.tiltY = GameUtils.getInstance().normalize(event.values[0], -tiltRange, tiltRange);
				} else {
			 		appState.tiltX = GameUtils.getInstance().normalize(event.values[0], -tiltRange, tiltRange);
			 		appState.tiltY = GameUtils.getInstance().normalize(event.values[1], -tiltRange, tiltRange);
				}
					
			}
					

			// for landscape orientation
			if (appState.landscape == true) {

				// In landscape the pairing is the other way round: without invert, values[1]
				// drives tiltX, and invert gives the portrait pairing.
				if (appState.parallaxInvert == true) {
					appState.tiltX = GameUtils.getInstance().normalize(event.values[0], -tiltRange, tiltRange);
					appState.tiltY = GameUtils.getInstance().normalize(event.values[1], -tiltRange, tiltRange);
				} else {
					appState.tiltX = GameUtils.getInstance().normalize(event.values[1], -tiltRange, tiltRange);
					appState.tiltY = GameUtils.getInstance().normalize(event.values[0], -tiltRange, tiltRange);
				}
			}
		}
		
	}
	
	/**
	 * Gets the current hour of the device and return it as an int.
	 * @return current hour
	 */
	public int getCurrentHour()
	{
		Calendar cal = Calendar.getInstance();
		// Returns 0 to 23.
		return cal.get(Calendar.HOUR_OF_DAY);
	}
	
	/**
	 * Starts the Settings activity in a new task.
	 * @param launchedClass (unused)
	 */
	public void openSettings(Class launchedClass) {
		Intent intent = new Intent(getBaseContext(), Settings.class);
		// NEW_TASK is needed because the activity is started from a service context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

}
