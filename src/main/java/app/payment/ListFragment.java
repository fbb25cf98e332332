/*
 * Shows the partially paid customers returned by a SOAP web service, filters them as the user
 * types, and runs the payment, mobile-update, message and receipt steps for one customer.
 * LoadCustomersTask fills the list, and ListFragmentGetUserDetailsTask loads one customer's
 * details into static fields and shows them in a dialog. A payment runs as a chain of tasks:
 * CheckReceivePaymentTask decides whether a message is sent, and GetMessageDescTask fetches the
 * message template. InsertDetailsPaymentTask then stores the payment and starts SendMessageTask
 * and InsertPaymentHistoryTask, and the history task opens the invoice screen. The tasks share
 * state through static fields that one response writes and later requests, printReceipt and the
 * dialog read, so a customer's details must be loaded before a payment task is built. DeviceIdTask
 * runs when the view is created and again for each detail dialog, and it sends the user to login
 * when the account is bound to another device.
 */
package app.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import midator.Crmapp.R;
import midator.activity.InvoiceActivityEmployee;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.collection.CustomerRecord;
import midator.offlinemode.OfflineDbHelper;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

/**
 * The inner AsyncTask classes are non-static, so each one can reach this fragment's views and
 * fields, and its field initializers run when it is constructed on the calling thread.
 */
public class ListFragment extends Fragment {

	/**
	 * Customer detail values are filled by index from the GetUserDeatilsForEmployee response.
	 * Because they are static, every instance and every task sees the values of the customer
	 * loaded last.
	 */
	static String userField4;
	static String userField5;
	static String balance;
	static String custRegId;
	static String packageId;
	static String activationDate;
	static String expiryDate;
	static String extraConnections;
	static String chargesPerConnection;
	static String userField13;
	static String userField16;
	static String paymentField10;
	static String installCharges;
	static String userField18;
	static String userField17;
	static String userField19;
	static String userField20;
	static String userField21;
	static String userField22;
	static String userField23;
	static String userField24;
	/**
	 * Replaced with a new adapter each time LoadCustomersTask succeeds.
	 */
	static PaymentListAdapter paymentAdapter;
	/**
	 * Filled from the InsertDetailsPayment response and read by SendMessageTask and printReceipt.
	 * Public static, so other classes can read the latest payment's values.
	 */
	public static String senderId;
	public static String receiptNumber;
	public static String formattedDate;
	public static String paymentMode;
	static String paymentDate;
	public static String paymentField4;
	/**
	 * LoadCustomersTask overwrites these for every row it parses, so after a load they hold the
	 * values of the last row read.
	 */
	public static String customerRegId;
	public static String paymentField5;
	public static String customerId;
	public static String paymentField6;
	public static String customerUserId;
	public static String paymentField7;
	public static String customerCompanyId;
	public static String paymentField8;
	public static String cardNo;
	public static String paymentField9;
	public static String customerStatus;
	public static String paymentStatus;
	public static String customerExtraConn;
	public static String paymentField18;
	public static String customerCharges;
	public static String paymentField16;
	public static String boxNo;
	public static String paymentField15;
	public static String customerPayBy;
	public static String paymentField14;
	public static String customerAmount;
	public static String paymentField11;
	public static String gstApplicable;
	public static String smsUserName;
	public static String customerBalance;
	public static String smsPassword;
	public static String customerPackage;
	static String companyField1;
	static String packageName;
	static String companyField2;
	static String lastPaidAmount;
	static String companyField3;
	static String areaName;
	static String companyField5;
	static String customerName2;
	static String companyField0;
	static String userStatus;
	/**
	 * filterItems compares this value, ignoring case, with "account", "name", "mobile", "cardno"
	 * and "all". Any other value matches no branch, so a filter call empties the list.
	 */
	public static String searchType = "account";
	static String userName;
	/**
	 * Property 25 of the user-details response. Only an exact "true" after trimming counts as a
	 * found customer.
	 */
	static String dataFoundFlag;
	static String customerName;
	static String accountId;
	public static String customerAddress;
	static String customerMobile;

	TextView paymentsTitle;
	double latitude;
	/**
	 * Created in onCreateView before any task is started. InsertDetailsPaymentTask uses it to
	 * store the sender id, so it must exist before a payment completes.
	 */
	OfflineDbHelper offlineHelper;
	double longitude;
	/**
	 * Holds the message template set by GetMessageDescTask. SendMessageTask rewrites it in place
	 * with the payment values.
	 */
	String messageText;
	String sendResult;
	ListView customerListView;
	TextView printButtonView;
	/**
	 * Rebuilt by each LoadCustomersTask run. The adapter keeps this same instance as its live item
	 * list.
	 */
	ArrayList<CustomerRecord> customerList;
	ClipboardManager clipboardManager;
	BluetoothAdapter bluetoothAdapter;
	ClipData clipData;
	TextView expiryDateView;
	Button mobileCallButton;
	Button mobileCopyButton;
	Button boxCopyButton;
	EditText searchEdit;
	EditText userIdEdit;
	EditText takenAmountEdit;
	ProgressBar progressBar;
	Button updateButton;
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	Button secondaryButton;
	ImageView fourthImage;
	Button paymentButton;
	Spinner paymentSpinner;
	EditText mobileEdit;
	/**
	 * Sent as the PayBy parameter by InsertDetailsPaymentTask.
	 */
	String payBy;
	EditText amountEdit;
	EditText descriptionEdit;
	TextView lpDateView;
	TextView nameView;
	TextView balanceView;
	RadioGroup searchRadioGroup;
	TextView userNameView;
	TextView lpDateLabel;
	RadioButton radioAccount;
	TextView mobileView;
	RadioButton radioName;
	TextView areaView;
	RadioButton radioMobile;
	TextView lpAmountView;
	RadioButton radioCardNo;
	TextView boxNoView;
	RadioButton radioAll;
	TextView statusView;
	TextView packageNameView;
	EditText addressEdit;
	String companyId;
	Button submitButton;
	Button cardCopyButton;
	/**
	 * Each of these instance fields copies a static value once, when the fragment object is built.
	 * Later changes to LoginActivity or to this class's statics do not reach the copies; for
	 * example, companyIdField keeps the company id that was current at construction.
	 */
	String employeeId = LoginActivity.empId;
	/**
	 * Copied from chargesPerConnection at construction, so it does not follow later user-detail
	 * loads. The payment tasks read the static directly instead.
	 */
	String chargesPerConnValue = chargesPerConnection;
	MainActivity mainActivity = new MainActivity();
	String companyRegId = LoginActivity.companyId;
	String userIdValue = "";
	LoginActivity loginActivity = new LoginActivity();
	String userType = LoginActivity.userType;
	String defaultCode = "0";
	String companyIdField = LoginActivity.companyId;
	String areaIds = LoginActivity.areaList;
	String statusValue = customerStatus;
	String customerNameValue = customerName;
	StringBuffer receiptBuffer = new StringBuffer();
	Timer firstTimer = new Timer();
	Timer secondTimer = new Timer();
	int shortDelay = 3000;
	int longDelay = 10000;
	String paymentModeValue = paymentMode;
	String charset = "UTF-8";
	String loginCode = LoginActivity.sessionKey;
	String emptyText = "";
	String balanceValue = balance;
	String mobileField = customerMobile;
	String userNameValue = userName;
	String defaultDate = "31/12/1998";
	String printerAddress = "00:04:3E:98:3C:DE";
	String empNameField = LoginActivity.employeeName;
	String companyNameField = LoginActivity.companyName;
	String employeeNameValue = LoginActivity.employeeName;
	String companyAddressField = LoginActivity.companyCountry;
	String companyStateField = LoginActivity.companyState;
	/**
	 * printReceipt connects through customerPrinter and encodes the receipt text with
	 * receiptFormatter before writing the bytes.
	 */
	PrinterConnection customerPrinter = new PrinterConnection();
	ReceiptEncoder receiptFormatter = new ReceiptEncoder();
	PrinterCommandBuilder printerHelper = new PrinterCommandBuilder();
	String receiptPrefix = formattedDate;
	String receiptSuffix = paymentMode;
	String receiptFieldA = paymentField4;
	String receiptFieldB = paymentField5;
	String receiptFieldC = paymentField6;
	String receiptFieldD = paymentField7;
	String receiptFieldE = paymentField8;
	String receiptFieldF = LoginActivity.companyCity;
	String receiptFieldG = customerName;
	String receiptFieldH = customerName;
	String emptyMessage = "Please type something !";

