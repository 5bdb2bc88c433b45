/*
 * Runs one level of enemy spawning on java.util.Timer threads. The constructor resets the base,
 * recycles live fire, poison and bomb objects, hides the slipper and cancels earlier timers. It
 * also clears the children of the entity tagged 2 and resets per-level counters, then picks
 * endless, boss or normal mode. A spawn timer places packs of Tarak objects from a shared pool
 * every 5 s. In normal and boss modes, a second timer checks every 100 ms for a cleared level,
 * awards progress and opens the upgrade scene.
 */
package com.sollarix.vermin.obj;

import android.util.Log;

import com.sollarix.vermin.Game_Scene;
import com.sollarix.vermin.MainState;
import com.sollarix.vermin.Settings;
import com.sollarix.vermin.SimplyCrushTotalActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.pool.GenericPool;

public class wave {

    /**
     * Static, so closeTimer can cancel the timers of an earlier wave before a new one starts its
     * own.
     */
    static Timer timer,timer1;
    /**
     * Static counter of spawn ticks. It is reset from the constructor argument and read through
     * getCurrentWave.
     */
    private static int waveCount=0;
    /**
     * Set once a regular pack has spawned, so the completion check cannot pass before any enemies
     * appear.
     */
    private boolean ok = false;
    private Scene msc;
    /**
     * True means running: every timer tick does nothing while it is false.
     */
    public boolean timerPause = true;
    private Engine mEngine;

    /**
     * Shared pool of Tarak objects; GetNewTarak takes items from it.
     */
    public static final GenericPool<Tarak> _Tarak_Pool = new GenericPool<Tarak>() {

        @Override
        protected Tarak onAllocatePoolItem() {
            return new Tarak();
        }
    };

    public wave(Scene scene,Engine engine,int waveCount){
        mEngine = engine;
        msc=scene;
        // The parameter hides the static field, so the assignment names the class explicitly.
        wave.waveCount=waveCount;
        Game_Scene.mBaza.Restore();

        for (fire f : Game_Scene.fires) {
            Game_Scene._Fire_Pool.recyclePoolItem(f);
        }
        Game_Scene.fires.clear();

        for (otrava f : Game_Scene.otrava) {
            Game_Scene._Otrava_Pool.recyclePoolItem(f);
        }
        Game_Scene.otrava.clear();

        for (bomb f : Game_Scene.bomba) {
            Game_Scene._Bomb_Pool.recyclePoolItem(f);
        }
        Game_Scene.bomba.clear();

        Game_Scene.Tapok.Hide();

        // A cancelled Timer cannot be rescheduled, so old ones are cancelled here and each mode
        // creates fresh ones.
        closeTimer();

        for(Tarak tat : Game_Scene.taraks)
            tat.delSpriteLos();

        scene.getChildByTag(2).detachChildren();

        Game_Scene.scoresLvl=0;
        Game_Scene.kills=0;
        Tarak.count=0;

        // A wave count of -1 selects the endless mode
        if(wave.waveCount!=-1){
            // Levels divisible by 10, such as 10 and 20, are boss levels.
            if(Settings.getLevel()%10==0){
                bossLvl();
            }
            else{
                normalLvl();
            }
        }else
            infiWave();
    }

