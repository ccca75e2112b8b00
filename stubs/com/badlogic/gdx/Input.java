/*
 * Stand-in for libgdx 0.9.x: holds the input processor that the backend hands touch events to.
 */
package com.badlogic.gdx;

public class Input {

	private InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