	/**
	 * Entry point of the payment chain. With no active network, getActiveNetworkInfo returns null
	 * and only a toast is shown. Otherwise the check task starts and its result decides whether
	 * the payment insert is followed by a message.
	 */
	public void checkReceivePayment(Context context)
	{
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() == null)
		{
			Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else
		{
			new CheckReceivePaymentTask().execute("");
		}
	}

	public void confirmPayment()
	{
		// One PaymentSaveClick, given this fragment, handles both the Yes and the No button.
		PaymentSaveClick dialogClickListener = new PaymentSaveClick(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(" Confirm Payment ? ")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	/**
	 * Same network guard as checkReceivePayment. It is called from onCreateView, so with no
	 * network the list stays empty and search stays disabled.
	 */
	public void loadCustomers(Context context2)
	{
		ConnectivityManager conMgr = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() == null)
		{
			Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
		else
		{
			new LoadCustomersTask().execute("");
		}
	}

	/**
	 * Called after UpdateCustomerTask shows its result, so the update form starts empty next time.
	 */
	public void clearInputs() {

		userIdEdit.setText("");

		mobileEdit.setText("");

		amountEdit.setText("");

	}

	// Sends the receipt to the first paired Bluetooth device that takes it
	public void printReceipt()
	{
		// The catch below covers a device without Bluetooth: getDefaultAdapter then returns null,
		// isEnabled throws, and printing ends with no message.
		try
		{
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!bluetoothAdapter.isEnabled())
			{
				// enable() only starts turning the radio on. While the adapter is still off,
				// getBondedDevices returns an empty set, so a call made right after enabling can
				// stop at the pair prompt.
				bluetoothAdapter.enable();
			}

			Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

			if (pairedDevices.size() <= 0)
			{
				Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
				return;
			}

			// Paired devices are tried in the order the set returns them. The first device that
			// connects and accepts the write ends the loop, and a failure moves on to the next
			// device.
			for (BluetoothDevice device : pairedDevices)
			{
				// BluetoothDevice.toString returns the hardware address, which is what connect
				// receives.
				String deviceName = device.toString();
				try
				{
					customerPrinter.connect(deviceName);
					// The print time uses a 12-hour clock with an AM/PM marker.
					String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());

					// Every value comes from the static fields loaded for the last customer shown,
					// and lastPaidAmount and paymentDate are the last-paid values. A field that
					// was never loaded is printed as the text "null" by string concatenation.
					String all = "--------------------------------     " + LoginActivity.companyCountry
							+ "\n     " + LoginActivity.companyCode
							+ "\n     " + LoginActivity.companyCity + "," + LoginActivity.companyState
							+ "\n     CONT NO:" + LoginActivity.companyState
							+ "\n--------------------------------"
							+ "\n               Receipt          "
							+ "\n--------------------------------"
							+ "\n Emp Name : " + empNameField
							+ "\n Date     : " + currentDateandTime
							+ "\n Name     : " + accountId
							+ "\n Card No  : " + userName
							+ "\n Box No  : " + boxNo
							+ "\n Pckg name: " + packageName
							+ "\n Add      : " + customerAddress
							+ "\n Mobile   : " + customerMobile
							+ "\n Balance  : " + balance
							+ "\n--------------------------------"
							+ "\n LP Amnt  : " + lastPaidAmount
							+ "\n LP Date  : " + paymentDate
							+ "\n--------------------------------            THANK Q                                                                            ";

					// getBytes() without an argument uses the platform default charset on the
					// encoded text.
					byte[] senddata = receiptFormatter.encode(all).getBytes();

					customerPrinter.write(senddata);
					break;
				}
				catch (Exception ex)
				{
					// The exception text is shown for each device that fails, so with several
					// paired printers the user may see several toasts before one succeeds.
					Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}
		catch (NullPointerException ex)
		{
			// printing is skipped when Bluetooth is unavailable
		}
	}

	/**
	 * Setup order matters. The search box stays disabled until the load enables it, and
	 * offlineHelper is created before any payment can finish. Listeners are registered after the
	 * load starts, and they are in place before its result arrives on the main thread.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Lets AppCompat inflate vector drawables that are referenced through resources in this
		// layout.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		View view = inflater.inflate(R.layout.partial_paid_customer_list_tabl, container, false);
		customerListView = (ListView) view.findViewById(R.id.lv);
		searchEdit = (EditText) view.findViewById(R.id.editText5);
		searchEdit.setEnabled(false);
		searchRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		radioAccount = (RadioButton) view.findViewById(R.id.rbaccount);
		radioName = (RadioButton) view.findViewById(R.id.rbname);
		radioMobile = (RadioButton) view.findViewById(R.id.rbmobileno);
		progressBar = (ProgressBar) view.findViewById(R.id.Pgg);
		radioCardNo = (RadioButton) view.findViewById(R.id.rbccno);
		radioAll = (RadioButton) view.findViewById(R.id.all);
		offlineHelper = new OfflineDbHelper(getActivity());
		loadCustomers(getActivity());

		searchRadioGroup.setOnCheckedChangeListener(new SearchTypeCheckedChange(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher4(this));
		// The device binding is checked each time the view is created.
		new DeviceIdTask().execute("");

		return view;
	}

	/**
	 * Asks the service whether payments for this company should be followed by a message. The
	 * outcome only chooses how InsertDetailsPaymentTask is launched, and the payment is inserted
	 * either way.
	 */
	public class CheckReceivePaymentTask extends AsyncTask<String, String, String>
	{
		final String SOAP_ACTION = "http://tempuri.org/MessageCheckForReceivePayment";
		final String METHOD_NAME = "MessageCheckForReceivePayment";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://soap.service.example/example.asmx?op=MessageCheckForReceivePayment";
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name = "CompanyId";
			// Reads LoginActivity.companyId when the background work runs, not when the task is
			// built.
			Request.addProperty(companyIdProp, LoginActivity.companyId);

			// SOAP 1.1 envelope
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet tells ksoap2 to write the request in the form that .NET asmx services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				// A primitive or empty response fails this cast. The failure is caught below,
				// clears credentials, and sends the payment without a message.
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];
				// Reading properties 0 and 1 throws when the response has fewer than two
				// properties. That routes to the catch, so credentials ends up true only when the
				// call succeeds with at least two properties.
				if (itemCount.length >= 0)
				{
					response.getProperty(0).toString().replace("anyType{}", "-");
					response.getProperty(1).toString().replace("anyType{}", "-");
					credentials = true;
				}
				else
				{
					credentials = false;
				}
				result = "";
			}
			catch (Exception exception) {
				result = exception.toString();
				credentials = false;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// AsyncTask.execute uses a serial executor by default on current Android versions.
			// GetMessageDescTask therefore finishes its background work before the insert task
			// starts, and messageText is set before SendMessageTask reads it.
			if (credentials)
			{
				new GetMessageDescTask().execute("");
				InsertDetailsPaymentTask insertDetailsPaymentTask = new InsertDetailsPaymentTask();
				insertDetailsPaymentTask.sendMessage = true;
				insertDetailsPaymentTask.execute("");
			}
			else
			{
				// On a failed check the payment is still inserted, with sendMessage left false, so
				// no message task follows.
				new InsertDetailsPaymentTask().execute("");
			}
		}
	}

