/*
 * Stand-in for libgdx 0.9.x: a growable array with a public size.
 */
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Array<T> {
	public int size;
	private final List<T> items = new ArrayList<T>();

	public void add(T value) {
		items.add(value);
		size++;
	}

	public T get(int index) {
		return items.get(index);
	}

	public void clear() {
		items.clear();
		size = 0;
	}
}
