/*
 * Stand-in for libgdx 0.9.x: the globals that the Android backend sets.
 */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * libgdx's Gdx also holds files and audio, which this stub does not.
 */
public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static GL10 gl;
	public static GL10 gl10;
}
