/*
 * Per-star state that StarLayer reads and writes: sprite, base and drawn scale, twinkle alpha,
 * speed and direction.
 */
package com.cysavan.galaxy5paralax;

public class Star {
	
	VisibleSprite sprite;
	float baseScale;
	float renderScale;
	float alpha; 
	float speed;	
	int direction;
	
	final StarLayer owner;
	
	public Star(StarLayer owner){
		this.owner = owner;
	}
}
