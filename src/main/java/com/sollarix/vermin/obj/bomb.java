/*
 * Shows one pooled bomb. Init plays the detonator sound, registers the object in Game_Scene.bomba,
 * and puts a looping bomb sprite and a hidden explosion sprite on scene layer 2. boom() stops the
 * sound and swaps the bomb for one run of the explosion. When that run ends, it returns the object
 * to Game_Scene._Bomb_Pool and drops it from the list. Init must run before boom, because boom
 * uses the sprites Init creates.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Game_Scene;
import com.sollarix.vermin.R;
import com.sollarix.vermin.Settings;
import com.sollarix.vermin.SoundManager;
import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

public class bomb {

	AnimatedSprite bomb;
	AnimatedSprite destr;
	Scene mscene;
	bomb mBomb;
	private SoundManager sound =  Textures.getManager();
	/**
	 * Static, read once from Settings when the class first loads.
	 */
	public static int time =Settings.BoomLengthSkills();
	/**
	 * boom is expected to be this same object. It is stored in mBomb so the explosion callback can
	 * recycle and unregister it later. Each call builds and attaches new sprites.
	 */
	public void Init(float x, float y, Scene scene,final bomb boom,Engine mEngine){
		sound.playSound(R.raw.detonator);
		Game_Scene.bomba.add(boom);

		mscene= scene;
		mBomb=boom;
		bomb = new AnimatedSprite(x, y, Textures.tabletka, mEngine.getVertexBufferObjectManager());
		// Places the explosion one eighth of its texture width left of the bomb and centres it
		// vertically on the bomb.
		destr = new AnimatedSprite(bomb.getX()-Textures.boom.getWidth()/8, bomb.getY()+bomb.getHeight()/2-Textures.boom.getHeight()/2, Textures.boom, mEngine.getVertexBufferObjectManager());
		destr.setVisible(false);
		destr.setIgnoreUpdate(true);
		// Loops the bomb frames at 300 ms each until boom hides it; the listener does no work.
		bomb.animate(300, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				
				
			}
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				
			}
		});
		scene.getChildByIndex(2).attachChild(bomb);
		scene.getChildByIndex(2).attachChild(destr);
	}
	
	
	public void boom(){
		sound.stopSound(R.raw.detonator);
		Textures.explosion.play();
		bomb.setVisible(false);
        // Stops the hidden bomb sprite from animating while the explosion plays.
        bomb.setIgnoreUpdate(true);
        
        destr.setVisible(true);
        destr.setIgnoreUpdate(false);
        
        // The false flag plays the explosion once at 100 ms per frame instead of looping, so
        // onAnimationFinished is reached.
        destr.animate(100, false,new AnimatedSprite.IAnimationListener(){
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
					
			}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				
				
			}
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {}
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				destr.setVisible(false);
				destr.setIgnoreUpdate(true);
				// Recycles the object and then removes it from the active list, so a bomb that has
				// finished never stays registered.
				Game_Scene._Bomb_Pool.recyclePoolItem(mBomb);
				Game_Scene.bomba.remove(mBomb);
			}
		});
	}
}
