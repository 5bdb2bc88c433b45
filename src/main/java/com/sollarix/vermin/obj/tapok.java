/*
 * Holds one slipper sprite, rotated 250 degrees and scaled 1.8 times, on scene layer 1. It also
 * holds a static isActive flag that Show and Hide set together with the sprite's visibility.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class tapok{

	Sprite tap;
	/**
	 * Static, so the flag describes the most recently shown or hidden slipper, whichever instance
	 * did it.
	 */
	public static boolean  isActive=false;
	public static int damage=300;
	
	
	public tapok(float x, float y, Scene scene,Engine mEngine) {
		// The sprite starts at (350, 0); setPosition moves it afterwards.
		tap = new Sprite(350, 0, Textures.tapok, mEngine.getVertexBufferObjectManager());
		tap.setRotation(250);
		tap.setScale(1.8f);
		scene.getChildByIndex(1).attachChild(tap);
		Hide();
	}
	
	public void Show(){
		isActive=true;
		tap.setVisible(true);
		// Both Show and Hide turn updates off, so the sprite is only drawn and moved through
		// setPosition.
		tap.setIgnoreUpdate(true);
	}
	
	public void Hide(){
		isActive=false;
		tap.setVisible(false);
		tap.setIgnoreUpdate(true);
	}
	
	public void setPosition(float x, float y){
		tap.setPosition(x, y);
	}
}
