/*
 * Starts an AndEngine game: it fixes an 800 by 480 landscape camera, shows a splash scene built
 * from one asset, then loads the remaining textures through an asynchronous loader. When loading
 * completes, GameLoaded opens the preferences store, builds Settings and then MainState, and makes
 * MainState the current scene. Several statics (engine, camera, activity, vibrator, random source,
 * settings) are set here for other classes to use. The back key goes to MainState once loading is
 * done, pausing stops the theme music, and destroying the activity ends the whole process.
 */
package com.sollarix.vermin;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.sollarix.vermin.async.AsyncTaskLoader;
import com.sollarix.vermin.async.IAsyncCallback;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class SimplyCrushTotalActivity  extends SimpleBaseGameActivity {
	public static Vibrator vibro;
	public static SimplyCrushTotalActivity _main;
	private static final String HIGHSCORE_DB_NAME = "Highscores";
	private static final String HIGHSCORE_LABEL = "score";
	private Sprite Preloader_Sp;	
	private Sprite Splash_Sp;
	private Scene SplashScene;
	public static ITextureRegion splashtexture;
	private BitmapTextureAtlas splash;

	
	public static Random random = new Random();
	
	private Scene PreloaderScene;
	public static Camera _Camera;
	
	/**
	 * Set only by GameLoaded; until then the back key is swallowed with no effect.
	 */
	private boolean _GameLoaded = false;
	
	public static Engine _mengine;
	public static MainState _MainState;
	public static Settings _settings;

	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		_mengine = mEngine;
		_main = this;
		_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 800:480 aspect ratio on any display, scaling the scene
		// and leaving bars where the screen's ratio differs.
		final EngineOptions opt = new EngineOptions(true,ScreenOrientation.LANDSCAPE_FIXED,new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), _Camera);
		opt.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return opt;
	}


	@Override
	protected void onCreateResources() {	
		
			// The splash image goes at 0,0 in a 1024 by 1024 atlas, so it must fit within that
			// size.
			splash = new BitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
			splashtexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splash, this, "gfx/full.png",0,0);		
			mEngine.getTextureManager().loadTexture(splash);
			

		
		
	}

	@Override
	protected Scene onCreateScene() {
		vibro = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		PreloaderScene = new Scene();
		// The preloader shows only a static background, so its updates are skipped.
		PreloaderScene.setIgnoreUpdate(true);		
		
		Preloader_Sp = new Sprite(0, 0, splashtexture, new VertexBufferObjectManager());		
		PreloaderScene.setBackground(new SpriteBackground(Preloader_Sp));
		
		// The loader is created and started on the UI thread; workToDo loads all textures, and
		// onComplete then switches to the game.
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				IAsyncCallback callback = new IAsyncCallback() {
					@Override
					public void workToDo() {
						Textures.LoadTextures(SimplyCrushTotalActivity.this, mEngine);						
						
						
					}

					@Override
					public void onComplete() {
						GameLoaded();
						
					}
				};
				new AsyncTaskLoader().execute(callback);
				
			}});
		return PreloaderScene;		
	}

	private void GameLoaded(){
		// Opens the private Highscores store; from here on the Settings methods work, because its
		// static fields are filled.
		final SharedPreferences mScoreDb = getSharedPreferences(HIGHSCORE_DB_NAME,MODE_PRIVATE);
		final SharedPreferences.Editor mScoreDbEditor = mScoreDb.edit();
		_GameLoaded = true;
		_settings = new Settings(mScoreDb, mScoreDbEditor);
		_MainState = new MainState(mEngine);
		mEngine.setScene(_MainState);
	}
	
	 @Override  
	    public boolean onKeyDown(int keyCode, KeyEvent event) {  
	         // Back is always reported as handled, even before loading, so it never reaches the
	         // default handling that would close the activity; other keys go to the superclass.
	         if (keyCode == KeyEvent.KEYCODE_BACK) {               
	            if(_GameLoaded && _MainState!= null)
	          _MainState.KeyPressed(keyCode, event);
	         } 
	         else{
	             return super.onKeyDown(keyCode, event);
	         }
	         return true;
	     }

	 @Override	    
	    protected void onDestroy() {	        
	        super.onDestroy();	        
	        // Killing the process after super.onDestroy discards every static here and in
	        // Settings, so the next launch starts again from onCreateEngineOptions.
	        android.os.Process.killProcess(android.os.Process.myPid());
	    }
	 @Override
		public synchronized void onPauseGame() { 
		 // Textures.smMusic must exist by now; isPlay skips stopping music that playSound never
		 // started.
		 if(Textures.smMusic.isPlay)
			 Textures.smMusic.stopSound(R.raw.gametheme );
			super.onPauseGame();
		} 
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}	
}
