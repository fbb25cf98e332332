/*
 * Lists a company's subscribers and lets an employee search them, open one, record a payment, send
 * a payment message and print a receipt, with each server exchange done as a SOAP call inside an
 * AsyncTask. onCreateView binds the views, then starts two tasks: ItemSelectTask, through
 * loadCustomers, fills the list, and DeviceCheckTask compares this device with the one registered
 * for the login. CopyTask loads one user into the static customer fields and opens a detail
 * dialog. InsertPaymentTask, InsertHistoryTask, SendMessageTask and printReceipt later read those
 * statics, so they depend on CopyTask having succeeded first. checkPaymentMessages starts the
 * payment chain: MessageCheckTask, then MessageDescTask and InsertPaymentTask, then
 * SendMessageTask when MessageCheckTask succeeded, and finally InsertHistoryTask, which opens
 * InvoiceActivity.
 */
package app.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import midator.Crmapp.R;
import midator.activity.InvoiceActivity;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.collection.CustomerRecord;
import midator.offlinemode.OfflineDbHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

public class AllReportFragment extends Fragment
{
	/**
	 * Static customer fields are shared by all instances of the fragment and are written by
	 * CopyTask from fixed property indexes of the GetUserDeatils response. They outlive the dialog
	 * that shows them, so the payment, history, message and receipt code reads whichever customer
	 * was loaded last.
	 */
	public static String customerName;
	static String customerId;
	public static String customerAddress;
	static String customerMobile;
	static String customerRegion;
	static String customerStatusCode;
	static String custRegId;
	static String packageId;
	static String activationDate;
	static String expiryDate;
	public static String extraConnections;
	public static String chargesPerConnection;
	static String balanceCharge;
	static String gstNumber;
	static String paymentBoxNo;
	static String installCharges;
	static String zoneName;
	static String routeName;
	static String sectorName;
	static String landmark;
	static String remarks;
	static String alternateMobile;
	static String emailAddress;
	static String customerNote;
	/**
	 * Set by ItemSelectTask once the list loads. Being static, it keeps pointing at the last
	 * adapter built, and filtering through it changes the list that adapter displays.
	 */
	static AllReportFragment.SubscriberAdapter subscriberAdapter;
	/**
	 * The payment statics from here on are filled from InsertPaymentTask's InsertDetailsPayment
	 * response. Mixed in are row values that ItemSelectTask writes once per list row, so after a
	 * load those hold the last row's data.
	 */
	public static String paymentReceiptNo;
	public static String balance;
	public static String senderId;
	static String lastPaymentDate;
	public static String paymentMessage;
	public static String customerCode;
	/**
	 * Text substituted for every "!" in the message template. InsertPaymentTask sets it to the old
	 * expiry date reformatted as dd-MM-yyyy, or to the raw expiry string when that date does not
	 * parse.
	 */
	public static String exclamationReplacement;
	public static String customerNameValue;
	public static String paymentStatus;
	public static String customerAreaName;
	public static String paymentDueDate;
	public static String customerBalance;
	/**
	 * Substituted for "*" in the message template; InsertPaymentTask takes it from response
	 * property 5, with an empty element turned into "-".
	 */
	public static String asteriskReplacement;
	public static String cardNo;
	public static String companyCodeValue;
	public static String customerStatus;
	public static String customerPhone;
	public static String customerPlan;
	/**
	 * Substituted for "_" in the message template, taken from InsertPaymentTask's response
	 * property 8.
	 */
	public static String underscoreReplacement;
	public static String customerBoxNo;
	/**
	 * Substituted for "?" in the message template, taken from InsertPaymentTask's response
	 * property 9.
	 */
	public static String questionReplacement;
	public static String boxNo;
	public static String paymentCode;
	public static String customerLastPayment;
	public static String packageName;
	public static String gstApplicable;
	public static String companyEmail;
	public static String customerExpiry;
	public static String companyName;
	public static String customerLastDate;
	public static String companyAddress;
	public static String customerLastAmount;
	public static String paymentDetail;
	public static String packageTitle;
	public static String smsUserName;
	public static String customerRemark;
	public static String smsPassword;
	public static String userEmail;
	static String companyAddressLine;
	public static String userSubStatus;
	static String companyTag;
	static String lastPaidAmount;
	static String companyCountryName;
	static String areaName;
	static String companyPhoneNo;
	static String userStatus;
	static String companyTitle;
	public static String connectionCharges;
	/**
	 * Selects which record fields SubscriberAdapter.filter matches. The recognised values are
	 * account, name, mobile, cardno and all, compared ignoring case, and any other value makes the
	 * filter keep no rows. Starting at account means account-number search is in effect until
	 * something changes it.
	 */
	public static String searchType = "account";
	static String userName;
	static String accessGranted;

	/**
	 * Re-enabled by InsertPaymentTask.onPostExecute on success and failure alike. It is not bound
	 * in onCreateView, so it must refer to a view before that task finishes.
	 */
	Button paymentButton2;
	ClipboardManager clipboardManager;
	ClipData clipData;
	TextView infoView;
	TextView expiryDateView;
	Button mobileCallButton;
	Button mobileCopyButton;
	/**
	 * Created in onCreateView; InsertPaymentTask stores the SMS sender id through it after each
	 * answered payment request.
	 */
	OfflineDbHelper offlineDb;
	Button boxCopyButton;
	String sendResult;
	/**
	 * Sent by InsertHistoryTask as the latitude and longitute strings; as double fields they read
	 * 0.0 until something assigns them.
	 */
	double latitude;
	TextView printView;
	double longitude;
	/**
	 * Holds the message template. MessageDescTask stores the server text here and SendMessageTask
	 * replaces its _ * ? ! placeholders in place, so after a send it no longer holds the raw
	 * template.
	 */
	String messageText;
	ListView customerListView;
	/**
	 * Shared by UpdateDetailsTask and InsertHistoryTask: each creates a new non-cancelable dialog
	 * in onPreExecute and dismisses it in onPostExecute.
	 */
	ProgressDialog progressDialog;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * Rebuilt from scratch by each ItemSelectTask run and handed to SubscriberAdapter, which
	 * displays and filters this same list object.
	 */
	ArrayList<CustomerRecord> subscriberList;
	/**
	 * Disabled until ItemSelectTask finds at least one customer. Its text is also sent to the
	 * server as the AccountExpiry value of the list request.
	 */
	EditText searchBox;
	/**
	 * Read by UpdateDetailsTask's field initialisers and emptied by clearInputs. These boxes and
	 * nameBox are not bound in onCreateView, so they must refer to views before either of those
	 * runs.
	 */
	EditText userIdBox;
	/**
	 * Parsed as a float when InsertPaymentTask or InsertHistoryTask is constructed. Text that is
	 * empty or not a number throws NumberFormatException at construction, before the task is ever
	 * executed.
	 */
	EditText amountBox;
	/**
	 * Its text is sent as the Description of the payment.
	 */
	EditText descriptionBox;
	Button updateButton;
	Button billGenButton;
	Button billUpdateButton;
	ImageView cardIcon;
	ImageView boxIcon;
	ImageView mobileIcon;
	Button cardCopyButton;
	ImageView profileIcon;
	ImageView backButton;
	ImageView homeButton;
	TextView amountToPayView;
	String amountText;
	int year;
	int month;
	int dayOfMonth;
	Button paymentButton;
	TextView nameView;
	TextView balanceText;
	EditText remarkBox;
	TextView usernameView;
	EditText nameBox;
	TextView lpDateView;
	TextView lastPaymentDateView;
	TextView lastPaymentView;
	TextView mobileView;
	int selectedIndex;
	TextView areaView;
	int retryCount;
	TextView lastAmountView;
	int pendingCount;
	TextView boxNoView;
	RadioGroup filterGroup;
	TextView statusView;
	TextView packageView;
	RadioButton accountRadio;
	EditText addressBox;
	RadioButton nameRadio;
	RadioButton mobileRadio;
	Spinner paymentModeSpinner;
	RadioButton cardRadio;
	/**
	 * Sent unchanged as PayBy in the payment request.
	 */
	String paymentBy;
	RadioButton allRadio;
	ProgressBar progressBar;
	Button calendarButton;
	String permissionLevel;
	/**
	 * Instance fields initialised from LoginActivity and from the statics above take the values
	 * current when the fragment is constructed. Strings are immutable, so later changes to the
	 * source fields do not reach these copies.
	 */
	String employeeId = LoginActivity.empId;
	String chargesValue = chargesPerConnection;
	String companyRegId = LoginActivity.companyId;
	String userIdQuery = "";
	LoginActivity loginActivity = new LoginActivity();
	String userType = LoginActivity.userType;
	String defaultTab = "0";
	String companyId = LoginActivity.companyId;
	String areaList = LoginActivity.areaList;
	String customerStatusCopy = customerStatus;
	String customerNameCopy = customerName;
	StringBuffer logBuffer = new StringBuffer();
	Timer refreshTimer = new Timer();
	Timer pollTimer = new Timer();
	int shortDelayMs = 3000;
	int longDelayMs = 10000;
	String initialPaymentStatus = paymentStatus;
	String charsetName = "UTF-8";
	String unicodeDetails = LoginActivity.unicodeDetails;
	String emptyText = "";
	String balanceCopy = balance;
	String mobileCopy = customerMobile;
	String userNameCopy = userName;
	String defaultDate = "31/12/1998";
	String defaultMacAddress = "00:11:22:33:44:55";
	String employeeName = LoginActivity.employeeName;
	String companyPhoneText = LoginActivity.companyPhone;
	String employeeName2 = LoginActivity.employeeName;
	String companyCountry2 = LoginActivity.companyName;
	String companyCity2 = LoginActivity.companyState;
	/**
	 * Printer helpers used by printReceipt: the connection is opened to a paired device's address
	 * and then written with the bytes the encoder produces.
	 */
	PrinterConnection printerConnection = new PrinterConnection();
	ReceiptEncoder receiptEncoder = new ReceiptEncoder();
	PrinterCommandBuilder printerFormatter = new PrinterCommandBuilder();
	String exclamationCopy = exclamationReplacement;
	String paymentStatusCopy = paymentStatus;
	String paymentDueCopy = paymentDueDate;
	String asteriskCopy = asteriskReplacement;
	String companyCodeCopy = companyCodeValue;
	String customerPhoneCopy = customerPhone;
	String underscoreCopy = underscoreReplacement;
	String companyFax = LoginActivity.companyCity;
	String customerNameInit = customerName;
	int customerCount = 0;
	/**
	 * Field initialisers run in the order written, so customerNameInit is already assigned when
	 * this line copies it.
	 */
	String customerNameSaved = this.customerNameInit;
	String emptyInputMessage = "Please type something !";
	String searchQuery = "";

