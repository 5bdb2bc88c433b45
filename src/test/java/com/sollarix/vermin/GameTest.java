/*
 * Drives the game through Player under Robolectric. Each test launches with chosen stored flags,
 * reaches a round in survival or arcade mode, then taps, drags or presses Back. It then checks the
 * scenes, the static counters on Tarak, Game_Scene and wave, and the stored Settings totals. The
 * helpers share the one Player held in a field, and roaches() is the common view of the round that
 * the squash, drag and weapon helpers act on. The @After method ends the wave timer threads so one
 * test's round sends nothing into the next.
 */
package com.sollarix.vermin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.sollarix.vermin.obj.Tarak;
import com.sollarix.vermin.obj.baza;
import com.sollarix.vermin.obj.tapok;
import com.sollarix.vermin.obj.wave;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 12-17: the game itself. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Camera coordinates on the 800x480 screen: the lightning button that slides the weapon panel,
	 * and the row the weapon slots sit on once the panel is up; openWeapon taps them in that
	 * order.
	 */
	static final float WEAPONS_Y = 408, LIGHTNING_X = 400, LIGHTNING_Y = 460;
	private Player player;

	/**
	 * Runs even when a test fails, so the wave timers a round started are closed; each test must
	 * have set player, or this throws a NullPointerException.
	 */
	@After
	public void quit() {
		player.quit();
	}

	/** Launches with the stored flags set, then plays arcade through the upgrade screen. */
	private void startArcade(String... flags) throws Exception {
		// The flags are written as true before the launch, so the game reads them at start as an
		// earlier session would have left them.
		for (String flag : flags) {
			Player.stored().putBoolean(flag, true).commit();
		}
		player = Player.launch();
		UpgradeTest.openUpgrades(player);
		// (400, 349) is the Play spot of the upgrade screen, as UpgradeTest also uses; one second
		// of frames runs before the game scene is checked.
		player.tap(400, 349);
		player.frames(1);
		assertTrue(MainState._Game_Scene.isVisible());
	}

	/** The living roaches of this round. */
	private static List<Tarak> roaches() {
		List<Tarak> living = new ArrayList<>();
		// toArray copies the list first, so the loop walks a fixed snapshot while frames or the
		// game's timer threads may change Game_Scene.taraks.
		for (Object o : Game_Scene.taraks.toArray()) {
			Tarak t = (Tarak) o;
			// A roach counts only when its sprite is shown, its private dead flag is false and its
			// private scene field is the current game scene; Player.field reads these by
			// reflection from the fields Tarak itself declares.
			if (t != null && t.mSprite != null && t.mSprite.isVisible() && !(Boolean) Player.field(t, "dead")
					&& Player.field(t, "scene") == MainState._Game_Scene) {
				living.add(t);
			}
		}
		return living;
	}

	private void waitForPackOnScreen(int size) throws InterruptedException {
		// Waits up to 20 real seconds until at least size roaches live and every one has x beyond
		// 20, so taps aimed at their centres land on the screen.
		player.waitFor(() -> roaches().size() >= size && roaches().stream().allMatch(t -> t.mSprite.getX() > 20), 20);
	}

	/** Taps every roach on the screen until the condition holds. */
	private void squashUntil(BooleanSupplier done) throws InterruptedException {
		// Each pass taps the centre of every roach with x between 0 and 700, then checks done.
		// Every touch runs 0.05 s of frames, so roaches move between taps and the list is read
		// afresh on the next pass. The helper gives up after 60 real seconds.
		player.waitFor(() -> {
			for (Tarak t : roaches()) {
				Sprite s = t.mSprite;
				if (s.getX() > 0 && s.getX() < 700) {
					player.tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
				}
			}
			return done.getAsBoolean();
		}, 60);
	}

	private void openWeapon(float x) {
		// Half a second of frames lets the panel slide up before the weapon slot at x is tapped.
		player.tap(LIGHTNING_X, LIGHTNING_Y);
		player.frames(0.5);
		player.tap(x, WEAPONS_Y);
	}

	/** Drags the finger over each roach: a touch down, then a move on it. */
	private void dragOverRoaches() {
		// A down, a move and an up at one point stand in for a drag across each roach; roaches
		// with x at or below 0 are skipped.
		for (Tarak t : roaches()) {
			float x = t.mSprite.getX() + t.mSprite.getWidth() / 2, y = t.mSprite.getY() + t.mSprite.getHeight() / 2;
			if (x > 0) {
				player.touch(MotionEvent.ACTION_DOWN, x, y);
				player.touch(MotionEvent.ACTION_MOVE, x, y);
				player.touch(MotionEvent.ACTION_UP, x, y);
			}
		}
	}

	/** Detaches what is left of the roach in the game's tree; true when anything was left. */
	private static boolean stillAttached(Tarak t) {
		// The non-short-circuit | makes both detachChild calls run even when the first already
		// removed something; the sprite is looked for under the child tagged 1. After a round
		// ends, false means the game had already removed both.
		return MainState._Game_Scene.detachChild(Player.field(t, "toucharea"))
				| MainState._Game_Scene.getChildByTag(1).detachChild(t.mSprite);
	}

	private Tarak spawn(int kind, float x, float y) {
		// Takes a roach from the wave's pool and raises Tarak.count alongside; Init then places it
		// at (x, y) with the given kind in the current game scene.
		Tarak t = wave._Tarak_Pool.obtainPoolItem();
		Tarak.count++;
		t.Init(x, y, kind, MainState._Game_Scene, t, player.engine);
		return t;
	}

	@Test
	public void survivalSendsAPackOfSixEveryFiveSeconds() throws Exception {
		player = Player.launch();
		// (600, 420) sets GAMEMODE 1, as MainMenuTest checks, and Play then goes straight to the
		// game with no upgrade screen.
		player.tap(600, 420);
		player.tap(400, 300);
		player.frames(1);
		assertTrue(MainState._Game_Scene.isVisible());
		assertFalse(MainState._Upgrade_Scene.isVisible());
		// The first pack of six is counted within 3 real seconds.
		player.waitFor(() -> Tarak.count == 6, 3);
		// The next pack comes 5 s later by the clock; no frames run meanwhile, so none reaches the fence.
		for (long end = System.nanoTime() + 7_000_000_000L; Tarak.count < 12 && System.nanoTime() < end;) {
			Thread.sleep(20);
		}
		// Twelve roaches are counted once the second pack is in, while wave still reports wave 1.
		assertEquals(12, Tarak.count);
		assertEquals(1, wave.getCurrentWave());
	}

	@Test
	public void arcadeRoundIsWonWhenThePackIsSquashed() throws Exception {
		startArcade();
		waitForPackOnScreen(6);
		squashUntil(() -> MainState._Upgrade_Scene.isVisible());
		assertTrue(Game_Scene.roundComplete.isVisible());
		assertFalse(MainState._Game_Scene.isVisible());
		// A won round raises the stored level from 1 to 2, adds the six kills and at least their
		// minimum score, counts one wave and gives 3 skill points; the upgrade screen's Level text
		// shows the new level.
		assertEquals(2, Settings.getLevel());
		assertEquals(6, Settings.getKills());
		assertTrue(Settings.getScores() >= 6 * Tarak.minScore);
		assertEquals(1, Settings.getWaves());
		assertEquals(3, Settings.getSkills());
		assertTrue(Settings.getMulLife() > 0.1f);
		assertEquals("2", ((Text) Player.field(MainState._Upgrade_Scene, "Level")).getText().toString());
	}

	@Test
	public void roundIsLostWhenTheFenceFalls() throws Exception {
		startArcade();
		waitForPackOnScreen(6);
		List<Tarak> pack = roaches();
		Sprite victim = pack.get(0).mSprite;
		// The same roach is tapped twice, then the test waits until Game_Scene.kills reads 1, so
		// exactly one roach is squashed.
		player.tap(victim.getX() + victim.getWidth() / 2, victim.getY() + victim.getHeight() / 2);
		player.tap(victim.getX() + victim.getWidth() / 2, victim.getY() + victim.getHeight() / 2);
		player.waitFor(() -> Game_Scene.kills == 1, 5);
		// Nothing else is tapped, so the other five walk on until the fence falls and the upgrade
		// screen comes back.
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 60);
		player.frames(0.05);
		assertTrue(Game_Scene.mBaza.isDead());
		// A fallen fence shows frame 5, the last one the fence test below reaches; a lost round
		// gives no skill points and keeps level 1.
		assertEquals(5, Game_Scene.mBaza.GetLife());
		assertTrue(Game_Scene.roundLose.isVisible());
		assertFalse(MainState._Game_Scene.isVisible());
		assertTrue(roaches().isEmpty());
		assertEquals(0, Settings.getSkills());
		assertEquals(1, Settings.getLevel());
		// The round's score and kills go into the totals once, however many roaches stand at the fence.
		assertEquals(Tarak.minScore, Settings.getScores());
		assertEquals(1, Settings.getKills());
		// Every roach of the pack, the squashed one included, must be gone from both the game
		// scene and the child tagged 1.
		for (Tarak t : pack) {
			assertFalse(stillAttached(t));
		}
	}

	@Test
	public void lightningButtonSlidesThePanelAndLockedWeaponsTakeNoTouch() throws Exception {
		startArcade();
		// downpanel is a private field of the game scene, read by reflection.
		Sprite panel = Player.field(MainState._Game_Scene, "downpanel");
		player.frames(0.5);
		// At rest only a fifth of the panel's height shows above the 480 px bottom edge; after
		// openWeapon the full height is up.
		assertEquals(480 - Textures.downPanel.getHeight() / 5, panel.getY(), 0.01);
		openWeapon(243);
		assertEquals(480 - Textures.downPanel.getHeight(), panel.getY(), 0.01);
		// Poison was not bought here, so slot 2 shows tile 3 and the tap at x 243 leaves the
		// finger selected.
		assertEquals(3, ((AnimatedSprite) Player.field(MainState._Game_Scene, "weapon2")).getCurrentTileIndex());
		assertEquals(Game_Scene.PALEC, Game_Scene.SelectGrade);
		// A tap at (400, 360) slides the panel back to its resting height.
		player.tap(LIGHTNING_X, 360);
		player.frames(0.5);
		assertEquals(480 - Textures.downPanel.getHeight() / 5, panel.getY(), 0.01);
	}

	@Test
	public void poisonKillsSmallRoachesAndGivesTheFingerBack() throws Exception {
		// With the stored flag otrst set, the slot at x 243 selects OTRAVA, as the next check
		// confirms.
		startArcade("otrst");
		waitForPackOnScreen(6);
		List<Tarak> pack = roaches();
		openWeapon(243);
		assertEquals(Game_Scene.OTRAVA, Game_Scene.SelectGrade);
		// The weapon's countdown text starts with 0:0 once it is selected.
		assertTrue(((Text) Player.field(MainState._Game_Scene, "SecondToWeapon")).getText().toString().startsWith("0:0"));
		dragOverRoaches();
		player.frames(0.2);
		assertTrue(roaches().isEmpty());
		player.frames(2);
		// Two seconds after use, the selection has fallen back to the finger.
		assertEquals(Game_Scene.PALEC, Game_Scene.SelectGrade);
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 10);
		assertEquals(6, Settings.getKills());
		// Each roach scores once, however long it lies in the cloud.
		assertEquals(6 * Tarak.minScore, Settings.getScores());
		for (Tarak t : pack) {
			assertFalse(stillAttached(t));
		}
	}

	@Test
	public void aPooledRoachTakesOneHitATapInTheNextRound() throws Exception {
		// Clears one round with poison, goes back through the upgrade screen and starts the next,
		// so the roaches come from the pool again. A single tap must then take uronPalec plus
		// uronPalecUpd exactly once.
		startArcade("otrst");
		waitForPackOnScreen(6);
		openWeapon(243);
		dragOverRoaches();
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 10);
		player.frames(1);
		player.tap(400, 349);
		waitForPackOnScreen(6);
		Tarak roach = roaches().get(0);
		float life = roach.life;
		player.tap(roach.mSprite.getX() + roach.mSprite.getWidth() / 2, roach.mSprite.getY() + roach.mSprite.getHeight() / 2);
		assertEquals(life - Tarak.uronPalec - Tarak.uronPalecUpd, roach.life, 0.001);
	}

	@Test
	public void fireKillsSmallRoaches() throws Exception {
		startArcade("firest");
		waitForPackOnScreen(6);
		openWeapon(346);
		assertEquals(Game_Scene.OGON, Game_Scene.SelectGrade);
		dragOverRoaches();
		player.frames(0.2);
		assertTrue(roaches().isEmpty());
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 10);
		assertEquals(6, Settings.getKills());
	}

	@Test
	public void bigRoachesArePoisonedOrBurnInsteadOfDying() throws Exception {
		startArcade("otrst", "firest");
		// A kind 4 roach placed by hand: poison halves its speed instead of removing it.
		Tarak poisoned = spawn(4, 100, 150);
		float speed = poisoned.speed;
		openWeapon(243);
		dragOverRoaches();
		assertEquals(speed / 2, poisoned.speed, 0.001);
		// A roach never poisoned before stays poisoned from its first frame in the cloud.
		Tarak late = new Tarak();
		Tarak.count++;
		late.Init(poisoned.mSprite.getX(), poisoned.mSprite.getY(), 4, MainState._Game_Scene, late, player.engine);
		player.frames(0.016);
		assertEquals(speed / 2, late.speed, 0.001);
		// After 0.6 s in the cloud the poisoned roach has lost OtravaDamageSkills once.
		float life = poisoned.life;
		player.frames(0.6);
		assertEquals(life - Settings.OtravaDamageSkills(), poisoned.life, 0.001);
		// Three seconds of frames pass before the fire part, beyond the two seconds after which
		// the poison test sees the finger selected again.
		player.frames(3);
		Tarak burning = spawn(4, 100, 300);
		life = burning.life;
		openWeapon(346);
		// (130, 320) lies on the burning roach, whose sprite starts at (100, 300).
		player.touch(MotionEvent.ACTION_DOWN, 130, 320);
		player.touch(MotionEvent.ACTION_MOVE, 130, 320);
		player.touch(MotionEvent.ACTION_UP, 130, 320);
		player.frames(0.6);
		// After 0.6 s fire has taken uronFire and the roach still lives; another 0.6 s takes it
		// off the living list.
		assertEquals(life - Tarak.uronFire, burning.life, 0.001);
		assertTrue(roaches().contains(burning));
		player.frames(0.6);
		assertFalse(roaches().contains(burning));
	}

	@Test
	public void mineIsLaidOnReleaseAndBlowsUpTheRoachThatTouchesIt() throws Exception {
		startArcade("minast");
		waitForPackOnScreen(6);
		Tarak target = roaches().get(0);
		openWeapon(449);
		assertEquals(Game_Scene.MINA, Game_Scene.SelectGrade);
		// The mine count is read by reflection before the mine is laid.
		int mines = Player.field(MainState._Game_Scene, "MinShtuk");
		// Taps 80 px right of the roach's left edge at its mid height; on release one mine is
		// used, one bomba is listed and the finger is selected again.
		player.tap(target.mSprite.getX() + 80, target.mSprite.getY() + target.mSprite.getHeight() / 2);
		assertEquals(mines - 1, (int) (Integer) Player.field(MainState._Game_Scene, "MinShtuk"));
		assertEquals(1, Game_Scene.bomba.size());
		assertEquals(Game_Scene.PALEC, Game_Scene.SelectGrade);
		// The roach has up to 10 real seconds to reach the mine, and its life then ends at or
		// below 0.
		player.waitFor(() -> !roaches().contains(target), 10);
		assertTrue(target.life <= 0);
	}

	@Test
	public void slipperHitsEveryRoachOnceInItsSecond() throws Exception {
		startArcade("tapokst");
		waitForPackOnScreen(6);
		// The slipper acts on selection with no touch: within 0.1 s every roach is gone, and after
		// 1.3 s in all it is inactive and the finger is back.
		openWeapon(552);
		assertTrue(tapok.isActive);
		player.frames(0.1);
		assertTrue(roaches().isEmpty());
		player.frames(1.2);
		assertFalse(tapok.isActive);
		assertEquals(Game_Scene.PALEC, Game_Scene.SelectGrade);
		player.waitFor(() -> MainState._Upgrade_Scene.isVisible(), 10);
	}

	@Test
	public void backPausesTheGameAndTheMenuResumesOrLeaves() throws Exception {
		startArcade();
		waitForPackOnScreen(6);
		Tarak roach = roaches().get(0);
		// Back opens a child scene over the game, and roaches stand still: x is unchanged after
		// 0.5 s of frames.
		player.back();
		assertTrue(MainState._Game_Scene.hasChildScene());
		float x = roach.mSprite.getX();
		player.frames(0.5);
		assertEquals(x, roach.mSprite.getX(), 0);
		// A second Back closes the child scene.
		player.back();
		assertFalse(MainState._Game_Scene.hasChildScene());
		// Back, then (400, 189), resumes the round, and the roach moves on.
		player.back();
		player.tap(400, 189);
		assertFalse(MainState._Game_Scene.hasChildScene());
		player.frames(0.2);
		assertTrue(roach.mSprite.getX() > x);
		// Back, then (400, 291), leaves the round for the upgrade screen.
		player.back();
		player.tap(400, 291);
		assertFalse(MainState._Game_Scene.hasChildScene());
		assertTrue(MainState._Upgrade_Scene.isVisible());
		assertFalse(MainState._Game_Scene.isVisible());
	}

	@Test
	public void tenthLevelSendsAPackThenTheBoss() throws Exception {
		// The stored level is set to 10 before the launch.
		Player.stored().putInt("Level", 10).commit();
		startArcade();
		waitForPackOnScreen(6);
		// Squashes the pack until no roach is counted or one with idTarak 21 appears, then waits
		// up to 8 s for that roach.
		squashUntil(() -> Tarak.count == 0 || roaches().stream().anyMatch(t -> (int) Player.field(t, "idTarak") == 21));
		player.waitFor(() -> roaches().stream().anyMatch(t -> (int) Player.field(t, "idTarak") == 21), 8);
		Tarak boss = roaches().stream().filter(t -> (int) Player.field(t, "idTarak") == 21).findFirst().get();
		// Its speed is pinned to minSpeed times 0.5 times 1.2; once it is squashed the level
		// becomes 11 and the stored waves read 0.
		assertEquals(Tarak.minSpeed * 0.5f * 1.2f, boss.speed, 0.001);
		squashUntil(() -> MainState._Upgrade_Scene.isVisible());
		assertEquals(11, Settings.getLevel());
		assertEquals(0, Settings.getWaves());
	}

	@Test
	public void leavingTheAppStopsTheGameMusic() throws Exception {
		// With stateMusic stored as true the game music plays; pausing the activity through the
		// controller, as leaving the app does, must stop it.
		startArcade("stateMusic");
		assertTrue(Textures.smMusic.isPlay);
		player.controller.pause();
		assertFalse(Textures.smMusic.isPlay);
	}

	@Test
	public void fenceAdvancesAFrameAHitAboveTwentyAndFallsAtZero() throws Exception {
		startArcade();
		// From Restore, each of five incDestroy(10) calls moves GetLife one step, up to 5.
		// incDestroy(35) then leaves it at 5 and standing, and a further incDestroy(15) fells it.
		// Restore sets the frame back to 0 with the fence standing.
		baza base = Game_Scene.mBaza;
		base.Restore();
		for (int hit = 1; hit <= 5; hit++) {
			base.incDestroy(10);
			assertEquals(hit, base.GetLife());
		}
		base.incDestroy(35);
		assertEquals(5, base.GetLife());
		assertFalse(base.isDead());
		base.incDestroy(15);
		assertTrue(base.isDead());
		base.Restore();
		assertEquals(0, base.GetLife());
		assertFalse(base.isDead());
	}

	@Test
	public void roachKindsWidenWithTheLevel() throws Exception {
		startArcade();
		// Pairs of level and the highest kind randomTarak should reach there: level 1 up to kind
		// 2, 4 up to 4, 10 up to 6, 45 up to 11.
		int[][] levelAndMaxKind = {{1, 2}, {4, 4}, {10, 6}, {45, 11}};
		for (int[] pair : levelAndMaxKind) {
			int max = 0;
			// 300 draws per level; every kind is at least 1, and the largest one seen must equal
			// the expected maximum, so the top kind has to come up within the draws.
			for (int i = 0; i < 300; i++) {
				int kind = MainState._Game_Scene._wave.randomTarak(pair[0]);
				assertTrue(kind >= 1);
				max = Math.max(max, kind);
			}
			assertEquals(pair[1], max);
		}
	}
}
