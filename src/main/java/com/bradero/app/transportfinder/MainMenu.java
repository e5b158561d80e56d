/*
 * Full-screen launcher screen. Each tile vibrates for 30 ms and starts another screen, and the
 * five transport tiles are sized from the display height. The parking tile picks its target from a
 * saved flag. The Facebook tile works in two steps: getFb restores a saved session and starts
 * authorization if that session is not valid, and onActivityResult hands the result to the
 * Facebook object and then opens its feed dialog.
 */
package com.bradero.app.transportfinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

public class MainMenu extends Activity {

	private RelativeLayout station=null;
	private RelativeLayout parking=null;
	private RelativeLayout taxi=null;
	private RelativeLayout location=null;
	private RelativeLayout whitePage=null;
	private RelativeLayout twitter=null;
	private RelativeLayout facebook=null;
	private RelativeLayout linkedIn=null;
	private Vibrator vibe=null;
	private int h;
	/**
	 * getFb and onActivityResult must both use this one instance, because the session set up in
	 * one is used by the other.
	 */
	private Facebook fb=new Facebook("YOUR_FACEBOOK_APP_ID");
	
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects a window feature requested
		// after content is set. The views below can only be found once setContentView has run.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_menu);
		vibe = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		station=(RelativeLayout)findViewById(R.id.mainMenuStation);
		parking=(RelativeLayout)findViewById(R.id.mainMenuBus); 
		taxi=(RelativeLayout)findViewById(R.id.mainMenuTaxi);
		location=(RelativeLayout)findViewById(R.id.mainMenuLocation);
		whitePage=(RelativeLayout)findViewById(R.id.mainMenuExtra);
		twitter=(RelativeLayout)findViewById(R.id.mainMenuTwitter);
		facebook=(RelativeLayout)findViewById(R.id.mainMenuFacebook);
		linkedIn=(RelativeLayout)findViewById(R.id.mainMenuLinkedIn);
		

		station.setClickable(true);
		parking.setClickable(true);
		taxi.setClickable(true);
		location.setClickable(true);
		whitePage.setClickable(true);
		twitter.setClickable(true);
		facebook.setClickable(true);
		linkedIn.setClickable(true);

		Display display = getWindowManager().getDefaultDisplay();
		// This is the full display height in pixels. Only the five transport tiles get a fifth of
		// it each: a 1280-pixel screen gives 256 per tile, and 1279 gives 255 after integer
		// division. The three social tiles keep the height set in the layout.
		h=display.getHeight();

		RelativeLayout.LayoutParams prams= (RelativeLayout.LayoutParams) station.getLayoutParams();
		prams.height=h/5;
		station.setLayoutParams(prams);

		RelativeLayout.LayoutParams prams1= (RelativeLayout.LayoutParams)parking.getLayoutParams();
		prams1.height=h/5;
		parking.setLayoutParams(prams1);

		RelativeLayout.LayoutParams prams2= (RelativeLayout.LayoutParams)taxi.getLayoutParams();
		prams2.height=h/5;
		taxi.setLayoutParams(prams2);

		RelativeLayout.LayoutParams prams3= (RelativeLayout.LayoutParams)location.getLayoutParams();
		prams3.height=h/5;
		location.setLayoutParams(prams3);

		RelativeLayout.LayoutParams prams4= (RelativeLayout.LayoutParams)whitePage.getLayoutParams();
		prams4.height=h/5;
		whitePage.setLayoutParams(prams4);

		taxi.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				Intent myIntent = new Intent(v.getContext(), Taxi.class);
				startActivity(myIntent);

			}
		});

		parking.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				// With no value stored the flag reads false. Taps therefore go to StartupParking
				// until something stores true under CarSettingsSaved in this private preferences
				// file, and go to Parking after that.
				SharedPreferences CarPreferences=getSharedPreferences("CarSharedPrefs",Context.MODE_PRIVATE);
				boolean isSaved=CarPreferences.getBoolean("CarSettingsSaved", false);
				if(!isSaved)
				{
					Intent myIntent = new Intent(v.getContext(), StartupParking.class);
					startActivity(myIntent);
				}else
				{
					Intent myIntent = new Intent(v.getContext(), Parking.class);
					startActivity(myIntent);
				}

			}
		});

		location.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				Intent myIntent = new Intent(v.getContext(), ShowMapActivity.class);
				startActivity(myIntent);

			}
		});

		station.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				Intent myIntent = new Intent(v.getContext(), Metro.class);
				startActivity(myIntent);

			}
		});

		twitter.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				startActivity(new Intent().setClass(v.getContext(), OAuthAccessTokenActivity.class));
			}
		});
		linkedIn.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				Intent myIntent = new Intent(v.getContext(), LITestActivity.class);
				startActivity(myIntent);

			}
		});
		facebook.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v){
				vibe.vibrate(30);
				getFb();
			}
		});


	}

	/**
	 * Failures are only printed and cancel does nothing, so a subclass only has to supply
	 * onComplete.
	 */
	public abstract class BaseDialogListener implements DialogListener {

		public void onFacebookError(FacebookError e) {
			e.printStackTrace();
		}

		public void onError(DialogError e) {
			e.printStackTrace();
		}

		public void onCancel() {}
	}

	public class PostDialogListener extends BaseDialogListener {
		public void onComplete(Bundle values) {
			values.getString("post_id");
		}
	}
	/**
	 * A null token or an expiry of 0 means nothing was stored, and in that case the value is not
	 * set. Authorization with the publish_stream permission starts only when the restored session
	 * is not valid; otherwise the call does nothing more.
	 */
	private void getFb()
	{
		final SharedPreferences mPrefs=getSharedPreferences("fbPref", MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		if(access_token != null) {
			fb.setAccessToken(access_token);
		}
		if(expires != 0) {
			fb.setAccessExpires(expires);
		}
		if(!fb.isSessionValid()) {
			fb.authorize(this,new String[] {"publish_stream" }, new DialogListener()  {
				public void onComplete(Bundle values) {
					// Saves the new token and expiry so that a later getFb call can restore the
					// session. commit writes them before returning.
					SharedPreferences.Editor editor = mPrefs.edit();
					editor.putString("access_token",fb.getAccessToken());
					editor.putLong("access_expires",fb.getAccessExpires());
					editor.commit();

				}

				public void onFacebookError(FacebookError error) {}

				public void onError(DialogError e) {}

				public void onCancel() {}
			});
		}
	}

	/**
	 * authorizeCallback runs first so the Facebook object takes in the authorization result before
	 * the feed dialog opens. Both calls run for every result this activity receives.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fb.authorizeCallback(requestCode, resultCode, data);
		fb.dialog(MainMenu.this, "feed", new PostDialogListener());
	}




}
