/*
 * Singleton header drawn over the background: a touchable logo and a subtitle built from the first
 * two shared texture regions. load must run before the other methods because they use both
 * sprites. Each update clears the static touched flag, then sets it when the logo reports a
 * release on API 14 and above or a press below 14. While the stored app version differs from the
 * saved version code the logo pulses; once they match, the subtitle is hidden.
 */
package com.cysavan.galaxy5paralax;

import android.os.Build;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class HeaderBanner {

	private static HeaderBanner instance;
	public TouchableSprite logo;
	public VisibleSprite subtitle;
	
	static boolean touched;
	
	private AppState gameState = AppState.getInstance();
	
	private float scale = 1.0f;
	private int scaleDirection = 1;
	
	private HeaderBanner() {	}
	
	public static synchronized HeaderBanner getInstance() {
		if (instance == null) {
			instance = new HeaderBanner();
		}
		return instance;
	}
	
	/**
	 * Scale moves by delta per second and reverses only after passing 1.1 or dropping below 0.9,
	 * so it swings roughly between those bounds.
	 */
	private void pulse(float delta){	
		if(scale > 1.1f){
			scaleDirection = -1;
		}
		
		if(scale < 0.9f){
			scaleDirection = 1;
		}
		 
		scale+=scaleDirection * delta;  
		logo.setScale(scale);
	}
	
	public void update(float delta) {
		touched = false;
		if(gameState.appVersion != gameState.savedVersionCode){
			pulse(delta);
		}
		if(Integer.parseInt(Build.VERSION.SDK) >= 14){
			if(logo.release()){	touched = true; }
		}
		if(Integer.parseInt(Build.VERSION.SDK) < 14){
			if(logo.pressDown()){	touched = true; }
		}
		if(gameState.appVersion == gameState.savedVersionCode){
			subtitle.setVisible(false);
		}
	}
	
	public void draw(SpriteBatch batch) {
			batch.begin();	
			logo.draw(batch, 0.5f);
			subtitle.draw(batch);
			batch.end();	
	}

	public void load() {
		logo = new TouchableSprite(5, 670, gameState.regions.get(0));
		subtitle = new VisibleSprite(gameState.regions.get(1));
		subtitle.setPosition(5, 644);
	}

	/**
	 * The home height is measured down from 420 in landscape or 740 in portrait, less
	 * buttonPlacement; the subtitle sits 30 units below the logo.
	 */
	public void place() {
		if(gameState.landscape){
			logo.setHome(5, 420 - gameState.buttonPlacement);
		}else{
			logo.setHome(5, 740 - gameState.buttonPlacement);
		}
		subtitle.setPosition(logo.getX(), logo.getY()-30);
	}
	
	public void scroll(){
		// Same placement as place, with the logo's visibility also following settingsShortcut.
		logo.setVisible(gameState.settingsShortcut);
		if(gameState.landscape){
			logo.setHome(5, 420 - gameState.buttonPlacement);
		}else{
			logo.setHome(5, 740 - gameState.buttonPlacement);
		}
		subtitle.setPosition(logo.getX(), logo.getY()-30);
	}
	
}
