/*
 * Checks the main menu's layout and navigation. The five main tiles are each a fifth of the
 * display high. Every tile vibrates for 30 ms and starts its own screen. The bus tile opens
 * StartupParking until the saved-car flag is set, and Parking after that.
 */
package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachTileVibratesAndOpensItsScreen() {
		MainMenu menu = Screens.launch();
		// Rounded down by integer division; for example, a display 801 high gives 160.
		int fifth = menu.getWindowManager().getDefaultDisplay().getHeight() / 5;
		for (int tile : new int[] {R.id.mainMenuStation, R.id.mainMenuBus, R.id.mainMenuTaxi,
				R.id.mainMenuLocation, R.id.mainMenuExtra}) {
			assertEquals(fifth, menu.findViewById(tile).getLayoutParams().height);
		}
		ShadowVibrator vibrator = shadowOf((Vibrator) menu.getSystemService(Context.VIBRATOR_SERVICE));
		Object[][] tiles = {
				{R.id.mainMenuStation, Metro.class},
				{R.id.mainMenuTaxi, Taxi.class},
				{R.id.mainMenuLocation, ShowMapActivity.class},
				{R.id.mainMenuTwitter, OAuthAccessTokenActivity.class},
				{R.id.mainMenuLinkedIn, LITestActivity.class},
				{R.id.mainMenuBus, StartupParking.class}};
		for (Object[] tile : tiles) {
			// Moving the main looper a second ahead ends the previous tap's 30 ms vibration, so
			// each tap is seen to start its own.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertFalse(vibrator.isVibrating());
			assertEquals(((Class<?>) tile[1]).getName(),
					Screens.tap(menu, (Integer) tile[0]).getComponent().getClassName());
			assertTrue(vibrator.isVibrating());
			assertEquals(30, vibrator.getMilliseconds());
		}
		// Set only after the loop, so the bus tile was tried above without the flag.
		menu.getSharedPreferences("CarSharedPrefs", Context.MODE_PRIVATE).edit()
				.putBoolean("CarSettingsSaved", true).commit();
		assertEquals(Parking.class.getName(), Screens.tap(menu, R.id.mainMenuBus).getComponent().getClassName());
	}
}
