/*
 * Models one pooled enemy unit that crawls right toward the base and takes damage from taps,
 * bombs, fire, poison and the tapok. The constructor adds it to Game_Scene.taraks, and Init then
 * resets its flags and calls Create, which sets stats by type id, scales them and builds an
 * animated sprite and a hidden touch rectangle. Each frame the sprite's onManagedUpdate moves the
 * unit, hits the base at the fence, runs out the round on loss and applies every damage source. A
 * death animation ends in delSprite, which counts the kill, updates the kill bar and hands the
 * unit back to the pool. Damage values and base stats are static and shared by all units.
 */
package com.sollarix.vermin.obj;

import android.util.Log;

import com.sollarix.vermin.Game_Scene;
import com.sollarix.vermin.MainState;
import com.sollarix.vermin.Settings;
import com.sollarix.vermin.SimplyCrushTotalActivity;
import com.sollarix.vermin.Textures;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Tarak {
    public static final int DAI_PALEC = 0;
    public static final int DAI_OGON = 1;
    public static final int DAI_OTRAVA = 2;
    /**
     * Start tile of each animation strip; every animate call here plays tiles id to id + 3.
     */
    public static final int idNormal = 0;
    public static final int idDamaged = 4;
    public static final int idDead = 8;
    public static final int idOtrava = 12;
    public static final int idDeadOtrava = 20;
    public static final int idFire = 16;
    public static final int idDeadFire = 24;
    /**
     * Base stats that Create adds to or scales for each type id.
     */
    public static int minScore = 20;
	public static int minSpeed = 2;
	public static int minLife = 20;
    /**
     * Four 100 ms durations, one per tile of a four-tile strip.
     */
    private static long[] frameDurations = new long[]{100, 100, 100, 100};
    /**
     * Shared gate for tap damage; while false, no unit reacts to taps.
     */
    public static boolean touch = true;
    public float life = 0;
    public int score = 0;
	public float speed = 0;
    public float bazaDamage = 0;
    private TiledTextureRegion tar = null;
    public AnimatedSprite mSprite = null;
    private Scene scene = null;
    private int mAngle = 0;
    private int direction = 0;
    private int angle = 0;
    float tim = 0;
    private boolean dead  = false;
    public boolean create= true;
    /**
     * These are read once when the class loads; Init refreshes only uronBomba.
     */
    public static int uronPalecUpd = Settings.PalecDamageSkills();
    public static int uronPalec = 20;
    public static  int uronBomba = Settings.BoomDamageSkills();
    public static int uronFire = Settings.OgonDamageSkills();
    /**
     * Engine times in seconds, used to space repeated effects.
     */
    public float timBaza = 0;
    public float timBomba = 0;
    public float timFire = 0;
    public float timFireTotal = 0;
    private float timFail = 0;

    /**
     * The object that delSprite and delSpriteLos pass to the pool's recyclePoolItem.
     */
    private Tarak mTar = null;
    /**
     * Spawn position stored by Init for CreateSprite.
     */
    float my = 0;
    float mx = 0;
    Engine mEngine;
    public float timOtrava = 0;
    public float timOtravaTotal = 0;
    boolean metkaBomba = true;

    /**
     * Shared across units; delSprite decrements it.
     */
    public static int count = 0;

    /**
     * Joins the shared list that the lose path walks to remove every unit.
     */
    public Tarak() {
        Game_Scene.taraks.add(this);
    }

    /**
     * Pooled units are reused, so the flags are reset here. mEngine, scene, mx and my must be set
     * before Create, because CreateSprite uses them.
     */
    public void Init(float mX, float mY,int id, Scene s, Tarak te, Engine ent){
        uronBomba = Settings.BoomDamageSkills();
        timFail = 0;
        mEngine = ent;
        idTarak = id;
        fired = false;
        otravlen = false;
        dead  = false;
        tim = 0;
        create = true;
        my = mY;
        mx = mX;
        scene = s;
        Create(id);
        mTar = te;
    }

    /**
     * Sets stats by type id. Any id without a case keeps the previous life, score, speed,
     * bazaDamage and tar, which for a new object are zero and null.
     */
    public void Create(int id) {
        switch (id) {
            case 1:
                life = minLife;
                score = minScore;
                speed = minSpeed * 0.5f;
                bazaDamage = 10;
                tar = Textures.tar1;
                break;
            case 2:
                life = minLife;
                score = minScore;
                speed = minSpeed * 0.6f;
                bazaDamage = 10;
                tar = Textures.tar2;
                break;
            case 3:
                life = minLife + 10;
                score = minScore + 10;
                speed = minSpeed * 0.85f;
                bazaDamage = 15;
                tar = Textures.tar3;
                break;
            case 4:
                life = minLife + 30;
                score = minScore + 20;
                speed = minSpeed * 0.4f;
                bazaDamage = 20;
                tar = Textures.tar4;
                break;
            case 5:
                life = minLife + 20;
                score = minScore + 40;
                speed = minSpeed;
                bazaDamage = 20;
                tar = Textures.tar5;
                break;
            case 6:
                life = minLife + 40;
                score = minScore + 30;
                speed = minSpeed * 0.9f;
                bazaDamage = 15;
                tar = Textures.tar6;
                break;
            case 7:
                life = minLife + 80;
                score = minScore + 60;
                speed = minSpeed * 0.5f;
                bazaDamage = 25;
                tar = Textures.tar7;
                break;
            case 8:
                life = minLife + 70;
                score = minScore + 80;
                speed = minSpeed * 0.75f;
                bazaDamage = 25;
                tar = Textures.tar8;
                break;
            case 9:
                life = minLife + 160;
                score = minScore + 120;
                speed = minSpeed * 0.2f;
                bazaDamage = 20;
                tar = Textures.tar9;
                break;
            case 10:
                life = minLife + 120;
                score = minScore + 180;
                speed = minSpeed * 0.6f;
                bazaDamage = 30;
                tar = Textures.tar10;
                break;
            case 11:
                life = minLife + 260;
                score = minScore + 380;
                speed = minSpeed * 0.4f;
                bazaDamage = 45;
                tar = Textures.tar11;
                break;

            case 21:
                life = minLife + 80;
                score = minScore + 80;
                speed = minSpeed * 0.5f;
                bazaDamage = 25;
                tar = Textures.tar8;
                break;
            case 22:
                life = minLife + 200;
                score = minScore + 120;
                speed = minSpeed * 0.2f;
                bazaDamage = 20;
                tar = Textures.tar9;
                break;
            case 23:
                life = minLife + 140;
                score = minScore + 180;
                speed = minSpeed * 0.6f;
                bazaDamage = 30;
                tar = Textures.tar10;
                break;
            case 24:
                life = minLife + 260;
                score = minScore + 380;
                speed = minSpeed * 0.4f;
                bazaDamage = 45;
                tar = Textures.tar11;
                break;
            case 25:
                life = minLife + 380;
                score = minScore + 980;
                speed = minSpeed * 0.3f;
                bazaDamage = 60;
                tar = Textures.tar12;
                break;
        }
        // Applies to every type, so e.g. id 3 deals 7.5 per base hit, not 15.
        bazaDamage /=2;
        // Life scales by 1 + getMulLife(); e.g. id 3 with minLife 20 has 30 life, and a multiplier
        // of 0.5 makes it 45.
        life+=life*Settings.getMulLife();
        // Levels 0, 10, 20 and so on add 20% speed; e.g. 1.7 becomes 2.04.
        if(Settings.getLevel() % 10==0)
            speed = (float) (speed + speed * 0.2);

        Log.v("life","" + Settings.getMulLife());

        GetVector();
        GetWave();
        // Uses the spawn point from Init and the angle of 90 set by GetWave.
        CreateSprite(mx, my, angle);
    }

    public void GetVector() {
        switch (direction) {
            case 1:
                SetVector(4.0f, 1.0f);
                break;
            case 2:
                SetVector(4.0f, 0.0f);
                break;
            case 3:
                SetVector(4.0f, -1.0f);
                break;
        }
    }

    /**
     * Every unit gets direction 2 and angle 90.
     */
    private void GetWave() {
        direction = 2;
        angle = 90;
    }

    public void SetVector(float x, float y) {
    }

    /**
     * idTarak picks the damage rules below: ids up to 3 die at once from fire or poison. fired and
     * otravlen latch so that a zone starts its effect only once.
     */
    private int idTarak = 0;
    private boolean fired = false;
    private boolean otravlen = false;
    /**
     * Builds the sprite, whose per-frame update holds all the movement and damage logic, and then
     * the touch rectangle that follows it.
     */
    private void CreateSprite(float mX, float mY, int mangle)
	{

		mSprite = new AnimatedSprite(mX, mY, tar,
                mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
                // At the fence once the sprite's x passes CAMERA_WIDTH - zabor width / 6 - sprite
                // width; e.g. 800 - 20 - 60 puts the fence at x 720. From then on the unit stops
                // moving.
                if (getX() > SimplyCrushTotalActivity
                        .CAMERA_WIDTH - Textures.zabor.getWidth() / 6 - getWidth()) {
                    // Hits the base at most once every 3 s.
                    if (timBaza + 3 < mEngine.getSecondsElapsedTotal()) {

                        timBaza = mEngine.getSecondsElapsedTotal();
                        if (!Game_Scene.mBaza.isDead()) {
                            Game_Scene.mBaza.incDestroy(bazaDamage);
                            // Redraws the base bar from baza.baseLife and baza.maxbaseLife.
                            MainState._Game_Scene.

                                    indBaza.setValue(baza.baseLife,
                                    baza.maxbaseLife);
                        } else {
                            // Round lost. This runs on every 3 s pass while the unit stays at the
                            // fence; the totals are stored once, before the lose banner shows.
                            if (!Game_Scene.roundLose.isVisible()) {
                                Settings.addScores(Game_Scene.scoresLvl);
                                MainState._Upgrade_Scene.setRoundScores(Game_Scene.scoresLvl);
                                MainState._Upgrade_Scene.setTotalScore(Settings.getScores());
                                Settings.addKills(Game_Scene.kills);
                                MainState._Upgrade_Scene.setRoundKills(Game_Scene.kills);
                                MainState._Upgrade_Scene.setTotalKills(Settings.getKills());
                                // An extra skill point needs 11 or more kills.
                                if(Game_Scene.kills > 10)
                                    Settings.addSkills(1);
                            }
                            Game_Scene.roundLose.setVisible(true);


                            // A timFail of 0 means not yet recorded. This check only runs inside
                            // the 3 s gate above, so the next pass comes at least 3 s later; e.g.
                            // a loss at t = 20 switches scenes on the pass near t = 23.
                            if (timFail == 0)
                            { timFail = mEngine.getSecondsElapsedTotal();}
                            if (timFail + 1.5f < mEngine.getSecondsElapsedTotal())
                            {

                                // Shows the upgrade scene and closes the wave timer, then removes
                                // every unit in the shared list.
                                MainState.ShowUpgradeScene();
                                wave.closeTimer();
                                for (Tarak tat: Game_Scene.taraks)
                                {
                                    tat.delSpriteLos();
                                }

                            }
                        }
                    }
                } else {

                    // Moves speed px per frame, not per second; dead units stay in place.
                    if (!dead)
                        SetCord(getX() + speed, getY());
                }


                if (!Game_Scene.bomba.isEmpty()) {

                    // Any bomb touching the unit is set off while metkaBomba is true; damage also
                    // needs the bomb's destr area to overlap the unit.
                    for (bomb mbom : Game_Scene.bomba) {
                        if (mSprite.collidesWith(mbom.bomb) && metkaBomba) {
                            mbom.boom();
                                if (mSprite.collidesWith(mbom.destr) && metkaBomba) {
                                    Log.v("collides", "bom!");
                                    SimplyCrushTotalActivity.vibro.vibrate(50);
                                    if(metkaBomba) {
                                        timBomba = mEngine.getSecondsElapsedTotal();
                                        life -= uronBomba;
                                        new damagetext(
                                                mSprite.getX(), mSprite.getY() - 10, "-" + uronBomba,
                                                mEngine, scene);

                                        // Blocks further bomb damage until timBomba + 2 s; e.g. a hit
                                        // at t = 10 allows the next one after t = 12.
                                        metkaBomba = false;
                                    }
                                    if (life <= 0) {
                                        Game_Scene.scoresLvl += score;

                                        dead = true;
                                        // The test holds for every idTarak except 12, so only 12
                                        // plays the idDeadFire tiles.
                                        if (idTarak <= 3 || idTarak != 12)
                                            setDeadAnimationFirst();
                                        else
                                            setDeadAnimation(idDeadFire);
                                    }
                                }
                        }
                    }
                }

                // Re-arms bomb damage 2 s after a hit.
                if(!metkaBomba)
                    if(timBomba + 2 < mEngine.getSecondsElapsedTotal()){
                        Log.v("xxxx","shdem");
                        timBomba = mEngine.getSecondsElapsedTotal();
                        metkaBomba = true;
                    }

                // Catching fire: ids above 3 start burning, and id 25 keeps its current animation;
                // ids up to 3 die at once unless already dead.
                if (!Game_Scene.fires.isEmpty()) {

                    for (fire mfire : Game_Scene.fires) {
                        if (mSprite.collidesWith(mfire.f))
                        {
                            if(!fired)
                            {
                                if (idTarak > 3)
                                {
                                    if(idTarak !=25)
                                        setAnimation(idFire);
                                    timFire = mEngine.getSecondsElapsedTotal();
                                    fired=true;
                                    // A single shared sound; it stops when any unit's burn ends or
                                    // on delSpriteLos.
                                    Textures.gorit.play();
                                    timFireTotal = mEngine.getSecondsElapsedTotal();
                                }else
                                {
                                    if(!dead)
                                    {
                                        Game_Scene.scoresLvl += score;
                                        dead = true;
                                        setDeadAnimationFirst();
                                    }
                                }
                            }
                        }
                    }
                }
                // Burning deals uronFire every 0.5 s until 5 s after ignition. That is about ten
                // ticks, e.g. about 50 damage with uronFire 5.
                if(fired)
                {
                    if(timFire + 0.5f < mEngine.getSecondsElapsedTotal())
                    {
                        life -= uronFire;
                        new damagetext(
                                mSprite.getX(), mSprite.getY() - 10, "-" + uronFire,
                                mEngine, scene);
                        timFire = mEngine.getSecondsElapsedTotal();
                        if (life <= 0) {
                            Game_Scene.scoresLvl += score;
                            dead = true;

                            // Id 25 uses the idDamaged tiles as its death animation.
                            if(idTarak !=25)
                                setDeadAnimation(idDead);
                            else
                                setDeadAnimation(idDamaged);

                        }
                    }
                    // Clearing fired lets a unit that touches fire again start a new burn. Taps
                    // are ignored while fired is set.
                    if(timFireTotal + 5f < mEngine.getSecondsElapsedTotal())
                    {
                        Textures.gorit.stop();
                        fired=false;
                        if(!dead)
                        setAnimation(idNormal);
                    }
                }


                // Poison: ids above 3 are poisoned and slowed; ids up to 3 die at once unless
                // already dead.
                if (!Game_Scene.otrava.isEmpty()) {

                    for (otrava motrava : Game_Scene.otrava) {
                        if (mSprite.collidesWith(motrava.f))
                        {
                            if(!otravlen)
                            {
                                if(idTarak >3)
                                {
                                    timOtrava = mEngine.getSecondsElapsedTotal();
                                    timOtravaTotal = mEngine.getSecondsElapsedTotal();
                                    if(idTarak != 25)
                                    setAnimation(idOtrava);
                                    otravlen = true;
                                    // Halved once per poisoning because otravlen latches; e.g. 1.7
                                    // becomes 0.85 and goes back to 1.7 on expiry.
                                    setSlowSpeed();
                                }else if(!dead)
                                {
                                    Game_Scene.scoresLvl += score;
                                    dead = true;
                                    setDeadAnimation(idDead);
                                }
                            }
                        }
                    }
                }

                if(otravlen)
                {
                    if(timOtrava + 0.5f < mEngine.getSecondsElapsedTotal())
                    {
                        // The tick damage is read from Settings on each 0.5 s tick, and the poison
                        // lasts OtravaGetTime() seconds.
                        life -= Settings.OtravaDamageSkills();
                        new damagetext(
                                mSprite.getX(), mSprite.getY() - 10,
                                "-" + Settings.OtravaDamageSkills(),
                                mEngine, scene);

                        timOtrava = mEngine.getSecondsElapsedTotal();
                        if (life <= 0) {
                            Game_Scene.scoresLvl += score;
                            dead = true;
                            if(idTarak != 25)
                            setDeadAnimation(idDead);
                            else
                                setDeadAnimation(idDamaged);
                        }
                    }
                    // On expiry, speed and animation are restored only if the unit is alive.
                    if(timOtravaTotal + Settings.OtravaGetTime()
                            < mEngine.getSecondsElapsedTotal())
                    {
                        timOtravaTotal = mEngine.getSecondsElapsedTotal();
                        otravlen=false;
                        if(!dead)
                        {
                            setAnimation(idNormal);
                            setNormalSpeed();
                        }
                    }
                }

                // hitByTapok latches after one hit, so each activation of tapok damages a unit
                // once. It is cleared when tapok goes inactive.
                if(tapok.isActive && !hitByTapok)
                {
                    life -= Settings.TapokGetDamage();
                    new damagetext(
                            mSprite.getX(), mSprite.getY() - 10,
                            "-" + Settings.TapokGetDamage(),
                            mEngine, scene);
                    hitByTapok=true;
                    if (life <= 0) {
                        Game_Scene.scoresLvl += score;
                        dead = true;

                        setDeadAnimation(idDead);
                    }
                }

                if(!tapok.isActive)
                    hitByTapok=false;


                // This advances the animation, so without it a death animation never finishes and
                // delSprite never runs.
                super.onManagedUpdate(pSecondsElapsed);
			}
		};
        mSprite.setRotation(mangle);
		// detachSprite removes the sprite from this same tag-1 child.
		scene.getChildByTag(1).attachChild(mSprite);
		// Loops the normal tiles 0 to 3.
		mSprite.animate(frameDurations, idNormal, idNormal + 3, true);

        // The tap area reaches 30 px left and 40 px right of the sprite, and it moves with the
        // sprite every frame.
        toucharea = new Rectangle(mX - 30, mY, mSprite.getWidth() + 70,
                mSprite.getHeight(), mEngine.getVertexBufferObjectManager()) {

            @Override
            public void onManagedUpdate(float pSecondsElapsed) {
                this.setPosition(mSprite.getX() - 30, mSprite.getY());
                super.onManagedUpdate(pSecondsElapsed);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only a finger-down counts, and only with touch on, the unit not burning or dead,
                // and the PALEC tool selected.
                if (touch && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if(!fired && !dead && Game_Scene.SelectGrade==Game_Scene.PALEC)
                {
                    // E.g. 20 + an upgrade of 5 gives 25 per tap, so a unit with 45 life takes two
                    // taps.
                    life -= (uronPalec+uronPalecUpd);
                    SimplyCrushTotalActivity.vibro.vibrate(50);
                    new damagetext(
                            mSprite.getX(), mSprite.getY() - 10, "-" + (uronPalec+uronPalecUpd),
                            mEngine, scene);

                    if (life <= 0) {
                        // The area is removed on the update thread, so the touch-area list is not
                        // changed during this dispatch.
                        SimplyCrushTotalActivity._main.runOnUpdateThread(new Runnable() {

                            @Override
                            public void run() {
                                scene.unregisterTouchArea(toucharea);
                                scene.detachChild(toucharea);
                            }
                        });


                        // The tap death plays the idDamaged tiles for every id except 12.
                        Game_Scene.scoresLvl += score;
                        dead = true;
                        if(idTarak <= 3 || idTarak != 12)
                            setDeadAnimation(idDamaged);
                        else
                            setDeadAnimation(idDead);
                    }
                }
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        scene.attachChild(toucharea);
        scene.registerTouchArea(toucharea);
        // Hidden, but it still gets touches because it is registered.
        toucharea.setVisible(false);
	}

    private boolean hitByTapok = false;

    /**
     * Removes a unit when the round is lost without counting a kill. The visibility check skips
     * units already removed, so none goes to the pool twice.
     */
    public void delSpriteLos() {
        Log.v("dprite","dell");

        if (mSprite.isVisible()) {
            Textures.gorit.stop();
            mSprite.setVisible(false);
            mSprite.setIgnoreUpdate(true);
            scene.unregisterTouchArea(toucharea);
            detachSprite();
            wave._Tarak_Pool.recyclePoolItem(mTar);

        }
    }
    private Rectangle toucharea;
    /**
     * Plays the four tiles from id once, then removes the unit through delSprite.
     */
    private void setDeadAnimation(int id) {

        mSprite.animate(frameDurations, id, id + 3, 0,
                new AnimatedSprite.IAnimationListener() {
                    public void onAnimationStarted(
                            AnimatedSprite pAnimatedSprite,
                            int pInitialLoopCount) {

                    }

                    public void onAnimationLoopFinished(
                            AnimatedSprite pAnimatedSprite,
                            int pRemainingLoopCount, int pInitialLoopCount) {

                    }

                    public void onAnimationFrameChanged(
                            AnimatedSprite pAnimatedSprite,
                            int pOldFrameIndex,
                            int pNewFrameIndex) {

                    }

                    public void onAnimationFinished(
                            AnimatedSprite pAnimatedSprite) {

                        delSprite();

                    }

                });
    }

    /**
     * Same as setDeadAnimation, but always with the idOtrava tiles.
     */
    private void setDeadAnimationFirst() {

        mSprite.animate(frameDurations, idOtrava, idOtrava + 3, 0,
                new AnimatedSprite.IAnimationListener() {
                    public void onAnimationStarted(
                            AnimatedSprite pAnimatedSprite,
                            int pInitialLoopCount) {

                    }

                    public void onAnimationLoopFinished(
                            AnimatedSprite pAnimatedSprite,
                            int pRemainingLoopCount, int pInitialLoopCount) {

                    }

                    public void onAnimationFrameChanged(
                            AnimatedSprite pAnimatedSprite,
                            int pOldFrameIndex,
                            int pNewFrameIndex) {

                    }

                    public void onAnimationFinished(
                            AnimatedSprite pAnimatedSprite) {

                        delSprite();

                    }

                });
    }


    /**
     * Loops a four-tile strip until another animate call replaces it.
     */
    public void setAnimation(int idAnim) {
        mSprite.animate(frameDurations, idAnim, idAnim+3, true);
    }

    /**
     * Kills are counted here, when the death animation ends, so each dying unit counts once.
     */
    public void delSprite() {

        Game_Scene.kills++;
        count--;
        // The kill bar's maximum is waves * 7; e.g. 3 waves gives 21.
        MainState._Game_Scene.indTarak.setValue(Game_Scene.kills, Settings.getWaves()*7);
        mSprite.setVisible(false);
        mSprite.setIgnoreUpdate(true);
        scene.unregisterTouchArea(toucharea);
        detachSprite();
        wave._Tarak_Pool.recyclePoolItem(mTar);
    }

    /**
     * The sprite and its touch area leave the scene on the update thread, as a tap's kill does, so
     * no list is changed while it is walked. They are held here, since Init may reuse this unit first.
     */
    private void detachSprite() {
        final AnimatedSprite sprite = mSprite;
        final Rectangle area = toucharea;
        SimplyCrushTotalActivity._main.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                scene.detachChild(area);
                scene.getChildByTag(1).detachChild(sprite);
            }
        });
    }




    /**
     * Returns the last of nine draws, each in [min, max); max <= min makes nextInt throw
     * IllegalArgumentException.
     */
    public static int random(int min, int max) {
        int x = 0;
        for (int i = 0; i < 9; i++) {
            x = min + (new Random().nextInt(max - min));
        }

        return x;
    }

    public int getAngle() {

        return mAngle;
    }

    /**
     * mAngle is separate from angle, and the sprite turns to mAngle + 90; mSprite must already
     * exist.
     */
    public void setAngle(int angle) {

        mAngle = angle;
        rotateSprite();
    }

    public void SetX(float x) {

        mSprite.setPosition(x, mSprite.getY());
    }
    /**
     * Per-frame movement goes through here.
     */
    public void SetCord(float x, float y) {

        mSprite.setPosition(x, y);
    }
    public void SetY(float y) {

        mSprite.setPosition(mSprite.getX(), y);
    }

    protected void rotateSprite() {

        mSprite.setRotation(getAngle() + 90);
    }
    /**
     * setSlowSpeed and setNormalSpeed are a pair, used only by the poison path.
     */
    private void setSlowSpeed(){
        speed/=2;
    }
    private void setNormalSpeed(){
        speed*=2;}
}
