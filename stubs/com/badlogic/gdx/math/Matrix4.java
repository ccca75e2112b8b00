/*
 * Stand-in for libgdx 0.9.x: a 4x4 matrix, a plain value here.
 */
package com.badlogic.gdx.math;

/**
 * Holds no values, unlike libgdx's Matrix4.
 */
public class Matrix4 {
}
