/*
 * Fills the area spinner from the database and refills the location spinner whenever an area is
 * picked. Both buttons vibrate and check the choice first. The SMS button asks for confirmation,
 * then sends the area, the place and its code in the text built from sms_to_taxi. The call button
 * dials at once. The database adapter stays open from onCreate to onDestroy.
 */
package com.bradero.app.transportfinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.bradero.app.global.PADatabaseAdapter;

/**
 * Books a taxi: an area and a pick-up place from the TFTaxi database, then an SMS with the place's
 * code, or a call, to the booking line.
 */
public class Taxi extends Activity {
	/** Dubai Taxi's booking line, for both the SMS and the call. */
	private static final String BOOKING_NUMBER = "042080808";
	private Spinner areas, locations;
	private Button sms, call;
	private Vibrator vibe;
	private PADatabaseAdapter db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.taxi_controller);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		StartupParking.sizeBars(this, R.id.taxiTopView, R.id.taxiEnd);

		// Created and opened before getAllAreas below fills the first spinner.
		db = new PADatabaseAdapter(this);
		db.createDatabase();
		db.open();

		areas = (Spinner) findViewById(R.id.taxiChooseTheArea);
		locations = (Spinner) findViewById(R.id.taxiChooseLocation);
		// isChosen treats position 0 as no choice, so the first entry from getAllAreas serves as
		// the prompt.
		areas.setAdapter(adapterOf(db.getAllAreas()));
		areas.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// This also fires for the initial selection, so the places appear with the areas.
				// Each call sets a fresh adapter, so the place choice starts over whenever the
				// area changes.
				locations.setAdapter(adapterOf(db.getLocation(areas.getSelectedItem().toString())));
			}

			public void onNothingSelected(AdapterView<?> parent) {}
		});

		sms = (Button) findViewById(R.id.taxiSms);
		sms.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(30);
				if (isChosen()) {
					displayAlertSms();
				}
			}
		});
		call = (Button) findViewById(R.id.taxiPhoneCall);
		call.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(30);
				if (isChosen()) {
					// ACTION_CALL dials straight away without the confirmation the SMS path asks
					// for, and it needs the call-phone permission.
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + BOOKING_NUMBER)));
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	private ArrayAdapter<String> adapterOf(String[] items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/**
	 * The prompt and the empty slots of the area list are no area; an area without places gives no
	 * location. Either says so in an "Error!" dialog.
	 */
	private boolean isChosen() {
		if (areas.getSelectedItemPosition() == 0 || areas.getSelectedItem().toString().equals("")
				|| locations.getSelectedItem() == null) {
			new AlertDialog.Builder(this).setTitle("Error!").setMessage("Please Choose your Area and Location")
					.setCancelable(true).setNeutralButton("Ok", null).show();
			return false;
		}
		return true;
	}

	private void displayAlertSms() {
		// Not cancelable, so only Yes or No closes it, and No sends nothing.
		new AlertDialog.Builder(this).setTitle("Alert").setMessage("Are you sure you want to send Sms?")
				.setCancelable(false).setNegativeButton("No", null)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String area = areas.getSelectedItem().toString();
						String location = locations.getSelectedItem().toString();
						// The area, place and code fill the string's format arguments in that
						// order, and the code is looked up from both names at send time.
						String smsText = String.format(getString(R.string.sms_to_taxi), area, location,
								db.getCode(area, location));
						// With no sent or delivery intents, the toast only means the text was
						// handed to the platform, not that it arrived.
						SmsManager.getDefault().sendTextMessage(BOOKING_NUMBER, null, smsText, null, null);
						Toast.makeText(getBaseContext(), "SMS Sent ", Toast.LENGTH_SHORT).show();
					}
				}).show();
	}
}
