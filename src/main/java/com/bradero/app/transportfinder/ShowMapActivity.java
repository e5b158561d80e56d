/*
 * Follows the user's position while the screen is in front, listening to both GPS and network
 * providers. Each fix recentres the map and replaces all overlays with one marker there. The
 * listener is made once in onCreate, registered in onResume and removed in onPause, so no fixes
 * arrive in the background.
 */
package com.bradero.app.transportfinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * Where am I: the map follows the user's location fixes with a marker.
 */
public class ShowMapActivity extends MapActivity {
	private MapView mapView;
	private MapController mapController;
	private Drawable marker;
	private LocationManager lm;
	private LocationListener ll;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(14);
		marker = getResources().getDrawable(R.drawable.marker);
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		ll = new LocationListener() {
			public void onLocationChanged(Location location) {
				// GeoPoint takes integer microdegrees; for example, latitude 25.5 becomes
				// 25500000, and the cast truncates any fraction.
				GeoPoint p = new GeoPoint((int) (location.getLatitude() * 1E6),
						(int) (location.getLongitude() * 1E6));
				mapController.animateTo(p);
				// One marker, at the latest fix.
				MyOverlays itemizedoverlay = new MyOverlays(ShowMapActivity.this, marker);
				itemizedoverlay.addOverlay(new OverlayItem(p, "", ""));
				// A new MyOverlays is made for every fix, and clearing first also removes any
				// other overlay the map held.
				mapView.getOverlays().clear();
				mapView.getOverlays().add(itemizedoverlay);
			}

			public void onProviderDisabled(String provider) {}

			public void onProviderEnabled(String provider) {}

			public void onStatusChanged(String provider, int status, Bundle extras) {}
		};
	}

	/**
	 * MapActivity requires this answer; no route is drawn here.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One try block each, so network updates are requested even if the GPS call throws.
		try {
			// A minimum time and distance of zero asks for every update the provider produces.
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, ll);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, ll);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both registrations use the same ll, so one call stops GPS and network updates together.
		lm.removeUpdates(ll);
	}
}
