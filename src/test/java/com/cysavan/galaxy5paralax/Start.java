/*
 * A single runnable walk-through that prints instead of asserting. It shows the launcher's text
 * and its three button labels, then the wallpaper after one second of frames, then what a tap
 * inside the banner starts. It resets the singletons first and uses the same Host helpers as the
 * tests, so it shows the 480 by 800 portrait case.
 */
package com.cysavan.galaxy5paralax;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (README: the start command): the launcher screen, then the
 * wallpaper as the picker binds it, and a tap on its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.reset();
		AppRedirection launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
		System.out.println("Launcher: " + ((TextView) launcher.findViewById(R.id.simpletext)).getText());
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			System.out.println("  [" + ((Button) launcher.findViewById(id)).getText() + "]");
		}

		LiveWallpaper wallpaper = Host.service();
		WallpaperService.Engine engine = Host.start(wallpaper, 480, 800);
		// About 62 frames, so the background has settled before its state is printed.
		Host.frames(1000);
		System.out.println("Wallpaper: " + wallpaper.atlas.size() + " atlas regions, background "
				+ AppState.getInstance().backgroundIndex + ", banner at y " + wallpaper.menu.logo.getY());
		// Screen (100, 99) becomes world (100, 700), inside the banner. With no saved preferences,
		// LiveWallpaperTest shows that this tap starts Settings.
		Host.tap(engine, 100, 99);
		Intent started = shadowOf(wallpaper).getNextStartedActivity();
		// A null intent means the tap started nothing; this is printed rather than treated as a
		// failure.
		System.out.println("Banner tap started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
	}
}