	/**
	 * Inflates the list tab, binds its views and listeners, and starts both network tasks. The
	 * list and the device check complete later on their AsyncTask callbacks, so the returned view
	 * is shown empty at first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Lets compat views load vector drawables referenced from resources.
	    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	    View view = inflater.inflate(R.layout.all_customerlist_tab, container, false);
	    this.customerListView = (ListView) view.findViewById(R.id.lv);
	    this.searchBox = (EditText) view.findViewById(R.id.editText5);
	    // Search stays off until ItemSelectTask reports at least one customer, so typing cannot
	    // filter before an adapter exists.
	    this.searchBox.setEnabled(false);
	    this.filterGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
	    this.accountRadio = (RadioButton) view.findViewById(R.id.rbaccount);
	    this.nameRadio = (RadioButton) view.findViewById(R.id.rbname);
	    this.mobileRadio = (RadioButton) view.findViewById(R.id.rbmobileno);
	    this.calendarButton = (Button) view.findViewById(R.id.calendar);
	    this.cardRadio = (RadioButton) view.findViewById(R.id.rbccno);
	    this.allRadio = (RadioButton) view.findViewById(R.id.all);
	    this.progressBar = (ProgressBar) view.findViewById(R.id.Pgg);
	    // Created before the tasks start, because InsertPaymentTask writes the sender id through
	    // it.
	    this.offlineDb = new OfflineDbHelper(getActivity());
	    // Checks for a network and, if one is reported, starts ItemSelectTask; without one only a
	    // toast appears and the list stays empty.
	    loadCustomers(getActivity());
	    this.calendarButton.setOnClickListener(new DatePickerClickListener2(this));
	    this.filterGroup.setOnCheckedChangeListener(new SearchTypeChangeListener3(this));
	    this.searchBox.addTextChangedListener(new SearchTextWatcher8(this));
	    // DeviceCheckTask's constructor reads the device's android_id through getActivity, so it
	    // is built here while the fragment is attached.
	    new DeviceCheckTask().execute(new String[] { "" });
	    return view;
	}

	/**
	 * Looks up one user with GetUserDeatils, keyed by the company id and userIdQuery, and copies
	 * the answer into the static customer fields. On success it opens a read-only detail dialog
	 * and attaches click listeners to its buttons and print text.
	 */
	public class CopyTask extends AsyncTask<String, String, String> {
	    String result = "";
	    /**
	     * Becomes true only when the response has more than one property and property 25 trims to
	     * "true"; onPostExecute builds the dialog only then.
	     */
	    Boolean success = Boolean.valueOf(false);
	    final AllReportFragment fragment = AllReportFragment.this;

	    public CopyTask() {}

	    protected String doInBackground(String... params) {
	      SoapObject request2 = new SoapObject("http://tempuri.org/", "GetUserDeatils");

	      PropertyInfo pi24 = new PropertyInfo();
	      pi24.type = PropertyInfo.STRING_CLASS;
	      pi24.name = "CompanyId";

	      PropertyInfo pi12 = new PropertyInfo();
	      pi12.name = "USerid";

	      // userIdQuery is read when the task runs, not when it is created, so it must hold the
	      // lookup key before execute.
	      request2.addProperty(pi24, AllReportFragment.this.companyId);
	      request2.addProperty(pi12, AllReportFragment.this.userIdQuery);

	      SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope2.dotNet = true;
	      envelope2.setOutputSoapObject(request2);
	      HttpTransportSE httpTransport2 = new HttpTransportSE("https://billing.example/example.asmx?op=GetUserDeatils");
	      try
	      {
	        httpTransport2.call("http://tempuri.org/GetUserDeatils", envelope2);

	        SoapObject resultRequestSOAP2 = (SoapObject)envelope2.getResponse();
	        // The array is used only for its length, which equals the property count.
	        int[] length1 = new int[resultRequestSOAP2.getPropertyCount()];

	        // The fields below read indexes 0 to 39, skipping 34. A response with more than one
	        // but fewer than 40 properties therefore fails inside the try, and the exception text
	        // becomes the toast.
	        if (length1.length > 1)
	        {
	          // ksoap2 renders an empty element as anyType{}, so each such field shows "-" instead
	          // of that text.
	          AllReportFragment.customerName = resultRequestSOAP2.getProperty(0).toString().replace("anyType{}", "-");
	          AllReportFragment.customerId = resultRequestSOAP2.getProperty(1).toString().replace("anyType{}", "-");
	          AllReportFragment.customerAddress = resultRequestSOAP2.getProperty(2).toString().replace("anyType{}", "-");
	          AllReportFragment.customerMobile = resultRequestSOAP2.getProperty(3).toString().replace("anyType{}", "-");
	          AllReportFragment.customerRegion = resultRequestSOAP2.getProperty(4).toString().replace("anyType{}", "-");
	          AllReportFragment.customerStatusCode = resultRequestSOAP2.getProperty(5).toString().replace("anyType{}", "-");
	          AllReportFragment.balance = resultRequestSOAP2.getProperty(6).toString().replace("anyType{}", "-");
	          AllReportFragment.packageId = resultRequestSOAP2.getProperty(7).toString().replace("anyType{}", "-");
	          AllReportFragment.activationDate = resultRequestSOAP2.getProperty(8).toString().replace("anyType{}", "-");
	          AllReportFragment.expiryDate = resultRequestSOAP2.getProperty(9).toString().replace("anyType{}", "-");
	          AllReportFragment.extraConnections = resultRequestSOAP2.getProperty(10).toString().replace("anyType{}", "-");
	          AllReportFragment.chargesPerConnection = resultRequestSOAP2.getProperty(11).toString().replace("anyType{}", "-");
	          AllReportFragment.connectionCharges = resultRequestSOAP2.getProperty(12).toString().replace("anyType{}", "-");
	          AllReportFragment.balanceCharge = resultRequestSOAP2.getProperty(13).toString().replace("anyType{}", "-");
	          AllReportFragment.custRegId = resultRequestSOAP2.getProperty(14).toString().replace("anyType{}", "-");
	          AllReportFragment.installCharges = resultRequestSOAP2.getProperty(15).toString().replace("anyType{}", "-");
	          AllReportFragment.gstNumber = resultRequestSOAP2.getProperty(16).toString().replace("anyType{}", "-");
	          AllReportFragment.routeName = resultRequestSOAP2.getProperty(17).toString().replace("anyType{}", "-");
	          AllReportFragment.zoneName = resultRequestSOAP2.getProperty(18).toString().replace("anyType{}", "-");
	          AllReportFragment.sectorName = resultRequestSOAP2.getProperty(19).toString().replace("anyType{}", "-");
	          AllReportFragment.landmark = resultRequestSOAP2.getProperty(20).toString().replace("anyType{}", "-");
	          AllReportFragment.remarks = resultRequestSOAP2.getProperty(21).toString().replace("anyType{}", "-");
	          AllReportFragment.alternateMobile = resultRequestSOAP2.getProperty(22).toString().replace("anyType{}", "-");
	          AllReportFragment.emailAddress = resultRequestSOAP2.getProperty(23).toString().replace("anyType{}", "-");
	          AllReportFragment.customerNote = resultRequestSOAP2.getProperty(24).toString().replace("anyType{}", "-");

	          AllReportFragment.userName = resultRequestSOAP2.getProperty(26).toString().replace("anyType{}", "-");
	          AllReportFragment.userStatus = resultRequestSOAP2.getProperty(27).toString().replace("anyType{}", "-");
	          AllReportFragment.boxNo = resultRequestSOAP2.getProperty(28).toString().replace("anyType{}", "-");
	          // Index 25 is read out of order; its trimmed value decides whether the lookup counts
	          // as successful.
	          AllReportFragment.accessGranted = resultRequestSOAP2.getProperty(25).toString().replace("anyType{}", "-");
	          AllReportFragment.lastPaymentDate = resultRequestSOAP2.getProperty(29).toString().replace("anyType{}", "-");
	          AllReportFragment.lastPaidAmount = resultRequestSOAP2.getProperty(30).toString().replace("anyType{}", "-");
	          AllReportFragment.customerStatus = resultRequestSOAP2.getProperty(31).toString().replace("anyType{}", "-");
	          AllReportFragment.areaName = resultRequestSOAP2.getProperty(32).toString().replace("anyType{}", "-");
	          AllReportFragment.packageTitle = resultRequestSOAP2.getProperty(33).toString().replace("anyType{}", "-");
	          AllReportFragment.gstApplicable = resultRequestSOAP2.getProperty(36).toString().replace("anyType{}", "-");
	          AllReportFragment.customerExpiry = resultRequestSOAP2.getProperty(35).toString().replace("anyType{}", "-");
	          AllReportFragment.customerRemark = resultRequestSOAP2.getProperty(37).toString().replace("anyType{}", "-");
	          AllReportFragment.userEmail = resultRequestSOAP2.getProperty(38).toString().replace("anyType{}", "-");
	          AllReportFragment.userSubStatus = resultRequestSOAP2.getProperty(39).toString().replace("anyType{}", "-");

	          // Any other value leaves success false and result empty, so the toast is blank and
	          // no dialog opens.
	          if (AllReportFragment.accessGranted.trim().equals("true"))
	          {
	            this.success = Boolean.valueOf(true);
	            this.result = "Data Found";
	          }
	        }
	        else {
	          // Reached only when the response has at most one property.
	          this.success = Boolean.valueOf(false);
	          this.result = "Access Denied";
	        }
	      }
	      catch (Exception e)
	      {
	        // success keeps its initial false, so onPostExecute shows just the exception text.
	        this.result = e.toString();
	      }

	      return this.result;
	    }

	    protected void onPreExecute()
	    {
	      AllReportFragment.this.progressBar.setVisibility(View.VISIBLE);
	    }

