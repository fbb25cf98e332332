/*
 * Downloads customer and receive-payment rows from a SOAP service into the local OfflineDbHelper
 * database, and uploads stored payments back with one call per payment. The download button runs
 * only when no payments are stored. It then empties the user and receive-payment tables and starts
 * two AsyncTasks, one filling each table. The sync button checks connectivity and runs
 * CheckPendingPaymentTask, whose outcome picks the upload task; only the SMS variant fetches a
 * message template and user details to send a text for each accepted payment. Every accepted row
 * is deleted locally, so rejected or failed rows stay for the next sync. The tasks share the
 * activity's cursor, userId and progress views, and getPaymentMessage must run before the SMS
 * branch reads the activity-level success flag.
 */
package midator.offlinemode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.BillingFragment;

import midator.Crmapp.R;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class  OfflineApp extends Activity {
	
	
	ListView listView;
	Button syncButton;
	Button actionButton;
	Button navigateButton;
	Button listViewButton;
	TextView statusText;
	OfflineDbHelper dbHelper;
 private ProgressDialog progressDialog;	
	private Handler handler;
	/**
	 * Shared by button handlers and task callbacks; each one reassigns it, so a cursor opened by
	 * one is replaced rather than reused by the next.
	 */
	Cursor cursor;
	/**
	 * Set by the upload tasks to column 1 of the row being sent, so after a sync it holds the last
	 * row's value.
	 */
	String userId;
	ProgressBar progressBar ;
	/**
	 * Written by getUserDetails on each call: userDetail from response position 3, userInfo from
	 * position 1.
	 */
	String userDetail,userInfo ;
	TextView uploadStatusText;
	ProgressBar downloadProgressBar ;
	TextView downloadStatusText;
	Button button23;
	String message  ;
	/**
	 * Gains one comma-joined entry per successful getUserDetails call and is not reset anywhere in
	 * this class.
	 */
	String userDetails;
	String companyId;

	String areaId;

/**
 * Holds the last template text read by getPaymentMessage, even when its status was not "True".
 */
String messageDesc;
/**
 * Set only by getPaymentMessage; the SMS upload reads it to decide whether to send the text. Each
 * task declares its own success field, which shadows this one inside that task.
 */
Boolean success = false;
/**
 * empCode and empName are overwritten for each row by DownloadOfflineDataTask, so they end up
 * holding the last downloaded row's values.
 */
String empCode;
 String empName;  
 ArrayList<Object> downloadedItems ;
	/**
	 * Supplies company, area and login values. The constructor copies some of them once, while the
	 * tasks read areaList, companyId, companyZip, serverTime and sessionKey again at call time.
	 */
	LoginActivity loginActivity = new LoginActivity();
	StringBuffer buffer;
	String encoding;
	String userName;
	String password;
	String userType;
	BillingFragment billingFragment;
	String firstBillingValue;
	String secondBillingValue;
	String thirdBillingValue;
	String fourthBillingValue;
	String fifthBillingValue;

	/**
	 * The LoginActivity values are read once, when the activity is constructed; later changes to
	 * them do not reach these fields.
	 */
	public OfflineApp()
	{
		areaId = loginActivity.areaList;
		companyId = loginActivity.companyId;
		message  ="";
		buffer = new StringBuffer();
		encoding = "UTF-8";
		userName = loginActivity.sessionKey;
		password = loginActivity.serverTime;
		userDetails = "";
		userType = loginActivity.userType;
		billingFragment = new BillingFragment();
	}
	/**
	 * Binds the views and wires five buttons: the list button opens stored payments, sync uploads,
	 * the action button downloads, button23 opens the offline customer search, and navigate goes
	 * to the online screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlineoffline);
		syncButton = (Button) findViewById(R.id.sync);
		progressBar =(ProgressBar) findViewById(R.id.pgb);
		downloadProgressBar= (ProgressBar) findViewById(R.id.pgb1);
		listView = (ListView) findViewById(R.id.list);
		dbHelper = new OfflineDbHelper(this);
		handler = new Handler();
		progressDialog = new ProgressDialog(this);
	actionButton = (Button) findViewById(R.id.button);
	statusText = (TextView) findViewById(R.id.textView150);
	downloadStatusText = (TextView) findViewById(R.id.textView151);
	uploadStatusText = (TextView) findViewById(R.id.textView155);
	button23 = (Button) findViewById(R.id.button23);
	navigateButton = (Button) findViewById(R.id.Navigate);
	listViewButton = (Button) findViewById(R.id.btnlistview);
	listViewButton.setOnClickListener(new OnClickListener()
	{

		@Override
		public void onClick(View arg0) {
			// Opens the list screen only when at least one stored payment exists; with zero rows
			// it shows a toast instead.
			cursor = dbHelper.getAllPayments();
			if(cursor.getCount() >0)
			startActivity(new Intent(OfflineApp.this, ShowdataListview.class));
			else
				Toast.makeText(OfflineApp.this, "Not Have Any Payments", Toast.LENGTH_LONG).show();
		}
		
	});
	syncButton .setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
		startSync(OfflineApp.this);
		}  	
    });
	actionButton.setOnClickListener(new OnClickListener()
	{

		@Override
		public void onClick(View arg0) {

		 downloadOfflineData(OfflineApp.this);

		}
	});
	button23.setOnClickListener(new OnClickListener()
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(OfflineApp.this, CustSearchOffline.class));
		}});
	navigateButton.setOnClickListener(new OnClickListener()
	{

		@Override
		public void onClick(View v) {
		openMainActivity(OfflineApp.this);
		}});

	}

	/**
	 * Fetches customer rows for the company and area and inserts each into the user table through
	 * insertUser. Its success flag turns true after the first insert and stays true even if a
	 * later row throws, so a partial download keeps the rows inserted before the failure.
	 */
	public class DownloadOfflineDataTask extends AsyncTask<String, String, String>
	{

		String resultMessage = "";
		Boolean success = false;

		public DownloadOfflineDataTask() {

		}

		@Override
		protected void onPreExecute() {

			
			// progressBar is shared with the upload tasks. statusText marks this download, and
			// downloadStatusText stays hidden until the employee download's onPreExecute shows it.
			progressBar.setVisibility(View.VISIBLE);

			statusText.setVisibility(View.VISIBLE);
			downloadStatusText.setVisibility(View.INVISIBLE);

		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/OfflineAndroid";
			String METHOD_NAME = "OfflineAndroid";
			String NAMESPACE1 = "http://tempuri.org/";
			String URL = "https://service.example/example.asmx?op=OfflineAndroid";

			 SoapObject result1;
			SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME);


			PropertyInfo pi1 = new PropertyInfo();
			pi1.type=PropertyInfo.STRING_CLASS;
			pi1.name = "CompanyId";
			// companyId is the value copied in the constructor, while AreaId is read from
			// LoginActivity now, so the two values can come from different moments.
			request.addProperty(pi1, companyId);
			
			PropertyInfo pi2 = new PropertyInfo();
			pi2.type=PropertyInfo.STRING_CLASS;
			pi2.name = "AreaId";
			request.addProperty(pi2, loginActivity.areaList);

			SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			// dotNet makes ksoap2 write the request in the form ASP.NET ASMX services expect.
			envolope.dotNet = true;
			envolope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);
			try {

httpTransport.call(SOAP_ACTION, envolope);
				SoapObject result = (SoapObject) envolope.getResponse();

				// The array only carries a count: its length is the number of row objects in the
				// response. Zero rows means no inserts, and success stays false.
				int count[] = new int[result.getPropertyCount()];			    


				if(count.length >= 1)
				{  	

					for(int j = 0; j <count.length; j++)
					{
					
					
				     // Each property of the response is itself a row object whose fields are read
				     // by position.
				     result1 = (SoapObject) result.getProperty(j);				

				    // Positions read: 0 name, 1 code, 2 last paid date, 3 area, 4 registration id,
				    // 5 amount, 6 employee, 8 expiry, 9 customer name; position 7 is skipped.
				    // insertUser takes the area before the registration id and last paid date, so
				    // the argument order differs from the read order.
				    empName= result1.getProperty(0).toString();
				    empCode= result1.getProperty(1).toString();
				     String areaid= result1.getProperty(3).toString();
				     String lastPaidDate= result1.getProperty(2).toString();
				   	 String custRegId= result1.getProperty(4).toString();
				     String amountToPay= result1.getProperty(5).toString();
				   	 String emp= result1.getProperty(6).toString();
				   	  String expityDate= result1.getProperty(8).toString();
				   	  String customerName= result1.getProperty(9).toString();
	                 dbHelper.insertUser(empCode, empName, areaid, custRegId, lastPaidDate,amountToPay,emp,expityDate,customerName);
	             success = true;
					}

				}

			} catch (Exception e) {
				// a failed download leaves success false
			}


			// resultMessage never changes in this task, so onPostExecute depends only on success.
			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on every outcome, so the progress views are reset even after a failed download.
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.INVISIBLE);
			if(success)
			{
				
				// Walks the users cursor twice: first to count the rows, then to copy column 1 of
				// each row into an array of that size. For example, 3 rows give indices 0 to 2.
				cursor = dbHelper.getAllUsers();
				cursor.moveToFirst();
				int size = 0;
				while (!cursor.isAfterLast()) {
					size = size + 1;
					cursor.moveToNext(); 
				}
				
				String name[] = new String[size];
				int userCount = 0;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					name[userCount] = cursor.getString(1); 
					userCount = userCount + 1;
					cursor.moveToNext();
				}
				// Steps through every row of countUsers without keeping the values. The close
				// below applies only to this cursor.
				cursor = dbHelper.countUsers();
				if (cursor.moveToFirst()) {
					do {
						cursor.getString(0);
					
					}
					while (cursor.moveToNext()) ;  
				
					}

				 cursor.close();
			}

		}
		
	}

	/**
	 * Runs only with an active network. It starts the pending-payment check, which starts the
	 * upload task when it finishes.
	 */
	public void startSync(Context context) {

		ConnectivityManager networkInfo = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means none is available; any non-null value lets the sync start.
		NetworkInfo  m = networkInfo.getActiveNetworkInfo();
		if(m== null)
		{
			Toast.makeText(OfflineApp.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
			else
			{
					new CheckPendingPaymentTask().execute("");
			}
	}

	/**
	 * Sends each stored payment row to InsertDetailsPaymentOffline, one call per row, and deletes
	 * the row locally when the service answers "true". success and resultMessage end up describing
	 * only the last row sent, while showList records whether any row was rejected or failed.
	 */
	public class UploadPaymentsTask  extends AsyncTask<String, String, String> {

		String resultMessage = "";
		Boolean success = false;
		String lastRecordId = "";
		String lastResult = "";
		Boolean showList = false;

		public UploadPaymentsTask () {

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			uploadStatusText.setVisibility(View.VISIBLE);

		}

		@Override
		protected String doInBackground(String... params) {


			// This local cursor shadows the shared field. moveToNext from the initial position
			// visits every row once.
			Cursor cursor = dbHelper.getAllPayments();

			if (cursor.getCount() > 0) {
				while(cursor.moveToNext())
				{	

					// Column map used below: 0 registration id, 1 user id, 2 activation date, 3
					// old expiry, 4 package, 5 extra connections, 6 install charges, 7 charges per
					// connection, 8 pay by, 13 amount to pay, 14 balance, 15 employee, 16 amount
					// paid, 18 company, 19 expiry for slip, 22 stored date-time. Columns 9 to 11,
					// 20 and 21 are read but dropped; 12 and 17 are not read.
					String custRegId = cursor.getString(0);
					userId = cursor.getString(1);
					String activationDate = cursor.getString(2);
					String oldExpDate = cursor.getString(3);
					String packageId = cursor.getString(4);
					String noOfExtraConn = cursor.getString(5);
					String installCharges = cursor.getString(6);
					String chargesPerConn = cursor.getString(7);
					String payBy = cursor.getString(8);
					cursor.getString(9);
					cursor.getString(10);
					cursor.getString(11);
					String amountToPay = cursor.getString(13);
					String 	amountPaid =  cursor.getString(16);
					String emp =  cursor.getString(15);
					String balance =  cursor.getString(14);
					String paymentCompanyId =  cursor.getString(18);
					String expiryDateForSlip =  cursor.getString(19);
					cursor.getString(20);
					cursor.getString(21);
					String dateTime = cursor.getString(22);
					// LastPaidDate is the device's current time in the default locale's date-time
					// format, so it records when the upload ran rather than a stored value.
					String lastPaidDate = DateFormat.getDateTimeInstance().format(new Date());

					String SOAP_ACTION = "http://tempuri.org/InsertDetailsPaymentOffline";
					String METHOD_NAME = "InsertDetailsPaymentOffline";
					String NAMESPACE1 = "http://tempuri.org/";
					String URL = "https://service.example/example.asmx?op=InsertDetailsPaymentOffline";
					
					
					// The request carries sixteen string properties. Their names must match the
					// service's parameter names exactly, for example NoofExtraConn.
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME);

					PropertyInfo pi1 = new PropertyInfo();
					pi1.type=PropertyInfo.STRING_CLASS;
					pi1.name = "CustRegId";		
					request.addProperty(pi1, custRegId);

					PropertyInfo pi2 = new PropertyInfo();
					pi2.name = "UserId";
					pi2.type=PropertyInfo.STRING_CLASS;

					request.addProperty(pi2, userId);

					PropertyInfo pi3 = new PropertyInfo();
					pi3.name = "ActivationDate";
					pi3.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi3, activationDate);

					PropertyInfo pi4 = new PropertyInfo();
					pi4.name = "OldExpDate";
					pi4.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi4, oldExpDate);

					PropertyInfo pi5= new PropertyInfo();
					pi5.name = "PackageId";
					pi5.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi5, packageId);

					PropertyInfo pi6 = new PropertyInfo();
					pi6.name = "NoofExtraConn";
					pi6.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi6, noOfExtraConn);

					PropertyInfo pi7 = new PropertyInfo();
					pi7.name = "InstallCharges";
					pi7.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi7, installCharges);

					PropertyInfo pi8 = new PropertyInfo();
					pi8.name = "ChargesPerConn";
					pi8.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi8, chargesPerConn);

					PropertyInfo pi9 = new PropertyInfo();
					pi9.name = "PayBy";
					pi9.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi9, payBy);

					PropertyInfo pi10 = new PropertyInfo();
					pi10.name = "AmountToPay";
					pi10.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi10, amountToPay);

                                PropertyInfo pi12 = new PropertyInfo();
					pi12.name = "PayingAmount";
					pi12.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi12, amountPaid);
               
					
					PropertyInfo pi13 = new PropertyInfo();
					pi13.name = "EmpId";
					pi13.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi13, emp);
					
					
					PropertyInfo pi14 = new PropertyInfo();
					pi14.name = "Balance";
					pi14.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi14, balance);
				
					
					PropertyInfo pi15 = new PropertyInfo();
					pi15.name = "LastPaidDate";
					pi15.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi15, lastPaidDate);
						
					
					PropertyInfo pi16 = new PropertyInfo();
					pi16.name = "CompanyId";
					pi16.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi16, paymentCompanyId);
					
					PropertyInfo pi17 = new PropertyInfo();
					pi17.name = "ExpiryDateForSlip";
					pi17.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi17, expiryDateForSlip);


					SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);


					envolope.dotNet = true;
					envolope.setOutputSoapObject(request);


					HttpTransportSE httpTransport = new HttpTransportSE(URL);

					try {

						httpTransport.call(SOAP_ACTION, envolope);
						SoapObject result = (SoapObject) envolope.getResponse();

						int count[] = new int[result.getPropertyCount()];			    

						if (count.length >= 1) {
							String Result = "";
							for (int j = 0; j <= count.length; j++) {
								// The answer is property 0 of the response. The loop rereads that
								// same property, so Result is its text whatever the count.
								Result = result.getProperty(0).toString();
							}
							
							// Only the exact text "true" after trimming accepts the row. Any other
							// text, including "True", counts as a rejection and keeps the row.
							if(Result.trim().equals("true"))
							{
						
								success = true;
									// The row is matched on user id, stored date-time, amount paid
									// and balance, the values just sent. A deleted row is not sent
									// again on the next sync.
									dbHelper.deletePayment(userId, dateTime, amountPaid, balance);
									
								resultMessage= "Data Uploaded";
							}
							else
							{ 
								success = false;
								showList = true;
							resultMessage = "Internet Connection Lost";
							}
					
						}
						
					} 
					catch (Exception e) {	
						
							// A thrown call also keeps the row and flags the list screen; the loop
							// continues with the next row.
							success = false;
							showList = true;
					
				    resultMessage = e.toString();
						
					}
				}
				// One list screen for the rejected or failed rows, once every row has been sent.
				if (showList) {
					Intent in = new Intent(OfflineApp.this, ShowdataListview.class);
					startActivity(in);
					// This runs inside doInBackground, ahead of onPostExecute. finish closes this
					// screen so the list screen replaces it, and onPostExecute still runs
					// afterwards.
					OfflineApp.this.finish();
				}
			} else {
				// With zero stored rows no network call is made. success stays false, so
				// onPostExecute toasts this text.
				resultMessage = "No Data Found";
			}

			return resultMessage;
		}

		
		@Override
		protected void onPostExecute(String result) {
		progressBar.setVisibility(View.INVISIBLE);
		uploadStatusText.setVisibility(View.INVISIBLE);

			// Both branches read column 0 of the last countPayments row into lastRecordId and
			// print it; only the toast differs. If the last row threw, the toast shows the
			// exception text even when earlier rows were uploaded.
			if (success) {
					cursor = dbHelper.countPayments();
					if (cursor.moveToFirst()) {
						do {
							lastRecordId = cursor.getString(0);
							System.out.println("cursor sucess ....:"+lastRecordId);
						} while (cursor.moveToNext());
				}
					Toast.makeText(OfflineApp.this," Records Uploaded", Toast.LENGTH_LONG).show();
			} else {
				if(success)
				{}
				else
				{ 
					cursor = dbHelper.countPayments();
					if (cursor.moveToFirst()) {
						do {
							lastRecordId =  cursor.getString(0);
							System.out.println("cursor sucess ....:"+lastRecordId);
						} while (cursor.moveToNext());

					}
					
					Toast.makeText(OfflineApp.this,result, Toast.LENGTH_LONG).show();
				}
			}
		}

	}
	
	
	
	/**
	 * Uploads rows in the same way as UploadPaymentsTask. After each accepted row it also fetches
	 * the payment message template and the customer's details, fills in the template and sends it
	 * through MsgApi, then deletes the row. It has no showList flag, so failed rows stay stored
	 * and the list screen is not opened.
	 */
	public class UploadPaymentsSmsTask  extends AsyncTask<String, String, String> {

		String resultMessage = "";
		Boolean success = false;
		String lastRecordId = "";
		String lastResult = "";
		
		public UploadPaymentsSmsTask () {

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			uploadStatusText.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {


			Cursor cursor = dbHelper.getAllPayments();

			if (cursor.getCount() > 0) {
				while(cursor.moveToNext())
				{	

					String custRegId = cursor.getString(0);
					userId = cursor.getString(1);
					String activationDate = cursor.getString(2);
					String oldExpDate = cursor.getString(3);
					String packageId = cursor.getString(4);
					String noOfExtraConn = cursor.getString(5);
					String installCharges = cursor.getString(6);
					String chargesPerConn = cursor.getString(7);
					String payBy = cursor.getString(8);
					cursor.getString(9);
					cursor.getString(10);
					cursor.getString(11);
					String amountToPay = cursor.getString(13);
					String 	amountPaid =  cursor.getString(16);
					String emp =  cursor.getString(15);
					String balance =  cursor.getString(14);
					String paymentCompanyId =  cursor.getString(18);
					String expiryDateForSlip =  cursor.getString(19);
					// Columns 20 and 21 are not read here; the column map is otherwise the same as
					// in UploadPaymentsTask.
					String dateTime = cursor.getString(22);
					String lastPaidDate = DateFormat.getDateTimeInstance().format(new Date());

					String SOAP_ACTION = "http://tempuri.org/InsertDetailsPaymentOffline";
					String METHOD_NAME = "InsertDetailsPaymentOffline";
					String NAMESPACE1 = "http://tempuri.org/";
					String URL = "https://service.example/example.asmx?op=InsertDetailsPaymentOffline";
					
					
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME);

					PropertyInfo pi1 = new PropertyInfo();
					pi1.type=PropertyInfo.STRING_CLASS;
					pi1.name = "CustRegId";		
					request.addProperty(pi1, custRegId);

					PropertyInfo pi2 = new PropertyInfo();
					pi2.name = "UserId";
					pi2.type=PropertyInfo.STRING_CLASS;

					request.addProperty(pi2, userId);

					PropertyInfo pi3 = new PropertyInfo();
					pi3.name = "ActivationDate";
					pi3.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi3, activationDate);

					PropertyInfo pi4 = new PropertyInfo();
					pi4.name = "OldExpDate";
					pi4.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi4, oldExpDate);

					PropertyInfo pi5= new PropertyInfo();
					pi5.name = "PackageId";
					pi5.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi5, packageId);

					PropertyInfo pi6 = new PropertyInfo();
					pi6.name = "NoofExtraConn";
					pi6.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi6, noOfExtraConn);

					PropertyInfo pi7 = new PropertyInfo();
					pi7.name = "InstallCharges";
					pi7.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi7, installCharges);

					PropertyInfo pi8 = new PropertyInfo();
					pi8.name = "ChargesPerConn";
					pi8.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi8, chargesPerConn);

					PropertyInfo pi9 = new PropertyInfo();
					pi9.name = "PayBy";
					pi9.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi9, payBy);

					PropertyInfo pi10 = new PropertyInfo();
					pi10.name = "AmountToPay";
					pi10.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi10, amountToPay);

                                PropertyInfo pi12 = new PropertyInfo();
					pi12.name = "PayingAmount";
					pi12.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi12, amountPaid);
               
					
					PropertyInfo pi13 = new PropertyInfo();
					pi13.name = "EmpId";
					pi13.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi13, emp);
					
					
					PropertyInfo pi14 = new PropertyInfo();
					pi14.name = "Balance";
					pi14.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi14, balance);
				
					
					PropertyInfo pi15 = new PropertyInfo();
					pi15.name = "LastPaidDate";
					pi15.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi15, lastPaidDate);
						
					
					PropertyInfo pi16 = new PropertyInfo();
					pi16.name = "CompanyId";
					pi16.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi16, paymentCompanyId);
					
					PropertyInfo pi17 = new PropertyInfo();
					pi17.name = "ExpiryDateForSlip";
					pi17.type=PropertyInfo.STRING_CLASS;
					request.addProperty(pi17, expiryDateForSlip);


					SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);


					envolope.dotNet = true;
					envolope.setOutputSoapObject(request);


					HttpTransportSE httpTransport = new HttpTransportSE(URL);

					try {

						httpTransport.call(SOAP_ACTION, envolope);
						SoapObject result = (SoapObject) envolope.getResponse();

						int count[] = new int[result.getPropertyCount()];			    

						if (count.length >= 1) {
							String Result = "";
							for (int j = 0; j <= count.length; j++) {
								Result = result.getProperty(0).toString();
							}
							
							if(Result.trim().equals("true"))
							{
						
								success = true;
								// A blocking call on this background thread. It also sets the
								// activity's success and messageDesc fields, which the check below
								// reads; the local messageDesc shadows that field.
								String messageDesc = getPaymentMessage();

								// Uses the company id stored with the payment row, not the
								// logged-in company id.
								String userDetailsSms = getUserDetails(userId, paymentCompanyId);
								// getUserDetails returns two parts joined by a comma, read here as
								// mobile number then customer info. A comma inside the first part
								// shifts the split. An empty second part is kept (limit -1), so an
								// accepted row is never left stored and sent again.
								String [] temp = userDetailsSms.split(",", -1);
								String customerMobileNo =temp[0].toString();
								String customerInfo=temp[1].toString();
								// fill the message template placeholders
								messageDesc = messageDesc.replace("_", amountPaid);
								messageDesc = messageDesc.replace("*", customerInfo);
								messageDesc = messageDesc.replace("?", balance);

								// the message goes out only when the template lookup succeeded
								if (OfflineApp.this.success) {
									String SOAP_ACTION2 = "http://tempuri.org/MsgApi";
								String	METHOD_NAME2 = "MsgApi";
									String 	URL2 = "https://service.example/example.asmx?op=MsgApi";
							
									SoapObject request2 = new SoapObject(NAMESPACE1, METHOD_NAME2);

									PropertyInfo pi21 = new PropertyInfo();
									pi21.type=PropertyInfo.STRING_CLASS;
									pi21.name = "SenderId";
									// SenderId, Password and UserName come from LoginActivity
									// fields read now. CompanyRegId uses the logged-in company
									// rather than the row's company.
									request2.addProperty(pi21, loginActivity.companyZip);

									PropertyInfo pi22 = new PropertyInfo();
									pi22.type=PropertyInfo.STRING_CLASS;
									pi22.name = "Password";				
									request2.addProperty(pi22,  loginActivity.serverTime);

									PropertyInfo pi23 = new PropertyInfo();
									pi23.type=PropertyInfo.STRING_CLASS;
									pi23.name = "UserName";
									request2.addProperty(pi23,  loginActivity.sessionKey);

									PropertyInfo pi24 = new PropertyInfo();
									pi24.type=PropertyInfo.STRING_CLASS;
									pi24.name = "mobno";
									request2.addProperty(pi24, customerMobileNo);

									PropertyInfo pi25 = new PropertyInfo();
									pi25.type=PropertyInfo.STRING_CLASS;
									pi25.name = "Msg";
									request2.addProperty(pi25,  messageDesc);

									PropertyInfo pi26 = new PropertyInfo();
									pi26.type=PropertyInfo.STRING_CLASS;
									pi26.name = "CompanyRegId";
									request2.addProperty(pi26,  loginActivity.companyId);


									SoapSerializationEnvelope envolope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);

									envolope2.dotNet = true;
									envolope2.setOutputSoapObject(request2);

									HttpTransportSE httpTransport2 = new HttpTransportSE(URL2);

									try {

										httpTransport2.call(SOAP_ACTION2, envolope2);
										SoapObject result2 = (SoapObject) envolope2.getResponse();

										int count1[] = new int[result2.getPropertyCount()];			    


										if (count1.length >= 1) {
											// the SMS response is not used
											for (int j = 0; j < count1.length; j++) {
											}
										}

									} catch (Exception e) {
										// a failed SMS does not stop the upload
									}
								}

									// Runs once the upload itself returned "true", whether or not
									// the text was sent.
									dbHelper.deletePayment(userId, dateTime, amountPaid, balance);
									
								resultMessage= "Data Uploaded";
							}
							else
							{ 
								// A rejection keeps the row for the next sync, and the loop moves
								// on.
								success = false;
							
							resultMessage = "Internet Connection Lost";
							}
					
						}
						
					} 
					catch (Exception e) {	
						
							// A thrown call keeps the row and the loop continues; the exception
							// text becomes the message only if no later row overwrites it.
							success = false;
				    resultMessage = e.toString();
						
					}
				}
			} else {
				resultMessage = "No Data Found";
			}

			return resultMessage;
		}

		
		@Override
		protected void onPostExecute(String result) {
		progressBar.setVisibility(View.INVISIBLE);
		uploadStatusText.setVisibility(View.INVISIBLE);

			// The failure branch only shows the message, with no cursor read.
			if (success) {
					cursor = dbHelper.countPayments();
					if (cursor.moveToFirst()) {
						do {
							lastRecordId = cursor.getString(0);
						} while (cursor.moveToNext());
				}
					Toast.makeText(OfflineApp.this," Records Uploaded", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(OfflineApp.this,result, Toast.LENGTH_LONG).show();
			}
		}

	}
	
	
	/**
	 * Chooses which upload task runs. A failed check still leads to an upload, only without text
	 * messages.
	 */
	public class CheckPendingPaymentTask extends AsyncTask<String, String, String> {

		final String SOAP_ACTION = "http://tempuri.org/MessageCheckForReceivePayment";
		final String METHOD_NAME = "MessageCheckForReceivePayment";
		final String NAMESPACE1 = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=MessageCheckForReceivePayment";
		String result = "";
		Boolean success = false;

		public CheckPendingPaymentTask() {
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected String doInBackground(String... params) {
			
			SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME);

			PropertyInfo pi1 = new PropertyInfo();
			pi1.type=PropertyInfo.STRING_CLASS;
			pi1.name = "CompanyId";
			request.addProperty(pi1, loginActivity.companyId);

			SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envolope.dotNet = true;
			envolope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);

			String response;
			try {

				httpTransport.call(SOAP_ACTION, envolope);
				SoapObject request2 = (SoapObject) envolope.getResponse();

				int count[] = new int[(request2).getPropertyCount()];			    

				// count.length is never negative, so this branch always runs. success therefore
				// means the call returned and properties 0 and 1 were read without an exception;
				// their values are not kept.
				if (count.length >= 0) {
					request2.getProperty(0).toString();
					request2.getProperty(1).toString();
					success = true;
				}
				else {
					success = false;
				}
				response = "";

			} catch (Exception e) {
				// The exception text is returned, but onPostExecute ignores its argument and looks
				// only at success.
				response = e.toString();
				success = false;
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			
			// Runs on the UI thread after the check, so exactly one of the two upload tasks starts
			// per sync.
			if (success) {
				new UploadPaymentsSmsTask().execute("");
			}
			else
			{
			new UploadPaymentsTask().execute("");
			}
		}
	}
	
	/**
	 * Calls GetUserDeatils for one user and returns response position 3, a comma, then position 1;
	 * for example "A" and "B" give "A,B". It is a blocking call, made from the SMS task's
	 * background thread. Both parts are cleared first, so a call that fails before any read
	 * returns just ",".
	 */
	public String getUserDetails(String userId, String companyId)
	{
		userInfo = "";
		userDetail = "";

		String SOAP_ACTION = "http://tempuri.org/GetUserDeatils";
		String	METHOD_NAME = "GetUserDeatils";
		String NAMESPACE1 = "http://tempuri.org/";
		String URL = "https://service.example/example.asmx?op=GetUserDeatils";
		SoapObject result2 = null;
	
		SoapObject request2 = new SoapObject(NAMESPACE1, METHOD_NAME);

		PropertyInfo pi1 = new PropertyInfo();
		pi1.name = "USerid";
		pi1.type=PropertyInfo.STRING_CLASS;
		request2.addProperty(pi1,  userId);

		PropertyInfo pi2 = new PropertyInfo();
		pi2.name = "CompanyId";
		pi2.type=PropertyInfo.STRING_CLASS;
		request2.addProperty(pi2, companyId);


		SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		envolope.dotNet = true;
		envolope.setOutputSoapObject(request2);

		HttpTransportSE httpTransport = new HttpTransportSE(URL);

		try {

			httpTransport.call(SOAP_ACTION, envolope);
			result2 = (SoapObject) envolope.getResponse();

			int count[] = new int[result2.getPropertyCount()];			    


			if (count.length >= 1) {
				// The loop rereads position 3 count plus one times, so userDetail ends as position
				// 3's text.
				for (int j = 0; j <= count.length; j++) {
					userDetail = result2.getProperty(3).toString();
				}
				userInfo = result2.getProperty(1).toString();
				
				if(userDetails == "")
				{
					userDetails = userDetail;
				}
				else
				{
					userDetails +=","+userDetail;
				}
			}

		} catch (Exception e) {
			// on failure empty details are returned
		}
		 // The result always contains at least one comma, which the SMS task's split relies on
		 // when it reads temp[1].
		 return userDetail+","+userInfo;
	}