    private void infiWave(){
        timer = new Timer();
        // Endless mode spawns a pack every 5 s with no end check. Mode 1 picks enemy types from
        // the wave counter, so the types grow as waves pass.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(timerPause) {
                    SetPositionAndCreate(6, 1);
                    Log.v("log",""+waveCount);
                    ok = true;
                    waveCount++;
                }
            }
        }, 0, 5000);
    }

    private void normalLvl(){
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(timerPause) {
                    // Spawns from the starting count up to getWaves() inclusive. With a start of 0
                    // and getWaves() of 3, that is four packs; the fifth tick cancels.
                    if (waveCount <= Settings.getWaves()) {
                        SetPositionAndCreate(6, 0);
                        Log.v("log", "" + waveCount);
                        ok = true;
                        waveCount++;
                    } else cancel();
                }
            }
        }, 0, 5000);

        timer1 = new Timer();
        timer1.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(timerPause) {
                    // The level is cleared when every pack has spawned, no tarak is counted alive,
                    // the base still has life and a pack was actually spawned.
                    if (waveCount > Settings.getWaves() && Tarak.count <= 0 && !Game_Scene.mBaza.isDead() && ok) {
                        // Both timers are cancelled first, so the reward block runs only once.
                        cancel();
                        timer.cancel();

                        Settings.incLevel();
                        MainState._Upgrade_Scene.setLevel(Settings.getLevel());

                        Settings.addScores(Game_Scene.scoresLvl);
                        MainState._Upgrade_Scene.setRoundScores(Game_Scene.scoresLvl);
                        MainState._Upgrade_Scene.setTotalScore(Settings.getScores());

                        Settings.addKills(Game_Scene.kills);
                        MainState._Upgrade_Scene.setRoundKills(Game_Scene.kills);
                        MainState._Upgrade_Scene.setTotalKills(Settings.getKills());

                        // Runs after incLevel, so it tests the new level. For example, finishing
                        // level 9 gives level 10, which adds a wave.
                        if (Settings.getLevel() < 5 || Settings.getLevel() % 10 == 0) {
                            Settings.incWaves();
                        }

                        Settings.incMulLife();

                        Settings.addSkills(3);

                        Game_Scene.roundComplete.setVisible(true);
                        // Holds the timer thread for 1.5 s with the round-complete banner showing,
                        // then switches scenes.
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        MainState.ShowUpgradeScene();
                    }
                }
            }
        }, 0, 100);
    }

    private void bossLvl(){
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(timerPause) {
                    // Boss levels run ticks 0 to getLevel()/10. Tick 1 spawns the boss and the others
                    // spawn regular packs. For example, level 30 gives a pack, the boss, then two packs.
                    if (waveCount <= Settings.getLevel() / 10) {
                        // Boss levels run ticks 0 up to getLevel()/10. Tick 1 spawns the boss and
                        // every other tick spawns a regular pack.
                        if (waveCount == 1) {
                            createBoss();
                        } else {
                            SetPositionAndCreate(6, 0);
                            ok = true;
                        }
                        waveCount++;
                    } else cancel();
                }
            }
        }, 0, 5000);

        timer1 = new Timer();
        timer1.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(timerPause) {
                    // Same clear check as normal levels. ok is set only by regular packs, so a
                    // level 10 boss level counts only once the boss and the first pack are gone.
                    if (waveCount > Settings.getLevel() / 10 && Tarak.count <= 0 && !Game_Scene.mBaza.isDead() && ok) {
                        timer.cancel();
                        cancel();

                        Settings.incLevel();
                        MainState._Upgrade_Scene.setLevel(Settings.getLevel());

                        Settings.addScores(Game_Scene.scoresLvl);
                        MainState._Upgrade_Scene.setRoundScores(Game_Scene.scoresLvl);
                        MainState._Upgrade_Scene.setTotalScore(Settings.getScores());

                        Settings.addKills(Game_Scene.kills);
                        MainState._Upgrade_Scene.setRoundKills(Game_Scene.kills);
                        MainState._Upgrade_Scene.setTotalKills(Settings.getKills());

                        if (Settings.getLevel() < 5 || Settings.getLevel() % 10 == 0) {
                            Settings.incWaves();
                        }

                        Settings.incMulLife();

                        Settings.addSkills(3);

                        Game_Scene.roundComplete.setVisible(true);
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        MainState.ShowUpgradeScene();
                    }
                }
            }
        }, 0, 100);
    }

    public static int getCurrentWave(){
        return  waveCount;
    }

    /**
     * Synchronized so overlapping callers cancel the shared static timers one at a time. A null
     * timer simply means it was never started.
     */
    public static synchronized void closeTimer(){
        if(timer!=null)
            timer.cancel();
        if(timer1!=null)
            timer1.cancel();
    }

    private void SetPositionAndCreate(int count, int mode)
    {
        float x;
        // Spacing for a pack of six rows. y starts one step above 0, so the first row lands at 0.
        // With a height of 480, the step is 80 and the rows fall at 0, 80 and so on up to 400.
        float rast = SimplyCrushTotalActivity.CAMERA_HEIGHT/6;
        float y = -rast;
        Log.v("xx", "----------- "+rast);
        for(int i = 0; i < count; i++)
        {
            // Even indexes start at x -70 and odd ones at -100, staggering the pack left of the
            // screen.
            if(i % 2 == 0) { x = -70; y+=rast; Log.v("xx", "1 "+x+" "+y);}
            else {x = -100; y+=rast; Log.v("xx", "2 "+x+" "+y); }
            // Mode 0 picks enemy types by level; any other mode picks by wave counter.
            if(mode == 0) GetNewTarak(x, y, randomTarak(Settings.getLevel()), msc,mEngine);
            else GetNewTarak(x, y, randomTarak(waveCount), msc,mEngine);
        }
        Log.v("xx", "-------------");
    }

    private int getBoss()
    {
        int id = 25;
        // Boss id is 20 plus level/10 up to level 50. Level 30 gives 23, and any level above 50
        // gives 25.
        if(Settings.getLevel() <= 50) id = Settings.getLevel() / 10 + 20;
        return id;
    }

    private void createBoss()
    {
        float x = SimplyCrushTotalActivity.CAMERA_HEIGHT/2 - 50;
        float y = -100;
        // The variable named y goes in the x slot. The boss therefore starts at x -100, at half
        // the camera height minus 50 vertically.
        GetNewTarak(y, x, getBoss(), msc,mEngine);
    }

    /**
     * Returns an id from 1 up to one less than max. Level 1 yields 1 or 2, and level 10 yields 1
     * to 6. Nine values are drawn but only the last is kept.
     */
    public int randomTarak(int lvl){
        int min=1, max =3;
        if(lvl>=2)max=4;
        if(lvl>=4)max=5;
        if(lvl>=6)max=6;
        if(lvl>=9)max=7;
        if(lvl>=12)max=8;
        if(lvl>=15)max=9;
        if(lvl>=25)max=10;
        if(lvl>=35)max=11;
        if(lvl>=45)max=12;

        int rand = 0;
        for(int i	= 0; i < 9; i++){
            rand = min + SimplyCrushTotalActivity.random.nextInt(max-min);
        }
        return rand;
    }
    /**
     * Same draw with caller bounds; max must exceed min, since nextInt rejects a non-positive
     * bound.
     */
    public static int random(int min, int max){
        int rand = 0;
        for(int i = 0; i < 9; i++){
            rand = min + SimplyCrushTotalActivity.random.nextInt(max-min);
        }
        return rand;
    }

    private Tarak GetNewTarak(float x, float y, int id, Scene sc,Engine mEngine) {
        // Counts the tarak before it is initialised, so the completion check sees it as alive at
        // once.
        Tarak.count++;
        Tarak tarakan = _Tarak_Pool.obtainPoolItem();
        tarakan.Init(x, y, id, sc, tarakan,mEngine);
        return tarakan;
    }
}
