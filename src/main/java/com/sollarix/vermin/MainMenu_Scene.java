/*
 * Builds and animates the game's main menu as a scene tied to the activity's camera. The
 * constructor creates four tagged layer entities and puts the reset dialog in layer 3, hidden and
 * frozen, before Init places the background, the panels in layer 0 and the buttons in layer 1.
 * Show starts the menu track and calls ShowPanels, which slides each element in from off screen
 * and registers each button's touch area once its slide ends. Play and credits queue HidePanels on
 * the update thread; it slides everything out and, when the bottom panel arrives, asks MainState
 * for the next scene based on the button and GAMEMODE.
 */
package com.sollarix.vermin;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenu_Scene extends CameraScene {
	
	/**
	 * Built anew by each constructor call and attached under layer 3; being static, it holds the
	 * dialog of the most recently built menu.
	 */
	public static ResetGame_Scene	_ResetGame_Scene;
	
	private static final float CAMERA_WIDTH = SimplyCrushTotalActivity.CAMERA_WIDTH;
	private static final float CAMERA_HEIGHT = SimplyCrushTotalActivity.CAMERA_HEIGHT;
	
	/**
	 * Seconds for every slide in ShowPanels and HidePanels, so all elements move in step and reach
	 * their targets together.
	 */
	private static final float duration = 0.7f;
	
	/**
	 * 0 selects arcade, 1 selects surviving. HidePanels reads it when Play finishes hiding: 0 goes
	 * to the upgrade scene, 1 goes straight to the game scene.
	 */
	public static int GAMEMODE = 0;
	
	/**
	 * Public and static; arcade and surviving take their X and Y from it in Init, and HidePanels
	 * starts their slide-out from its current Y.
	 */
	public static Sprite 			downpanel;
	private static Sprite 			uppanel , backpanel , namegam , lenta , stop;
	private static AnimatedSprite 	play , sound , music , arcade , surviving;
	private static Sprite 			moreapp , credits;
	
	/**
	 * Instance fields, unlike the other sprites; reset follows backpanelr every frame through its
	 * own update.
	 */
	private Sprite 					backpanelr , reset;

	private Engine mEngine;
	
	/**
	 * Passed to HidePanels to choose which scene follows once the panels have left.
	 */
	private static final int PLAY_PRESS = 0 ,  CREDITS_PRESS = 1 , MORE_APPS_PRESS = 2 ;
	private  int activeScene = 0 ;
	private boolean load = false;
	
	/**
	 * True from ShowResetscene until HideResetscene.
	 */
	public boolean ResetShow = false;
	
	public MainMenu_Scene(Engine mmEngine) {
		// Uses the activity's shared camera, so the scene's coordinates match CAMERA_WIDTH and
		// CAMERA_HEIGHT.
		super(SimplyCrushTotalActivity._Camera);
		mEngine = mmEngine;
		
		// Reset 
		_ResetGame_Scene = new ResetGame_Scene(mEngine);
		
		// Layers by tag: 0 panels, 1 buttons, 3 reset dialog
		for (int i = 0 ; i < 4; i ++)
		{
			// Children are drawn in the order they are attached, so a higher tag draws above a
			// lower one, and the reset dialog in layer 3 covers the buttons.
			Entity ent = new Entity();
			ent.setTag(i);
			attachChild(ent);
		}
		
		// The dialog stays attached but hidden and not updated until ShowResetscene turns it on.
		getChildByTag(3).attachChild(_ResetGame_Scene);
		_ResetGame_Scene.setVisible(false);
		_ResetGame_Scene.setIgnoreUpdate(true);
		
		// Must run after the layers exist, because Init attaches every sprite through
		// getChildByTag(0) or getChildByTag(1).
		Init();
	}
	
	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);
	}
	
	/**
	 * Called from the reset button's touch handler: shows the dialog, lets it update, and stops
	 * updates on this scene.
	 */
	public void ShowResetscene(){
		ResetShow = true;
		_ResetGame_Scene.setVisible(true);
		_ResetGame_Scene.setIgnoreUpdate(false);
		setIgnoreUpdate(true);
	}
	
	/**
	 * Reverses ShowResetscene: hides and freezes the dialog and lets the scene update again.
	 */
	public void HideResetscene(){
		ResetShow = false;
		_ResetGame_Scene.setVisible(false);
		_ResetGame_Scene.setIgnoreUpdate(true);
		setIgnoreUpdate(false);
	}
	
	public void Show() {
		// The same track that the music toggle starts and stops.
		Textures.smMusic.playSound(R.raw.gul);
		setVisible(true);
		ShowPanels();
		// Updates must be on, since the slide modifiers that ShowPanels registers only advance
		// while the scene updates.
		setIgnoreUpdate(false);
	}

	public void Hide() {
		// Stops the menu track and hides and freezes the scene; touch areas are left as they are.
		Textures.smMusic.stopSound(R.raw.gul);
		setVisible(false);
		setIgnoreUpdate(true);
	}

	@SuppressWarnings("static-access")
	public void Init(){

				{
					// Background stretched to the full camera size; it never moves, so its updates
					// are off.
					Sprite pSprite = new Sprite(0, 0, Textures.fon1, mEngine.getVertexBufferObjectManager());
					pSprite.setWidth(CAMERA_WIDTH);
					pSprite.setHeight(CAMERA_HEIGHT);
					setBackground(new SpriteBackground( pSprite ));
					pSprite.setIgnoreUpdate(true);
				}

				// Title centred on screen, x = (width - title width) / 2; for example 800 and 400
				// give 200. Most other elements are placed relative to it.
				namegam = new Sprite(CAMERA_WIDTH / 2 - Textures.gameName.getWidth()/2, CAMERA_HEIGHT/2 - Textures.gameName.getHeight() / 2, Textures.gameName, mEngine.getVertexBufferObjectManager());
				getChildByTag(0).attachChild(namegam);
				namegam.setIgnoreUpdate(true);
				
				// Placed directly under the title, at its Y plus its height.
				lenta = new Sprite(0,namegam.getY() + namegam.getHeight(), Textures.lenta , mEngine.getVertexBufferObjectManager());
				getChildByTag(0).attachChild(lenta);
				
				// Starts wholly below the screen, at Y = height + panel height + 3, from where
				// ShowPanels lifts it.
				downpanel = new Sprite(CAMERA_WIDTH / 2 - Textures.downPanel.getWidth() / 2, CAMERA_HEIGHT + Textures.downPanel.getHeight() + 3 , Textures.downPanel, mEngine.getVertexBufferObjectManager()  );
				getChildByTag(0).attachChild(downpanel);
				
				// Starts wholly above the screen, with its bottom 4 pixels above the top edge.
				uppanel = new Sprite(CAMERA_WIDTH / 2 - Textures.uppanel.getWidth() / 2, -4 - Textures.uppanel.getHeight() , Textures.uppanel, mEngine.getVertexBufferObjectManager() );
				getChildByTag(0).attachChild(uppanel);
				
				backpanel = new Sprite(-2, CAMERA_HEIGHT / 2 - Textures.backpanel.getHeight() / 2 , Textures.backpanel, mEngine.getVertexBufferObjectManager());
				getChildByTag(0).attachChild(backpanel);

				// Mirror of backpanel on the right edge, turned 180 degrees so the same texture
				// faces inward.
				backpanelr = new Sprite(CAMERA_WIDTH - backpanel.getWidth() + 2, CAMERA_HEIGHT / 2 - Textures.backpanel.getHeight() / 2 , Textures.backpanel, mEngine.getVertexBufferObjectManager());
				backpanelr.setRotation(180);
				getChildByTag(0).attachChild(backpanelr);

				reset = new Sprite (backpanelr.getX() - 5, backpanelr.getY() + backpanelr.getHeight()/2 - 33 , Textures.reset, mEngine.getVertexBufferObjectManager())
				{
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						// reset is in layer 1, not a child of backpanelr, so it would not move
						// with backpanelr's slide; setting its position every frame keeps it 5
						// pixels left of the panel and 33 pixels above its vertical middle.
						setPosition(backpanelr.getX() - 5, backpanelr.getY() + backpanelr.getHeight()/2 - 33);
						super.onManagedUpdate(pSecondsElapsed);
					}
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Opens the dialog for any touch event type, not only a press.
						ShowResetscene();
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				getChildByTag(1).attachChild(reset);
				
				// Aligned to the horizontal centre of uppanel and tucked inside its bottom edge.
				stop = new Sprite (uppanel.getX() + uppanel.getWidth()/2 - Textures.stop.getWidth()/2, uppanel.getY() + uppanel.getHeight() - Textures.stop.getHeight(), Textures.stop , mEngine.getVertexBufferObjectManager());
				getChildByTag(1).attachChild(stop);
				
				// Centred on the title's left edge, sitting just above the title.
				moreapp = new Sprite(namegam.getX() - Textures.moreapp.getWidth()/2, namegam.getY() - Textures.moreapp.getHeight(), Textures.moreapp , mEngine.getVertexBufferObjectManager()) 
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Any exception from building or starting the store intent is swallowed,
						// so the menu stays up; this runs on every touch event it receives.
						try {
						    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Studio\"")); 
						    SimplyCrushTotalActivity._main.startActivity(marketIntent);
						} catch (Exception e) {}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
																															
					}
				};
				getChildByTag(1).attachChild(moreapp);
				
				// Centred on the title's right edge; it uses moreapp's height for Y, so the two
				// buttons share a row.
				credits = new Sprite(namegam.getX() + namegam.getWidth() - Textures.credits.getWidth()/2, namegam.getY() - Textures.moreapp.getHeight(), Textures.credits, mEngine.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Queues HidePanels onto the engine's update thread, so the modifier and
						// touch-area changes happen there and not inside the touch callback.
						mEngine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								 HidePanels(CREDITS_PRESS);
							}
						});
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				getChildByTag(1).attachChild(credits);

				// Starts at downpanel's top-left corner, below the screen, and rises with the
				// other bottom elements.
				arcade = new AnimatedSprite(downpanel.getX(), downpanel.getY(), Textures.ButtonArcada, mEngine.getVertexBufferObjectManager())
				{
					 @Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						 // Tile 0 marks the selected mode and tile 1 the other; surviving's
						 // handler keeps the same pairing the other way round. Returning true
						 // consumes the touch.
						 GAMEMODE = 0;
						 surviving.setCurrentTileIndex(1);
						 arcade.setCurrentTileIndex(0);
						return true; 
					}
				};
				getChildByTag(1).attachChild(arcade);
				
				// Right-aligned inside downpanel.
				surviving= new AnimatedSprite(downpanel.getX() + downpanel.getWidth() - Textures.ButtonSurviving.getWidth(), downpanel.getY(), Textures.ButtonSurviving, mEngine.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						GAMEMODE = 1;
						 surviving.setCurrentTileIndex(0);
						 arcade.setCurrentTileIndex(1);
						return true;
					}
				};
				getChildByTag(1).attachChild(surviving);
				
				// Horizontally centred on the title, with its top at the title's vertical middle.
				play = new AnimatedSprite(namegam.getX() + namegam.getWidth() / 2 - Textures.play.getWidth()/ 2, namegam.getY() + namegam.getHeight() / 2, Textures.play, mEngine.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						{
							mEngine.runOnUpdateThread(new Runnable() {
						            
						            @Override
						            public void run() {
										 HidePanels(PLAY_PRESS);
						            }
							 });
						}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				play.setCurrentTileIndex(0);
				getChildByTag(1).attachChild(play);
		
				// Both toggles sit at X 0 on the left back panel: sound at 1/6 of the panel's
				// height, music at height/4*2, so a 300 px panel puts it 150 px down.
				sound = new AnimatedSprite(0 ,  backpanel.getY() + backpanel.getHeight() / 6, Textures.soundonoff, mEngine.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					 
						// Acts only on the press, so one tap flips the setting once. Tile 1 means
						// on, and the master volume is set to 1 or 0 to match.
						if (pSceneTouchEvent.isActionDown()){
							Settings.setStateSound(!Settings.getStateSound());
							setCurrentTileIndex( Settings.getStateSound() ? 1 : 0);
						    mEngine.getSoundManager().setMasterVolume(Settings.getStateSound() ? 1 : 0);
						} 
						
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				getChildByTag(1).attachChild(sound);

				

				music = new AnimatedSprite( 0 , backpanel.getY() + backpanel.getHeight() / 4*2 , Textures.musiconoff, mEngine.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					if (pSceneTouchEvent.isActionDown())
					{
						Settings.setStateMusic(!Settings.getStateMusic());
						
						// Tile 1 means music on, matching the tile chosen at startup.
						setCurrentTileIndex( !Settings.getStateMusic() ? 0 : 1 );			
						
					if (Settings.getStateMusic())
						Textures.smMusic.playSound(R.raw.gul);
					else
						Textures.smMusic.stopSound(R.raw.gul);
					}

						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				getChildByTag(1).attachChild(music);
				

				// Sets the toggle tiles from the stored settings before any tap.
				sound.setCurrentTileIndex(Settings.getStateSound() ? 1 : 0 );
				music.setCurrentTileIndex(!Settings.getStateMusic() ? 0 : 1 );
				// The stored sound setting is in force from launch, not only after a tap.
				if (Settings.getStateSound())
					Textures.setNormVolume();
				else
					Textures.setNullVolume();
				
				}
	
	/**
	 * Each element is made visible and updatable and then slides from off screen to its resting
	 * place. Buttons become touchable only in onModifierFinished, so they cannot be hit mid-slide.
	 * The four panels stop updating once in place.
	 */
	public void ShowPanels(){
		downpanel.setIgnoreUpdate(false);
		downpanel.setVisible(true);
		// Rests 3 px below flush with the bottom edge; with a height of 480 and a panel of 100 it
		// moves from 583 to 383.
		downpanel.registerEntityModifier(new MoveYModifier(duration, CAMERA_HEIGHT + Textures.downPanel.getHeight() + 3, CAMERA_HEIGHT - Textures.downPanel.getHeight()+ 3 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				downpanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		uppanel.setIgnoreUpdate(false);
		uppanel.setVisible(true);
		uppanel.registerEntityModifier(new MoveYModifier(duration, -4 - Textures.uppanel.getHeight(), -4){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				uppanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		backpanel.setIgnoreUpdate(false);
		backpanel.setVisible(true);
		backpanel.registerEntityModifier(new MoveXModifier(duration , - 2 - backpanel.getWidth() , - 2 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				backpanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});

		backpanelr.setIgnoreUpdate(false);
		backpanelr.setVisible(true);
		backpanelr.registerEntityModifier(new MoveXModifier(duration , CAMERA_WIDTH , CAMERA_WIDTH - backpanelr.getWidth() + 2 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// reset becomes touchable only once the right panel it rides on has arrived.
				registerTouchArea(reset);
				backpanelr.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		stop.setIgnoreUpdate(false);
		stop.setVisible(true);
		// Reads uppanel's Y when called, which after Init or a finished HidePanels is -4 - panel
		// height, so stop moves from -4 - its own height to -4.
		stop.registerEntityModifier(new MoveYModifier(duration , uppanel.getY() + uppanel.getHeight() - Textures.stop.getHeight() , uppanel.getY() + uppanel.getHeight() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(stop);
				super.onModifierFinished(pItem);
			}
		});
		
		moreapp.setIgnoreUpdate(false);
		moreapp.setVisible(true);
		moreapp.registerEntityModifier(new MoveXModifier(duration , 0 - moreapp.getWidth() , namegam.getX() - Textures.moreapp.getWidth()/2 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(moreapp);
				super.onModifierFinished(pItem);
			}
		});
		
		credits.setIgnoreUpdate(false);
		credits.setVisible(true);
		credits.registerEntityModifier(new MoveXModifier(duration , CAMERA_WIDTH , namegam.getX() + namegam.getWidth()  - Textures.credits.getWidth() /2 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(credits);
				super.onModifierFinished(pItem);
			}
		});
		
		arcade.setIgnoreUpdate(false);
		arcade.setVisible(true);
		// Both mode buttons end at downpanel's resting Y, so they sit on the panel.
		arcade.registerEntityModifier(new MoveYModifier(duration , CAMERA_HEIGHT , CAMERA_HEIGHT - Textures.downPanel.getHeight() + 3 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(arcade);
				super.onModifierFinished(pItem);
			}
		});
		
		surviving.setIgnoreUpdate(false);
		surviving.setVisible(true);
		surviving.registerEntityModifier(new MoveYModifier(duration , CAMERA_HEIGHT , CAMERA_HEIGHT - Textures.downPanel.getHeight() + 3 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(surviving);
				super.onModifierFinished(pItem);
			}
		});
		
		play.setIgnoreUpdate(false);
		play.setVisible(true);
		// play drops in from just above the top edge to its Init position.
		play.registerEntityModifier(new MoveYModifier(duration , 0 - play.getHeight() , namegam.getY() + namegam.getHeight() / 2 ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(play);
				super.onModifierFinished(pItem);
			}
		});
		
		sound.setIgnoreUpdate(false);
		sound.setVisible(true);
		// The toggles slide in from just past the left edge.
		sound.registerEntityModifier(new MoveXModifier(duration , 0 - sound.getWidth() , 0  ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(sound);
				super.onModifierFinished(pItem);
			}
		});
		
		music.setIgnoreUpdate(false);
		music.setVisible(true);
		music.registerEntityModifier(new MoveXModifier(duration , 0 - music.getWidth() , 0  ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				registerTouchArea(music);
				super.onModifierFinished(pItem);
			}
		});
		
	}
	
	/**
	 * State is PLAY_PRESS or CREDITS_PRESS. Most buttons lose their touch area before they start
	 * moving, so a second tap cannot start another hide.
	 */
	private void HidePanels(final int State){
		downpanel.setIgnoreUpdate(false);
		// Slides from its resting Y down to the screen height. Its finish performs the scene
		// switch, so the switch waits for the full duration.
		downpanel.registerEntityModifier(new MoveYModifier(duration , 3 + (CAMERA_HEIGHT - Textures.downPanel.getHeight()) , CAMERA_HEIGHT){
			@Override
			protected void onModifierFinished(IEntity pItem) {
			switch (State) {
				case PLAY_PRESS: 
					// In arcade mode the upgrade scene opens, plus the help scene while
					// Settings.GetFirstRun reports true, after which SetFirstRun is called. In
					// surviving mode the game scene opens directly.
					if (MainMenu_Scene.GAMEMODE == 0)
						{
							MainState.ShowUpgradeScene(); 
							if (Settings.GetFirstRun())
							{
								MainState.ShowHelpScene();
								Settings.SetFirstRun();
							}
						}
					else
						MainState.ShowGameScene();
					break;
				case CREDITS_PRESS: MainState.ShowCreditsScene(); 
					break;

				default:
					break;
				}
				super.onModifierFinished(pItem);
			}
		});
		
		uppanel.setIgnoreUpdate(false);
		// Returns uppanel to its hidden spot above the top edge, then hides and freezes it.
		uppanel.registerEntityModifier(new MoveYModifier(duration , -4, -4 - Textures.uppanel.getHeight()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				uppanel.setVisible(false);
				uppanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});

		
		backpanel.setIgnoreUpdate(false);
		backpanel.registerEntityModifier(new MoveXModifier(duration , - 2 , - 2 - backpanel.getWidth() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				backpanel.setVisible(false);
				backpanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		// Taken off the touch list before the right panel leaves, since reset follows that panel
		// off screen.
		unregisterTouchArea(reset);
		
		backpanelr.setIgnoreUpdate(false);
		backpanelr.registerEntityModifier(new MoveXModifier(duration , CAMERA_WIDTH - backpanelr.getWidth() + 2 , CAMERA_WIDTH ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				backpanelr.setVisible(false);
				backpanelr.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});

		unregisterTouchArea(stop);
		
		// Starts from stop's current Y and ends at minus its height, wholly above the top edge.
		stop.registerEntityModifier(new MoveYModifier(duration , stop.getY() , -stop.getHeight() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				stop.setVisible(false);
				stop.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});

		unregisterTouchArea(moreapp);
		
		// Runs ShowPanels' slide in reverse, back past the left edge.
		moreapp.registerEntityModifier(new MoveXModifier(duration , namegam.getX() - Textures.moreapp.getWidth()/2 , 0 - moreapp.getWidth() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				moreapp.setVisible(false);
				moreapp.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		credits.registerEntityModifier(new MoveXModifier(duration , namegam.getX() + namegam.getWidth()  - Textures.credits.getWidth() /2 , CAMERA_WIDTH){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				// Unlike the other buttons, credits loses its touch area when the modifier starts
				// on its first update, not at once.
				unregisterTouchArea(credits);
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				credits.setVisible(false);
				credits.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		unregisterTouchArea(arcade);
		
		// arcade and surviving start from downpanel's current Y, not a fixed value.
		arcade.registerEntityModifier(new MoveYModifier(duration , downpanel.getY() , CAMERA_HEIGHT ){
			
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			
			@Override
			protected void onModifierFinished(IEntity pItem) {
				arcade.setVisible(false);
				arcade.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		unregisterTouchArea(surviving);
		
		surviving.registerEntityModifier(new MoveYModifier(duration , downpanel.getY() , CAMERA_HEIGHT ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				surviving.setVisible(false);
				surviving.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		unregisterTouchArea(play);
		
		// play rises back above the top edge, mirroring its entrance.
		play.registerEntityModifier(new MoveYModifier(duration , namegam.getY() + namegam.getHeight() / 2 , 0 - play.getHeight() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				play.setVisible(false);
				play.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});



		unregisterTouchArea(sound);
		
		// The toggles leave past the left edge, to minus their own width.
		sound.registerEntityModifier(new MoveXModifier(duration , 0 , 0 - sound.getWidth() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				sound.setVisible(false);
				sound.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		unregisterTouchArea(music);
		
		music.registerEntityModifier(new MoveXModifier(duration , 0 , 0 - music.getWidth() ){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				music.setVisible(false);
				music.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});
		
		
	}
	
}
