/*
 * Starts Metro from its menu tile at a fixed day and time and feeds GPS fixes through the shadow
 * location manager. It then reads the station name and the two next-train texts. The checks cover
 * the nearest-station choice, the map centre and marker, weekday against Friday hours, trains in
 * the next hour, and the case with no train left.
 */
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
	/**
	 * Passed to Screens.at as the day; the names say which weekday each one gives.
	 */
	private static final int WEDNESDAY = 16, FRIDAY = 18;
	/**
	 * Has to match the text Metro shows character for character.
	 */
	private static final String NONE = "Not Avaliable Now";

	private static Metro metroAt(int day, int hour, int minute) {
		// Screens.at is given the day, hour and minute and runs the screen's creation inside it.
		return Screens.at(day, hour, minute, () -> Screens.fromTile(R.id.mainMenuStation, Metro.class).get());
	}

	/** Delivers a GPS fix, then asserts the nearest station's name. */
	private static void assertFix(Metro metro, double latitude, double longitude, String station) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf((LocationManager) metro.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Idling the main looper delivers the fix to Metro's listener before the texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(station + " Metro Station", text(metro, R.id.metroName));
	}

	/** The same, then asserts its next trains toward Rashidiya and Jabel Ali. */
	private static void assertFix(Metro metro, double latitude, double longitude, String station, String toRashidiya,
			String toJabel) {
		assertFix(metro, latitude, longitude, station);
		assertEquals(toRashidiya, text(metro, R.id.metroStation_one));
		assertEquals(toJabel, text(metro, R.id.metroStation_two));
	}

	private static String text(Metro metro, int id) {
		return ((TextView) metro.findViewById(id)).getText().toString();
	}

	@Test
	public void eachFixShowsTheNearestStationAndItsNextTrains() {
		Metro metro = metroAt(WEDNESDAY, 10, 5);
		// At 10:05 on a weekday the next trains are 10:14 and 10:07. Minutes print without
		// padding, so 10:07 shows as 10:7.
		assertFix(metro, 25.2020, 55.2693, "Burj Khalifa", "Next Train Timings :10:14 AM", "Next Train Timings :10:7 AM");
		MapView map = (MapView) metro.findViewById(R.id.metroMap);
		GeoPoint centre = map.getMapCenter();
		// The centre is the station's stored position, 25.202035, not the fix's 25.2020.
		assertEquals((int) (25.202035 * 1E6), centre.getLatitudeE6());
		assertEquals((int) (55.269296 * 1E6), centre.getLongitudeE6());
		MyOverlays markers = (MyOverlays) map.getOverlays().get(map.getOverlays().size() - 1);
		// assertSame shows that the marker's point and the map centre are one GeoPoint object.
		assertSame(centre, markers.getItem(markers.size() - 1).getPoint());
		// Rashidiya is entry 0 of the list: it must replace the station of the fix before.
		assertFix(metro, 25.2302, 55.3916, "Rashidiya", "Next Train Timings :10:11 AM", "Next Train Timings :10:10 AM");
		// the location overlay and one marker overlay, holding only the latest station
		assertEquals(2, map.getOverlays().size());
		// markers was taken before the second fix, so the marker overlay is reused and emptied
		// rather than replaced.
		assertEquals(1, markers.size());
		assertEquals((int) (25.230175 * 1E6), markers.getItem(0).getPoint().getLatitudeE6());
	}

	@Test
	public void eachStationIsTheNearestAtItsOwnSite() {
		Metro metro = metroAt(WEDNESDAY, 10, 5);
		// Each fix sits by one station; between them they cover both ends of the line and stations
		// close to one another.
		assertFix(metro, 25.1212, 55.2001, "Mall of the Emirates");
		assertFix(metro, 24.9772, 55.0909, "Jebel Ali");
		assertFix(metro, 25.2700, 55.3215, "Salahuddin");
		assertFix(metro, 25.2583, 55.2975, "Saeediya");
		assertFix(metro, 25.2310, 55.3232, "Health Care City");
		assertFix(metro, 25.2190, 55.3390, "Jeddaf 2");
	}

	@Test
	public void fridayHoursTheNextHourAndTheLastTrain() {
		// On Friday at 10:05 the Friday hours apply, and the next trains are in the afternoon.
		assertFix(metroAt(FRIDAY, 10, 5), 25.2020, 55.2693, "Burj Khalifa", "Next Train Timings :2:24 PM",
				"Next Train Timings :2:27 PM");
		// At 23:05 only the Jabel Ali direction still runs on Friday; on a weekday neither does,
		// so both texts are NONE.
		assertFix(metroAt(FRIDAY, 23, 5), 25.2302, 55.3916, "Rashidiya", NONE, "Next Train Timings :11:10 PM");
		assertFix(metroAt(WEDNESDAY, 23, 5), 25.2302, 55.3916, "Rashidiya", NONE, NONE);
		// At 10:58 the next trains fall in the following hour, 11:04 and 11:07, printed as 11:4
		// and 11:7.
		assertFix(metroAt(WEDNESDAY, 10, 58), 25.2020, 55.2693, "Burj Khalifa", "Next Train Timings :11:4 AM",
				"Next Train Timings :11:7 AM");
	}
}
