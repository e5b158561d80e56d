/*
 * The two lifecycle entry points share the consumer and provider. onCreate builds them and fetches
 * the request token. onNewIntent needs that same pair, because the consumer still holds the
 * request token and its secret. Subclasses change the service only by setting the protected fields
 * in their constructors. A stored token ends the screen at once, and any OAuth failure clears the
 * store and ends it too.
 */
package com.bradero.app.transportfinder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bradero.app.models.CredentialStore;
import com.bradero.app.models.SharedPreferencesCredentialStore;

import oauth.signpost.OAuth;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.exception.OAuthException;

/**
 * Twitter sign-in with OAuth 1.0a: a request token, the service's authorization page in the
 * browser, then the verifier of its redirect to callbackUrl (routed back to this instance by the
 * manifest) is traded for the access token, which the credential store keeps. The service's
 * address is the setting "service_address" in the same preferences as the token.
 */
public class OAuthAccessTokenActivity extends Activity {
	private static final String TAG = "OAuthAccessToken";
	/**
	 * These defaults are Twitter's; a subclass overwrites them in its constructor, which runs
	 * before onCreate reads any of them.
	 */
	protected String preferencesName = "twitterPrefs";
	protected String defaultAddress = "https://api.twitter.com";
	protected String requestTokenPath = "/oauth/request_token";
	protected String accessTokenPath = "/oauth/access_token";
	protected String authorizePath = "/oauth/authorize";
	protected String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
	protected String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";
	protected String callbackUrl = "x-oauthflow-twitter://callback";
	/**
	 * All three are set in onCreate and used again in onNewIntent, so the callback must reach this
	 * same instance.
	 */
	private CredentialStore store;
	private OAuthConsumer consumer;
	private OAuthProvider provider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = getSharedPreferences(preferencesName, MODE_PRIVATE);
		store = new SharedPreferencesCredentialStore(prefs);
		// A non-empty first credential counts as signed in, and the screen ends before any network
		// call.
		if (store.read()[0].length() > 0) {
			Toast.makeText(this, "Already signed in", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// Setting this key redirects the whole flow to another server, as the tests do. Each path
		// is appended to the address as is.
		String address = prefs.getString("service_address", defaultAddress);
		consumer = new DefaultOAuthConsumer(consumerKey, consumerSecret);
		provider = new DefaultOAuthProvider(address + requestTokenPath, address + accessTokenPath,
				address + authorizePath);
		try {
			// Signpost keeps the request token and secret on the consumer and returns the
			// authorization page's URL. Whichever app handles ACTION_VIEW for it plays the browser
			// step.
			String authUrl = provider.retrieveRequestToken(consumer, callbackUrl);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)));
		} catch (OAuthException e) {
			signInFailed(e);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		// Intents without data, or not aimed at callbackUrl, are ignored and the screen stays
		// open.
		if (uri == null || !uri.toString().startsWith(callbackUrl)) {
			return;
		}
		try {
			// The verifier from the redirect's query is exchanged together with the request token
			// still on the consumer. Afterwards the consumer holds the access token and secret,
			// stored in that order.
			provider.retrieveAccessToken(consumer, uri.getQueryParameter(OAuth.OAUTH_VERIFIER));
			store.write(new String[] {consumer.getToken(), consumer.getTokenSecret()});
			Toast.makeText(this, "Signed in", Toast.LENGTH_SHORT).show();
			finish();
		} catch (OAuthException e) {
			signInFailed(e);
		}
	}

	/**
	 * Every failure path clears the stored credentials before the screen ends, so a failed run
	 * leaves the store empty.
	 */
	private void signInFailed(Exception e) {
		Log.e(TAG, "sign-in failed", e);
		store.clearCredentials();
		Toast.makeText(this, "Sign-in failed", Toast.LENGTH_LONG).show();
		finish();
	}
}
