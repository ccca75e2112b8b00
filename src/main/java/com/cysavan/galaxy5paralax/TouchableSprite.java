package com.cysavan.galaxy5paralax;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite with a home position. It shifts by (2, -2) while pressed and returns when released.
 */
public class TouchableSprite extends VisibleSprite {
	
	AppState appState = AppState.getInstance();
	
	private boolean touchInside;
	private boolean pressed;
	private float homeX, homeY;
	private boolean justPressed;
	private boolean justReleased;

	public TouchableSprite(float x, float y, TextureRegion region){
		super(region);
		super.setPosition(x, y);
		homeX = x;
		homeY = y;
	}
	
	//Returns true if the player has touched the sprite.
	private boolean isTouchInside() {
		touchInside = false;
		if (super.isVisible() == true) {
			float touchX = appState.touchX;
			float touchY = appState.touchY; 
			
			// The bounds are strict, so a touch exactly on an edge misses. Touch coordinates must
			// share the sprite's coordinate space.
			if(touchX > super.getX() &&
					touchX < super.getX() + super.getWidth() &&
					touchY > super.getY() &&
					touchY < super.getY() + super.getHeight()) {
				touchInside = true;
			} 
		}
		return touchInside;
	}
	
	//Sets the 'home' position.
		public void setHome(float x, float y) {
		super.setPosition(x, y);
		homeX = x;
		homeY = y;
	}
	
	//Returns true if the user has pressed the sprite.
	public boolean pressDown() {
		justPressed = false;
		// render() resets touchState to "none" after every frame, so this is true only in the
		// frame of the touch.
		if (appState.touchState.equals("down")) {
			if (isTouchInside() == true) {
				pressed = true;
				super.setPosition(homeX+2f, homeY-2f);
				justPressed = true;
			}
		}
		return justPressed;
	}
	
	//Releases the sprite, returning true if it has just been released.
	public boolean release() {
		// Runs pressDown first so that callers polling only release() still record the press.
		pressDown();
		justReleased = false;
		if ((appState.touchState.equals("up")) && pressed) {
			pressed = false;
			super.setPosition(homeX, homeY);
			justReleased = true;
		}
		return justReleased;
	}

}
