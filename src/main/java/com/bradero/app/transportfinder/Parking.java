/*
 * Lets the user send a paid-parking SMS for a saved car and a typed area number, and opens sharing
 * screens. onCreate sizes the header and footer from the screen height and shows the saved car
 * name in a disabled one-item spinner. It then wires every tile. The four duration tiles write
 * timeCount, which the SMS confirmation dialog later formats into the message with regNumber and
 * the area text. The Facebook tile restores a stored session or starts authorization.
 * onActivityResult then passes the result back to the SDK and opens a feed dialog.
 */
package com.bradero.app.transportfinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import java.util.Calendar;

public class Parking extends Activity {
	private RelativeLayout top = null;
	private RelativeLayout end = null;
	private EditText areaName;
	private RelativeLayout sms;
	private Vibrator vibe;
	/**
	 * Read once in onCreate. If no registration was saved, the placeholder text is used and ends
	 * up in the SMS.
	 */
	private String regNumber;
	/**
	 * Hours chosen by the last duration tile pressed: 1, 2, 4 or 24. It starts at 1 to match the
	 * p_one highlight that onCreate sets.
	 */
	private Integer timeCount=1;
	private ImageView one = null;
	private ImageView two = null;
	private ImageView four = null;
	private ImageView twentyFour = null;
	/**
	 * Height of the default display in pixels, used only to size top and end.
	 */
	private int screenHeight ;
	private RelativeLayout linkedIn = null;
	private RelativeLayout facebook = null;
	private RelativeLayout twitter = null;
	/**
	 * One SDK instance per activity, so the session set in getFb is the same one onActivityResult
	 * updates and uses for the feed dialog.
	 */
	private Facebook fb = new Facebook("YOUR_FACEBOOK_APP_ID");
	private Spinner spinner = null;
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuinf = getMenuInflater();
		menuinf.inflate(R.menu.main_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.menuEdit:
				editParking();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * finish runs before EditParking starts, so this screen leaves the back stack. Coming back
	 * later runs onCreate again and rereads the saved car.
	 */
	private void editParking()
	{
		finish();
		Intent myIntent = new Intent(Parking.this, EditParking.class);
		startActivity(myIntent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.parking);
		Display disp = getWindowManager().getDefaultDisplay();
		screenHeight = disp.getHeight();

		top = (RelativeLayout) findViewById(R.id.main_ParkStart);
		end = (RelativeLayout) findViewById(R.id.main_ParkingEnd);
		
		RelativeLayout.LayoutParams param_top = (RelativeLayout.LayoutParams) top.getLayoutParams();
		// Integer division: on an 800-pixel screen, top gets 114 pixels and end (height/8) gets
		// 100.
		param_top.height = screenHeight/7;
		top.setLayoutParams(param_top);
		
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) end.getLayoutParams();
		param.height = screenHeight/8;
		end.setLayoutParams(param);
		
		twitter = (RelativeLayout) findViewById(R.id.parkingTwitter);
		facebook = (RelativeLayout) findViewById(R.id.parkingFacebook);
		linkedIn = (RelativeLayout) findViewById(R.id.parkingLinkedIn);
		twitter.setClickable(true);
		facebook.setClickable(true);
		linkedIn.setClickable(true);
		vibe= (Vibrator) getSystemService(VIBRATOR_SERVICE);
		SharedPreferences customSharedPreference = getSharedPreferences("CarSharedPrefs", Context.MODE_PRIVATE);
		spinner = (Spinner) findViewById(R.id.main_ParkingCarRegisterationNumber);
		areaName = (EditText)findViewById(R.id.main_ParkingCarName);
		// The spinner only displays the saved car name and is disabled, so nothing is chosen from
		// it. The registration is read separately into regNumber.
		String[] items = new String[1] ;
		items[0]= customSharedPreference.getString("CarName", "No Car Registered");
		regNumber= customSharedPreference.getString("CarRegistration", "No Car Registered");
		
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerArrayAdapter);
		spinner.setEnabled(false);
		sms = (RelativeLayout) findViewById(R.id.main_ParkingSaveBtn);
		sms.setClickable(true);
		sms.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				vibe.vibrate(30);
				
				// An empty area number stops here, before any day or time check.
				if(areaName.getText().toString().equals(""))
				{
					displayAlert("Please Enter Area Number", "Error!");
				}
				else
				{
					Calendar calendar = Calendar.getInstance();
					// Calendar.getInstance uses the device's default time zone, so the checks
					// follow the phone's clock.
					int day = calendar.get(Calendar.DAY_OF_WEEK);
					int timeDay=calendar.get(Calendar.HOUR_OF_DAY);
					// Paid parking applies on days other than Friday, between hours 8 and 20
					if(day==Calendar.FRIDAY)
					{
						displayAlert("Parking is free on Friday", "Alert!");
					}
					else if(timeDay<21 && timeDay>7)
					{
						// Example: at 07:30 timeDay is 7, which fails the test and gives the free
						// message. At 20:59 it is 20 and the SMS dialog opens. At 21:00 it is 21
						// and the free message shows.
						displayAlertSms();
					}
					else
					{
						displayAlert("Parking is free from 9 Pm to 7 Am", "Alert!");
					}
				}
			}
			
		});
		// The four tiles behave as a radio group. Each click sets timeCount, puts the p_ drawable
		// on its own tile and resets the other three to their plain drawables. Adding a tile means
		// updating every listener below.
		one = (ImageView) findViewById(R.id.mainParkingTime_one);
		two = (ImageView) findViewById(R.id.mainParkingTime_two);
		four = (ImageView) findViewById(R.id.mainParkingTime_four);
		twentyFour = (ImageView) findViewById(R.id.mainParkingTimeTwentyFour);
		one.setClickable(true);
		Drawable draw = getResources().getDrawable(R.drawable.p_one);
		one.setBackgroundDrawable(draw);
		two.setClickable(true);
		four.setClickable(true);
		twentyFour.setClickable(true);
		
		draw = getResources().getDrawable(R.drawable.two);
		two.setBackgroundDrawable(draw);
		
		draw = getResources().getDrawable(R.drawable.four);
		four.setBackgroundDrawable(draw);
		
		draw = getResources().getDrawable(R.drawable.tfour);
		twentyFour.setBackgroundDrawable(draw);
		
		
		one.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				vibe.vibrate(30);
				// Only the last press counts: pressing two and then one leaves timeCount at 1 for
				// the SMS.
				timeCount=1;
				Drawable draw = getResources().getDrawable(R.drawable.p_one);
				one.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.two);
				two.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.four);
				four.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.tfour);
				twentyFour.setBackgroundDrawable(draw);
			}
			
		});
		
		two.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				vibe.vibrate(30);
				timeCount=2;
				Drawable draw = getResources().getDrawable(R.drawable.p_two);
				two.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.one);
				one.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.four);
				four.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.tfour);
				twentyFour.setBackgroundDrawable(draw);
			}
			
		});
		
		four.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
