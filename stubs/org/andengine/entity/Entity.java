/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.opengl.util.GLState;

/**
 * A node of the entity tree. Children and modifiers sit in copy-on-write lists, because the game
 * changes the tree from its timer threads while frames walk it.
 */
public class Entity implements IEntity {
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<EntityModifier> mModifiers = new CopyOnWriteArrayList<EntityModifier>();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mRotation;
	private float mScale = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mTag;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public Entity getChildByTag(final int pTag) {
		for (final Entity child : mChildren) {
			if (child.mTag == pTag) {
				return child;
			}
		}
		return null;
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void setTag(final int pTag) {
		mTag = pTag;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** The position in scene coordinates: this entity's offset added to its parents'. */
	public float getSceneX() {
		return mParent == null ? mX : mX + mParent.getSceneX();
	}

	public float getSceneY() {
		return mParent == null ? mY : mY + mParent.getSceneY();
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	/** Skipped with its children while updates are ignored; modifiers first, then onManagedUpdate. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (final EntityModifier modifier : mModifiers) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mModifiers.remove(modifier);
			}
		}
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Invisible entities are skipped with their children. */
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		if (mVisible) {
			onManagedDraw(pGLState, pCamera);
		}
	}

	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
		for (final Entity child : mChildren) {
			child.onDraw(pGLState, pCamera);
		}
	}
}