	    protected void onPostExecute(String results)
	    {
	      AllReportFragment.this.progressBar.setVisibility(View.INVISIBLE);
	      // The toast appears for every outcome: Data Found, Access Denied, an empty string or
	      // exception text.
	      Toast.makeText(AllReportFragment.this.getActivity(), results, Toast.LENGTH_SHORT).show();

	      if (this.success.booleanValue())
	      {
	        // Server timestamps come month-first with seconds and an AM/PM marker. They are
	        // re-rendered day-first, with hours and minutes but without seconds.
	        SimpleDateFormat simpleDateFormatDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH);

	        Date dateExpiry = null;
	        Date dateLastPayment = null;
	        try {
	          dateLastPayment = simpleDateFormatDateTime.parse(AllReportFragment.lastPaymentDate);
	        }
	        catch (ParseException localParseException1)
	        {
	        }

	        // When parsing fails, the server string is shown unchanged. The output formatter has
	        // no Locale argument, so its AM/PM text follows the device's default locale.
	        String strLastPaymentDate = dateLastPayment == null ? AllReportFragment.lastPaymentDate : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(dateLastPayment);

	        SimpleDateFormat simpleDateFormatDateTime1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH);

	        try {
	          dateExpiry = simpleDateFormatDateTime1.parse(AllReportFragment.expiryDate);
	        }
	        catch (ParseException localParseException2)
	        {
	        }

	        String strExpiryDate = dateExpiry == null ? AllReportFragment.expiryDate : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(dateExpiry);
	        // A new dialog is built on each successful lookup and its views are stored in fragment
	        // fields, so those fields refer to the most recent dialog.
	        Dialog dialog = new Dialog(AllReportFragment.this.getActivity());
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.main);

	        TextView crossButton = (TextView)dialog.findViewById(R.id.a);
	        TextView printText = (TextView)dialog.findViewById(R.id.b);

	        AllReportFragment.this.expiryDateView = ((TextView)dialog.findViewById(R.id.EdtExpiryDate));
	        AllReportFragment.this.updateButton = ((Button)dialog.findViewById(R.id.updatebtn));
	        AllReportFragment.this.paymentButton = ((Button)dialog.findViewById(R.id.paymentbtn));

	        AllReportFragment.this.billGenButton = ((Button)dialog.findViewById(R.id.BilGens));
	        AllReportFragment.this.billUpdateButton = ((Button)dialog.findViewById(R.id.BilUps));


	        AllReportFragment.this.billGenButton.setVisibility(View.VISIBLE);
	        AllReportFragment.this.billUpdateButton.setVisibility(View.VISIBLE);


	        AllReportFragment.this.nameView = ((TextView)dialog.findViewById(R.id.ed_name));
	        AllReportFragment.this.balanceText = ((TextView)dialog.findViewById(R.id.ed_bal));

	        AllReportFragment.this.usernameView = ((TextView)dialog.findViewById(R.id.username1));
	        TextView idView = (TextView)dialog.findViewById(R.id.ed_id);
	        AllReportFragment.this.addressBox = ((EditText)dialog.findViewById(R.id.EdtAddress));
	        AllReportFragment.this.mobileView = ((TextView)dialog.findViewById(R.id.EtdMobile));

	        AllReportFragment.this.boxNoView = ((TextView)dialog.findViewById(R.id.EdtBoxNo));
	        AllReportFragment.this.areaView = ((TextView)dialog.findViewById(R.id.EdtArea));
	        AllReportFragment.this.lastAmountView = ((TextView)dialog.findViewById(R.id.EdtLPAmnt));
	        AllReportFragment.this.lastPaymentDateView = ((TextView)dialog.findViewById(R.id.EdtLPDate));
	        AllReportFragment.this.lastPaymentView = ((TextView)dialog.findViewById(R.id.LPDate));

	        AllReportFragment.this.boxCopyButton = ((Button)dialog.findViewById(R.id.boxcopy));
	        AllReportFragment.this.mobileCopyButton = ((Button)dialog.findViewById(R.id.Mobilecopy));
	        AllReportFragment.this.mobileCallButton = ((Button)dialog.findViewById(R.id.Mobilecall));

	        AllReportFragment.this.statusView = ((TextView)dialog.findViewById(R.id.EdtSatus));
	        AllReportFragment.this.packageView = ((TextView)dialog.findViewById(R.id.EdtPckgName));

	        AllReportFragment.this.printView = ((TextView)dialog.findViewById(R.id.print));

	        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	        layoutParams.copyFrom(dialog.getWindow().getAttributes());
	        layoutParams.width = -1;
	        layoutParams.height = -2;

	        int dialogWindowWidth = layoutParams.width;

	        AllReportFragment.this.updateButton.setWidth(dialogWindowWidth / 4);
	        AllReportFragment.this.paymentButton.setWidth(dialogWindowWidth / 4);
	        AllReportFragment.this.billGenButton.setWidth(dialogWindowWidth / 4);
	        AllReportFragment.this.billUpdateButton.setWidth(dialogWindowWidth / 4);

	        // Identity and contact values are shown disabled, so they cannot be edited from this
	        // dialog.
	        idView.setText(AllReportFragment.customerId);
	        idView.setEnabled(false);
	        AllReportFragment.this.statusView.setText(AllReportFragment.customerStatus);
	        AllReportFragment.this.statusView.setEnabled(false);
	        AllReportFragment.this.nameView.setText(AllReportFragment.customerName);
	        AllReportFragment.this.nameView.setEnabled(false);
	        AllReportFragment.this.addressBox.setText(AllReportFragment.customerAddress);
	        AllReportFragment.this.addressBox.setEnabled(false);
	        AllReportFragment.this.mobileView.setText(AllReportFragment.customerMobile);
	        AllReportFragment.this.mobileView.setEnabled(false);
	        AllReportFragment.this.boxNoView.setText(AllReportFragment.boxNo);
	        AllReportFragment.this.boxNoView.setEnabled(false);
	        AllReportFragment.this.balanceText.setText(AllReportFragment.balance);
	        AllReportFragment.this.balanceText.setEnabled(false);
	        AllReportFragment.this.usernameView.setText(AllReportFragment.userName);
	        AllReportFragment.this.usernameView.setEnabled(false);


	        AllReportFragment.this.packageView.setText(AllReportFragment.packageTitle);
	        // The expiry and last-payment dates use the strings formatted above, which fall back
	        // to the raw server text.
	        AllReportFragment.this.expiryDateView.setText(strExpiryDate);
	        AllReportFragment.this.lastPaymentDateView.setVisibility(View.VISIBLE);
	        AllReportFragment.this.lastPaymentDateView.setText(strLastPaymentDate);
	        AllReportFragment.this.lastAmountView.setText(AllReportFragment.lastPaidAmount);
	        AllReportFragment.this.areaView.setText(AllReportFragment.areaName);
	        // The listeners below receive this CopyTask, not the fragment; its fragment field
	        // refers back to the enclosing fragment.
	        dialog.show();

