/*
 * Stand-in for the Google Maps (v1) add-on library, which cannot be had here and is a renderer:
 * only the members that the app calls. It keeps what it is given and draws nothing.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
