/*
 * Draws one of three full-size background textures, shifted by the device tilt held in AppState to
 * give a parallax effect. loadTextures must run before drawBackground, which picks a texture by
 * backgroundIndex; disposeTextures releases whichever textures were loaded.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BackgroundRenderer implements AssetErrorListener {

	private AppState appState = AppState.getInstance();
	private float offsetX;
	private Texture[] textures = new Texture[3];
	private String[] textureNames = new String[3];
	private boolean loaded = false;
	private float offsetY = 0f;
	boolean enabled = false;
	
	public void disposeTextures(){
		for (int i = 0; i < textures.length; i++) {			
			if (textures[i] != null)
				textures[i].dispose();
		}
	}

	public void update(float delta) {

	}
	
	@Override
	public void error (String loader, Class elementType, Throwable e) {
		Gdx.app.error("AssetManagerTest", "Couldn't load asset: " + loader, (Exception)e);
	}
	
	public void loadTextures(Context context){
		textureNames[0] = "bg_blue.jpg";
		textureNames[1] = "bg_green.jpg";
		textureNames[2] = "bg_red.jpg";
		
		for (int i = 0; i < textures.length; i++) {			
			textures[i] = new Texture(new AssetFile(textureNames[i], context));
			textures[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}	
	}
	
	
	public void drawBackground(SpriteBatch spriteBatch, float x, float y) {
		
		// Passes the current offset, the target tilt and a factor of the frame time times 8, which
		// is about 0.13 at 60 frames per second.
		offsetX = GameUtils.getInstance().lerp(offsetX, appState.tiltX, Gdx.graphics.getDeltaTime() * 8f);
		offsetY = GameUtils.getInstance().lerp(offsetY, appState.tiltY, Gdx.graphics.getDeltaTime() * 8f);
		
 		// The 1400-pixel square starts at -300, so with no offset it covers -300 to 1100 on both
 		// axes, more than a 480x800 or 800x480 view. The offset is scaled by parallaxLevel times
 		// 20: a tilt of 0.5 at level 10 moves it 100 pixels. backgroundIndex must be 0, 1 or 2.
 		spriteBatch.draw(textures[appState.backgroundIndex], 
 						offsetX * appState.parallaxLevel * 20f - 300f, 
 						offsetY * appState.parallaxLevel * 20f - 300f,
                		1400f,1400f
                		);
	}
	
	public void releaseContext(Context context){}
	
}
