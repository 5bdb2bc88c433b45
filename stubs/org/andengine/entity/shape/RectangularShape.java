/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** An entity with a size: it can be a touch area and collide with another. */
public class RectangularShape extends Entity {
	private float mWidth;
	private float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void setBlendingEnabled(final boolean pBlendingEnabled) {
	}

	/** Whether the scene point lies in this shape's rectangle. */
	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	/** The overlap of the two rectangles. */
	public boolean collidesWith(final RectangularShape pOther) {
		final float x = getSceneX();
		final float y = getSceneY();
		final float otherX = pOther.getSceneX();
		final float otherY = pOther.getSceneY();
		return x < otherX + pOther.mWidth && otherX < x + mWidth && y < otherY + pOther.mHeight
				&& otherY < y + mHeight;
	}

	/** Called with the touch in local coordinates; true stops the touch here. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
