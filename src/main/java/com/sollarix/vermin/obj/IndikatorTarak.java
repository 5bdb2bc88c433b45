/*
 * Draws the kill-progress indicator at the top left. A frame sits on scene layer 5 over a bar on
 * layer 4, and setValue moves the bar left as kills grow.
 */
package com.sollarix.vermin.obj;

import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class IndikatorTarak {
    private Sprite indikatorTarak;
    private Sprite progressTarak;

    public IndikatorTarak(Scene mScene, Engine mEngine) {
        indikatorTarak = new Sprite(-2, -2, Textures.indBaza,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(5).attachChild(indikatorTarak);

        progressTarak = new Sprite(30, 7, Textures.indProgress,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(4).attachChild(progressTarak);
    }

    public void setDefault(){
        progressTarak.setPosition(30, 7);
    }

    /**
     * x = 30 - width / maxTarak * deadTarak; e.g. width 100, max 20, dead 5 gives x 5. A maxTarak
     * of 0 gives Infinity or NaN.
     */
    public void setValue(float deadTarak, float maxTarak){
        progressTarak.setPosition(30 - progressTarak.getWidth()/maxTarak * deadTarak, 7);
    }
}
