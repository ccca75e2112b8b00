/*
 * Stand-in for libgdx 0.9.x: an image read through its file handle, of which it keeps the size; there is no GL here.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Texture {

	public enum TextureFilter {
		Linear
	}

	private int width;
	private int height;

	/**
	 * Decodes the image only to learn its size; libgdx also uploads the pixels into a GL texture.
	 */
	public Texture(FileHandle file) {
		try (InputStream in = file.read()) {
			BufferedImage image = ImageIO.read(in);
			width = image.getWidth();
			height = image.getHeight();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture", e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
