/*
 * Stand-in for libgdx 0.9.x: a rectangle of a texture, kept both in pixels and in texture coordinates.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {

	private final Texture texture;
	private float u, v;
	private int regionWidth, regionHeight;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		float invWidth = 1f / texture.getWidth();
		float invHeight = 1f / texture.getHeight();
		setRegion(x * invWidth, y * invHeight, (x + width) * invWidth, (y + height) * invHeight);
	}

	/**
	 * Only u and v are kept, unlike libgdx, which also stores u2 and v2.
	 */
	public void setRegion(float u, float v, float u2, float v2) {
		this.u = u;
		this.v = v;
		regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
		regionHeight = Math.round(Math.abs(v2 - v) * texture.getHeight());
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionX() {
		return Math.round(u * texture.getWidth());
	}

	public int getRegionY() {
		return Math.round(v * texture.getHeight());
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
