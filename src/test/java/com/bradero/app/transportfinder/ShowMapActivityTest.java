package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class ShowMapActivityTest {

	@Test
	public void theMapFollowsTheFixWithAMarkerWhileShown() {
		ActivityController<ShowMapActivity> screen = Screens.fromTile(R.id.mainMenuLocation, ShowMapActivity.class);
		ShadowLocationManager locations = shadowOf((LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(25.2048);
		fix.setLongitude(55.2708);
		locations.simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();

		MapView map = (MapView) screen.get().findViewById(R.id.mapview);
		GeoPoint centre = map.getMapCenter();
		assertEquals((int) (25.2048 * 1E6), centre.getLatitudeE6());
		assertEquals((int) (55.2708 * 1E6), centre.getLongitudeE6());
		assertEquals(1, map.getOverlays().size());
		assertSame(centre, ((MyOverlays) map.getOverlays().get(0)).getItem(0).getPoint());

		screen.pause();
		assertTrue(locations.getLocationUpdateListeners().isEmpty());
		screen.resume();
		assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
	}
}
