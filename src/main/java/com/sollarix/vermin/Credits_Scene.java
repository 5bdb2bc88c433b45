/*
 * Shows the credits screen: a stretched background, a title with a ribbon under it, and two panels
 * that slide in from above and below when shown and slide back out on the back key. Show starts
 * the slide-in. HidePanels plays the slide-out and, once the bottom panel has left, hands control
 * back to MainState's main menu, which hides this scene. Init must run before either, because it
 * builds every sprite they move.
 */
package com.sollarix.vermin;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class Credits_Scene extends CameraScene {
	private Engine mEngine;
	private Sprite namegam;
	private Sprite downpanel;
	private Sprite uppanel;
	private Sprite lenta;
	private int CAMERA_WIDTH = SimplyCrushTotalActivity.CAMERA_WIDTH;
	private int CAMERA_HEIGHT = SimplyCrushTotalActivity.CAMERA_HEIGHT;
	/**
	 * Length in seconds of every panel slide, in and out.
	 */
	private float duration=0.7f;
	public Credits_Scene(Engine mmEngine) {
		super(SimplyCrushTotalActivity._Camera);
		mEngine = mmEngine;
		
		Init();
	}
	
	public void Init(){
		// погнали инициализировать 
		for (int i = 0; i < 3; i++) {
			Entity ent = new Entity();
			ent.setTag(i);
			attachChild(ent);
		}
		

		final Sprite BG = new Sprite(0, 0, Textures.fon1, mEngine.getVertexBufferObjectManager());
		BG.setWidth(CAMERA_WIDTH);
		BG.setHeight(CAMERA_HEIGHT);
		this.setBackground(new SpriteBackground(BG));
		BG.setIgnoreUpdate(true);
		// Centred horizontally and placed at the top panel's height, so the title sits just under
		// where that panel comes to rest.
		namegam = new Sprite(CAMERA_WIDTH/2 - Textures.creditsText.getWidth()/2.0f, Textures.uppanel.getHeight(), Textures.creditsText, mEngine.getVertexBufferObjectManager());
		getChildByTag(0).attachChild(namegam);
		namegam.setIgnoreUpdate(true);
		lenta = new Sprite(0, namegam.getY()+namegam.getHeight(), Textures.lenta, mEngine.getVertexBufferObjectManager());
		getChildByTag(0).attachChild(lenta);
		lenta.setIgnoreUpdate(true);
		
		// Both panels start just off screen, below and above the camera, until ShowPanels slides
		// them in.
		downpanel= new Sprite(CAMERA_WIDTH/2-Textures.downPanel.getWidth()/2.0f,(CAMERA_HEIGHT+Textures.downPanel.getHeight() +3),Textures.downPanel,mEngine.getVertexBufferObjectManager());
		getChildByTag(0).attachChild(downpanel);
		uppanel= new Sprite(CAMERA_WIDTH/2 - Textures.uppanel.getWidth()/2.0f , (-4 - Textures.uppanel.getHeight()),Textures.uppanel,mEngine.getVertexBufferObjectManager());
		getChildByTag(0).attachChild(uppanel);
		
	
	}
	
	public void ShowPanels(){
		
		downpanel.setVisible(true);
		downpanel.setIgnoreUpdate(false);
		// With a 720-high camera and a 100-high panel, this slides from y 823 to y 623; once
		// there, updates stop because nothing else moves the panel.
		downpanel.registerEntityModifier(new MoveYModifier(duration, (CAMERA_HEIGHT+ Textures.downPanel.getHeight() +3),(CAMERA_HEIGHT-Textures.downPanel.getHeight()+3)){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				downpanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
	
		uppanel.setVisible(true);
		uppanel.setIgnoreUpdate(false);
		uppanel.registerEntityModifier(new MoveYModifier(duration, (-4 -Textures.uppanel.getHeight()), (-4)){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				uppanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
	}
	public void HidePanels(){
		// A slide-in still running is dropped, so its end cannot stop the panels updating.
		downpanel.clearEntityModifiers();
		uppanel.clearEntityModifiers();
		downpanel.setIgnoreUpdate(false);
		downpanel.registerEntityModifier(new MoveYModifier(duration, (CAMERA_HEIGHT-Textures.downPanel.getHeight()+3), CAMERA_HEIGHT ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				downpanel.setVisible(false);
				downpanel.setIgnoreUpdate(true);
				// Only the bottom panel's finish switches scenes; both slides share one duration,
				// so the top panel is gone by then too.
				MainState.ShowMainScene();
				super.onModifierFinished(pItem);
			}
		});
		
		uppanel.setIgnoreUpdate(false);
		uppanel.registerEntityModifier(new MoveYModifier(duration,  -4, (-4 -Textures.uppanel.getHeight())){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				uppanel.setVisible(false);
				uppanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		
	}
	
	public void Show(){
			this.setVisible(true);
			ShowPanels();
			// The scene must be updating for the panel modifiers to advance at all.
			this.setIgnoreUpdate(false);
	}
	
	public void Hide(){
			this.setVisible(false);
			this.setIgnoreUpdate(true);
	}
}
