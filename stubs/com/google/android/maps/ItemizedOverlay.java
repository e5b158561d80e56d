/*
 * Stand-in for the Google Maps (v1) add-on library, which cannot be had here and is a renderer:
 * only the members that the app calls. It keeps what it is given and draws nothing.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/** Items come from the subclass; the marker is kept, not drawn. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	public Item getItem(int i) {
		return createItem(i);
	}
}
