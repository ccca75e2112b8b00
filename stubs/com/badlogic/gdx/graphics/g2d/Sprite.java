/*
 * Stand-in for libgdx 0.9.x: a positioned, scaled region; there is no GL here, so it draws nothing.
 */
package com.badlogic.gdx.graphics.g2d;

public class Sprite {

	private float x, y, width, height, scale = 1f;

	public Sprite(TextureRegion region) {
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Renders nothing, unlike libgdx, which adds the sprite to the batch.
	 */
	public void draw(SpriteBatch batch) {
	}

	public void draw(SpriteBatch batch, float alphaModulation) {
	}
}
