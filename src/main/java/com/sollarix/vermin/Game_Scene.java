/*
 * Runs one round of play: it builds a background, a bottom weapon panel with six weapon buttons
 * and a toggle sprite, round result sprites and a countdown text, then turns touches on the scene
 * into pooled effect objects for whichever weapon is selected. The selection lives in the static
 * SelectGrade, and SelectWeapon is the single place that changes it: it resets every button, marks
 * the chosen one and, for timed weapons, hides the panel and sets a deadline that onManagedUpdate
 * counts down before falling back to PALEC. The panel slides between two heights through two
 * reusable MoveYModifiers; showing re-registers the button touch areas and then disables locked or
 * used-up ones, while hiding unregisters them on the update thread. initGame must run before each
 * round to reset use counters, the base and the wave, and Show/Hide switch visibility, music and
 * the wave's timerPause flag.
 */
package com.sollarix.vermin;

import android.util.Log;

import com.sollarix.vermin.obj.IndikatorBaza;
import com.sollarix.vermin.obj.IndikatorTarak;
import com.sollarix.vermin.obj.Tarak;
import com.sollarix.vermin.obj.baza;
import com.sollarix.vermin.obj.bomb;
import com.sollarix.vermin.obj.fire;
import com.sollarix.vermin.obj.otrava;
import com.sollarix.vermin.obj.tapok;
import com.sollarix.vermin.obj.wave;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Also acts as the click listener for the pause MenuScene built in createMenuScene.
 */
public class Game_Scene extends CameraScene implements MenuScene.IOnMenuItemClickListener {
	public static ArrayList<fire> fires = new ArrayList<fire>();
	public static ArrayList<otrava> otrava = new ArrayList<otrava>();
	public static ArrayList<bomb> bomba = new ArrayList<bomb>();
	public static ArrayList<Tarak> taraks = new ArrayList<Tarak>();
	public static float time;
	/**
	 * -1 means no weapon; otherwise one of the weapon IDs 0..5 declared below. ResetSelect writes
	 * -1 and SelectWeapon immediately overwrites it.
	 */
	public static int SelectGrade=-1;
	/**
	 * Read once from Settings when the class loads; initGame copies it into MinShtuk at the start
	 * of every round.
	 */
	public static int Minlengh = Settings.BoomTimeSkills();
	public static int scoresLvl=0;
	public static int kills=0;
	/**
	 * Seconds a fire or poison selection lasts; SelectWeapon adds them to the engine's elapsed
	 * time to get the deadline.
	 */
	public static float timeogon =Settings.OgonTimeSkills();
	public static float timeotrava=Settings.OtravaTimeSkills();

	/**
	 * When the pool is empty, a new object is allocated; this class only obtains items from the
	 * three pools.
	 */
	public static final GenericPool<fire> _Fire_Pool = new GenericPool<fire>() {
		@Override
		protected fire onAllocatePoolItem() {
			return new fire();
		}
	};
	public static final GenericPool<otrava> _Otrava_Pool = new GenericPool<otrava>() {
		@Override
		protected otrava onAllocatePoolItem() {
			return new otrava();
		}
	};
	public static final GenericPool<bomb> _Bomb_Pool = new GenericPool<bomb>() {
		@Override
		protected bomb onAllocatePoolItem() {
			return new bomb();
		}
	};

	wave _wave;

	/**
	 * Engine time before which no new fire or poison may be spawned; each spawn pushes it 0.1 s
	 * ahead, so dragging yields at most about ten spawns per second.
	 */
	float tim=0;
	

	/**
	 * Weapon IDs: they are the values of SelectGrade and the cases of SelectWeapon, and
	 * weapon1..weapon6 map to them in this order.
	 */
	public static final int PALEC = 0;
	public static final int OTRAVA = 1;
	public static final int OGON = 2;
	public static final int MINA = 3;
	public static final int TAPOK = 4;
	public static final int ZABOR = 5;

