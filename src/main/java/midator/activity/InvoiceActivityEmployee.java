/*
 * Shows one customer's invoice and prints it as a text receipt on a paired Bluetooth printer. The
 * constructor copies customer and payment values from fresh fragment instances into five field
 * groups, one per customer tab. onCreate reads the "Name" extra into screenName, and that string
 * then decides which group fills the views, which group printReceipt formats, and which tab
 * navigateBack reopens. FetchDeviceIdTask runs alongside: it asks a SOAP service which device
 * holds the account and opens LoginActivity when that device is not this one. navigateBack closes
 * the printer connection before and after it starts the next screen.
 */
package midator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.AllReportFragment;
import app.payment.BillingFragment;
import app.payment.BoxNumberFragment;
import app.payment.CustomerListFragment;
import app.payment.ListFragment;
import app.payment.PaidCustomersFragment2;
import app.payment.PaymentFragment;

import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.text.ReceiptEncoder;
import printer.bluetooth.connection.PrinterConnection;

import midator.Crmapp.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

/**
 * Every per-screen value sits in an instance field filled once in the constructor. The activity
 * therefore shows what its sources held when it was instantiated, not what they hold when onCreate
 * or printReceipt runs.
 */
public class InvoiceActivityEmployee extends Activity {

	/**
	 * These are bound in onCreate and stay null until then, so any method that touches a view must
	 * run after onCreate.
	 */
	TextView empNameView, dateView, invoiceView, accountView, nameView, descriptionView, remarkLabel, totalView, payView,
			balanceView, companyView;
	Button printButton, nextButton;
	ImageView backIcon, homeIcon;
	/**
	 * These statics are read only in the constructor and in field initializers. Each instance sees
	 * whatever was assigned to them before it was created, or null if nothing was.
	 */
	static String defaultSessionKey, defaultPassword, defaultCode, defaultDeviceName, defaultAddress, defaultCompanyName;
	/**
	 * Field initializers run before the constructor body, so this takes defaultCompanyName as it
	 * stands at instantiation.
	 */
	String companyName = defaultCompanyName;
	String companyIdValue = LoginActivity.companyId;
	/**
	 * navigateBack reads tabCode to pick the screen it opens. screenName is null until onCreate
	 * sets it from the intent extra "Name".
	 */
	String tabCode, areaList, currentDateTime, screenName, defaultCodeValue, empName, companyCountry, companyState,
			companyCode, companyFax, companyCity, loginCompanyId, emptyText, sessionKey, checkFlag;

	StringBuffer logBuffer;
	int refreshDelay, refreshPeriod;
	Timer refreshTimer, delayTimer;

	/**
	 * Unpaid tab group, used when screenName is "UnPaid_Customers_Tab_Employee". The constructor
	 * pairs each field with a fragment member that often has a different name (for example
	 * customerName takes asteriskReplacement), so read the constructor before reusing a field.
	 */
	BoxNumberFragment unpaidFragment;
	String lpAmount, lpDate, customerId, customerName, balance, paidAmount, totalDue, invoiceNo, mobile, packageName, boxNo,
			cardNo, address, zone, expiryDate;

	BillingFragment billingFragment;
	String billingBranchCode, billingAccountNo, billingReceiptTime, billingStarReplacement, billingQuestionReplacement,
			billingUnderscoreReplacement, billingDueDate, billingReceiptDate, billingPaidAmount, billingOwnerName,
			billingBoxNo, billingCardNumber, billingAddress;

	LoginActivity loginActivity;

	/**
	 * Group for "All_Customer_Tab_Employee"; onCreate and printReceipt read these values for that
	 * screen.
	 */
	CustomerListFragment customerListFragment;
	String allLpAmount, allLpDate, allCustomerId, allCustomerName, allBalance, allPaidAmount, allTotalDue, allInvoiceNo,
			allMobile, allPackageName, allBoxNo, allCardNo, allAddress, allZone, allStatus;

	/**
	 * Group for "Paid_Customer_Tab_Employee". The amount shown and printed as paid comes from
	 * paidReceivedAmount, and the date parsed for the LP line comes from paidDate.
	 */
	PaidCustomersFragment2 paidFragment;
	String paidLpAmount, paidDate, paidCustomerId, paidCustomerName, paidBalance, paidReceivedAmount, paidTotalDue,
			paidInvoiceNo, paidMobile, paidPackageName, paidBoxNo, paidCardNo, paidAddress, paidConnections, paidExpiry;

	/**
	 * Group for "Partial_Paid_Customer_Tab_Employee". The invoice number is taken from the
	 * fragment's paymentMode, per the constructor.
	 */
	ListFragment partialFragment;
	String partialLpAmount, partialDate, partialCustomerId, partialCustomerName, partialBalance, partialPaidAmount,
			partialTotalDue, partialInvoiceNo, partialMobile, partialPackageName, partialBoxNo, partialCardNo,
			partialAddress, partialGst, partialAmount;

	/**
	 * Group for "Disconnected_Customer_Tab_Employee". The card number printed for this screen
	 * comes from the fragment's customerStatus.
	 */
	PaymentFragment disconnectedFragment;
	String disconnectedLpAmount, disconnectedLpDate, disconnectedCustomerId, disconnectedCustomerName, disconnectedBalance,
			disconnectedPaidAmount, disconnectedTotalDue, disconnectedInvoiceNo, disconnectedMobile, disconnectedPackageName,
			disconnectedBoxNo, disconnectedCardNo, disconnectedAddress, disconnectedLastDate, disconnectedLastAmount;

