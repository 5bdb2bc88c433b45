/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.opengl.texture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Only records the textures it is given; nothing reaches a GPU. */
public class TextureManager {
	private final List<ITexture> mTexturesLoaded = new CopyOnWriteArrayList<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
