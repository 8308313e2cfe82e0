/*
 * Shows phone, network and battery details, and runs a button-driven routine that flips the global
 * airplane-mode flag, plays a frame animation, then flips the flag back. onCreate fills most text
 * views once from TelephonyManager and the network interfaces. The signal and battery views stay
 * current through a PhoneStateListener and an ACTION_BATTERY_CHANGED receiver. The listener stores
 * the latest dBm value in toastString, which the delayed runnable in airPlaneMethod later shows in
 * its toast, so the two share that field. A banner ad goes into ad_linear when a connection is up,
 * and the lifecycle methods pause or resume its refresher and the battery receiver and stop the
 * signal listener.
 */
package com.zalvarix.booster;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class Thirdscreen extends MMBannerActivity{

    /**
     * Ad widths are in dp; canFit converts them to pixels before comparing them with the screen
     * width.
     */
    private static final int IAB_LEADERBOARD_WIDTH = 728;
    private static final int IAB_LEADERBOARD_HEIGHT = 90;

    private static final int BANNER_AD_WIDTH = 320;
    private static final int BANNER_AD_HEIGHT = 50;

    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;
 
    
	Context context;
	BitmapDrawable firstFrame;
	LinearLayout adLayout;
	AdView adView;
	ImageView boostbtn,share;
	TextView networktypetxt,phoneno,networkoperator,batteryLevel,signalStrengthtxt,externalIPaddresstxt,meditxt,countryCode,mobilecountrycodetxt,batteryStatustxt;
	int repeatCount;
	private boolean isEnabled;
	String toastString;
	SignalStrengthListener signalStrengthListener;
	String mobileCountryCode;
	View layout;
	TextView text;
	Toast toast;
	Handler handler;
	LayoutInflater inflater;
	RefreshHandler rhandler;
	private MMAdView adViewFromXml;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thirdscreen);
		context=this;

		// adLayout is still null here; checkForAd ignores its argument and assigns adLayout from the
		// layout itself.
		checkForAd(adLayout);

		// Tries the widest banner first: on a 1080 px wide screen at density 2.0, the 728 dp
		// leaderboard needs 1456 px and does not fit, while 480 dp needs 960 px and does.
		if (canFit(IAB_LEADERBOARD_WIDTH)) {

		} else if (canFit(MED_BANNER_WIDTH)) {
		} else {
			
		}
		
		handler = new Handler();
		inflater = getLayoutInflater();
		
		networktypetxt=(TextView)findViewById(R.id.txtNetworkType);
		phoneno=(TextView)findViewById(R.id.txtPhoneNumber);
		networkoperator=(TextView)findViewById(R.id.txtNetworkOperator);
		batteryLevel=(TextView)findViewById(R.id.txtBatterLevel);
		signalStrengthtxt=(TextView)findViewById(R.id.txtSignalStrength);
		externalIPaddresstxt=(TextView)findViewById(R.id.txtExternalIP);
		meditxt=(TextView)findViewById(R.id.txtMEID);
		countryCode=(TextView)findViewById(R.id.txtCountryCode);
		mobilecountrycodetxt=(TextView)findViewById(R.id.txtMobileCountryCode);
		signalStrengthListener=new SignalStrengthListener();
		batteryStatustxt=(TextView)findViewById(R.id.txtBatteryStatus);
		TelephonyManager tm=(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
		// onDestroy unregisters this same listener instance with LISTEN_NONE, so the instance must
		// be kept in the field.
		tm.listen(signalStrengthListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		// getLocalIpAddress returns null when no non-loopback address is found, which leaves this
		// view empty.
		externalIPaddresstxt.setText(getLocalIpAddress());
		meditxt.setText(getDeviceID(tm));
		String phonenumber=tm.getLine1Number();
		System.out.println("Phone number is:"+phonenumber);
		String operatorname=tm.getNetworkOperatorName();
		String simcountrycode=tm.getSimCountryIso();
		try
		{
			// getSimOperator gives MCC followed by MNC, so the first three characters are the
			// country code; a string shorter than three characters (for example with no SIM)
			// throws, and mobileCountryCode stays null.
			mobileCountryCode=tm.getSimOperator().substring(0, 3);

		} catch(IndexOutOfBoundsException e){
			e.printStackTrace();
		}
		phoneno.setText(phonenumber);
		networkoperator.setText(operatorname);
		countryCode.setText(simcountrycode);
		mobilecountrycodetxt.setText(mobileCountryCode);
		// Called for its side effect of writing the network type label into networktypetxt; the
		// returned string is not kept.
		getNetworkTypeString(tm.getNetworkType());
		registerBatteryLevelReceiver();
		
		LinearLayout booster=(LinearLayout)findViewById(R.id.img_booster);
		// Kept in a field so airPlaneMethod can set its alpha to 0 before startMyAnimation
		// replaces the background.
		firstFrame=(BitmapDrawable)getResources().getDrawable(R.drawable.s00);
		booster.setBackgroundDrawable(firstFrame);
		share=(ImageView)findViewById(R.id.img_share);

		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent  share=new Intent(Thirdscreen.this,Forthscreen.class);
				startActivity(share);
				// finish removes this screen from the back stack, so Back from the next screen
				// does not return here.
				finish();			
			}
		});
		boostbtn=(ImageView)findViewById(R.id.img_boostbtn);
		boostbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Read in airPlaneMethod as the repeat count of its rotate animation.
				repeatCount=2;
				Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(700);
				
				// API 17 and later keep the airplane-mode flag in Settings.Global, which ordinary
				// apps cannot write; there the user is asked first and only the Yes button runs
				// airPlaneMethod.
				if(Build.VERSION.SDK_INT>16)
				{
					System.out.println("In if in Airplane mode");
					AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
					builder1.setMessage("Phone must be rooted to use the app due to Android system limitations?");
					builder1.setCancelable(true);
					builder1.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							airPlaneMethod();
							dialog.cancel();
						}
					});

					builder1.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();

						}
					});

					AlertDialog alert11 = builder1.create();
					alert11.show();

				}
				else
				{
					Toast.makeText(context,"In Else condition", Toast.LENGTH_SHORT);
					airPlaneMethod();
				}
			}

			
		});
	}
	
	
	
	/**
	 * Inverts the airplane-mode flag, announces the change, starts the booster animation and
	 * schedules a second inversion 6700 ms later. If the first write is refused, it returns early,
	 * so no animation runs and no restore is scheduled.
	 */
	public void airPlaneMethod(){

		// Captures the state before the flip; isEnabled then decides both the value written and
		// the broadcast extra.
		isEnabled=android.provider.Settings.Global.getInt(getBaseContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;

		// When airplane mode is already on, the signal view is zeroed, because the GSM branch of
		// the listener stops updating it in that state.
		if(isAirplaneModeOn(getBaseContext())){
			signalStrengthtxt.setText("0 dBm  0 asu");
		}
		
		try {
			// Writes the inverse of isEnabled: on (1) becomes 0, off (0) becomes 1.
			android.provider.Settings.Global.putInt(
					getBaseContext().getContentResolver(),
					android.provider.Settings.Global.AIRPLANE_MODE_ON, isEnabled ? 0
							: 1);
		} catch (SecurityException e) {
			// Only an app granted WRITE_SECURE_SETTINGS (a rooted phone) may write the global flag.
			Toast.makeText(context, "Airplane mode could not be changed: the phone is not rooted", Toast.LENGTH_LONG).show();
			return;
		}

		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// The extra carries the new state, the opposite of the value read before the write.
		intent.putExtra("state", !isEnabled);
		System.out.println("State of Airplane Mode"+isEnabled);
		try {
			getBaseContext().sendBroadcast(intent);
		} catch (SecurityException e) {
			// Only the system may send this broadcast; the setting written above still holds.
			e.printStackTrace();
		}

		// Hides the static first frame set in onCreate.
		firstFrame.setAlpha(0);
		RotateAnimation rotate1;

		rotate1 = new RotateAnimation(-13, 135, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		rotate1.setDuration(2000);

		rotate1.setRepeatMode(Animation.REVERSE);

		rotate1.setRepeatCount(repeatCount);

		// toggle airplane mode back after the animation and report the signal
		Handler hnd = new Handler();
		// Runs after 6700 ms, which is longer than the 4950 ms frame animation. It re-reads the
		// flag instead of trusting isEnabled, so it inverts whatever is current; two inversions
		// restore the original state unless something else changed the flag in between.
		hnd.postDelayed(new Runnable()
		{
			public void run()
			{
				System.out.println("Enters");

				isEnabled=android.provider.Settings.Global.getInt(getBaseContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
				android.provider.Settings.Global.putInt(
						getBaseContext().getContentResolver(),
						android.provider.Settings.Global.AIRPLANE_MODE_ON, isEnabled ? 0
								: 1);
				Intent intent = new Intent(
						Intent.ACTION_AIRPLANE_MODE_CHANGED);
				intent.putExtra("state", !isEnabled);
				try {
					context.sendBroadcast(intent);
				} catch (SecurityException e) {
					e.printStackTrace();
				}
				// Builds the custom toast view on each run; toastString holds the latest dBm value
				// written by SignalStrengthListener, or null if no update has arrived yet.
				layout = inflater.inflate(R.layout.toastlayout,(ViewGroup)findViewById(R.id.toast_layout_root));
				text = (TextView) layout.findViewById(R.id.text);
				text.setText("Maximum signal achieved from your cellular provider in this area! "+toastString);

				toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);


				for(int i=0;i<2;i++)
				{
					toast.show();
				}


			}
		}, 6700);

		rotate1.setFillAfter(true);
		startMyAnimation();

	}

	/**
	 * Sets up the banner only when a connection is up and otherwise hides the ad area. Any
	 * exception during setup is caught and logged.
	 */
	public void checkForAd(LinearLayout l)
	{
		try {
			adLayout = (LinearLayout)findViewById(R.id.ad_linear);
		
			if (isInternetOn()) {
				adLayout.setVisibility(View.VISIBLE);
				adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest();
				String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
						Settings.Secure.ANDROID_ID);
				// Registers this device's ANDROID_ID as a test device for the ad request.
				adRequest.addTestDevice(""+android_id);
				adLayout.addView(adView);
				adView.loadAd(adRequest);
				// rhandler is created only on the online path, so it stays null offline, and
				// onResume and onPause check it before use.
				rhandler = new RefreshHandler(adView, adRequest);
			}
			else
			{
			 	adLayout.setVisibility(View.GONE);
			}
	 
			
			// The ad listener reacts only to failures, printing the ad and the error code; all
			// other callbacks are empty.
			adView.setAdListener(new AdListener() {


				public void onReceiveAd(Ad ad) {
				}

				public void onFailedToReceiveAd(Ad ad,
						AdRequest.ErrorCode errorCode) {
					System.err.println("Ad failed: " + ad.toString() + errorCode.toString());
				}


				public void onLeaveApplication(Ad arg0) {
				}


				public void onDismissScreen(Ad arg0) {
				}


				public void onPresentScreen(Ad arg0) {
				}
			});

		}
		catch (Exception e) {
			// getMessage can be null, and Log.e is skipped in that case.
			if ( e.getMessage() != null ) Log.e("ERROR", e.getMessage());
		}
	}



	/**
	 * Returns false when there is no active network, as well as when the active network is not
	 * connected.
	 */
	protected boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connec.getActiveNetworkInfo();  
		return netInfo != null && netInfo.isConnected(); 

	}

	protected boolean canFit(int adWidth) {
		// Converts dp to pixels with the display density: 320 dp at density 1.5 gives 480 px.
		int adWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth, getResources().getDisplayMetrics());
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return (dm.widthPixels >= adWidthPx);
	}
	private static boolean isAirplaneModeOn(Context context) {

		// Treats any nonzero value as on, while airPlaneMethod compares the same setting with
		// exactly 1.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

	}




	private void registerBatteryLevelReceiver() {
		IntentFilter batIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Paired with unregisterReceiver in onPause; onResume registers it again.
		this.registerReceiver(mBatInfoReceiver, batIntentFilter);
	}





	/**
	 * Rewrites the battery percentage and charge status on every ACTION_BATTERY_CHANGED broadcast.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {

			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// Integer division truncates, so level 3 with scale 4 gives 300/4 = 75, and level 45
			// with scale 100 gives 45; EXTRA_SCALE defaults to 100 when absent.
			int percent = (level*100)/scale;

			String levelInfo=String.valueOf(percent);
			levelInfo=levelInfo+"%";
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			// Any status other than charging (full, not charging, unknown) shows Discharging, and
			// any plug type other than USB while charging shows AC.
			if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
				if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) {
					batteryStatustxt.setText("Charging(USB)");
				}

				else
				{
					batteryStatustxt.setText("Charging(AC)");
				}

			}
			else{
				batteryStatustxt.setText("Discharging");
			}
			batteryLevel.setText(levelInfo);
		}
	};





	/**
	 * Maps a TelephonyManager network type constant to a label, writes that label into
	 * networktypetxt in every case, and returns it; unlisted types give UNKNOWN.
	 */
	private String getNetworkTypeString(int type) {
		String typeString = "UNKNOWN";

		switch (type) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
			typeString = "CDMA";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			typeString = "EDGE";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			typeString = "EVDO_0";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			typeString = "EVDO_A";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			typeString = "GPRS";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			typeString = "HSDPA";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			typeString = "HSPA";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			typeString = "HSUPA";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			typeString = "UMTS";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			typeString = "EHRPD";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			typeString = "EVDO_B";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			typeString = "HSPAP";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			typeString = "IDEN";
			networktypetxt.setText(typeString);
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			typeString = "LTE";
			networktypetxt.setText(typeString);
			break;
		default:
			typeString = "UNKNOWN";
			networktypetxt.setText(typeString);
		}
		return typeString;
	}

	/**
	 * Maps a phone type constant to a label; PHONE_TYPE_NONE and any unlisted value give UNKNOWN.
	 */
	private String getPhoneTypeString(int type) {
		String typeString = "UNKNOWN";

		switch (type) {
		case TelephonyManager.PHONE_TYPE_GSM:
			typeString = "GSM";
			break;
		case TelephonyManager.PHONE_TYPE_CDMA:
			typeString = "CDMA";
			break;
		case TelephonyManager.PHONE_TYPE_SIP:
			typeString = "SIP";
			break;
		case TelephonyManager.PHONE_TYPE_NONE:
		default:
			typeString = "UNKNOWN";
			break;
		}
		return typeString;
	}
	



   
		    /**
		     * Walks every interface and its addresses and returns the first non-loopback one,
		     * which may be IPv4 or IPv6. It returns null when none is found or when enumeration
		     * throws.
		     */
		    public String getLocalIpAddress() 
		    {
		    	try
		    	{ 
		    for(Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
		     NetworkInterface intf = en.nextElement();
		            for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
		                InetAddress inetAddress = enumIpAddr.nextElement();
		                if (!inetAddress.isLoopbackAddress()) 
		                {
		                  return inetAddress.getHostAddress().toString();
		                }
		            }
		        }
		    }
		    catch(Exception e) { }
		    return null;
		    }
	

	String getDeviceID(TelephonyManager phonyManager){

		String id = phonyManager.getDeviceId();
		// A null device id is shown as the text not available.
		if (id==null){
			id = "not available";  
		}

		int phoneType = phonyManager.getPhoneType();
		// Each branch returns the same id, so the phone type does not change the result.
		switch(phoneType){
		case TelephonyManager.PHONE_TYPE_NONE:
			return id;

		case TelephonyManager.PHONE_TYPE_GSM:
			return id;

		case TelephonyManager.PHONE_TYPE_CDMA:
			return id;

		default:
			return id;
		}

	}
	/**
	 * Builds an 11-frame one-shot animation at 450 ms per frame, 4950 ms in total.
	 */
	private void startMyAnimation(){
		// The frames are loaded fresh on each call and installed as the booster background.
		LinearLayout booster=(LinearLayout)findViewById(R.id.img_booster);

		BitmapDrawable Frame0=(BitmapDrawable)getResources().getDrawable(R.drawable.s00);
		BitmapDrawable Frame1=(BitmapDrawable)getResources().getDrawable(R.drawable.s01);
		BitmapDrawable Frame2=(BitmapDrawable)getResources().getDrawable(R.drawable.s02);
		BitmapDrawable Frame3=(BitmapDrawable)getResources().getDrawable(R.drawable.s03);
		BitmapDrawable Frame4=(BitmapDrawable)getResources().getDrawable(R.drawable.s04);
		BitmapDrawable Frame5=(BitmapDrawable)getResources().getDrawable(R.drawable.s05);
		BitmapDrawable Frame6=(BitmapDrawable)getResources().getDrawable(R.drawable.s06);
		BitmapDrawable Frame7=(BitmapDrawable)getResources().getDrawable(R.drawable.s07);
		BitmapDrawable Frame8=(BitmapDrawable)getResources().getDrawable(R.drawable.s08);
		BitmapDrawable Frame9=(BitmapDrawable)getResources().getDrawable(R.drawable.s09);
		BitmapDrawable Frame10=(BitmapDrawable)getResources().getDrawable(R.drawable.s10);

		int reasonableDuration = 450;
		AnimationDrawable mAnimation = new AnimationDrawable();
		mAnimation.addFrame(Frame0, reasonableDuration);
		mAnimation.addFrame(Frame1, reasonableDuration);
		mAnimation.addFrame(Frame2, reasonableDuration);
		mAnimation.addFrame(Frame3, reasonableDuration);
		mAnimation.addFrame(Frame4, reasonableDuration);
		mAnimation.addFrame(Frame5, reasonableDuration);
		mAnimation.addFrame(Frame6, reasonableDuration);
		mAnimation.addFrame(Frame7, reasonableDuration);
		mAnimation.addFrame(Frame8, reasonableDuration);
		mAnimation.addFrame(Frame9, reasonableDuration);
		mAnimation.addFrame(Frame10, reasonableDuration);

		booster.setBackgroundDrawable(mAnimation);
		// One-shot playback stops on the last frame instead of looping.
		mAnimation.setOneShot(true);
		// Passing true as the restart argument makes playback begin from the first frame.
		mAnimation.setVisible(true,true);
		mAnimation.start();
	}
	/**
	 * Turns signal-strength callbacks into the text of signalStrengthtxt and the value kept in
	 * toastString.
	 */
	private class SignalStrengthListener extends PhoneStateListener{

		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			int asunumber;
			int dbmwert;
			int dbmCDMA;

			if (signalStrength.isGsm()) {

				asunumber=signalStrength.getGsmSignalStrength();
				// Equal to 2*asu - 113: an asu of 20 gives 113 - 2*93 = -73 dBm.
				dbmwert=113-(2*(113-asunumber));
				System.out.println("isEnabled outside"+isAirplaneModeOn(getBaseContext()));
				// While airplane mode is on, GSM updates are ignored, so the zeroed text set in
				// airPlaneMethod stays visible.
				if(!isAirplaneModeOn(getApplicationContext())){
					System.out.println("isEnabled"+isAirplaneModeOn(getBaseContext()));
					signalStrengthtxt.setText((dbmwert)+" dBm"+"  "+asunumber+" asu");
					toastString=""+dbmwert;

				}
			} else {
				// The CDMA path updates the view and toastString whatever the airplane-mode state.
				dbmCDMA=signalStrength.getCdmaDbm();
				signalStrengthtxt.setText((dbmCDMA)+" dBm");
				toastString=""+dbmCDMA;
			}
			super.onSignalStrengthsChanged(signalStrength);
		}


	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Registers the battery receiver again after onPause removed it.
	    registerBatteryLevelReceiver();
	    if (rhandler != null) {
	        rhandler.onResume();
	      }
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops battery updates while the screen is not in the foreground.
		unregisterReceiver(mBatInfoReceiver);
	    if (rhandler != null) {
	        rhandler.onPause();
	      }
	}

	@Override
	protected void onDestroy() {
		// Stopping the signal listener here ends telephony callbacks into this activity's views
		// once it is destroyed.
		super.onDestroy();
		((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(signalStrengthListener, PhoneStateListener.LISTEN_NONE);
	}
}
