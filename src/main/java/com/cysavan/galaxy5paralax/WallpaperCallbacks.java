/*
 * Drives the wallpaper's libGDX lifecycle, input and wallpaper events, storing results in
 * LiveWallpaper's fields and in AppState. create builds the camera, batch and atlas regions, loads
 * the layers and preferences, then calls resume to register the accelerometer. render draws and
 * updates every frame and then applies the frame delay. The touch callbacks write the position and
 * a touch state string that sprites read during the next render, which then resets it to "none".
 * resize sets the orientation and virtual screen size, and pause and resume remove and re-add the
 * sensor listener.
 */
package com.cysavan.galaxy5paralax;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.backends.android.InputProcessorLW;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Receives the application, wallpaper and input callbacks of the live
 * wallpaper.
 * 
 */
class WallpaperCallbacks implements ApplicationListener,
		AndroidWallpaperListener, InputProcessorLW {

	final LiveWallpaper wallpaper;

	WallpaperCallbacks(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public void create()
	{
		wallpaper.shapeRenderer = new ShapeRenderer();
		// Settings checks this flag to decide whether to load the preferences itself and whether
		// to reset the layers on pause.
		wallpaper.appState.initialized = true;

		// automatic initialization of the sensor
		wallpaper.sensorManager = (SensorManager) wallpaper.getSystemService(Context.SENSOR_SERVICE);

		AppState.camera = new OrthographicCamera();
		AppState.camera.setToOrtho(false, LiveWallpaper.screenWidth,
				LiveWallpaper.screenHeight);

		wallpaper.spriteBatch = new SpriteBatch();
		// The texture and its atlas description share the base name texture0: .png for the image
		// and .txt for the pixel rectangles of the regions.
		wallpaper.atlasTexture = new Texture(new AssetFile(wallpaper.textureName + ".png", wallpaper));
		wallpaper.atlasTexture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		wallpaper.atlas.load(wallpaper, wallpaper.textureName + ".txt");

		for (int i = 0; i < wallpaper.atlas.size(); i++) {
			// To remove a darker outline, we use an inset of half a pixel
			// for the boundary of the texture region.
			LevelEntry entry = wallpaper.atlas.getEntry(i);
			wallpaper.appState.regions
					.add(new TextureRegion(wallpaper.atlasTexture,
							entry.x, entry.y, entry.width, entry.height));
			// regions.get(i) is the region just added, because onDestroy clears the list. The
			// inset is applied only while assetsLoaded is false, that is, once per create after a
			// destroy.
			if (wallpaper.appState.assetsLoaded == false) {
				wallpaper.insetRegion(wallpaper.appState.regions.get(i));
			}
		}

		wallpaper.appState.assetsLoaded = true;

		// load the background layers and header banner
		wallpaper.stars.loadLayers(wallpaper);
		wallpaper.menu.load();

		// the touch input
		Gdx.input.setInputProcessor(this);

		// the app version and the app user preferences
		wallpaper.appState.loadPreferences(wallpaper);

		// remember the hour at start
		AppState.startHour = wallpaper.getCurrentHour();

		// reset the scrolling layers and menu sprite
		wallpaper.stars.reset(wallpaper);
		// This runs after loadPreferences, so the layer reset and the menu scroll see the saved
		// settings.
		wallpaper.menu.scroll();
		
		// registers the sensor listener
		resume();
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public void offsetChange(float offsetX, float offsetY, float stepX,
			float stepY, int iPixelStepX, int iPixelStepY) {
		// follow the launcher's offset only outside of the preview

		if (wallpaper.appState.previewing == false) {
			// Outside preview, the launcher's 0-to-1 offset replaces scrollOffset; in preview only
			// the swipe in touchUp moves it.
			wallpaper.appState.scrollOffset = offsetX;
		}
	}

	@Override
	public void pause() {
		GameUtils.getInstance().logDebug("pause");
		// The sensor stops reporting while the wallpaper is paused; resume registers it again and
		// recomputes tiltRange.
		wallpaper.sensorManager.unregisterListener(wallpaper);

	}

	@Override
	public void previewStateChange(boolean inPreview) {
		wallpaper.appState.previewing = inPreview;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		AppState.camera.update();
		// The camera has to be updated and its matrix handed to the batch before anything is
		// drawn.
		wallpaper.spriteBatch.setProjectionMatrix(AppState.camera.combined);

		// render all the sprites
		wallpaper.stars.draw(wallpaper.spriteBatch, wallpaper.appState.backgroundX, wallpaper.appState.backgroundY);
		wallpaper.menu.draw(wallpaper.spriteBatch);

		wallpaper.stars.update(Gdx.graphics.getDeltaTime());
		wallpaper.menu.update(Gdx.graphics.getDeltaTime());
		wallpaper.scrollController.update(wallpaper.appState.scrollOffset);
		wallpaper.utils.update(Gdx.graphics.getDeltaTime());

		// add touch input as main menu button
		if (HeaderBanner.touched) {
			wallpaper.openSettings(Settings.class);
		}
		
		// Resetting after the frame means each down or up event is acted on in only one render
		// pass.
		wallpaper.appState.touchState = "none";

		// fps limiter
		if (wallpaper.appState.frameRate != 0) {
			try {
				// The thread sleeps frameRate milliseconds after each frame, so 29 caps the rate
				// at about 1000/29, or 34 frames per second, before drawing time.
				Thread.sleep(wallpaper.appState.frameRate);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		// The orientation is chosen by aspect ratio and fixes the virtual screen at 800x480 or
		// 480x800; these are the static fields of LiveWallpaper.
		if (width > height) {
			wallpaper.appState.landscape = true;
			wallpaper.screenWidth = 800;
			wallpaper.screenHeight = 480;
		} else {
			wallpaper.appState.landscape = false;
			wallpaper.screenWidth = 480;
			wallpaper.screenHeight = 800;
		}
		// The camera is reset before the menu is placed, so placement uses the new size.
		AppState.camera.setToOrtho(false, wallpaper.screenWidth, wallpaper.screenHeight);
		wallpaper.menu.place();
		wallpaper.stars.pause();
	}

	@Override
	public void resume() {
		GameUtils.getInstance().logDebug("resume");
		wallpaper.sensorManager.registerListener(wallpaper, wallpaper.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
		// Half the maximum range is used, so with a maximum of 19.6 a reading of ±9.8 covers the
		// full tilt range.
		wallpaper.tiltRange = wallpaper.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getMaximumRange()*0.5f;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		wallpaper.appState.touchX = x;
		wallpaper.appState.touchY = y;
		wallpaper.utils.unprojectTouch(AppState.camera);
		// TouchableSprite.pressDown reads "down" during the next render; pressX marks where a
		// swipe starts.
		wallpaper.appState.touchState = "down";
		wallpaper.appState.pressX = x;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		wallpaper.appState.touchX = x;
		wallpaper.appState.touchY = y;
		wallpaper.utils.unprojectTouch(AppState.camera);
		wallpaper.appState.touchState = "move";
		return false;
	}

	@Override
	public void touchDrop(int x, int y) {
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		wallpaper.appState.touchX = x;
		wallpaper.appState.touchY = y;
		wallpaper.utils.unprojectTouch(AppState.camera);
		wallpaper.appState.touchState = "up";

		// True when previewing or when the SDK is 14 or higher. For example, a press at 400 and a
		// release at 100 at width 480 give a delta of 300/480/3 = 0.208, which is added to
		// scrollOffset and clamped to the range 0 to 1.
		if (wallpaper.appState.previewing == true
				|| (wallpaper.appState.previewing == false && Integer
						.parseInt(android.os.Build.VERSION.SDK) >= 14)) {
			wallpaper.appState.releaseX = x;
			wallpaper.appState.swipeDelta = (wallpaper.appState.pressX - wallpaper.appState.releaseX)
					/ wallpaper.screenWidth / 3;
			// pressX moves to the release point, so the next swipe is measured from there.
			wallpaper.appState.pressX = wallpaper.appState.releaseX;
			wallpaper.appState.scrollOffset = Math.max(Math.min(
					wallpaper.appState.scrollOffset + wallpaper.appState.swipeDelta, 1.0f), 0);
		}
		// Returns false, so the event is not marked as consumed.
		return false;
	}
}
