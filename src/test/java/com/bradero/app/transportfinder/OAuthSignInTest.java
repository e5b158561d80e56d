/*
 * Runs the Twitter and LinkedIn sign-in screens against a local OAuth server, whose address goes
 * into each screen's preferences as service_address. The browser step is replayed with an
 * HttpURLConnection that stops at the redirect, and the redirect comes back as the screen's new
 * intent. The checks: a good run stores both credential parts and ends, a second start ends at
 * once with the same credentials, and a forged verifier or an unreachable server ends with no
 * token kept.
 */
package com.bradero.app.transportfinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bradero.app.models.SharedPreferencesCredentialStore;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tokenserver.OAuthTokenServer;

@RunWith(RobolectricTestRunner.class)
public class OAuthSignInTest {
	private OAuthTokenServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 here, with the real port read back through getPort when the address is built.
		server = new OAuthTokenServer(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SharedPreferences prefs(String name, String address) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
		// Written before the screen starts, because onCreate reads the address only once.
		prefs.edit().putString("service_address", address).commit();
		return prefs;
	}

	/** Opens the authorization page as the browser would and gives back where it redirects. */
	private static String authorize(Activity signIn) throws Exception {
		Intent browser = shadowOf(signIn).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
		// Stopping at the 302 yields its Location header, the callback carrying the token and
		// verifier, instead of following it.
		page.setInstanceFollowRedirects(false);
		assertEquals(302, page.getResponseCode());
		return page.getHeaderField("Location");
	}

	private <T extends OAuthAccessTokenActivity> void signInOnce(int tile, Class<T> screen, String prefsName)
			throws Exception {
		SharedPreferences prefs = prefs(prefsName, "http://127.0.0.1:" + server.getPort());
		ActivityController<T> signIn = Screens.fromTile(tile, screen);
		// newIntent delivers the callback to the same instance, reaching onNewIntent as the
		// browser's redirect would.
		signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(authorize(signIn.get()))));
		assertTrue(signIn.get().isFinishing());
		String[] credentials = new SharedPreferencesCredentialStore(prefs).read();
		assertFalse(credentials[0].isEmpty());
		assertFalse(credentials[1].isEmpty());

		// A second screen on the same preferences finds the token, opens no browser and ends.
		Activity again = Screens.fromTile(tile, screen).get();
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
		assertArrayEquals(credentials, new SharedPreferencesCredentialStore(prefs).read());
	}

	@Test
	public void twitterSignInKeepsTheAccessToken() throws Exception {
		signInOnce(R.id.mainMenuTwitter, OAuthAccessTokenActivity.class, "twitterPrefs");
	}

	@Test
	public void linkedInSignInKeepsTheAccessToken() throws Exception {
		signInOnce(R.id.mainMenuLinkedIn, LITestActivity.class, "linkedInPrefs");
	}

	@Test
	public void aRefusedOrUnreachableSignInKeepsNoToken() throws Exception {
		SharedPreferences prefs = prefs("twitterPrefs", "http://127.0.0.1:" + server.getPort());
		ActivityController<OAuthAccessTokenActivity> signIn =
				Screens.fromTile(R.id.mainMenuTwitter, OAuthAccessTokenActivity.class);
		// The real redirect with its verifier replaced, so the access-token exchange is refused.
		String callback = authorize(signIn.get()).replaceAll("oauth_verifier=\\w+", "oauth_verifier=forged");
		signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));
		assertTrue(signIn.get().isFinishing());
		assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
		// Relies on the credential store's preferences key being named token.
		assertFalse(prefs.contains("token"));

		// With the server gone, the request-token call fails inside onCreate, so no browser starts
		// and the screen ends.
		server.stop();
		Activity unreachable = Screens.fromTile(R.id.mainMenuTwitter, OAuthAccessTokenActivity.class).get();
		assertNull(shadowOf(unreachable).getNextStartedActivity());
		assertTrue(unreachable.isFinishing());
		assertFalse(prefs.contains("token"));
	}
}
