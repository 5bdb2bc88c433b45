/*
 * Launches the game once and checks the start. The scene in place when beforeLoad runs is a
 * preloader, not MainState. After loading, MainState is the engine's scene, the main menu is
 * visible, the game is hidden and the menu's bottom panel is in place.
 */
package com.sollarix.vermin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsThePreloaderThenTheMainMenu() throws Exception {
		Scene[] preloader = new Scene[1];
		// The lambda runs once the activity is up and before the game loads, and stores whatever
		// scene the engine has then.
		Player player = Player.launch(() -> preloader[0] = Player.engineOf(SimplyCrushTotalActivity._main).getScene());
		assertNotNull(preloader[0]);
		assertFalse(preloader[0] instanceof MainState);
		assertSame(SimplyCrushTotalActivity._MainState, player.engine.getScene());
		assertTrue(MainState._MainMenu_Scene.isVisible());
		assertFalse(MainState._Game_Scene.isVisible());
		// The menu's panel sits 3 px lower than it would to show its full height.
		assertEquals(480 - Textures.downPanel.getHeight() + 3, MainMenu_Scene.downpanel.getY(), 0.01);
		System.out.println("Game started: the main menu is in place.");
		player.quit();
	}
}
