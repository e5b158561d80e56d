package com.bradero.app.models;

import android.content.SharedPreferences;

public class SharedPreferencesCredentialStore implements CredentialStore {

	private SharedPreferences prefs;

	// Keys under which the token and its secret are saved in the shared preferences
	private static final String TOKEN = "token";
	private static final String TOKEN_SECRET = "token_secret";

	//Constructs a new SharedPreferencesCredentialStore that is backed by the provided SharedPreferences object
	//@param sharedPreferences The SharedPreferences object to use when reading and writing credentials
	 
	public SharedPreferencesCredentialStore(SharedPreferences sharedPreferences) {
		prefs = sharedPreferences;
	}
	
	@Override
	public String[] read() {
		// Slot 0 is the token and slot 1 its secret. A missing key reads as an empty string, so
		// after clearCredentials both slots are empty.
		String[] credentials = new String[2];
		credentials[0] = prefs.getString(TOKEN, "");
		credentials[1] = prefs.getString(TOKEN_SECRET, "");
		return credentials;
	}

	@Override
	public void write(String[] credentials) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(TOKEN, credentials[0]);
		editor.putString(TOKEN_SECRET, credentials[1]);
		editor.commit();
	}

	@Override
	public void clearCredentials()
	{
		// Only these two keys are removed. Other entries in the same preferences stay.
		SharedPreferences.Editor editor = prefs.edit();
        editor.remove(TOKEN);
        editor.remove(TOKEN_SECRET);
        editor.commit();
	}
}
