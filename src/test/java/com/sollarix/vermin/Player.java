package com.sollarix.vermin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sollarix.vermin.obj.wave;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game as a person would: launches it, runs frames, taps the screen, presses Back. */
final class Player {
	final ActivityController<SimplyCrushTotalActivity> controller;
	final SimplyCrushTotalActivity activity;
	final Engine engine;

	private Player(Runnable beforeLoad) throws Exception {
		// The device's media decoder: every clip lasts 1 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(SimplyCrushTotalActivity.class).setup();
		activity = controller.get();
		engine = engineOf(activity);
		beforeLoad.run();
	}

	static Engine engineOf(SimplyCrushTotalActivity activity) {
		try {
			Field field = SimpleBaseGameActivity.class.getDeclaredField("mEngine");
			field.setAccessible(true);
			return (Engine) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The game's stored settings, to write before a launch as an earlier session would have. */
	static SharedPreferences.Editor stored() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Highscores", 0).edit();
	}

	/** Launches the game and waits for the main menu to be in place. */
	static Player launch() throws Exception {
		return launch(() -> {});
	}

	/** As launch, with beforeLoad run once the activity is up and before the game is loaded. */
	static Player launch(Runnable beforeLoad) throws Exception {
		SimplyCrushTotalActivity._MainState = null;
		Player player = new Player(beforeLoad);
		player.waitFor(() -> SimplyCrushTotalActivity._MainState != null, 20);
		player.frames(1);
		return player;
	}

	/** Runs the engine's frames for this many seconds of the looper clock. */
	void frames(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs frames until the condition holds, the game's timer threads running alongside. */
	void waitFor(BooleanSupplier condition, double realSeconds) throws InterruptedException {
		long end = System.nanoTime() + (long) (realSeconds * 1e9);
		while (!condition.getAsBoolean()) {
			assertTrue("waited " + realSeconds + " s in vain", System.nanoTime() < end);
			frames(0.016);
			Thread.sleep(2);
		}
	}

	/** One touch on the screen, at camera coordinates (800x480). */
	void touch(int action, float x, float y) {
		View surface = activity.findViewById(android.R.id.content);
		surface = ((android.view.ViewGroup) surface).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * surface.getWidth() / 800f,
				y * surface.getHeight() / 480f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
		frames(0.05);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.05);
	}

	/** A private field of one of the game's objects, as the screen shows it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Ends the round's timer threads so no test sees another's waves. */
	void quit() {
		wave.closeTimer();
	}
}