	/**
	 * printReceipt reassigns this from the platform default adapter on every call.
	 */
	BluetoothAdapter bluetoothAdapter;
	String addressCopy, encodingName = "UTF-8", unicodeInfo;
	String emptyValue = "";
	String defaultAddressCopy, defaultDeviceNameCopy, defaultPasswordCopy;
	String defaultDate = "31/12/1998", defaultMac = "00:04:3E:98:3C:DE", loginPhone, loginPermission, loginCountry,
			loginCity;

	// Bluetooth printer helpers
	PrinterConnection printerConnection;
	ReceiptEncoder receiptEncoder;
	PrinterCommandBuilder commandBuilder;

	/**
	 * These public fields have no initializer and the constructor never sets them, so they are
	 * null when the constructor copies them.
	 */
	public String addressOne, addressTwo, addressThree, addressFour, addressFive, addressSix, addressSeven;
	String addressOneCopy, addressTwoCopy, addressThreeCopy, addressFourCopy, addressFiveCopy, addressSixCopy,
			addressSevenCopy;
	String codeCopy, defaultCodeCopy, promptText;
	/**
	 * The constructor sets this to false; nothing else in this class reads or writes it.
	 */
	public Boolean busyFlag;

	/**
	 * Constructs every helper object and copies every source value up front. Later methods only
	 * read these copies, so a value that changes in its source after this point does not show up
	 * here.
	 */
	public InvoiceActivityEmployee() // Constructor
	{
		// This is a new LoginActivity object, so the members read from it hold their initial or
		// static values, not state from a login screen that is already on display.
		loginActivity = new LoginActivity();
		empName = loginActivity.permissionLevel;
		companyCountry = loginActivity.companyCountry;
		companyCode = loginActivity.companyCode;
		companyFax = loginActivity.companyFax;
		companyCity = loginActivity.companyCity;
		companyState = loginActivity.companyState;
		tabCode = loginActivity.userType;
		checkFlag = "0";
		loginCompanyId = loginActivity.companyId;
		areaList = loginActivity.areaList;
		emptyText = "";
		sessionKey = defaultSessionKey;
		defaultCodeValue = defaultCode;
		logBuffer = new StringBuffer();
		refreshTimer = new Timer();
		delayTimer = new Timer();
		refreshDelay = 3000;
		refreshPeriod = 10000;

		// Each fragment is created only so its members can be read. It is never attached or shown,
		// so only values that exist at construction (initializers or statics) are seen.
		unpaidFragment = new BoxNumberFragment();
		lpAmount = unpaidFragment.paymentCode;
		lpDate = unpaidFragment.paymentMessage;
		customerId = unpaidFragment.paymentMode;
		customerName = unpaidFragment.asteriskReplacement;
		balance = unpaidFragment.questionReplacement;
		paidAmount = unpaidFragment.underscoreReplacement;
		totalDue = unpaidFragment.paymentStatus;
		invoiceNo = unpaidFragment.paymentRef;
		mobile = unpaidFragment.paymentBy;
		packageName = unpaidFragment.paymentFlag;
		boxNo = unpaidFragment.boxNo;
		cardNo = unpaidFragment.cardNo;
		address = unpaidFragment.address;
		zone = unpaidFragment.gstApplicable;
		expiryDate = unpaidFragment.customerLastAmount;

		billingFragment = new BillingFragment();
		billingBranchCode = billingFragment.branchCode;
		billingAccountNo = billingFragment.accountNo;
		billingReceiptTime = billingFragment.receiptTime;
		billingStarReplacement = billingFragment.starReplacement;
		billingQuestionReplacement = billingFragment.questionReplacement;
		billingUnderscoreReplacement = billingFragment.underscoreReplacement;
		billingDueDate = billingFragment.dueDate;
		billingReceiptDate = billingFragment.receiptDate;
		billingPaidAmount = billingFragment.paidAmount;
		billingOwnerName = billingFragment.ownerName;
		billingBoxNo = billingFragment.boxNo;
		billingCardNumber = billingFragment.cardNumber;
		billingAddress = billingFragment.address;

		customerListFragment = new CustomerListFragment();
		allLpAmount = customerListFragment.lpAmount;
		allLpDate = customerListFragment.lpDate;
		allCustomerId = customerListFragment.customerId;
		allCustomerName = customerListFragment.customerName;
		allBalance = customerListFragment.balance;
		allPaidAmount = customerListFragment.paidAmount;
		allTotalDue = customerListFragment.totalDue;
		allInvoiceNo = customerListFragment.invoiceNo;
		allMobile = customerListFragment.mobile;
		allPackageName = customerListFragment.packageName;
		allBoxNo = customerListFragment.boxNo;
		allCardNo = customerListFragment.cardNo;
		allAddress = customerListFragment.customerAddress;
		allZone = customerListFragment.zone;
		allStatus = customerListFragment.status;

		paidFragment = new PaidCustomersFragment2();
		paidLpAmount = paidFragment.receiptDate;
		paidDate = paidFragment.bankName;
		paidCustomerId = paidFragment.paymentMode;
		paidCustomerName = paidFragment.receiptFooter;
		paidBalance = paidFragment.smsQuestionText;
		paidReceivedAmount = paidFragment.smsUnderscoreText;
		paidTotalDue = paidFragment.smsSignature;
		paidInvoiceNo = paidFragment.paymentReference;
		paidMobile = paidFragment.smsTemplate;
		paidPackageName = paidFragment.termsText;
		paidBoxNo = paidFragment.customerBoxNo;
		paidCardNo = paidFragment.customerStatus;
		paidAddress = paidFragment.customerAddressLine;
		paidConnections = paidFragment.customerConnectionCount;
		paidExpiry = paidFragment.customerExpiry;

		partialFragment = new ListFragment();
		partialLpAmount = partialFragment.paymentField15;
		partialDate = partialFragment.paymentField16;
		partialCustomerId = partialFragment.paymentField4;
		partialCustomerName = partialFragment.paymentField5;
		partialBalance = partialFragment.paymentField9;
		partialPaidAmount = partialFragment.paymentField8;
		partialTotalDue = partialFragment.paymentField7;
		partialInvoiceNo = partialFragment.paymentMode;
		partialMobile = partialFragment.paymentField6;
		partialPackageName = partialFragment.paymentField18;
		partialBoxNo = partialFragment.boxNo;
		partialCardNo = partialFragment.cardNo;
		partialAddress = partialFragment.customerAddress;
		partialGst = partialFragment.gstApplicable;
		partialAmount = partialFragment.customerAmount;

		disconnectedFragment = new PaymentFragment();
		disconnectedLpAmount = disconnectedFragment.paymentCode;
		disconnectedLpDate = disconnectedFragment.paymentMessage;
		disconnectedCustomerId = disconnectedFragment.paymentMode;
		disconnectedCustomerName = disconnectedFragment.asteriskReplacement;
		disconnectedBalance = disconnectedFragment.questionReplacement;
		disconnectedPaidAmount = disconnectedFragment.underscoreReplacement;
		disconnectedTotalDue = disconnectedFragment.paymentStatus;
		disconnectedInvoiceNo = disconnectedFragment.paymentRef;
		disconnectedMobile = disconnectedFragment.paymentBy;
		disconnectedPackageName = disconnectedFragment.paymentFlag;
		disconnectedBoxNo = disconnectedFragment.boxNo;
		disconnectedCardNo = disconnectedFragment.customerStatus;
		disconnectedAddress = disconnectedFragment.userAddress;
		disconnectedLastDate = disconnectedFragment.customerLastDate;
		disconnectedLastAmount = disconnectedFragment.customerLastAmount;

		// addressTwo has not been assigned at this point, so addressCopy starts as null.
		addressCopy = addressTwo;
		encodingName = "UTF-8";
		unicodeInfo = loginActivity.unicodeDetails;
		emptyValue = "";
		defaultAddressCopy = defaultAddress;
		defaultDeviceNameCopy = defaultDeviceName;
		defaultPasswordCopy = defaultPassword;
		defaultDate = "31/12/1998";
		defaultMac = "00:04:3E:98:3C:DE";
		loginPhone = loginActivity.companyPhone;
		loginPermission = loginActivity.permissionLevel;
		loginCountry = loginActivity.companyCountry;
		loginCity = loginActivity.companyCity;

		// One of each printer helper exists per activity. printReceipt connects and writes through
		// printerConnection, and navigateBack closes it.
		printerConnection = new PrinterConnection();
		receiptEncoder = new ReceiptEncoder();
		commandBuilder = new PrinterCommandBuilder();

		// Each source field is still null here, so each copy is null as well.
		addressOneCopy = addressOne;
		addressTwoCopy = addressTwo;
		addressThreeCopy = addressThree;
		addressFourCopy = addressFour;
		addressFiveCopy = addressFive;
		addressSixCopy = addressSix;
		addressSevenCopy = addressSeven;
		// codeCopy and defaultCodeCopy both end up holding the static defaultCode value from
		// instantiation time.
		codeCopy = defaultCode;
		defaultCodeCopy = codeCopy;
		promptText = "Please type something !";
		busyFlag = false;

	}