timeCount=4;
vibe.vibrate(30);
				Drawable draw = getResources().getDrawable(R.drawable.p_four);
				four.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.one);
				one.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.two);
				two.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.tfour);
				twentyFour.setBackgroundDrawable(draw);
			}
			
		});
		
		twentyFour.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
timeCount=24;
vibe.vibrate(30);
				Drawable draw = getResources().getDrawable(R.drawable.p_tfour);
				twentyFour.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.one);
				one.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.two);
				two.setBackgroundDrawable(draw);
				
				draw = getResources().getDrawable(R.drawable.four);
				four.setBackgroundDrawable(draw);
			}
			
		});
		// Each share tile vibrates and then starts another activity, or for facebook runs getFb.
		twitter.setOnClickListener(new OnClickListener()
		{
public void onClick(View v) {
vibe.vibrate(30);
startActivity(new Intent().setClass(v.getContext(), OAuthAccessTokenActivity.class));
			}
			
		});
		
		linkedIn.setOnClickListener(new OnClickListener()
		{
public void onClick(View v) {
	vibe.vibrate(30);
	startActivity(new Intent().setClass(v.getContext(), LITestActivity.class));

			}
			
		});
		
		facebook.setOnClickListener(new OnClickListener()
		{
public void onClick(View v) {
vibe.vibrate(30);
getFb();
			}
			
		});
		
		
	}

	/**
	 * Cancelable dialog with a single Ok button, used for both errors and notices. The message
	 * comes first and the title second.
	 */
	public void displayAlert(String error , String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setCancelable(true);
		builder.setMessage(error);
		builder.setTitle(title);
		builder.setInverseBackgroundForced(true);
		builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});
		
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	/**
	 * Not cancelable, so the user must press Yes or No. Nothing is sent on No.
	 */
	public void displayAlertSms()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to send Sms?");
		builder.setTitle("Alert");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SmsManager smsSend = SmsManager.getDefault();
				String smsText = getString(R.string.sms_to_park);
				// Arguments go in order: registration, the area text read at the moment Yes is
				// pressed, and timeCount. The sms_to_park string must take them in that order. No
				// sent or delivery intents are passed, so the toast only means the message was
				// handed to SmsManager.
				smsSend.sendTextMessage("7275", null, String.format(smsText, regNumber, areaName.getText().toString(),timeCount), null, null);
				Toast.makeText(getBaseContext(), "SMS Sent ", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void getFb()
	{
		// Token and expiry are stored in the "fbPref" preferences. A null token or zero expiry is
		// left unset, so the first use goes through authorization.
		final SharedPreferences mPrefs = getSharedPreferences("fbPref", Context.MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		if(access_token != null) {
			fb.setAccessToken(access_token);
		}
		if(expires != 0) {
			fb.setAccessExpires(expires);
		}
		// When the restored session is valid, nothing happens here. The feed dialog is only opened
		// from onActivityResult.
		if(!fb.isSessionValid()) {
			// Requests the publish_stream permission. Only onComplete saves the new token and
			// expiry; errors and cancel leave the preferences unchanged.
			fb.authorize(this, new String[]{"publish_stream"}, new DialogListener() {
				@Override
				public void onComplete(Bundle values) {
					SharedPreferences.Editor editor = mPrefs.edit();
					editor.putString("access_token", fb.getAccessToken());
					editor.putLong("access_expires", fb.getAccessExpires());
					editor.commit();
				}
				@Override
				public void onFacebookError(FacebookError error) {}
				@Override
				public void onError(DialogError e) {}
				@Override
				public void onCancel() {}
			});
		}		
	}						
	
	/**
	 * Every activity result is handed to authorizeCallback, then the feed dialog is opened
	 * whatever the requestCode was.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fb.authorizeCallback(requestCode, resultCode, data);
		fb.dialog(this, "feed", new PostDialogListener());
	}
	/**
	 * Reads post_id from the dialog result but keeps nothing from it.
	 */
	public class PostDialogListener extends BaseDialogListener {

		@Override
		public void onComplete(Bundle values) {
			values.getString("post_id");
		}
	}
	/**
	 * Shared base for dialog listeners: SDK and dialog errors are printed as stack traces and
	 * cancel is ignored, so subclasses only supply onComplete.
	 */
	public abstract class BaseDialogListener implements DialogListener {
		@Override
		public void onFacebookError(FacebookError e) {
			e.printStackTrace();
		}

		@Override
		public void onError(DialogError e) {
			e.printStackTrace();
		}

		@Override
		public void onCancel() {}
	}
							
}
