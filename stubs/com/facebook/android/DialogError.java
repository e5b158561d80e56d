/*
 * Stand-in for the old Facebook Android SDK, a sign-in service that cannot be had here: only the
 * members that the app calls. It signs nobody in by itself; the session comes from the answer of
 * the Facebook sign-in activity, as in the SDK's single sign-on.
 */
package com.facebook.android;

public class DialogError extends Throwable {
}
