/*
 * Root scene that owns the five screens as static fields, shows one of them and routes touches and
 * the back key to whichever is active. Each Show method hides the other screens, shows its target
 * and records it in _GameState, which the two dispatchers switch on. The fields are static so
 * screens can switch from their own callbacks, such as Credits_Scene calling ShowMainScene. The
 * constructor has to run first, or those calls meet null fields.
 */
package com.sollarix.vermin;

import android.view.KeyEvent;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class MainState extends Scene {
	public static Upgrade_Scene _Upgrade_Scene;
	public static Credits_Scene _Credits_Scene;
	public static MainMenu_Scene _MainMenu_Scene;
	public static Game_Scene _Game_Scene;
	public static Help_Scene _Help_Scene;
	 private static Engine mEngine;
	 private static int _GameState;
	 private static final int MAIN_MENU_STATE = 0;
	 private static final int GAME_RUNNING_STATE = 1;
	 private static final int CREDITS_SCENE_STATE = 2;
     private static final int UPGRADE_SCENE_STATE = 3;
     private static final int HELP_SCENE_STATE = 4;
	public MainState(Engine mmEngine) {
		mEngine=mmEngine;
			_Upgrade_Scene = new Upgrade_Scene(mmEngine);
			_Credits_Scene = new Credits_Scene(mmEngine);
			_MainMenu_Scene = new MainMenu_Scene(mmEngine);
			_Game_Scene = new Game_Scene(mmEngine);
			_Help_Scene = new Help_Scene(mmEngine);

		
		// Children are drawn in attach order, so the help screen, attached last, draws over the
		// others.
		attachChild(_Upgrade_Scene);
			attachChild(_MainMenu_Scene);
			attachChild(_Game_Scene);
			attachChild(_Credits_Scene);
			attachChild(_Help_Scene);
			
			// The app therefore starts on the main menu.
			ShowMainScene();
	}

	public static void ShowGameScene(){
		_Upgrade_Scene.Hide();		
		_Credits_Scene.Hide();
		_MainMenu_Scene.Hide();
		_Help_Scene.Hide();
		
		// The game is reset before it becomes visible.
		_Game_Scene.initGame();
		_Game_Scene.Show();
		_GameState=GAME_RUNNING_STATE;
	}
	
	public static void ShowMainScene(){
		_Upgrade_Scene.Hide();		
		_Credits_Scene.Hide();
		_Game_Scene.Hide();
		_Help_Scene.Hide();
		_MainMenu_Scene.Show();

		_GameState=MAIN_MENU_STATE;
	}
	
	public static void ShowCreditsScene(){
		_Upgrade_Scene.Hide();	
		_Game_Scene.Hide();
		_MainMenu_Scene.Hide();
		_Help_Scene.Hide();
		_Credits_Scene.Show();

		_GameState = CREDITS_SCENE_STATE;
	}

	public static void ShowUpgradeScene(){
		_Credits_Scene.Hide();
		_Game_Scene.Hide();
		_MainMenu_Scene.Hide();
		_Help_Scene.Hide();
		_Upgrade_Scene.Show();
		_GameState = UPGRADE_SCENE_STATE;
	}
	
	public static void ShowHelpScene(){
		_Credits_Scene.Hide();
		_Game_Scene.Hide();
		_MainMenu_Scene.Hide();
		_Help_Scene.Show();
		_GameState = HELP_SCENE_STATE;
	}

		
	
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		switch(_GameState){
	        case MAIN_MENU_STATE:
	     			// While the reset dialog is up, touches go to it instead of to the menu
	     			// underneath.
	     			if (_MainMenu_Scene.ResetShow) {
	     				MainMenu_Scene._ResetGame_Scene.onSceneTouchEvent(pSceneTouchEvent);
					}
					else _MainMenu_Scene.onSceneTouchEvent(pSceneTouchEvent);		
	            break;
	        case GAME_RUNNING_STATE:
	        		_Game_Scene.onSceneTouchEvent(pSceneTouchEvent);
	            break;
	        case CREDITS_SCENE_STATE:
        			_Credits_Scene.onSceneTouchEvent(pSceneTouchEvent);
	            break;
	        case UPGRADE_SCENE_STATE:
	        		_Upgrade_Scene.onSceneTouchEvent(pSceneTouchEvent);
	            break;
	        case HELP_SCENE_STATE: 
            		// On the help screen any touch, not only a tap on a button, leaves for the
            		// upgrade screen.
            		MainState.ShowUpgradeScene();
		    	break;
	
	    }
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
	
	public void KeyPressed(int keyCode, KeyEvent event){
		switch(_GameState){
	        case MAIN_MENU_STATE:
	        		SimplyCrushTotalActivity._main.onDestroy();
	            break;
	        case GAME_RUNNING_STATE: 
	        	if (_Game_Scene.hasChildScene()) _Game_Scene.mMenuScene.back(); else _Game_Scene
						.setChildScene(_Game_Scene.mMenuScene, false, true, true);
	            break;
	        case CREDITS_SCENE_STATE:
	        		// Returns to the main menu only after the panels have slid out.
	        		_Credits_Scene.HidePanels();
	            break;
	        case UPGRADE_SCENE_STATE:
	        		_Upgrade_Scene.HidePanels(Upgrade_Scene.TOUCHBACK);
	            break;
	        case HELP_SCENE_STATE: 
        		MainState.ShowUpgradeScene();
	    	break;
	    }
	 
	
	}

}