	private static final float CAMERA_HEIGHT = SimplyCrushTotalActivity.CAMERA_HEIGHT;
	private static final int CAMERA_WIDTH = SimplyCrushTotalActivity.CAMERA_WIDTH;

	// ===========================================================
	// Fields
	// ===========================================================

	public MenuScene mMenuScene;

	public boolean touch=false;

	protected static final int MENU_RESUME = 0;
	protected static final int MENU_QUIT = MENU_RESUME + 1;


	protected ITextureRegion mMenuResetTextureRegion;
	protected ITextureRegion mMenuQuitTextureRegion;

	public float hstart;
	public float hend;
	
	/**
	 * Changes only when a slide modifier finishes, so during a 0.25 s slide it still holds the
	 * previous state.
	 */
	int PanelState=1;
	int SHOWN=1;
	int HIDDEN=0;
	private float duration=0.25f;
	
	/**
	 * Set by SelectWeapon; the next onSceneTouchEvent clears it and forwards that event without
	 * spawning anything, so a button tap is not also treated as a placement.
	 */
	private boolean btntouch=false;
	/**
	 * True while a timed weapon (OTRAVA, OGON, TAPOK) runs; it blocks the toggle sprite from
	 * opening the panel and drives the countdown in onManagedUpdate.
	 */
	private boolean SelectedWeap=false;
	private int MinShtuk=0;
	/**
	 * Absolute engine time in seconds at which the current timed weapon ends.
	 */
	private float Time_to_hidePanels=0;
	/**
	 * Remaining selections per round; each button tap subtracts one, and at zero the button
	 * switches to tile 3 and SetUnactive stops registering it.
	 */
	public  int tapokuze=Settings.TapokGetPower();
	public  int ogonuze=Settings.FireGetTime();
	public  double otravauze=Settings.OtravaGetTime();

	private Engine mEngine;

	private AnimatedSprite BG;

	private MoveYModifier showModifier;

	private Runnable unregisterWeapons;

	private MoveYModifier hideModifier;

	private Text SecondToWeapon;
	
	public IndikatorBaza indBaza;
	public IndikatorTarak indTarak;
	
	private Sprite downpanel;
	private AnimatedSprite weapon1;
	private AnimatedSprite weapon2;
	private AnimatedSprite weapon3;
	private AnimatedSprite weapon4;
	private AnimatedSprite weapon5;
	private AnimatedSprite weapon6;
	private AnimatedSprite molnia;
	public static baza mBaza;
	public static Sprite roundComplete;
	private static Text bazaLife;
	private static Text waves;
	public static Sprite roundLose;
	
	public static int wavesCount=5;
	static public boolean fire = false;
	 
	
	public static tapok Tapok;
	
	public Game_Scene(Engine pEngine) {
		super(SimplyCrushTotalActivity._Camera);
		mEngine = pEngine;
		
		// Six empty layers tagged 0..5 are attached in order, so later tags draw over earlier
		// ones: 3 holds the panel, 4 the buttons and toggle, 5 the countdown text.
		for(int i=0;i<6;i++){
			Entity ent = new Entity();
			ent.setTag(i);
			attachChild(ent);
		}
		
		Tapok = new tapok(0,0,this,mEngine);
		
		// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
		//                   BEKGROUND
		// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
		BG = new AnimatedSprite(0, 0, Textures.fon1 ,
		mEngine.getVertexBufferObjectManager());
				BG.setWidth(SimplyCrushTotalActivity.CAMERA_WIDTH);
				BG.setHeight(SimplyCrushTotalActivity.CAMERA_HEIGHT);
		setBackground(new SpriteBackground(BG));

		// The background's tile is chosen at random in initGame; ignoring updates keeps it from
		// animating.
		BG.setIgnoreUpdate(true);
					
		// Slides the panel from showing only a fifth of its height to fully shown; for example,
		// with camera height 480 and panel height 100, Y moves from 460 to 380. When it finishes,
		// all six buttons are registered first, so SetUnactive can then remove the disabled ones.
		showModifier = new MoveYModifier(duration, 
				CAMERA_HEIGHT - Textures.downPanel.getHeight() / 5, 
				(CAMERA_HEIGHT - Textures.downPanel.getHeight()))
		{

			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(weapon1);
				registerTouchArea(weapon2);
				registerTouchArea(weapon3);
				registerTouchArea(weapon4);
				registerTouchArea(weapon5);
				registerTouchArea(weapon6);
				SetUnactive();
				PanelState= SHOWN;
				super.onModifierFinished(pItem);
			}
			
		};
		
