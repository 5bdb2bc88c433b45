package com.sollarix.vermin;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * Help screen: the help image loaded into Textures.helptexture, over the whole camera. MainState
 * routes its touches and Back.
 */
public class Help_Scene extends CameraScene {

	public Help_Scene(Engine mEngine) {
		super(SimplyCrushTotalActivity._Camera);
		Sprite BG = new Sprite(0, 0, Textures.helptexture, mEngine.getVertexBufferObjectManager());
		BG.setWidth(SimplyCrushTotalActivity.CAMERA_WIDTH);
		BG.setHeight(SimplyCrushTotalActivity.CAMERA_HEIGHT);
		setBackground(new SpriteBackground(BG));
		BG.setIgnoreUpdate(true);
	}

	public void Show() {
		setVisible(true);
		setIgnoreUpdate(false);
	}

	public void Hide() {
		setVisible(false);
		setIgnoreUpdate(true);
	}
}