	        AllReportFragment.this.boxCopyButton.setOnClickListener(new CopyBoxNumberListener5(this));
	        AllReportFragment.this.mobileCopyButton.setOnClickListener(new CopyMobileNumberListener4(this));
	        AllReportFragment.this.mobileCallButton.setOnClickListener(new MobileCallClickListener(this));
	        AllReportFragment.this.printView.setOnClickListener(new DelegateClickListener(this));
	        AllReportFragment.this.billGenButton.setOnClickListener(new InvoiceClickListener(this));
	        AllReportFragment.this.billUpdateButton.setOnClickListener(new BoxDetailsClickListener(this));
	        // The payment opener also receives the dialog itself.
	        AllReportFragment.this.paymentButton.setOnClickListener(new PaymentDialogOpener(this, dialog));
	        AllReportFragment.this.updateButton.setOnClickListener(new UpdateDialogClickListener(this));
	      }

	    }
	  }

	/**
	 * Array adapter over CustomerRecord rows. listItem is the list handed to the ArrayAdapter
	 * superclass, so changing it changes what the ListView shows. listitems is a separate copy of
	 * the full set that filter reads from, so a narrowing search can be widened again.
	 */
	public class SubscriberAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener{



	    private String[] customerName = {"Select", "Open", "Closed"};

	    private int selectedPosition = -1;
	    private ArrayList<CustomerRecord> listItem = new ArrayList();
	    private ArrayList<CustomerRecord> listitems;
	        Context context;



	        /**
	         * The copy is taken here; records added to the original list later are not part of
	         * what filter searches.
	         */
	        public SubscriberAdapter(ArrayList<CustomerRecord> pickupItems, Context context) {
	            super(context, R.layout.paymentlistitems, pickupItems);
	            this.listItem = pickupItems;
	            this.context = AllReportFragment.this.getActivity();
	            this.listitems = new ArrayList();
	            this.listitems.addAll(pickupItems);
	        }

	        /**
	         * Rebuilds the visible rows from the full copy, keeping each record whose searchType
	         * field, lowercased, contains the query. The query is not lowercased here, so callers
	         * pass lowercase text; an empty query keeps every record. For example, in account mode
	         * the query 12 keeps account A1203, since a1203 contains 12.
	         */
	        public void filter(String query) {
	            this.listItem.clear();

	            for (CustomerRecord cust: this.listitems)
	            {
	            	if(AllReportFragment.searchType.equalsIgnoreCase("account")) {

                        if(cust.getAccountNo().toLowerCase().contains(query)) {
                        	this.listItem.add(cust);
                        }
                    }
                    else if (AllReportFragment.searchType.equalsIgnoreCase("name")) {
                        if(cust.getName().toLowerCase().contains(query)) {
                        	this.listItem.add(cust);
                        }
                    }
                    else if(AllReportFragment.searchType.equalsIgnoreCase("mobile")) {
                        if(cust.getMobile().toLowerCase().contains(query)) {
                        	this.listItem.add(cust);
                        }
                    }
                    else if(AllReportFragment.searchType.equalsIgnoreCase("cardno")) {
                        if(cust.getCardNo().toLowerCase().contains(query)) {
                        	this.listItem.add(cust);
                        }
                    }
                    else if(AllReportFragment.searchType.equalsIgnoreCase("all")) {

                        // In all mode a record stays when any of nine fields contains the query,
                        // phone and mobile included.
                        if(cust.getName().toLowerCase().contains(query)
                                || cust.getAccountNo().toLowerCase().contains(query)
                                || cust.getPhone().toLowerCase().contains(query)
                                || cust.getStatus().toLowerCase().contains(query)
                                || cust.getArea().toLowerCase().contains(query)
                                || cust.getAddress().toLowerCase().contains(query)
                                || cust.getCardNo().toLowerCase().contains(query)
                                || cust.getBoxNo().toLowerCase().contains(query)
                                || cust.getMobile().toLowerCase().contains(query))
                        {
                        	this.listItem.add(cust);
                        }
                        notifyDataSetChanged();
                    }

	            }
	            // A final notification redraws the list after all records are checked.
	            notifyDataSetChanged();
	        }


	        /**
	         * Recycles row views with a ViewHolder and fills each text field from the record at
	         * this position. It also converts the two dates for display and colours the status.
	         */
	        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
	            CustomerRecord dataModel = (CustomerRecord) getItem(paramInt);
	            SubscriberAdapter.ViewHolder viewHolder;
	            if (paramView == null) {
	                viewHolder = new SubscriberAdapter.ViewHolder();
	                paramView = LayoutInflater.from(getContext()).inflate(R.layout.paymentlistitems, paramViewGroup, false);

	                viewHolder.account = ((TextView)paramView.findViewById(R.id.a));
	                viewHolder.name = ((TextView)paramView.findViewById(R.id.b));
	                viewHolder.mobile = ((TextView)paramView.findViewById(R.id.d));
	                viewHolder.balance = ((TextView)paramView.findViewById(R.id.c));
	                viewHolder.statusview = ((TextView)paramView.findViewById(R.id.Status));
	                viewHolder.cardno = ((TextView)paramView.findViewById(R.id.Cno));
	                viewHolder.address = ((TextView)paramView.findViewById(R.id.address));
	                viewHolder.areaView = ((TextView)paramView.findViewById(R.id.area));
	                viewHolder.boxno = ((TextView)paramView.findViewById(R.id.BoxNo));
	                viewHolder.capbalance = ((TextView)paramView.findViewById(R.id.textview189));
	                viewHolder.lpDate = ((TextView)paramView.findViewById(R.id.LP_Date));
	                viewHolder.edDate = ((TextView)paramView.findViewById(R.id.Expiry_date));

	                // Stores the holder on the new row, so a recycled row skips the findViewById
	                // lookups.
	                paramView.setTag(viewHolder);
	            }
	            else
	            {
	                viewHolder = (SubscriberAdapter.ViewHolder)paramView.getTag();
	            }

	            viewHolder.account.setText(dataModel.getAccountNo());
	            viewHolder.name.setText(dataModel.getName());
	            viewHolder.mobile.setText(dataModel.getPhone());
	            viewHolder.balance.setText(dataModel.getBalance());
	            viewHolder.statusview.setText(dataModel.getStatus());
	            viewHolder.cardno.setText(dataModel.getCardNo());
	            viewHolder.address.setText(dataModel.getAddress());
	            viewHolder.areaView.setText(dataModel.getArea());
	            viewHolder.boxno.setText(dataModel.getBoxNo());
	            viewHolder.capbalance.setText(dataModel.getMobile());
	            viewHolder.lpDate.setVisibility(View.VISIBLE);

	            // Dates are parsed month-first with seconds and AM/PM and shown as dd/MM/yyyy,
	            // dropping the time. An unparseable value is logged and shown as received.
	            SimpleDateFormat simpleDateFormatDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

	            Date dateLastPayment = null;
	            try {
	              dateLastPayment = simpleDateFormatDateTime.parse(dataModel.getLastPaymentDate());
	            } catch (ParseException e) {
	              e.printStackTrace();
	            }
	            String strLastPaymentDate = dateLastPayment == null ? dataModel.getLastPaymentDate() : new SimpleDateFormat("dd/MM/yyyy").format(dateLastPayment);


	            viewHolder.lpDate.setText(strLastPaymentDate);

	            viewHolder.edDate.setVisibility(View.VISIBLE);

	            SimpleDateFormat simpleDateFormatDateTime1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

	            Date dateExpiry = null;
	            try {
	              dateExpiry = simpleDateFormatDateTime1.parse(dataModel.getExpiryDate());
	            } catch (ParseException e) {
	              e.printStackTrace();
	            }
	            String strExpiryDate = dateExpiry == null ? dataModel.getExpiryDate() : new SimpleDateFormat("dd/MM/yyyy").format(dateExpiry);

	            viewHolder.edDate.setText(strExpiryDate);

	            // The colour is chosen from the text just set. Every status reaches one of the two
	            // setTextColor calls, which matters because a recycled row would otherwise keep
	            // the colour of the record it showed before.
	            String status = viewHolder.statusview.getText().toString();

	            // Unpaid or disconnected customers are shown in red, the rest in green
	            if ((status.trim().equals("UnPaid")) || (status.trim().equals("Disconnected")))
	            {
	                viewHolder.statusview.setTextColor(Color.RED);
	            }
	            else
	            {
	              if (!status.trim().equals("Disconnected"))
	              {
	                  viewHolder.statusview.setTextColor(Color.GREEN);
	              }
	            }

	            return paramView;
	        }

	        public void onClick(View v) {
	            int position = (Integer) v.getTag();
	            CustomerRecord dataModel = getItem(position);

	            switch (v.getId()) {

	            }
	        }

	        /**
	         * Holds the row's text views, so they are looked up once per inflated row.
	         */
	        private class ViewHolder {
	            TextView mobile;
	            TextView account;
	            TextView balance;
	            TextView name;
	            TextView address;
	            TextView statusview;
	            TextView cardno;
	            TextView areaView;
	            TextView boxno;
	            TextView capbalance;
	            TextView lpDate;
	            TextView edDate;
	        }
	    }


	    /**
	     * Sends CustomerUpdateDetails for a user id, with the remark box text as mobno, then
	     * clears the inputs and navigates by user type. Both box values are captured by field
	     * initialisers when the task is constructed, so edits made after construction are not
	     * sent.
	     */
	    public class UpdateDetailsTask extends AsyncTask<String, String, String>
	  {
	    String result = "";
	    Boolean success = Boolean.valueOf(false);
	    String shipmentId = AllReportFragment.this.userIdBox.getText().toString();
	    String CourierCode = AllReportFragment.this.remarkBox.getText().toString();

	    public UpdateDetailsTask() {}

	    protected String doInBackground(String... params) {
	      String message;
	      // An empty user id skips the server call. The message still goes through onPostExecute,
	      // which clears the inputs and navigates as it does for a real result.
	      if (this.shipmentId.trim().equals(""))
	      {
		message = "Enter the UserId";
	      }
	      else
	      {
		SoapObject request2 = new SoapObject("http://tempuri.org/", "CustomerUpdateDetails");
		PropertyInfo pi2 = new PropertyInfo();
		pi2.type = PropertyInfo.STRING_CLASS;
		pi2.name = "mobno";
		PropertyInfo pi4 = new PropertyInfo();
		pi4.name = "CompanyId";

		PropertyInfo pi6 = new PropertyInfo();
		pi6.name = "Uid";

		new PropertyInfo();
		request2.addProperty(pi2,this.CourierCode);
		request2.addProperty(pi4,LoginActivity.companyId);
		request2.addProperty(pi6,this.shipmentId);


		SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope2.dotNet = true;
		envelope2.setOutputSoapObject(request2);
		HttpTransportSE httpTransport2 = new HttpTransportSE("https://billing.example/example.asmx?op=CustomerUpdateDetails");
		try
		{
		  httpTransport2.call("http://tempuri.org/CustomerUpdateDetails", envelope2);
		  Object response2 = envelope2.getResponse();

		  SoapObject resultRequestSOAP2 = (SoapObject)response2;
		  int[] length1 = new int[resultRequestSOAP2.getPropertyCount()];

		   // Only a first property of true counts as updated; otherwise the whole response text
		   // becomes the toast.
		   if(resultRequestSOAP2.getProperty(0).toString().trim().equals("true")) {
				message = "Details Updated ";
		   }
		   else {
			   message = response2.toString();
		   }

		}
		catch (Exception e)
		{
		  // Transport or parse failures return the exception text as the message.
		  message = e.toString();
		}
	      }

	      return message;
	    }

	    protected void onPreExecute() {
	      AllReportFragment.this.progressDialog = new ProgressDialog(AllReportFragment.this.getActivity());
	      AllReportFragment.this.progressDialog.setMessage("Please Wait...");
	      AllReportFragment.this.progressDialog.show();
	      // Made non-cancelable so the user cannot dismiss it while the call runs; onPostExecute
	      // dismisses it.
	      AllReportFragment.this.progressDialog.setCancelable(false);
	    }

	    protected void onPostExecute(String results)
	    {
	      AllReportFragment.this.progressDialog.dismiss();
	      Toast.makeText(AllReportFragment.this.getActivity(), results, Toast.LENGTH_SHORT).show();

	      // The inputs are cleared after every outcome, including the empty-id case and errors.
	      AllReportFragment.this.clearInputs();

	      Intent intent = null;
	      // User type 4 opens MainActivity3 with Check 7 and an int Tab of 0; types 6, 7 and 8
	      // open MainActivity; any other type stays on this screen.
	      if (AllReportFragment.this.userType.trim().equals("4"))
	      {
		intent = new Intent(AllReportFragment.this.getActivity(), MainActivity3.class);
		intent.putExtra("Check", "7");
		intent.putExtra("Tab", 0);
	      }
	      else if (AllReportFragment.this.userType.trim().equals("6"))
	      {
		intent = new Intent(AllReportFragment.this.getActivity(), MainActivity.class);
	      }
	      else
	      {
		if (AllReportFragment.this.userType.trim().equals("7"))
		{
		  intent = new Intent(AllReportFragment.this.getActivity(), MainActivity.class);
		}
		else if (AllReportFragment.this.userType.trim().equals("8"))
		{
		  intent = new Intent(AllReportFragment.this.getActivity(), MainActivity.class);

		}
		else
		{
		  // No activity is started for unrecognised user types.
		  return;
		}
	      }
	      AllReportFragment.this.startActivity(intent);
	    }
	  }

	  /**
	   * Asks for confirmation. Both buttons share one PaymentDialogListener3, which receives the
	   * id of the pressed button from the dialog.
	   */
	  public void confirmPayment() {
	    PaymentDialogListener3 dialogClickListener = new PaymentDialogListener3(this);
	    AlertDialog.Builder builder = new AlertDialog.Builder(AllReportFragment.this.getActivity());
	    builder.setMessage(" Confirm Payment ? ").setPositiveButton("Yes", dialogClickListener)
	      .setNegativeButton("No", dialogClickListener).show();
	  }

	  /**
	   * Empties the user id, remark and name boxes; all three must be bound, or setText on a null
	   * field throws.
	   */
	  public void clearInputs() {
	    AllReportFragment.this.userIdBox.setText("");
	    AllReportFragment.this.remarkBox.setText("");
	    AllReportFragment.this.nameBox.setText("");
	  }

	  /**
	   * Posts the filled-in payment message through MsgApi. It uses the sender id, SMS user name
	   * and password from InsertPaymentTask's response, the customer mobile from CopyTask and the
	   * company registration id.
	   */
	  public class SendMessageTask extends AsyncTask<String, String, String> {

	    public SendMessageTask() {
	    }
	    protected void onPreExecute() {
	    }

	    protected String doInBackground(String... params) { try {
	        // Fill the placeholders of the message template with the payment values
	        AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("_", AllReportFragment.underscoreReplacement);
	        // The replacements run one after another, so text inserted by an earlier step is
	        // searched by the later ones; a value containing * brought in for _ is itself replaced
	        // in the next step. A null template or replacement makes replace throw, which the
	        // outer catch turns into Exceptions.
	        AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("*", AllReportFragment.asteriskReplacement);
	        AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("?", AllReportFragment.questionReplacement);
	        AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("!", AllReportFragment.exclamationReplacement);
	        SoapObject request = new SoapObject("http://tempuri.org/", "MsgApi");
	        PropertyInfo pi = new PropertyInfo();
	        pi.type = PropertyInfo.STRING_CLASS;
	        pi.name = "SenderId";
	        request.addProperty(pi,AllReportFragment.senderId);
	        PropertyInfo pi2 = new PropertyInfo();
	        pi2.type = PropertyInfo.STRING_CLASS;
	        pi2.name = "Password";
	        request.addProperty(pi2,AllReportFragment.smsPassword);
	        PropertyInfo pi3 = new PropertyInfo();
	        pi3.type = PropertyInfo.STRING_CLASS;
	        pi3.name = "UserName";
	        request.addProperty(pi3,AllReportFragment.smsUserName);
	        PropertyInfo pi4 = new PropertyInfo();
	        pi4.type = PropertyInfo.STRING_CLASS;
	        pi4.name = "mobno";
	        request.addProperty(pi4,AllReportFragment.customerMobile);
	        PropertyInfo pi5 = new PropertyInfo();
	        pi5.type = PropertyInfo.STRING_CLASS;
	        pi5.name = "Msg";
	        request.addProperty(pi5,AllReportFragment.this.messageText);
	        PropertyInfo pi6 = new PropertyInfo();
	        pi6.type = PropertyInfo.STRING_CLASS;
	        pi6.name = "CompanyRegId";
	        request.addProperty(pi6,AllReportFragment.this.companyRegId);


	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE httpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=MsgApi");
	        try
	        {
	          // The response is read only for its property count. Errors from the call are
	          // absorbed by the inner catch, so once the placeholders are filled the task reports
	          // sent.
	          httpTransport.call("http://tempuri.org/MsgApi", envelope);

	          int[] length = new int[((SoapObject)envelope.getResponse()).getPropertyCount()];

	          if (length.length >= 1)
	          {
	            for (int i = 0; i < length.length; i++)
	            {
	            }

	          }

	        }
	        catch (Exception localException1)
	        {
	        }
	        AllReportFragment.this.sendResult = "sent";

	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	        AllReportFragment.this.sendResult = "Exceptions";
	      }return AllReportFragment.this.sendResult; }

	    protected void onPostExecute(String fileURL)
	    {
	      // The null checks keep the second round of replace calls from throwing when the template
	      // or any substitution value is missing; the returned result itself is not used.
	      if (AllReportFragment.this.messageText == null || AllReportFragment.underscoreReplacement == null
	          || AllReportFragment.asteriskReplacement == null || AllReportFragment.questionReplacement == null
	          || AllReportFragment.exclamationReplacement == null) {
	        return;
	      }
	      AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("_", AllReportFragment.underscoreReplacement);
	      AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("*", AllReportFragment.asteriskReplacement);
	      AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("?", AllReportFragment.questionReplacement);
	      AllReportFragment.this.messageText = AllReportFragment.this.messageText.replace("!", AllReportFragment.exclamationReplacement);
	    }
	  }

	  /**
	   * Loads the subscriber list with CustomerDetailsAdmin for the company, sending the search
	   * box text as AccountExpiry. It installs a new SubscriberAdapter when at least one row came
	   * back.
	   */
	  public class ItemSelectTask extends AsyncTask<String, String, String> {
	    String result = "";
	    Boolean success = Boolean.valueOf(false);
	    final AllReportFragment fragment = AllReportFragment.this;

	    public ItemSelectTask() {}

	    protected String doInBackground(String... params) {
	      SoapObject request2 = new SoapObject("http://tempuri.org/", "CustomerDetailsAdmin");
	      PropertyInfo pi2 = new PropertyInfo();
	      pi2.type = PropertyInfo.STRING_CLASS;
	      pi2.name = "CompanyID";
	      request2.addProperty(pi2, AllReportFragment.this.companyId);

	      PropertyInfo pi4 = new PropertyInfo();
	      pi4.type = PropertyInfo.STRING_CLASS;
	      pi4.name = "AccountExpiry";
	      request2.addProperty(pi4, AllReportFragment.this.searchBox.getText().toString());


	      SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope2.dotNet = true;
	      envelope2.setOutputSoapObject(request2);
	      envelope2.implicitTypes = false;
	      HttpTransportSE httpTransport2 = new HttpTransportSE("https://billing.example/example.asmx?op=CustomerDetailsAdmin");
	      try
	      {
		httpTransport2.call("http://tempuri.org/CustomerDetailsAdmin", envelope2);

		Object response2 = envelope2.getResponse();

		SoapObject resultRequestSOAP2 = (SoapObject)response2;
		System.out.println(response2.toString());
		  Log.i("Dologin",response2.toString());
		// Each top-level property is one customer row, itself a SoapObject read at indexes 0 to
		// 13.
		int[] length1 = new int[resultRequestSOAP2.getPropertyCount()];
		AllReportFragment.this.subscriberList = new ArrayList<>();
		for (int i = 0; i < length1.length; i++)
		{
		  SoapObject root1 = (SoapObject)resultRequestSOAP2.getProperty(i);
		  // The row values pass through static fields, so after the loop those statics hold the
		  // last row's data.
		  AllReportFragment.customerCode = root1.getProperty(0).toString().replace("anyType{}", "-");
		  AllReportFragment.customerNameValue = root1.getProperty(1).toString().replace("anyType{}", "-");
		  AllReportFragment.customerAreaName = root1.getProperty(2).toString().replace("anyType{}", "-");
		  AllReportFragment.customerBalance = root1.getProperty(3).toString().replace("anyType{}", "-");
		  AllReportFragment.customerStatus = root1.getProperty(4).toString().replace("anyType{}", "-");
		  AllReportFragment.cardNo = root1.getProperty(5).toString().replace("anyType{}", "-");
		  AllReportFragment.customerBoxNo = root1.getProperty(7).toString().replace("anyType{}", "-");
		  AllReportFragment.customerPlan = root1.getProperty(6).toString().replace("anyType{}", "-");
		  AllReportFragment.boxNo = root1.getProperty(8).toString().replace("anyType{}", "-");
		  AllReportFragment.customerLastPayment = root1.getProperty(9).toString().replace("anyType{}", "-");
		  AllReportFragment.gstApplicable = root1.getProperty(10).toString().replace("anyType{}", "-");
		  AllReportFragment.customerExpiry = root1.getProperty(11).toString().replace("anyType{}", "-");
		  AllReportFragment.customerLastDate = root1.getProperty(12).toString().replace("anyType{}", "-");
		  AllReportFragment.customerLastAmount = root1.getProperty(13).toString().replace("anyType{}", "-");

		  // The arguments go to CustomerRecord in this order, which differs from the index order
		  // above; for instance the balance from index 3 comes before the area from index 2.
		  AllReportFragment.this.subscriberList.add(new CustomerRecord(AllReportFragment.customerCode,
		                                                                AllReportFragment.customerNameValue,
		                                                                AllReportFragment.customerBalance,
		                                                                AllReportFragment.customerAreaName,
                                                                        AllReportFragment.customerStatus,
                                                                        AllReportFragment.cardNo,
                                                                        AllReportFragment.customerBoxNo,
                                                                        AllReportFragment.customerPlan,
                                                                        AllReportFragment.boxNo,
                                                                        AllReportFragment.customerLastPayment,
                                                                        AllReportFragment.customerExpiry,
                                                                        AllReportFragment.gstApplicable,
                                                                        AllReportFragment.customerLastDate,
                                                                        AllReportFragment.customerLastAmount));
		  // success is set inside the loop, so an empty response leaves it false and the list is
		  // cleared.
		  this.success = Boolean.valueOf(true);
		  this.result = "Details Found";
		}
	      } catch (Exception e) {
	        // An exception after some rows were added keeps success true, so the rows built so far
	        // are still shown.
	        this.result = e.toString();
	      }return this.result;
	    }

	    protected void onPreExecute() {
	      AllReportFragment.this.progressBar.setVisibility(View.VISIBLE);
	    }

	    protected void onPostExecute(String results) {
	      AllReportFragment.this.progressBar.setVisibility(View.INVISIBLE);
	      try
	      {
		if (this.success.booleanValue())
		{
		  // The adapter goes into the static field and the ListView. It wraps subscriberList
		  // itself, so later filtering edits that list.
		  AllReportFragment.subscriberAdapter = new AllReportFragment.SubscriberAdapter(AllReportFragment.this.subscriberList, AllReportFragment.this.getActivity().getApplicationContext());
		  AllReportFragment.this.customerListView.setAdapter(AllReportFragment.subscriberAdapter);
		  AllReportFragment.this.customerListView.setTextFilterEnabled(true);

		  AllReportFragment.this.customerCount = AllReportFragment.subscriberAdapter.getCount();

		  if (AllReportFragment.this.customerCount > 0)
		  {
		    // Clearing the text fires the TextWatcher registered in onCreateView.
		    AllReportFragment.this.searchBox.setEnabled(true);
		    AllReportFragment.this.searchBox.setText("");
		  }
		  else {
		    AllReportFragment.this.searchBox.setEnabled(false);
		  }

		  // The item click listener receives this task, whose fragment field refers back to the
		  // fragment.
		  AllReportFragment.this.customerListView.setOnItemClickListener(new ListItemClickListener3(this));
		}
		else {
		  // On failure or an empty result the list is emptied and search is disabled.
		  AllReportFragment.this.customerListView.setAdapter(null);
		  AllReportFragment.this.searchBox.setEnabled(false);
		}
	      }
	      catch (Exception e)
	      {
		// Errors while installing the adapter are only printed to the log.
		try {
		  throw new IOException(e.toString());
		} catch (IOException e1) {
		  e1.printStackTrace();
		}
	      }
	    }
	  }

	  /**
	   * Prints a text receipt for the customer held in the static fields to the first paired
	   * Bluetooth device that accepts a connection and a write. getDefaultAdapter returns null on
	   * devices without Bluetooth; the NullPointerException that follows is caught by the outer
	   * catch and nothing is printed.
	   */
	  public void printReceipt() {
	    try {
	      this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

	      if (!this.bluetoothAdapter.isEnabled())
	      {
	        this.bluetoothAdapter.enable();
	      }


	      Set<BluetoothDevice> pairedDevice = this.bluetoothAdapter.getBondedDevices();

	      // Please Pair Device appears only when no devices are bonded. When every paired device
	      // fails, each failure shows its own toast and the method returns without it.
	      if (pairedDevice.size() > 0)
	      {
	        Iterator localIterator = pairedDevice.iterator();

	        // Sends the receipt to the first paired device that takes it
	        while (true) {
	          if (!localIterator.hasNext())
		    return;
	          BluetoothDevice device = (BluetoothDevice)localIterator.next();
	          try
	          {
	            // BluetoothDevice.toString returns the device's hardware address, which is what
	            // the connection is given.
	            this.printerConnection.connect(device.toString());
	            String currentDateTimeString = new SimpleDateFormat("dd/MM/yyyy hh:mm aa",Locale.ENGLISH).format(Calendar.getInstance().getTime());
	            // The receipt is fixed-width text with dash separator lines; company lines come
	            // from LoginActivity and customer lines from the statics. After a payment,
	            // lastPaymentDate holds the time InsertHistoryTask last wrote, not the server's
	            // date from CopyTask.
	            String sampleProduct = "--------------------------------     " + LoginActivity.companyName + "\n" + "     " + LoginActivity.companyCode + "\n" + "     " + LoginActivity.companyCity + "," + LoginActivity.companyState + "\n" + "     " + "CONT NO:" + LoginActivity.companyState + "\n--------------------------------\n               Receipt          \n--------------------------------\n Emp Name : " + this.employeeName + "\n Date     : " + currentDateTimeString + "\n Name     : " + AllReportFragment.customerId + "\n Card No  : " + AllReportFragment.userName + "\n Box No  : " + AllReportFragment.boxNo + "\n Pckg name: "  + AllReportFragment.packageTitle + "\n Add      : " + AllReportFragment.customerAddress + "\n Mobile   : " + AllReportFragment.customerMobile + "\n Balance  : " + AllReportFragment.balance + "\n--------------------------------\n LP Amnt  : "  + AllReportFragment.lastPaidAmount + "\n LP Date  : " + AllReportFragment.lastPaymentDate + "\n--------------------------------            THANK Q                                                                            ";

	            // getBytes with no charset argument uses the platform default charset.
	            byte[] receiptBytes = this.receiptEncoder.encode(sampleProduct).getBytes();

	            this.printerConnection.write(receiptBytes);
	            // Returns after the first successful write, so at most one device prints.
	            return;
	          }
	          catch (Exception e)
	          {
	            e.getMessage();
	            Toast.makeText(AllReportFragment.this.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
	          }
	        }
	      }
	      Toast.makeText(AllReportFragment.this.getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
	    }
	    catch (NullPointerException e)
	    {
	      e.getMessage();
	    }
	  }

	  /**
	   * Sends the payment with InsertDetailsPayment after refreshing the company details, stores
	   * the reply's message fields for SendMessageTask, then chains the message and history tasks.
	   * Field initialisers compute the new balance at construction: a balance of 500 and an amount
	   * of 200 give 300.0, sent as Balance, while the old 500 goes as AmountToPay. A non-numeric
	   * amount or balance, such as "-" for an empty server value, throws NumberFormatException in
	   * the constructor.
	   */
	  public class InsertPaymentTask extends AsyncTask<String, String, String> {
	    String result = "";
	    Boolean success = Boolean.valueOf(false);
	    /**
	     * Set to true by MessageCheckTask before execute when its check succeeded; it decides
	     * whether SendMessageTask runs after a successful payment.
	     */
	    boolean sendMessage = false;
	    String strAmount = AllReportFragment.this.amountBox.getText().toString();
	    /**
	     * UserId is taken from customerName, which CopyTask fills from property 0 of its response.
	     */
	    String strCustomerId = AllReportFragment.customerName;
	    String strPackageId = AllReportFragment.packageId;
	    String strActivationDate = AllReportFragment.activationDate;
	    String strKredExpiry = AllReportFragment.expiryDate;
	    String strExtraConnections = AllReportFragment.extraConnections;
	    String strEmployeeId = LoginActivity.empId;
	    String strChargesPerConnection = AllReportFragment.chargesPerConnection;
	    String companyId = LoginActivity.companyId;
	    float amount = Float.valueOf(this.strAmount).floatValue();
	    float strBalance = Float.valueOf(AllReportFragment.balance).floatValue();
	    float value = this.strBalance - this.amount;
	    String balance = String.valueOf(this.value);
	    String strourceType = AllReportFragment.custRegId;
	    String strTransportMode = AllReportFragment.installCharges;

	    public InsertPaymentTask() {}

	    protected String doInBackground(String... params) {
	      // The company details are fetched first; any failure here is swallowed, so the payment
	      // request still goes out.
	      SoapObject request1 = new SoapObject("http://tempuri.org/", "CompanyDeatils");
	      PropertyInfo pi1 = new PropertyInfo();
	      pi1.type = PropertyInfo.STRING_CLASS;
	      pi1.name = "CompanyId";
	      request1.addProperty(pi1, this.companyId);
	      SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope1.dotNet = true;
	      envelope1.setOutputSoapObject(request1);
	      HttpTransportSE httpTransport1 = new HttpTransportSE("https://billing.example/example.asmx?op=CompanyDeatils");
	      try
	      {
		httpTransport1.call("http://tempuri.org/CompanyDeatils", envelope1);

		SoapObject resultRequestSOAP1 = (SoapObject)envelope1.getResponse();
		int[] length1 = new int[resultRequestSOAP1.getPropertyCount()];

		if (length1.length >= 1)
		{
		  for (int i = 0; i < length1.length; i++)
		  {
		    AllReportFragment.companyTitle = resultRequestSOAP1.getProperty(0).toString().replace("anyType{}", "-");
		  }
		  AllReportFragment.companyAddressLine = resultRequestSOAP1.getProperty(1).toString().replace("anyType{}", "-");
		  AllReportFragment.companyTag = resultRequestSOAP1.getProperty(2).toString().replace("anyType{}", "-");
		  AllReportFragment.companyCountryName = resultRequestSOAP1.getProperty(3).toString().replace("anyType{}", "-");
		  AllReportFragment.companyPhoneNo = resultRequestSOAP1.getProperty(5).toString().replace("anyType{}", "-");
		}
	      } catch (Exception localException1) {
	      }
	      // The current time in the server's month-first format replaces lastPaymentDate and is
	      // sent as dates.
	      AllReportFragment.lastPaymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH).format(Calendar.getInstance().getTime());

	      SoapObject request2 = new SoapObject("http://tempuri.org/", "InsertDetailsPayment");
	      PropertyInfo pi2 = new PropertyInfo();
	      pi2.type = PropertyInfo.STRING_CLASS;
	      pi2.name = "CustRegId";
	      request2.addProperty(pi2, this.strourceType);

	      PropertyInfo pi3 = new PropertyInfo();
	      pi3.name = "UserId";
	      pi3.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi3, this.strCustomerId);

	      PropertyInfo pi4 = new PropertyInfo();
	      pi4.name = "ActivationDate";
	      pi4.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi4, this.strActivationDate);

	      PropertyInfo pi5 = new PropertyInfo();
	      pi5.name = "OldExpDate";
	      pi5.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi5, this.strKredExpiry);

	      PropertyInfo pi6 = new PropertyInfo();
	      pi6.name = "PackageId";
	      pi6.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi6, this.strPackageId);

	      PropertyInfo pi7 = new PropertyInfo();
	      pi7.name = "NoofExtraConn";
	      pi7.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi7, this.strExtraConnections);

	      PropertyInfo pi8 = new PropertyInfo();
	      pi8.name = "InstallCharges";
	      pi8.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi8, this.strTransportMode);

	      PropertyInfo pi9 = new PropertyInfo();
	      pi9.name = "ChargesPerConn";
	      pi9.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi9, this.strChargesPerConnection);

	      PropertyInfo pi10 = new PropertyInfo();
	      pi10.name = "PayBy";
	      pi10.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi10, AllReportFragment.this.paymentBy);

	      PropertyInfo pi11 = new PropertyInfo();
	      pi11.name = "AmountToPay";
	      pi11.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi11, AllReportFragment.balance);

	      PropertyInfo pi12 = new PropertyInfo();
	      pi12.name = "PayingAmount";
	      pi12.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi12, this.strAmount);

	      PropertyInfo pi13 = new PropertyInfo();
	      pi13.name = "EmpId";
	      pi13.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi13, this.strEmployeeId);

	      PropertyInfo pi14 = new PropertyInfo();
	      pi14.name = "Balance";
	      pi14.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi14, this.balance);

	      PropertyInfo pi15 = new PropertyInfo();
	      pi15.name = "dates";
	      pi15.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi15, AllReportFragment.lastPaymentDate);

	      PropertyInfo pi16 = new PropertyInfo();
	      pi16.name = "CompanyId";
	      pi16.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi16, this.companyId);

	      PropertyInfo pi17 = new PropertyInfo();
	      pi17.name = "ExpiryDateForSlip";
	      pi17.type = PropertyInfo.STRING_CLASS;
	      // The old expiry is sent twice, as OldExpDate and as ExpiryDateForSlip.
	      request2.addProperty(pi17, this.strKredExpiry);

	      PropertyInfo pi18 = new PropertyInfo();
	      pi18.name = "GstApplicable";
	      pi18.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi18, AllReportFragment.gstApplicable);

	      PropertyInfo pi19 = new PropertyInfo();
	      pi19.name = "Description";
	      pi19.type = PropertyInfo.STRING_CLASS;
	      request2.addProperty(pi19, AllReportFragment.this.descriptionBox.getText().toString());

	      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope.dotNet = true;
	      envelope.setOutputSoapObject(request2);
	      HttpTransportSE httpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=InsertDetailsPayment");
	      try
	      {
		httpTransport.call("http://tempuri.org/InsertDetailsPayment", envelope);

		SoapObject resultRequestSOAP = (SoapObject)envelope.getResponse();
		int[] length1 = new int[resultRequestSOAP.getPropertyCount()];

		// The reply is read at indexes 0 to 20, so fewer than 21 properties fail inside the try
		// and the exception text is returned.
		if (length1.length >= 1)
		{
		  for (int i = 0; i <= length1.length; i++)
		  {
		    AllReportFragment.paymentCode = resultRequestSOAP.getProperty(0).toString().replace("anyType{}", "-");
		  }
		  AllReportFragment.paymentMessage = resultRequestSOAP.getProperty(1).toString().replace("anyType{}", "-");
		  AllReportFragment.lastPaymentDate = resultRequestSOAP.getProperty(2).toString().replace("anyType{}", "-");
		  AllReportFragment.paymentStatus = resultRequestSOAP.getProperty(3).toString().replace("anyType{}", "-");
		  AllReportFragment.paymentDueDate = resultRequestSOAP.getProperty(4).toString().replace("anyType{}", "-");
		  AllReportFragment.asteriskReplacement = resultRequestSOAP.getProperty(5).toString().replace("anyType{}", "-");
		  AllReportFragment.companyCodeValue = resultRequestSOAP.getProperty(6).toString().replace("anyType{}", "-");
		  AllReportFragment.customerPhone = resultRequestSOAP.getProperty(7).toString().replace("anyType{}", "-");
		  AllReportFragment.underscoreReplacement = resultRequestSOAP.getProperty(8).toString().replace("anyType{}", "-");
		  AllReportFragment.questionReplacement = resultRequestSOAP.getProperty(9).toString().replace("anyType{}", "-");
		  AllReportFragment.smsUserName = resultRequestSOAP.getProperty(12).toString().replace("anyType{}", "-");
		  AllReportFragment.paymentDetail = resultRequestSOAP.getProperty(11).toString().replace("anyType{}", "-");
		  AllReportFragment.paymentBoxNo = resultRequestSOAP.getProperty(10).toString().replace("anyType{}", "-");
		  AllReportFragment.smsPassword = resultRequestSOAP.getProperty(13).toString().replace("anyType{}", "-");
		  AllReportFragment.companyAddress = resultRequestSOAP.getProperty(14).toString().replace("anyType{}", "-");
		  AllReportFragment.packageName = resultRequestSOAP.getProperty(18).toString().replace("anyType{}", "-");
		  AllReportFragment.companyName = resultRequestSOAP.getProperty(15).toString().replace("anyType{}", "-");
		  AllReportFragment.companyEmail = resultRequestSOAP.getProperty(16).toString().replace("anyType{}", "-");
		  AllReportFragment.cardNo = resultRequestSOAP.getProperty(17).toString().replace("anyType{}", "-");
		  AllReportFragment.senderId = resultRequestSOAP.getProperty(19).toString().replace("anyType{}", "-");
		  AllReportFragment.paymentReceiptNo = resultRequestSOAP.getProperty(20).toString();

		   // This pattern has no AM/PM field, but parse(String) ignores text after the matched
		   // pattern, so an expiry ending in PM still parses. Only the day, month and year reach
		   // the dd-MM-yyyy output.
		   SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss",Locale.ENGLISH);
	        Date dateRelease=null;
	        try {
	          dateRelease=simpleDateFormat2.parse(this.strKredExpiry);
	        } catch (ParseException e) {
	          e.printStackTrace();
	        }
	        AllReportFragment.exclamationReplacement = dateRelease == null ? this.strKredExpiry : new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH).format(dateRelease);

                // The sender id is saved before the payment code is checked, so it is stored even
                // when the server declines.
                AllReportFragment.this.offlineDb.saveSenderId(AllReportFragment.senderId);

		  // Only a first property of true marks success; otherwise that property's text becomes
		  // the toast.
		  if (AllReportFragment.paymentCode.trim().equals("true"))
		  {
		      this.result = "Payment Updated";
		      this.success = Boolean.valueOf(true);
		  }
		  else {
		  this.result = AllReportFragment.paymentCode;
		  }
		}
		else {
		this.result = "Error";
		}
	      }
	      catch (Exception x)
	      {
		this.success = Boolean.valueOf(false);
		this.result = x.toString();
	      }

	      return this.result;
	    }

	    protected void onPreExecute() {
	    }

	    protected void onPostExecute(String results) {
	      // The payment button is re-enabled on every outcome; a failed payment shows its message
	      // and starts no further task.
	      AllReportFragment.this.paymentButton2.setEnabled(true);
	      if (!this.success.booleanValue()) {
	        Toast.makeText(AllReportFragment.this.getActivity(), results, Toast.LENGTH_SHORT).show();
	        return;
	      }
	      if (this.sendMessage) {
	        new SendMessageTask().execute(new String[] { "" });
	      }
	      // InsertHistoryTask runs after each accepted payment, and its onPostExecute opens
	      // InvoiceActivity.
	      new InsertHistoryTask().execute(new String[] { "" });
	    }
	  }

	  /**
	   * Records who collected the payment, how much and where with InsertPaymentHistoryDetails,
	   * then opens InvoiceActivity. Its balance comes from the same static balance and amount box
	   * as InsertPaymentTask. That task does not change the static balance, so both send the same
	   * remainder.
	   */
	  public class InsertHistoryTask extends AsyncTask<String, String, String> {
	    String strAmount = AllReportFragment.this.amountBox.getText().toString();
	    String strCustomerName = AllReportFragment.customerName;
	    String strPackageId = AllReportFragment.packageId;
	    String strActivationDate = AllReportFragment.activationDate;
	    String strKredExpiry = AllReportFragment.expiryDate;
	    String strExtraConnections = AllReportFragment.extraConnections;
	    String strEmployeeId = LoginActivity.empId;
	    String strChargesPerConnection = AllReportFragment.chargesPerConnection;
	    String companyId = LoginActivity.companyId;
	    float amount = Float.valueOf(this.strAmount).floatValue();
	    float strBalance = Float.valueOf(AllReportFragment.balance).floatValue();
	    float value = this.strBalance - this.amount;
	    String balance = String.valueOf(this.value);
	    String strourceType = AllReportFragment.custRegId;
	    String strTransportMode = AllReportFragment.installCharges;
	    String empName = LoginActivity.employeeName;
	    String employeeId  = LoginActivity.empId;
	    final String soapAction;
	    final String methodName;
	    final String namespace;
	    final String url;
	    String result;
	    Boolean success;
	    MainActivity mainActivity1;

	    public InsertHistoryTask() {
	      this.soapAction = "http://tempuri.org/InsertPaymentHistoryDetails";
	      this.methodName = "InsertPaymentHistoryDetails";
	      this.namespace = "http://tempuri.org/";
	      this.url = "https://billing.example/example.asmx?op=InsertPaymentHistoryDetails";
	      this.result = "";
	      this.success = Boolean.valueOf(false);
	      this.mainActivity1 = new MainActivity();
	    }

	    protected String doInBackground(String... params) {
	      // lastPaymentDate is overwritten again with the current time, replacing the value
	      // InsertPaymentTask read from its response.
	      AllReportFragment.lastPaymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH).format(Calendar.getInstance().getTime());

	      SoapObject request2 = new SoapObject("http://tempuri.org/", "InsertPaymentHistoryDetails");
	      PropertyInfo pi2 = new PropertyInfo();
	      pi2.type = PropertyInfo.STRING_CLASS;
	      pi2.name = "Name";
	      // The Name parameter carries customerId as CopyTask stored it from property 1.
	      request2.addProperty(pi2, AllReportFragment.customerId);

	      PropertyInfo pi3 = new PropertyInfo();
	      pi3.type = PropertyInfo.STRING_CLASS;
	      pi3.name = "EmpName";
	      request2.addProperty(pi3, this.empName);

	      PropertyInfo pi4 = new PropertyInfo();
	      pi4.type = PropertyInfo.STRING_CLASS;
	      pi4.name = "TakenAmnt";
	      request2.addProperty(pi4, this.strAmount);

	      PropertyInfo pi5 = new PropertyInfo();
	      pi5.type = PropertyInfo.STRING_CLASS;
	      pi5.name = "Balance";
	      request2.addProperty(pi5, String.valueOf(this.balance));

	      PropertyInfo pi6 = new PropertyInfo();
	      pi6.type = PropertyInfo.STRING_CLASS;
	      pi6.name = "longitute";
	      request2.addProperty(pi6, String.valueOf(AllReportFragment.this.longitude));

	      PropertyInfo pi7 = new PropertyInfo();
	      pi7.type = PropertyInfo.STRING_CLASS;
	      pi7.name = "latitude";
	      request2.addProperty(pi7, String.valueOf(AllReportFragment.this.latitude));

	      PropertyInfo pi8 = new PropertyInfo();
	      pi8.type = PropertyInfo.STRING_CLASS;
	      pi8.name = "DateTime";
	      request2.addProperty(pi8, AllReportFragment.lastPaymentDate);

	      PropertyInfo pi9 = new PropertyInfo();
	      pi9.type = PropertyInfo.STRING_CLASS;
	      pi9.name = "CompanyId";
	      request2.addProperty(pi9, this.companyId);

	      PropertyInfo pi10 = new PropertyInfo();
	      pi10.type = PropertyInfo.STRING_CLASS;
	      pi10.name = "EmpId";
	      request2.addProperty(pi10, this.employeeId);

	      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope.dotNet = true;
	      envelope.setOutputSoapObject(request2);
	      HttpTransportSE httpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=InsertPaymentHistoryDetails");
	      try
	      {
		httpTransport.call("http://tempuri.org/InsertPaymentHistoryDetails", envelope);

		SoapObject resultRequestSOAP = (SoapObject)envelope.getResponse();
		int[] length = new int[resultRequestSOAP.getPropertyCount()];
		String s1 = resultRequestSOAP.getProperty(0).toString().replace("anyType{}", "-");
		  // The result text is success, Failed or exception text, and onPostExecute does not read
		  // it.
		  if(s1.trim().equals("True")) {
			  this.success = Boolean.valueOf(false);
			  this.result = "success";
		  }
		  else {
			  this.success = Boolean.valueOf(false);
			  this.result = "Failed";
		  }
	      }
	      catch (Exception x)
	      {
		this.result = x.toString();
	      }

	      return this.result;
	    }

	    protected void onPreExecute() {
	      AllReportFragment.this.progressDialog = new ProgressDialog(AllReportFragment.this.getActivity());
	      AllReportFragment.this.progressDialog.setMessage("please wait...");
	      AllReportFragment.this.progressDialog.show();
	      AllReportFragment.this.progressDialog.setCancelable(false);
	    }

	    protected void onPostExecute(String results) {
	      AllReportFragment.this.progressDialog.dismiss();
	      // InvoiceActivity opens whatever the history call returned, with Name set to
	      // All_Customer_Tab.
	      Intent intent = new Intent(AllReportFragment.this.getActivity(), InvoiceActivity.class);
	      intent.putExtra("Name", "All_Customer_Tab");
	      AllReportFragment.this.startActivity(intent);
	    }
	  }

	  /**
	   * Starts the payment chain through MessageCheckTask when a network is reported. A null from
	   * getActiveNetworkInfo means there is none and only shows a toast. A network that exists but
	   * is not yet connected is not null and proceeds.
	   */
	  public void checkPaymentMessages(Context context)
	  {
	    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    if (networkInfo == null) {
	      Toast.makeText(AllReportFragment.this.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
	    }
	    else {
	      new MessageCheckTask().execute(new String[] { "" });
	    }
	  }

	  /**
	   * Same network check as checkPaymentMessages, but it starts ItemSelectTask to load the list.
	   */
	  public void loadCustomers(Context context)
	  {
	    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    if (activeNetwork == null) {
	      Toast.makeText(AllReportFragment.this.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
	    }
	    else {
	      new ItemSelectTask().execute(new String[] { "" });
	    }
	  }

	  /**
	   * Checks with MessageCheckForReceivePayment whether a message goes with payments. It starts
	   * InsertPaymentTask either way, marking it to send a message only on success.
	   */
	  public class MessageCheckTask extends AsyncTask<String, String, String> {
	    final String soapAction;
	    final String methodName;
	    final String namespace;
	    final String url;
	    String result;
	    Boolean success;

	    public MessageCheckTask() {
	      this.soapAction = "http://tempuri.org/MessageCheckForReceivePayment";
	      this.methodName = "MessageCheckForReceivePayment";
	      this.namespace = "http://tempuri.org/";
	      this.url = "https://billing.example/example.asmx?op=MessageCheckForReceivePayment";
	      this.result = "";
	      this.success = Boolean.valueOf(false);
	    }
	    protected void onPreExecute() {
	    }

	    protected String doInBackground(String... params) {
	      SoapObject request1 = new SoapObject("http://tempuri.org/", "MessageCheckForReceivePayment");
	      PropertyInfo pi1 = new PropertyInfo();
	      pi1.type = PropertyInfo.STRING_CLASS;
	      pi1.name = "CompanyId";
	      request1.addProperty(pi1, LoginActivity.companyId);

	       SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	       envelope1.dotNet = true;
	       envelope1.setOutputSoapObject(request1);
	       HttpTransportSE httpTransport1 = new HttpTransportSE("https://billing.example/example.asmx?op=MessageCheckForReceivePayment");
	      String status;
	      try
	      {
	        httpTransport1.call("http://tempuri.org/MessageCheckForReceivePayment", envelope1);

	        SoapObject resultRequestSOAP1 = (SoapObject)envelope1.getResponse();
	        int[] length1 = new int[resultRequestSOAP1.getPropertyCount()];

	        // A property count is never negative, so this branch is taken whenever the call
	        // returns. Reading indexes 0 and 1 then throws for fewer than two properties, which
	        // sets success false; the two values are read but not kept.
	        if (length1.length >= 0)
	        {
	          resultRequestSOAP1.getProperty(0).toString().replace("anyType{}", "-");
	          resultRequestSOAP1.getProperty(1).toString().replace("anyType{}", "-");
	          this.success = Boolean.valueOf(true);
	        } else{
	          this.success = Boolean.valueOf(false);

	        }
	        status = "";
	      } catch (Exception localException1)
	      {
	    	  status = localException1.toString();
	    	  this.success = Boolean.valueOf(false);
	      }
	      return status;
	    }

	    protected void onPostExecute(String fileURL)
	    {
	      if (this.success.booleanValue())
	      {
	        // AsyncTask.execute runs tasks one after another on a single background thread.
	        // MessageDescTask's call therefore finishes and sets messageText before
	        // InsertPaymentTask's background work begins, and before SendMessageTask can use the
	        // template.
	        new MessageDescTask().execute(new String[] { "" });
	        InsertPaymentTask insertPaymentTask = new InsertPaymentTask();
	        insertPaymentTask.sendMessage = true;
	        insertPaymentTask.execute(new String[] { "" });
	      }

	      else {
			new InsertPaymentTask().execute(new String[] { "" });
	      }
	    }
	  }

	  /**
	   * Fetches the payment message template into messageText. A property 1 of True only changes
	   * the result string, which onPostExecute ignores, so the template is stored whatever the
	   * status.
	   */
	  public class MessageDescTask extends AsyncTask<String, String, String> {
	    final String soapAction;
	    final String methodName;
	    final String namespace;
	    final String url;
	    String result;
	    Boolean success;

	    public MessageDescTask() {
	      this.soapAction = "http://tempuri.org/GetMessageDescForPayment";
	      this.methodName = "GetMessageDescForPayment";
	      this.namespace = "http://tempuri.org/";
	      this.url = "https://billing.example/example.asmx?op=GetMessageDescForPayment";
	      this.result = "";
	      this.success = Boolean.valueOf(false);
	    }
	    protected void onPreExecute() {
	    }

	    protected String doInBackground(String... params) {
	      SoapObject request1 = new SoapObject("http://tempuri.org/", "GetMessageDescForPayment");
	      PropertyInfo pi1 = new PropertyInfo();
	      pi1.type = PropertyInfo.STRING_CLASS;
	      pi1.name = "CompanyId";
	      request1.addProperty(pi1, LoginActivity.companyId);

	       SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	       envelope1.dotNet = true;
	       envelope1.setOutputSoapObject(request1);
	       HttpTransportSE httpTransport1 = new HttpTransportSE("https://billing.example/example.asmx?op=GetMessageDescForPayment");
	      try
	      {
	        httpTransport1.call("http://tempuri.org/GetMessageDescForPayment", envelope1);

	        SoapObject resultRequestSOAP1 = (SoapObject)envelope1.getResponse();
	        int[] length1 = new int[resultRequestSOAP1.getPropertyCount()];


	        // messageText is replaced before the status is checked.
	        AllReportFragment.this.messageText = resultRequestSOAP1.getProperty(0).toString().replace("anyType{}", "-");
	        String messageStatus = resultRequestSOAP1.getProperty(1).toString().replace("anyType{}", "-");
	        if (messageStatus.trim().equals("True")) {
	            this.success = Boolean.valueOf(true);
	            this.result = AllReportFragment.this.messageText;
	          } else {
	            this.success = Boolean.valueOf(false);
	            this.result = "Error";
	          }
	      } catch (Exception localException1) { this.result = localException1.toString(); }

	      return this.result;
	    }

	    protected void onPostExecute(String fileURL)
	    {
	    }
	  }

	  /**
	   * Asks GetDeviceId which device is registered for the login and whether it is active. If it
	   * is active on a device whose id differs from this one's android_id, the user is sent to
	   * LoginActivity.
	   */
	  public class DeviceCheckTask extends AsyncTask<String, String, String> {
	    String registeredDeviceId;
	    String loginUserName;
	    String loginPassword;
	    String loginCompanyId;
	    final String url;
	    String result;
	    Boolean active;
	    String message;
	    String androidId;

	    public DeviceCheckTask() {
	      this.loginUserName = LoginActivity.sessionKey;
	      this.loginPassword = LoginActivity.serverTime;
	      this.loginCompanyId = LoginActivity.companyId;
	      this.url = "https://billing.example/example.asmx?op=GetDeviceId";
	      this.result = "";
	      this.active = Boolean.valueOf(false);
	      this.message = "";
	      // android_id is read from Settings.Secure when the task is constructed, which needs the
	      // fragment to be attached to an activity.
	      this.androidId = Settings.Secure.getString(AllReportFragment.this.getActivity().getContentResolver(), "android_id");
	    }

	    protected void onPreExecute() {
	    }

	    protected String doInBackground(String... params) {
	      SoapObject request = new SoapObject("http://tempuri.org/", "GetDeviceId");
	      PropertyInfo companyInfo = new PropertyInfo();
	      companyInfo.type = PropertyInfo.STRING_CLASS;
	      companyInfo.name = "CompanyId";
	      PropertyInfo userInfo = new PropertyInfo();
	      userInfo.type = PropertyInfo.STRING_CLASS;
	      userInfo.name = "UserName";
	      PropertyInfo passInfo = new PropertyInfo();
	      passInfo.type = PropertyInfo.STRING_CLASS;
	      passInfo.name = "Pass";
	      request.addProperty(companyInfo, this.loginCompanyId);
	      request.addProperty(userInfo, this.loginUserName);
	      request.addProperty(passInfo, this.loginPassword);

	      SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	      envelope.dotNet = true;
	      envelope.setOutputSoapObject(request);
	      HttpTransportSE httpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=GetDeviceId");
	      try
	      {
	        httpTransport.call("http://tempuri.org/GetDeviceId", envelope);

	        SoapObject response = (SoapObject)envelope.getResponse();
	        int[] length = new int[response.getPropertyCount()];
	        // Each pass reads the same indexes 0 and 2, so only those decide the outcome. A
	        // response with one or two properties throws and active becomes false; an empty
	        // response leaves active false and registeredDeviceId null.
	        for (int i = 0; i < length.length; i++)
	        {
	          this.registeredDeviceId = response.getProperty(0).toString();
	          this.active = response.getProperty(2).toString().trim().equals("true") ? Boolean.valueOf(true) : Boolean.valueOf(false);
	        }
	      }
	      catch (Exception e)
	      {
	        this.active = Boolean.valueOf(false);
	        this.result = e.toString();
	      }
	      // result is empty unless an exception occurred; onPostExecute relies on the fields, not
	      // on this value.
	      return this.result;
	    }

	    /**
	     * Only this device's id is trimmed before the comparison, so surrounding spaces in the
	     * server's id count as a mismatch.
	     */
	    protected void onPostExecute(String results)
	    {
	      // The account is logged in on another device: send the user back to login
	      if (this.active.booleanValue() && !this.androidId.trim().equals(this.registeredDeviceId))
	      {
	        Toast.makeText(AllReportFragment.this.getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
	        Intent intent = new Intent(AllReportFragment.this.getActivity(), LoginActivity.class);
	        // LoginActivity is started on top of the current activity, which is not finished here.
	        AllReportFragment.this.startActivity(intent);
	      }
	    }
	  }

}