		// The reverse slide; it only records the HIDDEN state, because the buttons were already
		// unregistered by HidePanels.
		hideModifier = new  MoveYModifier(duration, 
				CAMERA_HEIGHT - Textures.downPanel.getHeight(),
				CAMERA_HEIGHT - Textures.downPanel.getHeight() / 5)
		{

			@Override
			protected void onModifierFinished(IEntity pItem) {
				PanelState=HIDDEN;
				super.onModifierFinished(pItem);
			}
			
		};
		
		// Posted through runOnUpdateThread by HidePanels instead of unregistering at once, because
		// HidePanels is often reached from inside a button's onAreaTouched.
		unregisterWeapons = new Runnable(){

			@Override
			public void run() {
				unregisterTouchArea(weapon1);
				unregisterTouchArea(weapon2);
				unregisterTouchArea(weapon3);
				unregisterTouchArea(weapon4);
				unregisterTouchArea(weapon5);
				unregisterTouchArea(weapon6);
				
			}};
		

		createMenuScene();

		// Capacity 11 bounds the length of any later setText; the x position is replaced every
		// update by right alignment in onManagedUpdate.
		SecondToWeapon = new Text(632, 0, Textures.mFontTime, "0:23456789:", 11 , new TextOptions(HorizontalAlign.LEFT),  mEngine.getVertexBufferObjectManager());
		SecondToWeapon.setText("0:00");
		getChildByTag(5).attachChild(SecondToWeapon);
		roundComplete = new Sprite(CAMERA_WIDTH/2 - Textures.RoundComplete.getWidth()/2, CAMERA_HEIGHT/2 - Textures.RoundComplete.getHeight()/2, Textures.RoundComplete, mEngine.getVertexBufferObjectManager());
		attachChild(roundComplete);
		
		roundLose = new Sprite(CAMERA_WIDTH/2 - Textures.YouLose.getWidth()/2, CAMERA_HEIGHT/2 - Textures.YouLose.getHeight()/2, Textures.YouLose, mEngine.getVertexBufferObjectManager());
		attachChild(roundLose);
		
		roundComplete.setVisible(false);
		roundLose.setVisible(false);
	 
		indBaza = new IndikatorBaza(this,mEngine);
		indTarak= new IndikatorTarak(this,mEngine);
		
