/*
 * Splash screen that swings a needle image from -90 to 90 degrees over three seconds. After 2799
 * ms it opens Thirdscreen and finishes itself, and onDestroy cancels that delayed jump.
 */
package com.zalvarix.booster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class Secondscreen extends Activity 
{
ImageView needle;
Handler handler;
/**
 * This delay is 201 ms shorter than the 3000 ms rotation, so the next screen opens just before the
 * swing ends.
 */
private final int SPLASH_DISPLAY_LENGTH = 2799;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_secondscreen);
   
     needle=(ImageView)findViewById(R.id.img_needle1);
   
     // The pivot is the horizontal center of the image and 88% of its height down, so the needle
     // turns about a point near its base.
     RotateAnimation rotate=new RotateAnimation(-90,90,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.88f);
     
     rotate.setDuration(3000);
     needle.startAnimation(rotate);
     (handler = new Handler()).postDelayed(new Runnable() 
     {

     	public void run() 
     	{
     		Intent mainIntent = new Intent( Secondscreen.this, Thirdscreen.class);
              Secondscreen.this.startActivity(mainIntent);
              Secondscreen.this.finish();
          }
      }, SPLASH_DISPLAY_LENGTH);
 }

@Override
protected void onDestroy()
{
	super.onDestroy();
	// Left before the delay ran out: Thirdscreen is not opened.
	handler.removeCallbacksAndMessages(null);
}
}
