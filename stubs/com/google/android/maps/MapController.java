/*
 * Stand-in for the Google Maps (v1) add-on library, which cannot be had here and is a renderer:
 * only the members that the app calls. It keeps what it is given and draws nothing.
 */
package com.google.android.maps;

/** Keeps the zoom and the centre that the app sets on its MapView. */
public class MapController {
	int zoom;
	GeoPoint center;

	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
