/*
 * Plays a short pooled poison effect. Init registers the object in Game_Scene.otrava and builds a
 * sprite from a deep copy of the poison texture region. The sprite goes on scene layer 2. After
 * `length` loops at 200 ms per frame, the sprite is hidden and frozen, and the object is removed
 * from the list and recycled into Game_Scene._Otrava_Pool.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Game_Scene;
import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

public class otrava {
	
	AnimatedSprite f;
	Scene mscene;
	/**
	 * Static loop count shared by all poison effects.
	 */
	public static int length = 4;
	/**
	 * _otrava should be this same object; the finish callback uses it to unregister and recycle.
	 */
	public void Init(float x, float y, Scene scene,final otrava _otrava ,Engine mEngine){
		
		Game_Scene.otrava.add(_otrava);
		
		mscene= scene;
		// Each effect gets its own copy of the texture region rather than sharing Textures.otrava.
		f = new AnimatedSprite(x, y, Textures.otrava.deepCopy(),mEngine.getVertexBufferObjectManager());
		
		// At 200 ms per frame, each loop lasts twice as long as one of the fire effect's loops.
		f.animate(200, length, new AnimatedSprite.IAnimationListener() {
			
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
				f.setVisible(false);
				f.setIgnoreUpdate(true);
				Game_Scene.otrava.remove(_otrava);
				Game_Scene._Otrava_Pool.recyclePoolItem(_otrava);
			}
		});
		
		scene.getChildByIndex(2).attachChild(f);
	}
}
