/*
 * Stand-in for libgdx 0.9.x: an orthographic camera whose viewport starts at the origin.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth, viewportHeight;

	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/**
	 * Empty here, so combined never changes; libgdx recomputes the projection and view matrices in
	 * update().
	 */
	public void update() {
	}

	/** Turns screen pixels (y down) on the surface into world units (y up). */
	public Vector3 unproject(Vector3 screenCoords) {
		screenCoords.x = screenCoords.x * viewportWidth / Gdx.graphics.getWidth();
		screenCoords.y = (Gdx.graphics.getHeight() - screenCoords.y - 1) * viewportHeight / Gdx.graphics.getHeight();
		return screenCoords;
	}
}
