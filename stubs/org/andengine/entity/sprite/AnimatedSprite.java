/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its tiled region; an animation steps the tiles on updates. */
public class AnimatedSprite extends Sprite {
	private static final int LOOP_FOREVER = -1;

	private final int mTileCount;
	private volatile int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mRemainingLoopCount;
	private int mInitialLoopCount;
	private long mFrameMillisElapsed;
	private float mMillisCarry;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Every tile, each shown pFrameDuration ms, looping for ever. */
	public void animate(final long pFrameDuration, final IAnimationListener pAnimationListener) {
		animate(pFrameDuration, LOOP_FOREVER, pAnimationListener);
	}

	public void animate(final long pFrameDuration, final boolean pLoop, final IAnimationListener pAnimationListener) {
		animate(pFrameDuration, pLoop ? LOOP_FOREVER : 0, pAnimationListener);
	}

	/** Every tile, played pLoopCount more times after the first run (0: once). */
	public void animate(final long pFrameDuration, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDuration);
		animate(frameDurations, 0, mTileCount - 1, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_FOREVER : 0, null);
	}

	/** Tiles pFirstTileIndex..pLastTileIndex, one duration each. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		mFirstTileIndex = pFirstTileIndex;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameMillisElapsed = 0;
		mMillisCarry = 0;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationStarted = false;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		final IAnimationListener listener = mAnimationListener;
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mInitialLoopCount);
			}
		}
		// Time is counted in whole milliseconds, with the fraction carried to the next update so
		// none is lost, whereas AndEngine's AnimatedSprite counts animation progress in
		// nanoseconds.
		final float millis = pSecondsElapsed * 1000 + mMillisCarry;
		mFrameMillisElapsed += (long) millis;
		mMillisCarry = millis - (long) millis;
		final long[] durations = mFrameDurations;
		while (mAnimationRunning && listener == mAnimationListener
				&& mFrameMillisElapsed >= durations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameMillisElapsed -= durations[mCurrentTileIndex - mFirstTileIndex];
			final int oldTileIndex = mCurrentTileIndex;
			if (oldTileIndex - mFirstTileIndex < durations.length - 1) {
				mCurrentTileIndex = oldTileIndex + 1;
			} else if (mRemainingLoopCount == 0) {
				mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			} else {
				if (mRemainingLoopCount != LOOP_FOREVER) {
					mRemainingLoopCount--;
				}
				mCurrentTileIndex = mFirstTileIndex;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
			}
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldTileIndex, mCurrentTileIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
