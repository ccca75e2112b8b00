/*
 * Stand-in for libgdx 0.9.x: the application's life-cycle callbacks.
 */
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
