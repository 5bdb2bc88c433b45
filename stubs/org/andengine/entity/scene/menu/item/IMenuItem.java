/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
