/*
 * Plays a short pooled fire effect. Init registers the object in Game_Scene.fires and builds a
 * sprite from a deep copy of the fire texture region. It then attaches the sprite to scene layer
 * 2. After `length` loops at 100 ms per frame, the sprite is hidden and frozen, and the object
 * leaves the list and goes back to Game_Scene._Fire_Pool.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Game_Scene;
import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

public class fire {
	
	AnimatedSprite f;
	Scene mscene;
	/**
	 * Static, so one loop count applies to every flame.
	 */
	public static int length = 4;
	
	/**
	 * far should be this same object; the finish callback uses it to unregister and recycle.
	 */
	public void Init(float x, float y, Scene scene, final fire far, Engine mEngine){
		
		Game_Scene.fires.add(far);
		
		mscene= scene;
		// The deep copy gives each flame its own texture region instead of the one shared by
		// Textures.fire.
		f = new AnimatedSprite(x, y, Textures.fire.deepCopy(),mEngine.getVertexBufferObjectManager());
		f.animate(100, length, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {}
			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, 
					int pNewFrameIndex) {}
			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, 
					int pInitialLoopCount) {}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Stops updates and hides the sprite before the object goes back to the pool for
				// reuse.
				f.setIgnoreUpdate(true);
				f.setVisible(false);
				Game_Scene.fires.remove(far);
				Game_Scene._Fire_Pool.recyclePoolItem(far);
			}
		});
		scene.getChildByIndex(2).attachChild(f);
	}
}
