/*
 * One layer of twinkling stars. init must run first: it fills all 200 slots with sprites from one
 * texture region, placed at random in an 800 by 800 area with random alpha, twinkle speed and
 * direction. Only the first maxStars times starsQuantity stars are updated and drawn; resetStars
 * recomputes that count and rescatters them. Each update eases the layer offset toward the tilt
 * and places every active star at its origin plus offset times parallaxLevel times the layer
 * speed.
 */
package com.cysavan.galaxy5paralax;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class StarLayer {

	/**
	 * Fixed capacity, so maxStars times starsQuantity must stay at most 200.
	 */
	private Star[] stars = new Star[200];
	private float scrollX;
	private float scrollY = 0;
	private float speed;
	
	private Random random = new Random();
	private AppState gameState = AppState.getInstance();
	
	private int starCount;
	private int maxStars;
	
	private float randomBetween(float min, float max){
		return min + (max - min) * random.nextFloat();
	}
	
	private void moveStar(Star star){
		// Alpha rises at speed per second until the next step would reach 1, then the direction
		// turns negative; once alpha falls below 0.5 it rises again.
		if(star.alpha < 0.5)star.direction = 1;
		if(star.alpha + Gdx.graphics.getDeltaTime() * star.speed * star.direction < 1){
			star.alpha += Gdx.graphics.getDeltaTime() * star.speed * star.direction;
		}else{
			star.direction = -1;
		}
		// Scale follows alpha, so a star with baseScale 1 and alpha 0.7 is drawn at scale 0.7.
		star.renderScale = star.alpha;
		star.sprite.setScale(star.baseScale * star.renderScale);
	}
	
	public void resetStars(){
		GameUtils.getInstance().logDebug("mStarsQuantity "+gameState.starsQuantity);
		GameUtils.getInstance().logDebug("mCountDef "+maxStars);
		GameUtils.getInstance().logDebug("mCount "+starCount);
		
		// E.g. maxStars 50 and starsQuantity 2 give 100 active stars.
		starCount = maxStars * gameState.starsQuantity;
		
		for(int i = 0; i < starCount; i++){
			stars[i].sprite.setPosition(GameUtils.getInstance().randomRange(0, 800), GameUtils.getInstance().randomRange(0, 800));
			// The sprite scale is set before baseScale is refreshed from starsSize, so a new size
			// appears through moveStar on the next update.
			stars[i].sprite.setScale(stars[i].baseScale);
			// The scattered position is kept as the origin that update offsets from.
			stars[i].sprite.originX = stars[i].sprite.getX(); 
			stars[i].sprite.originY = stars[i].sprite.getY();
			stars[i].baseScale = gameState.starsSize * 0.5f;
		}
	}
	
	public void update(float delta){
		if(gameState.starsEnabled){
			// A factor of six times the frame time: at 60 fps the offset closes about a tenth of
			// the gap each frame.
			scrollX = GameUtils.getInstance().lerp(scrollX, gameState.tiltX, Gdx.graphics.getDeltaTime() * 6f);
			scrollY = GameUtils.getInstance().lerp(scrollY, gameState.tiltY, Gdx.graphics.getDeltaTime() * 6f);
			for(int i = 0; i < starCount; i++){
				moveStar(stars[i]);
				stars[i].sprite.setPosition(stars[i].sprite.originX + scrollX * gameState.parallaxLevel * speed , stars[i].sprite.originY + scrollY * gameState.parallaxLevel * speed);
			}
		}
	}
	
	public void init(float screenW, float screenH, float spd, int starNumber, int count) {
		this.speed = spd;
		this.maxStars = count;
		starCount = maxStars * gameState.starsQuantity;
		// All 200 slots are built whatever the count, so resetStars can raise the active count
		// without allocating.
		for(int i = 0; i < 200; i++){
			stars[i] = new Star(this);
			stars[i].sprite = new VisibleSprite(gameState.regions.get(starNumber));
			stars[i].baseScale = gameState.starsSize * 0.5f;
			stars[i].alpha = randomBetween(0.5f,1f);
			stars[i].speed = randomBetween(0.1f, 0.5f);
			stars[i].direction = GameUtils.getInstance().randomSign();
    		stars[i].sprite.setPosition(GameUtils.getInstance().randomRange(0, 800), GameUtils.getInstance().randomRange(0, 800));
		}
	}

	public void draw(SpriteBatch batch) {
		if(gameState.starsEnabled){
			for(int i = 0; i < starCount; i++){
				stars[i].sprite.draw(batch, stars[i].alpha);
			}
		}
	}

}
