/*
 * Runs the between-rounds upgrade screen: it shows round and career stats, a bottom panel of
 * weapon icons that slides in and out, and a central panel where a weapon is bought or upgraded
 * with skill points kept in Settings. Touching an owned icon selects that weapon and fills its
 * upgrade rows with levels and prices from Settings. Touching an unowned icon switches to a
 * purchase view, where touching the big icon buys the weapon. The upgrade buttons use SelectGrade
 * to pick which Settings counter to raise and what to charge, and Showtext then refreshes the
 * totals. Show must run before the scene is drawn because it creates the panel the icons follow,
 * and HidePanels slides that panel away before asking MainState for the next scene.
 */
package com.sollarix.vermin;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class Upgrade_Scene extends CameraScene {

	private final int CAMERA_HEIGHT = SimplyCrushTotalActivity.CAMERA_HEIGHT;
	private final int CAMERA_WIDTH = SimplyCrushTotalActivity.CAMERA_WIDTH;
	/**
	 * Weapon whose upgrade rows are active: one of the constants below, or -1 after ResetSelect,
	 * in which case the three Grade*Skill methods change nothing.
	 */
	private int SelectGrade = -1;

	/**
	 * Weapon ids; SelectWeapon also uses them directly as GradeItem tile indices, next to 6 for
	 * the reset view and 7 for the purchase view.
	 */
	private final int PALEC = 0;// palec
	private final int OTRAVA = 1;
	private final int OGON = 2;
	private final int MINA = 3;
	private final int TAPOK = 4;
	private final int ZABOR = 5;

	private Sprite podlojka;// backing for the upgrade panel
	private Sprite SelectGrade1;
	private Sprite SelectGrade2;
	private Sprite SelectGrade3;
	private AnimatedSprite GradeItem;// Animated icon
	
	private Text Grade1Text;// upgrade level text
	private Text Grade2Text;
	private Text Grade3Text;
	private Text Grade1TextCena;// price text
	private Text Grade2TextCena;
	private Text Grade3TextCena;
	
	private Sprite downpanel;
	private AnimatedSprite play;
	
	private Text centerText;
	private Text round;
	public static Text totalkills;
	private Text totalscores;
	private Text Level;
	private Text skils;
	private Text GradeItemText;

	public static Text kills;
	public static final int TOUCHGAME = 0;
	public static final int TOUCHBACK = 1;

	/**
	 * The GradeItem handler acts only when this holds OTRAVA, OGON, MINA or TAPOK; it starts at
	 * -1.
	 */
	private int BuyProduct = -1;// weapon offered for purchase

	private AnimatedSprite weapon1;
	private AnimatedSprite weapon2;
	private AnimatedSprite weapon3;
	private AnimatedSprite weapon4;
	private AnimatedSprite weapon5;
	private AnimatedSprite weapon6;

	/**
	 * Used by both MoveYModifiers, in ShowPanels and HidePanels, so the panel opens and closes at
	 * the same speed.
	 */
	private float duration = 0.7f;// Speed open panel.
	private Engine mEngine;
	private boolean Loaded = false;

	public Upgrade_Scene(Engine mmEngine) {
		super(SimplyCrushTotalActivity._Camera);

		mEngine = mmEngine;

		// Four empty layer entities tagged 0 to 3; children draw in attach order, so tag 0 (bottom
		// panel) lies beneath tag 1 (backing, upgrade buttons, weapon icons), with tag 2 (big
		// icon, texts, play button) on top.
		for (int i = 0; i < 4; i++) {
			Entity ent = new Entity();
			ent.setTag(i);
			attachChild(ent);
		}
		// Stretched to the camera size; it never changes, so its updates are switched off.
		Sprite BG = new Sprite(0, 0, Textures.fon1, mEngine.getVertexBufferObjectManager());
		BG.setWidth(CAMERA_WIDTH);
		BG.setHeight(CAMERA_HEIGHT);
		setBackground(new SpriteBackground(BG));
		BG.setIgnoreUpdate(true);

		podlojka = new Sprite(40, 40, Textures.upgradefon, mEngine.getVertexBufferObjectManager());
		getChildByTag(1).attachChild(podlojka);
		podlojka.setIgnoreUpdate(true);

		// Centred horizontally, a quarter of the way down the backing. On release, if BuyProduct
		// names a buyable weapon and the balance covers its fixed price (20, 50, 100 or 500, the
		// same figures GradeItemText shows), it sets the ownership flag, deducts the price and
		// opens that weapon's upgrade view; e.g. 60 skills buying OGON leaves 10.
		GradeItem = new AnimatedSprite(CAMERA_WIDTH / 2 - Textures.animgrade.getWidth() / 2,
				podlojka.getY() + podlojka.getHeight() / 4, Textures.animgrade,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (BuyProduct == OGON) {

						if (Settings.getSkills() >= 50) {
							Settings.setfFireState(true);
							Settings.setSkills(Settings.getSkills() - 50);
							Showtext();
							ShowUp();
							SelectWeapon(BuyProduct);
						}
					}
					if (BuyProduct == OTRAVA) {

						if (Settings.getSkills() >= 20) {
							Settings.setfOtravaState(true);
							Settings.setSkills(Settings.getSkills() - 20);
							Showtext();
							ShowUp();
							SelectWeapon(BuyProduct);
						}
					}
					if (BuyProduct == MINA) {

						if (Settings.getSkills() >= 100) {
							Settings.setMinaState(true);
							Settings.setSkills(Settings.getSkills() - 100);
							Showtext();
							ShowUp();
							SelectWeapon(BuyProduct);

						}
					}
					if (BuyProduct == TAPOK) {

						if (Settings.getSkills() >= 500) {
							Settings.setTapokState(true);
							Settings.setSkills(Settings.getSkills() - 500);
							Showtext();
							ShowUp();
							SelectWeapon(BuyProduct);
						}
					}
				}
				return true;
			}

		};
		getChildByTag(2).attachChild(GradeItem);
		// Registered here, but Show calls ShowUp, which removes it; hideUp adds it back only while
		// a purchase is offered.
		registerTouchArea(GradeItem);
		GradeItem.setIgnoreUpdate(true);
		// The three upgrade buttons share one column just right of GradeItem: row 1 sits a fifth
		// of the way down the backing, row 2 is placed from half of GradeItem's width, and row 3
		// sits halfway down. Each acts on release only.
		SelectGrade1 = new Sprite(GradeItem.getX() - 10 + GradeItem.getWidth(), podlojka.getY() + podlojka.getHeight()
				/ 5, Textures.strike, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					GradeFirstSkill();
				}
				return true;
			}
		};
		getChildByTag(1).attachChild(SelectGrade1);

		SelectGrade2 = new Sprite(GradeItem.getX() - 10 + GradeItem.getWidth(), GradeItem.getY()
				+ GradeItem.getWidth() / 2 - Textures.strike.getHeight() / 2, Textures.damage,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					GradeSecondSkill();
				}
				return true;
			}
		};
		getChildByTag(1).attachChild(SelectGrade2);

		SelectGrade3 = new Sprite(GradeItem.getX() - 10 + GradeItem.getWidth(), podlojka.getY() + podlojka.getHeight()
				/ 2, Textures.reload, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					GradeThirdSkill();
				}
				return true;
			}
		};
		getChildByTag(1).attachChild(SelectGrade3);

		// Level texts use mFont and price texts mFontCena; all six start at a placeholder spot,
		// hold at most ten characters, and the SetTextGrade* calls below move them beside their
		// buttons.
		Grade1Text = new Text(200, 138, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		Grade1Text.setBlendFunction(GL10.GL_ONE, 30);
		Grade1Text.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade1Text);

		Grade2Text = new Text(200, 138, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		Grade2Text.setBlendFunction(GL10.GL_ONE, 30);
		Grade2Text.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade2Text);

		Grade3Text = new Text(200, 138, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		Grade3Text.setBlendFunction(GL10.GL_ONE, 30);
		Grade3Text.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade3Text);
		Grade1TextCena = new Text(200, 138, Textures.mFontCena, "0123456789", 10,
				mEngine.getVertexBufferObjectManager());
		Grade1TextCena.setBlendFunction(GL10.GL_ONE, 30);
		Grade1TextCena.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade1TextCena);
		Grade2TextCena = new Text(200, 138, Textures.mFontCena, "0123456789", 10,
				mEngine.getVertexBufferObjectManager());
		Grade2TextCena.setBlendFunction(GL10.GL_ONE, 30);
		Grade2TextCena.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade2TextCena);
		Grade3TextCena = new Text(200, 138, Textures.mFontCena, "0123456789", 10,
				mEngine.getVertexBufferObjectManager());
		Grade3TextCena.setBlendFunction(GL10.GL_ONE, 30);
		Grade3TextCena.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Grade3TextCena);

		// These first values only place the texts; ResetSelect sets every row back to 0 on each
		// Show.
		SetTextGrade1(0);
		SetTextGrade2(10);
		SetTextGrade3(65);
		SetTextGrade1Cena(100);
		SetTextGrade2Cena(99);
		SetTextGrade3Cena(9);

		// Uses GradeItem's centring formula and sits near the bottom of the backing; releasing it
		// slides the panel away and then starts the game scene.
		play = new AnimatedSprite(CAMERA_WIDTH / 2 - Textures.animgrade.getWidth() / 2, podlojka.getY()
				+ podlojka.getHeight() - Textures.play.getWidth() * 1.1f, Textures.play,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					HidePanels(TOUCHGAME);
				}
				return true;
			}

		};
		registerTouchArea(play);
		getChildByTag(2).attachChild(play);

		// Labels only. The value texts below sit at x 200 and y 138 and 156, then 210 to 264 in
		// steps of 18, skipping 174 and 192 where this text has its blank line and Total heading.
		centerText = new Text(90, 120, Textures.mFont, "Round complete \nRound: \nKills: \n\nTotal: \nKills: \nScores: \nLevel: \nSkills:", new TickerText.TickerTextOptions(
				HorizontalAlign.LEFT, 0.1f), mEngine.getVertexBufferObjectManager());
		centerText.setBlendFunction(GL10.GL_ONE, 30);
		centerText.setBlendingEnabled(true);
		getChildByTag(2).attachChild(centerText);
		centerText.setIgnoreUpdate(true);

		// Despite its name, setRoundScores writes into this text.
		round = new Text(200, 138, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		round.setBlendFunction(GL10.GL_ONE, 30);
		round.setBlendingEnabled(true);
		round.setText("0");
		getChildByTag(2).attachChild(round);

		// Static like totalkills, so the most recently built scene owns it; setRoundKills reaches
		// it through the class name because its parameter shadows the field.
		kills = new Text(200, 156, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		kills.setBlendFunction(GL10.GL_ONE, 30);
		kills.setBlendingEnabled(true);
		getChildByTag(2).attachChild(kills);

		totalkills = new Text(200, 210, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		totalkills.setBlendFunction(GL10.GL_ONE, 30);
		totalkills.setBlendingEnabled(true);
		getChildByTag(2).attachChild(totalkills);

		totalscores = new Text(200, 228, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		totalscores.setBlendFunction(GL10.GL_ONE, 30);
		totalscores.setBlendingEnabled(true);
		getChildByTag(2).attachChild(totalscores);

		Level = new Text(200, 246, Textures.mFont, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		Level.setBlendFunction(GL10.GL_ONE, 30);
		Level.setBlendingEnabled(true);
		getChildByTag(2).attachChild(Level);
		// Skill balance; Showtext refreshes it after each purchase or upgrade.
		skils = new Text(200, 264, Textures.mFontRed, "0123456789", 10, mEngine.getVertexBufferObjectManager());
		skils.setBlendFunction(GL10.GL_ONE, 30);
		skils.setBlendingEnabled(true);
		getChildByTag(2).attachChild(skils);

		// Price label over GradeItem during a purchase offer; weapon touches set its text to the
		// weapon's price, hideUp shows it and ShowUp hides it.
		GradeItemText = new Text(GradeItem.getX() + GradeItem.getWidth() / 4 - 5,
				GradeItem.getY() + GradeItem.getHeight() / 3, Textures.mFont, "5 \nSkills", new TickerText.TickerTextOptions(
						HorizontalAlign.CENTER, 0.1f), mEngine.getVertexBufferObjectManager());
		GradeItemText.setBlendFunction(GL10.GL_ONE, 30);
		GradeItemText.setBlendingEnabled(true);
		getChildByTag(2).attachChild(GradeItemText);
		GradeItemText.setIgnoreUpdate(true);
		GradeItemText.setVisible(false);

		// Each weapon icon rides on the bottom panel: its onManagedDraw moves it every frame to x
		// = panel width / 14 * 2n (width 700 gives 100, 200 … 600) and a fixed offset below the
		// panel top, so it follows the slide with no modifier of its own. downpanel is assigned
		// only in ShowPanels, so these draws rely on Show having run.
		weapon1 = new AnimatedSprite(0, 0, Textures.Weapon1, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Any touch action selects it, not just release; PALEC has no ownership flag and
				// is always available.
				ShowUp();
				SelectWeapon(PALEC);
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon1.setPosition(downpanel.getWidth() / 14 * 2, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon1.setScale(1.2f);
		getChildByTag(1).attachChild(weapon1);

		weapon2 = new AnimatedSprite(0, 0, Textures.Weapon2, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Not owned: enter the purchase view with this weapon in BuyProduct, tile 7 on
				// GradeItem and frame 1 on this icon. Owned: show its upgrade rows. weapon3 to
				// weapon5 follow the same pattern with their own flag and price.
				if (!Settings.getfOtravaState()) {
					GradeItemText.setText("20\nSkills");
					// SetUnactive runs before setCurrentTileIndex(1), so this icon's offer frame
					// replaces the locked frame it just received.
					SetUnactive();
					BuyProduct = OTRAVA;
					GradeItem.setCurrentTileIndex(7);
					hideUp();
					setCurrentTileIndex(1);
				} else {
					ShowUp();
					SelectWeapon(OTRAVA);
				}
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon2.setPosition(downpanel.getWidth() / 14 * 4, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon2.setScale(1.2f);
		getChildByTag(1).attachChild(weapon2);

		weapon3 = new AnimatedSprite(0, 0, Textures.Weapon3, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!Settings.getfFireState()) {
					GradeItemText.setText("50\nSkills");
					SetUnactive();
					BuyProduct = OGON;
					GradeItem.setCurrentTileIndex(7);
					hideUp();
					setCurrentTileIndex(1);
				} else {
					ShowUp();
					SelectWeapon(OGON);
				}
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon3.setPosition(downpanel.getWidth() / 14 * 6, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon3.setScale(1.2f);
		getChildByTag(1).attachChild(weapon3);

		weapon4 = new AnimatedSprite(0, 0, Textures.Weapon4, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!Settings.getMinaState()) {
					GradeItemText.setText("100\nSkills");
					SetUnactive();
					BuyProduct = MINA;
					GradeItem.setCurrentTileIndex(7);
					hideUp();
					setCurrentTileIndex(1);
				} else {
					ShowUp();
					SelectWeapon(MINA);
				}
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon4.setPosition(downpanel.getWidth() / 14 * 8, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon4.setScale(1.2f);
		getChildByTag(1).attachChild(weapon4);

		weapon5 = new AnimatedSprite(0, 0, Textures.Weapon5, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!Settings.getTapokState()) {
					GradeItemText.setText("500\nSkills");
					SetUnactive();
					BuyProduct = TAPOK;
					GradeItem.setCurrentTileIndex(7);
					hideUp();
					setCurrentTileIndex(1);
				} else {
					ShowUp();
					SelectWeapon(TAPOK);
				}
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon5.setPosition(downpanel.getWidth() / 14 * 10, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon5.setScale(1.2f);
		getChildByTag(1).attachChild(weapon5);

		weapon6 = new AnimatedSprite(0, 0, Textures.Weapon6, mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Not a weapon: releasing it opens the help scene instead.
				if (pSceneTouchEvent.isActionUp()) {
					MainState.ShowHelpScene();
				}
				return true;
			}

			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				weapon6.setPosition(downpanel.getWidth() / 14 * 12, downpanel.getY() + downpanel.getHeight() / 2.5f
						- Textures.Weapon1.getHeight() / 8);
				super.onManagedDraw(pGLState, pCamera);
			};
		};
		weapon6.setScale(1.2f);
		getChildByTag(1).attachChild(weapon6);

		// All six icons and the three buttons take touches from the start; GradeItem and play were
		// registered above.
		registerTouchArea(weapon1);
		registerTouchArea(weapon2);
		registerTouchArea(weapon3);
		registerTouchArea(weapon4);
		registerTouchArea(weapon5);
		registerTouchArea(weapon6);
		registerTouchArea(SelectGrade1);
		registerTouchArea(SelectGrade2);
		registerTouchArea(SelectGrade3);

		Init();
	}

	private void Init() {
	}

	/**
	 * Level text goes one third of the way down its button. A single digit shifts 10 right to line
	 * up with two-digit values, e.g. 7 lands at x+10 and 12 at x. All rows use SelectGrade1's X
	 * because the buttons share one column.
	 */
	private void SetTextGrade1(int g) {
		Grade1Text.setText(g + "");
		if (g > 9)
			Grade1Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade1.getY()
					+ SelectGrade1.getHeight() / 3 - Grade1Text.getHeight() / 2);
		else
			Grade1Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade1.getY()
					+ SelectGrade1.getHeight() / 3 - Grade1Text.getHeight() / 2);
	}

	private void SetTextGrade2(int g) {
		Grade2Text.setText(g + "");
		if (g > 9)

			Grade2Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade2.getY()
					+ SelectGrade2.getHeight() / 3 - Grade2Text.getHeight() / 2);
		else
			Grade2Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade2.getY()
					+ SelectGrade2.getHeight() / 3 - Grade2Text.getHeight() / 2);
	}

	private void SetTextGrade3(int g) {
		Grade3Text.setText(g + "");
		if (g > 9)
			Grade3Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade3.getY()
					+ SelectGrade3.getHeight() / 3 - Grade3Text.getHeight() / 2);
		else
			Grade3Text.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade3.getY()
					+ SelectGrade3.getHeight() / 3 - Grade3Text.getHeight() / 2);
	}

	/**
	 * Price text goes two thirds of the way down. The 10 shift applies up to 99, so prices of 100
	 * and above start further left.
	 */
	private void SetTextGrade1Cena(int g) {
		Grade1TextCena.setText(g + "");
		if (g > 99)
			Grade1TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade1.getY()
					+ SelectGrade1.getHeight() / 3 * 2 - Grade1TextCena.getHeight() / 2);
		else
			Grade1TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade1.getY()
					+ SelectGrade1.getHeight() / 3 * 2 - Grade1TextCena.getHeight() / 2);
	}

	private void SetTextGrade2Cena(int g) {
		Grade2TextCena.setText(g + "");
		if (g > 99)
			Grade2TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade2.getY()
					+ SelectGrade2.getHeight() / 3 * 2 - Grade2TextCena.getHeight() / 2);
		else
			Grade2TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade2.getY()
					+ SelectGrade2.getHeight() / 3 * 2 - Grade2TextCena.getHeight() / 2);
	}

	private void SetTextGrade3Cena(int g) {
		Grade3TextCena.setText(g + "");
		if (g > 99)
			Grade3TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4, SelectGrade3.getY()
					+ SelectGrade3.getHeight() / 3 * 2 - Grade3TextCena.getHeight() / 2);
		else
			Grade3TextCena.setPosition(SelectGrade1.getX() + SelectGrade1.getWidth() / 5 * 4 + 10, SelectGrade3.getY()
					+ SelectGrade3.getHeight() / 3 * 2 - Grade3TextCena.getHeight() / 2);
	}

	/**
	 * Fills the Round: value.
	 */
	public void setRoundScores(int scores) {
		round.setText(scores + "");
	}

	public void setRoundKills(int kills) {
		Upgrade_Scene.kills.setText(kills + "");
	}

	public void setLevel(int lvl) {
		Level.setText(lvl + "");
	}

	public void setTotalKills(int kills) {
		totalkills.setText(kills + "");
	}

	public void setTotalScore(int score) {
		totalscores.setText(score + "");
	}

	/**
	 * Order matters: ShowPanels creates downpanel before the icons draw, and ResetSelect comes
	 * after ShowUp so that its zeroed rows and hidden row 2 win. Until a weapon is touched,
	 * SelectGrade is -1 and the upgrade buttons do nothing.
	 */
	public void Show() {
		setRoundKills(Game_Scene.kills);
		setVisible(true);

		ShowPanels();
		ShowUp();
		ResetSelect();
		Loaded = true;
		setIgnoreUpdate(false);
		Showtext();
	}

	/**
	 * With updates ignored, the scene's children stop updating too, so any running panel modifier
	 * pauses.
	 */
	public void Hide() {
		setVisible(false);
		setIgnoreUpdate(true);
	}

	public void ShowPanels() {

		// Example with CAMERA_HEIGHT 480 and panel height 100: the panel is created at y 583, off
		// screen, and slides to 383. When the slide stops, its updates are switched off, and
		// HidePanels turns them back on.
		Textures.door_open.play();
		// A new panel is made on every Show and replaces the last one on layer 0.
		getChildByTag(0).detachChildren();
		downpanel = new Sprite(CAMERA_WIDTH / 2 - Textures.downPanel.getWidth() / 2, CAMERA_HEIGHT
				+ Textures.downPanel.getHeight() + 3, Textures.downPanel, mEngine.getVertexBufferObjectManager());
		getChildByTag(0).attachChild(downpanel);
		downpanel.registerEntityModifier(new MoveYModifier(duration, CAMERA_HEIGHT + Textures.downPanel.getHeight() + 3,
				CAMERA_HEIGHT - Textures.downPanel.getHeight() + 3) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				downpanel.setIgnoreUpdate(true);
				super.onModifierFinished(pItem);
			}
		});

	}

	/**
	 * Reloads career totals and the skill balance from Settings, so spent skills show at once
	 * after each purchase or upgrade.
	 */
	private void Showtext() {
		totalscores.setText(Settings.getScores() + "");
		Level.setText(Settings.getLevel() + "");
		totalkills.setText(Settings.getKills() + "");
		skils.setText(Settings.getSkills() + "");
	}

	/**
	 * Slides from 3 + CAMERA_HEIGHT − panel height to CAMERA_HEIGHT (383 to 480 with the numbers
	 * in ShowPanels), then hides the panel and asks MainState for the game or main scene. Any
	 * other TouchMode leaves the scene in place. ShowPanels must have run first.
	 */
	public void HidePanels(final int TouchMode) {
		Textures.door_close.play();
		// Updates must be turned back on, since the modifier below only advances while the entity
		// is updated. A slide-in still running is dropped, so its end cannot turn them off again.
		downpanel.clearEntityModifiers();
		downpanel.setIgnoreUpdate(false);
		downpanel.registerEntityModifier(new MoveYModifier(duration,
				3 + (CAMERA_HEIGHT - Textures.downPanel.getHeight()), CAMERA_HEIGHT) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				downpanel.setVisible(false);
				downpanel.setIgnoreUpdate(true);
				switch (TouchMode) {
				case TOUCHGAME:
					MainState.ShowGameScene();
					break;
				case TOUCHBACK:
					MainState.ShowMainScene();
					break;
				}
				super.onModifierFinished(pItem);
			}
		});
	}

	/**
	 * Leaves rows 1 and 3 visible and row 2 (level, button, price) hidden, and sets every label to
	 * 0. It clears SelectGrade, puts GradeItem on tile 6 and every icon on frame 2, then
	 * SetUnactive marks locked icons with frame 3. The row 1 and row 3 price texts keep whatever
	 * visibility they had.
	 */
	public void ResetSelect() {
		SelectGrade1.setVisible(true);
		SelectGrade3.setVisible(true);
		Grade1Text.setVisible(true);
		Grade3Text.setVisible(true);
		SelectGrade2.setVisible(true);
		Grade2Text.setVisible(false);
		SelectGrade2.setVisible(false);
		Grade2TextCena.setVisible(false);

		SetTextGrade1(0);
		SetTextGrade2(0);
		SetTextGrade3(0);
		SetTextGrade1Cena(0);
		SetTextGrade2Cena(0);
		SetTextGrade3Cena(0);

		play.setCurrentTileIndex(1);

		SelectGrade = -1;
		GradeItem.setCurrentTileIndex(6);
		weapon1.setCurrentTileIndex(2);
		weapon2.setCurrentTileIndex(2);
		weapon3.setCurrentTileIndex(2);
		weapon4.setCurrentTileIndex(2);
		weapon5.setCurrentTileIndex(2);
		weapon6.setCurrentTileIndex(2);

		SetUnactive();

	}

	/**
	 * Starts from ResetSelect so the previous weapon's frame and rows are cleared, then puts the
	 * chosen weapon's tile on GradeItem and fills its rows from Settings.
	 */
	private void SelectWeapon(int Selected) {
		ResetSelect();
		GradeItem.setCurrentTileIndex(Selected);
		SelectGrade1.setVisible(true);
		SelectGrade3.setVisible(true);
		Grade1Text.setVisible(true);
		Grade3Text.setVisible(true);

		switch (Selected) {
		// PALEC upgrades only damage, on row 2; its price is damage / 5 + 1 in integer division,
		// e.g. 12 gives 3.
		case PALEC:
			SelectGrade = PALEC;
			Grade2Text.setVisible(true);
			SelectGrade2.setVisible(true);
			Grade2TextCena.setVisible(true);
			SelectGrade1.setVisible(false);
			SelectGrade3.setVisible(false);
			Grade1Text.setVisible(false);
			Grade3Text.setVisible(false);
			SetTextGrade2(Settings.PalecDamageSkills());
			SetTextGrade2Cena(Settings.PalecDamageSkills() / 5 + 1);
			weapon1.setCurrentTileIndex(0);
			break;
		// Rows 1 and 3 hold damage and time with their prices, and row 2 stays hidden from
		// ResetSelect. The time value is narrowed to int for the label.
		case OTRAVA:
			SelectGrade = OTRAVA;
			Grade2Text.setVisible(false);
			SetTextGrade1(Settings.OtravaDamageSkills());
			SetTextGrade3((int) Settings.OtravaGetTime());
			SetTextGrade1Cena(Settings.OtravaGetDamageCosht());
			SetTextGrade3Cena(Settings.OtravaGetTimeCosht());
			weapon2.setCurrentTileIndex(0);
			break;
		case OGON:
			SelectGrade = OGON;
			SetTextGrade1(Settings.OgonDamageSkills());
			SetTextGrade3(Settings.FireGetTime());
			SetTextGrade1Cena(Settings.FireGetDamageCosht());
			SetTextGrade3Cena(Settings.FireGetTimeCosht());
			weapon3.setCurrentTileIndex(0);
			break;
		case MINA:// boom
			SelectGrade2.setVisible(false);
			Grade2Text.setVisible(false);
			SetTextGrade1(Settings.BoomDamageSkills());
			SetTextGrade3(Settings.BoomTimeSkills());
			SetTextGrade1Cena(Settings.BoomDamageSkillsCosht());
			SetTextGrade3Cena(Settings.BombaGetTimeCosht());
			SelectGrade = MINA;
			weapon4.setCurrentTileIndex(0);
			break;
		case TAPOK:
			SelectGrade = TAPOK;
			SelectGrade2.setVisible(false);
			Grade2Text.setVisible(false);
			SetTextGrade1(Settings.TapokGetDamage());
			SetTextGrade3(Settings.TapokGetPower());
			SetTextGrade1Cena(Settings.TapokGetDamageCosht());
			SetTextGrade3Cena(Settings.TapokGetPowerCosht());
			weapon5.setCurrentTileIndex(0);
			break;
		// Only records the selection and the icon frame; no upgrade rows are filled.
		case ZABOR:
			SelectGrade = ZABOR;

			weapon6.setCurrentTileIndex(0);
			break;

		default:
			break;
		}

	}

	/**
	 * Works only with a positive balance and a selected weapon that has a row 1. In each case the
	 * price is read again for the deduction before it is raised, so the old price is charged:
	 * OTRAVA at price 4 with 10 skills leaves 6 skills and a price of 5. OTRAVA and OGON raise the
	 * price by 1, while MINA and TAPOK leave the new price to Settings.
	 */
	private void GradeFirstSkill() {
		if (Settings.getSkills() > 0) {
			switch (SelectGrade) {
			case OTRAVA:
				if (Settings.getSkills() >= Settings.OtravaGetDamageCosht()) {
					Settings.OtravaIncDamageSkills();
					SetTextGrade1(Settings.OtravaDamageSkills());
					Settings.setSkills(Settings.getSkills() - Settings.OtravaGetDamageCosht());
					Settings.OtravaSetDamageCosht(Settings.OtravaGetDamageCosht() + 1);
					SetTextGrade1Cena(Settings.OtravaGetDamageCosht());
				}
				break;
			case OGON:
				if (Settings.getSkills() >= Settings.FireGetDamageCosht()) {
					Settings.OgonIncDamageSkills();
					SetTextGrade1(Settings.OgonDamageSkills());
					Settings.setSkills(Settings.getSkills() - Settings.FireGetDamageCosht());
					Settings.FireSetDamageCosht(Settings.FireGetDamageCosht() + 1);
					SetTextGrade1Cena(Settings.FireGetDamageCosht());
				}
				break;

			case MINA:// boom
				if (Settings.getSkills() >= Settings.BoomDamageSkillsCosht()) {
					Settings.BoomIncDamageSkills();
					SetTextGrade1(Settings.BoomDamageSkills());
					Settings.setSkills(Settings.getSkills() - Settings.BoomDamageSkillsCosht());
					Settings.BoomSetDamageSkillsCosht();
					SetTextGrade1Cena(Settings.BoomDamageSkillsCosht());

				}

				break;
			case TAPOK:
				if (Settings.getSkills() >= Settings.TapokGetDamageCosht()) {
					Settings.TapokSetDamage();
					SetTextGrade1(Settings.TapokGetDamage());
					Settings.setSkills(Settings.getSkills() - Settings.TapokGetDamageCosht());
					Settings.TapokSetDamageCosht();
					SetTextGrade1Cena(Settings.TapokGetDamageCosht());
				}
				break;

			default:
				break;
			}
			// Runs whenever the balance was positive, even if the price check failed or no weapon
			// was selected.
			Showtext();
		}
	}

	/**
	 * PALEC only. E.g. damage 9 costs 9 / 5 + 1 = 2, after which the labels show level 10 and
	 * price 3.
	 */
	private void GradeSecondSkill() {
		if (Settings.getSkills() > 0) {
			switch (SelectGrade) {

			case PALEC:// palec
				// price is taken before the upgrade raises it
				int cost = Settings.PalecDamageSkills() / 5 + 1;
				if (Settings.getSkills() >= cost) {
					Settings.PalecIncDamageSkills();
					SetTextGrade2(Settings.PalecDamageSkills());
					SetTextGrade2Cena(Settings.PalecDamageSkills() / 5 + 1);
					Settings.setSkills(Settings.getSkills() - cost);
				}
				break;

			default:
				break;
			}
			Showtext();
		}
	}

	/**
	 * For OTRAVA, OGON and MINA this adds a time level and doubles its price, charging the price
	 * held before doubling: price 8 with 20 skills leaves 12 skills and a price of 16, then 32, 64
	 * and so on. TAPOK's power and price are left to Settings.
	 */
	private void GradeThirdSkill() {
		if (Settings.getSkills() > 0) {
			switch (SelectGrade) {
			case OTRAVA:
				if (Settings.getSkills() >= Settings.OtravaGetTimeCosht()) {
					Settings.OtravaSetTime(Settings.OtravaGetTime() + 1);
					SetTextGrade3((int) Settings.OtravaGetTime());
					Settings.setSkills(Settings.getSkills() - Settings.OtravaGetTimeCosht());
					Settings.OtravaSetTimeCosht(Settings.OtravaGetTimeCosht() * 2);
					SetTextGrade3Cena(Settings.OtravaGetTimeCosht());
				}
				break;
			case OGON:
				if (Settings.getSkills() >= Settings.FireGetTimeCosht()) {
					Settings.FireSetTime(Settings.FireGetTime() + 1);
					SetTextGrade3(Settings.FireGetTime());
					Settings.setSkills(Settings.getSkills() - Settings.FireGetTimeCosht());
					Settings.FireSetTimeCosht(Settings.FireGetTimeCosht() * 2);
					SetTextGrade3Cena(Settings.FireGetTimeCosht());
				}
				break;

			case MINA:
				if (Settings.getSkills() >= Settings.BombaGetTimeCosht()) {
					Settings.BoomIncTimeSkills();
					SetTextGrade3(Settings.BoomTimeSkills());
					Settings.setSkills(Settings.getSkills() - Settings.BombaGetTimeCosht());
					Settings.BombaSetTimeCosht(Settings.BombaGetTimeCosht() * 2);
					SetTextGrade3Cena(Settings.BombaGetTimeCosht());
				}

				break;
			case TAPOK:
				if (Settings.getSkills() >= Settings.TapokGetPowerCosht()) {
					Settings.TapokIncPower();
					SetTextGrade3(Settings.TapokGetPower());
					Settings.setSkills(Settings.getSkills() - Settings.TapokGetPowerCosht());
					Settings.TapokSetPowerCosht();
					SetTextGrade3Cena(Settings.TapokGetPowerCosht());
				}
				break;

			default:
				break;
			}
			Showtext();
		}
	}

	/**
	 * Frame 3 marks weapons whose ownership flag in Settings is false; weapon6 always gets it and
	 * weapon1 never does.
	 */
	private void SetUnactive() {
		if (!Settings.getfFireState())
			weapon3.setCurrentTileIndex(3);

		if (!Settings.getfOtravaState())
			weapon2.setCurrentTileIndex(3);
		if (!Settings.getMinaState())
			weapon4.setCurrentTileIndex(3);
		if (!Settings.getTapokState())
			weapon5.setCurrentTileIndex(3);
		weapon6.setCurrentTileIndex(3);
	}

	/**
	 * Purchase view: hides every upgrade row, shows the price over GradeItem and makes GradeItem
	 * touchable so its handler can complete the purchase.
	 */
	private void hideUp() {
		Grade1Text.setVisible(false);
		Grade1TextCena.setVisible(false);
		Grade2Text.setVisible(false);
		Grade2TextCena.setVisible(false);
		Grade3Text.setVisible(false);
		Grade3TextCena.setVisible(false);
		SelectGrade1.setVisible(false);
		unregisterTouchArea(SelectGrade1);
		SelectGrade2.setVisible(false);
		SelectGrade3.setVisible(false);
		GradeItemText.setVisible(true);
		// Registered once however many touches run this, so the one removal in ShowUp holds.
		unregisterTouchArea(GradeItem);
		registerTouchArea(GradeItem);

		// Removing the three buttons is queued for the engine's update thread; SelectGrade1 was
		// also dropped at once above.
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				unregisterTouchArea(SelectGrade1);
				unregisterTouchArea(SelectGrade2);
				unregisterTouchArea(SelectGrade3);

			}
		});

	}

	/**
	 * Upgrade view: reverses hideUp's visibility changes; SelectWeapon usually follows and hides
	 * the rows the chosen weapon lacks.
	 */
	private void ShowUp() {
		Grade1Text.setVisible(true);
		Grade1TextCena.setVisible(true);
		Grade2Text.setVisible(true);
		Grade2TextCena.setVisible(true);
		Grade3Text.setVisible(true);
		Grade3TextCena.setVisible(true);
		SelectGrade1.setVisible(true);
		SelectGrade2.setVisible(true);
		SelectGrade3.setVisible(true);
		GradeItemText.setVisible(false);

		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// GradeItem stops taking touches, which ends any purchase offer until hideUp runs
				// again.
				unregisterTouchArea(GradeItem);
				// Each button is registered once however often this runs, so hideUp removes it.
				unregisterTouchArea(SelectGrade1);
				unregisterTouchArea(SelectGrade2);
				unregisterTouchArea(SelectGrade3);
				registerTouchArea(SelectGrade1);
				registerTouchArea(SelectGrade2);
				registerTouchArea(SelectGrade3);

			}
		});

	}

}
