/*
 * Only inflates the static activity_faq layout. Back starts a fresh hub, then finishes so this
 * screen leaves the stack.
 */
package com.zalvarix.booster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Questions and answers about the app's screens. Back returns to the hub, which finished when it
 * opened this screen.
 */
public class FAQ extends Activity 
{
	@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_faq);
}

@Override
public void onBackPressed() 
{
	startActivity(new Intent(this,Forthscreen.class));
	finish();
}

}