	/**
	 * Fills the template in messageText with payment values and posts it to the MsgApi operation,
	 * together with the sender id and credentials returned by the payment insert and the
	 * customer's mobile.
	 */
	public class SendMessageTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... urls) {
			try
			{
				// fill the message placeholders from the payment response
				messageText = messageText.replace("_", paymentField8);
				messageText = messageText.replace("*", paymentField5);
				messageText = messageText.replace("?", paymentField9);
				messageText = messageText.replace("!", formattedDate);

				SoapObject Request = new SoapObject("http://tempuri.org/", "MsgApi");

				PropertyInfo unameProp = new PropertyInfo();
				unameProp.type = PropertyInfo.STRING_CLASS;
				unameProp.name = "SenderId";
				Request.addProperty(unameProp, senderId);

				PropertyInfo passProp = new PropertyInfo();
				passProp.type = PropertyInfo.STRING_CLASS;
				passProp.name = "Password";
				Request.addProperty(passProp, smsPassword);

				PropertyInfo usernameProp = new PropertyInfo();
				usernameProp.type = PropertyInfo.STRING_CLASS;
				usernameProp.name = "UserName";
				Request.addProperty(usernameProp, smsUserName);

				PropertyInfo mobnoProp = new PropertyInfo();
				mobnoProp.type = PropertyInfo.STRING_CLASS;
				mobnoProp.name = "mobno";
				Request.addProperty(mobnoProp, customerMobile);

				PropertyInfo MsgProp = new PropertyInfo();
				MsgProp.type = PropertyInfo.STRING_CLASS;
				MsgProp.name = "Msg";
				Request.addProperty(MsgProp, messageText);

				PropertyInfo compRegIdProp = new PropertyInfo();
				compRegIdProp.type = PropertyInfo.STRING_CLASS;
				compRegIdProp.name = "CompanyRegId";
				Request.addProperty(compRegIdProp, companyRegId);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=MsgApi");

				// Failures of the call itself are absorbed here, so sendResult only separates the
				// template step from the rest.
				try {
					transport.call("http://tempuri.org/MsgApi", envelope);
					int[] itemCount = new int[((SoapObject) envelope.getResponse()).getPropertyCount()];
					if (itemCount.length >= 1)
					{
						for (int i = 0; i < itemCount.length; i++)
						{
						}
					}
				}
				catch (Exception e)
				{
				}
				sendResult = "sent";
			}
			catch (Exception e)
			{
				e.printStackTrace();
				sendResult = "Exceptions";
			}

			return sendResult;
		}

		@Override
		protected void onPostExecute(String result) {
			// Any null value skips the replacements. Without this check, String.replace would
			// throw on the main thread.
			if (messageText == null || paymentField8 == null || paymentField5 == null || paymentField9 == null || formattedDate == null)
			{
				return;
			}
			messageText = messageText.replace("_", paymentField8);
			messageText = messageText.replace("*", paymentField5);
			messageText = messageText.replace("?", paymentField9);
			messageText = messageText.replace("!", formattedDate);
		}
	}

	/**
	 * Records who took how much and the resulting balance, then opens the invoice screen. Its
	 * field initializers run on the main thread when InsertDetailsPaymentTask.onPostExecute
	 * constructs it, so they read the amount box and balance at that moment.
	 */
	public class InsertPaymentHistoryTask extends AsyncTask<String, String, String>
	{
		String takentamountE = takenAmountEdit.getText().toString();
		String nameValue = customerName;
		String packageIdValue = packageId;
		String activationDate2 = activationDate;
		String expiryDate2 = expiryDate;
		String extraConnValue = extraConnections;
		String employeeIdValue = LoginActivity.empId;
		String chargesValue = chargesPerConnection;
		String companyIdE = LoginActivity.companyId;
		/**
		 * Float.valueOf throws NumberFormatException for empty or non-numeric text, including the
		 * "-" that stands for an empty server value, and throws NullPointerException when balance
		 * is null. Example: balance "1200" and an amount of "450" give subtot 750.0 and bala
		 * "750.0", because String.valueOf on a float keeps the ".0".
		 */
		float taken = Float.valueOf(takentamountE);
		float balanc = Float.valueOf(balance);
		float subtot = balanc - taken;
		String bala = String.valueOf(subtot);
		String custremid = custRegId;
		String installatonCharges = installCharges;
		String empName = LoginActivity.employeeName;
		String empId = LoginActivity.empId;
		final String SOAP_ACTION = "http://tempuri.org/InsertPaymentHistoryDetails";
		final String METHOD_NAME = "InsertPaymentHistoryDetails";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://soap.service.example/example.asmx?op=InsertPaymentHistoryDetails";
		String result = "";
		Boolean credentials = false;
		MainActivity mainActicity = new MainActivity();

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			// Overwrites the shared paymentDate with the current time in MM/dd/yyyy hh:mm:ss aa
			// form, so a receipt printed afterwards shows this time as LP Date.
			paymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
			SoapObject Request = new SoapObject("http://tempuri.org/", "InsertPaymentHistoryDetails");

			PropertyInfo nameProp = new PropertyInfo();
			nameProp.type = PropertyInfo.STRING_CLASS;
			nameProp.name = "Name";
			// The Name parameter carries accountId, not customerName.
			Request.addProperty(nameProp, accountId);

			PropertyInfo actDate = new PropertyInfo();
			actDate.type = PropertyInfo.STRING_CLASS;
			actDate.name = "EmpName";
			Request.addProperty(actDate, empName);

			PropertyInfo exp2 = new PropertyInfo();
			exp2.type = PropertyInfo.STRING_CLASS;
			exp2.name = "TakenAmnt";
			Request.addProperty(exp2, takentamountE);

			PropertyInfo exExpDAte = new PropertyInfo();
			exExpDAte.type = PropertyInfo.STRING_CLASS;
			exExpDAte.name = "Balance";
			Request.addProperty(exExpDAte, String.valueOf(bala));

			PropertyInfo eXPpy = new PropertyInfo();
			eXPpy.type = PropertyInfo.STRING_CLASS;
			eXPpy.name = "longitute";
			// The coordinates are sent as their current double values, which print as "0.0" until
			// they are assigned.
			Request.addProperty(eXPpy, String.valueOf(longitude));

			PropertyInfo euser = new PropertyInfo();
			euser.type = PropertyInfo.STRING_CLASS;
			euser.name = "latitude";
			Request.addProperty(euser, String.valueOf(latitude));

			PropertyInfo amount = new PropertyInfo();
			amount.type = PropertyInfo.STRING_CLASS;
			amount.name = "DateTime";
			Request.addProperty(amount, paymentDate);

			PropertyInfo amnt2 = new PropertyInfo();
			amnt2.type = PropertyInfo.STRING_CLASS;
			amnt2.name = "CompanyId";
			Request.addProperty(amnt2, companyIdE);

			PropertyInfo amnt3 = new PropertyInfo();
			amnt3.type = PropertyInfo.STRING_CLASS;
			amnt3.name = "EmpId";
			Request.addProperty(amnt3, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=InsertPaymentHistoryDetails");

			try {
				transport.call("http://tempuri.org/InsertPaymentHistoryDetails", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];

				// The service's flag is compared with "True" with a capital T after trimming.
				// onPostExecute ignores the result either way.
				if (response.getProperty(0).toString().replace("anyType{}", "-").trim().equals("True"))
				{
					credentials = false;
					result = "success";
				}
				else
				{
					credentials = false;
					result = "Failed";
				}
			}
			catch (Exception exception) {
				result = exception.toString();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// The invoice screen opens whether or not the history insert succeeded. The "Name"
			// extra tells it which tab started it.
			Intent intent = new Intent(getActivity(), InvoiceActivityEmployee.class);
			intent.putExtra("Name", "Partial_Paid_Customer_Tab_Employee");
			startActivity(intent);
		}
	}

	/**
	 * Refreshes the company fields, then posts the payment and copies the confirmed payment
	 * details into static fields. Its field initializers run on the main thread when the task is
	 * constructed and have the same numeric preconditions as InsertPaymentHistoryTask.
	 */
	public class InsertDetailsPaymentTask extends AsyncTask<String, String, String>
	{
		String result = "";
		Boolean credentials = false;
		/**
		 * Set by CheckReceivePaymentTask after construction and before execute. It is read only in
		 * onPostExecute, to decide whether SendMessageTask runs.
		 */
		boolean sendMessage = false;
		String takentamountE = takenAmountEdit.getText().toString();
		String userIdParam = customerName;
		String packageIdValue = packageId;
		String activationDate2 = activationDate;
		String expiryDate2 = expiryDate;
		String extraConnValue = extraConnections;
		String employeeIdValue = LoginActivity.empId;
		String chargesValue = chargesPerConnection;
		String companyIdE = LoginActivity.companyId;
		float taken = Float.valueOf(takentamountE);
		float balanc = Float.valueOf(balance);
		float subtot = balanc - taken;
		String bala = String.valueOf(subtot);
		String custremid = custRegId;
		String installatonCharges = installCharges;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			// The company lookup runs first. Its failure is ignored, so the payment insert still
			// runs and the company fields keep any earlier values.
			SoapObject Request2 = new SoapObject("http://tempuri.org/", "CompanyDeatils");

			PropertyInfo companyIdP = new PropertyInfo();
			companyIdP.type = PropertyInfo.STRING_CLASS;
			companyIdP.name = "CompanyId";
			Request2.addProperty(companyIdP, companyIdE);

			SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope2.dotNet = true;
			envelope2.setOutputSoapObject(Request2);

			HttpTransportSE transport2 = new HttpTransportSE("https://soap.service.example/example.asmx?op=CompanyDeatils");

			try {
				transport2.call("http://tempuri.org/CompanyDeatils", envelope2);
				SoapObject response2 = (SoapObject) envelope2.getResponse();

				int[] itemCount2 = new int[response2.getPropertyCount()];
				// Property 4 is not read. Property 5 needs at least six properties; a shorter
				// response throws after fields 0 to 3 are set, and the catch leaves them that way.
				if (itemCount2.length >= 1)
				{
					for (int i = 0; i < itemCount2.length; i++)
					{
						companyField0 = response2.getProperty(0).toString().replace("anyType{}", "-");
					}
					companyField1 = response2.getProperty(1).toString().replace("anyType{}", "-");
					companyField2 = response2.getProperty(2).toString().replace("anyType{}", "-");
					companyField3 = response2.getProperty(3).toString().replace("anyType{}", "-");
					companyField5 = response2.getProperty(5).toString().replace("anyType{}", "-");
				}
			}
			catch (Exception exception) {
			}

			// Set to the current time for the "dates" parameter. On success it is replaced by
			// property 2 of the response.
			paymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
			SoapObject Request = new SoapObject("http://tempuri.org/", "InsertDetailsPayment");

			PropertyInfo venNo = new PropertyInfo();
			venNo.type = PropertyInfo.STRING_CLASS;
			venNo.name = "CustRegId";
			Request.addProperty(venNo, custremid);
			PropertyInfo username = new PropertyInfo();
			username.name = "UserId";
			username.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(username, userIdParam);
			PropertyInfo Password = new PropertyInfo();
			Password.name = "ActivationDate";
			Password.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(Password, activationDate2);
			PropertyInfo EmpId1 = new PropertyInfo();
			EmpId1.name = "OldExpDate";
			EmpId1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(EmpId1, expiryDate2);
			PropertyInfo Name1 = new PropertyInfo();
			Name1.name = "PackageId";
			Name1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(Name1, packageIdValue);
			PropertyInfo EmpName1 = new PropertyInfo();
			EmpName1.name = "NoofExtraConn";
			EmpName1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(EmpName1, extraConnValue);
			PropertyInfo expiryDate1 = new PropertyInfo();
			expiryDate1.name = "InstallCharges";
			expiryDate1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(expiryDate1, installatonCharges);
			PropertyInfo activationdate1 = new PropertyInfo();
			activationdate1.name = "ChargesPerConn";
			activationdate1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(activationdate1, chargesValue);
			PropertyInfo areaIds1 = new PropertyInfo();
			areaIds1.name = "PayBy";
			areaIds1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(areaIds1, payBy);
			PropertyInfo amnttoPAy = new PropertyInfo();
			amnttoPAy.name = "AmountToPay";
			amnttoPAy.type = PropertyInfo.STRING_CLASS;
			// AmountToPay carries the full balance, PayingAmount the typed amount, and Balance the
			// difference. With balance "1200" and "450" typed, they are "1200", "450" and "750.0".
			Request.addProperty(amnttoPAy, balance);
			PropertyInfo payingAmt = new PropertyInfo();
			payingAmt.name = "PayingAmount";
			payingAmt.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(payingAmt, takentamountE);
			PropertyInfo companyId1 = new PropertyInfo();
			companyId1.name = "EmpId";
			companyId1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(companyId1, employeeIdValue);
			PropertyInfo companyId2 = new PropertyInfo();
			companyId2.name = "Balance";
			companyId2.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(companyId2, bala);
			PropertyInfo date = new PropertyInfo();
			date.name = "dates";
			date.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(date, paymentDate);
			PropertyInfo companyId3 = new PropertyInfo();
			companyId3.name = "CompanyId";
			companyId3.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(companyId3, companyIdE);
			PropertyInfo expdate = new PropertyInfo();
			expdate.name = "ExpiryDateForSlip";
			expdate.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(expdate, expiryDate2);
			PropertyInfo gstApplicable1 = new PropertyInfo();
			gstApplicable1.name = "GstApplicable";
			gstApplicable1.type = PropertyInfo.STRING_CLASS;
			Request.addProperty(gstApplicable1, gstApplicable);

			PropertyInfo descrip = new PropertyInfo();
			descrip.name = "Description";
			descrip.type = PropertyInfo.STRING_CLASS;
			// The description text is read when the background work runs, not when the task is
			// constructed.
			Request.addProperty(descrip, descriptionEdit.getText().toString());

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=InsertDetailsPayment");

			try {
				transport.call("http://tempuri.org/InsertDetailsPayment", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];
				if (itemCount.length >= 1)
				{
					for (int i = 0; i <= itemCount.length; i++)
					{
						paymentStatus = response.getProperty(0).toString().replace("anyType{}", "-");
					}

					// Properties are read by fixed index up to 20. A response with fewer
					// properties throws at the first missing index, so some statics are already
					// overwritten while credentials stays false and the exception text becomes the
					// toast.
					receiptNumber = response.getProperty(1).toString().replace("anyType{}", "-");
					paymentDate = response.getProperty(2).toString().replace("anyType{}", "-");
					paymentMode = response.getProperty(3).toString().replace("anyType{}", "-");
					paymentField4 = response.getProperty(4).toString().replace("anyType{}", "-");
					paymentField5 = response.getProperty(5).toString().replace("anyType{}", "-");
					paymentField6 = response.getProperty(6).toString().replace("anyType{}", "-");
					paymentField7 = response.getProperty(7).toString().replace("anyType{}", "-");
					paymentField8 = response.getProperty(8).toString().replace("anyType{}", "-");
					paymentField9 = response.getProperty(9).toString().replace("anyType{}", "-");
					smsUserName = response.getProperty(12).toString().replace("anyType{}", "-");
					paymentField11 = response.getProperty(11).toString().replace("anyType{}", "-");
					paymentField10 = response.getProperty(10).toString().replace("anyType{}", "-");
					smsPassword = response.getProperty(13).toString().replace("anyType{}", "-");
					paymentField14 = response.getProperty(14).toString().replace("anyType{}", "-");
					paymentField18 = response.getProperty(18).toString().replace("anyType{}", "-");
					paymentField15 = response.getProperty(15).toString().replace("anyType{}", "-");
					paymentField16 = response.getProperty(16).toString().replace("anyType{}", "-");
					cardNo = response.getProperty(17).toString().replace("anyType{}", "-");
					senderId = response.getProperty(19).toString().replace("anyType{}", "-");
					// Another fragment reads the receipt number from here. Unlike the fields
					// above, it keeps any empty-value marker as is.
					AllReportFragment.paymentReceiptNo = response.getProperty(20).toString();

					// The pattern has no AM/PM field, but parse(String) only needs a matching
					// prefix, so a value in MM/dd/yyyy hh:mm:ss aa form still parses and is shown
					// as dd-MM-yyyy. Text that cannot be parsed is kept unchanged. A null expiry
					// throws NullPointerException, which the outer catch handles.
					SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH);
					Date date1 = null;
					try {
						date1 = inputFormat.parse(expiryDate2);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					formattedDate = date1 != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1) : expiryDate2;

					// Stores the sender id through the offline database helper for later use.
					offlineHelper.saveSenderId(senderId);

					// This operation reports success as lowercase "true", while the history and
					// message-template checks compare with "True".
					if (paymentStatus.trim().equals("true"))
					{
						result = "Payment Updated";
						credentials = true;
					}
					else
					{
						result = paymentStatus;
					}
				}
				else
				{
					result = "Error";
				}
			}
			catch (Exception exception) {
				credentials = false;
				result = exception.toString();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// The submit button is enabled again whatever the outcome, so a failed payment can be
			// retried.
			submitButton.setEnabled(true);
			if (!credentials)
			{
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
				return;
			}
			// SendMessageTask runs only when the receive-payment check succeeded. The history task
			// is queued after it and reads the amount box again when it is constructed.
			if (sendMessage)
			{
				new SendMessageTask().execute("");
			}
			new InsertPaymentHistoryTask().execute("");
		}
	}

	/**
	 * Loads the message template for payments into messageText. messageText is assigned before the
	 * flag is checked, so a template is stored even when property 1 is not "True". Nothing reads
	 * the result.
	 */
	public class GetMessageDescTask extends AsyncTask<String, String, String>
	{
		final String SOAP_ACTION = "http://tempuri.org/GetMessageDescForPayment";
		final String METHOD_NAME = "GetMessageDescForPayment";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://soap.service.example/example.asmx?op=GetMessageDescForPayment";
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name = "CompanyId";
			Request.addProperty(companyIdProp, LoginActivity.companyId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];

				// Kept as the raw toString, without the "-" replacement used elsewhere.
				messageText = response.getProperty(0).toString();

				if (response.getProperty(1).toString().replace("anyType{}", "-").trim().equals("True"))
				{
					credentials = true;
					result = messageText;
				}
				else
				{
					credentials = false;
					result = "Error";
				}
			}
			catch (Exception exception) {
				result = exception.toString();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
		}
	}

	/**
	 * items is the list the adapter displays, the same instance passed to super. allItems is a
	 * separate copy of all the loaded rows. filterItems rebuilds items from allItems, so a
	 * narrower filter can be followed by a wider one without reloading.
	 */
	public class PaymentListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {

		private String[] filterOptions = { "Select", "Open", "Closed" };

		private int selectedIndex = -1;

		private ArrayList<CustomerRecord> items;

		Context context;

		private ArrayList<CustomerRecord> allItems;

		public PaymentListAdapter(ArrayList<CustomerRecord> data, Context context2) {
			super(context2, R.layout.paymentlistitems, data);

			this.items = data;

			// The context field holds the fragment's activity, while the application context
			// passed in goes only to the superclass.
			this.context = getActivity();

			this.allItems = new ArrayList<CustomerRecord>();
			// Copies the rows, so clearing items during a filter does not lose them.
			this.allItems.addAll(data);
		}

		/**
		 * Each field is lowercased but the search text is not, so callers must pass lowercase
		 * text. For example, "RAM" matches nothing, while "ram" matches "Ram Kumar". Empty text
		 * matches every row, because contains("") is true, which restores the full list.
		 */
		public void filterItems(String text) {
			items.clear();

			for (CustomerRecord data : allItems) {
				if (searchType.equalsIgnoreCase("account")) {
					if (data.getAccountNo().toLowerCase().contains(text)) {
						items.add(data);
					}

				} else if (searchType.equalsIgnoreCase("name")) {
					if (data.getName().toLowerCase().contains(text)) {
						items.add(data);
					}

				} else if (searchType.equalsIgnoreCase("mobile")) {
					if (data.getMobile().toLowerCase().contains(text)) {
						items.add(data);
					}

				} else if (searchType.equalsIgnoreCase("cardno")) {
					if (data.getCardNo().toLowerCase().contains(text)) {
						items.add(data);
					}

				} else if (searchType.equalsIgnoreCase("all")) {
					// The "all" mode matches a row when any of nine fields contains the text.
					if (data.getName().toLowerCase().contains(text)
							|| data.getAccountNo().toLowerCase().contains(text)
							|| data.getColumnD().toLowerCase().contains(text)
							|| data.getStatus().toLowerCase().contains(text) || data.getArea().toLowerCase().contains(text) || data.getAddress().toLowerCase().contains(text) || data.getCardNo().toLowerCase().contains(text) || data.getBoxNo().toLowerCase().contains(text) || data.getMobile().toLowerCase().contains(text)) {
						items.add(data);
					}
					notifyDataSetChanged();
				}

			}
			notifyDataSetChanged();
		}

		/**
		 * Holds the row's TextViews, stored as the row view's tag, so recycled rows skip the
		 * findViewById lookups.
		 */
		private class ViewHolder {
			TextView accountView;
			TextView nameView;
			TextView columnDView;
			TextView columnCView;
			TextView statusView;
			TextView cardNoView;
			TextView addressView;
			TextView areaView;
			TextView boxNoView;
			TextView mobileView;
			TextView lpDateView;
			TextView expiryDateView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CustomerRecord data = getItem(position);

			final ViewHolder viewHolder;

			if (convertView == null) {
				viewHolder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);

				viewHolder.accountView = (TextView) convertView.findViewById(R.id.a);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.b);
				viewHolder.columnDView = (TextView) convertView.findViewById(R.id.d);
				viewHolder.columnCView = (TextView) convertView.findViewById(R.id.c);
				viewHolder.statusView = (TextView) convertView.findViewById(R.id.Status);
				viewHolder.cardNoView = (TextView) convertView.findViewById(R.id.Cno);
				viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
				viewHolder.areaView = (TextView) convertView.findViewById(R.id.area);
				viewHolder.boxNoView = (TextView) convertView.findViewById(R.id.BoxNo);
				viewHolder.mobileView = (TextView) convertView.findViewById(R.id.textview189);
				viewHolder.lpDateView = (TextView) convertView.findViewById(R.id.LP_Date);
				viewHolder.expiryDateView = (TextView) convertView.findViewById(R.id.Expiry_date);

				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.accountView.setText(data.getAccountNo());
			viewHolder.nameView.setText(data.getName());
			viewHolder.columnDView.setText(data.getColumnD());
			viewHolder.columnCView.setText(data.getColumnC());
			viewHolder.statusView.setText(data.getStatus());
			viewHolder.cardNoView.setText(data.getCardNo());
			viewHolder.addressView.setText(data.getAddress());
			viewHolder.areaView.setText(data.getArea());
			viewHolder.boxNoView.setText(data.getBoxNo());
			viewHolder.mobileView.setText(data.getMobile());
			viewHolder.lpDateView.setVisibility(View.VISIBLE);

			// A date in MM/dd/yyyy hh:mm:ss aa form is shown as dd/MM/yyyy. Text that does not
			// parse is shown as it came.
			SimpleDateFormat inputFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
			Date duedate6 = null;
			try
			{
				duedate6 = inputFormat2.parse(data.getLastPaidDate());
			}
			catch (ParseException pe) {
				pe.printStackTrace();
			}

			String dueDate = duedate6 != null ? new SimpleDateFormat("dd/MM/yyyy").format(duedate6) : data.getLastPaidDate();

			viewHolder.lpDateView.setText(dueDate);
			viewHolder.expiryDateView.setVisibility(View.VISIBLE);

			SimpleDateFormat inputFormat3 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
			Date duedate7 = null;
			try
			{
				duedate7 = inputFormat3.parse(data.getExpiryDate());
			}
			catch (ParseException pe) {
				pe.printStackTrace();
			}

			String dueDate2 = duedate7 != null ? new SimpleDateFormat("dd/MM/yyyy").format(duedate7) : data.getExpiryDate();

			viewHolder.expiryDateView.setText(dueDate2);
			String statusTAg = viewHolder.statusView.getText().toString();
			// "UnPaid" and "Disconnected" are shown in red and any other status in green. A color
			// is set on every bind because recycled views would otherwise keep the previous row's
			// color.
			if (statusTAg.trim().equals("UnPaid") || statusTAg.trim().equals("Disconnected"))
			{
				viewHolder.statusView.setTextColor(Color.RED);
			}
			else if (!statusTAg.trim().equals("Disconnected"))
			{
				viewHolder.statusView.setTextColor(Color.GREEN);
			}

			return convertView;
		}

		@Override
		public void onClick(final View v) {
			int position = (Integer) v.getTag();

			CustomerRecord dataModel = getItem(position);

			v.getId();
		}
	}

	/**
	 * Fetches the partially paid customers for the company and the logged-in areas, parses each
	 * row into a CustomerRecord, and installs a new adapter on success.
	 */
	public class LoadCustomersTask extends AsyncTask<String, String, String>
	{
		final ListFragment owner = ListFragment.this;
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute()
		{
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params)
		{
			SoapObject Request = new SoapObject("http://tempuri.org/", "CustomerDetailsEmployeePartialPaid");

			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name = "CompanyID";
			// companyIdField is the copy taken when the fragment was built, while the area list is
			// read from LoginActivity when the request runs.
			Request.addProperty(companyIdProp, companyIdField);
			PropertyInfo areaIdProp = new PropertyInfo();
			areaIdProp.type = PropertyInfo.STRING_CLASS;
			areaIdProp.name = "AreaIds";
			Request.addProperty(areaIdProp, LoginActivity.areaList);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);
			// With implicitTypes false, ksoap2 writes type attributes on the request elements.
			envelope.implicitTypes = false;

			HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=CustomerDetailsEmployeePartialPaid");

			try {
				transport.call("http://tempuri.org/CustomerDetailsEmployeePartialPaid", envelope);
				Object responseObject = envelope.getResponse();
				SoapObject response = (SoapObject) responseObject;
				System.out.println(responseObject.toString());
				Log.i("Dologin", responseObject.toString());

				int[] itemCount = new int[response.getPropertyCount()];
				// A new list is built on each load and replaces the previous one. The adapter made
				// in onPostExecute receives this instance.
				customerList = new ArrayList<CustomerRecord>();

				for (int i0 = 0; i0 <= itemCount.length; i0++)
				{
					// Each top-level property is one customer row, read by fixed index from 0 to
					// 13.
					SoapObject innerRequest = (SoapObject) response.getProperty(i0);

					customerRegId = innerRequest.getProperty(0).toString().replace("anyType{}", "-");
					customerId = innerRequest.getProperty(1).toString().replace("anyType{}", "-");
					customerUserId = innerRequest.getProperty(2).toString().replace("anyType{}", "-");
					customerCompanyId = innerRequest.getProperty(3).toString().replace("anyType{}", "-");
					customerStatus = innerRequest.getProperty(4).toString().replace("anyType{}", "-");
					cardNo = innerRequest.getProperty(5).toString().replace("anyType{}", "-");
					customerCharges = innerRequest.getProperty(7).toString().replace("anyType{}", "-");
					customerExtraConn = innerRequest.getProperty(6).toString().replace("anyType{}", "-");
					boxNo = innerRequest.getProperty(8).toString().replace("anyType{}", "-");
					customerPayBy = innerRequest.getProperty(9).toString().replace("anyType{}", "-");
					gstApplicable = innerRequest.getProperty(10).toString().replace("anyType{}", "-");
					customerAmount = innerRequest.getProperty(11).toString().replace("anyType{}", "-");
					customerBalance = innerRequest.getProperty(12).toString().replace("anyType{}", "-");
					customerPackage = innerRequest.getProperty(13).toString().replace("anyType{}", "-");

					// The constructor argument order differs from the index order: property 3
					// comes before property 2, and 7 comes before 6.
					customerList.add(new CustomerRecord(customerRegId, customerId, customerCompanyId, customerUserId, customerStatus, cardNo, customerCharges, customerExtraConn, boxNo, customerPayBy, customerAmount, gstApplicable, customerBalance, customerPackage));
					credentials = true;
					result = "Details Found";
					credentials = true;
				}
			}
			catch (Exception exception) {
				result = exception.toString();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			progressBar.setVisibility(View.INVISIBLE);

			try
			{
				// credentials becomes true as soon as one row has been added.
				if (credentials)
				{
					paymentAdapter = new PaymentListAdapter(customerList, getActivity().getApplicationContext());

					customerListView.setAdapter(paymentAdapter);

					customerListView.setTextFilterEnabled(true);
					// The search box is enabled and cleared only when there are rows to search.
					if (paymentAdapter.getCount() > 0)
					{
						searchEdit.setEnabled(true);
						searchEdit.setText("");
					}
					else
					{
						searchEdit.setEnabled(false);
					}
					customerListView.setOnItemClickListener(new ListItemClickListener(this));
				}
				else
				{
					// On failure the old adapter is removed, so stale rows are not left on screen.
					customerListView.setAdapter(null);
					searchEdit.setEnabled(false);
				}
			}
			catch (Exception ex)
			{
				// Exceptions here, such as getActivity() returning null after the fragment is
				// detached, are only logged.
				try
				{
					throw new IOException(ex.toString());
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}
		}
	}

	/**
	 * Sends a new mobile number for a user id, then shows the result and navigates by user type.
	 * Both inputs are read on the main thread when the task is constructed.
	 */
	public class UpdateCustomerTask extends AsyncTask<String, String, String>
	{
		String result = "";
		Boolean credentials = false;
		String userId = userIdEdit.getText().toString();
		String mobileNumber = mobileEdit.getText().toString();

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(final String... params) {
			String message;
			// An empty user id skips the request. Its message is still toasted, and the inputs are
			// cleared and navigation still follows.
			if (userId.trim().equals(""))
			{
				message = "Enter the UserId";
			}
			else
			{
				SoapObject Request = new SoapObject("http://tempuri.org/", "CustomerUpdateDetails");

				PropertyInfo accountNo = new PropertyInfo();
				accountNo.type = PropertyInfo.STRING_CLASS;
				accountNo.name = "mobno";
				PropertyInfo cid = new PropertyInfo();
				cid.name = "CompanyId";
				PropertyInfo Uid = new PropertyInfo();
				Uid.name = "Uid";
				Request.addProperty(accountNo, mobileNumber);
				Request.addProperty(cid, LoginActivity.companyId);
				Request.addProperty(Uid, userId);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=CustomerUpdateDetails");

				try {
					transport.call("http://tempuri.org/CustomerUpdateDetails", envelope);
					Object respons1 = envelope.getResponse();
					SoapObject response = (SoapObject) respons1;

					int[] itemCount = new int[response.getPropertyCount()];

					// A lowercase "true" means the update succeeded. Otherwise the whole response
					// text is shown to the user.
					if (response.getProperty(0).toString().replace("anyType{}", "-").trim().equals("true"))
					{
						message = "Details Updated ";
					}
					else
					{
						message = respons1.toString();
					}
				}
				catch (Exception exception) {
					message = exception.toString();
				}
			}

			return message;
		}

		@Override
		protected void onPostExecute(final String result) {

			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			clearInputs();
			Intent intent = null;
			int tab = 0;

			// User type "4" opens MainActivity3 with Check "7" and tab 0. Types "6", "7" and "8"
			// open MainActivity with Check "0" on tab 2. Any other type stays on this screen after
			// the toast and clear.
			if (userType.trim().equals("4"))
			{
				intent = new Intent(getActivity(), MainActivity3.class);
				intent.putExtra("Check", "7");
			}
			else if (userType.trim().equals("6"))
			{
				tab = 2;
				intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("Check", "0");
			}
			else if (userType.trim().equals("7"))
			{
				tab = 2;
				intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("Check", "0");
			}
			else if (userType.trim().equals("8"))
			{
				tab = 2;
				intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("Check", "0");
			}
			else
			{
				return;
			}

			// Tab Selection
			intent.putExtra("Tab", tab);
			startActivity(intent);
		}
	}

	/**
	 * Loads one customer's details for userIdValue into the static fields and, when found, fills
	 * and shows a read-only detail dialog with copy, call, print, payment and update buttons.
	 */
	public class ListFragmentGetUserDetailsTask extends AsyncTask<String, String, String>
	{
		final ListFragment fragment = ListFragment.this;
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {

			SoapObject Request = new SoapObject("http://tempuri.org/", "GetUserDeatilsForEmployee");

			PropertyInfo unameProp = new PropertyInfo();
			unameProp.type = PropertyInfo.STRING_CLASS;
			unameProp.name = "CompanyId";
			PropertyInfo passProp = new PropertyInfo();
			passProp.name = "USerid";
			PropertyInfo usernameProp = new PropertyInfo();
			usernameProp.name = "AreaId";
			Request.addProperty(unameProp, companyIdField);
			// Sent as USerid; it starts as an empty string until it is assigned.
			Request.addProperty(passProp, userIdValue);
			Request.addProperty(usernameProp, LoginActivity.areaList);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE("https://soap.service.example/example.asmx?op=GetUserDeatilsForEmployee");

			try {
				transport.call("http://tempuri.org/GetUserDeatilsForEmployee", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];
				// At most one property counts as Access Denied. A response with more than one but
				// fewer than 37 properties throws at the first missing index, and the catch shows
				// the exception text.
				if (itemCount.length > 1)
				{
					customerName = response.getProperty(0).toString().replace("anyType{}", "-");
					accountId = response.getProperty(1).toString().replace("anyType{}", "-");
					customerAddress = response.getProperty(2).toString().replace("anyType{}", "-");
					customerMobile = response.getProperty(3).toString().replace("anyType{}", "-");
					userField4 = response.getProperty(4).toString().replace("anyType{}", "-");
					userField5 = response.getProperty(5).toString().replace("anyType{}", "-");
					balance = response.getProperty(6).toString().replace("anyType{}", "-");
					packageId = response.getProperty(7).toString().replace("anyType{}", "-");
					activationDate = response.getProperty(8).toString().replace("anyType{}", "-");
					expiryDate = response.getProperty(9).toString().replace("anyType{}", "-");
					extraConnections = response.getProperty(10).toString().replace("anyType{}", "-");
					chargesPerConnection = response.getProperty(11).toString().replace("anyType{}", "-");
					userStatus = response.getProperty(12).toString().replace("anyType{}", "-");
					userField13 = response.getProperty(13).toString().replace("anyType{}", "-");
					custRegId = response.getProperty(14).toString().replace("anyType{}", "-");
					installCharges = response.getProperty(15).toString().replace("anyType{}", "-");
					userField16 = response.getProperty(16).toString().replace("anyType{}", "-");
					userField17 = response.getProperty(17).toString().replace("anyType{}", "-");
					userField18 = response.getProperty(18).toString().replace("anyType{}", "-");
					userField19 = response.getProperty(19).toString().replace("anyType{}", "-");
					userField20 = response.getProperty(20).toString().replace("anyType{}", "-");
					userField21 = response.getProperty(21).toString().replace("anyType{}", "-");
					userField22 = response.getProperty(22).toString().replace("anyType{}", "-");
					userField23 = response.getProperty(23).toString().replace("anyType{}", "-");
					userField24 = response.getProperty(24).toString().replace("anyType{}", "-");
					// Indexes are read out of order, and index 34 is not read.
					userName = response.getProperty(26).toString().replace("anyType{}", "-");
					customerName2 = response.getProperty(27).toString().replace("anyType{}", "-");
					boxNo = response.getProperty(28).toString().replace("anyType{}", "-");
					dataFoundFlag = response.getProperty(25).toString().replace("anyType{}", "-");
					paymentDate = response.getProperty(29).toString().replace("anyType{}", "-");
					lastPaidAmount = response.getProperty(30).toString().replace("anyType{}", "-");
					customerStatus = response.getProperty(31).toString().replace("anyType{}", "-");
					areaName = response.getProperty(32).toString().replace("anyType{}", "-");
					packageName = response.getProperty(33).toString().replace("anyType{}", "-");
					gstApplicable = response.getProperty(35).toString().replace("anyType{}", "-");
					customerAmount = response.getProperty(36).toString().replace("anyType{}", "-");

					// When the flag is not "true", credentials stays false and result stays empty,
					// so an empty toast appears and no dialog opens.
					if (dataFoundFlag.trim().equals("true"))
					{
						credentials = true;
						result = "Data Found";
					}
				}
				else
				{
					credentials = false;
					result = "Access Denied";
				}
			}
			catch (Exception exception) {
				result = exception.toString();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			if (credentials)
			{
				// A new dialog is built for each successful lookup, and the view fields are
				// rebound to its widgets, so they refer to the latest dialog.
				Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.main);

				TextView accountView = (TextView) dialog.findViewById(R.id.a);
				TextView nameView2 = (TextView) dialog.findViewById(R.id.b);
				updateButton = (Button) dialog.findViewById(R.id.updatebtn);
				paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
				nameView = (TextView) dialog.findViewById(R.id.ed_name);
				balanceView = (TextView) dialog.findViewById(R.id.ed_bal);
				userNameView = (TextView) dialog.findViewById(R.id.username1);
				TextView idView = (TextView) dialog.findViewById(R.id.ed_id);
				addressEdit = (EditText) dialog.findViewById(R.id.EdtAddress);
				mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
				boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
				areaView = (TextView) dialog.findViewById(R.id.EdtArea);
				lpAmountView = (TextView) dialog.findViewById(R.id.EdtLPAmnt);
				lpDateView = (TextView) dialog.findViewById(R.id.EdtLPDate);
				lpDateLabel = (TextView) dialog.findViewById(R.id.LPDate);
				statusView = (TextView) dialog.findViewById(R.id.EdtSatus);
				packageNameView = (TextView) dialog.findViewById(R.id.EdtPckgName);
				printButtonView = (TextView) dialog.findViewById(R.id.print);
				cardCopyButton = (Button) dialog.findViewById(R.id.cardcopy);
				boxCopyButton = (Button) dialog.findViewById(R.id.boxcopy);
				mobileCopyButton = (Button) dialog.findViewById(R.id.Mobilecopy);
				mobileCallButton = (Button) dialog.findViewById(R.id.Mobilecall);
				expiryDateView = (TextView) dialog.findViewById(R.id.EdtExpiryDate);
				// Opening details checks the device binding again.
				new DeviceIdTask().execute("");

				idView.setText(accountId);
				idView.setEnabled(false);
				// A date in MM/dd/yyyy hh:mm:ss aa form is shown as dd/MM/yyyy hh:mm aa. When
				// parsing fails, the raw text is shown without a log entry.
				SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
				Date duedate3 = null;
				try
				{
					duedate3 = inputFormat.parse(expiryDate);
				}
				catch (ParseException pe) {
				}

				String dueDate = duedate3 != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(duedate3) : expiryDate;

				expiryDateView.setText(dueDate);
				expiryDateView.setEnabled(false);
				statusView.setText(customerStatus);
				statusView.setEnabled(false);
				nameView.setText(customerName);
				nameView.setEnabled(false);
				addressEdit.setText(customerAddress);
				addressEdit.setEnabled(false);
				mobileView.setText(customerMobile);
				mobileView.setEnabled(false);
				boxNoView.setText(boxNo);
				boxNoView.setEnabled(false);
				balanceView.setText(balance);
				balanceView.setEnabled(false);
				userNameView.setText(userName);
				userNameView.setEnabled(false);
				packageNameView.setText(packageName);
				lpDateView.setVisibility(View.VISIBLE);

				SimpleDateFormat inputFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
				Date duedate2 = null;
				try
				{
					duedate2 = inputFormat2.parse(paymentDate);
				}
				catch (ParseException pe) {
					pe.printStackTrace();
				}

				// The last-paid date gets the same conversion, with the raw text shown when it
				// does not parse.
				dueDate = duedate2 != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(duedate2) : paymentDate;
				lpDateView.setText(dueDate);
				lpAmountView.setText(lastPaidAmount);
				areaView.setText(areaName);

				dialog.show();
				// The listeners are attached after show(). Both steps run on the main thread, so
				// no click can arrive before they are in place.
				cardCopyButton.setOnClickListener(new CopyCardNumberDetailListener(this));
				boxCopyButton.setOnClickListener(new CopyBoxNumberDetailListener(this));
				mobileCopyButton.setOnClickListener(new CopyMobileNumberDetailListener(this));
				mobileCallButton.setOnClickListener(new CallMobileNumberListener(this));
				printButtonView.setOnClickListener(new ListRefreshClickListener(this));
				paymentButton.setOnClickListener(new PaymentDialogOpener4(this, dialog));
				updateButton.setOnClickListener(new CustomerUpdateOpener(this));
			}
		}
	}

	/**
	 * Asks the service which device the account is bound to and compares that id with this
	 * device's ANDROID_ID.
	 */
	public class DeviceIdTask extends AsyncTask<String, String, String>
	{
		String deviceId;
		String userNameField;
		String passwordField;
		String companyIdValue;
		final String URL;
		String result;
		Boolean credentials;
		String statusText;
		String androidId;

		/**
		 * Reads getActivity() in the constructor, so the task must be created while the fragment
		 * is attached.
		 */
		public DeviceIdTask() {
			userNameField = LoginActivity.sessionKey;
			passwordField = LoginActivity.serverTime;
			companyIdValue = LoginActivity.companyId;
			URL = "https://soap.service.example/example.asmx?op=GetDeviceId";
			result = "";
			credentials = false;
			statusText = "";
			androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			SoapObject Request = new SoapObject("http://tempuri.org/", "GetDeviceId");

			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name = "CompanyId";
			PropertyInfo usernameProp = new PropertyInfo();
			usernameProp.type = PropertyInfo.STRING_CLASS;
			usernameProp.name = "UserName";
			PropertyInfo passwordProp = new PropertyInfo();
			passwordProp.type = PropertyInfo.STRING_CLASS;
			passwordProp.name = "Pass";
			Request.addProperty(companyIdProp, companyIdValue);
			Request.addProperty(usernameProp, userNameField);
			Request.addProperty(passwordProp, passwordField);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call("http://tempuri.org/GetDeviceId", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int[] itemCount = new int[response.getPropertyCount()];

				// Each pass reads the same indexes. Property 0 holds the bound device id, and
				// property 2 must be "true" for the check to apply, so a response needs at least
				// three properties.
				for (int i0 = 0; i0 < itemCount.length; i0++)
				{
					deviceId = response.getProperty(0).toString().replace("anyType{}", "-");
					credentials = response.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true");
				}
			}
			catch (Exception exception) {
				credentials = false;
				result = exception.toString();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// the account is logged in on a different device
			if (credentials && !androidId.trim().equals(deviceId))
			{
				// The login screen is started on top, and this activity is not finished here. When
				// the call fails, credentials is false and nothing happens.
				Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
		}
	}
}
