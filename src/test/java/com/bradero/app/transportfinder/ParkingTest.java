/*
 * Covers the parking screens end to end: registering the car, paying by SMS under the day and hour
 * rules, and editing the saved car from Parking's menu. Each test writes CarSharedPrefs either
 * directly or through the screens, then reads it back. Each payment tap runs under a clock fixed
 * with Screens.at.
 */
package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

	/**
	 * The same preferences file that StartupParking writes and Parking reads.
	 */
	private static SharedPreferences car() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CarSharedPrefs", Context.MODE_PRIVATE);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String latestDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Writes a finished registration directly, flag included, so the bus tile goes straight to
	 * Parking.
	 */
	private static void saveCar() {
		car().edit().putString("CarName", "Family car").putString("CarRegistration", "D 12345")
				.putBoolean("CarSettingsSaved", true).commit();
	}

	@Test
	public void registerTheCarThenParkingOpens() {
		StartupParking register = Screens.fromTile(R.id.mainMenuBus, StartupParking.class).get();
		type(register, R.id.parkingCarName, "Family car");
		// Only the name is typed, so the save is refused: an error dialog, no flag and no screen
		// started.
		register.findViewById(R.id.parkingSaveBtn).performClick();
		assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(car().getBoolean("CarSettingsSaved", false));
		assertNull(shadowOf(register).getNextStartedActivity());

		type(register, R.id.parkingCarRegisterationNumber, "D 12345");
		register.findViewById(R.id.parkingSaveBtn).performClick();
		assertEquals("Family car", car().getString("CarName", null));
		assertEquals("D 12345", car().getString("CarRegistration", null));
		assertTrue(car().getBoolean("CarSettingsSaved", false));
		// Saving starts Parking and finishes the registration screen.
		assertEquals(Parking.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());
	}

	private static void sendAt(Parking parking, int day, int hour) {
		// The tap runs at minute 0 of the given day and hour; 16 is a Wednesday and 18 a Friday,
		// as in MetroTest.
		Screens.at(day, hour, 0, () -> parking.findViewById(R.id.main_ParkingSaveBtn).performClick());
	}

	@Test
	public void payParkingBySmsOnWeekdaysByDayOnly() {
		saveCar();
		Parking parking = Screens.fromTile(R.id.mainMenuBus, Parking.class).get();
		// The car spinner shows the saved car's name.
		assertEquals("Family car", ((Spinner) parking.findViewById(R.id.main_ParkingCarRegisterationNumber)).getSelectedItem());
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams(); // kept from test to test
		// Choosing the second duration switches its background to the selected image and leaves
		// the first on its plain one.
		parking.findViewById(R.id.mainParkingTime_two).performClick();
		assertEquals(R.drawable.p_two, shadowOf(parking.findViewById(R.id.mainParkingTime_two).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.one, shadowOf(parking.findViewById(R.id.mainParkingTime_one).getBackground()).getCreatedFromResId());

		// With no area typed, the area check fires first, even at 10:00 on a weekday.
		sendAt(parking, 16, 10);
		assertEquals("Please Enter Area Number", latestDialogMessage());
		type(parking, R.id.main_ParkingCarName, "365");
		// Friday is refused before the hour is looked at.
		sendAt(parking, 18, 10);
		assertEquals("Parking is free on Friday", latestDialogMessage());
		sendAt(parking, 16, 21);
		assertEquals("Parking is free from 9 Pm to 7 Am", latestDialogMessage());
		// Both 21:00 and 7:00 are refused, so the boundary hours themselves count as free.
		sendAt(parking, 16, 7);
		assertEquals("Parking is free from 9 Pm to 7 Am", latestDialogMessage());
		// None of the refused taps sent a text.
		assertNull(sms.getLastSentTextMessageParams());

		sendAt(parking, 16, 10);
		// Only the dialog's confirm button sends; idling runs the work queued by the click.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("7275", sms.getLastSentTextMessageParams().getDestinationAddress());
		// The text joins the registration, the area and the chosen duration with spaces: D 12345,
		// 365 and 2.
		assertEquals("D 12345 365 2", sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void editTheCarFromTheMenu() {
		saveCar();
		Parking parking = Screens.fromTile(R.id.mainMenuBus, Parking.class).get();
		// The edit item starts the edit screen and finishes Parking.
		shadowOf(parking).clickMenuItem(R.id.menuEdit);
		Intent edit = shadowOf(parking).getNextStartedActivity();
		assertTrue(parking.isFinishing());
		// Robolectric does not start the captured intent by itself, so EditParking is built from
		// it here.
		EditParking editor = Robolectric.buildActivity(EditParking.class, edit).setup().get();
		assertEquals("Family car", ((EditText) editor.findViewById(R.id.edit_parkingCarName)).getText().toString());
		assertEquals("D 12345", ((EditText) editor.findViewById(R.id.edit_parkingCarRegisterationNumber)).getText().toString());

		// Clearing the name alone gets the save refused, just as on the registration screen.
		type(editor, R.id.edit_parkingCarName, "");
		editor.findViewById(R.id.edit_parkingSaveBtn).performClick();
		assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		type(editor, R.id.edit_parkingCarName, "Work van");
		type(editor, R.id.edit_parkingCarRegisterationNumber, "S 777");
		editor.findViewById(R.id.edit_parkingSaveBtn).performClick();
		assertEquals("S 777", car().getString("CarRegistration", null));
		// EditParking's save starts Parking as registration does, and the new Parking reads the
		// updated name.
		Parking again = Robolectric.buildActivity(Parking.class, shadowOf(editor).getNextStartedActivity()).setup().get();
		assertEquals("Work van", ((Spinner) again.findViewById(R.id.main_ParkingCarRegisterationNumber)).getSelectedItem());
	}
}
