/*
 * Red numeric text that attaches itself directly to the scene. Each update compares the engine's
 * total elapsed time with a deadline set about 0.1 s after construction, then hides and freezes
 * the text.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

public class damagetext extends Text{
	
	float tim=0;
	private Engine engine;

	public damagetext(float pX, float pY, CharSequence pText, Engine mengine, Scene scene) {
		// The digit string only sets up the glyphs and a capacity of 10 characters; setText then
		// puts in the real value.
		super(pX, pY, Textures.mFontRed, "0123456789", 10, mengine.getVertexBufferObjectManager());
		this.engine=mengine;
		this.setText(pText);
		scene.attachChild(this);
		tim= engine.getSecondsElapsedTotal() + 0.1f;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The tim != 0 check skips hiding while no deadline has been set.
		if(tim<engine.getSecondsElapsedTotal() && tim!=0){
			this.setVisible(false);
			this.setIgnoreUpdate(true);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
