/*
 * Shows the installed app version on the about screen and checks, in the background, whether the
 * signed-in account is bound to another device. onCreate fills the version text, wires the two
 * image buttons and starts DeviceIdCheckTask. That task sends the company id and two login values
 * to the GetDeviceId SOAP operation. When the service reports the account active under a different
 * device id, the task returns the user to LoginActivity. The back key sends the user to a main
 * screen chosen by userType.
 */
package midator.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AboutUsActivity extends Activity{
	ImageView backButton,homeButton;
	String userType;
	LoginActivity loginActivity=new LoginActivity();
	String userName,sessionKey,companyId,appVersion,deviceId;
	TextView versionView;
	/**
	 * Copies the login values when the activity object is built, before onCreate. userName takes
	 * loginActivity.sessionKey and sessionKey takes loginActivity.serverTime; these two are later
	 * sent as UserName and Pass.
	 */
	public AboutUsActivity()
	{
		userType=loginActivity.userType;
		userName=loginActivity.sessionKey;
		sessionKey=loginActivity.serverTime;
		companyId=loginActivity.companyId;
	}
	 @Override
	 protected void onCreate(Bundle savedInstanceState)
		{
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_about_us);
		    // If the package lookup throws, the exception is swallowed and appVersion stays null,
		    // so the version view is given null text.
		    try {
		        PackageManager manager = this.getPackageManager();
		        PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
		        appVersion = info.versionName;
		        
		    } catch (Exception e) {
		    }
		    
		    backButton=(ImageView)findViewById(R.id.back);
		    homeButton=(ImageView)findViewById(R.id.home);
		    versionView=(TextView)findViewById(R.id.version);
		    versionView.setText(appVersion);

		    // The check runs off the UI thread, so the screen is shown and usable while the SOAP
		    // call is pending.
		    new DeviceIdCheckTask().execute("");
		    backButton.setOnClickListener(new AboutUsContinueListener(this));
		    homeButton.setOnClickListener(new AboutUsBackClickListener(this));		    
		}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
		 	 Intent in;
		     // userType "4" opens MainActivity3, while "6", "7" and "8" each open MainActivity;
		     // the value is trimmed first, so " 6 " also matches.
		     if (keyCode == KeyEvent.KEYCODE_BACK ) {
		    	 if(userType.trim().equals("4"))
		    	 {
		    		 in=new Intent(this,MainActivity3.class);
		    	 }
		    	 else if(userType.trim().equals("6"))
		    	 {
		    		 in=new Intent(this,MainActivity.class);
		    	 }
		    	 else if(userType.trim().equals("7"))
		    	 {
		    		 in=new Intent(this,MainActivity.class);
		    	 }
		    	 else if(userType.trim().equals("8"))
		    	 {
		    		 in=new Intent(this,MainActivity.class);
		    	 }
		    	 else
		    	 {
		    		 // For any other userType the back press is consumed without navigating, so
		    		 // the activity stays open.
		    		 return true;
		    	 }
		    	 in.putExtra("Check", "0");
		         startActivity(in);
		         finish();
		         return true;
		     }
		     return super.onKeyDown(keyCode, event);
	    }
	    
		/**
		 * Runs the GetDeviceId call in doInBackground, keeping its outcome in the fields deviceId
		 * and isActive, which onPostExecute reads on the UI thread.
		 */
		public class DeviceIdCheckTask extends AsyncTask<String, String, String>{
		   
		    final String url="https://soap-service.example/example.asmx?op=GetDeviceId";
		    
			 String errorMessage="";
			 String androidId;
			 Boolean isActive=false;
			 String statusText="";

			 public DeviceIdCheckTask() {
			    	// Read in the constructor, which runs on the thread that creates the task
			    	// (here onCreate), so the id is ready before doInBackground starts.
			    	androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				}
			 
			@Override
			 protected void onPreExecute() {
					}
			     

			    @Override
			    protected String doInBackground(String... params) {
			      String NAMESPACE="http://tempuri.org/";
			      String METHOD_NAME="GetDeviceId";
			      String SOAP_ACTION="http://tempuri.org/GetDeviceId";
			      SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
			      PropertyInfo soapProperty1=new PropertyInfo();
			      soapProperty1.type=PropertyInfo.STRING_CLASS;
			      soapProperty1.name="CompanyId";
			      PropertyInfo soapProperty2=new PropertyInfo();
			      soapProperty2.type=PropertyInfo.STRING_CLASS;
			      soapProperty2.name="UserName";
			      PropertyInfo soapProperty3=new PropertyInfo();
			      soapProperty3.type=PropertyInfo.STRING_CLASS;
		    	  soapProperty3.name="Pass"; 
			      
			      // The three values are added in the order CompanyId, UserName, Pass, which is
			      // the order they appear in the request.
			      request.addProperty(soapProperty1,  companyId);
			      request.addProperty(soapProperty2,  userName);
		    	  request.addProperty(soapProperty3,sessionKey); 
			      

		    	  SoapSerializationEnvelope envelop=new SoapSerializationEnvelope(110);
			      envelop.dotNet=true;   //Set whether the message targets .NET asmx services
			      envelop.setOutputSoapObject(request);
			      HttpTransportSE androidHttpTransport=new HttpTransportSE(url);
			      try{
			          androidHttpTransport.call(SOAP_ACTION,envelop);

		                
			          SoapObject response=(SoapObject)envelop.getResponse();
		               

		               
			          int property_count=response.getPropertyCount();
			          int[] int_array=new int[property_count];
		              // With zero properties the loop body never runs and isActive stays false, so
		              // no redirect happens; each pass reads the same fixed indexes 0 and 2.
		              for(int i=0;i<int_array.length;i++)
		              {
		            	
		            	  deviceId=response.getProperty(0).toString();
		            	  
		            	  
		            	  // Only the exact text "true" (after trimming) marks the account active;
		            	  // a response with fewer than three properties throws here and falls into
		            	  // the catch.
		            	  if(response.getProperty(2).toString().trim().equals("true"))
		            	  {
		            		  isActive=true;
		            	  }
		            	  else
		            	  {
		            		  isActive=false;
		            	  }
		                 
		                 
		              }

		              
			      }catch(Exception exp){ 
			    	  // Any network, parse or cast failure leaves isActive false, so a failed
			    	  // check never logs the user out.
			    	  isActive=false;
			          errorMessage=exp.toString();
			      }
			       return errorMessage;
			     }
			     @Override
			 protected void onPostExecute(String unused) {
			    	  // Redirects only when the account is active and this device's id differs
			    	  // from the returned one; a null deviceId also counts as different.
			    	  if(isActive)
			    	  {
			    		  if(!androidId.trim().equals(deviceId))
			    		  {
			    			  Toast.makeText(AboutUsActivity.this, "Account is active in another device", Toast.LENGTH_LONG).show();
				          		Intent in=new Intent(AboutUsActivity.this,LoginActivity.class);
				          		startActivity(in);
				          		finish();
			    		  }
			    	  }
			 }
			}
}