	/**
	 * Binds the views, starts the device check, wires the four click listeners, then fills the
	 * invoice views from the field group that matches screenName.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_invoice);

		Intent dialogIntent = getIntent();
		// getStringExtra returns null when the extra is absent. The later trim() calls sit inside
		// the try block below, so that case only logs a stack trace and leaves the views unfilled.
		screenName = dialogIntent.getStringExtra("Name");

		empNameView = findViewById(R.id.emp);
		dateView = findViewById(R.id.date);
		invoiceView = findViewById(R.id.inv);
		accountView = findViewById(R.id.ac);
		nameView = findViewById(R.id.Name);
		descriptionView = findViewById(R.id.edt_description);
		remarkLabel = findViewById(R.id.remark_label);
		totalView = findViewById(R.id.tot);
		payView = findViewById(R.id.pay);
		balanceView = findViewById(R.id.Bal);
		companyView = findViewById(R.id.comp);
		backIcon = findViewById(R.id.back1);
		homeIcon = findViewById(R.id.home);
		printButton = findViewById(R.id.btnPrint);
		nextButton = findViewById(R.id.next);

		// The device check starts before any view is filled and runs concurrently with the rest of
		// onCreate. Its result arrives later on the UI thread.
		new FetchDeviceIdTask().execute();

		SharedPreferences settings = getSharedPreferences("com.eLife", MODE_PRIVATE);
		// Reads the "key_name" preference, with addressSeven's string form as the default. Nothing
		// is stored from this read.
		settings.getString("key_name", String.valueOf(addressSeven));

		// Formats the date using the device default locale and style. printReceipt builds its own
		// date with a fixed pattern, so the screen and the receipt can show the time differently.
		@SuppressLint("SimpleDateFormat") DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
		currentDateTime = dateFormat.format(new Date());

		// Each listener receives this activity, so its handlers can call back into it.
		nextButton.setOnClickListener(new InvoiceTabNavigateListener(this));
		backIcon.setOnClickListener(new InvoiceNavigateAfterRefreshListener(this));
		homeIcon.setOnClickListener(new InvoiceNavigateListener(this));
		printButton.setOnClickListener(new InvoiceRefreshClickListener2(this));

		// A single try covers all five branches. An exception in one branch, such as a null
		// screenName or a null note, stops the filling at that point and leaves the remaining
		// views at their layout defaults.
		try {
			// The five checks are separate ifs, not an else chain. Because the names differ, at
			// most one branch runs; an unrecognised name changes no view.
			if (screenName.trim().equals("All_Customer_Tab_Employee")) {
				// The employee line shows loginActivity.permissionLevel in every branch.
				empNameView.setText(loginActivity.permissionLevel);
				dateView.setText(currentDateTime);
				invoiceView.setText(allInvoiceNo);
				invoiceView.setVisibility(View.VISIBLE);

				accountView.setText(allCustomerId);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(allCustomerName);
				nameView.setVisibility(View.VISIBLE);
				// The note comes from the static AllReportFragment.paymentReceiptNo, so every
				// screen and printReceipt share the same value.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				// The text is set before this check, but the view is hidden right after. Clearing
				// the static means the printed receipt and any later screen see an empty note
				// instead of the literal anyType{}.
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				// Total, paid and balance come from this screen's group. The printed receipt uses
				// the same three fields.
				totalView.setText(allTotalDue);
				totalView.setVisibility(View.VISIBLE);
				payView.setText(allPaidAmount);
				payView.setVisibility(View.VISIBLE);
				balanceView.setText(allBalance);
				balanceView.setVisibility(View.VISIBLE);

			}
			// Same layout as the all-customers branch, but the paid figure comes from
			// paidReceivedAmount.
			if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
				empNameView.setText(loginActivity.permissionLevel);
				dateView.setText(currentDateTime);
				invoiceView.setText(paidInvoiceNo);
				invoiceView.setVisibility(View.VISIBLE);

				accountView.setText(paidCustomerId);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(paidCustomerName);
				nameView.setVisibility(View.VISIBLE);
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(paidTotalDue);
				totalView.setVisibility(View.VISIBLE);
				payView.setText(paidReceivedAmount);
				payView.setVisibility(View.VISIBLE);
				balanceView.setText(paidBalance);
				balanceView.setVisibility(View.VISIBLE);

			}
			// Partial-paid branch: it fills the views from the partial group in the same order as
			// the branches above.
			if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {
				empNameView.setText(loginActivity.permissionLevel);
				dateView.setText(currentDateTime);
				invoiceView.setText(partialInvoiceNo);
				invoiceView.setVisibility(View.VISIBLE);

				accountView.setText(partialCustomerId);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(partialCustomerName);
				nameView.setVisibility(View.VISIBLE);
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(partialTotalDue);
				totalView.setVisibility(View.VISIBLE);
				payView.setText(partialPaidAmount);
				payView.setVisibility(View.VISIBLE);
				balanceView.setText(partialBalance);
				balanceView.setVisibility(View.VISIBLE);

			}
			// Disconnected branch: it fills the views from the disconnected group.
			if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
				empNameView.setText(loginActivity.permissionLevel);
				dateView.setText(currentDateTime);
				invoiceView.setText(disconnectedInvoiceNo);
				invoiceView.setVisibility(View.VISIBLE);

				accountView.setText(disconnectedCustomerId);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(disconnectedCustomerName);
				nameView.setVisibility(View.VISIBLE);
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(disconnectedTotalDue);
				totalView.setVisibility(View.VISIBLE);
				payView.setText(disconnectedPaidAmount);
				payView.setVisibility(View.VISIBLE);
				balanceView.setText(disconnectedBalance);
				balanceView.setVisibility(View.VISIBLE);

			}
			// Unpaid branch: it uses the fields with no prefix that the constructor filled from
			// BoxNumberFragment.
			if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
				empNameView.setText(loginActivity.permissionLevel);
				dateView.setText(currentDateTime);
				invoiceView.setText(invoiceNo);
				invoiceView.setVisibility(View.VISIBLE);

				accountView.setText(customerId);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerName);
				nameView.setVisibility(View.VISIBLE);
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(totalDue);
				totalView.setVisibility(View.VISIBLE);
				payView.setText(paidAmount);
				payView.setVisibility(View.VISIBLE);
				balanceView.setText(balance);
				balanceView.setVisibility(View.VISIBLE);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the back key to navigateBack and returns true, so the default back handling does not
	 * also run. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigateBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Closes the printer, then starts the screen that fits tabCode and, for codes 6 to 8,
	 * screenName. A tabCode outside 4, 6, 7 and 8 starts nothing, and the method only closes the
	 * connection.
	 */
	protected void navigateBack() {

		try {
			// Any close failure is swallowed, including when no connection was ever opened, so
			// navigation goes ahead anyway.
			printerConnection.close();
		} catch (Exception e) {
			String errorMessage = e.getMessage();
		}

		// For tabCode "4", the screen is always MainActivity3 with Check "0", and this activity
		// finishes. The other codes leave it on the back stack.
		if (tabCode.trim().equals("4")) {
			Intent myIntent = new Intent(this, MainActivity3.class);
			myIntent.putExtra("Check", "0");
			startActivity(myIntent);
			finish();

		} else {
			// Codes "6", "7" and "8" build the same MainActivity intent with the same extras.
			if (tabCode.trim().equals("6")) {
				Intent myIntent = new Intent(this, MainActivity.class);

				// Tab holds an int index: all = 0, paid = 1, partial = 2, unpaid = 3, disconnected
				// = 4. An unrecognised screenName starts MainActivity with no extras.
				if (!screenName.trim().equals("MainActivity")) {
					if (screenName.trim().equals("All_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 0);
					} else if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 1);
					} else if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 2);
					} else if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 3);
					} else if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 4);
					}
				} else {
					// On this path Tab is put as the String "0", while the branches above put an
					// int. A receiver must read it with the matching type to get the value.
					myIntent.putExtra("Check", "1");
					myIntent.putExtra("Tab", "0");
				}
				startActivity(myIntent);
			} else if (tabCode.trim().equals("7")) {
				Intent myIntent = new Intent(this, MainActivity.class);

				if (!screenName.trim().equals("MainActivity")) {
					if (screenName.trim().equals("All_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 0);
					} else if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 1);
					} else if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 2);
					} else if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 3);
					} else if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 4);
					}
				} else {
					myIntent.putExtra("Check", "1");
					myIntent.putExtra("Tab", "0");
				}
				startActivity(myIntent);
			} else if (tabCode.trim().equals("8")) {
				Intent myIntent = new Intent(this, MainActivity.class);

				if (!screenName.trim().equals("MainActivity")) {
					if (screenName.trim().equals("All_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 0);
					} else if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 1);
					} else if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 2);
					} else if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 3);
					} else if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
						myIntent.putExtra("Check", "0");
						myIntent.putExtra("Tab", 4);
					}
				} else {
					myIntent.putExtra("Check", "1");
					myIntent.putExtra("Tab", "0");
				}
				startActivity(myIntent);
			}
		}
		// A second close follows the new screen starting. Its failures are swallowed the same way
		// as the first.
		try {
			printerConnection.close();
		} catch (Exception e) {
			String errorMessage = e.getMessage();
		}
	}

	/**
	 * Finds bonded Bluetooth devices, connects to each in turn, builds the receipt text for the
	 * current screen and sends it to the first device that accepts it.
	 */
	public void printReceipt() {
		try {
			// getDefaultAdapter returns null when the device has no Bluetooth. The isEnabled call
			// then throws a NullPointerException, which the outer catch swallows with no message
			// to the user.
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			Set<BluetoothDevice> pairedDevices;

			// enable() only starts turning the radio on; the code does not wait for it to finish
			// before it reads the bonded devices.
			if (!bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable();
			}

			pairedDevices = bluetoothAdapter.getBondedDevices();
			// With no bonded devices, the only result is the "Please Pair Device" toast.
			if (pairedDevices.size() > 0) {
				// Devices are tried in the set's iteration order. The break after a successful
				// write stops the loop, so at most one printer gets the receipt.
				for (BluetoothDevice device : pairedDevices) {
					// BluetoothDevice.toString() returns the hardware address, and that address is
					// what connect receives.
					String deviceAddress = device.toString();

					// Connect to the paired printer, then build and send the receipt
					try {
						// If connect fails, the inner catch shows the exception as a toast and the
						// loop moves on to the next bonded device.
						printerConnection.connect(deviceAddress);
						String receiptInfo = "";
						// Receipt time uses a fixed English locale with a 12-hour clock and an
						// AM/PM marker.
						String currentDateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
								.format(Calendar.getInstance().getTime());

						Date lpDate = null;
						// The last-payment date is expected as month/day/year with seconds and an
						// AM/PM marker. The output pattern below reorders it to day/month/year and
						// drops the seconds.
						SimpleDateFormat lpSdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",
								Locale.ENGLISH);
						// Picks the date string that belongs to this screen's group. For the
						// unpaid screen, this.lpDate refers to the field, because the local lpDate
						// Date hides it.
						try {
							if (screenName.trim().equals("All_Customer_Tab_Employee")) {
								String dateStr = allLpDate;
								lpDate = lpSdf.parse(dateStr);
							} else if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {
								String dateStr = partialDate;
								lpDate = lpSdf.parse(dateStr);
							} else if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
								String dateStr = paidDate;
								lpDate = lpSdf.parse(dateStr);
							} else if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
								String dateStr = disconnectedLpDate;
								lpDate = lpSdf.parse(dateStr);
							} else if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
								String dateStr = this.lpDate;
								lpDate = lpSdf.parse(dateStr);
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}

						// No locale is given here, so the AM/PM marker follows the device default,
						// unlike the receipt time above.
						@SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat(
								"dd/MM/yyyy hh:mm aa");
						String lpDateString = lpDate != null ? simpleDate.format(lpDate) : "";
						// Each branch parses its paid amount as a float before it builds the text.
						// A null or non-numeric amount throws into the inner catch, so that device
						// gets no receipt and the next one is tried.
						if (screenName.trim().equals("All_Customer_Tab_Employee")) {
							Float baseValue = Float.valueOf(100.0f);
							Float taxPercentage = Float.valueOf(118.0f);
							Float resultOne = baseValue / taxPercentage;
							Float resultBig = Float.valueOf(allPaidAmount);
							Float resultTwo = resultBig * resultOne;
							Float gstValue = Float.valueOf(allPaidAmount) - resultTwo;
							String s = String.format("%.2f", gstValue);

							// Layout: a rule line, then company lines (the CONT NO line shows
							// companyState), a Receipt title, employee, date and customer lines,
							// the due/paid/balance block, the LP amount and formatted date, and
							// the shared note. Values are joined as they are, so a null field
							// prints as the text null.
							receiptInfo = "--------------------------------" + "     " + loginActivity.companyCountry + "\n"
									+ "     " + loginActivity.companyCode + "\n" + "     " + loginActivity.companyFax + ","
									+ loginActivity.companyCity + "\n" + "     CONT NO:" + loginActivity.companyState
									+ "\n--------------------------------\n"
									+ "            Receipt          " + "\n"
									+ "--------------------------------\n" + " Emp Name : "
									+ empName + "\n" + " Date     : " + currentDateTime
									+ "\n" + " Inv No   : " + allInvoiceNo + "\n" + " Cid      : "
									+ allCustomerId + "\n" + " Name     : " + allCustomerName
									+ "\n" + " Card No  : " + allCardNo + "\n" + " Box No   : "
									+ allBoxNo + "\n" + " Pckg name: " + allPackageName
									+ "\n" + " Add      : " + allAddress + "\n" + " Mobile   : "
									+ allMobile + "\n" + " Total Due: "
									+ allTotalDue + "\n" + " Paid Amnt: "
									+ allPaidAmount + "\n" + " Balance  : " + allBalance
									+ "\n--------------------------------\n" + " LP Amnt  : "
									+ allLpAmount + "\n" + " LP Date  : " + lpDateString
									+ "\n" + " Note     : " + AllReportFragment.paymentReceiptNo
									+ "\n--------------------------------"
									+ "            THANK Q                                                                            ";

						}
						// Paid-screen receipt: same layout, filled from the paid group, with
						// paidReceivedAmount as the paid figure.
						if (screenName.trim().equals("Paid_Customer_Tab_Employee")) {
							Float baseValue = Float.valueOf(100.0f);
							Float taxPercentage = Float.valueOf(118.0f);
							Float resultOne = baseValue / taxPercentage;
							Float resultBig = Float.parseFloat(paidReceivedAmount);
							Float resultTwo = resultBig * resultOne;
							Float gstValue = Float.valueOf(paidReceivedAmount) - resultTwo;
							String s = String.format("%.2f", gstValue);

							receiptInfo = "--------------------------------" + "     " + loginActivity.companyCountry + "\n"
									+ "     " + loginActivity.companyCode + "\n" + "     " + loginActivity.companyFax + ","
									+ loginActivity.companyCity + "\n" + "     CONT NO:" + loginActivity.companyState
									+ "\n--------------------------------\n"
									+ "            Receipt          " + "\n"
									+ "--------------------------------\n" + " Emp Name : "
									+ empName + "\n" + " Date     : " + currentDateTime
									+ "\n" + " Inv No   : " + paidInvoiceNo + "\n" + " Cid      : "
									+ paidCustomerId + "\n" + " Name     : " + paidCustomerName
									+ "\n" + " Card No  : " + paidCardNo + "\n" + " Box No   : "
									+ paidBoxNo + "\n" + " Pckg name: " + paidPackageName
									+ "\n" + " Add      : " + paidAddress + "\n" + " Mobile   : "
									+ paidMobile + "\n" + " Total Due: "
									+ paidTotalDue + "\n" + " Paid Amnt: "
									+ paidReceivedAmount + "\n" + " Balance  : " + paidBalance
									+ "\n--------------------------------\n" + " LP Amnt  : "
									+ paidLpAmount + "\n" + " LP Date  : " + lpDateString
									+ "\n" + " Note     : " + AllReportFragment.paymentReceiptNo
									+ "\n--------------------------------"
									+ "            THANK Q                                                                            ";

						}
						// Partial-screen receipt: same layout, filled from the partial group. Its
						// title and Note label use slightly different padding from the other
						// branches.
						if (screenName.trim().equals("Partial_Paid_Customer_Tab_Employee")) {

							Float baseValue = Float.valueOf(100.0f);
							Float taxPercentage = Float.valueOf(118.0f);
							Float resultOne = baseValue / taxPercentage;
							Float resultBig = Float.parseFloat(partialPaidAmount);
							Float resultTwo = resultBig * resultOne;
							Float gstValue = Float.valueOf(partialPaidAmount) - resultTwo;
							String s = String.format("%.2f", gstValue);

							receiptInfo = "--------------------------------" + "     " + loginActivity.companyCountry + "\n"
									+ "     " + loginActivity.companyCode + "\n" + "     " + loginActivity.companyFax + ","
									+ loginActivity.companyCity + "\n" + "     CONT NO:" + loginActivity.companyState
									+ "\n--------------------------------\n"
									+ "               Receipt          " + "\n"
									+ "--------------------------------\n" + " Emp Name : "
									+ empName + "\n" + " Date     : " + currentDateTime
									+ "\n" + " Inv No   : " + partialInvoiceNo + "\n" + " Cid      : "
									+ partialCustomerId + "\n" + " Name     : "
									+ partialCustomerName + "\n" + " Card No  : " + partialCardNo
									+ "\n" + " Box No   : " + partialBoxNo + "\n" + " Pckg name: "
									+ partialPackageName + "\n" + " Add      : "
									+ partialAddress + "\n" + " Mobile   : " + partialMobile
									+ "\n" + " Total Due: " + partialTotalDue + "\n" + " Paid Amnt: "
									+ partialPaidAmount + "\n" + " Balance  : " + partialBalance
									+ "\n--------------------------------\n" + " LP Amnt  : "
									+ partialLpAmount + "\n" + " LP Date  : "
									+ lpDateString + "\n" + " Note    : "
									+ AllReportFragment.paymentReceiptNo + "\n--------------------------------"
									+ "            THANK Q                                                                            ";

						}

						// Disconnected-screen receipt: same layout, filled from the disconnected
						// group.
						if (screenName.trim().equals("Disconnected_Customer_Tab_Employee")) {
							Float baseValue = Float.valueOf(100.0f);
							Float taxPercentage = Float.valueOf(118.0f);
							Float resultOne = baseValue / taxPercentage;
							Float resultBig = Float.parseFloat(disconnectedPaidAmount);
							Float resultTwo = resultBig * resultOne;
							Float gstValue = Float.valueOf(disconnectedPaidAmount) - resultTwo;
							String s = String.format("%.2f", gstValue);

							receiptInfo = "--------------------------------" + "     " + loginActivity.companyCountry + "\n"
									+ "     " + loginActivity.companyCode + "\n" + "     " + loginActivity.companyFax + ","
									+ loginActivity.companyCity + "\n" + "     CONT NO:" + loginActivity.companyState
									+ "\n--------------------------------\n"
									+ "            Receipt          " + "\n"
									+ "--------------------------------\n" + " Emp Name : "
									+ empName + "\n" + " Date     : " + currentDateTime
									+ "\n" + " Inv No   : " + disconnectedInvoiceNo + "\n" + " Cid      : "
									+ disconnectedCustomerId + "\n" + " Name     : "
									+ disconnectedCustomerName + "\n" + " Card No  : "
									+ disconnectedCardNo
									+ "\n" + " Box No   : " + disconnectedBoxNo + "\n" + " Pckg name: "
									+ disconnectedPackageName + "\n" + " Add      : "
									+ disconnectedAddress + "\n" + " Mobile   : "
									+ disconnectedMobile
									+ "\n" + " Total Due: " + disconnectedTotalDue + "\n" + " Paid Amnt: "
									+ disconnectedPaidAmount + "\n" + " Balance  : "
									+ disconnectedBalance
									+ "\n--------------------------------\n" + " LP Amnt  : "
									+ disconnectedLpAmount + "\n" + " LP Date  : "
									+ lpDateString
									+ "\n" + " Note     : " + AllReportFragment.paymentReceiptNo
									+ "\n--------------------------------"
									+ "            THANK Q                                                                            ";

						}
						// Unpaid-screen receipt: same layout, filled from the fields with no
						// prefix.
						if (screenName.trim().equals("UnPaid_Customers_Tab_Employee")) {
							Float baseValue = Float.valueOf(100.0f);
							Float taxPercentage = Float.valueOf(118.0f);
							Float resultOne = baseValue / taxPercentage;
							Float resultBig = Float.parseFloat(paidAmount);
							Float resultTwo = resultBig * resultOne;
							Float gstValue = Float.valueOf(paidAmount) - resultTwo;
							String s = String.format("%.2f", gstValue);

							receiptInfo = "--------------------------------" + "     " + loginActivity.companyCountry + "\n"
									+ "     " + loginActivity.companyCode + "\n" + "     " + loginActivity.companyFax + ","
									+ loginActivity.companyCity + "\n" + "     CONT NO:" + loginActivity.companyState
									+ "\n--------------------------------\n"
									+ "            Receipt          " + "\n"
									+ "--------------------------------\n" + " Emp Name : "
									+ empName + "\n" + " Date     : " + currentDateTime
									+ "\n" + " Inv No   : " + invoiceNo + "\n" + " Cid      : "
									+ customerId + "\n" + " Name     : " + customerName
									+ "\n" + " Card No  : " + cardNo + "\n" + " Box No   : "
									+ boxNo + "\n" + " Pckg name: " + packageName
									+ "\n" + " Add      : " + address + "\n" + " Mobile   : "
									+ mobile + "\n" + " Total Due: "
									+ totalDue + "\n" + " Paid Amnt: "
									+ paidAmount + "\n" + " Balance  : " + balance
									+ "\n--------------------------------\n" + " LP Amnt  : "
									+ lpAmount + "\n" + " LP Date  : " + lpDateString
									+ "\n" + " Note     : " + AllReportFragment.paymentReceiptNo
									+ "\n--------------------------------"
									+ "            THANK Q                                                                            ";

						}
						// If no branch matched screenName, receiptInfo is still empty here. The
						// empty payload is then written, and the loop still stops.
						byte[] bytes = receiptEncoder.encode(receiptInfo).getBytes();
						printerConnection.write(bytes);
						break;
					} catch (Exception e) {
						String errorMessage = e.getMessage();
						Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, "Please Pair Device", Toast.LENGTH_SHORT).show();
			}
		} catch (NullPointerException e) {
			String errorMessage = e.getMessage();
		}
	}

	/**
	 * Checks in the background whether the server records this account as active on a different
	 * device. Its field initializers run when onCreate creates the task, so they read
	 * loginActivity and the Android ID on the UI thread.
	 */
	public class FetchDeviceIdTask extends AsyncTask<String, String, String> {
		String deviceId;
		/**
		 * The request sends loginActivity.sessionKey as UserName and loginActivity.serverTime as
		 * Pass. These are read once here, when the task is created.
		 */
		String userName = loginActivity.sessionKey;
		String password = loginActivity.serverTime;
		String companyId = loginActivity.companyId;
		final String endpointUrl = "https://crm-service.example/example.asmx?op=GetDeviceId";
		String errorText = "";
		/**
		 * Stays false unless a parsed response sets it to true. Every failure path resets it to
		 * false, which means no redirect happens.
		 */
		Boolean sameDevice = false;
		String emptyText = "";
		/**
		 * The ANDROID_ID secure setting identifies this device. onPostExecute compares it with the
		 * device id the server returns.
		 */
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Makes one blocking SOAP 1.1 call off the UI thread. It records deviceId and sameDevice
		 * from the response and returns errorText, which is empty on success and holds the
		 * exception text on failure.
		 */
		@Override
		protected String doInBackground(String... strings) {
			// The SOAP action sent is the namespace followed directly by the method name.
			String soapMethod = "GetDeviceId", soapAction = "http://tempuri.org/", responseData;
			int responseLength;

			// Create the request object
			SoapObject request = new SoapObject(soapAction, soapMethod);

			// Create the properties for the request
			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name = "CompanyId";

			PropertyInfo userNameProp = new PropertyInfo();
			userNameProp.type = PropertyInfo.STRING_CLASS;
			userNameProp.name = "UserName";

			PropertyInfo passwordProp = new PropertyInfo();
			passwordProp.type = PropertyInfo.STRING_CLASS;
			passwordProp.name = "Pass";

			// Add the properties to the request object
			request.addProperty(companyIdProp, companyId);
			request.addProperty(userNameProp, userName);
			request.addProperty(passwordProp, password);

			// Create the envelope and set the request object as the body
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet mode sets the request encoding that ksoap2 uses for .NET web services.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// Create the transport object and make the SOAP call
			HttpTransportSE transport = new HttpTransportSE(endpointUrl);
			try {
				String soapActionUrl = soapAction + soapMethod;
				// This network call blocks the worker thread until the server answers or the
				// transport throws.
				transport.call(soapActionUrl, envelope);
				// check response
				request = (SoapObject) envelope.getResponse();
				// The loop runs once per response property but reads the same indexes each time,
				// so its result equals a single read. A count of 0 skips it, and sameDevice stays
				// false.
				responseLength = request.getPropertyCount();
				int[] responseArray = new int[responseLength];
				for (int i = 0; i < responseArray.length; i++) {
					// Property 0 holds the device id and property 2 the flag. A response with
					// fewer than three properties makes getProperty(2) throw, which ends in the
					// catch with sameDevice false.
					deviceId = request.getProperty(0).toString();
					responseData = request.getProperty(2).toString();
					// Only the trimmed text "true" counts as set. Any other text, in any letter
					// case, clears it.
					if (responseData.trim().equals("true")) {
						sameDevice = true;
					} else {
						sameDevice = false;
					}
				}
			} catch (Exception e) {
				// A transport, parsing or cast failure is recorded in errorText and never triggers
				// a redirect.
				sameDevice = false;
				errorText = e.toString();
			}
			return errorText;
		}

		/**
		 * Runs on the UI thread once the call completes. It acts only on the sameDevice and
		 * deviceId fields; the errorText argument plays no part in the decision.
		 */
		@Override
		protected void onPostExecute(String errorText) {
			if (sameDevice) {
				// When the server flag is true and deviceId is null or differs from the trimmed
				// Android ID, the user is sent to log in again.
				if (!androidId.trim().equals(deviceId)) {
					Toast.makeText(InvoiceActivityEmployee.this, "Account is active in another device", Toast.LENGTH_LONG)
							.show();
					// LoginActivity starts on top of this activity, which is not finished, so the
					// back key can still return to the invoice.
					Intent openIntent = new Intent(InvoiceActivityEmployee.this, LoginActivity.class);
					startActivity(openIntent);
				}
			}
		}
	}
}
