/*
 * Stand-in for libgdx 0.9.x: the application, which logs errors.
 */
package com.badlogic.gdx;

import android.util.Log;

public class Application {

	public void error(String tag, String message, Exception exception) {
		Log.e(tag, message, exception);
	}
}
