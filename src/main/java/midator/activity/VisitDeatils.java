/*
 * Activity screen that lists name-and-balance rows for one area on today, yesterday or tomorrow,
 * and fills an area spinner chosen by the logged-in user type. onCreate wires the views, starts a
 * device check, and picks an area task or a redirect from checkType. Each details task runs a
 * SearchDetails call off the UI thread with the date, companyId and the static areaName. It
 * appends "Name:..\nBalance:.." strings to its own list, then on the UI thread binds that list to
 * the shared listView through listAdapter and toasts its message. The area tasks fill areaItems
 * and bind it to the spinner.
 */
package midator.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import midator.Crmapp.R;

import f.b.a.f_2;
import f.b.a.g;
import f.b.a.i;
import f.b.b.a_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VisitDeatils extends Activity {
	/**
	 * Reassigned by each details task's onPostExecute, so the list view shows whichever task
	 * finished last.
	 */
	ArrayAdapter<String> listAdapter;
	/**
	 * Every details task calls trim on this, so it must hold a non-null area name before one of
	 * them runs.
	 */
	static String areaName;
	EditText dateField;
	Button todayButton,yesterdayButton,tomorrowButton;
	ProgressBar progressBar;
	Spinner spinner;
	ListView listView;
	ImageView backButton,homeButton;
	Calendar calendar;
	/**
	 * Each details task appends to its own list here and nothing in this class clears them, so a
	 * second run of the same task adds its rows after the first run's rows.
	 */
	ArrayList<String> todayItems=new ArrayList<String>();
	ArrayList<String> yesterdayItems=new ArrayList<String>();
	ArrayList<String> tomorrowItems=new ArrayList<String>();
	/**
	 * Filled by whichever area task runs; the spinner adapter is built over this same list
	 * instance.
	 */
	ArrayList<String> areaItems=new ArrayList<String>();
	LoginActivity loginActivity=new LoginActivity();
	/**
	 * Read once, when the activity object is constructed, before onCreate runs; checkType is
	 * always compared after trim against "4", "6", "7" and "8".
	 */
	String areaId=loginActivity.areaList,companyId=loginActivity.companyId,checkType=loginActivity.userType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nextvisitdetails);
		
		todayButton=(Button)findViewById(R.id.tdy);
		yesterdayButton=(Button)findViewById(R.id.ystr);
		tomorrowButton=(Button)findViewById(R.id.tmrw);
		listView=(ListView)findViewById(R.id.lv);
		backButton=(ImageView)findViewById(R.id.back);
		homeButton=(ImageView)findViewById(R.id.home);
		progressBar=(ProgressBar)findViewById(R.id.pbbrs);
		spinner = (Spinner) findViewById(R.id.spinner2);//Spinner
		// Kept hidden until a details task shows it in onPreExecute.
		progressBar.setVisibility(View.GONE);
		// Started before the connectivity check, so it runs even offline; a failed call just
		// leaves its active flag false and nothing happens.
		new DeviceIdCheckTask().execute("");
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// A null active network means no connection: only a toast is shown, and no area list is
		// requested.
		if (conMgr.getActiveNetworkInfo() == null) {
			Toast.makeText(VisitDeatils.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else{
			// User type "4" loads every area of the company, "6" and "8" load the employee's areas
			// from areaId, and "7" leaves at once; any other value loads nothing and leaves the
			// spinner empty.
			if(checkType.trim().equals("4"))
			{
				new AreaLoadTask().execute("");
			}
			else if(checkType.trim().equals("6"))
			{
				new EmployeeAreaTask().execute("");
			}
			else if(checkType.trim().equals("7"))
			{
				Intent intent= new Intent(VisitDeatils.this,MainActivity.class);
				intent.putExtra("Check", "4");
				startActivity(intent);
				// Finishing removes this screen from the back stack, so the user cannot return to
				// it from MainActivity.
				finish();
			}
			else if(checkType.trim().equals("8"))
			{
				new EmployeeAreaTask().execute("");
			}
		}
		//DateofVisit
		calendar = Calendar.getInstance();
		// The listener is built with this activity and its return value is not kept.
		new VisitDateSetListener(this);	
		spinner.setOnItemSelectedListener(new VisitTypeSelectedListener(this));
		backButton.setOnClickListener(new BackNavigationListener(this));
		homeButton.setOnClickListener(new BackHomeClickListener(this));
		//loadofyesterdaydetails
		yesterdayButton.setOnClickListener(new VisitContactsRefreshListener(this));	
		//loadoftodaydetails
		todayButton.setOnClickListener(new VisitRecordsRefreshListener(this));			

		//loadoftomorrowdetails
		tomorrowButton.setOnClickListener(new VisitSyncClickListener(this));
		//Next Visit list item click
		listView.setOnItemClickListener(new VisitItemClickListener(this));
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is mapped by user type: "4" goes to MainActivity3 with Check "0", "6" and "8" go to
		// MainActivity with Check "4". "7" and any other value swallow the key without leaving.
		// Every branch that skips assigning intent returns first, so intent is always set at
		// startActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        Intent intent;
		if(checkType.trim().equals("4"))
		{
			intent= new Intent(VisitDeatils.this,MainActivity3.class);
			intent.putExtra("Check", "0");
			
		}
		else if(checkType.trim().equals("6"))
		{
			intent= new Intent(VisitDeatils.this,MainActivity.class);
			intent.putExtra("Check", "4");
		}
		else if(checkType.trim().equals("7"))
		{
			return true;
		}
		else if(checkType.trim().equals("8"))
		{
			intent= new Intent(VisitDeatils.this,MainActivity.class);
			intent.putExtra("Check", "4");
		}
		else
		{
			return true;
		}
		startActivity(intent);
		finish();
        
		return true;
		}

		// Every key other than back gets the default handling.
		return super.onKeyDown(keyCode, event);
		}
	
	   
		
	
	//*******TodayRecords**//////////////////
	public class DetailsTodayTask extends AsyncTask<String, String, String>
	{
		/**
		 * Fixed when the task object is created, not when it runs; the hh pattern is 12-hour with
		 * no AM/PM marker, so 15:04:05 is sent as 03:04:05.
		 */
		String message="",dateText= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		Boolean loaded=false;

	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the bar appears as the request starts.
		progressBar.setVisibility(View.VISIBLE);
	} 

	// This is where you would do all the work of downloading your data
	protected String doInBackground(String... urls) {
			String symbolNameString="SearchDetails";
			String NAMESPACE = "http://tempuri.org/";
			String MeterUrl = "https://service.example/example.asmx?op=SearchDetails";
			g requestd = new g(NAMESPACE, symbolNameString);
			f_2 propertyd = new f_2();
			// Only the Date property gets l set to f_2.b; CompanyId and AreaNAme keep whatever
			// default f_2 gives them.
			propertyd.l = f_2.b;
			propertyd.h = "Date";
			f_2 p4d = new f_2();
			f_2 p5d = new f_2();
			p4d.h = "CompanyId";
			p5d.h = "AreaNAme";

			// Values are added in the order Date, CompanyId, AreaNAme, each paired with the
			// property carrying that name.
			requestd.a(propertyd, dateText);
			requestd.a(p4d, companyId);
			requestd.a(p5d, areaName.trim());
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(requestd);
			
			a_2 aht = new a_2(MeterUrl);

			try {
				aht.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				aht.a(NAMESPACE + symbolNameString, soapEnvelope);
				// The reply is read back from the envelope's field a, and its first child holds
				// the rows.
				g responsed = (g) soapEnvelope.a;
				g leadsd= (g) responsed.a(0);
				// With zero rows, message becomes "No Details Found" and the list is left as it
				// was. Otherwise, fields 1 and 2 of each row become name and balance, with
				// "anyType{}" shown as "-". For example, a row holding "Shop" and "anyType{}"
				// becomes "Name:Shop\nBalance:-".
				if(leadsd.a()>=1){

					for (int b = 0; b < leadsd.a(); b++) {
						String name=null;
						String balance=null;
						g sod = (g) leadsd.a(b);

						name = sod.a(1).toString().replace("anyType{}", "-");
						balance = sod.a( 2).toString().replace("anyType{}", "-");
						
						if (name != null) {
							todayItems.add("Name:"+name+"\nBalance:"+balance);
							
						}
						

						// Set on every row, so one row is enough for "Details Found".
						message="Details Found";


					}

				}

				else
				{
					message="No Details Found";
				}
				

			} catch (Exception e){
				message=e.toString();
			}
		return message;
	}

	protected void onPostExecute(String result) {
		progressBar.setVisibility(View.GONE);
		listAdapter = new ChannelRowAdapter(this, VisitDeatils.this, android.R.layout.simple_list_item_1, todayItems);

		// Shows the task's message field, which is the same string doInBackground returned as
		// result.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		listView.setAdapter(listAdapter);
		listView.setVisibility(View.VISIBLE);

	}

}

	//******YESTERDAY RECORD**///
	public class DetailsYesterdayTask extends AsyncTask<String, String, String>
	{
		String message="";
		Boolean loaded=false;
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		/**
		 * This field-time value is overwritten in doInBackground with the same moment one day
		 * earlier.
		 */
		String dateText= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		Date yesterday= new Date(Calendar.getInstance().getTimeInMillis()-1);
		String tdy=df.format(yesterday);
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
	} 

	// This is where you would do all the work of downloading your data
	protected String doInBackground(String... urls) {
		try{
			Calendar cal = Calendar.getInstance();
			// Subtracting one calendar day keeps the time of day, so 10:30:00 now is sent as
			// 10:30:00 on the previous date.
			cal.add(Calendar.DATE, -1);
			dateText= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).format(cal.getTime());
			String symbolNameString="SearchDetails";
			String NAMESPACE = "http://tempuri.org/";
			String MeterUrl = "https://service.example/example.asmx?op=SearchDetails";
			g requestd = new g(NAMESPACE, symbolNameString);
			f_2 propertyd = new f_2();
			propertyd.l = f_2.b;
			propertyd.h = "Date";
			f_2 p4d = new f_2();
			f_2 p5d = new f_2();
			p4d.h = "CompanyId";
			p5d.h = "AreaNAme";

			requestd.a(propertyd, dateText);
			requestd.a(p4d, companyId);
			requestd.a(p5d, areaName.trim());
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(requestd);
			a_2 aht = new a_2(MeterUrl);

			try {
				aht.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				aht.a(NAMESPACE + symbolNameString, soapEnvelope);
				g responsed = (g) soapEnvelope.a;
				g leadsd= (g) responsed.a(0);
				if(leadsd.a()>=1){

					for (int b = 0; b < leadsd.a(); b++) {
						String name=null;
						String balance=null;

						g sod = (g) leadsd.a(b);

						name = sod.a(1).toString().replace("anyType{}", "-");
						balance = sod.a( 2).toString().replace("anyType{}", "-");
					
						if (name != null) {
							yesterdayItems.add("Name:"+name+"\nBalance:"+balance);
						}
						message=" Details Found";


					}




				}

				else
				{
					message="No Details Found";
				}
				

			} catch (Exception e){
				message=e.toString();
			}
		}catch (Exception e){ message=e.toString();}
		return message;
	}

	protected void onPostExecute(String result) {
		progressBar.setVisibility(View.GONE);
		// Same flow as the today task, but it binds yesterdayItems through PackageRowAdapter.
		listAdapter = new PackageRowAdapter(this, VisitDeatils.this, android.R.layout.simple_list_item_1, yesterdayItems);

		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		listView.setAdapter(listAdapter);
		listView.setVisibility(View.VISIBLE);

	}

}


	//********Tomorrow Records**/////
	public class DetailsTomorrowTask extends AsyncTask<String, String, String>
	{
		String message="";
		Boolean loaded=false;
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		String dateText= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		/**
		 * Only tmrw reads this; the date actually sent is built in doInBackground.
		 */
		Date tomorrow= new Date(Calendar.getInstance().getTimeInMillis()+1);
		String tmrw=df.format(tomorrow);
	 	
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
	} 

	// This is where you would do all the work of downloading your data
	protected String doInBackground(String... urls) {
		try{
			Calendar cal = Calendar.getInstance();
			// Adds one calendar day and keeps the current time of day.
			cal.add(Calendar.DATE, +1);
			dateText= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).format(cal.getTime());
			String symbolNameString="SearchDetails";
			String NAMESPACE = "http://tempuri.org/";
			String MeterUrl = "https://service.example/example.asmx?op=SearchDetails";
			g requestd = new g(NAMESPACE, symbolNameString);
			f_2 propertyd = new f_2();
			propertyd.l = f_2.b;
			propertyd.h = "Date";
			f_2 p4d = new f_2();
			f_2 p5d = new f_2();
			p4d.h = "CompanyId";
			p5d.h = "AreaNAme";

			requestd.a(propertyd, dateText);
			requestd.a(p4d, companyId);
			requestd.a(p5d, areaName.trim());
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(requestd);
			a_2 aht = new a_2(MeterUrl);

			try {
				aht.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				aht.a(NAMESPACE + symbolNameString, soapEnvelope);
				g responsed = (g) soapEnvelope.a;
				g leadsd= (g) responsed.a(0);
				if(leadsd.a()>=1){

					for (int b = 0; b < leadsd.a(); b++) {
						String name=null;
						String balance=null;
						g sod = (g) leadsd.a(b);

						name = sod.a(1).toString().replace("anyType{}", "-");
						balance = sod.a( 2).toString().replace("anyType{}", "-");
						if (name != null) {
							tomorrowItems.add("Name:"+name+"\nBalance:"+balance);
							
						}
						message="Details Found";


					}




				}

				else
				{
					message="No Details Found";
				}
				

			} catch (Exception e){
				message=e.toString();
			}
		}catch (Exception e){ message=e.toString();}
		return message;
	}

	protected void onPostExecute(String result) {
		progressBar.setVisibility(View.GONE);
		// Binds tomorrowItems through AlternatingRowAdapter; the toast and the adapter swap follow
		// the same order as in the other two tasks.
		listAdapter = new AlternatingRowAdapter(this, VisitDeatils.this, android.R.layout.simple_list_item_1, tomorrowItems);

		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		listView.setAdapter(listAdapter);
		

	}

}

	//*************Update Date Field**///////
	
	final void updateDateField() {
	    // Writes only the date part of calendar, for example "03/05/2024" style, with no time; the
	    // US locale keeps the digits and separators fixed.
	    String format = "MM/dd/yyyy";
	    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
	    dateField.setText(sdf.format(calendar.getTime()).toString());
	}
	

	
	//*****Get Area List////
	
