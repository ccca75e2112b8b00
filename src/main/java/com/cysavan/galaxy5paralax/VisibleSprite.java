package com.cysavan.galaxy5paralax;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 
 * An extended Sprite class implemented for LibGDX. Normal sprite only consists
 * of an image. This class provides us a sprite that can also be flagged as
 * visible or not visible.
 * 
 */
public class VisibleSprite extends Sprite {

	public float originX;
	public float originY;
	public boolean visible;
	private TextureRegion region;

	public VisibleSprite(TextureRegion region) {
		super(region);
		this.region = region;
		// New sprites start out visible.
		visible = true;
	}

	// Sets the specified visibility.
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	// Returns true if the sprite is visible.
	public boolean isVisible() {
		return visible;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.graphics.g2d.Sprite#draw(com.badlogic.gdx.graphics.
	 * g2d.SpriteBatch)
	 * Draws the sprite if it is visible.
	 */
	@Override
	public void draw(SpriteBatch spriteBatch) {
		// Hidden sprites are not drawn at all, and TouchableSprite ignores touches on them.
		if (visible == true) {
			super.draw(spriteBatch);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.graphics.g2d.Sprite#draw(com.badlogic.gdx.graphics.
	 * g2d .SpriteBatch, float)
	 * Draws the sprite at the specified alpha level if it is visible.
	 */
	@Override
	public void draw(SpriteBatch spriteBatch, float alphaModulation) {
		// The same visibility rule applies when drawing with alpha.
		if (visible == true) {
			super.draw(spriteBatch, alphaModulation);
		}
	}

}
