/*
 * Keeps the game's progress, upgrade levels, upgrade costs, unlock flags and audio switches in one
 * SharedPreferences store, reached only through static methods. The constructor must run first,
 * because it only fills the two static fields that every method uses; the activity does this once
 * textures have loaded. Every getter falls back to a fixed default when its key is absent, so a
 * fresh or cleared store reads as a new game. Each mutator stages a value on the shared editor and
 * commits it at once, most returning commit's success flag, and several also copy the new value
 * into a static game field.
 */
package com.sollarix.vermin;

import android.content.SharedPreferences;

import com.sollarix.vermin.obj.Tarak;
import com.sollarix.vermin.obj.bomb;
import com.sollarix.vermin.obj.fire;
import com.sollarix.vermin.obj.otrava;
import com.sollarix.vermin.obj.wave;

public class Settings {
	/**
	 * Read and write sides of the same store; being static, they stay null until an instance is
	 * built, and any method called before that throws NullPointerException.
	 */
	static SharedPreferences mScoreDb;
	static SharedPreferences.Editor mScoreDbEditor;
	/**
	 * Stores the current count plus one, e.g. 0 becomes 1 on a fresh store, and returns whether
	 * the synchronous commit succeeded.
	 */
	public static boolean incWaves(){
		mScoreDbEditor.putInt("waves", getWaves() + 1);
		return mScoreDbEditor.commit();
	}
	
	public static int getWaves(){
		return mScoreDb.getInt("waves", 0);
	}
	
	/**
	 * Adds wave.random(2, 4) divided by 30 to a multiplier that starts at 0.1 when absent; a draw
	 * of 3, for instance, moves 0.1 to 0.2.
	 */
	public static boolean incMulLife(){
		mScoreDbEditor.putFloat("mullife", getMulLife() + (wave.random(2, 4)/30f));
		return mScoreDbEditor.commit();
	}
	
	public static float getMulLife(){
		return mScoreDb.getFloat("mullife", 0.1f);
	}
	/**
	 * Only stores the two references; the editor must come from ScoreDb itself, or the getters
	 * would not see what the mutators write.
	 */
	public Settings(SharedPreferences ScoreDb, SharedPreferences.Editor ScoreDbEditor) {
		mScoreDb = ScoreDb;		
		mScoreDbEditor = ScoreDbEditor;
		
	}
	/**
	 * Resets the upgrade scene's round and total counters and the game scene's kill count, so
	 * MainState._Upgrade_Scene must already exist, then wipes every key. Afterwards each getter
	 * returns its default, such as Level 1, flength 4 and tapdamch 10, so upgrades and unlock
	 * flags revert too.
	 */
	public static void clear(){
		MainState._Upgrade_Scene.setRoundScores(0);
		MainState._Upgrade_Scene.setRoundKills(0);
		MainState._Upgrade_Scene.setTotalKills(0);
		MainState._Upgrade_Scene.setTotalScore(0);
		Game_Scene.kills = 0;
		mScoreDbEditor.clear();
		mScoreDbEditor.commit();
	}
	//Level
	public static boolean setLevel(int Level){
		mScoreDbEditor.putInt("Level", Level);		
		return mScoreDbEditor.commit();
	}	
	/**
	 * Defaults to 1, not 0, so a fresh store starts on the first level and one incLevel call moves
	 * it to 2.
	 */
	public static int getLevel(){
		return mScoreDb.getInt("Level", 1);	
	}
	public static boolean incLevel(){
		mScoreDbEditor.putInt("Level", getLevel() + 1);		
		return mScoreDbEditor.commit();
	}
	//	Scores_game
	public static boolean setScores(int Scores){
		mScoreDbEditor.putInt("Scores", Scores);		
		return mScoreDbEditor.commit();
	}	
	public static int getScores(){
		return mScoreDb.getInt("Scores", 0);	
	}
	/**
	 * Adds to the stored total; a negative argument subtracts, and nothing bounds the int sum.
	 */
	public static boolean addScores(int Scores){
		mScoreDbEditor.putInt("Scores", Settings.getScores() + Scores);				
		return mScoreDbEditor.commit();
	}	

