/*
 * Backs an ItemizedOverlay with a plain list: the map asks size for the count and createItem for
 * each item by index.
 */
package com.bradero.app.transportfinder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The map's markers, each drawn with the given marker image.
 */
public class MyOverlays extends ItemizedOverlay<OverlayItem> {
	private ArrayList<OverlayItem> overlays = new ArrayList<OverlayItem>();

	public MyOverlays(Context context, Drawable defaultMarker) {
		super(defaultMarker);
	}

	public void addOverlay(OverlayItem overlay) {
		overlays.add(overlay);
	}

	public void clear() {
		overlays.clear();
	}

	@Override
	protected OverlayItem createItem(int i) {
		// The index runs from 0 to size()-1; any other index throws from the list.
		return overlays.get(i);
	}

	@Override
	public int size() {
		return overlays.size();
	}
}
