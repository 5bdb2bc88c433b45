/*
 * Loads the game's graphics, fonts, sounds and music into public static fields in one call, and
 * offers small helpers over the engine's sound volume. LoadTextures must run first, because it
 * stores the Context and Engine that setNullVolume, setNormVolume and getManager later read from
 * static fields. Two 2048x2048 atlases each receive one PNG at their origin. Named regions are
 * then cut from them by hard-coded pixel rectangles, so the rectangles and the image layout must
 * change together. Other classes read the fields directly, and those fields stay null until
 * LoadTextures has run.
 */
package com.sollarix.vermin;

import android.content.Context;
import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class Textures {
	/**
	 * Set by LoadTextures so the volume helpers can reach the engine's sound manager; it is null
	 * before that call.
	 */
	private static Engine engine;
	

	/**
	 * Second 2048x2048 atlas, filled from gfx/tarak.png; the tar regions and zabor are cut from it
	 * instead of from texture.
	 */
	public static BitmapTextureAtlas tarakTexture = null;
		static BitmapTextureAtlas help;
	private static BitmapTextureAtlas texture = null;
	private BitmapTextureAtlas logo = null;
	private TextureRegion logorexture = null;
	private TextureRegion textureatlas = null;
	/**
	 * Fonts built in LoadTextures from the same font/font.ttf asset, each on its own 256x256
	 * atlas: mFont is 18 black, mFontRed 18 red, mFontCena 12 black and mFontTime 22 red.
	 */
	public static Font mFont;
	public static Font mFontRed;
	public static Font mFontCena;
	static Font mFontTime;
	public static Sound fireSound;
	public static Sound otravaSound;
	public static Sound fonGulSound;
	public static Sound explosion,detonator, door_open, door_close, gorit;
	public static Music theme;
	/**
	 * Two separate SoundManager instances, both created from the context at the start of
	 * LoadTextures.
	 */
	public static SoundManager smMusic;
	public static SoundManager smEffect;
	
	public static ITiledTextureRegion Weapon1;
	public static TiledTextureRegion Weapon2, Weapon3, Weapon4, Weapon5, Weapon6;
	public static TiledTextureRegion ButtonArcada, ButtonSurviving;
	public static TiledTextureRegion zabor, fire, otrava, boom, molnia,play, fon1, tabletka, soundonoff, musiconoff,animgrade;
	public static TextureRegion blood,menuFon,  bigmolnia, tapok,indLife, indBaza,indProgress,creditsText,
				downPanel, reset, resetfon, ok, cancel, upgradefon, uppanel, strike, damage, reload, 
				armor, stop, pause, resume, mainmenu, RoundComplete, YouLose, gameName, credits, moreapp, lenta, backpanel;
	public static TiledTextureRegion tar1,tar2,tar3,tar4,tar5,tar6,tar7,tar8,tar9,tar10,tar11,tar12;
	public static TiledTextureRegion tar1deadOgon,tar1deadOtrava,tar1deadPalec;
	public static TiledTextureRegion tar2deadOgon,tar2deadOtrava,tar2deadPalec;
	public static TiledTextureRegion tar3deadOgon,tar3deadOtrava,tar3deadPalec;
	public static TiledTextureRegion tar4deadOgon,tar4deadOtrava,tar4deadPalec,tar4begOgon,tar4begOtrava,tar4begPalec;
	public static TiledTextureRegion tar5deadOgon,tar5deadOtrava,tar5deadPalec,tar5begOgon,tar5begOtrava,tar5begPalec;
	public static TiledTextureRegion tar6deadOgon,tar6deadOtrava,tar6deadPalec,tar6begOgon,tar6begOtrava,tar6begPalec;
	public static TiledTextureRegion tar7deadOgon,tar7deadOtrava,tar7deadPalec,tar7begOgon,tar7begOtrava,tar7begPalec;
	public static TiledTextureRegion tar8deadOgon,tar8deadOtrava,tar8deadPalec,tar8begOgon,tar8begOtrava,tar8begPalec;
	public static TiledTextureRegion tar9deadOgon,tar9deadOtrava,tar9deadPalec,tar9begOgon,tar9begOtrava,tar9begPalec;
	public static TiledTextureRegion tar10deadOgon,tar10deadOtrava,tar10deadPalec,tar10begOgon,tar10begOtrava,tar10begPalec;
	public static TiledTextureRegion tar11deadOgon,tar11deadOtrava,tar11deadPalec,tar11begOgon,tar11begOtrava,tar11begPalec;
	public static ITextureRegion helptexture;
	
	/**
	 * Order matters here: each atlas gets its image before regions are cut from it, and the mfx/
	 * base path is set before any sound or music file is named. Calling this again builds new
	 * atlases, fonts and sounds and overwrites the static fields.
	 */
	public static void LoadTextures(Context _context, Engine _mengine) {
		cont=_context;
		engine=_mengine;
		smMusic = new SoundManager(_context);
		smEffect=new SoundManager(_context);
		
		// The whole gfx/texture.png is placed at 0,0, so the region coordinates below are pixel
		// positions in that image. Any region must fit inside 2048x2048.
		texture = new BitmapTextureAtlas(_mengine.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, _context,"gfx/texture.png", 0, 0);

	tarakTexture = new BitmapTextureAtlas(_mengine.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(tarakTexture, _context,"gfx/tarak.png", 0, 0);
		
		
		ITexture fontTexture = new BitmapTextureAtlas(_mengine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		ITexture fontTextureRed = new BitmapTextureAtlas(_mengine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		ITexture fontTextureCena = new BitmapTextureAtlas(_mengine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);		
		
		// The createFromAsset arguments after the file name are size, antialias flag and colour.
		// Each font needs its own atlas and a load() call before text can be drawn with it.
		mFont = FontFactory.createFromAsset(_mengine.getFontManager(), fontTexture,
				_context.getAssets(), "font/font.ttf", 18, true, Color.BLACK);
		mFont.load();
		
		mFontRed = FontFactory.createFromAsset(_mengine.getFontManager(), fontTextureRed,
				_context.getAssets(), "font/font.ttf", 18, true, Color.RED);
		mFontRed.load();
		
		mFontCena = FontFactory.createFromAsset(_mengine.getFontManager(), fontTextureCena,
				_context.getAssets(), "font/font.ttf", 12, true, Color.BLACK);
		mFontCena .load();
		
		ITexture fontTextureTime = new BitmapTextureAtlas(_mengine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		
		mFontTime = FontFactory.createFromAsset(_mengine.getFontManager(), fontTextureTime,
				_context.getAssets(), "font/font.ttf", 22, true, Color.RED);
		mFontTime.load();
		
		// TiledTextureRegion.create takes x, y, width, height, columns and rows. Here a 75x300
		// strip split into 1 column and 4 rows gives four 75x75 frames, and the six weapons sit
		// side by side with x stepping by 75.
		Weapon1=TiledTextureRegion.create(texture, 0, 0, 75, 300, 1, 4);
		Weapon2=TiledTextureRegion.create(texture, 75, 0, 75, 300, 1, 4);
		Weapon3=TiledTextureRegion.create(texture, 150, 0, 75, 300, 1, 4);
		Weapon4=TiledTextureRegion.create(texture, 225, 0, 75, 300, 1, 4);
		Weapon5=TiledTextureRegion.create(texture, 300, 0, 75, 300, 1, 4);
		Weapon6=TiledTextureRegion.create(texture, 375, 0, 75, 300, 1, 4);
		
		// Each button is 322x206 split into 2 rows, giving two 322x103 frames.
		ButtonArcada=TiledTextureRegion.create(texture, 0, 330, 322, 206, 1, 2);
		ButtonSurviving=TiledTextureRegion.create(texture, 322, 330, 322, 206, 1, 2);
		blood=new TextureRegion(texture, 644, 330,  136, 174);
		menuFon=new TextureRegion(texture, 0, 536,  800, 480);
		creditsText=new TextureRegion(texture, 0, 1016,  520, 280);
		downPanel=new TextureRegion(texture,450, 0,  722, 119);
		gameName=new TextureRegion(texture, 450, 122,508,208);
		musiconoff=TiledTextureRegion.create(texture, 958, 122, 60, 120, 1, 2);
		soundonoff=TiledTextureRegion.create(texture, 1018, 122, 60, 120, 1, 2);
		molnia=TiledTextureRegion.create(texture, 1138, 122, 60, 120, 1, 2);
		stop=new TextureRegion(texture, 1078, 122, 60, 60);
		pause=new TextureRegion(texture, 1078, 182, 60, 60);
		bigmolnia=new TextureRegion(texture, 958, 242, 136, 136);
		play=TiledTextureRegion.create(texture, 1094, 238, 135, 264, 1, 2);
		// 800x1920 split into 4 rows gives four 800x480 frames, the same size as menuFon.
		fon1=TiledTextureRegion.create(texture, 1248, 0, 800, 1920, 1, 4); 
		lenta=new TextureRegion(texture, 1248, 1928, 800, 36);
		uppanel=new TextureRegion(texture, 1464, 1964, 180, 66);
		moreapp=new TextureRegion(texture, 1644, 1964, 202, 66);
		credits=new TextureRegion(texture,1846, 1964, 202, 66);
		backpanel=new TextureRegion(texture,780, 330, 50, 174);
	// 660x960 split into 3 columns and 2 rows gives six 220x480 frames.
	zabor = TiledTextureRegion.create(tarakTexture, 342, 1032, 660, 960, 3, 2);
		
	
		fire=TiledTextureRegion.create(texture, 870, 938, 72, 144, 1, 2);
		otrava=TiledTextureRegion.create(texture, 800, 938, 72, 144, 1, 2);
		tabletka = TiledTextureRegion.create(texture, 944, 938, 54, 108, 1, 2);
		// 384x96 split into 4 columns and 1 row gives four 96x96 frames laid out horizontally.
		boom = TiledTextureRegion.create(texture, 0, 1688, 384, 96, 4, 1);
		tapok=new TextureRegion(texture, 734, 1280, 188, 446);
		reset=new TextureRegion(texture, 1190, 62, 66, 66);
		resetfon=new TextureRegion(texture, 0, 1784, 394, 182);
		ok=new TextureRegion(texture, 642, 1020, 124, 48);
		cancel=new TextureRegion(texture, 518, 1020, 124, 48);
		upgradefon=new TextureRegion(texture, 0, 1296, 734,392);
		strike=new TextureRegion(texture, 800, 764, 296, 58);
		damage=new TextureRegion(texture, 800, 822, 296, 58);
		reload=new TextureRegion(texture, 800, 880, 296, 58);
		armor=new TextureRegion(texture, 520, 816, 296, 58);
		// 142x1136 split into 8 rows gives eight 142x142 frames.
		animgrade=TiledTextureRegion.create(texture, 1096, 764, 142, 1136, 1, 8); 
		
		//tar
		
		
		tar1=TiledTextureRegion.create(tarakTexture, 0, 0, 32, 768,  1, 16);
		
		tar2=TiledTextureRegion.create(tarakTexture, 32, 0, 32, 768, 1, 16);
		tar3=TiledTextureRegion.create(tarakTexture, 64, 0, 44, 928, 1, 16);
		tar4=TiledTextureRegion.create(tarakTexture, 108, 0, 44, 1792, 1, 28);
		tar5=TiledTextureRegion.create(tarakTexture, 152, 0, 60, 2016, 1, 28);
		tar6=TiledTextureRegion.create(tarakTexture, 212, 0, 82, 1792, 1, 28);
		tar7=TiledTextureRegion.create(tarakTexture, 294, 0, 48, 1792, 1, 28);
		// From here the strips run horizontally: tar8 is 832x152 over 16 columns and 2 rows, so
		// each frame is 52x76.
		tar8=TiledTextureRegion.create(tarakTexture, 342, 0, 832, 152, 16, 2);
		tar9=TiledTextureRegion.create(tarakTexture, 342, 152, 1216, 152, 16, 2);
		tar10=TiledTextureRegion.create(tarakTexture, 342, 304, 1088, 208, 16, 2);
		tar11=TiledTextureRegion.create(tarakTexture, 342, 512, 928, 520, 8, 4);
		tar12=TiledTextureRegion.create(tarakTexture, 1004, 1560, 978, 488, 4, 2);
		
		// Textures.texture is the same static atlas referred to as texture above.
		RoundComplete = new TextureRegion(Textures.texture, 518,
				1082, 530, 40);
		YouLose = new TextureRegion(Textures.texture, 518,
				1122, 294, 40);
		//индикаторы
		indLife=new TextureRegion(Textures.texture, 394,
				1917, 195, 34);
		indBaza=new TextureRegion(Textures.texture, 394,
				1952, 195, 34);
		indProgress=new TextureRegion(Textures.texture, 394,
				1986, 132, 12);
		
		//паузка
		resume = new TextureRegion(Textures.texture, 394,
				1688, 320, 102);
		mainmenu = new TextureRegion(Textures.texture, 928,
				502, 320, 102);
		
		// These base paths are prefixed to every file name later passed to the factories, so
		// "fire.ogg" is read as mfx/fire.ogg.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		
		// A single try covers all the loads. An IOException on any file is logged and skips the
		// rest of the block, leaving that field and every later sound and music field in it
		// unassigned.
		try {
			fireSound = SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "fire.ogg");
			otravaSound = SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "otrava.ogg");
			// Looping makes this sound repeat after play until it is stopped.
			otravaSound.setLooping(true);
			fonGulSound = SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "gul.ogg");			
			explosion = SoundFactory.createSoundFromAsset(
		    _mengine.getSoundManager(), _context, "Vzryvchatka.ogg");
			detonator = SoundFactory.createSoundFromAsset(
		    _mengine.getSoundManager(), _context, "Detonator.ogg");
			theme = MusicFactory.createMusicFromAsset(
					_mengine.getMusicManager(), _context, "gametheme.ogg");
			door_open = SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "menu_open.ogg");
			door_close = SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "menu_close.ogg");
			gorit= SoundFactory.createSoundFromAsset(
					_mengine.getSoundManager(), _context, "gorit.ogg");
			
			
		} catch (IOException e) {
			Debug.e(e);
		}
		// Both atlases are handed to the texture manager only after their regions are cut. The
		// regions hold only rectangles, so they stay valid once the atlas is loaded.
		_mengine.getTextureManager().loadTexture(tarakTexture);
		_mengine.getTextureManager().loadTexture(texture);
		
		// gfx/help.jpg gets its own 1024x1024 atlas at 0,0, and helptexture is the region that
		// createFromAsset returns for it.
		help = new BitmapTextureAtlas(_mengine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helptexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help, _context,
				"gfx/help.jpg", 0, 0);
		_mengine.getTextureManager().loadTexture(help);
		
		
	}
	/**
	 * Sets the master volume of the engine's sound manager to 0, muting Sound effects; theme was
	 * created through the music manager instead. Needs LoadTextures first, or engine is null.
	 */
	public static void setNullVolume(){
		engine.getSoundManager().setMasterVolume(0);
	}
	/**
	 * Puts the sound manager's master volume back to 1, full scale.
	 */
	public static void setNormVolume(){
		engine.getSoundManager().setMasterVolume(1);
	}
	/**
	 * Context stored by LoadTextures for use by getManager.
	 */
	private static Context cont;
	/**
	 * Builds a new SoundManager from the stored context on each call, separate from smMusic and
	 * smEffect; before LoadTextures the context is null.
	 */
	public static SoundManager getManager(){
		return new SoundManager(cont);
	}
}
