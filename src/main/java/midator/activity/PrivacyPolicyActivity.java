/*
 * Shows a screen with back and home image buttons and, on creation, starts a background check of
 * whether the account is tied to another device. The task sends company, user-name and password
 * values taken from fields of a LoginActivity instance, then compares the returned device id with
 * this device's ANDROID_ID. If the account is active with a different id, it shows a toast and
 * returns to login. The back key instead routes by user type to a main screen.
 */
package midator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import midator.Crmapp.R;

public class PrivacyPolicyActivity extends Activity
{
	ImageView backButton,homeButton;
	
	LoginActivity loginActivity = new LoginActivity();
	 /**
	  * Read once when the activity is constructed, so later changes to userType are not seen here.
	  */
	 String checkFlag = loginActivity.userType;
	 
	 /**
	  * Type "4" opens MainActivity3, while "6", "7" and "8" open MainActivity, each with Check
	  * "0", and then this activity finishes. Any other value does nothing and the screen stays
	  * open.
	  */
	 protected void navigateByCheck()
	 {
		 if (checkFlag.trim().equals("4"))
		 {
			 Intent intent = new Intent(this, MainActivity3.class);
			intent.putExtra("Check",  "0");
			startActivity(intent);
			finish();
		 }
		 else if (checkFlag.trim().equals("6"))
		 {
			 Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("Check",  "0");
			startActivity(intent);
			finish();
		 }
		 else if (checkFlag.trim().equals("7"))
		 {
			 Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("Check",  "0");
			startActivity(intent);
			finish();
		 }
		 else if (checkFlag.trim().equals("8"))
		 {
			 Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("Check",  "0");
			startActivity(intent);
			finish();
		 }
	 }
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_help);
		
		backButton = (ImageView)findViewById(R.id.back);
		homeButton = (ImageView)findViewById(R.id.home);
		
		// Results come back on the main thread in onPostExecute, which may run before or after the
		// listeners below are attached.
		new DeviceIdTask().execute("");
		
		
		OnClickListener listener = new PrivacyPolicyAgreeListener(this);
		backButton.setOnClickListener(listener);
		
		OnClickListener deviceIdlistener = new PrivacyPolicyAcceptListener(this);
		homeButton.setOnClickListener(deviceIdlistener);
		
	}
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
	 	if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
	 		
	 		navigateByCheck();
	 		// The back key is always consumed, even when navigateByCheck matched no user type.
	 		return true;
		 }
	 	else
	 	 {
	 		
	 	 return super.onKeyDown(keyCode, event);
	 	 }
	 }
	
	
	// Checks whether the account is bound to another device and sends the user back to login if so.
	public class DeviceIdTask extends AsyncTask<String,String,String>
	{
		String userName = loginActivity.sessionKey;
		String password = loginActivity.serverTime;
		String companyId = loginActivity.companyId;

		final String serviceUrl = "https://api.service.example/example.asmx?op=GetDeviceId";
		String errorMessage = "";
		Boolean isActive = false;
		String pending = "";
		
		/**
		 * Read when the task is constructed in onCreate, before any network work.
		 */
		String androidId = android.provider.Settings.Secure.getString(
				PrivacyPolicyActivity.this.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		String deviceId;
		
		@Override
		protected void onPreExecute() 
		{
			
		}


		@Override
		protected String doInBackground(String... strings) {

			final String nnamespace = "http://tempuri.org/";
			final String methodName = "GetDeviceId";

			f.b.a.g request = new f.b.a.g(nnamespace, methodName);
			f.b.a.f_2 property = new f.b.a.f_2();
			property.l = f.b.a.f_2.b;
			property.h = "CompanyId";
			f.b.a.f_2 property2 = new f.b.a.f_2();
			property2.l = f.b.a.f_2.b;
			property2.h = "UserName";
			f.b.a.f_2 property3 = new f.b.a.f_2();
			property3.l = f.b.a.f_2.b;
			property3.h = "Pass";
			request.a(property,companyId);
			request.a(property2,userName);
			request.a(property3,password);			

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(
					serviceUrl);

			try {
				androidHttpTransport.a(
						nnamespace + methodName, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				// With a count of zero the loop body never runs, so deviceId stays null and
				// isActive false.
				int counts[] = new int[response.a()];
				for (int k = 0; k < counts.length; k++) {

					deviceId  = response.a(0).toString();
					
					// Only an exact lowercase "true" after trimming counts as active, so "True"
					// leaves isActive false.
					if (response.a(2).toString().trim().equals("true"))
					isActive = true;
					else
					isActive = false; 


				}

			} catch (Exception ex) {
				// On any failure isActive is false, so onPostExecute takes no action; the returned
				// message is not read there.
				isActive = false;
				errorMessage = ex.toString();
			}
		
			return errorMessage;
		}
			
		
		@Override
		protected void onPostExecute(String result) {
			
			// Example: isActive true, deviceId "abc" and androidId "xyz" lead to the toast and
			// login. If the ids match, or deviceId is null while inactive, nothing happens.
			if (isActive && !(androidId.trim().equals(deviceId)))
			{
				Toast.makeText(PrivacyPolicyActivity.this,
						"Account is active in another device",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(PrivacyPolicyActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			
		}
	}		
	
}
