/*
 * Stand-in for libgdx 0.9.x: the OpenGL ES 1.0 calls; there is no GL here, so they draw nothing.
 */
package com.badlogic.gdx.graphics;

public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;

	/**
	 * These bodies are empty in this stub, whereas in libgdx they call OpenGL ES.
	 */
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}

	public void glTranslatef(float x, float y, float z) {
	}
}
