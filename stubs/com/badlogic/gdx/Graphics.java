/*
 * Stand-in for libgdx 0.9.x: the surface's size and the time between frames, by Android's clock.
 */
package com.badlogic.gdx;

import android.os.SystemClock;

public class Graphics {

	private long lastFrameTime = SystemClock.uptimeMillis();
	private float deltaTime;
	private int width;
	private int height;

	/** Seconds since the previous frame. */
	public float getDeltaTime() {
		return deltaTime;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Called by the backend when the surface changes. */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Called by the backend before each frame. */
	public void updateTime() {
		long time = SystemClock.uptimeMillis();
		// Milliseconds from uptimeMillis, which Robolectric's looper clock moves; libgdx's Android
		// backend times frames with System.nanoTime.
		deltaTime = (time - lastFrameTime) / 1000f;
		lastFrameTime = time;
	}
}
