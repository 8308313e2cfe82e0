/*
 * Click listeners set up in onCreate read the views' text only when tapped. So the address, number
 * and message sent are whatever the screen holds at that moment.
 */
package com.zalvarix.booster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Contact screen: the address opens an e-mail app with the typed message, the number opens the
 * dialer. Back returns to the hub, which finished when it opened this screen.
 */
public class Contact extends Activity 
{
	TextView email;
	EditText emailContent;
	TextView phone;

	@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_contact);

	email=(TextView)findViewById(R.id.txtEmail);
	emailContent=(EditText)findViewById(R.id.edtEmailContent);
	phone=(TextView)findViewById(R.id.txtPhone);

	email.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			// The address shown in txtEmail is appended to mailto:. ACTION_SENDTO with a mailto
			// URI is offered only to apps that handle e-mail.
			Intent mail=new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:"+email.getText()));
			mail.putExtra(Intent.EXTRA_TEXT,emailContent.getText().toString());
			startActivity(mail);
			
		}
	});

	phone.setOnClickListener(new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			// ACTION_DIAL only puts the number into the dialer and places no call.
			Intent dial=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone.getText()));
			startActivity(dial);
			
		}
	});
}

@Override
public void onBackPressed() 
{
	// The hub is started anew because none is left beneath this screen, and finish then removes
	// this screen from the stack.
	startActivity(new Intent(this,Forthscreen.class));
	finish();
}

}
