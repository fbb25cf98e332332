/*
 * Lists every customer of the employee's areas, lets the user open one into a detail dialog, and
 * holds the static SOAP, formatting, payment, printing and adapter helpers that the other
 * customer-list pages reuse. onCreateView starts LoadCustomersTask, which fetches
 * CustomerDetailsEmployee through call(). Its show() installs a CustomerAdapter that reads the
 * static searchFilterType each time it filters. LoadUserDetailsTask fetches one customer by
 * selectedId, keeps the answer in the static details and wires the dialog's buttons. printReceipt
 * and PaymentTask both read that shared details, so a customer must be opened before either runs.
 * PaymentTask runs the pay() chain, copies receipt values into the static fields and opens
 * InvoiceActivityEmployee only when the payment succeeds.
 */
package app.payment;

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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import midator.Crmapp.R;
import midator.activity.InvoiceActivityEmployee;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.collection.CustomerRecord;
import midator.offlinemode.OfflineDbHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * The employee "All" tab (PaymentTabsFragment tab 0): every customer of the employee's areas, of any
 * status (CustomerDetailsEmployee), filtered by the radio buttons and the search box. The box also
 * takes the account-expiry date of the calendar button, which reloads the list for that date. A row
 * opens the customer dialog (layout main) with copy, call, print, payment, mobile update, box details,
 * postpaid and subscriber buttons; a payment ends on InvoiceActivityEmployee
 * ("All_Customer_Tab_Employee"), which reads the receipt fields below.
 * The static helpers at the end are shared with PartialPaidCustomersFragment and DisconnectedFragment, and so
 * is the base CustomerListPage (progress bar, list and details tasks, payment question).
 */
public class CustomerListFragment extends CustomerListPage {

	// receipt of the last payment (InsertDetailsPayment), read by InvoiceActivityEmployee
	public static String lpAmount, lpDate, customerId, customerName, balance, paidAmount, totalDue, invoiceNo, mobile,
			packageName, boxNo, cardNo, customerAddress, zone, status;
	// the customer opened last (GetUserDeatilsForEmployee), read by the dialogs and the box screens
	public static String userId, appKey, appSecret, appVersion, customerBalance, invoiceGenerated, loginFlag,
			userNameValue, customerMobile, selectedName;
	/**
	 * Read on every filter() call through the anonymous adapter in LoadCustomersTask.show(), so a
	 * change takes effect at the next filtering without rebuilding the adapter. Accepted values
	 * are account, name, mobile, cardno and all, compared ignoring case; any other value filters
	 * every row out.
	 */
	public static String searchFilterType = "account";
	/**
	 * Static and replaced on each list load, so it refers to the adapter of the last list this
	 * page showed.
	 */
	static CustomerAdapter customerFilter;
	/**
	 * The last GetUserDeatilsForEmployee answer. printReceipt and PaymentTask both read it, so
	 * both depend on a customer having been opened first; being static, it outlives the fragment.
	 */
	static SoapObject details;

