package com.sollarix.vermin.obj;

import com.sollarix.vermin.Textures;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class IndikatorTarak {
    private Sprite indikatorBaza;
    private Sprite progressBaza;

    /**
     * Frame on child 5 and bar on child 4; the scene must have at least six children.
     */
    public IndikatorTarak(Scene mScene, Engine mEngine) {
        indikatorBaza = new Sprite(-2, -2, Textures.indBaza,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(5).attachChild(indikatorBaza);

        progressBaza = new Sprite(30, 7, Textures.indProgress,
                mEngine.getVertexBufferObjectManager());
        mScene.getChildByIndex(4).attachChild(progressBaza);
    }

    public void setDefault(){
        progressBaza.setPosition(30, 7);
    }

    /**
     * x = 30 - width / max * value; e.g. width 100, max 200, value 50 gives x = 5. The bar slides
     * left as the value grows.
     */
    public void setValue(float BazaLife, float maxBazaLife){
        progressBaza.setPosition(30 - progressBaza.getWidth()/maxBazaLife * BazaLife, 7);
    }
}
