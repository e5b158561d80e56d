package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.Supplier;

import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens screens as a user does: the manifest's launcher, then a tap on a tile. */
final class Screens {
	private Screens() {
	}

	static MainMenu launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainMenu.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, launcher).setup().get();
	}

	/** The intent that a tap on the view starts from the activity. */
	static Intent tap(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Runs the action with the clock that the code reads at the given time of December 2026 (the 16th is a Wednesday, the 18th a Friday). */
	static <T> T at(int day, int hour, int minute, Supplier<T> action) {
		try (MockedStatic<Calendar> clock = mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
			clock.when(Calendar::getInstance).thenReturn(new GregorianCalendar(2026, Calendar.DECEMBER, day, hour, minute));
			return action.get();
		}
	}

	static <T extends Activity> ActivityController<T> fromTile(int tileId, Class<T> screen) {
		Intent intent = tap(launch(), tileId);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}
}
