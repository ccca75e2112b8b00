/*
 * Stand-in for libgdx 0.9.x: the asset loading error callback, as this app calls it.
 */
package com.badlogic.gdx.assets;

public interface AssetErrorListener {
	void error(String fileName, Class type, Throwable throwable);
}
