package com.bradero.app.transportfinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Adapter;
import android.widget.Spinner;

import com.bradero.app.global.PADatabaseAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class TaxiTest {

	private static String[] items(Spinner spinner) {
		Adapter adapter = spinner.getAdapter();
		String[] items = new String[adapter.getCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = (String) adapter.getItem(i);
		}
		return items;
	}

	private static void select(Spinner spinner, String item) {
		spinner.setSelection(Arrays.asList(items(spinner)).indexOf(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bookATaxiBySmsOrCallFromTheShippedData() {
		Taxi taxi = Screens.fromTile(R.id.mainMenuTaxi, Taxi.class).get();
		Spinner areas = (Spinner) taxi.findViewById(R.id.taxiChooseTheArea);
		Spinner places = (Spinner) taxi.findViewById(R.id.taxiChooseLocation);
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams(); // kept from test to test
		assertEquals("Choose your Area", items(areas)[0]);
		assertEquals("Deira", items(areas)[1]);

		taxi.findViewById(R.id.taxiSms).performClick();
		taxi.findViewById(R.id.taxiPhoneCall).performClick();
		assertEquals("Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(sms.getLastSentTextMessageParams());
		assertNull(shadowOf(taxi).getNextStartedActivity());

		select(areas, "Downtown Dubai");
		assertArrayEquals(new String[] {"The Dubai Mall", "Burj Khalifa"}, items(places));
		select(places, "Burj Khalifa");
		taxi.findViewById(R.id.taxiSms).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("042080808", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Downtown Dubai Burj Khalifa 402", sms.getLastSentTextMessageParams().getText());

		taxi.findViewById(R.id.taxiPhoneCall).performClick();
		Intent call = shadowOf(taxi).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:042080808", call.getDataString());
	}

	@Test
	public void theAdapterRulesOnTheShippedData() {
		Taxi taxi = Screens.fromTile(R.id.mainMenuTaxi, Taxi.class).get();
		PADatabaseAdapter db = new PADatabaseAdapter(taxi).createDatabase().open();
		assertArrayEquals(new String[] {"Choose your Area", "Deira", "Bur Dubai", "Jumeirah", "Downtown Dubai",
				"Dubai Marina"}, Arrays.copyOf(db.getAllAreas(), 6));
		assertEquals("", db.getAllAreas()[6]);
		SQLiteDatabase file = SQLiteDatabase.openDatabase(taxi.getDatabasePath("TFTaxi.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		for (int n = 1; n <= 50; n++) {
			file.execSQL("INSERT INTO TFTaxi VALUES (?, 'Stop', ?)", new Object[] {"Area " + n, n});
		}
		file.close();
		assertEquals("Area 50", db.getAllAreas()[55]); // more than 50 rows
		assertEquals(0, db.getLocation("Atlantis").length);
		assertEquals(101, db.getCode("Deira", "Gold Souk"));
		assertEquals(1, db.getCode("Deira", "Burj Khalifa"));
		db.close();
	}
}
