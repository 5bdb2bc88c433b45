/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A grid of equal tiles; its width and height are those of one tile. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final int mColumns;
	private final int mRows;

	private TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight,
			final int pColumns, final int pRows) {
		super(pTexture, 0, 0, pTileWidth, pTileHeight);
		mTexture = pTexture;
		mColumns = pColumns;
		mRows = pRows;
	}

	public static TiledTextureRegion create(final ITexture pTexture, final int pX, final int pY, final int pWidth,
			final int pHeight, final int pColumns, final int pRows) {
		return new TiledTextureRegion(pTexture, (float) pWidth / pColumns, (float) pHeight / pRows, pColumns, pRows);
	}

	@Override
	public int getTileCount() {
		return mColumns * mRows;
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, getWidth(), getHeight(), mColumns, mRows);
	}
}
