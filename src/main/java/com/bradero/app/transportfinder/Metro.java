/*
 * Full-screen map screen that finds the metro station nearest the device and shows when the next
 * train leaves in each direction. Station data comes from AllListOfMetroLocations, built for the
 * weekday read in onCreate. Each GPS or network fix goes to mylocationlistener. The listener picks
 * the nearest station, moves the marker and the map there, builds a ten-minute timetable for each
 * direction, and prints the first train after the time read in onCreate. Updates are requested in
 * onCreate and onResume and removed in onPause. The social tiles open the Twitter and LinkedIn
 * screens or run a Facebook sign-in whose token is kept in preferences.
 */
package com.bradero.app.transportfinder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradero.app.models.AllListOfMetroLocations;
import com.bradero.app.models.Datee;
import com.bradero.app.models.MetroLocation;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.Calendar;

public class Metro  extends MapActivity{
	private RelativeLayout  linkedIn=null;
	private RelativeLayout facebook=null;
	private  RelativeLayout twitter=null;
	private RelativeLayout top=null,end=null;
	private RelativeLayout map=null;
	private TextView name=null;
	private TextView st_one=null;
	private TextView st_two=null;
	private int h;
	private MyOverlays itemizedoverlay;
	private MapView mapView;
	private MapController mapController;
	private GeoPoint p;
	private MyLocationOverlay myLocationOverlay;
	/**
	 * These hold the timetables for the nearest station, one per direction, and are rebuilt on
	 * every fix. The first entry is the first train and each later entry is ten minutes after the
	 * one before.
	 */
	private ArrayList<Datee> towardRashidiya=new ArrayList<Datee>();
	private ArrayList<Datee> towardJabel=new ArrayList<Datee>();
	private Vibrator vibe;
	private Facebook fb=new Facebook("YOUR_FACEBOOK_APP_ID");
	/**
	 * The current time in 24-hour form and the weekday, read once in onCreate. The timetable
	 * lookups compare against these values, so they do not advance while the screen stays open.
	 */
	int myHour,myMin;
	private int day,amOrPm;
	private LocationManager lm;
	private LocationListener ll;
	private float dist;
	private int index;
	private MetroLocation[] metroLocations=new MetroLocation[48]; 

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.metro);
		Calendar c=Calendar.getInstance();
		// Calendar.HOUR runs from 0 to 11. After the PM step below, 3:40 PM reads 3 and becomes
		// 15, and 12:05 PM reads 0 and becomes 12.
		myHour=c.get(Calendar.HOUR);
		myMin=c.get(Calendar.MINUTE);
		day=c.get(Calendar.DAY_OF_WEEK);
		amOrPm=c.get(Calendar.AM_PM);
		// convert to 24-hour clock
		if(amOrPm!=Calendar.AM)
		{
			myHour=myHour+12;
		}
		// The day chosen here is also what the listener checks for Friday.
		AllListOfMetroLocations allmetro=new AllListOfMetroLocations(day);
		metroLocations=allmetro.getAllLocationOfMetro();
		vibe = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		Display display = getWindowManager().getDefaultDisplay();  
		h=display.getHeight();  

		twitter=(RelativeLayout)findViewById(R.id.metroTwitter);
		facebook=(RelativeLayout)findViewById(R.id.metroFacebook);
		linkedIn=(RelativeLayout)findViewById(R.id.metroLinkedIn);
		twitter.setClickable(true);
		facebook.setClickable(true);
		linkedIn.setClickable(true);
		st_one=(TextView)findViewById(R.id.metroStation_one);
		top=(RelativeLayout)findViewById(R.id.metroTopView);

		end=(RelativeLayout)findViewById(R.id.metroEnd);
		map=(RelativeLayout)findViewById(R.id.metroMapLayout);
		name=(TextView)findViewById(R.id.metroName);
		st_two=(TextView)findViewById(R.id.metroStation_two);

		// Heights are fractions of the display height in pixels. On an 800-pixel screen the top
		// bar gets 114 (800/7 rounded down), the bottom bar 100 and the map area 266.
		RelativeLayout.LayoutParams prams= (RelativeLayout.LayoutParams) top.getLayoutParams();
		prams.height=h/7;
		top.setLayoutParams(prams);
		
		RelativeLayout.LayoutParams prams2= (RelativeLayout.LayoutParams) end.getLayoutParams();
		prams2.height=h/8;
		end.setLayoutParams(prams2);
		
		RelativeLayout.LayoutParams prams1= (RelativeLayout.LayoutParams)map.getLayoutParams();
		prams1.height=h/3;
		map.setLayoutParams(prams1);

		mapView = (MapView) findViewById(R.id.metroMap);
		mapView.setBuiltInZoomControls(true);
		mapView.setSatellite(true);
		mapController = mapView.getController();
		mapController.setZoom(14);

		lm=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
		ll=new mylocationlistener();
		try
		{
			// Both providers feed the same listener with no minimum time or distance, so every fix
			// recomputes the nearest station. Each call has its own try block, so network updates
			// are requested even if the GPS call throws.
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					0,
					0, ll);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					0,
					0, ll);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// Draws the device position on the map. It is enabled here and in onResume, and disabled
		// in onPause.
		myLocationOverlay = new MyLocationOverlay(this, mapView);

		myLocationOverlay.enableMyLocation();

		mapView.getOverlays().add(myLocationOverlay);

		myLocationOverlay.runOnFirstFix(new Runnable() {
			public void run() {
			}
		});

		Drawable drawable = this.getResources().getDrawable(R.drawable.marker);
		itemizedoverlay = new MyOverlays(this, drawable);

		twitter.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				vibe.vibrate(30);
				startActivity(new Intent().setClass(v.getContext(), OAuthAccessTokenActivity.class));
			}
		});
		linkedIn.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				vibe.vibrate(30);
				startActivity(new Intent().setClass(v.getContext(), LITestActivity.class));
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
	protected boolean isRouteDisplayed() {
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		myLocationOverlay.enableMyLocation();
		try
		{
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					0,
					0, ll);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					0,
					0, ll);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLocationOverlay.disableMyLocation();
		lm.removeUpdates(ll);
	}

	/**
	 * This reads p, so p must be assigned before the call. The marker replaces the one before, and
	 * the overlay is added to the map once.
	 */
	private void createMarker() {
		OverlayItem overlayitem = new OverlayItem(p, "", "");
		itemizedoverlay.clear();
		itemizedoverlay.addOverlay(overlayitem);
		if (itemizedoverlay.size() > 0 && !mapView.getOverlays().contains(itemizedoverlay)) {
			mapView.getOverlays().add(itemizedoverlay);
		}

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

		public void onCancel() {

		}

	}

	public class PostDialogListener extends BaseDialogListener {

		public void onComplete(Bundle values) {
			values.getString("post_id");
		}
	}
	/**
	 * A null token or an expiry of 0 means nothing was stored, and that value is not set.
	 * Authorization with publish_stream starts only when the restored session is not valid, and
	 * its result arrives through onActivityResult.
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
				public void onComplete(Bundle values)
				{
					// Saves the token and expiry so that a later getFb call can restore the
					// session without signing in again.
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
	 * authorizeCallback must run before the feed dialog so the session holds the new token. Both
	 * calls run for every result this activity receives.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fb.authorizeCallback(requestCode, resultCode, data);
		fb.dialog(Metro.this, "feed", new PostDialogListener());
	}

	private class mylocationlistener implements LocationListener {
		public void onLocationChanged(Location myLoc) {
			if (myLoc != null) {
				Log.d("LOCATION CHANGED", myLoc.getLatitude() + "");
				Log.d("LOCATION CHANGED", myLoc.getLongitude() + "");
				
				// Both lists are cleared first, so that entries from the previous fix do not
				// remain.
				towardJabel.clear();
				towardRashidiya.clear();
				Location testLoc;
				// find the nearest metro station
				for(int ind=0;ind<metroLocations.length;ind++)
				{
					// This Location only carries the station coordinates for distanceTo, which
					// returns metres.
					testLoc=new Location("");
					testLoc.setLatitude(metroLocations[ind].latitude);
					testLoc.setLongitude(metroLocations[ind].longitude);
					// Entry 0 seeds dist and index. Later entries replace them only when strictly
					// closer, so on a tie the earlier station wins.
					if(ind==0)
					{
						dist=myLoc.distanceTo(testLoc);
						index=0;
					}else
					{
						if(myLoc.distanceTo(testLoc) < dist)
						{
							dist=myLoc.distanceTo(testLoc);
							index=ind;
						}
					}

				}

				// metroLocations must hold at least one entry; with none, this lookup throws.
				MetroLocation theStop=metroLocations[index];
				// GeoPoint takes whole microdegrees, so a latitude of 12.345678 becomes 12345678,
				// and the cast drops any further decimals.
				p = new GeoPoint((int) (theStop.latitude * 1E6),
						(int) (theStop.longitude * 1E6));

				// createMarker reads p, which is why p is set just before the call.
				createMarker();
				mapView.getController().animateTo(p);
				name.setText(theStop.name+" Metro Station");

				// toJabel feeds towardJabel and st_two, and toRashidia feeds towardRashidiya and
				// st_one.
				int jaStartMin,jaStartHour,jaEndHour,raEndHour,raStartHour;
				int jaEndMin,raEndMin,raStartMin;
				// Friday uses the separate Friday hours.
				if(day==Calendar.FRIDAY)
				{
					jaStartMin=theStop.toJabel.fridayStartMin;
					jaStartHour=theStop.toJabel.fridayStartHour;
					jaEndHour=theStop.toJabel.fridayEndHour;
					raEndHour=theStop.toRashidia.fridayEndHour;
					raStartHour=theStop.toRashidia.fridayStartHour;
					raStartMin=theStop.toRashidia.fridayStartMin;
					jaEndMin=theStop.toJabel.fridayEndMin;
					raEndMin=theStop.toRashidia.fridayEndMin;
				}else
				{
					jaStartMin=theStop.toJabel.startMin;
					jaStartHour=theStop.toJabel.startHour;
					jaEndHour=theStop.toJabel.endHour;
					raEndHour=theStop.toRashidia.endHour;
					raStartHour=theStop.toRashidia.startHour;
					raStartMin=theStop.toRashidia.startMin;
					jaEndMin=theStop.toJabel.endMin;
					raEndMin=theStop.toRashidia.endMin;
				}
				// The first train is added here because the loops below add only later times.
				Datee dat=new Datee();
				dat.startHour=jaStartHour;
				dat.startMin=jaStartMin;
				towardJabel.add(dat);

				dat=new Datee();
				dat.startHour=raStartHour;
				dat.startMin=raStartMin;
				towardRashidiya.add(dat);

				// trains run every 10 minutes
				int start_min=raStartHour*60+raStartMin;
				int end_min=raEndHour*60+raEndMin;
				// Each pass adds a train ten minutes later, as long as it is no later than the
				// last train. With a start of 5:50 and an end of 6:20, start_min is 350 and
				// end_min is 380, so 6:00, 6:10 and 6:20 are added. An end of 6:25 gives the same
				// list, since 6:30 would go past it. If the end comes before the start, only the
				// first train is listed.
				while(start_min+10<=end_min)
				{
					start_min=start_min+10;
					dat=new Datee();
					dat.startHour=start_min/60;
					dat.startMin=start_min%60;
					towardRashidiya.add(dat);
				}

				int st_min=jaStartHour*60+jaStartMin;
				int en_min=jaEndHour*60+jaEndMin;
				while(st_min+10<=en_min)
				{
					st_min=st_min+10;
					dat=new Datee();
					dat.startHour=st_min/60;
					dat.startMin=st_min%60;
					towardJabel.add(dat);
				}
				String am_pm;
				boolean check=false;
				// Entries are in rising time order, so the first one after the current time is the
				// next train. If none is left today, the text falls back to "Not Avaliable Now".
				for(int i=0;i<towardJabel.size();i++)
				{
					// Both sides are minutes since midnight, and the comparison is strict, so a
					// train leaving in the current minute is not taken as the next one.
					if(towardJabel.get(i).startHour*60+towardJabel.get(i).startMin>myHour*60+myMin)
					{
						// Hours 12 to 23 print as PM, and hours above 12 have 12 taken off: 12:30
						// stays 12 PM and 18:10 shows as 6:10 PM. This edits the stored entry, but
						// the list is rebuilt on the next fix.
						if(towardJabel.get(i).startHour>11)
						{
							if(towardJabel.get(i).startHour>12)
							{
								towardJabel.get(i).startHour=towardJabel.get(i).startHour-12;
							}
							am_pm="PM";
						}else
						{
							am_pm="AM";
						}
						st_two.setText("Next Train Timings :"+towardJabel.get(i).startHour+":"+towardJabel.get(i).startMin+" "+am_pm);
						check=true;
						break;
					}
				}
				if(!check)
				{
					st_two.setText("Not Avaliable Now");
				}
				// check is reset so that the Rashidiya lookup falls back only on its own result.
				check=false;
				for(int i=0;i<towardRashidiya.size();i++)
				{
					if(towardRashidiya.get(i).startHour*60+towardRashidiya.get(i).startMin>myHour*60+myMin)
					{
						if(towardRashidiya.get(i).startHour>11)
						{
							if(towardRashidiya.get(i).startHour>12)
							{
								towardRashidiya.get(i).startHour=towardRashidiya.get(i).startHour-12;
							}
							am_pm="PM";
						}else
						{
							am_pm="AM";
						}
						st_one.setText("Next Train Timings :"+towardRashidiya.get(i).startHour+":"+towardRashidiya.get(i).startMin+" "+am_pm);
						check=true;
						break;
					}
				}
				if(!check){
				st_one.setText("Not Avaliable Now");
				}

			}

		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Shows the provider name for any status change; the status code itself is not shown.
			Toast.makeText(Metro.this.getBaseContext(),
					"Status Changed to " + provider, Toast.LENGTH_LONG).show();

		}

	}

}
