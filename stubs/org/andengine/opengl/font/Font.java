/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.opengl.font;

import android.graphics.Paint;

/** A font is the android Paint that text is measured with. */
public class Font {
	private final Paint mPaint;

	Font(final Paint pPaint) {
		mPaint = pPaint;
	}

	public void load() {
	}

	public Paint getPaint() {
		return mPaint;
	}
}
