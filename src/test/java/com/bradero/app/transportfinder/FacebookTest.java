/*
 * Drives MainMenu's Facebook tile through a cancelled sign-in, a granted one and a third tap. A
 * Mockito spy replaces the menu's private Facebook field so its calls can be checked. The test
 * shows that sign-in asks for publish_stream, and that only a granted answer stores a token and
 * expiry in fbPref. It also shows that the feed dialog follows every answer and that a kept token
 * skips the sign-in screen.
 */
package com.bradero.app.transportfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	@Test
	public void signInOnceThenTheFeedDialog() throws Exception {
		MainMenu menu = Screens.launch();
		// The field is private, so reflection swaps in the spy before any tap; earlier taps would
		// go to the real object.
		Field field = MainMenu.class.getDeclaredField("fb");
		field.setAccessible(true);
		Facebook fb = spy((Facebook) field.get(menu));
		field.set(menu, fb);
		SharedPreferences fbPref = menu.getSharedPreferences("fbPref", Context.MODE_PRIVATE);
		ShadowActivity screen = shadowOf(menu);

		menu.findViewById(R.id.mainMenuFacebook).performClick();
		ShadowActivity.IntentForResult signIn = screen.getNextStartedActivityForResult();
		assertEquals("publish_stream", signIn.intent.getStringExtra("scope"));
		// Robolectric hands this result to the menu's onActivityResult, as the sign-in screen
		// would.
		screen.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		assertFalse(fbPref.contains("access_token"));

		menu.findViewById(R.id.mainMenuFacebook).performClick();
		signIn = screen.getNextStartedActivityForResult();
		// Taken before the result to give the expiry a lower bound: expires_in is in seconds, so
		// 3600 must give at least before + 3600000 ms.
		long before = System.currentTimeMillis();
		screen.receiveResult(signIn.intent, Activity.RESULT_OK,
				new Intent().putExtra("access_token", "token-1").putExtra("expires_in", "3600"));
		assertEquals("token-1", fbPref.getString("access_token", null));
		assertTrue(fbPref.getLong("access_expires", 0) >= before + 3600 * 1000);
		verify(fb).authorizeCallback(eq(signIn.requestCode), eq(Activity.RESULT_OK), any(Intent.class));
		// the feed dialog opens after every answer, the cancelled one too
		verify(fb, times(2)).dialog(same(menu), eq("feed"), any(MainMenu.PostDialogListener.class));

		menu.findViewById(R.id.mainMenuFacebook).performClick();
		// With a token now kept, the third tap starts no sign-in screen.
		assertNull(screen.getNextStartedActivityForResult());
	}
}
