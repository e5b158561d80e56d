/*
 * Registers the car. The layout and view ids live in protected fields so a subclass can swap them
 * before onCreate uses them. Saving refuses an empty name or registration. Otherwise it writes
 * both values and the CarSettingsSaved flag in one commit, then replaces this screen with Parking.
 * MainMenuTest shows that the flag sends the menu's bus tile straight to Parking. sizeBars is
 * shared with other screens that size their bars from the display height.
 */
package com.bradero.app.transportfinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

/**
 * Registers the car: its name and registration go into "CarSharedPrefs", then Parking opens in
 * this screen's place.
 */
public class StartupParking extends Activity {
	/**
	 * Protected and set at construction, so a subclass constructor's values are the ones onCreate
	 * reads.
	 */
	protected int layout = R.layout.startup_parking;
	protected int topId = R.id.parkStart, endId = R.id.parkingEnd, saveId = R.id.parkingSaveBtn;
	protected int nameId = R.id.parkingCarName, registrationId = R.id.parkingCarRegisterationNumber;
	protected EditText carName, carRegistration;
	protected SharedPreferences carPreferences;
	private Vibrator vibe;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; the platform throws if content
		// is added first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(layout);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		carPreferences = getSharedPreferences("CarSharedPrefs", Context.MODE_PRIVATE);
		// Runs after setContentView because sizeBars looks the bar views up in the layout just
		// set.
		sizeBars(this, topId, endId);

		carName = (EditText) findViewById(nameId);
		carRegistration = (EditText) findViewById(registrationId);
		Button save = (Button) findViewById(saveId);
		save.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibe.vibrate(30);
				String name = carName.getText().toString();
				String registration = carRegistration.getText().toString();
				// The text is not trimmed, so a field of spaces counts as filled and only a truly
				// empty one is refused.
				if (name.equals("") || registration.equals("")) {
					new AlertDialog.Builder(StartupParking.this).setTitle("Error!")
							.setMessage("Please Enter Car Name and Registration Number")
							.setCancelable(true).setNeutralButton("Ok", null).show();
					return;
				}
				SharedPreferences.Editor editor = carPreferences.edit();
				editor.putString("CarName", name);
				editor.putString("CarRegistration", registration);
				editor.putBoolean("CarSettingsSaved", true);
				// commit writes synchronously, so the Parking screen started next reads the new
				// values.
				editor.commit();
				// finish takes this screen off the back stack, and the startActivity that follows
				// still opens Parking.
				finish();
				startActivity(new Intent(StartupParking.this, Parking.class));
			}
		});
	}

	/** Sizes a screen's top and bottom bars as Parking does: a seventh and an eighth of the display. */
	static void sizeBars(Activity screen, int topId, int endId) {
		// Integer division rounds down. A display 1120 pixels high gives a top bar of 160 and a
		// bottom bar of 140. The changed params apply because this runs before the first layout
		// pass.
		int screenHeight = screen.getWindowManager().getDefaultDisplay().getHeight();
		screen.findViewById(topId).getLayoutParams().height = screenHeight/7;
		screen.findViewById(endId).getLayoutParams().height = screenHeight/8;
	}
}
