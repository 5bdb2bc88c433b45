/* Stand-in for the AndEngine game engine (see README.md): only what this game calls; it renders nothing. */
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		final T item = mAvailableItems.poll();
		return item != null ? item : onAllocatePoolItem();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.push(pItem);
	}
}
