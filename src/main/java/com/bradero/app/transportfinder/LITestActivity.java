/*
 * Only swaps the parent's protected settings in the constructor, before onCreate reads them, so
 * the token lands in its own preferences, apart from Twitter's.
 */
package com.bradero.app.transportfinder;

/**
 * LinkedIn sign-in: the same OAuth 1.0a flow with LinkedIn's endpoints and its own preferences.
 */
public class LITestActivity extends OAuthAccessTokenActivity {

	public LITestActivity() {
		preferencesName = "linkedInPrefs";
		defaultAddress = "https://api.linkedin.com";
		requestTokenPath = "/uas/oauth/requestToken";
		accessTokenPath = "/uas/oauth/accessToken";
		authorizePath = "/uas/oauth/authorize";
		consumerKey = "YOUR_LINKEDIN_API_KEY";
		consumerSecret = "YOUR_LINKEDIN_SECRET_KEY";
		callbackUrl = "x-oauthflow-linkedin://callback";
	}
}
