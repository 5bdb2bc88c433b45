/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.audio.sound;

public class SoundManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}

	public float getMasterVolume() {
		return mMasterVolume;
	}
}
