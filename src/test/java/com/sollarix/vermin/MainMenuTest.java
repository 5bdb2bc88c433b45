/*
 * Checks the main menu through taps at screen points: the sound and music switches with their
 * stored flags, icons and audio, a track that fails to load, the mode buttons, the credits, the
 * reset dialog, the store link and Back. Each test launches its own Player, some after writing
 * stored settings first, and the @After method closes the wave timers.
 */
package com.sollarix.vermin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;

import java.io.IOException;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

/** Jobs 2-4 and 7-10: the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * Camera coordinates of the sound and music switches, which share one column.
	 */
	static final float SOUND_X = 30, SOUND_Y = 212, MUSIC_Y = 270;
	private Player player;

	@After
	public void quit() {
		player.quit();
	}

	@Test
	public void storedSoundOffSilencesTheEngineFromLaunch() throws Exception {
		// Written before the launch, so the master volume is 0 from the start.
		Player.stored().putBoolean("stateSound", false).commit();
		player = Player.launch();
		assertEquals(0, player.engine.getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void storedSoundOnIsHeardFromLaunch() throws Exception {
		Player.stored().putBoolean("stateSound", true).commit();
		player = Player.launch();
		assertTrue(player.engine.getSoundManager().getMasterVolume() != 0);
	}

	@Test
	public void soundSwitchFlipsSettingIconAndVolume() throws Exception {
		player = Player.launch();
		AnimatedSprite icon = Player.field(MainState._MainMenu_Scene, "sound");
		// Each tap flips the stored flag, and the icon tile and master volume follow it: 1 for on,
		// 0 for off.
		player.tap(SOUND_X, SOUND_Y);
		assertTrue(Settings.getStateSound());
		assertEquals(1, icon.getCurrentTileIndex());
		assertEquals(1, player.engine.getSoundManager().getMasterVolume(), 0);
		player.tap(SOUND_X, SOUND_Y);
		assertFalse(Settings.getStateSound());
		assertEquals(0, icon.getCurrentTileIndex());
		assertEquals(0, player.engine.getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void musicSwitchPlaysAndStopsTheMenuLoop() throws Exception {
		player = Player.launch();
		AnimatedSprite icon = Player.field(MainState._MainMenu_Scene, "music");
		player.tap(SOUND_X, MUSIC_Y);
		assertTrue(Settings.getStateMusic());
		assertEquals(1, icon.getCurrentTileIndex());
		assertTrue(Textures.smMusic.isPlay);
		// The player's own gain is full; the media volume the user sets scales the stream.
		MediaPlayer music = Player.field(Textures.smMusic, "mediaPlayer");
		assertEquals(1, shadowOf(music).getLeftVolume(), 0);
		player.tap(SOUND_X, MUSIC_Y);
		assertFalse(Settings.getStateMusic());
		assertEquals(0, icon.getCurrentTileIndex());
		assertFalse(Textures.smMusic.isPlay);
	}

	@Test
	public void aTrackThatFailsToLoadLeavesTheMenuAndTheMusicSwitchWorking() throws Exception {
		// Every file descriptor opened is named track, and ShadowMediaPlayer throws IOException
		// when that source is set, so the music cannot load.
		DataSource.setFileDescriptorTransform((fd, offset) -> "track");
		ShadowMediaPlayer.addException(DataSource.toDataSource("track"), new IOException("unreadable"));
		player = Player.launch();
		assertTrue(MainState._MainMenu_Scene.isVisible());
		// The switch still stores music as on, but nothing plays.
		player.tap(SOUND_X, MUSIC_Y);
		assertTrue(Settings.getStateMusic());
		assertFalse(Textures.smMusic.isPlay);
	}

	@Test
	public void modeButtonsSetTheModeAndSwapTiles() throws Exception {
		player = Player.launch();
		AnimatedSprite arcade = Player.field(MainState._MainMenu_Scene, "arcade");
		AnimatedSprite survival = Player.field(MainState._MainMenu_Scene, "surviving");
		// (600, 420) sets GAMEMODE 1 and (200, 420) sets 0; the two buttons swap tiles 0 and 1
		// each time.
		player.tap(600, 420);
		assertEquals(1, MainMenu_Scene.GAMEMODE);
		assertEquals(0, survival.getCurrentTileIndex());
		assertEquals(1, arcade.getCurrentTileIndex());
		player.tap(200, 420);
		assertEquals(0, MainMenu_Scene.GAMEMODE);
		assertEquals(0, arcade.getCurrentTileIndex());
		assertEquals(1, survival.getCurrentTileIndex());
	}

	@Test
	public void creditsComeAndBackReturnsToTheMenu() throws Exception {
		player = Player.launch();
		// (650, 100) opens the credits, given 1.5 s to come in. After Back they stay visible while
		// they leave, and the menu is back a second later.
		player.tap(650, 100);
		player.frames(1.5);
		assertTrue(MainState._Credits_Scene.isVisible());
		assertFalse(MainState._MainMenu_Scene.isVisible());
		player.back();
		assertTrue(MainState._Credits_Scene.isVisible());
		player.frames(1);
		assertFalse(MainState._Credits_Scene.isVisible());
		assertTrue(MainState._MainMenu_Scene.isVisible());
	}

	@Test
	public void backDuringTheCreditsSlideInStillReturnsToTheMenu() throws Exception {
		player = Player.launch();
		player.tap(650, 100);
		// Back is pressed as soon as the credits turn visible, before their slide-in ends.
		player.waitFor(() -> MainState._Credits_Scene.isVisible(), 5);
		player.back();
		player.frames(1.5);
		assertTrue(MainState._MainMenu_Scene.isVisible());
	}

	@Test
	public void resetDialogCancelKeepsAndOkClearsProgress() throws Exception {
		player = Player.launch();
		// Progress is set by hand so the dialog's effect can be seen.
		Settings.setSkills(7);
		Settings.setLevel(3);
		// (775, 240) opens the dialog. (296, 283) cancels and keeps skills at 7, and (504, 283)
		// confirms, resetting skills to 0, level to 1 and the round's kills to 0.
		player.tap(775, 240);
		assertTrue(MainState._MainMenu_Scene.ResetShow);
		assertTrue(MainMenu_Scene._ResetGame_Scene.isVisible());
		player.tap(296, 283);
		assertFalse(MainState._MainMenu_Scene.ResetShow);
		assertEquals(7, Settings.getSkills());
		player.tap(775, 240);
		Game_Scene.kills = 4;
		player.tap(504, 283);
		assertFalse(MainMenu_Scene._ResetGame_Scene.isVisible());
		assertEquals(0, Settings.getSkills());
		assertEquals(1, Settings.getLevel());
		assertEquals(0, Game_Scene.kills);
	}

	@Test
	public void moreAppsStartsTheStoreSearch() throws Exception {
		player = Player.launch();
		// (140, 100) starts a VIEW intent whose URI uses the market scheme.
		player.tap(140, 100);
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
	}

	@Test
	public void backOnTheMainMenuEndsTheActivity() throws Exception {
		// Killed processes are cleared first, so a kill left by an earlier test cannot pass this
		// one.
		ShadowProcess.clearKilledProcesses();
		player = Player.launch();
		// Back on the menu kills the app's own process.
		player.back();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
