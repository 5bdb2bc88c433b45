/*
 * Tracks one shared base-health value and shows the damage taken as the tile of a fence sprite.
 * The sprite sits at the right edge of the camera on scene layer 4. incDestroy lowers the static
 * life and can step the fence one tile further, up to tile 5. Restore puts both the life and the
 * tile back to their starting values.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.SimplyCrushTotalActivity;
import com.sollarix.vermin.Textures;
import com.sollarix.vermin.variables;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

public class baza {

	private static baza object = null;
	public static float maxbaseLife = 100f;
	/**
	 * Static, so the life is shared by every caller and survives past any single instance; it
	 * starts at maxbaseLife.
	 */
	public static float baseLife = maxbaseLife;
	public int lives =variables.lives;
	private AnimatedSprite zabor;
	Engine mEngine;
	
	private baza(Scene scene,Engine mmEngine)
	{
		mEngine=mmEngine;
		zabor = new AnimatedSprite(SimplyCrushTotalActivity.CAMERA_WIDTH - Textures.zabor.getWidth(), 0, Textures.zabor, mEngine.getVertexBufferObjectManager());
		zabor.setCurrentTileIndex(0);
		zabor.setIgnoreUpdate(true);
		scene.getChildByIndex(4).attachChild(zabor);
	}
	
	/**
	 * Builds the instance on the first call; later calls ignore their arguments and return that
	 * first object.
	 */
	public static synchronized baza getBaza(Scene sc,Engine mmEngine)
	{
		if(object == null)
		{
			object = new baza(sc,mmEngine);
		}
		return object;
	}
		
	/**
	 * The bands are disjoint and together cover 20 up to 100, so any hit that leaves life in that
	 * range advances the tile by exactly one. For example, 100 minus 5 leaves 95 and the fence
	 * moves up a tile, while 100 minus 90 leaves 10 and the tile stays where it is.
	 */
	public void incDestroy(float damage)
	{	
		baseLife -= damage;	
		if(baseLife  < 100 && baseLife >= 80)
		{
			inc();
		}
		if(baseLife  <80 && baseLife >= 60)
		{
			inc();
		}
		if(baseLife  <60 && baseLife >= 40)
		{
			inc();
		}
		if(baseLife  <40 && baseLife >= 20)
		{
			inc();
		}
		
	}
	
	private void inc()
	{
		// Stops at tile 5, so repeated hits never go past the last frame.
		if(zabor.getCurrentTileIndex() <5 )
		zabor.setCurrentTileIndex(zabor.getCurrentTileIndex()+1);
	}
	
	public void Restore(){
		baseLife = maxbaseLife;
		
		zabor.setCurrentTileIndex(0);
	}

	public boolean isDead()
	{
		return baseLife <= 0;
	}
	
	/**
	 * Returns the fence tile from 0 to 5, not the numeric life.
	 */
	public int GetLife()
	{
		return zabor.getCurrentTileIndex();
	}
	
}
