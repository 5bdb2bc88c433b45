/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TickerText {
	public static class TickerTextOptions extends TextOptions {
		public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
			super(pHorizontalAlign);
		}
	}
}
