/*
 * Reuses the whole registration flow, including the empty-field check, the save and the hand-off
 * to Parking. It differs only in layout and view ids, and it prefills the fields.
 */
package com.bradero.app.transportfinder;

import android.os.Bundle;

/**
 * Changes the saved car: the registration screen on its own layout, starting from the saved values.
 */
public class EditParking extends StartupParking {

	/**
	 * The ids are set in the constructor so they are in place before the parent's onCreate reads
	 * them.
	 */
	public EditParking() {
		layout = R.layout.edit_parking;
		topId = R.id.edit_parkStart;
		endId = R.id.edit_parkingEnd;
		saveId = R.id.edit_parkingSaveBtn;
		nameId = R.id.edit_parkingCarName;
		registrationId = R.id.edit_parkingCarRegisterationNumber;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fields and carPreferences exist only after super.onCreate; when nothing is saved
		// yet, both fields start empty.
		carName.setText(carPreferences.getString("CarName", ""));
		carRegistration.setText(carPreferences.getString("CarRegistration", ""));
	}
}
