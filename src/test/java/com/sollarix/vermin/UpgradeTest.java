/*
 * Tests the way from the main menu through arcade Play to the upgrade screen, then the screen
 * itself: the help overlay, Back, the totals shown, buying locked weapons and raising weapon rows.
 * A fresh Player is launched before each test and its timers closed after. openUpgrades is shared
 * with GameTest, which starts every arcade round through it. Prices are checked by the skills
 * taken, with Settings written directly before the taps.
 */
package com.sollarix.vermin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sollarix.vermin.obj.Tarak;

import java.util.function.BooleanSupplier;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 11: the arcade start and the upgrade screen, with its prices and purchases. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	/**
	 * Camera coordinates: the weapon icons share y 430, the big icon sits at x 400, and the three
	 * price rows at x 609.
	 */
	static final float ICONS_Y = 430, BIG_ICON_X = 400, ROWS_X = 609, ROW1_Y = 147, ROW2_Y = 209, ROW3_Y = 270;
	/**
	 * The x of each weapon icon, left to right; GameTest picks weapon slots at the same x values.
	 */
	static final float FINGER_X = 140, POISON_X = 243, FIRE_X = 346, MINE_X = 449, SLIPPER_X = 552, FENCE_X = 656;
	private Player player;

	@Before
	public void launch() throws Exception {
		player = Player.launch();
	}

	@After
	public void quit() {
		player.quit();
	}

	/** Arcade, Play, and the help screen away when it shows. */
	static void openUpgrades(Player player) {
		// (200, 420) chooses arcade and (400, 300) is Play; after 1.5 s the help screen may cover
		// the upgrade screen, and a tap at its centre closes it.
		player.tap(200, 420);
		player.tap(400, 300);
		player.frames(1.5);
		if (MainState._Help_Scene.isVisible()) {
			player.tap(400, 240);
		}
		player.frames(1);
	}

	private String text(String field) {
		// Reads a private Text field of the upgrade screen by name.
		return ((Text) Player.field(MainState._Upgrade_Scene, field)).getText().toString();
	}

	@Test
	public void arcadePlayShowsHelpOnceOverTheUpgradeScreen() throws Exception {
		player.tap(200, 420);
		player.tap(400, 300);
		player.frames(1.5);
		// On the first arcade Play the help screen shows over the upgrade screen, and a tap closes
		// only the help.
		assertTrue(MainState._Help_Scene.isVisible());
		assertTrue(MainState._Upgrade_Scene.isVisible());
		assertFalse(MainState._MainMenu_Scene.isVisible());
		player.tap(400, 240);
		assertFalse(MainState._Help_Scene.isVisible());
		assertTrue(MainState._Upgrade_Scene.isVisible());
		player.frames(1);
		player.back();
		player.frames(1);
		assertTrue(MainState._MainMenu_Scene.isVisible());
		player.frames(1);
		// After Back to the menu, Play again shows the upgrade screen without help, with no mode
		// tap in between.
		player.tap(400, 300);
		player.frames(1);
		assertTrue(MainState._Upgrade_Scene.isVisible());
		assertFalse(MainState._Help_Scene.isVisible());
	}

	@Test
	public void backDuringTheSlideInStillReturnsToTheMenu() throws Exception {
		// SetFirstRun turns GetFirstRun false, as SettingsTest shows; Back is then pressed 0.2 s
		// after the upgrade screen turns visible.
		Settings.SetFirstRun();
		player.tap(200, 420);
		player.tap(400, 300);
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 5);
		player.frames(0.2);
		player.back();
		player.frames(1.5);
		assertTrue(MainState._MainMenu_Scene.isVisible());
	}

	@Test
	public void upgradeScreenShowsTotalsAndLastRound() throws Exception {
		// Stored totals and the round's kills are set before opening; each shows as plain text,
		// the round's kills in the static Upgrade_Scene.kills.
		Settings.setScores(120);
		Settings.setLevel(4);
		Settings.setKills(33);
		Settings.setSkills(9);
		Game_Scene.kills = 5;
		openUpgrades(player);
		assertEquals("120", text("totalscores"));
		assertEquals("4", text("Level"));
		assertEquals("33", text("totalkills"));
		assertEquals("9", text("skils"));
		assertEquals("5", Upgrade_Scene.kills.getText().toString());
	}

	@Test
	public void lockedWeaponIsBoughtOnlyWithEnoughSkills() throws Exception {
		openUpgrades(player);
		float[] icons = {POISON_X, FIRE_X, MINE_X, SLIPPER_X};
		// Unlock prices in icon order: 20, 50, 100 and 500.
		int[] prices = {20, 50, 100, 500};
		BooleanSupplier[] unlocked = {Settings::getfOtravaState, Settings::getfFireState, Settings::getMinaState,
				Settings::getTapokState};
		AnimatedSprite bigIcon = Player.field(MainState._Upgrade_Scene, "GradeItem");
		// The finger is selected first, so the first locked weapon is chosen after another
		// selection.
		player.tap(FINGER_X, ICONS_Y);
		for (int i = 0; i < icons.length; i++) {
			// One skill short of the price, the big icon shows tile 7 and tapping it buys nothing.
			Settings.setSkills(prices[i] - 1);
			player.tap(icons[i], ICONS_Y);
			assertEquals(7, bigIcon.getCurrentTileIndex());
			// The hidden rows of the weapon selected before take no touch.
			player.tap(ROWS_X, ROW2_Y);
			player.tap(BIG_ICON_X, ROW2_Y);
			assertFalse(unlocked[i].getAsBoolean());
			assertEquals(prices[i] - 1, Settings.getSkills());
			// With two above the price, the purchase leaves exactly 2, and the big icon shows tile
			// i + 1, for example tile 1 for poison.
			Settings.setSkills(prices[i] + 2);
			player.tap(BIG_ICON_X, ROW2_Y);
			assertTrue(unlocked[i].getAsBoolean());
			assertEquals(2, Settings.getSkills());
			assertEquals(i + 1, bigIcon.getCurrentTileIndex());
			// A weapon is bought once: the big icon takes no touch after the purchase.
			Settings.setSkills(prices[i]);
			player.tap(BIG_ICON_X, ROW2_Y);
			assertEquals(prices[i], Settings.getSkills());
		}
	}

	@Test
	public void fingerRowRaisesLevelAndTakesThePriceWhenSkillsSuffice() throws Exception {
		openUpgrades(player);
		// With 0 skills the row tap changes nothing; with 3 the damage level goes to 1, one skill
		// is taken and Tarak.uronPalecUpd follows the level.
		player.tap(FINGER_X, ICONS_Y);
		player.tap(ROWS_X, ROW2_Y);
		assertEquals(0, Settings.PalecDamageSkills());
		Settings.setSkills(3);
		player.tap(ROWS_X, ROW2_Y);
		assertEquals(1, Settings.PalecDamageSkills());
		assertEquals(2, Settings.getSkills());
		assertEquals("1", text("Grade2Text"));
		assertEquals(1, Tarak.uronPalecUpd);
		// A stored level of 10 is read when the finger is chosen again, and its price text then
		// shows 3.
		Player.stored().putInt("pdamskil", 10).commit();
		player.tap(FINGER_X, ICONS_Y);
		assertEquals("3", text("Grade2TextCena"));
	}

	@Test
	public void weaponRowsChargeTheCurrentPriceThenRaiseIt() throws Exception {
		Settings.setfOtravaState(true);
		Settings.setfFireState(true);
		Settings.setMinaState(true);
		Settings.setTapokState(true);
		openUpgrades(player);
		// Each row tap charges the price in force before it: poison 1 then 3, fire 4 in all, mine
		// 8, slipper 30, taking skills from 1000 to 954.
		Settings.setSkills(1000);
		player.tap(POISON_X, ICONS_Y);
		player.tap(ROWS_X, ROW1_Y);
		// After one purchase poison damage is 26 and its next price is 2.
		assertEquals(26, Settings.OtravaDamageSkills());
		assertEquals(2, Settings.OtravaGetDamageCosht());
		assertEquals(999, Settings.getSkills());
		player.tap(ROWS_X, ROW3_Y);
		assertEquals(3, Settings.OtravaGetTime(), 0);
		assertEquals(6, Settings.OtravaGetTimeCosht());
		assertEquals(996, Settings.getSkills());
		player.tap(FIRE_X, ICONS_Y);
		player.tap(ROWS_X, ROW1_Y);
		assertEquals(36, Settings.OgonDamageSkills());
		player.tap(ROWS_X, ROW3_Y);
		assertEquals(4, Settings.FireGetTime());
		assertEquals(992, Settings.getSkills());
		player.tap(MINE_X, ICONS_Y);
		player.tap(ROWS_X, ROW1_Y);
		assertEquals(110, Settings.BoomDamageSkills());
		assertEquals(10, Settings.BoomDamageSkillsCosht());
		player.tap(ROWS_X, ROW3_Y);
		assertEquals(5, Settings.BoomTimeSkills());
		assertEquals(6, Settings.BombaGetTimeCosht());
		assertEquals(984, Settings.getSkills());
		player.tap(SLIPPER_X, ICONS_Y);
		player.tap(ROWS_X, ROW1_Y);
		assertEquals(420, Settings.TapokGetDamage());
		player.tap(ROWS_X, ROW3_Y);
		assertEquals(2, Settings.TapokGetPower());
		assertEquals(40, Settings.TapokGetPowerCosht());
		assertEquals(954, Settings.getSkills());
		// With 19 skills the slipper's damage row buys nothing, so its current price is above 19.
		Settings.setSkills(19);
		player.tap(ROWS_X, ROW1_Y);
		assertEquals(420, Settings.TapokGetDamage());
		assertEquals(19, Settings.getSkills());
	}

	@Test
	public void fenceIconOpensHelpAndPlayStartsTheGame() throws Exception {
		openUpgrades(player);
		// The fence icon opens the help screen, and Back closes only the help, leaving the upgrade
		// screen.
		player.tap(FENCE_X, ICONS_Y);
		assertTrue(MainState._Help_Scene.isVisible());
		player.back();
		assertFalse(MainState._Help_Scene.isVisible());
		assertTrue(MainState._Upgrade_Scene.isVisible());
		player.frames(1);
		// (400, 349) is Play; a second later the game has replaced the upgrade screen.
		player.tap(BIG_ICON_X, 349);
		player.frames(1);
		assertTrue(MainState._Game_Scene.isVisible());
		assertFalse(MainState._Upgrade_Scene.isVisible());
	}
}
