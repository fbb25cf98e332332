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

public class ListFragment extends Fragment {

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
	static PaymentListAdapter paymentAdapter;
	public static String senderId;
	public static String receiptNumber;
	public static String formattedDate;
	public static String paymentMode;
	static String paymentDate;
	public static String paymentField4;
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
	public static String searchType = "account";
	static String userName;
	static String dataFoundFlag;
	static String customerName;
	static String accountId;
	public static String customerAddress;
	static String customerMobile;

	TextView paymentsTitle;
	double latitude;
	OfflineDbHelper offlineHelper;
	double longitude;
	String messageText;
	String sendResult;
	ListView customerListView;
	TextView printButtonView;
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
	String employeeId = LoginActivity.empId;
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
		PaymentSaveClick dialogClickListener = new PaymentSaveClick(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(" Confirm Payment ? ")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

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

	public void clearInputs() {

		userIdEdit.setText("");

		mobileEdit.setText("");

		amountEdit.setText("");

	}

	// Sends the receipt to the first paired Bluetooth device that takes it
	public void printReceipt()
	{
		try
		{
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!bluetoothAdapter.isEnabled())
			{
				bluetoothAdapter.enable();
			}

			Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

			if (pairedDevices.size() <= 0)
			{
				Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
				return;
			}

			for (BluetoothDevice device : pairedDevices)
			{
				String deviceName = device.toString();
				try
				{
					customerPrinter.connect(deviceName);
					String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());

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

					byte[] senddata = receiptFormatter.encode(all).getBytes();

					customerPrinter.write(senddata);
					break;
				}
				catch (Exception ex)
				{
					Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}
		catch (NullPointerException ex)
		{
			// printing is skipped when Bluetooth is unavailable
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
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
		new DeviceIdTask().execute("");

		return view;
	}

	public class CheckReceivePaymentTask extends AsyncTask<String, String, String>
	{
		final String SOAP_ACTION = "http://tempuri.org/MessageCheckForReceivePayment";
		final String METHOD_NAME = "MessageCheckForReceivePayment";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "http://soap.service.example/example.asmx?op=MessageCheckForReceivePayment";
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 companyIdProp = new f.b.a.f_2();
			companyIdProp.l = f.b.a.f_2.b;
			companyIdProp.h = "CompanyId";
			Request.a(companyIdProp, LoginActivity.companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2(URL);

			try {
				transport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];
				if (itemCount.length >= 0)
				{
					response.a(0).toString().replace("anyType{}", "-");
					response.a(1).toString().replace("anyType{}", "-");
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
			if (credentials)
			{
				new GetMessageDescTask().execute("");
				InsertDetailsPaymentTask insertDetailsPaymentTask = new InsertDetailsPaymentTask();
				insertDetailsPaymentTask.sendMessage = true;
				insertDetailsPaymentTask.execute("");
			}
			else
			{
				new InsertDetailsPaymentTask().execute("");
			}
		}
	}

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

				f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "MsgApi");

				f.b.a.f_2 unameProp = new f.b.a.f_2();
				unameProp.l = f.b.a.f_2.b;
				unameProp.h = "SenderId";
				Request.a(unameProp, senderId);

				f.b.a.f_2 passProp = new f.b.a.f_2();
				passProp.l = f.b.a.f_2.b;
				passProp.h = "Password";
				Request.a(passProp, smsPassword);

				f.b.a.f_2 usernameProp = new f.b.a.f_2();
				usernameProp.l = f.b.a.f_2.b;
				usernameProp.h = "UserName";
				Request.a(usernameProp, smsUserName);

				f.b.a.f_2 mobnoProp = new f.b.a.f_2();
				mobnoProp.l = f.b.a.f_2.b;
				mobnoProp.h = "mobno";
				Request.a(mobnoProp, customerMobile);

				f.b.a.f_2 MsgProp = new f.b.a.f_2();
				MsgProp.l = f.b.a.f_2.b;
				MsgProp.h = "Msg";
				Request.a(MsgProp, messageText);

				f.b.a.f_2 compRegIdProp = new f.b.a.f_2();
				compRegIdProp.l = f.b.a.f_2.b;
				compRegIdProp.h = "CompanyRegId";
				Request.a(compRegIdProp, companyRegId);

				f.b.a.i envelope = new f.b.a.i(110);
				envelope.p = true;
				envelope.a(Request);

				f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=MsgApi");

				try {
					transport.a("http://tempuri.org/MsgApi", envelope);
					int[] itemCount = new int[((f.b.a.g) envelope.a()).a()];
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
		final String URL = "http://soap.service.example/example.asmx?op=InsertPaymentHistoryDetails";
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
			paymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
			f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "InsertPaymentHistoryDetails");

			f.b.a.f_2 nameProp = new f.b.a.f_2();
			nameProp.l = f.b.a.f_2.b;
			nameProp.h = "Name";
			Request.a(nameProp, accountId);

			f.b.a.f_2 actDate = new f.b.a.f_2();
			actDate.l = f.b.a.f_2.b;
			actDate.h = "EmpName";
			Request.a(actDate, empName);

			f.b.a.f_2 exp2 = new f.b.a.f_2();
			exp2.l = f.b.a.f_2.b;
			exp2.h = "TakenAmnt";
			Request.a(exp2, takentamountE);

			f.b.a.f_2 exExpDAte = new f.b.a.f_2();
			exExpDAte.l = f.b.a.f_2.b;
			exExpDAte.h = "Balance";
			Request.a(exExpDAte, String.valueOf(bala));

			f.b.a.f_2 eXPpy = new f.b.a.f_2();
			eXPpy.l = f.b.a.f_2.b;
			eXPpy.h = "longitute";
			Request.a(eXPpy, String.valueOf(longitude));

			f.b.a.f_2 euser = new f.b.a.f_2();
			euser.l = f.b.a.f_2.b;
			euser.h = "latitude";
			Request.a(euser, String.valueOf(latitude));

			f.b.a.f_2 amount = new f.b.a.f_2();
			amount.l = f.b.a.f_2.b;
			amount.h = "DateTime";
			Request.a(amount, paymentDate);

			f.b.a.f_2 amnt2 = new f.b.a.f_2();
			amnt2.l = f.b.a.f_2.b;
			amnt2.h = "CompanyId";
			Request.a(amnt2, companyIdE);

			f.b.a.f_2 amnt3 = new f.b.a.f_2();
			amnt3.l = f.b.a.f_2.b;
			amnt3.h = "EmpId";
			Request.a(amnt3, empId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=InsertPaymentHistoryDetails");

			try {
				transport.a("http://tempuri.org/InsertPaymentHistoryDetails", envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];

				if (response.a(0).toString().replace("anyType{}", "-").trim().equals("True"))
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
			Intent intent = new Intent(getActivity(), InvoiceActivityEmployee.class);
			intent.putExtra("Name", "Partial_Paid_Customer_Tab_Employee");
			startActivity(intent);
		}
	}

	public class InsertDetailsPaymentTask extends AsyncTask<String, String, String>
	{
		String result = "";
		Boolean credentials = false;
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
			f.b.a.g Request2 = new f.b.a.g("http://tempuri.org/", "CompanyDeatils");

			f.b.a.f_2 companyIdP = new f.b.a.f_2();
			companyIdP.l = f.b.a.f_2.b;
			companyIdP.h = "CompanyId";
			Request2.a(companyIdP, companyIdE);

			f.b.a.i envelope2 = new f.b.a.i(110);
			envelope2.p = true;
			envelope2.a(Request2);

			f.b.b.a_2 transport2 = new f.b.b.a_2("http://soap.service.example/example.asmx?op=CompanyDeatils");

			try {
				transport2.a("http://tempuri.org/CompanyDeatils", envelope2);
				f.b.a.g response2 = (f.b.a.g) envelope2.a();

				int[] itemCount2 = new int[response2.a()];
				if (itemCount2.length >= 1)
				{
					for (int i = 0; i < itemCount2.length; i++)
					{
						companyField0 = response2.a(0).toString().replace("anyType{}", "-");
					}
					companyField1 = response2.a(1).toString().replace("anyType{}", "-");
					companyField2 = response2.a(2).toString().replace("anyType{}", "-");
					companyField3 = response2.a(3).toString().replace("anyType{}", "-");
					companyField5 = response2.a(5).toString().replace("anyType{}", "-");
				}
			}
			catch (Exception exception) {
			}

			paymentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
			f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "InsertDetailsPayment");

			f.b.a.f_2 venNo = new f.b.a.f_2();
			venNo.l = f.b.a.f_2.b;
			venNo.h = "CustRegId";
			Request.a(venNo, custremid);
			f.b.a.f_2 username = new f.b.a.f_2();
			username.h = "UserId";
			username.l = f.b.a.f_2.b;
			Request.a(username, userIdParam);
			f.b.a.f_2 Password = new f.b.a.f_2();
			Password.h = "ActivationDate";
			Password.l = f.b.a.f_2.b;
			Request.a(Password, activationDate2);
			f.b.a.f_2 EmpId1 = new f.b.a.f_2();
			EmpId1.h = "OldExpDate";
			EmpId1.l = f.b.a.f_2.b;
			Request.a(EmpId1, expiryDate2);
			f.b.a.f_2 Name1 = new f.b.a.f_2();
			Name1.h = "PackageId";
			Name1.l = f.b.a.f_2.b;
			Request.a(Name1, packageIdValue);
			f.b.a.f_2 EmpName1 = new f.b.a.f_2();
			EmpName1.h = "NoofExtraConn";
			EmpName1.l = f.b.a.f_2.b;
			Request.a(EmpName1, extraConnValue);
			f.b.a.f_2 expiryDate1 = new f.b.a.f_2();
			expiryDate1.h = "InstallCharges";
			expiryDate1.l = f.b.a.f_2.b;
			Request.a(expiryDate1, installatonCharges);
			f.b.a.f_2 activationdate1 = new f.b.a.f_2();
			activationdate1.h = "ChargesPerConn";
			activationdate1.l = f.b.a.f_2.b;
			Request.a(activationdate1, chargesValue);
			f.b.a.f_2 areaIds1 = new f.b.a.f_2();
			areaIds1.h = "PayBy";
			areaIds1.l = f.b.a.f_2.b;
			Request.a(areaIds1, payBy);
			f.b.a.f_2 amnttoPAy = new f.b.a.f_2();
			amnttoPAy.h = "AmountToPay";
			amnttoPAy.l = f.b.a.f_2.b;
			Request.a(amnttoPAy, balance);
			f.b.a.f_2 payingAmt = new f.b.a.f_2();
			payingAmt.h = "PayingAmount";
			payingAmt.l = f.b.a.f_2.b;
			Request.a(payingAmt, takentamountE);
			f.b.a.f_2 companyId1 = new f.b.a.f_2();
			companyId1.h = "EmpId";
			companyId1.l = f.b.a.f_2.b;
			Request.a(companyId1, employeeIdValue);
			f.b.a.f_2 companyId2 = new f.b.a.f_2();
			companyId2.h = "Balance";
			companyId2.l = f.b.a.f_2.b;
			Request.a(companyId2, bala);
			f.b.a.f_2 date = new f.b.a.f_2();
			date.h = "dates";
			date.l = f.b.a.f_2.b;
			Request.a(date, paymentDate);
			f.b.a.f_2 companyId3 = new f.b.a.f_2();
			companyId3.h = "CompanyId";
			companyId3.l = f.b.a.f_2.b;
			Request.a(companyId3, companyIdE);
			f.b.a.f_2 expdate = new f.b.a.f_2();
			expdate.h = "ExpiryDateForSlip";
			expdate.l = f.b.a.f_2.b;
			Request.a(expdate, expiryDate2);
			f.b.a.f_2 gstApplicable1 = new f.b.a.f_2();
			gstApplicable1.h = "GstApplicable";
			gstApplicable1.l = f.b.a.f_2.b;
			Request.a(gstApplicable1, gstApplicable);

			f.b.a.f_2 descrip = new f.b.a.f_2();
			descrip.h = "Description";
			descrip.l = f.b.a.f_2.b;
			Request.a(descrip, descriptionEdit.getText().toString());

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=InsertDetailsPayment");

			try {
				transport.a("http://tempuri.org/InsertDetailsPayment", envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];
				if (itemCount.length >= 1)
				{
					for (int i = 0; i <= itemCount.length; i++)
					{
						paymentStatus = response.a(0).toString().replace("anyType{}", "-");
					}

					receiptNumber = response.a(1).toString().replace("anyType{}", "-");
					paymentDate = response.a(2).toString().replace("anyType{}", "-");
					paymentMode = response.a(3).toString().replace("anyType{}", "-");
					paymentField4 = response.a(4).toString().replace("anyType{}", "-");
					paymentField5 = response.a(5).toString().replace("anyType{}", "-");
					paymentField6 = response.a(6).toString().replace("anyType{}", "-");
					paymentField7 = response.a(7).toString().replace("anyType{}", "-");
					paymentField8 = response.a(8).toString().replace("anyType{}", "-");
					paymentField9 = response.a(9).toString().replace("anyType{}", "-");
					smsUserName = response.a(12).toString().replace("anyType{}", "-");
					paymentField11 = response.a(11).toString().replace("anyType{}", "-");
					paymentField10 = response.a(10).toString().replace("anyType{}", "-");
					smsPassword = response.a(13).toString().replace("anyType{}", "-");
					paymentField14 = response.a(14).toString().replace("anyType{}", "-");
					paymentField18 = response.a(18).toString().replace("anyType{}", "-");
					paymentField15 = response.a(15).toString().replace("anyType{}", "-");
					paymentField16 = response.a(16).toString().replace("anyType{}", "-");
					cardNo = response.a(17).toString().replace("anyType{}", "-");
					senderId = response.a(19).toString().replace("anyType{}", "-");
					AllReportFragment.paymentReceiptNo = response.a(20).toString();

					SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH);
					Date date1 = null;
					try {
						date1 = inputFormat.parse(expiryDate2);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					formattedDate = date1 != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1) : expiryDate2;

					offlineHelper.saveSenderId(senderId);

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
			submitButton.setEnabled(true);
			if (!credentials)
			{
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
				return;
			}
			if (sendMessage)
			{
				new SendMessageTask().execute("");
			}
			new InsertPaymentHistoryTask().execute("");
		}
	}

	public class GetMessageDescTask extends AsyncTask<String, String, String>
	{
		final String SOAP_ACTION = "http://tempuri.org/GetMessageDescForPayment";
		final String METHOD_NAME = "GetMessageDescForPayment";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "http://soap.service.example/example.asmx?op=GetMessageDescForPayment";
		String result = "";
		Boolean credentials = false;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 companyIdProp = new f.b.a.f_2();
			companyIdProp.l = f.b.a.f_2.b;
			companyIdProp.h = "CompanyId";
			Request.a(companyIdProp, LoginActivity.companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2(URL);

			try {
				transport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];

				messageText = response.a(0).toString();

				if (response.a(1).toString().replace("anyType{}", "-").trim().equals("True"))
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

	public class PaymentListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {

		private String[] filterOptions = { "Select", "Open", "Closed" };

		private int selectedIndex = -1;

		private ArrayList<CustomerRecord> items;

		Context context;

		private ArrayList<CustomerRecord> allItems;

		public PaymentListAdapter(ArrayList<CustomerRecord> data, Context context2) {
			super(context2, R.layout.paymentlistitems, data);

			this.items = data;

			this.context = getActivity();

			this.allItems = new ArrayList<CustomerRecord>();
			this.allItems.addAll(data);
		}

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
			f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "CustomerDetailsEmployeePartialPaid");

			f.b.a.f_2 companyIdProp = new f.b.a.f_2();
			companyIdProp.l = f.b.a.f_2.b;
			companyIdProp.h = "CompanyID";
			Request.a(companyIdProp, companyIdField);
			f.b.a.f_2 areaIdProp = new f.b.a.f_2();
			areaIdProp.l = f.b.a.f_2.b;
			areaIdProp.h = "AreaIds";
			Request.a(areaIdProp, LoginActivity.areaList);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;

			f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=CustomerDetailsEmployeePartialPaid");

			try {
				transport.a("http://tempuri.org/CustomerDetailsEmployeePartialPaid", envelope);
				Object responseObject = envelope.a();
				f.b.a.g response = (f.b.a.g) responseObject;
				System.out.println(responseObject.toString());
				Log.i("Dologin", responseObject.toString());

				int[] itemCount = new int[response.a()];
				customerList = new ArrayList<CustomerRecord>();

				for (int i0 = 0; i0 <= itemCount.length; i0++)
				{
					f.b.a.g innerRequest = (f.b.a.g) response.a(i0);

					customerRegId = innerRequest.a(0).toString().replace("anyType{}", "-");
					customerId = innerRequest.a(1).toString().replace("anyType{}", "-");
					customerUserId = innerRequest.a(2).toString().replace("anyType{}", "-");
					customerCompanyId = innerRequest.a(3).toString().replace("anyType{}", "-");
					customerStatus = innerRequest.a(4).toString().replace("anyType{}", "-");
					cardNo = innerRequest.a(5).toString().replace("anyType{}", "-");
					customerCharges = innerRequest.a(7).toString().replace("anyType{}", "-");
					customerExtraConn = innerRequest.a(6).toString().replace("anyType{}", "-");
					boxNo = innerRequest.a(8).toString().replace("anyType{}", "-");
					customerPayBy = innerRequest.a(9).toString().replace("anyType{}", "-");
					gstApplicable = innerRequest.a(10).toString().replace("anyType{}", "-");
					customerAmount = innerRequest.a(11).toString().replace("anyType{}", "-");
					customerBalance = innerRequest.a(12).toString().replace("anyType{}", "-");
					customerPackage = innerRequest.a(13).toString().replace("anyType{}", "-");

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
				if (credentials)
				{
					paymentAdapter = new PaymentListAdapter(customerList, getActivity().getApplicationContext());

					customerListView.setAdapter(paymentAdapter);

					customerListView.setTextFilterEnabled(true);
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
					customerListView.setAdapter(null);
					searchEdit.setEnabled(false);
				}
			}
			catch (Exception ex)
			{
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
			if (userId.trim().equals(""))
			{
				message = "Enter the UserId";
			}
			else
			{
				f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "CustomerUpdateDetails");

				f.b.a.f_2 accountNo = new f.b.a.f_2();
				accountNo.l = f.b.a.f_2.b;
				accountNo.h = "mobno";
				f.b.a.f_2 cid = new f.b.a.f_2();
				cid.h = "CompanyId";
				f.b.a.f_2 Uid = new f.b.a.f_2();
				Uid.h = "Uid";
				Request.a(accountNo, mobileNumber);
				Request.a(cid, LoginActivity.companyId);
				Request.a(Uid, userId);

				f.b.a.i envelope = new f.b.a.i(110);
				envelope.p = true;
				envelope.a(Request);

				f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=CustomerUpdateDetails");

				try {
					transport.a("http://tempuri.org/CustomerUpdateDetails", envelope);
					Object respons1 = envelope.a();
					f.b.a.g response = (f.b.a.g) respons1;

					int[] itemCount = new int[response.a()];

					if (response.a(0).toString().replace("anyType{}", "-").trim().equals("true"))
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

			f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "GetUserDeatilsForEmployee");

			f.b.a.f_2 unameProp = new f.b.a.f_2();
			unameProp.l = f.b.a.f_2.b;
			unameProp.h = "CompanyId";
			f.b.a.f_2 passProp = new f.b.a.f_2();
			passProp.h = "USerid";
			f.b.a.f_2 usernameProp = new f.b.a.f_2();
			usernameProp.h = "AreaId";
			Request.a(unameProp, companyIdField);
			Request.a(passProp, userIdValue);
			Request.a(usernameProp, LoginActivity.areaList);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2("http://soap.service.example/example.asmx?op=GetUserDeatilsForEmployee");

			try {
				transport.a("http://tempuri.org/GetUserDeatilsForEmployee", envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];
				if (itemCount.length > 1)
				{
					customerName = response.a(0).toString().replace("anyType{}", "-");
					accountId = response.a(1).toString().replace("anyType{}", "-");
					customerAddress = response.a(2).toString().replace("anyType{}", "-");
					customerMobile = response.a(3).toString().replace("anyType{}", "-");
					userField4 = response.a(4).toString().replace("anyType{}", "-");
					userField5 = response.a(5).toString().replace("anyType{}", "-");
					balance = response.a(6).toString().replace("anyType{}", "-");
					packageId = response.a(7).toString().replace("anyType{}", "-");
					activationDate = response.a(8).toString().replace("anyType{}", "-");
					expiryDate = response.a(9).toString().replace("anyType{}", "-");
					extraConnections = response.a(10).toString().replace("anyType{}", "-");
					chargesPerConnection = response.a(11).toString().replace("anyType{}", "-");
					userStatus = response.a(12).toString().replace("anyType{}", "-");
					userField13 = response.a(13).toString().replace("anyType{}", "-");
					custRegId = response.a(14).toString().replace("anyType{}", "-");
					installCharges = response.a(15).toString().replace("anyType{}", "-");
					userField16 = response.a(16).toString().replace("anyType{}", "-");
					userField17 = response.a(17).toString().replace("anyType{}", "-");
					userField18 = response.a(18).toString().replace("anyType{}", "-");
					userField19 = response.a(19).toString().replace("anyType{}", "-");
					userField20 = response.a(20).toString().replace("anyType{}", "-");
					userField21 = response.a(21).toString().replace("anyType{}", "-");
					userField22 = response.a(22).toString().replace("anyType{}", "-");
					userField23 = response.a(23).toString().replace("anyType{}", "-");
					userField24 = response.a(24).toString().replace("anyType{}", "-");
					userName = response.a(26).toString().replace("anyType{}", "-");
					customerName2 = response.a(27).toString().replace("anyType{}", "-");
					boxNo = response.a(28).toString().replace("anyType{}", "-");
					dataFoundFlag = response.a(25).toString().replace("anyType{}", "-");
					paymentDate = response.a(29).toString().replace("anyType{}", "-");
					lastPaidAmount = response.a(30).toString().replace("anyType{}", "-");
					customerStatus = response.a(31).toString().replace("anyType{}", "-");
					areaName = response.a(32).toString().replace("anyType{}", "-");
					packageName = response.a(33).toString().replace("anyType{}", "-");
					gstApplicable = response.a(35).toString().replace("anyType{}", "-");
					customerAmount = response.a(36).toString().replace("anyType{}", "-");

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
				new DeviceIdTask().execute("");

				idView.setText(accountId);
				idView.setEnabled(false);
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

				dueDate = duedate2 != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(duedate2) : paymentDate;
				lpDateView.setText(dueDate);
				lpAmountView.setText(lastPaidAmount);
				areaView.setText(areaName);

				dialog.show();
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

		public DeviceIdTask() {
			userNameField = LoginActivity.sessionKey;
			passwordField = LoginActivity.serverTime;
			companyIdValue = LoginActivity.companyId;
			URL = "http://soap.service.example/example.asmx?op=GetDeviceId";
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
			f.b.a.g Request = new f.b.a.g("http://tempuri.org/", "GetDeviceId");

			f.b.a.f_2 companyIdProp = new f.b.a.f_2();
			companyIdProp.l = f.b.a.f_2.b;
			companyIdProp.h = "CompanyId";
			f.b.a.f_2 usernameProp = new f.b.a.f_2();
			usernameProp.l = f.b.a.f_2.b;
			usernameProp.h = "UserName";
			f.b.a.f_2 passwordProp = new f.b.a.f_2();
			passwordProp.l = f.b.a.f_2.b;
			passwordProp.h = "Pass";
			Request.a(companyIdProp, companyIdValue);
			Request.a(usernameProp, userNameField);
			Request.a(passwordProp, passwordField);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);

			f.b.b.a_2 transport = new f.b.b.a_2(URL);

			try {
				transport.a("http://tempuri.org/GetDeviceId", envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] itemCount = new int[response.a()];

				for (int i0 = 0; i0 < itemCount.length; i0++)
				{
					deviceId = response.a(0).toString().replace("anyType{}", "-");
					credentials = response.a(2).toString().replace("anyType{}", "-").trim().equals("true");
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
				Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
		}
	}
}
