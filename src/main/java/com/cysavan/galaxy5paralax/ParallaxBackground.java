/*
 * Singleton that owns the back layer and four star layers and drives them together. loadLayers
 * sets them up, update advances all five each frame, and draw renders them back to front inside
 * one batch after translating by the given offset. reset releases the back layer's context and
 * rescatters the stars; clearLayer disposes only the back layer's textures.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ParallaxBackground {
	
	private static ParallaxBackground instance;
	private AppState gameState = AppState.getInstance();
	
	private HeaderBanner header = HeaderBanner.getInstance();
	
	private BackgroundRenderer backLayer = new BackgroundRenderer();
	private StarLayer layerOne = new StarLayer();
	private StarLayer layerTwo = new StarLayer();
	private StarLayer layerThree = new StarLayer();
	private StarLayer layerFour = new StarLayer();
	
	private ParallaxBackground() {	}
	
	public static synchronized ParallaxBackground getInstance() {
		if (instance == null) {
			instance = new ParallaxBackground();
		}
		return instance;
	}

	public void update(float delta) {
			backLayer.update(delta);
			layerOne.update(delta);
			layerTwo.update(delta);
			layerThree.update(delta);
			layerFour.update(delta);
	}
	
	public void loadLayers(Context context) {
			backLayer.loadTextures(context);
			// The last three arguments are parallax speed, texture region index and base star
			// count. Speeds 0, 8, 12, 16 make the first layer stay still under tilt and each later
			// layer shift more; base counts 20, 30, 50, 50 are scaled by starsQuantity.
			layerOne.init(1, 1, 0, 2, 20);
			layerTwo.init(1, 1, 8, 3, 30);
			layerThree.init(1, 1, 12, 4, 50);
			layerFour.init(1, 1, 16, 8, 50);
	}
	

	public void draw(SpriteBatch batch, float x, float y) {
			batch.begin(); 
			// The translation goes straight to GL state; drawBackground also receives x and y.
			Gdx.gl10.glTranslatef(x, y, 0);
			backLayer.drawBackground(batch, x, y);
			layerOne.draw(batch);
			layerTwo.draw(batch);
			layerThree.draw(batch);
			layerFour.draw(batch);
			batch.end();
	}
	

	public void pause() {
	}
	
	public void reset(Context context) {
			backLayer.releaseContext(context);
			layerOne.resetStars();
			layerTwo.resetStars();
			layerThree.resetStars();
			layerFour.resetStars();
	}
	
	public void clearLayer() {	
			backLayer.disposeTextures();
	}
}
