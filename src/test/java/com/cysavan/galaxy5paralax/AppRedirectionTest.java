/*
 * Robolectric tests of the launcher activity. Each test builds a fresh AppRedirection after
 * Host.reset(), presses one button, and checks three things: the intent that was started, read
 * through the activity's shadow; whether the activity is finishing; and which ad calls ran. The ad
 * calls each leave one tagged log line, so they are found by searching Robolectric's captured log.
 */
package com.cysavan.galaxy5paralax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	private AppRedirection activity;

	@Before
	public void setUp() throws Exception {
		// The singletons live as long as the process and so outlive each test, which is why they
		// are cleared before the activity is built and reads them.
		Host.reset();
		activity = Robolectric.buildActivity(AppRedirection.class).setup().get();
	}

	/**
	 * Matches a substring of the messages Robolectric captured under the tag, so "start" matches a
	 * line such as "b: start". SettingsTest uses this helper too.
	 */
	static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(message));
	}

	@Test
	public void opensWithTheThanksTextTheBannerAndAppBrain() {
		String text = ((TextView) activity.findViewById(R.id.simpletext)).getText().toString();
		assertTrue(text.startsWith("Thank you for installing 'Starfield Parallax' live wallpaper!"));
		assertTrue(logged("AdMob", "banner load"));
		assertTrue(logged("AppBrain", "start"));
	}

	@Test
	public void setWallpaperStartsThePreviewOfThisWallpaperAndCloses() {
		activity.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		// The extra must name this app's own LiveWallpaper service, so that the change-wallpaper
		// action previews this wallpaper and not the general picker list.
		assertEquals(new ComponentName(activity, LiveWallpaper.class), started
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class));
		// The launcher is expected to finish once it has handed over to the next screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsButtonStartsSettingsInANewTaskAndCloses() {
		activity.findViewById(R.id.button2).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		// A bit test, so the check passes whatever other flags are set, as long as
		// FLAG_ACTIVITY_NEW_TASK is among them.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void thirdButtonShowsTheOfferWallAndStays() {
		activity.findViewById(R.id.button3).performClick();
		assertTrue(logged("AppBrain", "offer wall"));
		// The offer wall opens over the launcher, and the launcher is expected to stay open.
		assertFalse(activity.isFinishing());
	}
}