		// Centred horizontally and aligned to the bottom edge; the slide modifiers later move only
		// its Y.
		downpanel = new Sprite(CAMERA_WIDTH/2 - Textures.downPanel.getWidth()/2, CAMERA_HEIGHT-Textures.downPanel.getHeight(),Textures.downPanel,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				 return true;
			 }};
		getChildByTag(3).attachChild(downpanel);
		
		// Buttons sit at x = panel width / 14 times 2, 4, 6, 8, 10, 12 (with a 700 px panel: 100,
		// 200 … 600). Their Y follows the panel, and each onManagedDraw resets the position, so
		// they ride along as the modifiers move the panel.
		weapon1 = new AnimatedSprite(( downpanel.getWidth() / 14) *2 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8 , Textures.Weapon1,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					 SelectWeapon(Game_Scene.PALEC);
				 }
				 
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon1.setPosition(( downpanel.getWidth() / 14) *2 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight()/8 );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon1.setScale(1.2f);
		getChildByTag(4).attachChild(weapon1);
		weapon2 = new AnimatedSprite( downpanel.getWidth() / 14 * 4 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8  , Textures.Weapon2,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				  
				 // Each tap uses one selection; for example, with otravauze = 2, two taps leave it
				 // at 0 and the button turns grey.
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP  && otravauze != 0) {
					 SelectWeapon(Game_Scene.OTRAVA);
					 otravauze--;
					 if(otravauze==0)
						 weapon2.setCurrentTileIndex(3);
				 }
				  
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon2.setPosition( downpanel.getWidth() / 14 * 4 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8  );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon2.setScale(1.2f);
		getChildByTag(4).attachChild(weapon2);
		weapon3 = new AnimatedSprite(( downpanel.getWidth() / 14) * 6 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8    , Textures.Weapon3,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				  
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && ogonuze!=0) {
					 SelectWeapon(Game_Scene.OGON);
					 ogonuze--;
					 if(ogonuze==0)
						 weapon3.setCurrentTileIndex(3);
				 }
				   
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon3.setPosition(( downpanel.getWidth() / 14) * 6 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight()/8  );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon3.setScale(1.2f);
		getChildByTag(4).attachChild(weapon3);
		weapon4 = new AnimatedSprite(( downpanel.getWidth() / 14) * 8 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8 , Textures.Weapon4,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				  
				 // Unlike the other limited weapons, a tap here does not use anything; MinShtuk
				 // drops only when a mine is actually placed in onSceneTouchEvent.
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					 SelectWeapon(Game_Scene.MINA);
					 if(MinShtuk==0)
						 weapon4.setCurrentTileIndex(3);
				 }
				   
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon4.setPosition(( downpanel.getWidth() / 14) * 8 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight()/8  );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon4.setScale(1.2f);
		getChildByTag(4).attachChild(weapon4);
		weapon5 = new AnimatedSprite((  downpanel.getWidth() / 14) * 10 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8   , Textures.Weapon5,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				  
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && tapokuze!=0) {
					 SelectWeapon(Game_Scene.TAPOK);  
					 tapokuze--;
					 if(tapokuze == 0)
						 weapon5.setCurrentTileIndex(3);
				 }
				   
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon5.setPosition(( downpanel.getWidth() / 14) * 10 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight()/8  );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon5.setScale(1.2f);
		 getChildByTag(4).attachChild(weapon5);
		weapon6 = new AnimatedSprite(( downpanel.getWidth() / 14) * 12 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight() / 8 , Textures.Weapon6,mEngine.getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				  
				 if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					 SelectWeapon(Game_Scene.ZABOR);
				 }
				  
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				weapon6.setPosition(( downpanel.getWidth() / 14) * 12 , downpanel.getY() + downpanel.getHeight() / 2.5f - Textures.Weapon1.getHeight()/8 );
				super.onManagedDraw(arg0, arg1);
			}
		};
		weapon6.setScale(1.2f);
		getChildByTag(4).attachChild(weapon6);
		
		// Tile 3 is the greyed-out frame; SetUnactive also always greys and unregisters this
		// button.
		weapon6.setCurrentTileIndex(3);
		
		// All buttons are registered here, then SelectWeapon(PALEC) below runs ResetSelect and
		// SetUnactive, which drops the disabled ones again.
		registerTouchArea(weapon1);
		registerTouchArea(weapon2);
		registerTouchArea(weapon3);
		registerTouchArea(weapon4);
		registerTouchArea(weapon5);
		registerTouchArea(weapon6);
		
		molnia = new AnimatedSprite(downpanel.getX()+downpanel.getWidth()/2 - Textures.molnia.getWidth()/2,
				downpanel.getY()-Textures.molnia.getHeight()/5,
				Textures.molnia,mEngine.getVertexBufferObjectManager())
		{
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				 
			 	// Toggles the panel on touch down. A hidden panel stays closed while a timed
			 	// weapon is running; a tap during a slide acts on the state before the slide.
			 	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			 		if(PanelState == HIDDEN){
			 			if(!SelectedWeap)
			 				ShowPanels();
			 		}
			 		else 
						  HidePanels();
			 	}
				  
				 return true;
			 }

			@Override
			protected void onManagedDraw(GLState arg0, Camera arg1) {
				molnia.setPosition(downpanel.getX()+downpanel.getWidth()/2 - Textures.molnia.getWidth()/2,downpanel.getY()-Textures.molnia.getHeight()/5);
				super.onManagedDraw(arg0, arg1);
			}
		};
		getChildByTag(4).attachChild(molnia);		
		
		registerTouchArea(molnia);
		
		SelectWeapon(PALEC);
	}
	 
	/**
	 * show interface
	 */
	public  void ShowPanels(){
		// Modifiers advance only while the entity updates, and reset lets the same modifier
		// instance be registered again.
		downpanel.setIgnoreUpdate(false);
		showModifier.reset();
		downpanel.registerEntityModifier(showModifier);
	}

	public void HidePanels(){
		
		// Buttons are unregistered before the slide starts, so they cannot be tapped while the
		// panel moves away.
		mEngine.runOnUpdateThread(unregisterWeapons);		
		downpanel.setIgnoreUpdate(false);
		hideModifier.reset();
		downpanel.registerEntityModifier(hideModifier);
	}
	
	/**
	 * Every button goes to tile 2 first; SetUnactive then overrides locked or used-up ones with
	 * tile 3.
	 */
	public void ResetSelect(){
	 	Game_Scene.SelectGrade=-1;
		weapon1.setCurrentTileIndex(2);
		weapon2.setCurrentTileIndex(2);
		weapon3.setCurrentTileIndex(2);
		weapon4.setCurrentTileIndex(2);
		weapon5.setCurrentTileIndex(2);
		weapon6.setCurrentTileIndex(2);
		SetUnactive();
	}
	
	/**
	 * Change SelectGrade
	 * @param Selected
	 */
	private void SelectWeapon(int Selected){
		// Example: with 30.0 s elapsed and timeogon = 15, OGON ends at 45.0. MINA hides the panel
		// but has no deadline, while PALEC and ZABOR leave the panel where it is.
		btntouch=true;
		ResetSelect();
		switch (Selected) {
		case PALEC:
			Game_Scene.SelectGrade = PALEC;
			weapon1.setCurrentTileIndex(0);
			break;
		case OTRAVA:

			HidePanels();
			SelectedWeap=true;
			Time_to_hidePanels= mEngine.getSecondsElapsedTotal() + timeotrava;
			Game_Scene.SelectGrade = OTRAVA;
			weapon2.setCurrentTileIndex(0);
			break;
		case OGON:
			HidePanels();
			SelectedWeap=true;
			Time_to_hidePanels= mEngine.getSecondsElapsedTotal() + timeogon;
			Game_Scene.SelectGrade = OGON;
			weapon3.setCurrentTileIndex(0);
			break;
		case MINA:
			SecondToWeapon.setText(""+MinShtuk);
			HidePanels();
			Game_Scene.SelectGrade = MINA;
			weapon4.setCurrentTileIndex(0);
			break;
		case TAPOK:
			HidePanels();
			Tapok.Show();
			SelectedWeap=true;
			Time_to_hidePanels= mEngine.getSecondsElapsedTotal() + 1;
			Game_Scene.SelectGrade = TAPOK;
			weapon5.setCurrentTileIndex(0);
			break;
		case ZABOR:
			Game_Scene.SelectGrade = ZABOR;
			weapon6.setCurrentTileIndex(0);
			break;
		default:
			break;
		}
	}
	 
	private fire GetNewFire(float X, float Y) {

		// The pooled object is passed to its own Init along with this scene and the engine.
		final fire fires = _Fire_Pool.obtainPoolItem();
		fires.Init(X, Y, this, fires, mEngine);

		return fires;
	}

	private otrava GetNewOtrava(float X, float Y) {

		final otrava otrava = _Otrava_Pool.obtainPoolItem();
		otrava.Init(X, Y, this, otrava, mEngine);

		return otrava;
	}
	
	private bomb getNewBomb(float X, float Y) {

		 final bomb bombaa = _Bomb_Pool.obtainPoolItem();
		bombaa.Init(X, Y, this, bombaa, mEngine);

		return bombaa;
	}
	
	public void initGame(){
		// nextInt(4) picks one of tiles 0..3 of the background.
		BG.setCurrentTileIndex(SimplyCrushTotalActivity.random.nextInt(4));
		
		indTarak.setDefault();
		indBaza.setDefault();
		
		roundLose.setVisible(false);
		roundComplete.setVisible(false);
		 
		// Counters are restored before ResetSelect and SelectWeapon below, so SetUnactive judges
		// the buttons on the new round's values.
		ogonuze=Settings.FireGetTime();
		tapokuze=Settings.TapokGetPower();
		otravauze=Settings.OtravaGetTime();
		MinShtuk = Minlengh;
		SelectedWeap=false;
		mBaza = baza.getBaza(this, mEngine);
		mBaza.Restore();
		  
		// GAMEMODE 0 starts the wave with 0; any other mode passes -1.
		if(MainMenu_Scene.GAMEMODE == 0)
			_wave = new wave(this,mEngine,0);
		else
			_wave = new wave(this,mEngine,-1);
		ResetSelect();
		HidePanels();
		SelectWeapon(PALEC);
		registerTouchArea(molnia);
	}
	
	public void Show(){
		// Show sets timerPause to true and Hide sets it to false; both skip it before initGame has
		// created a wave.
		if(_wave!=null)
		_wave.timerPause=true;
		Textures.smMusic.playSound(R.raw.gametheme);
		setVisible(true);
		setIgnoreUpdate(false);
	}
	
	public void Hide(){
		if(_wave!=null)
			_wave.timerPause=false;
		Textures.smMusic.stopSound(R.raw.gametheme);
		Log.v("hide","offf hide my"); 
		setVisible(false);
		setIgnoreUpdate(true);
	}

	 
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Sound follows the finger for fire and poison: it starts on down and stops on up.
		if (pSceneTouchEvent.isActionDown()) {
			if(Game_Scene.SelectGrade == Game_Scene.OGON)
				Textures.fireSound.play();
			if(Game_Scene.SelectGrade == Game_Scene.OTRAVA)
				Textures.otravaSound.play();
		}
		else if (pSceneTouchEvent.isActionUp()) {
			if(Game_Scene.SelectGrade == Game_Scene.OGON)
				Textures.fireSound.stop();
			if(Game_Scene.SelectGrade == Game_Scene.OTRAVA)
				Textures.otravaSound.stop();
		}

		// This check comes after the sound handling, so a fire or poison sound still starts on a
		// touch that is swallowed here.
		if(btntouch){
			btntouch=false;
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		else if(Game_Scene.SelectGrade == Game_Scene.OGON){

			// Fire and poison spawn on every action type, including move, within the 0.1 s
			// throttle; the offset centres the sprite on the finger, using the texture width on
			// both axes.
			if(tim<mEngine.getSecondsElapsedTotal()) {
				GetNewFire(pSceneTouchEvent.getX() - Textures.fire.getWidth() / 2, pSceneTouchEvent.getY() - Textures.fire.getWidth() / 2);
				tim=mEngine.getSecondsElapsedTotal()+0.1f;
			}
		}	
		else if(Game_Scene.SelectGrade == Game_Scene.MINA && pSceneTouchEvent.isActionUp()){
			if(MinShtuk != 0)
				{
					MinShtuk--;
					SecondToWeapon.setText(""+MinShtuk);
					getNewBomb(pSceneTouchEvent.getX()-Textures.tabletka.getWidth()/2, pSceneTouchEvent.getY() - Textures.tabletka.getWidth() / 2);
					ShowPanels();
					SelectWeapon(Game_Scene.PALEC);
				}
		}
		else if(Game_Scene.SelectGrade == Game_Scene.OTRAVA){

			if(tim<mEngine.getSecondsElapsedTotal()) {
			GetNewOtrava(pSceneTouchEvent.getX() - Textures.otrava.getWidth() / 2, pSceneTouchEvent.getY() - Textures.otrava.getWidth() / 2);
			tim=mEngine.getSecondsElapsedTotal()+0.1f;
			}
		}
		
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Right-aligns the text every frame, because its width changes with its content.
		SecondToWeapon.setPosition(CAMERA_WIDTH-SecondToWeapon.getWidth(),SecondToWeapon.getY());
		
		if(SelectedWeap){
			String paterntext;
			// Remaining time is truncated to whole seconds, and values below 10 get a padding
			// zero: 7.6 s shows "0:07", 12.3 s shows "0:12".
			if((int)(Time_to_hidePanels- mEngine.getSecondsElapsedTotal()) < 10)
					paterntext = "0:0";
			else	
				paterntext = "0:";
			
			SecondToWeapon.setText(paterntext+(int)(Time_to_hidePanels- mEngine.getSecondsElapsedTotal()));
			
				// Once past the deadline, the remainder is between -1 and 0 and truncates to 0, so
				// "0:00" is shown in the frame that ends the weapon.
				if(Time_to_hidePanels < mEngine.getSecondsElapsedTotal()){
				if(tapok.isActive)	
					Tapok.Hide();
					ShowPanels();
					// SelectedWeap is cleared before SelectWeapon(PALEC), so the panel is no
					// longer held closed.
					SelectedWeap=false;
					SelectWeapon(PALEC);
					Textures.otravaSound.stop();
					Textures.fireSound.stop();
				}
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void SetUnactive(){

		// A button is greyed and unregistered when Settings reports the weapon as not enabled or
		// its uses are spent; weapon6 is always disabled.
		if(!Settings.getfFireState()||ogonuze==0){
			weapon3.setCurrentTileIndex(3);
			unregisterTouchArea(weapon3);
		}
		if(!Settings.getfOtravaState() || otravauze == 0){
			weapon2.setCurrentTileIndex(3);
			unregisterTouchArea(weapon2);
		}
		if(!Settings.getMinaState()|| MinShtuk == 0){
			weapon4.setCurrentTileIndex(3);unregisterTouchArea(weapon4);}
		
 		 if(!Settings.getTapokState() || tapokuze==0){
			weapon5.setCurrentTileIndex(3);unregisterTouchArea(weapon5);}
		weapon6.setCurrentTileIndex(3);unregisterTouchArea(weapon6);
	}
	
	protected void createMenuScene() {
		// The menu uses the same camera; alpha blending makes its sprites transparent,
		// buildAnimations lays out the items, and a disabled background leaves the game visible
		// behind it.
		this.mMenuScene = new MenuScene(mCamera);

		final SpriteMenuItem resumeMenuItem = new SpriteMenuItem(MENU_RESUME, Textures.resume,mEngine.getVertexBufferObjectManager());
		resumeMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(resumeMenuItem);

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT,Textures.mainmenu,mEngine.getVertexBufferObjectManager());
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(quitMenuItem);

		this.mMenuScene.buildAnimations();

		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
			case MENU_RESUME:
				// back() closes the menu; Quit also closes the wave timer before switching to the
				// upgrade scene.
				mMenuScene.back();
				return true;
			case MENU_QUIT:
				mMenuScene.back();
				wave.closeTimer();
				MainState.ShowUpgradeScene();
				return true;
			default:
				return false;
		}
	}
}
