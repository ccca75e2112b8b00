/*
 * Stand-in for libgdx 0.9.x: the sprite renderer; there is no GL here, so it draws nothing.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Unlike libgdx, nothing here renders or checks begin/end order.
 */
public class SpriteBatch {

	public void begin() {
	}

	public void end() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	public void dispose() {
	}
}
