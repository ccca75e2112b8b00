/*
 * Stand-in for libgdx 0.9.x: a file that a Texture reads.
 */
package com.badlogic.gdx.files;

import java.io.InputStream;

/**
 * Abstract and holding only read(), unlike libgdx's concrete FileHandle.
 */
public abstract class FileHandle {
	public abstract InputStream read();
}
