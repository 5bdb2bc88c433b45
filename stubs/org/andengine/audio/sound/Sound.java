/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.audio.sound;

/** Sound state only: nothing is heard. */
public class Sound {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
