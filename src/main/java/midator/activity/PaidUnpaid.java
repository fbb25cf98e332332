/*
 * Shows a company's paid or unpaid payment records in a list, using the status picked in
 * spinnerStatus. onCreate wires the views and starts DeviceCheckTask, which sends the user back to
 * LoginActivity when the account is active on another device. For login user type "4" it also
 * fills the employee spinner through EmployeeListTask. The three record tasks share paidList,
 * totalCount, listAdapter and the customer fields, and each one replaces the list adapter and the
 * total on the UI thread. EmpWisePaidUnpaidTask sends areaIdsFilter, which only AreaIdsTask
 * builds, so that task must finish first. UserDetailsTask chains into EmployeeUserDetailsTask,
 * which fills the static user fields and opens PaymentHome_UnPaid.
 */
package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.collection.RecordItem;
import midator.activity.collection.RecordListAdapter;
import f.b.a.f_2;
import f.b.a.g;
import f.b.a.i;
import f.b.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class PaidUnpaid extends Activity
{
	/**
	 * Public static, so one set of values is shared by every instance and keeps its values after
	 * this activity finishes. Both user detail tasks overwrite all of these from the same fixed
	 * response positions, 0 through 33.
	 */
	public static String userId, userCode, userFirstName, userLastName, userPhone,
	userAddressLine1, userAddressLine2, userLandmark, userArea, userZone, userBranch, userRegion,
	userCompany, userDepartment, userDesignation, userMobile, userGender, userEmail, userCity,
	userState, userPinCode, userCountry, userRemarks, accountActive, userLevel, userGroup, userStatus, userNote, userCreated,
	userDate, userTime, userReference;

	/**
	 * Filled from positions 2 and 6 of the user detail response; static like the fields above, but
	 * package-private.
	 */
	static String userRole, userType;

	/**
	 * Static, so whichever record task finishes last leaves its adapter here for every instance of
	 * this activity.
	 */
	static RecordListAdapter listAdapter;

	Spinner spinnerStatus;
	ProgressBar pg;

	/**
	 * Replaced by a new list in each record task's background work, once the call has returned,
	 * and then handed to a new RecordListAdapter in onPostExecute.
	 */
	ArrayList<RecordItem> paidList;
	/**
	 * Rows for the employee spinner; when any employee came back, the first row is
	 * allEmployeeEntry.
	 */
	ArrayList<HashMap<String, String>> employeeList;
	ArrayList<String> areaIdList;

	ListView lv;

	HashMap<String, String> employeeMap;
	SimpleAdapter employeeAdapter;
	HashMap<String, String> allEmployeeEntry;

	/**
	 * Scratch fields that the record tasks overwrite for each response row; after a load they hold
	 * the last row's values.
	 */
	String customerName, receiptNo, customerPhone, customerAddress, customerArea, customerAmount, paymentDate, paymentMode, paymentRemarks;

	TextView total;
	ProgressDialog progressDialog;
	EditText searchBox;
	Spinner spinnerEmployees;

	/**
	 * Reset to 0 in each record task's onPreExecute and set to the row count once a row is read,
	 * so an empty response leaves it at 0.
	 */
	int totalCount;

	Button searchButton;

	/**
	 * areaIdsFilter is the comma-separated id list built by AreaIdsTask and sent by
	 * EmpWisePaidUnpaidTask; it is null until AreaIdsTask has finished once. The other three hold
	 * the last employee row read by EmployeeListTask.
	 */
	String areaIdsFilter, empName, empMobile, empId;

	ImageView backButton;

	public String selectedArea;

	/**
	 * Sent as the USerid property by both user detail tasks.
	 */
	String lookupUserId;

	/**
	 * Items of spinnerStatus; the record tasks send the selected text as the status property, so
	 * "Select" is sent as well when nothing else has been chosen.
	 */
	private String[] employeeType = { "Select",
			"Paid",
			"UnPaid",
			};

	/**
	 * A new LoginActivity object used only as the source of the login values below and in
	 * DeviceCheckTask.
	 */
	LoginActivity loginActivity = new LoginActivity();
	/**
	 * Read once, when this activity object is constructed; only the string references are copied,
	 * so a later reassignment in LoginActivity is not seen here.
	 */
	String loginUserType = loginActivity.userType, companyId = loginActivity.companyId, areaId = loginActivity.areaList;
	String selectedAreaCopy = selectedArea;
	String loginPin = loginActivity.unicodeDetails;

	String encoding = "UTF-8";
	String searchText = "";
	StringBuffer stringBuffer = new StringBuffer();

	/**
	 * Picks the home screen by login user type: "4" opens MainActivity3 with Check "2", and "6",
	 * "7" and "8" open MainActivity with Check "1", each then finishing this activity. For any
	 * other type nothing happens and the screen stays open; a null loginUserType throws on trim.
	 */
	protected void goBack() {

		if (loginUserType.trim().equals("4")) {
			Intent myIntent1 = new Intent(this,
					MainActivity3.class);
			myIntent1.putExtra("Check", "2");
			startActivity(myIntent1);
			finish();
		} else if (loginUserType.trim().equals("6")) {
			Intent myIntent2= new Intent(this,
					MainActivity.class);
			myIntent2.putExtra("Check", "1");
			
			startActivity(myIntent2);
			finish();
		} else if (loginUserType.trim().equals("7")) {
			Intent myIntent3= new Intent(this,
					MainActivity.class);
			myIntent3.putExtra("Check", "1");
			startActivity(myIntent3);
			finish();
		} else if (loginUserType.trim().equals("8")) {
			Intent myIntent4= new Intent(this,
					MainActivity.class);
			myIntent4.putExtra("Check", "1");
			startActivity(myIntent4);
			finish();
		} 
	}

	/**
	 * Looks up every view first, because the tasks and listeners created below read these fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.paidunpaidlist);

		spinnerStatus = (Spinner) findViewById(R.id.spinnerpaid);
		pg=(ProgressBar) findViewById(R.id.pgpaid);
		lv = (ListView) findViewById(R.id.paid);
		spinnerEmployees = (Spinner) findViewById(R.id.spinner3);
		searchButton = (Button) findViewById(R.id.search);
		
		total =(TextView) findViewById(R.id.total);

		searchBox = (EditText) findViewById(R.id.button24);

		backButton = (ImageView) findViewById(R.id.backbtn);

		// Makes sure this account is not active on another device
		new DeviceCheckTask().execute("");

		progressDialog=new ProgressDialog(this);
		// Keeps the soft keyboard closed when the screen opens, even though searchBox takes text.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The status spinner shows employeeType, so it starts on "Select".
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				R.layout.simple_spin, employeeType);
		spinnerStatus.setAdapter(adapter1);

		// Only user type "4" shows the employee spinner and runs EmployeeListTask to give it rows.
		if (loginUserType.trim().equals("4")) {
			spinnerEmployees.setVisibility(View.VISIBLE);
			new EmployeeListTask().execute("");
			
		}

		backButton.setOnClickListener(new PaidUnpaidNavListener2(this));
		
		// SearchTextWatcher also fires when code calls setText on searchBox, as
		// PaidUnpaidDetailsTask does after a load.
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		
		lv.setOnItemClickListener(new PaidUnpaidItemClickListener(this));


		spinnerEmployees.setOnItemSelectedListener(new PaidUnpaidItemSelectedListener(this));

		lv.setOnItemClickListener(new PaidUnpaidItemClickListener2(this));

		searchButton.setOnClickListener(new PaidUnpaidSubmitListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed through goBack, so for a user type other than "4", "6", "7"
		// or "8" the back key does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	// Loads the user details and, when the account is active, continues with the employee details
	public class UserDetailsTask extends AsyncTask<String, String, String> {

		/**
		 * Stays empty when the response has rows but the account is not active; onPostExecute
		 * never shows it.
		 */
		String resultMessage = "";
		Boolean hasResults = false;

		@Override
		protected void onPreExecute() {
			// Each task makes its own dialog and stores it in the shared progressDialog field, and
			// its onPostExecute dismisses whatever that field holds.
			progressDialog = new ProgressDialog(PaidUnpaid.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {
			// The namespace and method name are repeated in the action string and endpoint query
			// below; all three must change together.
			g soapRequest = new g("http://tempuri.org/", "GetUserDeatils");

			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyId";

			f_2 soapProperty_UserId = new f_2();
			soapProperty_UserId.h = "USerid";

			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_UserId, lookupUserId);

			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			a_2 androidHttpTransport = new a_2("https://webservice.example/example.asmx?op=GetUserDeatils");

			try {
				androidHttpTransport.a("http://tempuri.org/GetUserDeatils", soapEnvelope);
				g response = (g) soapEnvelope.a();
				// Only flag's length is used: it equals response.a(), and a length of 0 takes the
				// No Data Found branch.
				int[] flag = new int[response.a()];

				if (flag.length >= 1) {
					// Each value has every anyType{} replaced by -. The positions are fixed, so
					// any reordering of the response shifts every field. If a position is missing,
					// the call throws and the catch runs, but the fields set before it keep their
					// new values.
					userId = response.a(0).toString().replace("anyType{}", "-");
					userCode = response.a(1).toString().replace("anyType{}", "-");
					userRole = response.a(2).toString().replace("anyType{}", "-");
					userFirstName = response.a(3).toString().replace("anyType{}", "-");
					userLastName = response.a(4).toString().replace("anyType{}", "-");
					userPhone = response.a(5).toString().replace("anyType{}", "-");
					userType = response.a(6).toString().replace("anyType{}", "-");
					userAddressLine1 = response.a(7).toString().replace("anyType{}", "-");
					userAddressLine2 = response.a(8).toString().replace("anyType{}", "-");
					userLandmark = response.a(9).toString().replace("anyType{}", "-");
					userArea = response.a(10).toString().replace("anyType{}", "-");
					userZone = response.a(11).toString().replace("anyType{}", "-");
					userBranch = response.a(12).toString().replace("anyType{}", "-");
					userRegion = response.a(13).toString().replace("anyType{}", "-");
					userCompany = response.a(14).toString().replace("anyType{}", "-");
					userDepartment = response.a(15).toString().replace("anyType{}", "-");
					userDesignation = response.a(16).toString().replace("anyType{}", "-");
					userMobile = response.a(17).toString().replace("anyType{}", "-");
					userGender = response.a(18).toString().replace("anyType{}", "-");
					userEmail = response.a(19).toString().replace("anyType{}", "-");
					userCity = response.a(20).toString().replace("anyType{}", "-");
					userState = response.a(21).toString().replace("anyType{}", "-");
					userPinCode = response.a(22).toString().replace("anyType{}", "-");
					userCountry = response.a(23).toString().replace("anyType{}", "-");
					userRemarks = response.a(24).toString().replace("anyType{}", "-");
					userLevel = response.a(26).toString().replace("anyType{}", "-");
					userGroup = response.a(27).toString().replace("anyType{}", "-");
					userStatus = response.a(28).toString().replace("anyType{}", "-");
					// accountActive comes from position 25, between userRemarks and userLevel, and
					// decides whether the next task runs.
					accountActive = response.a(25).toString().replace("anyType{}", "-");
					userNote = response.a(29).toString().replace("anyType{}", "-");
					userCreated = response.a(30).toString().replace("anyType{}", "-");
					userDate = response.a(31).toString().replace("anyType{}", "-");
					userTime = response.a(32).toString().replace("anyType{}", "-");
					userReference = response.a(33).toString().replace("anyType{}", "-");

					// Only the exact text true, after trimming, counts as active; any other value
					// leaves hasResults false and resultMessage empty.
					if (accountActive.trim().equals("true")) {
						hasResults = true;
						resultMessage = "Data Found";
					}
				} else {
					hasResults = false;
					resultMessage = "No Data Found";
				}
			} catch (Exception e) {
				// On any failure hasResults stays false, so EmployeeUserDetailsTask is not
				// started.
				resultMessage = "Duplicate/Invalid Number";
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			// The result text is not shown; besides dismissing the dialog, the only effect is
			// starting EmployeeUserDetailsTask for an active account.
			progressDialog.dismiss();
			if (hasResults) {
				new EmployeeUserDetailsTask().execute();
			}
		}
	}


	// Loads the user details for the employee's area and opens the unpaid payment screen
	public class EmployeeUserDetailsTask extends AsyncTask<String, String, String> {

		String resultMessage = "";
		Boolean hasResults = false;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PaidUnpaid.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {
			g soapRequest = new g("http://tempuri.org/", "GetUserDeatilsForEmployee");

			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyId";

			f_2 soapProperty_UserId = new f_2();
			soapProperty_UserId.h = "USerid";

			f_2 soapProperty_AreaId = new f_2();
			soapProperty_AreaId.h = "AreaId";

			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_UserId, lookupUserId);
			// Same request as UserDetailsTask, with the login area list added as AreaId.
			soapRequest.a(soapProperty_AreaId, areaId);

			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			a_2 androidHttpTransport = new a_2("https://webservice.example/example.asmx?op=GetUserDeatilsForEmployee");

			try {
				androidHttpTransport.a("http://tempuri.org/GetUserDeatilsForEmployee", soapEnvelope);
				g response = (g) soapEnvelope.a();
				int[] flag = new int[response.a()];

				if (flag.length >= 1) {
					// Overwrites the same static fields, from the same positions, as
					// UserDetailsTask, so what this response holds replaces what that task stored.
					userId = response.a(0).toString().replace("anyType{}", "-");
					userCode = response.a(1).toString().replace("anyType{}", "-");
					userRole = response.a(2).toString().replace("anyType{}", "-");
					userFirstName = response.a(3).toString().replace("anyType{}", "-");
					userLastName = response.a(4).toString().replace("anyType{}", "-");
					userPhone = response.a(5).toString().replace("anyType{}", "-");
					userType = response.a(6).toString().replace("anyType{}", "-");
					userAddressLine1 = response.a(7).toString().replace("anyType{}", "-");
					userAddressLine2 = response.a(8).toString().replace("anyType{}", "-");
					userLandmark = response.a(9).toString().replace("anyType{}", "-");
					userArea = response.a(10).toString().replace("anyType{}", "-");
					userZone = response.a(11).toString().replace("anyType{}", "-");
					userBranch = response.a(12).toString().replace("anyType{}", "-");
					userRegion = response.a(13).toString().replace("anyType{}", "-");
					userCompany = response.a(14).toString().replace("anyType{}", "-");
					userDepartment = response.a(15).toString().replace("anyType{}", "-");
					userDesignation = response.a(16).toString().replace("anyType{}", "-");
					userMobile = response.a(17).toString().replace("anyType{}", "-");
					userGender = response.a(18).toString().replace("anyType{}", "-");
					userEmail = response.a(19).toString().replace("anyType{}", "-");
					userCity = response.a(20).toString().replace("anyType{}", "-");
					userState = response.a(21).toString().replace("anyType{}", "-");
					userPinCode = response.a(22).toString().replace("anyType{}", "-");
					userCountry = response.a(23).toString().replace("anyType{}", "-");
					userRemarks = response.a(24).toString().replace("anyType{}", "-");
					userLevel = response.a(26).toString().replace("anyType{}", "-");
					userGroup = response.a(27).toString().replace("anyType{}", "-");
					userStatus = response.a(28).toString().replace("anyType{}", "-");
					accountActive = response.a(25).toString().replace("anyType{}", "-");
					userNote = response.a(29).toString().replace("anyType{}", "-");
					userCreated = response.a(30).toString().replace("anyType{}", "-");
					userDate = response.a(31).toString().replace("anyType{}", "-");
					userTime = response.a(32).toString().replace("anyType{}", "-");
					userReference = response.a(33).toString().replace("anyType{}", "-");

					if (accountActive.trim().equals("true")) {
						hasResults = true;
						resultMessage = "Data Found";
					}
				} else {
					hasResults = false;
					resultMessage = "data not found";
				}
			} catch (Exception e) {
				resultMessage = "Data not Found";
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// The toast shows resultMessage. That is empty for an inactive account, "data not
			// found" for no rows and "Data not Found" on failure.
			Toast.makeText(PaidUnpaid.this, result, Toast.LENGTH_SHORT).show();
			if (hasResults) {
				// PaymentHome_UnPaid opens with no extras. This activity then finishes, so back
				// does not return here.
				Intent intent = new Intent(PaidUnpaid.this, PaymentHome_UnPaid.class);
				startActivity(intent);
				finish();
			}
		}
	}


	// Checks whether the account is active on another device
	public class DeviceCheckTask extends AsyncTask<String, String, String>{

		/**
		 * Stays null when the response has no rows or the call fails.
		 */
		String deviceId;
		/**
		 * These login values are read when the task object is constructed, not when it runs.
		 */
		String loginUserName = loginActivity.sessionKey;
		String loginPassword = loginActivity.serverTime;
		String loginCompanyId = loginActivity.companyId;
		final String endpointUrl = "https://webservice.example/example.asmx?op=GetDeviceId";

		String errorMessage = "";
		Boolean isActiveDevice = false;
		String lastValue = "";

		/**
		 * This device's ANDROID_ID, read at construction through the activity's content resolver
		 * and compared with the id the service returns.
		 */
		String androidId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		@Override
		protected void onPreExecute() {  
		}

		@Override
		protected String doInBackground(String... arg0) { 
			g soapRequest = new g("http://tempuri.org/", "GetDeviceId");
			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyId";

			f_2 soapProperty_UserName = new f_2();
			soapProperty_UserName.l = f_2.b;
			soapProperty_UserName.h = "UserName";

			f_2 soapProperty_Pass = new f_2();
			soapProperty_Pass.l = f_2.b;
			soapProperty_Pass.h = "Pass";

			soapRequest.a(soapProperty_CompanyId, loginCompanyId);
			soapRequest.a(soapProperty_UserName, loginUserName);
			soapRequest.a(soapProperty_Pass, loginPassword);


			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			a_2 androidHttpTransport = new a_2(endpointUrl);

			try {
				androidHttpTransport.a("http://tempuri.org/GetDeviceId", soapEnvelope);
				g response = (g) soapEnvelope.a();

				int[] flag = new int[response.a()];

				// Each pass reads positions 0 and 2 of response, whatever the index, so one or
				// more rows give the same result. With zero rows, deviceId stays null and
				// isActiveDevice false.
				for (int index = 0; index < flag.length; index++)
				{

					deviceId = response.a(0).toString();
					deviceId = deviceId.replace("anyType{}", "-");

					String isActive = response.a(2).toString();
					isActive = isActive.replace("anyType{}", "-");

					isActive = isActive.trim();

					// Only the trimmed text true marks the account as active.
					isActiveDevice = isActive.equals("true");
				}

			} catch (Exception e) 
			{
				// A failed call counts as not active, so a network error does not send the user to
				// login.
				isActiveDevice = false;
				errorMessage = e.toString();
			}

			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) { 
			// The user is sent to LoginActivity only when the service reports the account active
			// and its device id differs from this one. Only the local id is trimmed, so a returned
			// "abc " does not match a local "abc".
			if (isActiveDevice) {
				if (!androidId.trim().equals(deviceId)) {

					if (isActiveDevice) {

						Toast toast = Toast
								.makeText(
										PaidUnpaid.this,
										"Account is active in another device",
										Toast.LENGTH_LONG);

						toast.show();
						Intent myintent = new Intent(PaidUnpaid.this,
								LoginActivity.class);

						startActivity(myintent);
						finish();

					}
				} 
				
			}
		}

	}

	// Loads the employees into the employee spinner
	public class EmployeeListTask extends AsyncTask<String, String, String> {

		g soapRequest;

		final String soapAction = "http://tempuri.org/EmpDetails";
		final String methodName = "EmpDetails";
		final String namespace = "http://tempuri.org/";
		final String endpointUrl = "https://webservice.example/example.asmx?op=EmpDetails";
	
		String errorMessage = "";
		Boolean hasResults = false;
	
		@Override
		protected void onPreExecute() {
		}
	
		@Override
		protected String doInBackground(String... arg0) {
			soapRequest = new g(namespace, methodName);
			
			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyId";
		
			soapRequest.a(soapProperty_CompanyId, companyId);
			
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
		
			a_2 androidHttpTransport = new a_2(endpointUrl);
		
			// Created before the call, so onPostExecute always gets a list, which may be empty or
			// only partly filled after a failure.
			employeeList = new ArrayList<HashMap<String, String>>();
			try {
				androidHttpTransport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(soapAction, soapEnvelope);
				g response = (g) soapEnvelope.a();
				int[] flag = new int[response.a()];
				// The Select row is built fresh on each load and added once, just ahead of the
				// first employee; with no rows the list stays empty.
				allEmployeeEntry = new HashMap<String, String>();
				allEmployeeEntry.put("EmpId", "0");
				allEmployeeEntry.put("Name", "Select");
				allEmployeeEntry.put("MobNo", "123");
				
				for (int i1 = 0; i1 < flag.length; i1++)
				{
					// In each row, position 0 is the name, 1 the id and 2 the mobile number, and
					// each replaces anyType{} with -.
					g empProperty = (g) response.a(i1);
				
					empId = empProperty.a(1).toString();
					empId = empId.replace("anyType{}", "-");
					
					empName = empProperty.a(0).toString();
					empName = empName.replace("anyType{}", "-");
					
					empMobile = empProperty.a(2).toString();
					empMobile = empMobile.replace("anyType{}", "-");
					
					employeeMap = new  HashMap<String, String>();
				    // employeeList's text is [] only before anything has been added, which is how
				    // the Select row ends up first.
				    String resultValue = employeeList.toString();
				    
				    employeeMap.put("EmpId", empId);
				    employeeMap.put("Name", empName);
				    employeeMap.put("MobNo", empMobile);
				    
				    // the "Select" entry goes first, before any employee
				    if(resultValue.equals("[]"))
				    {
				    	employeeList.add(allEmployeeEntry);
				    }
				    	
				    employeeList.add(employeeMap);
				}
			} 
			catch (Exception e) 
			{
				errorMessage = e.toString(); 
			}
			return errorMessage;
		}
		
		@Override
		protected void onPostExecute(String result) { 
			
			// Each row's Name, EmpId and MobNo fill the name, id1 and phone views. The spinner's
			// items are these maps, which AreaIdsTask later reads back as text.
			employeeAdapter = new SimpleAdapter(PaidUnpaid.this, employeeList, R.layout.item_list_spinner, new String[] {"Name", "EmpId", "MobNo"}, new int[] {R.id.name, R.id.id1, R.id.phone});
			spinnerEmployees.setAdapter(employeeAdapter);
			// Starts on the Select row whenever any employee came back.
			spinnerEmployees.setSelection(0);
		}
	}
	
	
	/**
	 * Loads records for the login area list, sent as areaId, with the status chosen in
	 * spinnerStatus. It then fills the list and shows the row count and a toast.
	 */
	public class AreaPaidUnpaidTask extends AsyncTask<String, String, String> {

		/**
		 * Read when the task is constructed, so the status is fixed at creation and a later
		 * spinner change does not affect a running task; spinnerStatus must already be set or this
		 * throws.
		 */
		String selectedStatus = spinnerStatus.getSelectedItem().toString();
		PaidUnpaid activity = PaidUnpaid.this;

		String errorMessage = "";
		Boolean hasResults = false;

		@Override
		protected void onPreExecute() 
		{
			totalCount = 0;
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			g soapRequest = new g("http://tempuri.org/", "PaidUnpaidDetailsEmpWise");
			
			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyID";
			
			f_2 soapProperty_Status = new f_2();
			soapProperty_Status.h = "status";
			
			f_2 soapProperty_AreaIDS = new f_2();
			soapProperty_AreaIDS.h = "AreaIds";
			
			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_Status, selectedStatus);
			// Sends the login area list, not areaIdsFilter, so the employee selection does not
			// narrow this query.
			soapRequest.a(soapProperty_AreaIDS, areaId);
			
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			soapEnvelope.o = false;

			a_2 androidHttpTransport = new a_2("https://webservice.example/example.asmx?op=PaidUnpaidDetailsEmpWise");

			try {
				androidHttpTransport.a("http://tempuri.org/PaidUnpaidDetailsEmpWise", soapEnvelope);
				g response = (g) soapEnvelope.a();
				// paidList is replaced only after the call returns; if the call throws first, the
				// previous list object stays.
				int[] flag = new int[response.a()];
				paidList = new ArrayList<RecordItem>();
				for (int index = 0; index < flag.length; index++) 
				{
					g interator = (g) response.a(index);
					
					receiptNo = interator.a(0).toString();
					receiptNo = receiptNo.replace("anyType{}", "-");
					
					customerName = interator.a(1).toString();
					customerName = customerName.replace("anyType{}", "-");
					
					customerPhone = interator.a(2).toString();
					customerPhone = customerPhone.replace("anyType{}", "-");
					
					customerAddress = interator.a(3).toString();
					customerAddress = customerAddress.replace("anyType{}", "-");
					
					customerArea = interator.a(4).toString();
					customerArea = customerArea.replace("anyType{}", "-");
					
					customerAmount = interator.a(5).toString();
					customerAmount = customerAmount.replace("anyType{}", "-");
					
					paymentMode = interator.a(6).toString();
					paymentMode = paymentMode.replace("anyType{}", "-");
					
					paymentDate = interator.a(7).toString();
					paymentDate = paymentDate.replace("anyType{}", "-");
					
					paymentRemarks = interator.a(8).toString();
					paymentRemarks = paymentRemarks.replace("anyType{}", "-");
					
					// RecordItem takes address before phone, while the response holds phone at
					// position 2 and address at 3.
					paidList.add(new RecordItem(receiptNo, customerName, customerAddress, customerPhone, customerArea, customerAmount, paymentMode, paymentDate, paymentRemarks));
					// Set from flag's length, the full row count, rather than counted per added
					// item.
					totalCount = flag.length;
			
				
					errorMessage = "Details Found";//setting the error message to show in toast
					hasResults = true;
				}
			} 
			catch (Exception e) 
			{
				errorMessage = "Data not Found";//setting the error message to show in toast
			}
			return errorMessage;

		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			if(hasResults == true)
			{
				listAdapter = new RecordListAdapter(paidList, getApplicationContext());
				lv.setAdapter(listAdapter);
				lv.setTextFilterEnabled(true);
				
				// The click listener receives this task, whose activity field points back to
				// PaidUnpaid.
				lv.setOnItemClickListener(new PaidUnpaidDayClickListener(this));
				total.setText(String.valueOf(totalCount));
				total.setVisibility(View.VISIBLE);
				
				Toast toast = Toast.makeText(PaidUnpaid.this,errorMessage, Toast.LENGTH_SHORT); 
				toast.show();
			}
			
			else
			{
				
				// No rows or a failure clears both the list and the total text, rather than
				// keeping the previous load.
				lv.setAdapter(null);
				total.setText("");
				
				Toast toast = Toast.makeText(PaidUnpaid.this,"data not found", Toast.LENGTH_SHORT); 
				toast.show();
			}
		}
	}
	
	
	/**
	 * Loads records for the whole company with the chosen status and no area filter, then enables
	 * search when rows are shown.
	 */
	public class PaidUnpaidDetailsTask extends AsyncTask<String, String, String> {
		PaidUnpaid paidUnpaid = PaidUnpaid.this;

		String selectedStatus = spinnerStatus.getSelectedItem().toString();

		String errorMessage = "";
		Boolean hasResults = false;

		@Override
		protected void onPreExecute() 
		{
			totalCount = 0;
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			g soapRequest = new g("http://tempuri.org/", "PaidUnpaidDetails");
			
			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyID";
			
			f_2 soapProperty_Status = new f_2();
			soapProperty_Status.h = "status";
			
			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_Status, selectedStatus);
			
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			soapEnvelope.o = false;

			a_2 androidHttpTransport = new a_2("https://webservice.example/example.asmx?op=PaidUnpaidDetails");

			try {
				androidHttpTransport.a("http://tempuri.org/PaidUnpaidDetails", soapEnvelope);
				g response = (g) soapEnvelope.a();
				int[] flag = new int[response.a()];
				paidList = new ArrayList<RecordItem>();
				for (int index = 0; index < flag.length; index++) 
				{
					g interator = (g) response.a(index);
					
					receiptNo = interator.a(0).toString();
					receiptNo = receiptNo.replace("anyType{}", "-");
					
					customerName = interator.a(1).toString();
					customerName = customerName.replace("anyType{}", "-");
					
					customerPhone = interator.a(2).toString();
					customerPhone = customerPhone.replace("anyType{}", "-");
					
					customerAddress = interator.a(3).toString();
					customerAddress = customerAddress.replace("anyType{}", "-");
					
					customerArea = interator.a(4).toString();
					customerArea = customerArea.replace("anyType{}", "-");
					
					customerAmount = interator.a(5).toString();
					customerAmount = customerAmount.replace("anyType{}", "-");
					
					paymentMode = interator.a(6).toString();
					paymentMode = paymentMode.replace("anyType{}", "-");
					
					paymentDate = interator.a(7).toString();
					paymentDate = paymentDate.replace("anyType{}", "-");
					
					paymentRemarks = interator.a(8).toString();
					paymentRemarks = paymentRemarks.replace("anyType{}", "-");
					
					paidList.add(new RecordItem(receiptNo, customerName, customerAddress, customerPhone, customerArea, customerAmount, paymentMode, paymentDate, paymentRemarks));
					hasResults = true;
					totalCount = flag.length;
			
				
					errorMessage = "Details Found";//setting the error message to show in toast
					hasResults = true;
				}
			} 
			catch (Exception e) 
			{
				errorMessage = "Data not Found";//setting the error message to show in toast
			}
			return errorMessage;

		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			if(hasResults == true)
			{
				listAdapter = new RecordListAdapter(paidList, getApplicationContext());
				lv.setAdapter(listAdapter);
				lv.setTextFilterEnabled(true);
								
				// Enables and clears searchBox when the adapter has rows; clearing it fires
				// SearchTextWatcher.
				if(listAdapter.getCount() > 0)
				{
					searchBox.setEnabled(true);
					searchBox.setText("");
				}
				
				else
				{
					searchBox.setEnabled(false);
				}
				
				lv.setOnItemClickListener(new PaidUnpaidTypeClickListener(PaidUnpaid.this));
				total.setText(String.valueOf(totalCount));
				total.setVisibility(View.VISIBLE);
			}
			
			else
			{
				
				// No rows or a failure clears the list, but total keeps showing the previous
				// count.
				lv.setAdapter(null);
				
				Toast toast = Toast.makeText(PaidUnpaid.this,"No Details Found", Toast.LENGTH_SHORT); 
				toast.show();
			}
		}
	}
	
	/**
	 * Loads records for the selected employee's areas, held in areaIdsFilter, with the chosen
	 * status, showing pg while the call runs.
	 */
	public class EmpWisePaidUnpaidTask extends AsyncTask<String, String, String>{

		String selectedStatus = spinnerStatus.getSelectedItem().toString();

		String errorMessage = "";
		Boolean hasResults = false;

		@Override
		protected void onPreExecute()
		{  
			totalCount = 0;
			pg.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) 
		{ 
			g soapRequest = new g("http://tempuri.org/", "PaidUnpaidDetailsEmpWise");

			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyID";

			f_2 soapProperty_Status = new f_2();
			soapProperty_Status.h = "status";
			
			f_2 soapProperty_AreaIDS = new f_2();
			soapProperty_AreaIDS.h = "AreaIds";

			
			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_Status, selectedStatus);
			// areaIdsFilter is whatever AreaIdsTask last built, for example 3, 7, 9; it is empty
			// when the employee had no areas and null before AreaIdsTask has finished.
			soapRequest.a(soapProperty_AreaIDS, areaIdsFilter);
			
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);
			soapEnvelope.o = false;
			a_2 androidHttpTransport = new a_2("https://webservice.example/example.asmx?op=PaidUnpaidDetailsEmpWise");

			try {
				androidHttpTransport.a("http://tempuri.org/PaidUnpaidDetailsEmpWise", soapEnvelope);

				g response = (g) soapEnvelope.a();

				int[] flag = new int[response.a()];

				paidList = new ArrayList<RecordItem>();
				// Unlike the other record tasks, zero rows is handled here explicitly and sets No
				// Details Found.
				if(flag.length >= 1)
				{
					for (int index = 0; index < flag.length; index++) 
					{
						g interator = (g) response.a(index);
						receiptNo = interator.a(0).toString();
						receiptNo = receiptNo.replace("anyType{}", "-");
						
						customerName = interator.a(1).toString();
						customerName = customerName.replace("anyType{}", "-");
						
						customerPhone = interator.a(2).toString();
						customerPhone = customerPhone.replace("anyType{}", "-");
						
						customerAddress = interator.a(3).toString();
						customerAddress = customerAddress.replace("anyType{}", "-");
						
						customerArea = interator.a(4).toString();
						customerArea = customerArea.replace("anyType{}", "-");
						
						customerAmount = interator.a(5).toString();
						customerAmount = customerAmount.replace("anyType{}", "-");
						
						paymentMode = interator.a(6).toString();
						paymentMode = paymentMode.replace("anyType{}", "-");
						
						paymentDate = interator.a(7).toString();
						paymentDate = paymentDate.replace("anyType{}", "-");
						
						paymentRemarks = interator.a(8).toString();
						paymentRemarks = paymentRemarks.replace("anyType{}", "-");
									
						paidList.add(new RecordItem(receiptNo, customerName, customerAddress, customerPhone, customerArea, customerAmount, paymentMode, paymentDate, paymentRemarks));
						
						totalCount = flag.length;
			
						errorMessage = "Details Found";//setting the error message to show in toast
						hasResults = true;
					}
					
					
				} 

				else
				{
					hasResults = false;
					errorMessage = "No Details Found";//setting the error message to show in toast
				}
				

			} 

			catch (Exception e)
			{
				errorMessage = "No Details Found";//setting the error message to show in toast
				hasResults = false;
			}

			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) { 
			// pg is hidden and total shown in both branches, and the toast always shows
			// errorMessage, either Details Found or No Details Found.
			pg.setVisibility(View.GONE);
			if(hasResults)
			{

				listAdapter = new RecordListAdapter(paidList, getApplicationContext());
				lv.setAdapter(listAdapter);
				lv.setTextFilterEnabled(true);
				lv.setOnItemClickListener(new PaidUnpaidTypeClickListener(PaidUnpaid.this));
				String count = String.valueOf(totalCount);
				total.setText(count);
			}

			else
			{
				lv.setAdapter(null);
				total.setText("");
				
			}
			total.setVisibility(View.VISIBLE);
			Toast toast = Toast.makeText(PaidUnpaid.this, errorMessage, Toast.LENGTH_SHORT); 
			toast.show();
		}
	}
	
	
	// Loads the area ids of the selected employee
	public class AreaIdsTask extends AsyncTask<String, String, String> {

		/**
		 * Shadows the activity's areaId field within this task and holds each area id in turn.
		 */
		String areaId;
		final String endpointUrl = "https://webservice.example/example.asmx?op=AreaIDs";

		String errorMessage = "";
		Boolean hasResults = false;
		String unusedValue = "";
		/**
		 * Both are read when the task is constructed. getSelectedItem returns the chosen row's
		 * map, and toString turns that map into text.
		 */
		String selectedPosition = String.valueOf(spinnerEmployees
				.getSelectedItemPosition());

		String selectedEmployee = spinnerEmployees.getSelectedItem().toString();

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Turns the map text into comma-separated tokens: {A=1, B=2} becomes A,1, B,2, which
			// splits into A, 1, " B" and 2, so index 3 is the second entry's value. Which entry
			// comes second follows HashMap order. A value that holds a comma or = shifts the
			// tokens, and a map with fewer than two entries throws here, before the try.
			selectedEmployee = selectedEmployee.replace("}", "");
			selectedEmployee = selectedEmployee.replace("{", "");
			selectedEmployee = selectedEmployee.replace("=", ",");

			// the spinner item is the employee map as text; its fourth token is sent as EmpId
			String selectedEmpId = selectedEmployee.split(",")[3].toString();

			g soapRequest = new g("http://tempuri.org/", "AreaIDs");

			f_2 soapProperty_CompanyId = new f_2();
			soapProperty_CompanyId.l = f_2.b;
			soapProperty_CompanyId.h = "CompanyID";
			
			f_2 soapProperty_EmpId = new f_2();
			soapProperty_EmpId.h = "EmpId";

			soapRequest.a(soapProperty_CompanyId, companyId);
			soapRequest.a(soapProperty_EmpId, selectedEmpId);
						
			i soapEnvelope = new i(110);
			soapEnvelope.p = true;
			soapEnvelope.a(soapRequest);

			a_2 androidHttpTransport = new a_2(endpointUrl);

			// Created before the call, so onPostExecute can read it even after a failure.
			areaIdList = new ArrayList<String>();
			try {
				androidHttpTransport.a("http://tempuri.org/AreaIDs", soapEnvelope);

				g response = (g) soapEnvelope.a();
				int[] flag = new int[response.a()];

				for (int index = 0; index < flag.length; index++) {
					g iterator = (g) response.a(index);

					// Position 0 of each row is the area id, with anyType{} replaced by -.
					areaId = iterator.a(0).toString();
					areaId = areaId.replace("anyType{}", "-");

					areaIdList.add(areaId);
				}
			} catch (Exception e) {
				errorMessage = e.toString();
			}
			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			// The list text [3, 7, 9] loses its brackets and becomes 3, 7, 9, and an empty list
			// gives an empty string. This runs even after a failure and keeps whatever ids were
			// read; errorMessage is never shown.
			areaIdsFilter = areaIdList.toString();
			areaIdsFilter = areaIdsFilter.replace("]", "");
			areaIdsFilter = areaIdsFilter.replace("[", "");
		}
	}

}
