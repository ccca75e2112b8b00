/*
 * Each frame, eases the shared background position toward a target: in portrait it follows the
 * page offset, or centres on page 0.5 when scrolling is off; in landscape it is pinned at 0, -200.
 */
package com.cysavan.galaxy5paralax;

import com.badlogic.gdx.Gdx;

public class ScrollController {
	
	private AppState gameState = AppState.getInstance();
	
	private void scrollTo(float page, float width) {
		float x;
		// Target x for a page from 0 to 1 across an 800-wide background; e.g. screen width 480 and
		// page 0.5 give -160. The lerp covers three times the frame time of the remaining gap per
		// frame.
		x = -page * (width - LiveWallpaper.screenWidth);
		gameState.backgroundX = GameUtils.getInstance().lerp(gameState.backgroundX, x, Gdx.graphics.getDeltaTime() * 3f);
	}
	
	public void update(float offset){
		if(!gameState.landscape){
			if(gameState.screenScrolling){
				scrollTo(offset, 800f);
			}
			else{
				scrollTo(0.5f, 800f);
			}
			gameState.backgroundY = 0f;
		}
		if(gameState.landscape){
			gameState.backgroundX = 0f;
			gameState.backgroundY = -200f;
		}
	}
}
