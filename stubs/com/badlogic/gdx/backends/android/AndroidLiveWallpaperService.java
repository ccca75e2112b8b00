/*
 * Stand-in for libgdx 0.9.x's Android live-wallpaper backend: it drives the application listener
 * from the wallpaper engine's callbacks and runs frames on the main looper while visible. There is
 * no GL surface here.
 */
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

public abstract class AndroidLiveWallpaperService extends WallpaperService {

	private static final long FRAME_MILLIS = 16;

	private ApplicationListener listener;
	private AndroidApplicationConfiguration config;
	private boolean created;

	/** Called with the first engine; the subclass hands its listener to initialize(). */
	public void onCreateApplication() {
	}

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.config = config;
		Gdx.app = new Application();
		Gdx.graphics = new Graphics();
		Gdx.input = new Input();
		Gdx.gl = Gdx.gl10 = new GL10();
	}

	@Override
	public Engine onCreateEngine() {
		if (listener == null) {
			onCreateApplication();
		}
		Engine engine = new WallpaperEngine();
		boolean preview;
		try {
			preview = engine.isPreview();
		} catch (RuntimeException e) {
			// No wallpaper manager has attached this engine.
			preview = false;
		}
		if (listener instanceof AndroidWallpaperListener) {
			((AndroidWallpaperListener) listener).previewStateChange(preview);
		}
		return engine;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (listener != null) {
			listener.dispose();
		}
	}

	class WallpaperEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private boolean visible;
		private boolean paused;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (!created) {
				created = true;
				listener.create();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			Gdx.graphics.setSize(width, height);
			listener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible == this.visible) {
				return;
			}
			this.visible = visible;
			if (visible) {
				if (paused) {
					paused = false;
					listener.resume();
				}
				handler.post(this);
			} else {
				paused = true;
				handler.removeCallbacks(this);
				listener.pause();
			}
		}

		/** Renders one frame and schedules the next. */
		@Override
		public void run() {
			Gdx.graphics.updateTime();
			listener.render();
			// Frames run on the main looper every 16 ms, so tests advance them with the looper
			// clock; libgdx renders on its GL thread instead.
			handler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			if (listener instanceof AndroidWallpaperListener) {
				((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep,
						xPixelOffset, yPixelOffset);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			InputProcessor processor = Gdx.input.getInputProcessor();
			if (!config.getTouchEventsForLiveWallpaper || processor == null) {
				return;
			}
			int x = (int) event.getX();
			int y = (int) event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(x, y, 0, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, y, 0);
				break;
			case MotionEvent.ACTION_UP:
				processor.touchUp(x, y, 0, 0);
				break;
			}
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
		}
	}
}
