/*
 * Confirmation dialog drawn over the main menu: cancel just closes it, while ok clears the saved
 * Settings first and then closes it. Its background is disabled so the menu stays visible around
 * the centred dialog image.
 */
package com.sollarix.vermin;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class ResetGame_Scene extends CameraScene {
	
	public ResetGame_Scene(Engine mEngine) {
		super(SimplyCrushTotalActivity._Camera);
		this.setBackgroundEnabled(false);
		Sprite bg = new Sprite(SimplyCrushTotalActivity.CAMERA_WIDTH/2 - Textures.resetfon.getWidth()/2.0f, SimplyCrushTotalActivity.CAMERA_HEIGHT/2 - Textures.resetfon.getHeight()/2.0f, Textures.resetfon, mEngine.getVertexBufferObjectManager());
		attachChild(bg);
		bg.setIgnoreUpdate(true);
		// Placed a quarter of its width in from the dialog's left edge, with its bottom half its
		// height above the dialog's bottom.
		Sprite cancel = new Sprite(bg.getX() + Textures.cancel.getWidth()/4.0f, bg.getY() + bg.getHeight() - Textures.cancel.getHeight()*1.5f, Textures.cancel, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				MainState._MainMenu_Scene.HideResetscene();
				return super.onAreaTouched(pSceneTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		attachChild(cancel);
		registerTouchArea(cancel);
		// Mirrors cancel on the right edge: the dialog's right side minus the button width and a
		// quarter more.
		Sprite ok = new Sprite(bg.getX() + bg.getWidth() - Textures.ok.getWidth() - Textures.ok.getWidth()/4.0f , bg.getY() + bg.getHeight() - Textures.ok.getHeight()*1.5f, Textures.ok, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				Settings.clear();
				MainState._MainMenu_Scene.HideResetscene();
				return super.onAreaTouched(pSceneTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		attachChild(ok);
		registerTouchArea(ok);
		
	}

}
