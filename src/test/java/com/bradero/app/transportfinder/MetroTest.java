package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetroTest {
	private static final int WEDNESDAY = 16, FRIDAY = 18;
	private static final String NONE = "Not Avaliable Now";

	private static Metro metroAt(int day, int hour, int minute) {
		return Screens.at(day, hour, minute, () -> Screens.fromTile(R.id.mainMenuStation, Metro.class).get());
	}

	/** Delivers a GPS fix, then asserts the station's name and its next trains toward Rashidiya and Jabel Ali. */
	private static void assertFix(Metro metro, double latitude, double longitude, String station, String toRashidiya,
			String toJabel) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf((LocationManager) metro.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(station + " Metro Station", text(metro, R.id.metroName));
		assertEquals(toRashidiya, text(metro, R.id.metroStation_one));
		assertEquals(toJabel, text(metro, R.id.metroStation_two));
	}

	private static String text(Metro metro, int id) {
		return ((TextView) metro.findViewById(id)).getText().toString();
	}

	@Test
	public void eachFixShowsTheNearestStationAndItsNextTrains() {
		Metro metro = metroAt(WEDNESDAY, 10, 5);
		assertFix(metro, 25.2020, 55.2693, "Burj Khalifa", "Next Train Timings :10:14 AM", "Next Train Timings :10:7 AM");
		MapView map = (MapView) metro.findViewById(R.id.metroMap);
		GeoPoint centre = map.getMapCenter();
		assertEquals((int) (25.202035 * 1E6), centre.getLatitudeE6());
		assertEquals((int) (55.269296 * 1E6), centre.getLongitudeE6());
		MyOverlays markers = (MyOverlays) map.getOverlays().get(map.getOverlays().size() - 1);
		assertSame(centre, markers.getItem(markers.size() - 1).getPoint());
		// Rashidiya is entry 0 of the list: it must replace the station of the fix before.
		assertFix(metro, 25.2302, 55.3916, "Rashidiya", "Next Train Timings :10:11 AM", "Next Train Timings :10:10 AM");
	}

	@Test
	public void fridayHoursAndTimesWithNoTrainLeftInTheHour() {
		assertFix(metroAt(FRIDAY, 10, 5), 25.2020, 55.2693, "Burj Khalifa", NONE, NONE);
		assertFix(metroAt(FRIDAY, 23, 5), 25.2302, 55.3916, "Rashidiya", NONE, "Next Train Timings :11:10 PM");
		assertFix(metroAt(WEDNESDAY, 23, 5), 25.2302, 55.3916, "Rashidiya", "Next Train Timings :11:11 PM", NONE);
		assertFix(metroAt(WEDNESDAY, 10, 58), 25.2020, 55.2693, "Burj Khalifa", NONE, NONE);
	}
}
