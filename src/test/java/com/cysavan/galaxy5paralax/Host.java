/*
 * Plays the Android host's part for the tests. reset() must run before anything reads app state:
 * it nulls each class's static instance by reflection, puts back the static screen size and banner
 * flag, and registers a new shadow accelerometer. service() and start() then build the wallpaper
 * and drive its engine through the callbacks the picker would send. frames() advances the main
 * looper so that the posted render loop runs, and touch(), tap() and tilt() feed it input. field()
 * and get() reach private state for assertions.
 */
package com.cysavan.galaxy5paralax;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Does the Android host's part for the tests and the start example: clears the singletons that
 * live as long as the process, and starts the wallpaper as the picker does.
 */
final class Host {

	/**
	 * Replaced by every reset(), so tests must read it only after reset(); tilt() sends its events
	 * through this sensor.
	 */
	static Sensor accelerometer;

	static void reset() throws Exception {
		// Nulling the static field named instance on each class drops whatever the previous test
		// left in it.
		for (Class<?> type : new Class<?>[] { AppState.class, GameUtils.class, HeaderBanner.class,
				ParallaxBackground.class }) {
			field(type, "instance").set(null, null);
		}
		// These statics sit outside the instance fields, so they are reset by hand to an untouched
		// banner and a 480 by 800 portrait screen.
		HeaderBanner.touched = false;
		LiveWallpaper.screenWidth = 480;
		LiveWallpaper.screenHeight = 800;
		// The sensor is registered with the shadow sensor manager, so the wallpaper finds an
		// accelerometer when it registers as a listener.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(accelerometer).setMaximumRange(19.6f);
		shadowOf(sensorManager()).addSensor(accelerometer);
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** The service as Android builds it and an engine with a visible surface, as the picker binds it. */
	static WallpaperService.Engine start(LiveWallpaper service, int width, int height) {
		// The order matters. onCreateEngine hands the listener to the backend. The first
		// onSurfaceCreated runs create(), once per service. onSurfaceChanged sets the graphics
		// size and calls resize(). Turning visible posts the first frame. The null holders are
		// never read by the backend.
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	static LiveWallpaper service() {
		// Robolectric creates the service, attaches it and runs onCreate, as Android does before
		// binding an engine.
		return Robolectric.setupService(LiveWallpaper.class);
	}

	static void frames(long millis) {
		// Advances the paused main looper's clock and runs every frame that comes due. render
		// reposts itself every 16 ms, so 1000 ms runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void touch(WallpaperService.Engine engine, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both the looper's current uptime. x and y are screen pixels
		// with y growing downward, the same as real touch events.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A tap: down, a frame, up, a frame. */
	static void tap(WallpaperService.Engine engine, float x, float y) {
		// The 20 ms between down and up lets at least one frame render with each touch state.
		touch(engine, MotionEvent.ACTION_DOWN, x, y);
		frames(20);
		touch(engine, MotionEvent.ACTION_UP, x, y);
		frames(20);
	}

	static void tilt(float x, float y) {
		// Robolectric delivers the event synchronously to every listener on the shadow sensor
		// manager, with z left at 0.
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, 0f }).build());
	}

	static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		// setAccessible lets reset() and get() use fields whatever their access modifier.
		field.setAccessible(true);
		return field;
	}

	/** A private field's value, for state the app keeps to itself. */
	static Object get(Object owner, String name) throws Exception {
		// getDeclaredField on the runtime class finds only fields declared by that exact class,
		// not fields it inherits.
		return field(owner.getClass(), name).get(owner);
	}
}
