/*
 * Draws the base-health indicator at the top right of the camera. A frame sprite sits on scene
 * layer 5 over a bar sprite on layer 4, and setValue slides the bar right as the base loses life;
 * setDefault puts the bar back to full.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.SimplyCrushTotalActivity;
import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class IndikatorBaza {
    Sprite indikatorBaza;
    Sprite progressBaza;
    private static final float CAMERA_WIDTH =  SimplyCrushTotalActivity.CAMERA_WIDTH;

    /**
     * Both x values come from Textures.indBaza's width, so the bar always sits 26 px right of and
     * 9 px below the frame; the scene must already have children at indexes 4 and 5.
     */
    public IndikatorBaza(Scene mScene, Engine mEngine) {
        indikatorBaza = new Sprite(CAMERA_WIDTH - Textures.indBaza
                .getWidth() + 4, -2, Textures.indLife,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(5).attachChild(indikatorBaza);
        progressBaza = new Sprite(CAMERA_WIDTH - Textures.indBaza
                .getWidth() + 30, 7, Textures.indProgress,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(4).attachChild(progressBaza);
    }

    /**
     * Puts the bar back at its full-life x, the same position setValue gives when bazaLife equals
     * maxBazaLife.
     */
    public void setDefault(){
        progressBaza.setPosition(CAMERA_WIDTH - Textures.indBaza.getWidth() + 30, 7);
    }

    /**
     * Bar x = base + width / maxBazaLife * (maxBazaLife - bazaLife); e.g. width 100, max 20, life
     * 5 gives +75 px. maxBazaLife 0 gives a float Infinity or NaN.
     */
    public void setValue(float bazaLife,  float maxBazaLife){
        progressBaza.setPosition(CAMERA_WIDTH - Textures.indBaza
                .getWidth() + 30 + progressBaza.getWidth()/maxBazaLife * (maxBazaLife-bazaLife), 7);
    }

}
