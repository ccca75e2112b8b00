/*
 * Stand-in for libgdx 0.9.x: the Android backend's configuration.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
	public boolean getTouchEventsForLiveWallpaper = false;
}