public class AreaLoadTask extends AsyncTask<String, String, String>
	{
		/**
		 * Sends only CompanyId and collects field 0 of each returned row as an area name.
		 */
		String message="";
		Boolean loaded=false;
	protected void onPreExecute() {
		
	} 

	// This is where you would do all the work of downloading your data
	protected String doInBackground(String... urls) {
			String symbolNameString="AreaDetails";
			String NAMESPACE = "http://tempuri.org/";
			String MeterUrl = "https://service.example/example.asmx?op=AreaDetails";
			g requestd = new g(NAMESPACE, symbolNameString);
			f_2 p4d = new f_2();
			p4d.l = f_2.b;
			p4d.h = "CompanyId";
			requestd.a(p4d, companyId);
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(requestd);
			a_2 aht = new a_2(MeterUrl);

			try {
				aht.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				aht.a(NAMESPACE + symbolNameString, soapEnvelope);
				g responsed = (g) soapEnvelope.a;
				g leadsd= (g) responsed.a(0);
				// With zero rows nothing is added and message stays empty, so the spinner is bound
				// to an empty adapter.
				if(leadsd.a()>=1){

					for (int b = 0; b < leadsd.a(); b++) {
						String name=null;
						g sod = (g) leadsd.a(b);

						name = sod.a(0).toString().replace("anyType{}", "-");
					
						areaItems.add(name);
						
					}
				}

			} catch (Exception e){
				// The error text is stored, but onPostExecute does not show it, so a failed load
				// shows up only as a short or empty spinner.
				message=e.toString();
			}
		return message;
	}

	protected void onPostExecute(String result) {
		
		ArrayAdapter<String> adapter1 = null;
		String[] areaItem = new String[areaItems.size()];
		areaItem = areaItems.toArray(areaItem);
		
			// The adapter wraps areaItems directly. simple_spin renders the closed spinner and
			// spinneritem renders each drop-down entry.
			adapter1 = new ArrayAdapter<String>(VisitDeatils.this,
					R.layout.simple_spin, areaItems);
						adapter1
						.setDropDownViewResource(R.layout.spinneritem);
						spinner.setAdapter(adapter1);
		}
		
	}
		
	
	//******EmployeeAreaList********//////
	public class EmployeeAreaTask extends AsyncTask<String, String, String>
	{
		String message="";
		Boolean loaded=false;
	protected void onPreExecute() {
		
	} 

	// This is where you would do all the work of downloading your data
	protected String doInBackground(String... urls) {
			// Like the area load, but it also sends AreaId, taken from the login's areaList, so
			// the reply is limited to that employee's areas.
			String symbolNameString="AreaDetailsForEmployee";
			String NAMESPACE = "http://tempuri.org/";
			String MeterUrl = "https://service.example/example.asmx?op=AreaDetailsForEmployee";
			g requestd = new g(NAMESPACE, symbolNameString);
			f_2 p4d = new f_2();
			f_2 p5d = new f_2();
			// Only CompanyId gets l set to f_2.b; AreaId keeps its default.
			p4d.l = f_2.b;
			p4d.h = "CompanyId";
			p5d.h = "AreaId";
			
			requestd.a(p4d, companyId);
			requestd.a(p5d, areaId);
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(requestd);
			a_2 aht = new a_2(MeterUrl);

			try {
				aht.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				aht.a(NAMESPACE + symbolNameString, soapEnvelope);
				g responsed = (g) soapEnvelope.a;
				g leadsd= (g) responsed.a(0);
				if(leadsd.a()>=1){

					for (int b = 0; b < leadsd.a(); b++) {
						String name=null;
						g sod = (g) leadsd.a(b);

						name = sod.a(0).toString().replace("anyType{}", "-");
					
						// Appends to the same areaItems as AreaLoadTask; onCreate starts at most
						// one of the two for a given user type.
						areaItems.add(name);
						
					}
				}

			} catch (Exception e){
				message=e.toString();
			}
		return message;
	}

	protected void onPostExecute(String result) {
		
		ArrayAdapter<String> adapter1 = null;
		String[] areaItem = new String[areaItems.size()];
		areaItem = areaItems.toArray(areaItem);
		
			adapter1 = new ArrayAdapter<String>(VisitDeatils.this,
					R.layout.simple_spin, areaItems);
						adapter1
						.setDropDownViewResource(R.layout.spinneritem);
						spinner.setAdapter(adapter1);
		}
		
	}
	
	//Check if deviceId is same (if not, return to login)
		public class DeviceIdCheckTask extends AsyncTask<String, String, String> {
			/**
			 * UserName is sent with loginActivity.sessionKey, and Pass with
			 * loginActivity.serverTime; companyId here shadows the activity's field of the same
			 * name.
			 */
			String userName=loginActivity.sessionKey,password=loginActivity.serverTime,companyId=loginActivity.companyId,remoteDeviceId;
			final String endpointUrl="https://service.example/example.asmx?op=GetDeviceId";
			String errorMessage="",androidId;
			Boolean active=false;
			String lastValue="";

			public DeviceIdCheckTask(){
				// Read in the constructor, which runs on whatever thread creates the task;
				// onCreate creates it on the UI thread.
				androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
			}
			
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {
				
				String symbolNameStringd="GetDeviceId";
				String NAMESPACEd = "http://tempuri.org/";
				String MeterUrld = endpointUrl;
				g requestd = new g(NAMESPACEd, symbolNameStringd);
				f_2 p4d = new f_2();
				f_2 p5d = new f_2();
				f_2 p6d = new f_2();
				// Here all three properties get l set to f_2.b, unlike the other requests in this
				// class.
				p4d.l = f_2.b;
				p4d.h = "CompanyId";
				p5d.l = f_2.b;
				p5d.h = "UserName";
				p6d.l = f_2.b;
				p6d.h = "Pass";
				requestd.a(p4d, companyId);
				requestd.a(p5d, userName);
				requestd.a(p6d, password);
				i soapEnvelope = new i(110);
				soapEnvelope.p = true;
				soapEnvelope.a(requestd);
				a_2 androidHttpTransport =new a_2(MeterUrld);

				try {
					// Unlike the other calls in this class, no a(...) call with an XML declaration
					// is made on the transport first.
					androidHttpTransport.a(NAMESPACEd+symbolNameStringd, soapEnvelope);
					// The reply is read through the method a(), not the field a used by the other
					// tasks.
					g responsed = (g) soapEnvelope.a();
					// The loop runs once per child of the reply, and each pass reads indexes 0 and
					// 2 of the reply itself. With zero children nothing is read, so active stays
					// false and remoteDeviceId stays null.
					int[] leadId = new int[responsed.a()];
					for (int b = 0; b < leadId.length; b++) {
						g sod = responsed;
						remoteDeviceId = sod.a(0).toString().replace("anyType{}", "-");
						lastValue = sod.a( 2).toString().replace("anyType{}", "-");
						// Only an exact "true" after trim counts as active; "True" or "-" give
						// false.
						active=lastValue.trim().equals("true") ? true : false;

					}

				} catch (Exception e) {
					// On any failure active is forced false, which suppresses the redirect in
					// onPostExecute.
					active=false;
					errorMessage=e.toString();
				}
				return errorMessage;
			}

			@Override
			protected void onPostExecute(String result) {
				// The redirect happens only for an active account whose device id differs. The
				// trimmed local ANDROID_ID is compared with the untrimmed remote value.
				if(active)
				{
					
					if(!androidId.trim().equals(remoteDeviceId))
					{ 
						Toast.makeText(VisitDeatils.this, "Account is active in another device", Toast.LENGTH_LONG).show();
						Intent intent=new Intent(VisitDeatils.this,LoginActivity.class);
						startActivity(intent);
						// Finishing keeps this screen off the back stack once the user is sent to
						// login.
						finish();
					}
				}
				
			}
		}

}
