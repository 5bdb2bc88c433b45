/*
 * Launches once and checks the defaults: level 1, MulLife 0.1 and first run true. It then calls
 * each writer once and reads it back through the matching getter, so a writer and reader that
 * disagree on a stored key fail here.
 */
package com.sollarix.vermin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored values the jobs rest on: each writer moves what its reader reads, from the defaults. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void writersAndReadersShareKeysAndDefaults() throws Exception {
		Player player = Player.launch();
		assertEquals(1, Settings.getLevel());
		assertEquals(0.1f, Settings.getMulLife(), 0);
		assertTrue(Settings.GetFirstRun());
		// MulLife only has to grow past 0.1, so its step size is not pinned.
		Settings.incLevel();
		Settings.incWaves();
		Settings.addScores(5);
		Settings.addKills(3);
		Settings.addSkills(2);
		Settings.incMulLife();
		Settings.SetFirstRun();
		assertEquals(2, Settings.getLevel());
		assertEquals(1, Settings.getWaves());
		assertEquals(5, Settings.getScores());
		assertEquals(3, Settings.getKills());
		assertEquals(2, Settings.getSkills());
		assertTrue(Settings.getMulLife() > 0.1f);
		assertFalse(Settings.GetFirstRun());
		player.quit();
	}
}
