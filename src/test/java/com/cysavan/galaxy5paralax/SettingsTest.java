/*
 * Robolectric tests of the Settings preference activity. Each test resets the singletons and
 * builds the activity through create, start and resume. Preference edits are committed straight to
 * the preference manager's SharedPreferences, whose change listener is expected to copy them into
 * AppState. Pausing the controller is when values are written to the wallpaper's own preference
 * file and, if the wallpaper runs, pushed into its live objects. Ad calls are checked through log
 * lines, with the helper from AppRedirectionTest.
 */
package com.cysavan.galaxy5paralax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private AppState state;
	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		state = AppState.getInstance();
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	private void click(String key) {
		// Passing the screen runs the preference's click handling as a user tap would.
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
	}

	private SharedPreferences saved() {
		// This is the file the wallpaper reads at start, with keys such as sCurBackground that
		// differ from the preference keys.
		return settings.getSharedPreferences(settings.getString(R.string.pref_file), Context.MODE_PRIVATE);
	}

	@Test
	public void opensWithThePreferencesAndBannerAndRecordsTheVersion() {
		// Thirteen entries at the screen's top level, plus the banner view in the layout.
		assertEquals(13, settings.getPreferenceScreen().getPreferenceCount());
		assertTrue(settings.findViewById(R.id.adView) != null);
		assertTrue(AppRedirectionTest.logged("AdMob", "banner load"));
		// Opening records the running version code, 1, as both the saved and the current version,
		// which is what LiveWallpaperTest compares saved versions against.
		assertEquals(1, state.savedVersionCode);
		assertEquals(1, state.appVersion);
	}

	@Test
	public void eachPreferenceUpdatesTheWallpaperState() {
		// List preferences store their values as strings, even numbers such as "120", so each
		// change must be parsed to an int on its way into AppState.
		settings.getPreferenceManager().getSharedPreferences().edit().putBoolean("cbp_settings_shortcut", false)
				.putString("lp_buttons", "120").putString("lp_fps", "16").putString("list_colors", "1")
				.putBoolean("cbp_screen_scroling", false).putString("list_parallax", "15")
				.putBoolean("cbp_stars", false).putString("list_quantity", "4").putString("list_stars_size", "3")
				.putBoolean("cbp_parallax_invert", true).commit();
		assertFalse(state.settingsShortcut);
		assertEquals(120, state.buttonPlacement);
		assertEquals(16, state.frameRate);
		assertEquals(1, state.backgroundIndex);
		assertFalse(state.screenScrolling);
		assertEquals(15, state.parallaxLevel);
		assertFalse(state.starsEnabled);
		assertEquals(4, state.starsQuantity);
		assertEquals(3, state.starsSize);
		assertTrue(state.parallaxInvert);
	}

	@Test
	public void leavingBeforeTheWallpaperRanSavesWhatTheWallpaperReads() {
		settings.getPreferenceManager().getSharedPreferences().edit().putString("list_colors", "2").commit();
		// Pausing before any wallpaper has run still writes the file, including defaults that were
		// never touched: stars on and quantity 2.
		controller.pause();
		assertEquals(2, saved().getInt("sCurBackground", -1));
		assertEquals(1, saved().getInt("sCurAppVersion", -1));
		assertTrue(saved().getBoolean("sStars", false));
		assertEquals(2, saved().getInt("sStarsQuantity", -1));

		// A wallpaper started afterward reads these values back; parallax 10 is the untouched
		// default.
		Host.start(Host.service(), 480, 800);
		assertEquals(2, state.backgroundIndex);
		assertTrue(state.starsEnabled);
		assertEquals(10, state.parallaxLevel);
	}

	@Test
	public void leavingWhileTheWallpaperRunsRelaysStarsAndBanner() throws Exception {
		LiveWallpaper service = Host.service();
		Host.start(service, 480, 800);
		// While the wallpaper runs, pause must also update the live objects, not only the file.
		settings.getPreferenceManager().getSharedPreferences().edit().putString("list_quantity", "4")
				.putString("lp_buttons", "120").putBoolean("cbp_settings_shortcut", false).commit();
		controller.pause();
		assertEquals(4, saved().getInt("sStarsQuantity", -1));
		// Quantity 4 gives 50 * 4 = 200 stars in the fourth layer, and placement 120 puts the
		// banner at 740 - 120 = 620.
		assertEquals(50 * 4, Host.get(Host.get(ParallaxBackground.getInstance(), "layerFour"), "starCount"));
		assertEquals(740 - 120, service.menu.logo.getY(), 0f);
		assertFalse(service.menu.logo.isVisible());
	}

	@Test
	public void shareOpensAChooserWithTheStoreLink() {
		click("cbp_share");
		// Sharing goes through a chooser that wraps a plain-text intent whose text ends with the
		// store query for this package.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.cysavan.galaxy5paralax"));
	}

	@Test
	public void freeAppsShowsTheOfferWall() {
		click("cbp_free_apps");
		assertTrue(AppRedirectionTest.logged("AppBrain", "offer wall"));
	}

	@Test
	public void aboutShowsNameAndVersionAndCloses() {
		click("pref_about");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The about dialog's window is expected to span the full width.
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
		assertEquals("Starfield Parallax",
				((TextView) dialog.findViewById(R.id.textView_Appname)).getText().toString());
		assertEquals("Version: 1.0", ((TextView) dialog.findViewById(R.id.textViewVersion)).getText().toString());
		// Its button1 dismisses the dialog.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backShowsTheInterstitialAndFinishes() {
		// Back is expected to show the interstitial before finishing. The AppBrain class here logs
		// "a: interstitial", which the substring search finds.
		settings.onBackPressed();
		assertTrue(AppRedirectionTest.logged("AppBrain", "interstitial"));
		assertTrue(settings.isFinishing());
	}
}
