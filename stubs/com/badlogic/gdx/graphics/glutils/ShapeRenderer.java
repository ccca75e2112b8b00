/*
 * Stand-in for libgdx 0.9.x: the shape renderer; there is no GL here, so it draws nothing.
 */
package com.badlogic.gdx.graphics.glutils;

/**
 * Has no members, unlike libgdx's ShapeRenderer.
 */
public class ShapeRenderer {
}