	public static boolean setKills(int Kills){
		mScoreDbEditor.putInt("Kills", Kills);		
		return mScoreDbEditor.commit();
	}
	public static boolean addKills(int Kills){
		mScoreDbEditor.putInt("Kills", Settings.getKills() + Kills);		
		return mScoreDbEditor.commit();
	}		
	public static int getKills(){
		
		return mScoreDb.getInt("Kills", 0);	
	}
	public static boolean incKills(int Kills){
		mScoreDbEditor.putInt("Kills", Settings.getKills() + 1);		
		return mScoreDbEditor.commit();
	}
	//Skills
	
	
	public static void addSkills(int Skills){
		mScoreDbEditor.putInt("Skills", Settings.getSkills()+Skills);		
		mScoreDbEditor.commit();
	}
	public static boolean setSkills(int Skills){
		mScoreDbEditor.putInt("Skills", Skills);		
		return mScoreDbEditor.commit();
	}
	public static int getSkills(){
		return mScoreDb.getInt("Skills", 0);	
	}	
	public static boolean addSkils(int Skills){
		mScoreDbEditor.putInt("Skills", Settings.getSkills()+Skills);				
		return mScoreDbEditor.commit();
	}
	
	//FireUpgrade
	public static boolean FireSetLength(int Length){
		mScoreDbEditor.putInt("flength", Length);		
		return mScoreDbEditor.commit();
	}
	/**
	 * Length and its cost live under separate keys with defaults 4 and 2; FireIncLength raises
	 * only the length and leaves the cost as it was.
	 */
	public static int FireGetLength(){
		return mScoreDb.getInt("flength", 4);	
	}
	//Cost
	public static boolean FireSetLengthCosht(int Cosht){
		mScoreDbEditor.putInt("flengthcosht", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int FireGetLengthCosht(){
		return mScoreDb.getInt("flengthcosht", 2);	
	}
	public static boolean FireIncLength(){
		mScoreDbEditor.putInt("flength", FireGetLength() + 1);		
		return mScoreDbEditor.commit();
	}
	//FireDamage
	public static boolean FireSetDamageCosht(int Cosht){
		mScoreDbEditor.putInt("fledam", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int FireGetDamageCosht(){
		return mScoreDb.getInt("fledam", 1);	
	}
	//FireTimer
	public static boolean FireSetTimeCosht(int Cosht){
		mScoreDbEditor.putInt("fleTimer", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int FireGetTimeCosht(){
		return mScoreDb.getInt("fleTimer", 3);	
	}
	//FireTimerF
	public static boolean FireSetTime(int Time){
		mScoreDbEditor.putInt("fleTimerg", Time);		
		return mScoreDbEditor.commit();
	}
	public static int FireGetTime(){
		return mScoreDb.getInt("fleTimerg", 3);	
	}
	
	//Ogon
		public static boolean OgonIncDamageSkills(){
			mScoreDbEditor.putInt("odamskil", OgonDamageSkills() + 1);		
			Tarak.uronFire = OgonDamageSkills() + 1;
			return mScoreDbEditor.commit();
		}
		public static int OgonDamageSkills(){
			return mScoreDb.getInt("odamskil", 35);
		}


	/**
	 * Same pattern as the damage upgrade: from the default 4, the stored level and fire.length
	 * both become 5.
	 */
	public static boolean OgonIncLengthSkills(){
		mScoreDbEditor.putInt("olenskil", OgonLengthSkills() + 1);		
		fire.length = OgonLengthSkills() +1;
		return mScoreDbEditor.commit();
	}
	public static int OgonLengthSkills(){
		return mScoreDb.getInt("olenskil", 4);
	}	
	public static boolean OgonIncTimeSkills(){
		// Float steps of 0.1 accumulate rounding, so ten steps from 3 may land near 4.0 rather
		// than exactly on it. The read sees the pre-commit value, hence the step added again.
		mScoreDbEditor.putFloat("otimskil", OgonTimeSkills() + 0.1f);		
		Game_Scene.timeogon = OgonTimeSkills() + 0.1f;
		return mScoreDbEditor.commit();
	}
	/**
	 * Kept as a float, unlike the other skill levels, because it grows in 0.1 steps from 3.
	 */
	public static float OgonTimeSkills(){
		return mScoreDb.getFloat("otimskil", 3);	
	}
	//Otrava
	public static boolean OtravaSetDamageCosht(int Cosht){
		mScoreDbEditor.putInt("otledam", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int OtravaGetDamageCosht(){
		return mScoreDb.getInt("otledam", 1);	
	}
	public static boolean OtravaSetTimeCosht(int Cosht){
		mScoreDbEditor.putInt("otleTimer", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int OtravaGetTimeCosht(){
		return mScoreDb.getInt("otleTimer", 3);	
	}
	public static boolean OtravaSetLength(int Length){
		mScoreDbEditor.putInt("olength", Length);		
		return mScoreDbEditor.commit();
	}
	public static int OtravaGetLength(){
		return mScoreDb.getInt("olength", 4);	
	}
	
	public static boolean OtravaIncLength(){
		mScoreDbEditor.putInt("olength", OtravaGetLength() + 1);		
		return mScoreDbEditor.commit();
	}
	public static boolean OtravaSetDamage(float Damage){
		mScoreDbEditor.putFloat("odam", Damage);		
		return mScoreDbEditor.commit();
	}
	public static float OtravaGetDamage(){
		return mScoreDb.getFloat("odam", 25);	
	}
	public static boolean OtravaSetTime(float Time){
		mScoreDbEditor.putFloat("oTimer", Time);		
		return mScoreDbEditor.commit();
	}
	public static float OtravaGetTime(){
		return mScoreDb.getFloat("oTimer", 2);	
	}
	/**
	 * Only the stored level changes here; from the default 25 it becomes 26.
	 */
	public static boolean OtravaIncDamageSkills(){
		mScoreDbEditor.putInt("otdamskil", OtravaDamageSkills() + 1);		
		return mScoreDbEditor.commit();
	}
	public static int OtravaDamageSkills(){
		return mScoreDb.getInt("otdamskil", 25);
	}


	/**
	 * From the default 0, both the stored level and otrava.length become 1.
	 */
	public static boolean OtravaIncLengthSkills(){
		mScoreDbEditor.putInt("otlenskil", OtravaLengthSkills() + 1);
		otrava.length = OtravaLengthSkills() + 1;
		return mScoreDbEditor.commit();
	}
	public static int OtravaLengthSkills(){
		return mScoreDb.getInt("otlenskil", 0);
	}	
	/**
	 * From the default 2, the stored level and Game_Scene.timeotrava both become 3.
	 */
	public static boolean OtravaIncTimeSkills(){
		mScoreDbEditor.putInt("ottimskil", OtravaTimeSkills() + 1);
		Game_Scene.timeotrava = OtravaTimeSkills() + 1;
		return mScoreDbEditor.commit();
	}
	public static int OtravaTimeSkills(){
		return mScoreDb.getInt("ottimskil", 2);	
	}
	//Bomba	
	
	public static boolean BombaSetKol(int Kol){
		mScoreDbEditor.putInt("blength", Kol);		
		return mScoreDbEditor.commit();
	}
	/**
	 * The value under blength starts at 1 and grows by one with each BombaIncKol call.
	 */
	public static int BombaGetKol(){
		return mScoreDb.getInt("blength", 1);	
	}
	public static boolean BombaIncKol(){
		mScoreDbEditor.putInt("blength", BombaGetKol() + 1);		
		return mScoreDbEditor.commit();
	}	
	public static boolean BombaSetDamage(float Damage){
		mScoreDbEditor.putFloat("bdam", Damage);		
		return mScoreDbEditor.commit();
	}
	public static float BombaGetDamage(){
		return mScoreDb.getFloat("bdam", 100);	
	}
	
	
	public static boolean BombaSetTime(int Time){
		mScoreDbEditor.putInt("bTimer", Time);		
		return mScoreDbEditor.commit();
	}
	public static int BombaGetTime(){
		return mScoreDb.getInt("bTimer", 4);	
	}
	
	
	public static boolean BombaSetTimeCosht(int Cosht){
		mScoreDbEditor.putInt("bTimercg", Cosht);		
		return mScoreDbEditor.commit();
	}
	public static int BombaGetTimeCosht(){
		return mScoreDb.getInt("bTimercg", 3);	
	}
	
	/**
	 * Damage climbs in steps of 10 from 100 and its cost, below, in steps of 5 from 5; the two are
	 * independent, so after two calls to each, damage is 120 and cost 15.
	 */
	public static boolean BoomIncDamageSkills(){
		mScoreDbEditor.putInt("btdamskil", BoomDamageSkills() + 10);		
		return mScoreDbEditor.commit();
	}
	public static int BoomDamageSkills(){
		return mScoreDb.getInt("btdamskil", 100);
	}

	/**
	 * Takes no argument: it adds 5 to the stored cost rather than setting it.
	 */
	public static boolean BoomSetDamageSkillsCosht(){
		mScoreDbEditor.putInt("btdamskilch", BoomDamageSkillsCosht() + 5);		
		return mScoreDbEditor.commit();
	}
	public static int BoomDamageSkillsCosht(){
		return mScoreDb.getInt("btdamskilch", 5);
	}
	
	/**
	 * Copies the new level into bomb.time; from the default, both become 2.
	 */
	public static boolean BoomIncLengthSkills(){
		mScoreDbEditor.putInt("btlenskil", BoomLengthSkills() + 1);
		bomb.time = BoomLengthSkills() + 1;
		return mScoreDbEditor.commit();
	}
	public static int BoomLengthSkills(){
		return mScoreDb.getInt("btlenskil", 1);
	}	
	/**
	 * Copies the new level into Game_Scene.Minlengh; from the default 4, both become 5.
	 */
	public static boolean BoomIncTimeSkills(){
		mScoreDbEditor.putInt("bttimskil", BoomTimeSkills() + 1);
		Game_Scene.Minlengh = BoomTimeSkills() + 1;
		return mScoreDbEditor.commit();
	}
	public static int BoomTimeSkills(){
		return mScoreDb.getInt("bttimskil", 4);	
	}
	
	//Palec Upgrade
	public static boolean PalecSetDamage(int Damage){
		mScoreDbEditor.putInt("pdam", Damage);		
		return mScoreDbEditor.commit();
	}
	public static int PalecGetDamage(){
		return mScoreDb.getInt("pdam", 1);	
	}
	/**
	 * From the default 0, both the stored level and Tarak.uronPalecUpd become 1.
	 */
	public static boolean PalecIncDamageSkills(){
		mScoreDbEditor.putInt("pdamskil", PalecDamageSkills() + 1);		
		Tarak.uronPalecUpd = PalecDamageSkills() + 1;
		return mScoreDbEditor.commit();
	}
	public static int PalecDamageSkills(){
		return mScoreDb.getInt("pdamskil", 0);
	}
	
	
	
	//Activate Unlock
	
	//Tapok	
	
	
	public static boolean getTapokState(){
		return mScoreDb.getBoolean("tapokst", false);
	}


	public static boolean setTapokState(boolean state){
		mScoreDbEditor.putBoolean("tapokst",state );
		return mScoreDbEditor.commit();
	}
	
	//Mina	
	public static boolean getMinaState(){
		return mScoreDb.getBoolean("minast", false);
	}


	public static boolean setMinaState(boolean state){
		mScoreDbEditor.putBoolean("minast",state );
		return mScoreDbEditor.commit();
	}

	//Otrava
	public static boolean getfOtravaState(){
		return mScoreDb.getBoolean("otrst", false);
	}


	public static boolean setfOtravaState(boolean state){
		mScoreDbEditor.putBoolean("otrst",state );
		return mScoreDbEditor.commit();
	}
	
	//Fire
	public static boolean getfFireState(){
		return mScoreDb.getBoolean("firest", false);
	}


	public static boolean setfFireState(boolean state){
		mScoreDbEditor.putBoolean("firest",state );
		return mScoreDbEditor.commit();
	}
	//Music and sound
	public static boolean getStateMusic(){
		return mScoreDb.getBoolean("stateMusic", false);
	}


	public static boolean setStateMusic(boolean state){
		mScoreDbEditor.putBoolean("stateMusic",state );
		return mScoreDbEditor.commit();
	}
	public static boolean getStateSound(){
		return mScoreDb.getBoolean("stateSound", false);
	}


	public static boolean setStateSound(boolean state){
		mScoreDbEditor.putBoolean("stateSound",state );
		return mScoreDbEditor.commit();
	}

	//Prokacheno

	//tapok
	public static boolean TapokSetDamage(){
		mScoreDbEditor.putInt("tapdam", TapokGetDamage() + 20);		
		return mScoreDbEditor.commit();
	}
	public static int TapokGetDamage(){
		return mScoreDb.getInt("tapdam",400);	
	}
	

	
	/**
	 * Cost doubles on each call from 10: 20, then 40, then 80.
	 */
	public static boolean TapokSetDamageCosht(){
		mScoreDbEditor.putInt("tapdamch", TapokGetDamageCosht() * 2);		
		return mScoreDbEditor.commit();
	}
	public static int TapokGetDamageCosht(){
		return mScoreDb.getInt("tapdamch",10);	
	}
	
	//Power
	public static boolean TapokIncPower(){
		mScoreDbEditor.putInt("tapp", TapokGetPower() + 1);		
		return mScoreDbEditor.commit();
	}
	public static int TapokGetPower(){
		return mScoreDb.getInt("tapp",1);	
	}
	/**
	 * Power cost doubles from 20 the same way, so its third call stores 160.
	 */
	public static boolean TapokSetPowerCosht(){
		mScoreDbEditor.putInt("tappch", TapokGetPowerCosht() * 2);		
		return mScoreDbEditor.commit();
	}
	public static int TapokGetPowerCosht(){
		return mScoreDb.getInt("tappch",20);	
	}
	//FirstRun
	public static boolean SetFirstRun(){
		mScoreDbEditor.putBoolean("firstrun",false);
		return mScoreDbEditor.commit();
	}
	public static boolean GetFirstRun(){
		return mScoreDb.getBoolean("firstrun",true);
		
	}

}
