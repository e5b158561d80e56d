/*
 * Stand-in for the old Facebook Android SDK, a sign-in service that cannot be had here: only the
 * members that the app calls. It signs nobody in by itself; the session comes from the answer of
 * the Facebook sign-in activity, as in the SDK's single sign-on.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {
	/** The request code of the sign-in activity. */
	public static final int AUTHORIZE_ACTIVITY_CODE = 32665;

	private final String appId;
	private String accessToken;
	private long accessExpires;
	private DialogListener authorizeListener;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A token is set and its expiry, if any, is not past. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** Starts Facebook's sign-in activity; its answer comes back through authorizeCallback. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorizeListener = listener;
		Intent intent = new Intent().setClassName("com.facebook.katana", "com.facebook.katana.ProxyAuth");
		intent.putExtra("client_id", appId);
		intent.putExtra("scope", String.join(",", permissions));
		activity.startActivityForResult(intent, AUTHORIZE_ACTIVITY_CODE);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (requestCode != AUTHORIZE_ACTIVITY_CODE || authorizeListener == null) {
			return;
		}
		DialogListener listener = authorizeListener;
		authorizeListener = null;
		if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
			accessToken = data.getStringExtra("access_token");
			String expiresIn = data.getStringExtra("expires_in");
			accessExpires = expiresIn == null || expiresIn.equals("0") ? 0
					: System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}

	/** Stands in for a dialog such as "feed": with a session it reports a new post, else a cancel. */
	public void dialog(Context context, String action, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("post_id", UUID.randomUUID().toString());
		listener.onComplete(values);
	}
}
