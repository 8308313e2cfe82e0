/*
 * Screen of image buttons. The four social buttons and the more button each open a web address in
 * whatever app handles an ACTION_VIEW intent, and this screen stays open underneath. The home,
 * contact and FAQ buttons start another screen of this app and then finish this one. The back key
 * is handled in onKeyDown so that it opens Thirdscreen and closes this screen.
 */
package com.zalvarix.booster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class Forthscreen extends Activity 
{
	ImageView fb;
	ImageView link;
	ImageView twit;
	ImageView pint;
	ImageView home;
	ImageView more;
	ImageView contact;
	ImageView faq;

	@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_forthscreen);
	
	// Each lookup must come after setContentView. If the layout has no view with a given id,
	// findViewById returns null and the matching setOnClickListener call below throws.
	fb=(ImageView)findViewById(R.id.img_fb);
	link=(ImageView)findViewById(R.id.img_link);
	twit=(ImageView)findViewById(R.id.img_twit);
	pint=(ImageView)findViewById(R.id.img_pint);
	home=(ImageView)findViewById(R.id.img_home);
	faq=(ImageView)findViewById(R.id.img_faq);	
	contact=(ImageView)findViewById(R.id.img_contact);
	more=(ImageView)findViewById(R.id.img_more);
	
	fb.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			// The local Intent shadows the field of the same name. Because finish() is not called,
			// pressing back in the browser returns to this screen.
			Intent fb=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.fb.com"));
			startActivity(fb);
			
		}
	});
	
	link.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent link=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.linkedin.com"));
			startActivity(link);
			
		}
	});
	
	twit.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent twit=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.twitter.com"));
			startActivity(twit);
			
		}
	});
	
	pint.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent pint=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.pinterest.com"));
			startActivity(pint);
			
		}
	});
	
	home.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v)
		{
			// Unlike the web buttons, the in-app targets call finish(), so this screen leaves the
			// back stack and is not shown again on back.
			Intent home=new Intent(Forthscreen.this,Secondscreen.class);
			startActivity(home);
			finish();
			
		}
	});

	more.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent more=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://play.google.com"));
			startActivity(more);
			
		}
	});
	
	contact.setOnClickListener(new OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent cont=new Intent(Forthscreen.this,Contact.class);
			startActivity(cont);
			finish();
			
			
		}
	});
	
	
	faq.setOnClickListener(new OnClickListener()
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent faq=new Intent(Forthscreen.this,FAQ.class);
			startActivity(faq);
			finish();
			
		}
	});
	
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{	
	// The super call still runs default handling for every key, but the method returns false for
	// all keys, back included.
	super.onKeyDown(keyCode, event);
	
	// Back does not simply close this screen. It starts Thirdscreen and then finishes this screen.
	if(keyCode==KeyEvent.KEYCODE_BACK)
	{
		Intent share1=new Intent(this,Thirdscreen.class);
		startActivity(share1);
		finish();	    
	}
	return false; 	    
} 
	

}
