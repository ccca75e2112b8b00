/*
 * Plain JUnit checks of GameUtils, with no Robolectric and no Host.reset(). They cover the
 * arithmetic, where normalize maps a value in a range onto -1..1 and lerp moves part of the way to
 * a target, and the two-tap rule in update(), which sets AppState.active.
 */
package com.cysavan.galaxy5paralax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest {

	private final GameUtils utils = GameUtils.getInstance();
	private final AppState state = AppState.getInstance();

	@Test
	public void normalizeMapsOntoMinusOneToOneAndLerpMovesEitherWay() {
		// 5 is the midpoint of 0..10, so it maps to 0; a value at the lower bound maps to -1.
		assertEquals(0f, utils.normalize(5f, 0f, 10f), 0f);
		assertEquals(-1f, utils.normalize(-9.8f, -9.8f, 9.8f), 0f);
		assertEquals(1f, utils.lerp(0f, 10f, 0.1f), 1e-6f);
		// lerp(a, b, t) moves a by t of the distance: 10 + (0 - 10) * 0.1 = 9, and equal ends stay
		// put.
		assertEquals(9f, utils.lerp(10f, 0f, 0.1f), 1e-6f);
		assertEquals(3f, utils.lerp(3f, 3f, 0.5f), 0f);
	}

	@Test
	public void twoTapsApartSetActiveForOneUpdate() throws InterruptedException {
		state.touchState = "up";
		utils.update(0f);
		assertFalse(state.active);
		// Two "up" updates 50 ms apart are expected to set active on the second one; the first
		// update alone does not. A following "none" update clears it.
		Thread.sleep(50);
		utils.update(0f);
		assertTrue(state.active);
		state.touchState = "none";
		utils.update(0f);
		assertFalse(state.active);
	}
}