/**
 * Returns the company's payment message template when the status element reads "True" exactly
 * after trimming, "Error" for any other status, and the exception text on failure. The uploads
 * instead test for lower-case "true". success is true only when the template was found.
 */
public String getPaymentMessage()
{
	
	// Reset first, so that a failure or a status other than "True" leaves it false. The SMS task
	// then skips sending for this row instead of reusing an earlier true.
	success = false;
	String Result = "";

	String SOAP_ACTION = "http://tempuri.org/GetMessageDescForPayment";
	String METHOD_NAME = "GetMessageDescForPayment";
	String NAMESPACE1 = "http://tempuri.org/";
	String URL = "https://service.example/example.asmx?op=GetMessageDescForPayment";
	SoapObject result2 = null;
	SoapObject request2 = new SoapObject(NAMESPACE1, METHOD_NAME);

	PropertyInfo pi1 = new PropertyInfo();
	pi1.type=PropertyInfo.STRING_CLASS;
	pi1.name = "CompanyId";
	request2.addProperty(pi1,  loginActivity.companyId);


	SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

	envolope.dotNet = true;
	envolope.setOutputSoapObject(request2);

	HttpTransportSE httpTransport = new HttpTransportSE(URL);

	try {

		httpTransport.call(SOAP_ACTION, envolope);
		result2 = (SoapObject) envolope.getResponse();

		int count[] = new int[result2.getPropertyCount()];			    

			// The messageDesc field is written before the status check, so it holds the text even
			// when "Error" is returned.
			messageDesc = result2.getProperty(0).toString();

			String status = result2.getProperty(1).toString();
			if (status.trim().equals("True")) {
				success = true;
				Result = messageDesc;
			}
			else {
				success = false;
				Result = "Error";
			}

	} catch (Exception e) {
		// On an exception success stays false from the reset above, and the caller receives the
		// exception text.
		Result=e.toString();
	}
	return Result;

}
	/**
	 * Yes calls deleteAllUsers, which leaves the payment tables untouched, then closes this screen
	 * and opens LoginActivity; No only dismisses the dialog.
	 */
	public void showLogoutDialog() {

	AlertDialog.Builder logoutDialog = new AlertDialog.Builder(this);
	logoutDialog.setTitle("Are you sure want to logout?");

	logoutDialog.setPositiveButton("Yes",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dbHelper.deleteAllUsers();
				
					OfflineApp.this.finish();
					startActivity(new Intent(OfflineApp.this, LoginActivity.class));
				}
			});
	logoutDialog.setNegativeButton("NO",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
	logoutDialog.show();

}
	
	/**
	 * super is never called, so the back button never closes this screen by itself. userType "8",
	 * copied in the constructor, gets the logout dialog; any other type gets no response.
	 */
	@Override
	public void onBackPressed() {
		
		if(userType.trim().equals("8"))
		{
			showLogoutDialog();
		}
	}


	/**
	 * With a network and no stored payments, it empties the receive-payment and user tables and
	 * starts both download tasks. With stored payments it only asks for an upload first.
	 */
	public void downloadOfflineData(Context context) {

		ConnectivityManager networkInfo = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo  m = networkInfo.getActiveNetworkInfo();
		if(m== null)
		{
			Toast.makeText(OfflineApp.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else
		{
cursor = dbHelper.getAllPayments();
if(cursor.getCount() <=0)
	{
	dbHelper.deleteAllReceivePayments();
	dbHelper.deleteAllUsers();
		// Each execute call runs its task's onPreExecute right away on this thread, in this order.
		// The employee task's settings are therefore the ones left on screen: statusText hidden
		// and both download views shown.
		new DownloadOfflineDataTask().execute("");
		new DownloadEmployeeDataTask().execute("");
	}
else
{
	Toast.makeText(OfflineApp.this,"Please Upload All Records", Toast.LENGTH_SHORT).show();
}

		}
	}
	

	/**
	 * With a network it opens MainActivity with the extras "Check" "0" and "Tab" 0; without one it
	 * shows a toast. In both cases it then checks for stored payments, so with no network and
	 * pending rows two toasts appear. This screen is not finished.
	 */
	public void openMainActivity(Context context) {

		ConnectivityManager networkInfo = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo  m = networkInfo.getActiveNetworkInfo();
		
		if(m== null)
		{
			Toast.makeText(OfflineApp.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
else
{
	Intent intent = new Intent(OfflineApp.this, MainActivity.class);   
	 intent.putExtra("Check", "0");
	 intent.putExtra("Tab", 0);
    startActivity(intent); 
	
}
cursor = dbHelper.getAllPayments();
if(cursor.getCount()>0){
	Toast.makeText(OfflineApp.this, "Please Upload All Records", Toast.LENGTH_SHORT).show();
}
	}

	/**
	 * Fetches receive-payment rows for the company and area from OfflineAndroidForEmp and stores
	 * each through insertReceivePayment. As in the user download, rows inserted before a failure
	 * stay and success stays true.
	 */
	public class DownloadEmployeeDataTask extends AsyncTask<String, String, String>
	{

		String resultMessage = "";
		Boolean success = false;

		public DownloadEmployeeDataTask() {

		}

		@Override
		protected void onPreExecute() {

			statusText.setVisibility(View.INVISIBLE);
			downloadProgressBar.setVisibility(View.VISIBLE);
			downloadStatusText.setVisibility(View.VISIBLE);

		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/OfflineAndroidForEmp";
			String METHOD_NAME = "OfflineAndroidForEmp";
			String NAMESPACE1 = "http://tempuri.org/";
			String URL = "https://service.example/example.asmx?op=OfflineAndroidForEmp";
			 SoapObject result1;
			SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME);


			PropertyInfo pi1 = new PropertyInfo();
			pi1.type=PropertyInfo.STRING_CLASS;
			pi1.name = "CompanyId";
			request.addProperty(pi1, companyId);
			
			PropertyInfo pi2 = new PropertyInfo();
			pi2.type=PropertyInfo.STRING_CLASS;
			pi2.name = "AreaId";
			request.addProperty(pi2, loginActivity.areaList);

			SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envolope.dotNet = true;
			envolope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);
			try {
httpTransport.call(SOAP_ACTION, envolope);

				SoapObject result = (SoapObject) envolope.getResponse();

				int count[] = new int[result.getPropertyCount()];			    

				downloadedItems = new ArrayList<Object>();


				if(count.length >= 1)
				{  	

					for(int j = 0; j <count.length; j++)
					{
					
					
				     result1 = (SoapObject) result.getProperty(j);				
				  // Positions 0 to 20 are read and stored in column order.
				  String empName = result1.getProperty(0).toString();
				  String empCode = result1.getProperty(1).toString();
				  String empNo = result1.getProperty(2).toString();
				  String areaid = result1.getProperty(3).toString();
				  String lastPaidDate = result1.getProperty(4).toString();
				  String custRegId= result1.getProperty(5).toString();
				  String  monthlyrent= result1.getProperty(6).toString();
				  String  spName= result1.getProperty(7).toString();
				  String expityDate= result1.getProperty(8).toString();
				  String customerName= result1.getProperty(9).toString();
				  String detail10= result1.getProperty(10).toString();
				  String detail11= result1.getProperty(11).toString();
				  String detail12= result1.getProperty(12).toString();
				  String customerMobileNo= result1.getProperty(13).toString();
				  String customerBoxNo= result1.getProperty(14).toString();
				  String customerEmail=  result1.getProperty(15).toString();
				  String detail16= result1.getProperty(16).toString();
				  String amountPayable= result1.getProperty(17).toString();
				  String companyName=result1.getProperty(18).toString();
				  String expiryDateForSlip = result1.getProperty(19).toString();
				  String amountPaid= result1.getProperty(20).toString();

				  cursor = dbHelper.countReceivePayments();
					cursor.close();
				  // Arguments are passed in the order the positions were read, 0 to 20, unlike
				  // insertUser in the other download.
				  dbHelper.insertReceivePayment(empName, empCode, empNo, areaid, lastPaidDate,custRegId, monthlyrent, spName, 
				  expityDate,customerName, detail10, detail11, detail12, customerMobileNo ,customerBoxNo ,customerEmail, detail16, amountPayable , companyName, expiryDateForSlip, amountPaid);
				  
	             success = true;
					// onPostExecute does not use this text; it builds its own toast.
					resultMessage = " Details Found";
					}

				}

			} catch (Exception e) {
				// a failed download leaves success false
			}


			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {
			
			// Only downloadProgressBar is hidden on every outcome; downloadStatusText is hidden
			// only in the success branch.
			downloadProgressBar.setVisibility(View.GONE);
			if(success)
			{
				
				// Walks the users cursor twice in the same way as the other download: first to
				// count, then to fill an array of that size from column 1.
				cursor = dbHelper.getAllUsers();
				cursor.moveToFirst();
				int size = 0;
				while (!cursor.isAfterLast()) {
					size = size + 1;
					cursor.moveToNext(); 
				}
				
				String name[] = new String[size];
				int userCount = 0;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					name[userCount] = cursor.getString(1); 
					userCount = userCount + 1;
					cursor.moveToNext();
				}
				// Keeps column 0 of the last countReceivePayments row as the toast prefix: "12"
				// gives "12 Records Downloaded". With no rows the prefix is empty and the toast
				// reads " Records Downloaded".
				cursor = dbHelper.countReceivePayments();
				String downoadingRecords;
				if (cursor.moveToFirst()) {
					do {
						downoadingRecords =cursor.getString(0);
					
					}
					while (cursor.moveToNext()) ;  
				
					}

				else
				{
					downoadingRecords = "";
				}
			downloadStatusText.setVisibility(View.INVISIBLE);
				 Toast.makeText(OfflineApp.this,downoadingRecords + " Records Downloaded", Toast.LENGTH_LONG).show();
			

				 cursor.close();
			}

		}
		
	}
}
