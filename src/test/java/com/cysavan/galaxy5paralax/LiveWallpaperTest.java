/*
 * Robolectric tests of the whole live wallpaper. Each test resets the singletons, starts the
 * service and an engine through Host as the picker would, and then drives it with surface changes,
 * frames, touches, tilts and launcher offsets. The checks read the shared AppState and private
 * layer fields. Rendering runs on the main looper, so frames happen only when Host.frames()
 * advances it. Touch points pass through the camera's unproject, which turns y-down screen pixels
 * into y-up world units.
 */
package com.cysavan.galaxy5paralax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	private AppState state;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		// Taken after reset(); the service started later works on this same singleton, which is
		// what the assertions read.
		state = AppState.getInstance();
	}

	/**
	 * Writes the keys the service reads at start into the file named by R.string.pref_file.
	 * commit() is synchronous, so the values are on disk before the service starts.
	 */
	private void save(int background, int version, boolean shortcut) {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE).edit()
				.putInt("sCurBackground", background).putInt("sCurAppVersion", version)
				.putBoolean("sSettingsShortcut", shortcut).commit();
	}

	/** Star 0 of the fourth layer, which moves farthest with the tilt. */
	private VisibleSprite star() throws Exception {
		// layerFour and stars are not reachable from here, hence reflection; stars is read as an
		// array of Star.
		Object layer = Host.get(ParallaxBackground.getInstance(), "layerFour");
		return ((Star[]) Host.get(layer, "stars"))[0].sprite;
	}

	@Test
	public void startLoadsAtlasLayersBannerAndSavedPreferences() {
		// A saved version of 0 is older than the running version, which is 1 according to
		// SettingsTest. That is why the saved shortcut-off is overridden.
		save(2, 0, false);
		LiveWallpaper service = Host.service();
		Host.start(service, 480, 800);

		// Nine atlas entries give nine texture regions. Entry 8 starts at x 424 in the 512-wide
		// atlas image.
		assertEquals(9, service.atlas.size());
		assertEquals(424, service.atlas.getEntry(8).x);
		assertEquals(9, state.regions.size);
		// 256 pixels wide, inset by half a texel on each side
		assertEquals(255, state.regions.get(0).getRegionWidth());
		assertEquals(512, service.atlasTexture.getWidth());
		assertEquals(2, state.backgroundIndex);
		assertEquals("wallpaper_preferences", state.prefFileName);
		// saved by an older version: the shortcut is back on
		assertTrue(state.settingsShortcut);
		assertTrue(service.menu.logo.isVisible());
		// The service itself is the sensor listener, registered once the engine turns visible.
		assertTrue(shadowOf(Host.sensorManager()).hasListener(service, Host.accelerometer));
	}

	@Test
	public void sameVersionKeepsTheShortcutOffAndTheBannerUntouchable() {
		// The saved version 1 equals the current version, so the saved shortcut-off is kept.
		save(0, 1, false);
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		assertFalse(state.settingsShortcut);
		assertFalse(service.menu.logo.isVisible());

		// This point lies inside the banner (see the tap test), yet nothing starts while the
		// shortcut is off.
		Host.tap(engine, 100, 99);
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void resizePlacesTheBannerForPortraitAndLandscape() {
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		assertFalse(state.landscape);
		// With the default button placement of 60, the banner's bottom sits at 740 - 60 = 680
		// world units up in an 800-high surface. SettingsTest shows that a placement of 120 gives
		// 620.
		assertEquals(740 - 60, service.menu.logo.getY(), 0f);

		// Rotating to 800 by 480 must switch to landscape and update the static width, and the
		// banner drops to 420 - 60 = 360.
		engine.onSurfaceChanged(null, 0, 800, 480);
		assertTrue(state.landscape);
		assertEquals(800, LiveWallpaper.screenWidth);
		assertEquals(420 - 60, service.menu.logo.getY(), 0f);
		assertEquals(420 - 60 - 30, service.menu.subtitle.getY(), 0f);
	}

	@Test
	public void framesEaseTheBackgroundAndSleepTheFrameRate() {
		Host.start(Host.service(), 480, 800);
		// One second is about 62 frames. The background eases toward its target instead of
		// jumping, hence a range rather than an exact value.
		Host.frames(1000);
		// toward -0.5 * (800 - 480)
		assertTrue(state.backgroundX < -120 && state.backgroundX > -160);
		assertEquals("none", state.touchState);

		// At frame rate 60, render is expected to sleep in real time: 16 ms of looper time, at
		// least one frame, must take at least 60 ms on the wall clock.
		state.frameRate = 60;
		long start = System.nanoTime();
		Host.frames(16);
		assertTrue(System.nanoTime() - start >= 60_000_000L);
	}

	@Test
	public void tiltFollowsOrientationAndInvertAndMovesTheStars() throws Exception {
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		// In portrait without invert, x 9.8 maps to tiltX 1 and y 0 maps to tiltY 0.
		Host.tilt(9.8f, 0f);
		assertEquals(1f, state.tiltX, 1e-5f);
		assertEquals(0f, state.tiltY, 1e-5f);
		// One second of frames lets the star cover most of its 1 * 10 * 16 = 160 pixel way.
		Host.frames(1000);
		VisibleSprite star = star();
		// toward tilt 1 * parallax 10 * speed 16
		assertTrue(star.getX() - star.originX > 100);

		// In portrait, invert swaps the axes, so the same reading now gives tiltX 0 and tiltY 1.
		state.parallaxInvert = true;
		Host.tilt(9.8f, 0f);
		assertEquals(0f, state.tiltX, 1e-5f);
		assertEquals(1f, state.tiltY, 1e-5f);

		// In landscape the mapping changes again. With invert, (9.8, -9.8) gives (1, -1); without
		// invert, both signs flip to (-1, 1).
		engine.onSurfaceChanged(null, 0, 800, 480);
		Host.tilt(9.8f, -9.8f);
		assertEquals(1f, state.tiltX, 1e-5f);
		assertEquals(-1f, state.tiltY, 1e-5f);
		state.parallaxInvert = false;
		Host.tilt(9.8f, -9.8f);
		assertEquals(-1f, state.tiltX, 1e-5f);
		assertEquals(1f, state.tiltY, 1e-5f);
	}

	@Test
	public void launcherOffsetsScrollOutsideThePreviewAndLandscapePins() {
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		// Outside preview, the launcher's xOffset becomes the scroll position. The background's
		// target is -scrollOffset * (800 - 480), so an offset of 1 gives -320 and the default 0.5
		// gives -160.
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(1f, state.scrollOffset, 0f);
		Host.frames(2000);
		assertEquals(-320f, state.backgroundX, 5f);

		// In preview the launcher's offsets are ignored, and the scroll position stays at 1.
		state.previewing = true;
		engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(1f, state.scrollOffset, 0f);

		// Landscape pins the background at x 0 and y -200 after a single frame, with no easing.
		engine.onSurfaceChanged(null, 0, 800, 480);
		Host.frames(20);
		assertEquals(0f, state.backgroundX, 0f);
		assertEquals(-200f, state.backgroundY, 0f);
	}

	@Test
	public void swipesMoveTheScrollOffsetWithinZeroToOne() {
		WallpaperService.Engine engine = Host.start(Host.service(), 480, 800);
		// A leftward swipe across the full 480-pixel width raises the offset by a third, so the
		// default 0.5 becomes 0.5 + 1/3.
		Host.touch(engine, android.view.MotionEvent.ACTION_DOWN, 480, 400);
		Host.touch(engine, android.view.MotionEvent.ACTION_UP, 0, 400);
		assertEquals(0.5f + 1f / 3f, state.scrollOffset, 1e-5f);

		Host.touch(engine, android.view.MotionEvent.ACTION_DOWN, 480, 400);
		// A second swipe would reach 0.5 + 2/3, about 1.17, and is clamped to 1. Four rightward
		// swipes would give 1 - 4/3 and are clamped to 0.
		Host.touch(engine, android.view.MotionEvent.ACTION_UP, 0, 400);
		assertEquals(1f, state.scrollOffset, 0f);
		for (int i = 0; i < 4; i++) {
			Host.touch(engine, android.view.MotionEvent.ACTION_DOWN, 0, 400);
			Host.touch(engine, android.view.MotionEvent.ACTION_UP, 480, 400);
		}
		assertEquals(0f, state.scrollOffset, 0f);
	}

	@Test
	public void tapOnTheBannerOpensSettingsInANewTask() {
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		// beside the banner, which spans x 5..261 and y 680..744 up from the bottom
		Host.tap(engine, 300, 99);
		// Screen y 99 unprojects to world y 800 - 99 - 1 = 700, which is inside 680..744, so only
		// x decides here, and 300 lies past 261.
		assertNull(shadowOf(service).getNextStartedActivity());
		// the edge itself misses
		Host.tap(engine, 5, 99);
		// x 5 is the banner's left edge, and a point on the edge counts as outside.
		assertNull(shadowOf(service).getNextStartedActivity());

		// Screen (100, 99) becomes world (100, 700), which is inside on both axes, so Settings
		// starts. A service has no task of its own, so the intent needs FLAG_ACTIVITY_NEW_TASK.
		Host.tap(engine, 100, 99);
		Intent started = shadowOf(service).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void hidingAndShowingUnregistersAndRegistersTheAccelerometer() {
		LiveWallpaper service = Host.service();
		WallpaperService.Engine engine = Host.start(service, 480, 800);
		// Hiding must drop every sensor registration of the service, not only the accelerometer
		// one.
		engine.onVisibilityChanged(false);
		assertFalse(shadowOf(Host.sensorManager()).hasListener(service));
		engine.onVisibilityChanged(true);
		assertTrue(shadowOf(Host.sensorManager()).hasListener(service, Host.accelerometer));
	}

	@Test
	public void destroyReleasesEverythingAndTheNextStartRebuilds() {
		LiveWallpaper service = Host.service();
		Host.start(service, 480, 800);
		// The service's onDestroy makes the backend call dispose(), which is expected to empty the
		// atlas and regions and clear both flags.
		service.onDestroy();
		assertEquals(0, state.regions.size);
		assertEquals(0, service.atlas.size());
		assertFalse(state.initialized);
		assertFalse(state.assetsLoaded);

		// A new service in the same process must reload everything rather than reuse what the
		// singleton kept.
		Host.start(Host.service(), 480, 800);
		assertEquals(9, state.regions.size);
		assertEquals(255, state.regions.get(0).getRegionWidth());
		assertTrue(state.initialized);
	}
}
