/*
 * Shows the company's paid or unpaid records in a list, doing each web service call in a
 * background task. onCreate wires the views and starts a device check, which sends the user back
 * to login when the account is active under a different ANDROID_ID. For user type "4" it also
 * loads an employee spinner. Each list task reads the paid/unpaid choice from spinner1 when it is
 * constructed, sends it with Company_Id, turns every returned row into a RecordItem, and then
 * publishes searchResults, total and the static adapter on the main thread. EmployeePaidUnpaidTask
 * sends areaIds, which only AreaIdsTask fills, so AreaIdsTask has to finish first. The user detail
 * tasks copy one record into static fields and open PaymentHome_UnPaidA when its active flag reads
 * "true".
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

import java.util.ArrayList;
import java.util.HashMap;

import midator.Crmapp.R;
import midator.activity.collection.RecordItem;
import midator.activity.collection.RecordListAdapter;
import f.b.a.f_2;
import f.b.a.g;
import f.b.a.i;
import f.b.b.a_2;

public class PaidUnpaidA extends Activity {
	/**
	 * Choices for spinner1. The list tasks send the selected string unchanged as the status value,
	 * so choosing "Select" sends the text "Select".
	 */
	private String[] name = { "Select", "Paid", "UnPaid" };
	ProgressBar progressBar;
	Spinner spinner1, spinner2;
	Button button1;
	/**
	 * Session values are read from a new LoginActivity instance while this activity is being
	 * constructed. Every request sends Company_Id, and the area-based tasks send Area_int as the
	 * area filter.
	 */
	LoginActivity log = new LoginActivity();
	String user_type = log.userType;
	String Company_Id = log.companyId;
	String Area_int = log.areaList;
	public String unicode;
	/**
	 * Field initializers run in order, and unicode has no initializer, so this copy is null when
	 * the activity is constructed.
	 */
	String unicodeValue = unicode;
	String uni = log.unicodeDetails;
	String charset = "UTF-8";
	String resultText = "";
	StringBuffer textBuffer = new StringBuffer();
	String Id;
	/**
	 * Each list task rebuilds this in the background, and its onPostExecute hands it to the
	 * adapter.
	 */
	ArrayList<RecordItem> searchResults;
	ListView paidlist;
	/**
	 * Static, so it is shared by every instance of this activity; each list task that parses at
	 * least one row replaces it.
	 */
	static RecordListAdapter adapter;

	/**
	 * The user detail tasks fill these from fixed positions of one record. isActive holds position
	 * 25 and decides whether PaymentHome_UnPaidA is opened. The fields are static, so they keep
	 * their values after this activity finishes.
	 */
	static String isActive;
	static String userDetail0, userDetail1, userDetail2, userDetail3, userDetail4, userDetail5, userDetail6,
			userDetail7, userDetail8, userDetail9, userDetail10, userDetail11,
			userDetail12, userDetail13, userDetail14, userDetail15, userDetail16,
			userDetail17, userDetail18, userDetail19, userDetail20, userDetail21,
			userDetail22, userDetail23, userDetail24, userDetail25, userDetail26,
			userDetail27, userDetail28, userDetail29, userDetail30, userDetail31,
			userDetail32, userDetail33, userDetail34;

	EditText searchField;
	TextView page;
	ImageView backButton7;

	/**
	 * Each list task resets this to 0 in onPreExecute and sets it to the row count while parsing;
	 * the count is shown in page.
	 */
	int total;
	String employee_id, employee_name, employee_phone;

	/**
	 * Built by EmployeeLoadTask as the spinner's data. employeenullList is the "Select"
	 * placeholder row put in front of the real rows.
	 */
	ArrayList<HashMap<String, String>> employeeList;
	HashMap<String, String> employeeinfo;
	SimpleAdapter adapteremp;
	HashMap<String, String> employeenullList;

	/**
	 * AreaIdsTask collects ids into areaIdList, then flattens them into areaIds; for example, the
	 * list [3, 7] becomes the string "3, 7".
	 */
	ArrayList<String> areaIdList;
	String areaIds;

	/**
	 * Scratch values for one response row. Every row overwrites them before a RecordItem is built
	 * from them.
	 */
	String column1, column2, column3, column4, column5, column6, column7,
			column8, column9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paidunpaidlista);

		spinner1 = (Spinner) findViewById(R.id.spinnerpaid);
		progressBar = (ProgressBar) findViewById(R.id.pgpaid);
		paidlist = (ListView) findViewById(R.id.paid);
		spinner2 = (Spinner) findViewById(R.id.spinner3);
		button1 = (Button) findViewById(R.id.search);
		page = (TextView) findViewById(R.id.total);
		searchField = (EditText) findViewById(R.id.button24);
		backButton7 = (ImageView) findViewById(R.id.backbtn);
		// The device check starts first and runs alongside everything set up below, so it can
		// close this screen while the user is already using it.
		new DeviceCheckTask().execute("");

		// The user detail tasks replace this dialog with their own before showing it.
		progressDialog = new ProgressDialog(this);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);		
		
		// This local adapter only feeds spinner1; it is separate from the static list adapter
		// field.
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spin, name);
		spinner1.setAdapter(adapter);
		
		// Only user type "4" sees the employee spinner, and only for that type is it filled. trim
		// lets a value padded with spaces still match.
		if (user_type.trim().equals("4")) {
			spinner2.setVisibility(View.VISIBLE);
			new EmployeeLoadTask().execute("");

		}
		backButton7.setOnClickListener(new PaidUnpaidNavListener3(this));

		// set search field text listener

		searchField.addTextChangedListener(new PaidUnpaidSearchWatcher(this));
		paidlist.setOnItemClickListener(new PaidUnpaidItemClickListener3(this));

		spinner2.setOnItemSelectedListener(new PaidUnpaidSpinnerListener(this));
		// A ListView keeps a single item click listener, so this call replaces the one set two
		// lines up. Each successful list task later installs its own.
		paidlist.setOnItemClickListener(new PaidUnpaidNoopItemClickListener(this));

		button1.setOnClickListener(new PaidUnpaidSubmitClickListener(this));
	}

	

	/**
	 * Type "4" goes to MainActivity3; types "6", "7" and "8" go to MainActivity. Each of these
	 * passes Check="2" and finishes this activity. For any other type nothing happens.
	 */
	protected void navigateByUserType() {
		Intent intent;
		if (user_type.trim().equals("4"))
		{
			intent = new Intent(PaidUnpaidA.this, MainActivity3.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
			finish();
		} else if (user_type.trim().equals("6"))
		{
			intent = new Intent(PaidUnpaidA.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
			finish();
		} else if (user_type.trim().equals("7"))
		{
			intent = new Intent(PaidUnpaidA.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
			finish();
		} else if (user_type.trim().equals("8"))
		{
			intent = new Intent(PaidUnpaidA.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so for a type with no branch in navigateByUserType it
		// neither navigates nor closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigateByUserType();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ============================================ Employee Details
	// ======================================================================

	public class EmployeeLoadTask extends AsyncTask<String, String, String> {

		g request;
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=EmpDetails";
		final String METHOD_NAME = "EmpDetails";
		final String SOAP_ACTION = "http://tempuri.org/EmpDetails";

		String msg = "";
		Boolean result = false;

		/**
		 * Sends Company_Id under the name CompanyId and builds employeeList from the rows
		 * returned. onPostExecute then binds that list to spinner2.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			request = new g(NAMESPACE, METHOD_NAME);
			f_2 password = new f_2();
			password.l = f_2.b;
			password.h = "CompanyId";
			request.a(password, Company_Id);

			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);

			a_2 androidHttpTransport = new a_2(
					URL);
			// The list is created before the call, so onPostExecute still has a list, possibly
			// empty, when the call fails.
			employeeList = new ArrayList<HashMap<String, String>>();
			try {
				androidHttpTransport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g rl = (g) envelope.a();

				// The array only supplies a length, which is the number of returned rows; the loop
				// runs once per row.
				int[] len = new int[rl.a()];
				employeenullList = new HashMap<String, String>();
				employeenullList.put("EmpId", "0");
				employeenullList.put("Name", "Select");
				employeenullList.put("MobNo", "123");
				for (int propertyinfo = 0; propertyinfo < len.length; propertyinfo++) {

					g objects = (g) rl
							.a(propertyinfo);

					// Within a row, position 1 is the id, 0 the name and 2 the phone. A literal
					// "anyType{}" becomes "-" so empty values still display something.
					employee_id = objects.a(1).toString()
							.replace("anyType{}", "-");
					employee_name = objects.a(0).toString()
							.replace("anyType{}", "-");
					employee_phone = objects.a(2).toString()
							.replace("anyType{}", "-");

					employeeinfo = new HashMap<String, String>();

					// The list's text is "[]" only before the first row is added. The placeholder
					// therefore goes in exactly once, at position 0. If no rows come back, the
					// list stays empty and has no placeholder.
					String listText = employeeList.toString();
					employeeinfo.put("EmpId", employee_id);
					employeeinfo.put("Name", employee_name);
					employeeinfo.put("MobNo", employee_phone);
					if (listText.equals("[]")) {
						employeeList.add(employeenullList);
					}
					employeeList.add(employeeinfo);

				}

			} catch (Exception e) {
				// On failure, the rows already added stay in employeeList, and onPostExecute still
				// shows them.
				msg = "no data found";
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			// The keys Name, EmpId and MobNo map in order to the name, id1 and phone views of each
			// spinner item.
			adapteremp = new SimpleAdapter(PaidUnpaidA.this, employeeList,
					R.layout.item_list_spinner, new String[] { "Name", "EmpId",
							"MobNo" }, new int[] { R.id.name, R.id.id1,
							R.id.phone, });

			spinner2.setAdapter(adapteremp);
			// Selecting position 0 puts the "Select" placeholder in view whenever any rows were
			// loaded.
			spinner2.setSelection(0);
		}
	}

	public class DeviceCheckTask extends AsyncTask<String, String, String> {
		/**
		 * Session values are read once, when the task is constructed, from a new LoginActivity
		 * instance.
		 */
		String companyid = log.companyId;
		String Uid = log.sessionKey;
		String Pwd = log.serverTime;
		final String NAMESPACE = "http://tempuri.org/";
		final String URL1 = "https://billing.example/example.asmx?op=GetDeviceId";
		final String METHOD_NAME1 = "GetDeviceId";
		final String SOAP_ACTION1 = "http://tempuri.org/GetDeviceId";
		g request;
		String msg = "";
		String android_id;
		Boolean isactive = false;
		String didResult1 = "";

		/**
		 * ANDROID_ID is read in the constructor, on the thread that creates the task, and compared
		 * in onPostExecute.
		 */
		public DeviceCheckTask() {

			this.android_id = Settings.Secure.getString(
					PaidUnpaidA.this.getContentResolver(),
					Settings.Secure.ANDROID_ID);

		}

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Sends company id, user name and password under CompanyId, UserName and Pass. It stores
		 * position 0 of the response as the registered device id and position 2 as the active
		 * flag.
		 */
		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME1);
			f_2 Url0 = new f_2();
			Url0.l = f_2.b;
			Url0.h = "CompanyId";
			f_2 Uid0 = new f_2();
			Uid0.l = f_2.b;
			Uid0.h = "UserName";
			f_2 User1 = new f_2();
			User1.l = f_2.b;
			User1.h = "Pass";

			request.a(Url0, companyid);
			request.a(Uid0, Uid);
			request.a(User1, Pwd);

			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);

			a_2 androidHttpTransport = new a_2(
					URL1);
			try {
				androidHttpTransport.a(SOAP_ACTION1, envelope);
				g rl = (g) envelope.a();

				int[] len = new int[rl.a()];

				// Each pass reads positions 0 and 2 of the response itself, not of a row, so every
				// pass stores the same two values.
				for (int propertyinfo = 0; propertyinfo < len.length; propertyinfo++) {

					did = rl.a(0).toString()
							.replace("anyType{}", "-");

					// Only the exact text "true", after trimming, counts as active; "-", "True" or
					// anything else counts as inactive.
					isactive = rl.a(2).toString()
							.replace("anyType{}", "-").trim().equals("true") ? true
							: false;
				}

			} catch (Exception e) {
				// A failed call leaves isactive false, so onPostExecute does nothing and the user
				// stays on this screen.
				isactive = false;
				this.msg = "No Details Found";
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {

			// The session is ended only when the account is active and the stored id differs from
			// this device's ANDROID_ID. A matching id falls into the empty branch.
			if (isactive) {
				if (android_id.trim().equals(did))
					;
				else {
					Toast.makeText(PaidUnpaidA.this,
							"Account is active in another device",
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent(PaidUnpaidA.this,
							LoginActivity.class);
					startActivity(intent);
					finish();
				}

			}
		}

		/**
		 * Registered device id taken from the response. It stays null if the call fails, which is
		 * harmless because isactive is then false.
		 */
		String did;

	}

	// ==========================================paid unpudi list=========================================
	public class PaidUnpaidTask extends AsyncTask<String, String, String> {
		PaidUnpaidA paidUnpaidA = PaidUnpaidA.this;
		Boolean result1 = false;
		String response = "";
		g request;

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=PaidUnpaidDetails";
		final String METHOD_NAME = "PaidUnpaidDetails";
		final String SOAP_ACTION = "http://tempuri.org/PaidUnpaidDetails";
		/**
		 * The status is captured when the task is constructed, on the UI thread, so a later change
		 * to spinner1 does not affect a running request.
		 */
		String Name = spinner1.getSelectedItem().toString();

		@Override
		protected void onPreExecute() {
			// The progress bar shows during the call, and onPostExecute hides it on both outcomes.
			total = 0;
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME);

			f_2 Url = new f_2();
			Url.l = f_2.b;
			// This request names the company field CompanyID, while the employee and device
			// requests use CompanyId.
			Url.h = "CompanyID";
			f_2 Uid = new f_2();
			Uid.h = "status";

			request.a(Url, Company_Id);
			request.a(Uid, Name.toString());

			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			a_2 androidHttpTransport = new a_2(
					URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g rl = (g) envelope.a();

				// The row count comes from the response size; each row is then read as nine
				// positions.
				int[] len = new int[rl.a()];

				searchResults = new ArrayList<RecordItem>();
				for (int propertyinfo = 0; propertyinfo < len.length; propertyinfo++) {

					g object = (g) rl
							.a(propertyinfo);

					column1 = object.a(0).toString().replace("anyType{}", "-");
					column2 = object.a(1).toString().replace("anyType{}", "-");
					column3 = object.a(2).toString().replace("anyType{}", "-");
					column4 = object.a(3).toString().replace("anyType{}", "-");
					column5 = object.a(4).toString().replace("anyType{}", "-");
					column6 = object.a(5).toString().replace("anyType{}", "-");
					column7 = object.a(6).toString().replace("anyType{}", "-");
					column8 = object.a(7).toString().replace("anyType{}", "-");
					column9 = object.a(8).toString().replace("anyType{}", "-");

					// Columns 4 and 3 are passed in swapped order, so RecordItem's third argument
					// is the fourth column and its fourth argument is the third.
					searchResults.add(new RecordItem(column1, column2, column4,
							column3, column5, column6, column7, column8, column9));

					// These are set inside the loop, so with zero rows result1 stays false and
					// total stays 0. With 12 rows, total becomes 12.
					total = len.length;
					response = "Details Found";
					result1 = true;

				}
			} catch (Exception e) {
				// An exception after some rows were parsed leaves result1 true, so those rows are
				// still shown.
				response = "Data Found";
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			// result1 is true only when at least one row was parsed.
			if (result1) {

				adapter = new RecordListAdapter(searchResults,
						getApplicationContext());
				paidlist.setAdapter(adapter);
				paidlist.setTextFilterEnabled(true);

				// The search field is enabled and cleared only when the list has items; the
				// clearing runs any text watcher on the field.
				if (adapter.getCount() > 0) {
					searchField.setEnabled(true);
					searchField.setText("");
				} else {
					searchField.setEnabled(false);
				}

				// Replaces the listener set in onCreate so that clicks act on this result set.
				paidlist.setOnItemClickListener(new PaidUnpaidGroupItemClickListener(this));
				String total1 = String.valueOf(total);
				page.setText(total1);
				page.setVisibility(View.VISIBLE);
			} else {
				// With no rows, the list is cleared and a toast reports it, but page keeps the
				// previous total.
				paidlist.setAdapter(null);
				Toast.makeText(PaidUnpaidA.this, "No Details Found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// ================================== area id=======================
	public class AreaIdsTask extends AsyncTask<String, String, String> {
		final String NAMESPACE = "http://tempuri.org/";
		final String URL1 = "https://billing.example/example.asmx?op=AreaIDs";
		final String METHOD_NAME1 = "AreaIDs";
		final String SOAP_ACTION1 = "http://tempuri.org/AreaIDs";
		String seltitem;

		String msg = "";

		String didResult1 = "";
		g request1;
		/**
		 * Spinner position, as a string, read when the task is constructed.
		 */
		String empid = String.valueOf(spinner2.getSelectedItemPosition());

		Boolean btnres = false;

		/**
		 * The selected spinner item is a HashMap from the SimpleAdapter. Its text form is read
		 * here, before the background work starts.
		 */
		public AreaIdsTask() {
			this.seltitem = spinner2.getSelectedItem().toString();
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {

			// Removing the braces and turning "=" into "," makes the map text split into
			// alternating keys and values. For "{Name=X, EmpId=12, MobNo=9}", index 3 is "12", the
			// value of the second entry in the map's iteration order.
			seltitem = seltitem.replace("}", "");
			seltitem = seltitem.replace("{", "");
			seltitem = seltitem.replace("=", ",");

			String strArray[] = seltitem.split(",");
			String str = strArray[3].toString();

			request1 = new g(NAMESPACE, METHOD_NAME1);

			f_2 Url1 = new f_2();
			Url1.l = f_2.b;
			Url1.h = "CompanyID";

			f_2 type = new f_2();
			type.h = "EmpId";

			// Sends Company_Id under CompanyID and the value taken from the spinner text under
			// EmpId.
			request1.a(Url1, Company_Id);
			request1.a(type, str);

			i envelope2 = new i(110);
			envelope2.p = true;
			envelope2.a(request1);

			a_2 androidHttpTransport = new a_2(
					URL1);
			// A new list is created before the call, so a failure leaves it empty or holding the
			// ids read so far.
			areaIdList = new ArrayList<String>();
			try {
				androidHttpTransport.a(SOAP_ACTION1, envelope2);
				g response1 = (g) envelope2.a();

				int[] len = new int[response1.a()];

				for (int index = 0; index < len.length; index++) {

					// Only position 0 of each row is kept as the area id.
					Object property = response1.a(index);

					g objec1 = (g) property;

					String areaid = objec1.a(0).toString()
							.replace("anyType{}", "-");

					areaIdList.add(areaid);
				}
			} catch (Exception e) {
				// msg holds the exception text but is not shown, because onPostExecute ignores its
				// argument.
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			// Turns the list text into the plain comma list that EmployeePaidUnpaidTask sends. An
			// empty list gives "".
			areaIds = areaIdList.toString();
			areaIds = areaIds.replace("]", "");
			areaIds = areaIds.replace("[", "");


		}

	}

	// ==========================================paid unpudi list=========================================
	public class EmployeePaidUnpaidTask extends
			AsyncTask<String, String, String> {
		PaidUnpaidA outer = PaidUnpaidA.this;
		Boolean result1 = false;
		String response = "";
		g request;

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=PaidUnpaidDetailsEmpWise";
		final String METHOD_NAME = "PaidUnpaidDetailsEmpWise";
		final String SOAP_ACTION = "http://tempuri.org/PaidUnpaidDetailsEmpWise";
		/**
		 * Status captured when the task is constructed, as in PaidUnpaidTask.
		 */
		String Type = spinner1.getSelectedItem().toString();

		@Override
		protected void onPreExecute() {
			total = 0;
			progressBar.setVisibility(View.VISIBLE);

		}

		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME);

			f_2 Url = new f_2();
			Url.l = f_2.b;
			Url.h = "CompanyID";

			f_2 Uid = new f_2();
			Uid.h = "status";

			f_2 areaid = new f_2();
			areaid.h = "AreaIds";

			request.a(Url, Company_Id);
			request.a(Uid, Type.toString());
			request.a(areaid, areaIds);

			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			a_2 androidHttpTransport = new a_2(
					URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g rl = (g) envelope.a();

				int[] len = new int[rl.a()];
				searchResults = new ArrayList<RecordItem>();
				if (len.length >= 0) {
					for (int propertyinfo = 0; propertyinfo < len.length; propertyinfo++) {

						g object = (g) rl
								.a(propertyinfo);

						column1 = object.a(0).toString().replace("anyType{}", "-");
						column2 = object.a(1).toString().replace("anyType{}", "-");
						column3 = object.a(2).toString().replace("anyType{}", "-");
						column4 = object.a(3).toString().replace("anyType{}", "-");
						column5 = object.a(4).toString().replace("anyType{}", "-");
						column6 = object.a(5).toString().replace("anyType{}", "-");
						column7 = object.a(6).toString().replace("anyType{}", "-");
						column8 = object.a(7).toString().replace("anyType{}", "-");
						column9 = object.a(8).toString().replace("anyType{}", "-");

						// Same swapped order of columns 4 and 3 as in PaidUnpaidTask.
						searchResults.add(new RecordItem(column1, column2, column4,
								column3, column5, column6, column7, column8, column9));

						total = len.length;
						response = "Details Found";
						result1 = true;

					}

				} else {
					result1 = false;
					response = "No Details Found";
				}
			} catch (Exception e) {
				// Unlike PaidUnpaidTask, an exception sets result1 false here, so rows parsed
				// before the failure are discarded.
				response = "No Details Found";
				result1 = false;
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			if (result1) {

				adapter = new RecordListAdapter(searchResults,
						getApplicationContext());
				paidlist.setAdapter(adapter);
				paidlist.setTextFilterEnabled(true);

				paidlist.setOnItemClickListener(new PaidUnpaidEItemClickListener(this));
				String total1 = String.valueOf(total);
				page.setText(total1);
				page.setVisibility(View.VISIBLE);
				// The toast shows the background result, which is "Details Found" on this path.
				Toast toast = Toast.makeText(PaidUnpaidA.this, result,
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				paidlist.setAdapter(null);
				// With no rows the count text is emptied as well as the list.
				page.setText("");

				Toast toast = Toast.makeText(PaidUnpaidA.this, "Data not found",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	// =========================paid unpud list by area===============================================
	public class AreaPaidUnpaidTask extends AsyncTask<String, String, String> {
		/**
		 * Calls the same employee-wise operation as EmployeePaidUnpaidTask, but filters by the
		 * session's Area_int instead of areaIds.
		 */
		PaidUnpaidA outer = PaidUnpaidA.this;

		Boolean result1 = false;

		String response = "";
		g request;

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=PaidUnpaidDetailsEmpWise";
		final String METHOD_NAME = "PaidUnpaidDetailsEmpWise";
		final String SOAP_ACTION = "http://tempuri.org/PaidUnpaidDetailsEmpWise";
		String Value_Name = spinner1.getSelectedItem().toString();

		/**
		 * Only total is reset; this task never shows or hides the progress bar.
		 */
		@Override
		protected void onPreExecute() {
			total = 0;

		}

		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME);

			f_2 Url = new f_2();
			Url.l = f_2.b;
			Url.h = "CompanyID";

			f_2 Uid = new f_2();
			Uid.h = "status";

			f_2 areaid = new f_2();
			areaid.h = "AreaIds";

			request.a(Url, Company_Id);
			request.a(Uid, Value_Name.toString());
			request.a(areaid, Area_int);

			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			a_2 androidHttpTransport = new a_2(
					URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g rl = (g) envelope.a();

				int[] len = new int[rl.a()];

				searchResults = new ArrayList<RecordItem>();
				for (int propertyinfo = 0; propertyinfo < len.length; propertyinfo++) {

					g object = (g) rl
							.a(propertyinfo);

					column1 = object.a(0).toString().replace("anyType{}", "-");
					column2 = object.a(1).toString().replace("anyType{}", "-");
					column3 = object.a(2).toString().replace("anyType{}", "-");
					column4 = object.a(3).toString().replace("anyType{}", "-");
					column5 = object.a(4).toString().replace("anyType{}", "-");
					column6 = object.a(5).toString().replace("anyType{}", "-");
					column7 = object.a(6).toString().replace("anyType{}", "-");
					column8 = object.a(7).toString().replace("anyType{}", "-");
					column9 = object.a(8).toString().replace("anyType{}", "-");

					searchResults.add(new RecordItem(column1, column2, column4,
							column3, column5, column6, column7, column8, column9));

					total = len.length;
					response = "Details Found";
					result1 = true;

				}
			} catch (Exception e) {
				// As in PaidUnpaidTask, rows parsed before an exception keep result1 true and are
				// shown.
				response = "Data not Found";
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result1) {

				adapter = new RecordListAdapter(searchResults,
						getApplicationContext());
				paidlist.setAdapter(adapter);
				paidlist.setTextFilterEnabled(true);

				// Replaces the current item click listener with one bound to this task.
				paidlist.setOnItemClickListener(new PaidUnpaidDItemClickListener(this));
				String total1 = String.valueOf(total);
				page.setText(total1);
				page.setVisibility(View.VISIBLE);
				Toast toast = Toast.makeText(PaidUnpaidA.this, result,
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				paidlist.setAdapter(null);
				page.setText("");

				Toast toast = Toast.makeText(PaidUnpaidA.this,
						"dData not found", Toast.LENGTH_SHORT);
				toast.show();
			}

		}
	}

	/**
	 * Shared by both user detail tasks. Each creates a new dialog in onPreExecute and dismisses it
	 * in onPostExecute.
	 */
	ProgressDialog progressDialog;

	public class UserDetailsTask extends AsyncTask<String, String, String> {

		g request;

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=GetUserDeatils";
		final String METHOD_NAME = "GetUserDeatils";
		final String SOAP_ACTION = "http://tempuri.org/GetUserDeatils";
		String msg = "";
		Boolean result = false;

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
			// dismisses it.
			progressDialog = new ProgressDialog(PaidUnpaidA.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

		/**
		 * Sends Company_Id and Id, which must be set before the task runs, under CompanyId and
		 * USerid. It copies positions 0 to 33 of a single record into the static fields.
		 */
		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME);
			f_2 p2 = new f_2();
			p2.l = f_2.b;
			p2.h = "CompanyId";
			f_2 p3 = new f_2();
			p3.h = "USerid";
			request.a(p2, Company_Id);
			request.a(p3, Id);
			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);
			a_2 androidHttpTransport = new a_2(
					URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g response = (g) envelope.a();
				int[] len = new int[response.a()];
				// More than one property counts as a record. A record shorter than 34 positions
				// makes the reads below throw, which the catch reports.
				if (len.length > 1) {

					userDetail0 = response.a(0).toString()
							.replace("anyType{}", "-");
					userDetail1 = response.a(1).toString()
							.replace("anyType{}", "-");
					userDetail2 = response.a(2).toString()
							.replace("anyType{}", "-");
					userDetail3 = response.a(3).toString()
							.replace("anyType{}", "-");
					userDetail4 = response.a(4).toString()
							.replace("anyType{}", "-");
					userDetail5 = response.a(5).toString()
							.replace("anyType{}", "-");
					userDetail6 = response.a(6).toString()
							.replace("anyType{}", "-");
					userDetail7 = response.a(7).toString()
							.replace("anyType{}", "-");
					userDetail8 = response.a(8).toString()
							.replace("anyType{}", "-");
					userDetail9 = response.a(9).toString()
							.replace("anyType{}", "-");
					userDetail10 = response.a(10).toString()
							.replace("anyType{}", "-");
					userDetail11 = response.a(11).toString()
							.replace("anyType{}", "-");
					userDetail12 = response.a(12).toString()
							.replace("anyType{}", "-");
					userDetail13 = response.a(13).toString()
							.replace("anyType{}", "-");
					userDetail14 = response.a(14).toString()
							.replace("anyType{}", "-");
					userDetail15 = response.a(15).toString()
							.replace("anyType{}", "-");
					userDetail16 = response.a(16).toString()
							.replace("anyType{}", "-");
					userDetail17 = response.a(17).toString()
							.replace("anyType{}", "-");
					userDetail18 = response.a(18).toString()
							.replace("anyType{}", "-");
					userDetail19 = response.a(19).toString()
							.replace("anyType{}", "-");
					userDetail20 = response.a(20).toString()
							.replace("anyType{}", "-");
					userDetail21 = response.a(21).toString()
							.replace("anyType{}", "-");
					userDetail22 = response.a(22).toString()
							.replace("anyType{}", "-");

					userDetail23 = response.a(23).toString()
							.replace("anyType{}", "-");
					userDetail24 = response.a(24).toString()
							.replace("anyType{}", "-");
					userDetail26 = response.a(26).toString()
							.replace("anyType{}", "-");
					userDetail27 = response.a(27).toString()
							.replace("anyType{}", "-");
					userDetail28 = response.a(28).toString()
							.replace("anyType{}", "-");
					// Position 25 is the active flag; it decides whether the next screen opens.
					isActive = response.a(25).toString()
							.replace("anyType{}", "-");

					userDetail29 = response.a(29).toString()
							.replace("anyType{}", "-");

					userDetail30 = response.a(30).toString()
							.replace("anyType{}", "-");

					userDetail31 = response.a(31).toString()
							.replace("anyType{}", "-");

					userDetail32 = response.a(32).toString()
							.replace("anyType{}", "-");

					userDetail33 = response.a(33).toString()
							.replace("anyType{}", "-");

					// If the record is inactive, result stays false, and this screen stays open
					// with no message.
					if (isActive.trim().equals("true")) {
						result = true;
						msg = "Data Found";

					}

				} else {
					result = false;
					msg = "No Data Found";

				}
			} catch (Exception e) {
				// Any failure ends here with result false, so onPostExecute only dismisses the
				// dialog.
				msg = "Duplicate/Invalid Number";
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			progressDialog.dismiss();
			// Only an active record opens PaymentHome_UnPaidA and finishes this screen. Otherwise
			// the user just returns to the list.
			if (result) {
				Intent intent = new Intent(PaidUnpaidA.this,
						PaymentHome_UnPaidA.class);
				startActivity(intent);

				finish();
			}
		}

	}

	// ==================================user details for area==============================
	public class EmployeeUserDetailsTask extends
			AsyncTask<String, String, String> {

		g request;

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://billing.example/example.asmx?op=GetUserDeatilsForEmployee";
		final String METHOD_NAME = "GetUserDeatilsForEmployee";
		final String SOAP_ACTION = "http://tempuri.org/GetUserDeatilsForEmployee";
		String msg = "";
		Boolean result = false;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PaidUnpaidA.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

		/**
		 * Same request and copying as UserDetailsTask, plus the session's Area_int under AreaId.
		 */
		@Override
		protected String doInBackground(String... params) {
			request = new g(NAMESPACE, METHOD_NAME);
			f_2 p2 = new f_2();
			p2.l = f_2.b;
			p2.h = "CompanyId";
			f_2 p3 = new f_2();
			p3.h = "USerid";
			f_2 p4 = new f_2();
			p4.h = "AreaId";

			request.a(p2, Company_Id);
			request.a(p3, Id);
			request.a(p4, Area_int);
			i envelope = new i(110);
			envelope.p = true;
			envelope.a(request);
			a_2 androidHttpTransport = new a_2(
					URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				g response = (g) envelope.a();
				int[] len = new int[response.a()];
				// Here one property is enough to count as a record, while UserDetailsTask needs
				// more than one.
				if (len.length >= 1) {

					userDetail0 = response.a(0).toString()
							.replace("anyType{}", "-");
					userDetail1 = response.a(1).toString()
							.replace("anyType{}", "-");
					userDetail2 = response.a(2).toString()
							.replace("anyType{}", "-");
					userDetail3 = response.a(3).toString()
							.replace("anyType{}", "-");
					userDetail4 = response.a(4).toString()
							.replace("anyType{}", "-");
					userDetail5 = response.a(5).toString()
							.replace("anyType{}", "-");
					userDetail6 = response.a(6).toString()
							.replace("anyType{}", "-");
					userDetail7 = response.a(7).toString()
							.replace("anyType{}", "-");
					userDetail8 = response.a(8).toString()
							.replace("anyType{}", "-");
					userDetail9 = response.a(9).toString()
							.replace("anyType{}", "-");
					userDetail10 = response.a(10).toString()
							.replace("anyType{}", "-");
					userDetail11 = response.a(11).toString()
							.replace("anyType{}", "-");
					userDetail12 = response.a(12).toString()
							.replace("anyType{}", "-");
					userDetail13 = response.a(13).toString()
							.replace("anyType{}", "-");
					userDetail14 = response.a(14).toString()
							.replace("anyType{}", "-");
					userDetail15 = response.a(15).toString()
							.replace("anyType{}", "-");
					userDetail16 = response.a(16).toString()
							.replace("anyType{}", "-");
					userDetail17 = response.a(17).toString()
							.replace("anyType{}", "-");
					userDetail18 = response.a(18).toString()
							.replace("anyType{}", "-");
					userDetail19 = response.a(19).toString()
							.replace("anyType{}", "-");
					userDetail20 = response.a(20).toString()
							.replace("anyType{}", "-");
					userDetail21 = response.a(21).toString()
							.replace("anyType{}", "-");
					userDetail22 = response.a(22).toString()
							.replace("anyType{}", "-");

					userDetail23 = response.a(23).toString()
							.replace("anyType{}", "-");
					userDetail24 = response.a(24).toString()
							.replace("anyType{}", "-");
					userDetail26 = response.a(26).toString()
							.replace("anyType{}", "-");
					userDetail27 = response.a(27).toString()
							.replace("anyType{}", "-");
					userDetail28 = response.a(28).toString()
							.replace("anyType{}", "-");
					isActive = response.a(25).toString()
							.replace("anyType{}", "-");

					userDetail29 = response.a(29).toString()
							.replace("anyType{}", "-");

					userDetail30 = response.a(30).toString()
							.replace("anyType{}", "-");

					userDetail31 = response.a(31).toString()
							.replace("anyType{}", "-");

					userDetail32 = response.a(32).toString()
							.replace("anyType{}", "-");

					userDetail33 = response.a(33).toString()
							.replace("anyType{}", "-");

					if (isActive.trim().equals("true")) {
						result = true;
						msg = "Data Found";

					}

				} else {
					result = false;
					msg = "No data found";

				}
			} catch (Exception e) {
				// The exception text becomes the message that onPostExecute shows in a toast.
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			progressDialog.dismiss();
			// Unlike UserDetailsTask, every outcome shows its message, including failures and
			// inactive records, which show an empty message.
			Toast.makeText(PaidUnpaidA.this, msg, Toast.LENGTH_SHORT).show();
			if (result) {
				Intent intent = new Intent(PaidUnpaidA.this,
						PaymentHome_UnPaidA.class);
				startActivity(intent);

				finish();
			}
		}

	}

}