	ListView customerListView;
	/**
	 * Replaced by the loaded records in LoadCustomersTask.show(); card() searches it by selectedId
	 * when printing.
	 */
	ArrayList<CustomerRecord> customerList = new ArrayList<>();
	EditText accountExpiryEdit, amountEdit, descriptionEdit, userNameEdit, nameEdit, mobileEdit;
	TextView idEdit, cardNumberView, boxNumberView, mobileNumberView, paymentTitle;
	Button payButton, updateButton;
	ImageView backImage, homeImage;
	Spinner paymentModeSpinner;
	ClipboardManager clipboardManager;
	ClipData clipData;
	/**
	 * Both names refer to the one connection object, so a connect made through either is seen
	 * through the other.
	 */
	PrinterConnection printerConnection = new PrinterConnection(), printer = printerConnection;
	/**
	 * payBy starts as CASH. PaymentTask copies payBy and enteredAmount when it is constructed, so
	 * whatever sets them must run before the task is created.
	 */
	String selectedId = "", amountText, enteredAmount, payBy = "CASH";
	/**
	 * Both read LoginActivity.userType once, when the fragment is built; route() is given tabCode
	 * after a mobile update.
	 */
	String loginKey = LoginActivity.userType, tabCode = LoginActivity.userType;
	int year, month, day, pickYear, pickMonth, pickDay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Lets AppCompat load vector drawables from resources on older platform versions.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		View view = inflater.inflate(R.layout.all_customerlist_tab, container, false);
		customerListView = (ListView) view.findViewById(R.id.lv);
		accountExpiryEdit = (EditText) view.findViewById(R.id.editText5);
		// Stays disabled until showList enables it for a non-empty list.
		accountExpiryEdit.setEnabled(false);
		progressBar = (ProgressBar) view.findViewById(R.id.Pgg);
		((RadioGroup) view.findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new StatusRadioListener(this));
		view.findViewById(R.id.calendar).setOnClickListener(new DatePickOpener(this));
		accountExpiryEdit.addTextChangedListener(new SearchTextWatcher2(this));
		// The list loads only with an active network; otherwise online() shows its toast and the
		// list stays empty.
		if (online(getActivity())) {
			new LoadCustomersTask().execute("");
		}
		// The device check runs even offline; a failed call leaves active false, so nothing
		// follows from it.
		new RefreshUserTask().execute("");
		return view;
	}

	/**
	 * Asks the shared confirmation question; the listener decides what runs after the answer.
	 */
	public void confirmPayment() {
		confirmDialog(new PaymentDialogClickListener22(this));
	}

	/**
	 * PaymentTask reads the amount, mode and description when it is constructed, so these must
	 * already be set here. Offline, online() shows its toast and no payment is sent.
	 */
	public void checkNetworkAndCheckReceive(Context context) {
		if (online(context)) {
			new PaymentTask().execute("");
		}
	}

	/**
	 * Uses the shared details of the last opened customer. The card number comes from the listed
	 * row whose user id is selectedId, and is empty when no row has that id.
	 */
	public void printReceipt() {
		print(this, printerConnection, details, card(customerList, selectedId));
	}

	// The list of the employee's areas, whatever their expiry; only DateChangeTask sends a date (the picked one) as
	// AccountExpiry, as the search box also holds typed names
	public class LoadCustomersTask extends ListTask {
		final CustomerListFragment fragment = CustomerListFragment.this;
		/**
		 * Empty for a normal load, so every expiry is listed; DateChangeTask overwrites it before
		 * the task executes.
		 */
		String accountExpiry = "";

		@Override
		SoapObject list() throws Exception {
			return call("CustomerDetailsEmployee", "AreaIds", LoginActivity.areaList,
					"CompanyID", LoginActivity.companyId, "AccountExpiry", accountExpiry);
		}

		@Override
		void show() {
			// records comes from the base ListTask. The page keeps this same list object, which
			// the adapter then filters in place.
			customerList = records;
			// The anonymous subclass returns the static field at call time, not a copy taken when
			// the adapter is built.
			customerFilter = new CustomerAdapter(getActivity(), customerList) {
				String searchType() {
					return searchFilterType;
				}
			};
			// Enables the search box only when rows came back.
			showList(customerListView, accountExpiryEdit, customerFilter);
			customerListView.setOnItemClickListener(new ItemClickListener2(this));
		}
	}

	// Started by the date picker: the same list for the picked account-expiry date
	public class DateChangeTask extends LoadCustomersTask {
		public DateChangeTask() {
			// Read in the constructor, so the picker must have written the date into the box
			// before the task is created.
			accountExpiry = accountExpiryEdit.getText().toString();
		}
	}

	public class LoadUserDetailsTask extends DetailsTask {
		final CustomerListFragment fragment = CustomerListFragment.this;

		@Override
		SoapObject find() throws Exception {
			// Looks up selectedId, so it must be set before the task runs; AreaId sends the whole
			// area list.
			return call("GetUserDeatilsForEmployee", "CompanyId", LoginActivity.companyId, "USerid", selectedId,
					"AreaId", LoginActivity.areaList);
		}

		@Override
		void show() {
			details = response;
			// Indices into the answer: 0 is the user id, 1 the name, 3 the mobile, 6 the balance,
			// 10 to 12 the three app values and 39 the invoice flag. The values at 0 and 39 each
			// fill two statics.
			userId = userNameValue = value(details, 0);
			customerName = value(details, 1);
			customerMobile = value(details, 3);
			customerBalance = value(details, 6);
			appSecret = value(details, 10);
			appKey = value(details, 11);
			appVersion = value(details, 12);
			invoiceGenerated = loginFlag = value(details, 39);
			// showDetails fills and shows the dialog first, so the views looked up below already
			// exist when their listeners are set.
			Dialog dialog = showDetails(fragment, details);
			idEdit = (TextView) dialog.findViewById(R.id.ed_id);
			cardNumberView = (TextView) dialog.findViewById(R.id.username1);
			boxNumberView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
			mobileNumberView = (TextView) dialog.findViewById(R.id.EtdMobile);
			dialog.findViewById(R.id.cardcopy).setOnClickListener(new CopyCardNumberListener3(this));
			dialog.findViewById(R.id.boxcopy).setOnClickListener(new CopyBoxNumberListener2(this));
			dialog.findViewById(R.id.Mobilecopy).setOnClickListener(new CopyMobileNumberListener(this));
			dialog.findViewById(R.id.Mobilecall).setOnClickListener(new MobileCallClickListener(this));
			dialog.findViewById(R.id.print).setOnClickListener(new DetailRefreshClickListener(this));
			dialog.findViewById(R.id.paymentbtn).setOnClickListener(new BillPaymentOpener(this, dialog));
			dialog.findViewById(R.id.updatebtn).setOnClickListener(new OpenProfileDialogClick(this));
			// These three buttons are made visible here before they are given their listeners.
			int[] extraButtons = { R.id.BilGens, R.id.BilUps, R.id.subscribers };
			for (int id : extraButtons) {
				dialog.findViewById(id).setVisibility(View.VISIBLE);
			}
			dialog.findViewById(R.id.BilGens).setOnClickListener(new InvoiceCheckClickListener(this));
			dialog.findViewById(R.id.BilUps).setOnClickListener(new BoxDetailsOpenListener(this));
			dialog.findViewById(R.id.subscribers).setOnClickListener(new OpenSubscriberListClick(this));
		}
	}

	// Device lock check of the update dialog and of the page itself
	public class RefreshUserTask extends DeviceCheckTask {
		/**
		 * Binds the shared device check to this page; the check reads the device id through the
		 * page's activity at construction.
		 */
		public RefreshUserTask() {
			super(CustomerListFragment.this);
		}
	}

	// Saves the mobile number typed in the update dialog
	public class SubmitUserTask extends AsyncTask<String, String, String> {
		/**
		 * Read on the UI thread when the task is built, so doInBackground touches no views.
		 */
		final String uid = userNameEdit.getText().toString(), mobileNo = mobileEdit.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			return updateMobile(uid, mobileNo);
		}

		@Override
		protected void onPostExecute(String result) {
			// The toast shows whatever message updateMobile returned. The boxes are cleared and
			// the user is routed back to tab 0 in every case, including a blank user id or a
			// failed call.
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			userNameEdit.setText("");
			mobileEdit.setText("");
			nameEdit.setText("");
			route(CustomerListFragment.this, tabCode, 0);
		}
	}

	public class PaymentTask extends AsyncTask<String, String, String> {
		/**
		 * Application context handed to pay(), which uses it to open the local sender-id database.
		 */
		final Context context = getActivity().getApplicationContext();
		/**
		 * Copied from the page's fields and the description box at construction, so later edits do
		 * not affect a running payment.
		 */
		final String amount = enteredAmount, mode = payBy, description = descriptionEdit.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			// Every failure becomes the exception text, which onPostExecute only shows as a toast.
			// This includes a non-numeric amount, which makes Float.valueOf throw inside pay().
			try {
				SoapObject receipt = pay(context, details, amount, mode, description);
				// Receipt values 3 to 18 fill the fields the invoice screen reads; box, address,
				// zone and status come from the opened customer's details instead.
				invoiceNo = value(receipt, 3);
				customerId = value(receipt, 4);
				customerName = value(receipt, 5);
				mobile = value(receipt, 6);
				totalDue = value(receipt, 7);
				paidAmount = value(receipt, 8);
				balance = value(receipt, 9);
				lpAmount = value(receipt, 15);
				lpDate = value(receipt, 16);
				cardNo = value(receipt, 17);
				packageName = value(receipt, 18);
				boxNo = value(details, 28);
				customerAddress = value(details, 2);
				zone = value(details, 22);
				status = value(details, 31);
				// paid() turns a saved payment into the exact text onPostExecute checks; otherwise
				// it returns the service's first value as the message.
				return paid(receipt);
			} catch (Exception e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			// Only this exact text opens the receipt screen. The Name extra tells
			// InvoiceActivityEmployee which tab the payment came from.
			if (result.equals("Payment Updated")) {
				Intent intent = new Intent(getActivity(), InvoiceActivityEmployee.class);
				intent.putExtra("Name", "All_Customer_Tab_Employee");
				startActivity(intent);
			}
		}
	}

	// ---- shared by the three customer-list pages (this one, PartialPaidCustomersFragment, DisconnectedFragment) ----

	static final String DATE_TIME = "MM/dd/yyyy hh:mm:ss aa";

	// One SOAP 1.1 call in .NET style, string properties given as name, value pairs
	static SoapObject call(String method, String... properties) throws Exception {
		// Properties are read as name, value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException on the missing value. For example, call("GetDeviceId",
		// "CompanyId", a, "UserName", b, "Pass", c) adds three string properties in that order.
		SoapObject request = new SoapObject("http://tempuri.org/", method);
		for (int i = 0; i < properties.length; i += 2) {
			PropertyInfo info = new PropertyInfo();
			info.type = PropertyInfo.STRING_CLASS;
			info.name = properties[i];
			request.addProperty(info, properties[i + 1]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// dotNet makes ksoap2 write the request in the form ASMX services expect; implicitTypes
		// false writes an explicit type attribute for each value.
		envelope.dotNet = true;
		envelope.implicitTypes = false;
		envelope.setOutputSoapObject(request);
		// The method name is sent both as the op query parameter and as the end of the SOAP
		// action.
		new HttpTransportSE("https://service.example/example.asmx?op=" + method).call("http://tempuri.org/" + method, envelope);
		// The answer is cast to SoapObject, so a method that returns a plain value would throw
		// ClassCastException here.
		return (SoapObject) envelope.getResponse();
	}

	static String value(SoapObject response, int index) {
		// An empty element comes back as anyType{} and is shown as -. A customer who never paid
		// therefore shows - as the last payment date, and date() leaves that - unchanged because
		// it cannot parse it.
		return response.getProperty(index).toString().replace("anyType{}", "-");
	}

	// A service date (MM/dd/yyyy hh:mm:ss aa) in another pattern; text that is no date stays as it is
	static String date(String value, String pattern) {
		try {
			// Locale.ENGLISH keeps the AM/PM markers and digits the same on any device locale.
			// Formatting with dd/MM/yyyy swaps the month and day of the service value and drops
			// the time.
			return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).parse(value));
		} catch (ParseException e) {
			return value;
		}
	}

	static boolean online(Context context) {
		// No active network counts as offline. The toast is shown here, so callers only need to
		// skip their work.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager.getActiveNetworkInfo() == null) {
			Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	// Rows of the customer lists, in the order every list passes them to CustomerRecord
	static ArrayList<CustomerRecord> rows(SoapObject response) {
		ArrayList<CustomerRecord> records = new ArrayList<>();
		for (int i = 0; i < response.getPropertyCount(); i++) {
			// Each top-level property is one row; a property that is not a nested object throws
			// ClassCastException on this cast.
			SoapObject row = (SoapObject) response.getProperty(i);
			// Columns 2 and 3, 6 and 7, and 10 and 11 are passed in swapped order. The
			// constructor's argument order therefore differs from the service's column order, and
			// both must change together.
			records.add(new CustomerRecord(value(row, 0), value(row, 1), value(row, 3), value(row, 2), value(row, 4),
					value(row, 5), value(row, 7), value(row, 6), value(row, 8), value(row, 9), value(row, 11),
					value(row, 10), value(row, 12), value(row, 13)));
		}
		return records;
	}

	static void showList(ListView listView, EditText searchBox, CustomerAdapter adapter) {
		listView.setAdapter(adapter);
		listView.setTextFilterEnabled(true);
		// An empty list disables the search box. A list with rows clears any earlier text from the
		// box.
		searchBox.setEnabled(adapter.getCount() > 0);
		if (adapter.getCount() > 0) {
			searchBox.setText("");
		}
	}

	static String card(ArrayList<CustomerRecord> records, String id) {
		for (CustomerRecord record : records) {
			// The first record with that user id wins; with no match the receipt gets an empty
			// card number.
			if (record.getUserId().equals(id)) {
				return record.getCardNo();
			}
		}
		return "";
	}

	// GetUserDeatils*: [25] "true" when the customer was found
	static boolean found(SoapObject response) {
		// Checking the count first keeps getProperty(25) from being read on a one-value answer.
		return response.getPropertyCount() > 1 && value(response, 25).trim().equals("true");
	}

	// The customer dialog (layout main) filled from GetUserDeatils*
	static Dialog showDetails(Fragment fragment, SoapObject details) {
		Dialog dialog = new Dialog(fragment.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.main);
		// ids and texts are parallel arrays of thirteen entries each, so view i shows text i and
		// both arrays must change together. The two dates are shown as dd/MM/yyyy hh:mm aa.
		int[] ids = { R.id.ed_id, R.id.ed_name, R.id.EdtAddress, R.id.EtdMobile, R.id.ed_bal, R.id.username1,
				R.id.EdtBoxNo, R.id.EdtSatus, R.id.EdtArea, R.id.EdtPckgName, R.id.EdtLPAmnt, R.id.EdtLPDate,
				R.id.EdtExpiryDate };
		String[] texts = { value(details, 0), value(details, 1), value(details, 2), value(details, 3),
				value(details, 6), value(details, 26), value(details, 28), value(details, 31), value(details, 32),
				value(details, 33), value(details, 30), date(value(details, 29), "dd/MM/yyyy hh:mm aa"),
				date(value(details, 9), "dd/MM/yyyy hh:mm aa") };
		for (int i = 0; i < ids.length; i++) {
			TextView view = (TextView) dialog.findViewById(ids[i]);
			view.setText(texts[i]);
			// Disabled so the dialog only displays the values.
			view.setEnabled(false);
		}
		dialog.findViewById(R.id.EdtLPDate).setVisibility(View.VISIBLE);
		dialog.show();
		return dialog;
	}

	/**
	 * The payment chain of the list pages, in their order: MessageCheckForReceivePayment (SMS on when
	 * it answers), GetMessageDescForPayment (template), InsertDetailsPayment, then for a saved
	 * payment MsgApi and InsertPaymentHistoryDetails. Returns the InsertDetailsPayment answer.
	 */
	static SoapObject pay(Context context, SoapObject details, String amount, String payBy, String description)
			throws Exception {
		// Stays null unless both message calls succeed and the message is switched on; null means
		// no SMS is sent later.
		String template = null;
		try {
			SoapObject check = call("MessageCheckForReceivePayment", "CompanyId", LoginActivity.companyId);
			// Reading both values makes a short answer throw, which lands in the catch and leaves
			// the template null.
			check.getProperty(0).toString();
			check.getProperty(1).toString();
			SoapObject message = call("GetMessageDescForPayment", "CompanyId", LoginActivity.companyId);
			// Only the trimmed text True, in exactly that case, turns the SMS on. The template is
			// value 0, read raw without the anyType replacement.
			if (value(message, 1).trim().equals("True")) {
				template = message.getProperty(0).toString();
			}
		} catch (Exception e) {
			// no SMS for this payment
		}
		// The payment time uses the same pattern that date() parses.
		String now = new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).format(new Date());
		String expiry = value(details, 9);
		// Subtracts as floats, so a balance of 500 and an amount of 100 give 400.0. A non-numeric
		// amount or balance throws NumberFormatException out of pay().
		String left = String.valueOf(Float.valueOf(value(details, 6)) - Float.valueOf(amount));
		SoapObject receipt = call("InsertDetailsPayment", "CustRegId", value(details, 14), "UserId", value(details, 0),
				"ActivationDate", value(details, 8), "OldExpDate", expiry, "PackageId", value(details, 7),
				"NoofExtraConn", value(details, 10), "InstallCharges", value(details, 15),
				"ChargesPerConn", value(details, 11), "PayBy", payBy, "AmountToPay", value(details, 6),
				"PayingAmount", amount, "EmpId", LoginActivity.empId, "Balance", left, "dates", now,
				"CompanyId", LoginActivity.companyId, "ExpiryDateForSlip", expiry,
				"GstApplicable", value(details, 36), "Description", description);
		// A refused payment returns here, before the receipt number, sender id, SMS and history
		// are written.
		if (!value(receipt, 0).trim().equals("true")) {
			return receipt;
		}
		// Read raw, without the anyType replacement that value() applies.
		AllReportFragment.paymentReceiptNo = receipt.getProperty(20).toString();
		new OfflineDbHelper(context).saveSenderId(value(receipt, 19));
		if (template != null) {
			try {
				// Placeholders: _ is the paid amount, * the name, ? the balance and ! the old
				// expiry as dd-MM-yyyy. For example, a template Dear *, paid Rs _ with name N and
				// amount 100 becomes Dear N, paid Rs 100.
				String text = template.replace("_", value(receipt, 8)).replace("*", value(receipt, 5))
						.replace("?", value(receipt, 9)).replace("!", date(expiry, "dd-MM-yyyy"));
				// The SMS goes to the mobile in details. The sender id, user name and password
				// come from receipt values 19, 12 and 13.
				call("MsgApi", "SenderId", value(receipt, 19), "Password", value(receipt, 13),
						"UserName", value(receipt, 12), "mobno", value(details, 3), "Msg", text,
						"CompanyRegId", LoginActivity.companyId);
			} catch (Exception e) {
				// the payment stands without its SMS
			}
		}
		try {
			// Coordinates are sent as 0.0. A failure here is swallowed because the payment is
			// already saved.
			call("InsertPaymentHistoryDetails", "Name", value(details, 1), "EmpName", LoginActivity.employeeName,
					"TakenAmnt", amount, "Balance", left, "longitute", "0.0", "latitude", "0.0", "DateTime", now,
					"CompanyId", LoginActivity.companyId, "EmpId", LoginActivity.empId);
		} catch (Exception e) {
			// the payment stands without its history row
		}
		return receipt;
	}

	static String paid(SoapObject receipt) {
		// For a refused payment the service's first value is passed on as the message.
		return value(receipt, 0).trim().equals("true") ? "Payment Updated" : value(receipt, 0);
	}

	static String updateMobile(String uid, String mobileNo) {
		// A blank user id is answered without calling the service.
		if (uid.trim().equals("")) {
			return "Enter the UserId";
		}
		try {
			SoapObject response = call("CustomerUpdateDetails", "mobno", mobileNo, "CompanyId", LoginActivity.companyId,
					"Uid", uid);
			// The success text ends in a space, so anything that matches it must keep that space.
			return value(response, 0).trim().equals("true") ? "Details Updated " : response.toString();
		} catch (Exception e) {
			return e.toString();
		}
	}

	// Back to the list: the admin (type 4) to MainActivity3 Check "7", employees (6, 7, 8) to MainActivity Check "0"
	static void route(Fragment fragment, String userType, int tab) {
		Intent intent;
		// The user type is trimmed before comparing; any type other than 4, 6, 7 or 8 returns
		// without navigating.
		if (userType.trim().equals("4")) {
			intent = new Intent(fragment.getActivity(), MainActivity3.class);
			intent.putExtra("Check", "7");
		} else if (userType.trim().equals("6") || userType.trim().equals("7") || userType.trim().equals("8")) {
			intent = new Intent(fragment.getActivity(), MainActivity.class);
			intent.putExtra("Check", "0");
		} else {
			return;
		}
		// Tab carries the page index the caller passes; this page passes 0.
		intent.putExtra("Tab", tab);
		fragment.startActivity(intent);
	}

	// Sends the customer's receipt to the first paired Bluetooth device that takes it
	static void print(Fragment fragment, PrinterConnection printer, SoapObject details, String cardNo) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A device without Bluetooth has no adapter, and printing then does nothing.
		if (adapter == null) {
			return;
		}
		if (!adapter.isEnabled()) {
			// enable() only starts switching Bluetooth on; the bonded devices are read straight
			// after.
			adapter.enable();
		}
		Set<BluetoothDevice> devices = adapter.getBondedDevices();
		if (devices.isEmpty()) {
			Toast.makeText(fragment.getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
			return;
		}
		// Fixed text: name, card, box, package, address, mobile and balance come from details, and
		// the last payment amount and date from indices 30 and 29.
		String receipt = "--------------------------------     " + LoginActivity.companyCountry
				+ "\n     " + LoginActivity.companyCode
				+ "\n     " + LoginActivity.companyFax + "," + LoginActivity.companyCity
				+ "\n     CONT NO:" + LoginActivity.companyState
				+ "\n--------------------------------\n               Receipt          \n--------------------------------"
				+ "\n Emp Name : " + LoginActivity.employeeName
				+ "\n Date     : " + new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(new Date())
				+ "\n Name     : " + value(details, 1)
				+ "\n Card No  : " + cardNo
				+ "\n Box No  : " + value(details, 28)
				+ "\n Pckg name: " + value(details, 33)
				+ "\n Add      : " + value(details, 2)
				+ "\n Mobile   : " + value(details, 3)
				+ "\n Balance  : " + value(details, 6)
				+ "\n--------------------------------"
				+ "\n LP Amnt  : " + value(details, 30)
				+ "\n LP Date  : " + date(value(details, 29), "dd/MM/yyyy hh:mm aa")
				+ "\n--------------------------------            THANK Q                                                                            ";
		// Tries the bonded devices in the set's order, addressed by device.toString(), which gives
		// the hardware address. The first successful write ends the loop; each failure shows its
		// exception and moves on to the next device.
		for (BluetoothDevice device : devices) {
			try {
				printer.connect(device.toString());
				printer.write(new ReceiptEncoder().encode(receipt).getBytes());
				break;
			} catch (Exception e) {
				Toast.makeText(fragment.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Row adapter of the lists (paymentlistitems); filter() keeps the rows whose field of searchType() holds the text
	abstract static class CustomerAdapter extends ArrayAdapter<CustomerRecord> {
		/**
		 * items is the list handed to ArrayAdapter, and filter() empties and refills it. allItems
		 * is a copy taken at construction, so filtering never loses rows, but rows added to the
		 * source later are not in it.
		 */
		final ArrayList<CustomerRecord> items, allItems;

		CustomerAdapter(Context context, ArrayList<CustomerRecord> items) {
			super(context, R.layout.paymentlistitems, items);
			this.items = items;
			this.allItems = new ArrayList<>(items);
		}

		abstract String searchType();

		public void filter(String text) {
			items.clear();
			String type = searchType();
			for (CustomerRecord c : allItems) {
				boolean match;
				// Each field is lower-cased before contains(), while text is used as given. For
				// example, type name with text nisha keeps every row whose name holds nisha in any
				// case.
				if (type.equalsIgnoreCase("account")) {
					match = c.getAccountNo().toLowerCase().contains(text);
				} else if (type.equalsIgnoreCase("name")) {
					match = c.getName().toLowerCase().contains(text);
				} else if (type.equalsIgnoreCase("mobile")) {
					match = c.getMobile().toLowerCase().contains(text);
				} else if (type.equalsIgnoreCase("cardno")) {
					match = c.getCardNo().toLowerCase().contains(text);
				} else {
					// all searches nine fields joined with newlines; an unknown type matches
					// nothing, so the list empties.
					match = type.equalsIgnoreCase("all") && (c.getName() + "\n" + c.getAccountNo() + "\n" + c.getPhone()
							+ "\n" + c.getStatus() + "\n" + c.getArea() + "\n" + c.getAddress() + "\n" + c.getCardNo()
							+ "\n" + c.getBoxNo() + "\n" + c.getMobile()).toLowerCase().contains(text);
				}
				if (match) {
					items.add(c);
				}
			}
			// Redraws the list from the refilled items.
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A recycled row is reused, and every field below is rewritten, so no value from
			// another customer remains.
			if (view == null) {
				view = LayoutInflater.from(getContext()).inflate(R.layout.paymentlistitems, parent, false);
			}
			CustomerRecord c = getItem(position);
			// ids and texts are parallel arrays of twelve entries; both dates are shown as
			// dd/MM/yyyy.
			int[] ids = { R.id.a, R.id.b, R.id.d, R.id.c, R.id.Status, R.id.Cno, R.id.address, R.id.area, R.id.BoxNo,
					R.id.textview189, R.id.LP_Date, R.id.Expiry_date };
			String[] texts = { c.getAccountNo(), c.getName(), c.getPackageName(), c.getBalance(), c.getStatus(),
					c.getCardNo(), c.getAddress(), c.getArea(), c.getBoxNo(), c.getMobile(),
					date(c.getLastPaymentDate(), "dd/MM/yyyy"), date(c.getExpiryDate(), "dd/MM/yyyy") };
			for (int i = 0; i < ids.length; i++) {
				TextView text = (TextView) view.findViewById(ids[i]);
				text.setText(texts[i]);
				text.setVisibility(View.VISIBLE);
			}
			// Unpaid or disconnected customers are shown in red, the rest in green
			String state = c.getStatus().trim();
			((TextView) view.findViewById(R.id.Status)).setTextColor(
					state.equals("UnPaid") || state.equals("Disconnected") ? Color.RED : Color.GREEN);
			return view;
		}
	}

	// GetDeviceId: the account logged in on another device goes back to the login screen
	static class DeviceCheckTask extends AsyncTask<String, String, String> {
		final Fragment owner;
		final String androidId;
		String deviceId;
		boolean active;

		DeviceCheckTask(Fragment owner) {
			this.owner = owner;
			// Read in the constructor, while the fragment still has its activity.
			this.androidId = Settings.Secure.getString(owner.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				SoapObject response = call("GetDeviceId", "CompanyId", LoginActivity.companyId,
						"UserName", LoginActivity.sessionKey, "Pass", LoginActivity.serverTime);
				deviceId = value(response, 0);
				// active is true only for the text true at index 2; index 0 is the device id the
				// account is registered on.
				active = value(response, 2).trim().equals("true");
				return "";
			} catch (Exception e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// active is checked first, so after a failed call the null deviceId is never trimmed.
			// A page no longer attached to an activity is skipped.
			if (active && !deviceId.trim().equals(androidId) && owner.getActivity() != null) {
				Toast.makeText(owner.getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
				owner.startActivity(new Intent(owner.getActivity(), LoginActivity.class));
			}
		}
	}
}
