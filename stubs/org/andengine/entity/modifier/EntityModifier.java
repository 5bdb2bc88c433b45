/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Moves one value of an entity from a start to an end over a duration, on updates. */
public abstract class EntityModifier {
	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final float pFrom, final float pTo) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	/** Returns true once finished, when the entity drops it. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (mFinished) {
			return true;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pEntity);
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		final float value = mSecondsElapsed >= mDuration ? mTo
				: mFrom + (mTo - mFrom) * mSecondsElapsed / mDuration;
		onSetValue(pEntity, value);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pEntity);
		}
		return mFinished;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
