/*
 * Shows one customer's payment receipt and prints it to a paired Bluetooth printer. The "Name"
 * extra, kept in tabName, picks which set of customer fields to use. The constructor copies a
 * fifteen-field set for each of five report tabs from new fragment instances, and company fields
 * from a new LoginActivity. onCreate fills the views from the matching set, or from
 * BillingFragment statics when tabName is "MainActivity3", and printReceipt builds the receipt
 * text from the same set and writes it through PrinterConnection. returnToMain closes the printer
 * link and reopens MainActivity3, and DeviceCheckTask, started in onCreate, sends the user to
 * login when the server reports the account active on another device.
 */
package midator.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import app.payment.AllReportFragment;
import app.payment.BillingFragment;
import app.payment.ClipboardFragment;
import app.payment.DisconnectedFragment;
import app.payment.PaidCustomersFragment;
import app.payment.PartialPaidCustomersFragment;
import midator.Crmapp.R;
import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

/**
 * Almost every method branches on tabName. The six accepted values are "MainActivity3",
 * "All_Customer_Tab", "Paid_Customer_Tab", "Partial_Paid_Customer_Tab", "UnPaid_Customers_Tab" and
 * "Disconnected_Customer_Tab", compared after trim(). Any other value fills no views, builds no
 * new receipt and adds no navigation extras.
 */
public class InvoiceActivity extends AppCompatActivity {
	/**
	 * These statics are shared by every instance. The constructor reads several of them once, so a
	 * value assigned after an activity is built doesn't reach that activity's copies.
	 */
	static String defaultUserName;
	static String companyId;
	static String defaultPassword;
	static String receiptTitle;
	static String receiptHeader;
	static String defaultNote;
	/**
	 * Static and rewritten by each tab branch of printReceipt that completes. It keeps the last
	 * receipt built by any instance until the next one overwrites it.
	 */
	static String receiptText;
	/**
	 * Instance fields without initializers, so they are still null when the constructor copies
	 * them into the saved fields. Assigning them later doesn't change those copies.
	 */
	public String deviceName;
	public String employeeName;
	public String invoiceDate;
	public String customerId;
	public String customerName;
	public String cardNo;
	public String boxNo;
	ImageView backButton;
	ImageView homeButton;
	TextView nameView;
	TextView remarkLabel;
	/**
	 * Set from the "Name" intent extra in onCreate and null if the extra is absent. The trim()
	 * calls in returnToMain then throw out of the method, while those in onCreate and printReceipt
	 * are caught there.
	 */
	String tabName;
	TextView descriptionView;
	Button printButton;
	Button nextButton;
	TextView employeeView;
	TextView dateView;
	TextView invoiceView;
	TextView accountView;
	TextView totalView;
	TextView paidView;
	TextView balanceView;
	TextView companyView;
	/**
	 * Reassigned from the default adapter on each printReceipt call; it is null on a device
	 * without Bluetooth.
	 */
	BluetoothAdapter bluetoothAdapter;
	String currentDate;
	String note;
	String loginKey;
	String emptyText;
	/**
	 * A fresh object made in the constructor, not a running activity. Its instance fields supply
	 * the receipt header and several copies below.
	 */
	LoginActivity loginActivity;
	String companyCode;
	String employeeCodeName;
	String companyTitle;
	String companyAddress;
	String cityName;
	String stateName;
	String contactNo;
	String companyPhone;
	String zeroValue;
	String loginCode;
	String receiptFooter;
	String userNameValue;
	String passwordValue;
	StringBuffer logBuffer;
	Timer printTimer;
	Timer retryTimer;
	int printDelay;
	int connectTimeout;
	/**
	 * Each report tab has one fragment instance followed by fifteen String copies of its fields
	 * made in the constructor. The Unpaid, All, Paid, Partial and Disconnected groups below follow
	 * the same pattern and are read per tab by onCreate and printReceipt.
	 */
	ClipboardFragment unpaidFragment;
	String lastPaymentAmount;
	String lastPaymentDate;
	String customerIdUnpaid;
	String customerNameUnpaid;
	String balanceUnpaid;
	String paidAmountUnpaid;
	String totalDueUnpaid;
	String invoiceNoUnpaid;
	String mobileUnpaid;
	String packageUnpaid;
	String boxNoUnpaid;
	String cardNoUnpaid;
	String addressUnpaid;
	String zoneUnpaid;
	String areaUnpaid;
	AllReportFragment invoiceRecord;
	String lastPaymentAmountAll;
	String lastPaymentDateAll;
	String customerIdAll;
	String customerNameAll;
	String balanceAll;
	String paidAmountAll;
	String totalDueAll;
	String invoiceNoAll;
	String mobileAll;
	String packageAll;
	String boxNoAll;
	String cardNoAll;
	String addressAll;
	String zoneAll;
	String areaAll;
	PaidCustomersFragment paidRecord;
	String lastPaymentPaid;
	String paymentDatePaid;
	String customerIdPaid;
	String customerNamePaid;
	String balancePaid;

	String paidAmountPaid;
	String totalDuePaid;
	String invoiceNoPaid;
	String mobilePaid;
	String packagePaid;
	String boxNoPaid;
	String cardNoPaid;
	String addressPaid;
	String zonePaid;
	String areaPaid;
	PartialPaidCustomersFragment partialRecord;
	String lastPaymentPartial;
	String paymentDatePartial;
	String customerIdPartial;
	String customerNamePartial;
	String balancePartial;
	String paidAmountPartial;
	String totalDuePartial;
	String invoiceNoPartial;
	String mobilePartial;
	String packagePartial;
	String boxNoPartial;
	String cardNoPartial;
	String addressPartial;
	String zonePartial;
	String areaPartial;
	DisconnectedFragment disconnectedRecord;
	String lastPaymentDisconnected;
	String paymentDateDisconnected;
	String customerIdDisconnected;
	String customerNameDisconnected;
	String balanceDisconnected;
	String paidAmountDisconnected;
	String totalDueDisconnected;
	String invoiceNoDisconnected;
	String mobileDisconnected;
	String packageDisconnected;
	String boxNoDisconnected;
	String cardNoDisconnected;
	String addressDisconnected;
	String zoneDisconnected;
	String areaDisconnected;
	String employeeNameCopy;
	String charsetName;
	String lpAmountValue;
	String emptyString;
	String receiptHeaderCopy;
	String receiptTitleCopy;
	String companyIdCopy;
	String defaultDate;
	String defaultMacAddress;
	String companyName;
	String userCode;
	String userPass;
	String serverCityName;
	PrinterConnection printerConnection;
	ReceiptEncoder receiptFormatter;
	PrinterCommandBuilder printerSettings;
	String savedDeviceName;
	String savedEmployeeName;
	String savedInvoiceDate;
	String savedCustomerId;
	String savedCustomerName;
	String savedCardNo;
	String savedBoxNo;
	String fallbackKey;
	String fallbackKeyCopy;
	String emptyNoteMessage;

	public Boolean isPrinting;

	/**
	 * Runs before onCreate, so each copy captures its source as it stands at construction. Fields
	 * of the new fragments and LoginActivity hold what those objects set in their own
	 * initializers, and statics such as defaultNote or LoginActivity.companyId give their current
	 * values.
	 */
	public InvoiceActivity() {
		note = defaultNote;
		loginKey = LoginActivity.companyId;
		emptyText = "";
		loginActivity = new LoginActivity();
		companyCode = loginActivity.companyLicense;
		employeeCodeName = loginActivity.permissionLevel;
		companyTitle = loginActivity.companyCountry;
		companyAddress = loginActivity.companyCode;
		cityName = loginActivity.companyFax;
		stateName = loginActivity.companyCity;
		contactNo = loginActivity.companyState;
		companyPhone = loginActivity.userType;
		zeroValue = "0";
		loginCode = loginActivity.companyId;
		receiptFooter = loginActivity.areaList;
		userNameValue = defaultUserName;
		passwordValue = defaultPassword;
		logBuffer = new StringBuffer();
		printTimer = new Timer();
		retryTimer = new Timer();
		printDelay = 3000;
		connectTimeout = 10000;
		unpaidFragment = new ClipboardFragment();
		lastPaymentAmount = unpaidFragment.chargesTotal;
		lastPaymentDate = unpaidFragment.paymentMode;
		customerIdUnpaid = unpaidFragment.transactionId;
		customerNameUnpaid = unpaidFragment.asteriskReplacement;
		balanceUnpaid = unpaidFragment.questionReplacement;
		paidAmountUnpaid = unpaidFragment.underscoreReplacement;
		totalDueUnpaid = unpaidFragment.bankName;
		invoiceNoUnpaid = unpaidFragment.receiptNumber;
		mobileUnpaid = unpaidFragment.subscriptionStatus;
		packageUnpaid = unpaidFragment.gstAmount;
		boxNoUnpaid = unpaidFragment.boxNo;
		cardNoUnpaid = unpaidFragment.customerTariff;
		addressUnpaid = unpaidFragment.customerAddress;
		zoneUnpaid = unpaidFragment.gstApplicable;
		areaUnpaid = unpaidFragment.taxRate;
		invoiceRecord = new AllReportFragment();
		lastPaymentAmountAll = invoiceRecord.companyName;
		lastPaymentDateAll = invoiceRecord.companyEmail;
		customerIdAll = invoiceRecord.paymentDueDate;
		customerNameAll = invoiceRecord.asteriskReplacement;
		balanceAll = invoiceRecord.questionReplacement;
		paidAmountAll = invoiceRecord.underscoreReplacement;
		totalDueAll = invoiceRecord.customerPhone;
		invoiceNoAll = invoiceRecord.paymentStatus;
		mobileAll = invoiceRecord.companyCodeValue;
		packageAll = invoiceRecord.packageName;
		boxNoAll = invoiceRecord.boxNo;
		cardNoAll = invoiceRecord.cardNo;
		addressAll = invoiceRecord.customerAddress;
		zoneAll = invoiceRecord.gstApplicable;
		areaAll = invoiceRecord.customerExpiry;
		paidRecord = new PaidCustomersFragment();
		lastPaymentPaid = paidRecord.receiptHeader;
		paymentDatePaid = paidRecord.receiptBody;
		customerIdPaid = paidRecord.paymentMode;
		customerNamePaid = paidRecord.asteriskReplacement;
		balancePaid = paidRecord.questionReplacement;
		paidAmountPaid = paidRecord.underscoreReplacement;
		totalDuePaid = paidRecord.receiptText;
		invoiceNoPaid = paidRecord.receiptUrl;
		mobilePaid = paidRecord.receiptSlip;
		packagePaid = paidRecord.receiptFooter;
		boxNoPaid = paidRecord.boxNo;
		cardNoPaid = paidRecord.cardNo;
		addressPaid = paidRecord.address;
		zonePaid = paidRecord.gstApplicable;
		areaPaid = paidRecord.custAccountStatus;
		partialRecord = new PartialPaidCustomersFragment();
		lastPaymentPartial = partialRecord.cardSerial;
		paymentDatePartial = partialRecord.ledgerId;
		customerIdPartial = partialRecord.transactionId;
		customerNamePartial = partialRecord.wildcardReplacement;
		balancePartial = partialRecord.questionToken;
		paidAmountPartial = partialRecord.underscoreToken;
		totalDuePartial = partialRecord.footer;
		invoiceNoPartial = partialRecord.paymentRef;
		mobilePartial = partialRecord.receiptHeader;
		packagePartial = partialRecord.dueDate;
		boxNoPartial = partialRecord.packageName;
		cardNoPartial = partialRecord.status;
		addressPartial = partialRecord.address;
		zonePartial = partialRecord.gstApplicable;
		areaPartial = partialRecord.lastBillAmount;
		disconnectedRecord = new DisconnectedFragment();
		lastPaymentDisconnected = disconnectedRecord.customerBalance;
		paymentDateDisconnected = disconnectedRecord.customerAmount;
		customerIdDisconnected = disconnectedRecord.payerArea;
		customerNameDisconnected = disconnectedRecord.payerAddress;
		balanceDisconnected = disconnectedRecord.paymentMode;
		paidAmountDisconnected = disconnectedRecord.messageDescription;
		totalDueDisconnected = disconnectedRecord.payerEmail;
		invoiceNoDisconnected = disconnectedRecord.payerName;
		mobileDisconnected = disconnectedRecord.payerMobile;
		packageDisconnected = disconnectedRecord.customerCardNo;
		boxNoDisconnected = disconnectedRecord.customerPackageCode;
		cardNoDisconnected = disconnectedRecord.customerStatus;
		addressDisconnected = disconnectedRecord.customerAddress;
		zoneDisconnected = disconnectedRecord.gstApplicable;
		areaDisconnected = disconnectedRecord.customerLpAmount;
		// employeeName is still null here, as are the public fields copied below into
		// savedDeviceName through savedBoxNo.
		employeeNameCopy = employeeName;
		charsetName = "UTF-8";
		lpAmountValue = loginActivity.unicodeDetails;
		emptyString = "";
		receiptHeaderCopy = receiptHeader;
		receiptTitleCopy = receiptTitle;
		companyIdCopy = companyId;
		defaultDate = "31/12/1998";
		defaultMacAddress = "00:04:3E:98:3C:DE";
		companyName = LoginActivity.companyName;
		userCode = LoginActivity.permissionLevel;
		userPass = LoginActivity.companyCountry;
		serverCityName = LoginActivity.companyCity;
		// One connection object per activity. printReceipt connects it for each device tried and
		// returnToMain disconnects it, so the same object is reused across print attempts.
		printerConnection = new PrinterConnection();
		receiptFormatter = new ReceiptEncoder();
		printerSettings = new PrinterCommandBuilder();
		savedDeviceName = deviceName;
		savedEmployeeName = employeeName;
		savedInvoiceDate = invoiceDate;
		savedCustomerId = customerId;
		savedCustomerName = customerName;
		savedCardNo = cardNo;
		savedBoxNo = boxNo;
		fallbackKey = defaultPassword;
		fallbackKeyCopy = fallbackKey;
		emptyNoteMessage = "Please type something !";
		isPrinting = false;
	}

	/**
	 * Disconnects both before and after startActivity. Each disconnect swallows its exception, so
	 * an unconnected printer or a repeated disconnect never stops the navigation.
	 */
	protected void returnToMain() {
		try {
			printerConnection.disconnect();
		} catch (Exception ex) {
			ex.getMessage();
		}
		// Check is "1" for the billing screen and "7" for a report tab. Tab is the String "0" for
		// the billing screen but an int for the report tabs (All 0, Paid 1, Partial 2, Unpaid 3,
		// Disconnected 4), so the receiver must read it with the matching type.
		Intent intent = new Intent(InvoiceActivity.this, MainActivity3.class);
		// tabName isn't null-checked, so a missing extra throws here; a value matching no branch
		// starts MainActivity3 with no extras.
		if (tabName.trim().equals("MainActivity3")) {
			intent.putExtra("Check", "1");
			intent.putExtra("Tab", "0");
		} else if (tabName.trim().equals("All_Customer_Tab")) {
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 0);
		} else if (tabName.trim().equals("Paid_Customer_Tab")) {
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 1);
		} else if (tabName.trim().equals("Partial_Paid_Customer_Tab")) {
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 2);
		} else if (tabName.trim().equals("UnPaid_Customers_Tab")) {
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 3);
		} else if (tabName.trim().equals("Disconnected_Customer_Tab")) {
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 4);
		}
		// The method doesn't call finish(), so this activity stays alive after MainActivity3
		// starts.
		startActivity(intent);
		try {
			printerConnection.disconnect();
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	// Sends the receipt of the current tab to the first paired Bluetooth device that takes it.
	public void printReceipt() {

		// The outer try only catches NullPointerException, for example from getDefaultAdapter
		// returning null. Other exceptions raised while handling a device are caught per device
		// inside the loop.
		try {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// enable() only requests that the radio turn on and returns without waiting for it.
			if (!bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable();
			}
			Set<BluetoothDevice> pairedDevices = bluetoothAdapter
					.getBondedDevices();
			// An empty bonded set ends the method with a toast and nothing printed.
			if (pairedDevices.size() > 0) {
			} else {
				Toast.makeText(this, "Please Pair Device", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Tries the bonded devices in turn. A failure that reaches the per-device catch shows
			// a toast and moves on, and the first completed write breaks out, so at most one
			// receipt is sent per call. If every device fails, only toasts are shown.
			Iterator<BluetoothDevice> pDevices = pairedDevices.iterator();
			while (pDevices.hasNext()) {
				// BluetoothDevice.toString() yields the device's hardware address, which is what
				// connect receives.
				String btDevice = pDevices.next().toString();
				try {
					printerConnection.connect(btDevice);
					// str_date is the print time in day-first order and goes on the Date line. It
					// isn't the last-payment date.
					String str_date = (new SimpleDateFormat("dd/MM/yyyy hh:mm aa",
							Locale.ENGLISH)).format(Calendar.getInstance()
							.getTime());
					Date date = null;
					// The stored last-payment date must be month-first with seconds and an English
					// AM/PM marker. It is rewritten below day-first without seconds, so only the
					// day and month order and the seconds change.
					SimpleDateFormat formatter = new SimpleDateFormat(
							"MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
					// Only ParseException is caught here. A null date string or a null tabName
					// throws NullPointerException, which goes to the per-device catch and skips
					// this device.
					try {
						if (tabName.trim().equals("All_Customer_Tab")) {
							date = formatter.parse(lastPaymentDateAll);
						} else if (tabName.trim().equals(
								"Partial_Paid_Customer_Tab")) {
							date = formatter.parse(paymentDatePartial);
						} else if (tabName.trim().equals("Paid_Customer_Tab")) {
							date = formatter.parse(paymentDatePaid);
						} else if (tabName.trim().equals(
								"Disconnected_Customer_Tab")) {
							date = formatter.parse(paymentDateDisconnected);
						} else if (tabName.trim().equals(
								"UnPaid_Customers_Tab")) {
							date = formatter.parse(lastPaymentDate);
						} else if (tabName.trim().equals("MainActivity3")) {
							date = formatter.parse(BillingFragment.accountNo);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// An unparsed date, or a tab matching none of the branches above, leaves date
					// null, so the LP Date line prints empty instead of failing. This formatter
					// uses the default locale, unlike the parser.
					String finalString = date == null ? "" : (new SimpleDateFormat(
							"dd/MM/yyyy hh:mm aa")).format(date);
					if (tabName.trim().equals("All_Customer_Tab")) {
						// The All branch has no local try, so a paid amount parseFloat can't read
						// goes to the per-device catch, shows a toast and tries the next device.
						// With paidAmountAll "118", price is 118 × 100/118 = 100.0 and tax1
						// formats 118 − 100 as "18.00".
						float taxedPrice = (float) Float.valueOf(100)
								/ Float.valueOf(118);
						float price = (float) Float.parseFloat(paidAmountAll)
								* taxedPrice;
						String tax1 = String.format("%.2f",
								(Float.valueOf(paidAmountAll)).floatValue()
										- price);
						// Turns the literal anyType{} into an empty remark so the Note line prints
						// blank. onCreate already clears the same static when the screen opens.
						if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
							AllReportFragment.paymentReceiptNo = "";
						}
						// The header reads fields of the loginActivity instance directly rather
						// than the constructor's copies. The Note line takes
						// AllReportFragment.paymentReceiptNo for every report tab, not a per-tab
						// remark.
						receiptText = (new StringBuilder("--------------------------------     "))
								.append(loginActivity.companyCountry)
								.append("\n     ").append(loginActivity.companyCode)
								.append("\n     ").append(loginActivity.companyFax)
								.append(",").append(loginActivity.companyCity)
								.append("\n     CONT NO:")
								.append(loginActivity.companyState)
								.append("\n--------------------------------")
								.append("\n            Receipt          \n--------------------------------")
								.append("\n Emp Name : ")
								.append(employeeCodeName).append("\n Date     : ")
								.append(str_date).append("\n Inv No   : ")
								.append(invoiceNoAll).append("\n Cid      : ")
								.append(customerIdAll).append("\n Name     : ")
								.append(customerNameAll)
								.append("\n Card No  : ").append(cardNoAll)
								.append("\n Box No   : ").append(boxNoAll)
								.append("\n Pckg name: ").append(packageAll)
								.append("\n Add      : ").append(addressAll)
								.append("\n Mobile   : ").append(mobileAll)
								.append("\n Total Due: ").append(totalDueAll)
								.append("\n Paid Amnt: ").append(paidAmountAll)
								.append("\n Balance  : ").append(balanceAll)
								.append("\n--------------------------------")
								.append("\n LP Amnt  : ")
								.append(lastPaymentAmountAll)
								.append("\n LP Date  : ").append(finalString)
								.append("\n Note     : " + AllReportFragment.paymentReceiptNo)
								.append("\n--------------------------------")
								.append("            THANK Q                                                                            ")
								.toString();
					} else if (tabName.trim().equals("Paid_Customer_Tab")) {
						// Unlike the All branch, a parse failure here is caught locally and shown
						// as a toast. Control then still reaches the encode and write below, with
						// receiptText holding whatever it held before.
						try {
							float taxedPrice = (float) Float.valueOf(100)
									/ Float.valueOf(118);
							float price = (float) Float.parseFloat(paidAmountPaid)
									* taxedPrice;
							String tax1 = String.format(
									"%.2f",
									(Float.valueOf(paidAmountPaid)).floatValue()
											- price);
							receiptText = (new StringBuilder(
									"--------------------------------     "))
									.append(loginActivity.companyCountry)
									.append("\n     ").append(loginActivity.companyCode)
									.append("\n     ").append(loginActivity.companyFax)
									.append(",").append(loginActivity.companyCity)
									.append("\n     CONT NO:")
									.append(loginActivity.companyState)
									.append("\n--------------------------------")
									.append("\n             Receipt          \n--------------------------------")
									.append("\n Emp Name : ")
									.append(employeeCodeName)
									.append("\n Date     : ").append(str_date)
									.append("\n Inv No   : ").append(invoiceNoPaid)
									.append("\n Cid      : ").append(customerIdPaid)
									.append("\n Name     : ").append(customerNamePaid)
									.append("\n Card No  : ").append(cardNoPaid)
									.append("\n Box No   : ").append(boxNoPaid)
									.append("\n Pckg name: ").append(packagePaid)
									.append("\n Add      : ").append(addressPaid)
									.append("\n Mobile   : ").append(mobilePaid)
									.append("\n Total Due: ").append(totalDuePaid)
									.append("\n Paid Amnt: ")
									.append(paidAmountPaid)
									.append("\n Balance  : ").append(balancePaid)
									.append("\n--------------------------------")
									.append("\n LP Amnt  : ")
									.append(lastPaymentPaid)
									.append("\n LP Date  : ").append(finalString)
									.append("\n Note     : " + AllReportFragment.paymentReceiptNo).append("\n--------------------------------")
									.append("            THANK Q                                                                            ")
									.toString();
						} catch (Exception exception) {
							exception.getMessage();
							Toast.makeText(this, exception.toString(),
									Toast.LENGTH_SHORT).show();
						}
					} else if (tabName.trim().equals("Partial_Paid_Customer_Tab")) {
						// Same layout, amount parsing and local catch as the Paid branch, filled
						// from the Partial group.
						try {
							float taxedPrice = (float) Float.valueOf(100)
									/ Float.valueOf(118);
							float price = (float) Float.parseFloat(paidAmountPartial)
									* taxedPrice;
							String tax1 = String.format(
									"%.2f",
									(Float.valueOf(paidAmountPartial)).floatValue()
											- price);
							receiptText = (new StringBuilder(
									"--------------------------------     "))
									.append(loginActivity.companyCountry)
									.append("\n     ").append(loginActivity.companyCode)
									.append("\n     ").append(loginActivity.companyFax)
									.append(",").append(loginActivity.companyCity)
									.append("\n     CONT NO:")
									.append(loginActivity.companyState)
									.append("\n--------------------------------")
									.append("\n             Receipt          \n--------------------------------")
									.append("\n Emp Name : ")
									.append(employeeCodeName)
									.append("\n Date     : ").append(str_date)
									.append("\n Inv No   : ")
									.append(invoiceNoPartial).append("\n Cid      : ")
									.append(customerIdPartial)
									.append("\n Name     : ")
									.append(customerNamePartial)
									.append("\n Card No  : ").append(cardNoPartial)
									.append("\n Box No   : ").append(boxNoPartial)
									.append("\n Pckg name: ").append(packagePartial)
									.append("\n Add      : ").append(addressPartial)
									.append("\n Mobile   : ").append(mobilePartial)
									.append("\n Total Due: ").append(totalDuePartial)
									.append("\n Paid Amnt: ")
									.append(paidAmountPartial)
									.append("\n Balance  : ").append(balancePartial)
									.append("\n--------------------------------")
									.append("\n LP Amnt  : ")
									.append(lastPaymentPartial)
									.append("\n LP Date  : ").append(finalString)
									.append("\n Note     : " + AllReportFragment.paymentReceiptNo).append("\n--------------------------------")
									.append("            THANK Q                                                                            ")
									.toString();
						} catch (Exception exception) {
							exception.getMessage();
							Toast.makeText(this, exception.toString(),
									Toast.LENGTH_SHORT).show();
						}
					} else if (tabName.trim().equals("Disconnected_Customer_Tab")) {
						// Same layout and local catch as the Paid branch, filled from the
						// Disconnected group.
						try {
							float taxedPrice = (float) Float.valueOf(100)
									/ Float.valueOf(118);
							float price = (float) Float
									.parseFloat(paidAmountDisconnected) * taxedPrice;
							String tax1 = String.format("%.2f", (Float
									.valueOf(paidAmountDisconnected)).floatValue()
									- price);
							receiptText = (new StringBuilder(
									"--------------------------------     "))
									.append(loginActivity.companyCountry)
									.append("\n     ").append(loginActivity.companyCode)
									.append("\n     ").append(loginActivity.companyFax)
									.append(",").append(loginActivity.companyCity)
									.append("\n     CONT NO:")
									.append(loginActivity.companyState)
									.append("\n--------------------------------")
									.append("\n             Receipt          \n--------------------------------")
									.append("\n Emp Name : ")
									.append(employeeCodeName)
									.append("\n Date     : ").append(str_date)
									.append("\n Inv No   : ")
									.append(invoiceNoDisconnected).append("\n Cid      : ")
									.append(customerIdDisconnected)
									.append("\n Name     : ")
									.append(customerNameDisconnected)
									.append("\n Card No  : ")
									.append(cardNoDisconnected).append("\n Box No   : ")
									.append(boxNoDisconnected).append("\n Pckg name: ")
									.append(packageDisconnected)
									.append("\n Add      : ")
									.append(addressDisconnected)
									.append("\n Mobile   : ")
									.append(mobileDisconnected)
									.append("\n Total Due: ")
									.append(totalDueDisconnected)
									.append("\n Paid Amnt: ")
									.append(paidAmountDisconnected)
									.append("\n Balance  : ")
									.append(balanceDisconnected)
									.append("\n--------------------------------")
									.append("\n LP Amnt  : ")
									.append(lastPaymentDisconnected)
									.append("\n LP Date  : ").append(finalString)
									.append("\n Note     : " + AllReportFragment.paymentReceiptNo).append("\n--------------------------------")
									.append("            THANK Q                                                                            ")
									.toString();
						} catch (Exception exception) {
							exception.getMessage();
							Toast.makeText(this, exception.toString(),
									Toast.LENGTH_SHORT).show();
						}
					} else if (tabName.trim().equals("UnPaid_Customers_Tab")) {
						// Same layout and local catch as the Paid branch, filled from the Unpaid
						// group, with lastPaymentAmount on the LP Amnt line.
						try {
							float taxedPrice = (float) Float.valueOf(100)
									/ Float.valueOf(118);
							float price = (float) Float.parseFloat(paidAmountUnpaid)
									* taxedPrice;
							String tax1 = String.format(
									"%.2f",
									(Float.valueOf(paidAmountUnpaid)).floatValue()
											- price);
							receiptText = (new StringBuilder(
									"--------------------------------     "))
									.append(loginActivity.companyCountry)
									.append("\n     ").append(loginActivity.companyCode)
									.append("\n     ").append(loginActivity.companyFax)
									.append(",").append(loginActivity.companyCity)
									.append("\n     CONT NO:")
									.append(loginActivity.companyState)
									.append("\n--------------------------------")
									.append("\n             Receipt          \n--------------------------------")
									.append("\n Emp Name : ")
									.append(employeeCodeName)
									.append("\n Date     : ").append(str_date)
									.append("\n Inv No   : ")
									.append(invoiceNoUnpaid).append("\n Cid      : ")
									.append(customerIdUnpaid)
									.append("\n Name     : ")
									.append(customerNameUnpaid)
									.append("\n Card No  : ").append(cardNoUnpaid)
									.append("\n Box No   : ").append(boxNoUnpaid)
									.append("\n Pckg name: ").append(packageUnpaid)
									.append("\n Add      : ").append(addressUnpaid)
									.append("\n Mobile   : ").append(mobileUnpaid)
									.append("\n Total Due: ").append(totalDueUnpaid)
									.append("\n Paid Amnt: ")
									.append(paidAmountUnpaid)
									.append("\n Balance  : ").append(balanceUnpaid)
									.append("\n--------------------------------")
									.append("\n LP Amnt  : ")
									.append(lastPaymentAmount)
									.append("\n LP Date  : ").append(finalString)
									.append("\n Note     : " + AllReportFragment.paymentReceiptNo).append("\n--------------------------------")
									.append("            THANK Q                                                                            ")
									.toString();
						} catch (Exception exception) {
							exception.getMessage();
							Toast.makeText(this, exception.toString(),
									Toast.LENGTH_SHORT).show();
						}
					} else if (tabName.trim().equals("MainActivity3")) {
						// the billing payment (BillingFragment.PaymentSubmitTask), which takes no remark
						receiptText = (new StringBuilder("--------------------------------     "))
								.append(loginActivity.companyCountry)
								.append("\n     ").append(loginActivity.companyCode)
								.append("\n     ").append(loginActivity.companyFax)
								.append(",").append(loginActivity.companyCity)
								.append("\n     CONT NO:")
								.append(loginActivity.companyState)
								.append("\n--------------------------------")
								.append("\n             Receipt          \n--------------------------------")
								.append("\n Emp Name : ")
								.append(employeeCodeName).append("\n Date     : ")
								.append(str_date).append("\n Inv No   : ")
								.append(BillingFragment.receiptDate).append("\n Cid      : ")
								.append(BillingFragment.receiptTime).append("\n Name     : ")
								.append(BillingFragment.starReplacement)
								.append("\n Card No  : ").append(BillingFragment.cardNumber)
								.append("\n Box No   : ").append(BillingFragment.boxNo)
								.append("\n Pckg name: ").append(BillingFragment.ownerName)
								.append("\n Add      : ").append(BillingFragment.address)
								.append("\n Mobile   : ").append(BillingFragment.paidAmount)
								.append("\n Total Due: ").append(BillingFragment.dueDate)
								.append("\n Paid Amnt: ").append(BillingFragment.underscoreReplacement)
								.append("\n Balance  : ").append(BillingFragment.questionReplacement)
								.append("\n--------------------------------")
								.append("\n LP Amnt  : ")
								.append(BillingFragment.branchCode)
								.append("\n LP Date  : ").append(finalString)
								.append("\n--------------------------------")
								.append("            THANK Q                                                                            ")
								.toString();
					}
					// ReceiptEncoder converts the finished text before the bytes go to the printer
					// over the connection opened above. The break right after makes the first
					// device that takes the whole write the only one printed to.
					byte[] result = receiptFormatter.encode(receiptText)
							.getBytes();
					printerConnection.write(result);
					break;
				} catch (Exception e) {
					e.getMessage();
					Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT)
							.show();
				}
			}
			return;
		} catch (NullPointerException exception) {
			exception.getMessage();
		}
	}

	/**
	 * tabName is read first because every branch below, and the later print and back handling,
	 * depend on it.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_invoice);
		tabName = getIntent().getStringExtra("Name");
		employeeView = (TextView) findViewById(R.id.emp);
		dateView = (TextView) findViewById(R.id.date);
		invoiceView = (TextView) findViewById(R.id.inv);
		accountView = (TextView) findViewById(R.id.ac);
		nameView = (TextView) findViewById(R.id.Name);
		totalView = (TextView) findViewById(R.id.tot);
		paidView = (TextView) findViewById(R.id.pay);
		balanceView = (TextView) findViewById(R.id.Bal);
		companyView = (TextView) findViewById(R.id.comp);
		backButton = (ImageView) findViewById(R.id.back1);
		descriptionView = (TextView) findViewById(R.id.edt_description);
		remarkLabel = (TextView) findViewById(R.id.remark_label);
		homeButton = (ImageView) findViewById(R.id.home);
		printButton = (Button) findViewById(R.id.btnPrint);
		nextButton = (Button) findViewById(R.id.next);

		// The check runs in the background while the screen is filled, so a redirect to login can
		// arrive after the views are already shown.
		new DeviceCheckTask().execute();

		SharedPreferences settings = getSharedPreferences("com.eLife", Context.MODE_PRIVATE);
		settings.getString("key_name", String.valueOf(boxNo));
		// currentDate is the moment the screen opens, in the default locale's date-time style.
		// printReceipt prints its own str_date, taken at print time instead.
		currentDate = DateFormat.getDateTimeInstance().format(new Date());
		nextButton.setOnClickListener(new InvoiceTabNavListener(this));
		backButton.setOnClickListener(new InvoiceTabNavFallbackListener(this));
		homeButton.setOnClickListener(new InvoiceHomeClickListener(this));
		printButton.setOnClickListener(new InvoiceRefreshClickListener(this));
		// The tab branches are separate ifs, but the names differ, so at most one runs. Any
		// exception, including a null tabName, is printed and leaves the remaining views at their
		// layout defaults.
		try {
			if (tabName.trim().equals("All_Customer_Tab")) {
				// The screen shows the static LoginActivity.permissionLevel. The printed receipt
				// uses employeeCodeName, the copy of the instance field made in the constructor.
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(invoiceNoAll);
				invoiceView.setVisibility(View.VISIBLE);
				accountView.setText(customerIdAll);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerNameAll);
				nameView.setVisibility(View.VISIBLE);

				// The remark view shows the shared paymentReceiptNo. When that is the literal
				// anyType{}, the static is cleared to empty and the remark and its label are
				// hidden, which also blanks the Note line printed later.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}

				totalView.setText(totalDueAll);
				totalView.setVisibility(View.VISIBLE);
				paidView.setText(paidAmountAll);
				paidView.setVisibility(View.VISIBLE);
				balanceView.setText(balanceAll);
				balanceView.setVisibility(View.VISIBLE);

			}
			if (tabName.trim().equals("Paid_Customer_Tab")) {
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(invoiceNoPaid);
				invoiceView.setVisibility(View.VISIBLE);
				accountView.setText(customerIdPaid);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerNamePaid);
				nameView.setVisibility(View.VISIBLE);

				// Same remark handling as the All tab, on the same shared static.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(totalDuePaid);
				totalView.setVisibility(View.VISIBLE);
				paidView.setText(paidAmountPaid);
				paidView.setVisibility(View.VISIBLE);
				balanceView.setText(balancePaid);
				balanceView.setVisibility(View.VISIBLE);

			}

			if (tabName.trim().equals("Partial_Paid_Customer_Tab")) {
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(invoiceNoPartial);
				invoiceView.setVisibility(View.VISIBLE);
				accountView.setText(customerIdPartial);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerNamePartial);
				nameView.setVisibility(View.VISIBLE);

				// Same remark handling as the All tab.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(totalDuePartial);
				totalView.setVisibility(View.VISIBLE);
				paidView.setText(paidAmountPartial);
				paidView.setVisibility(View.VISIBLE);
				balanceView.setText(balancePartial);
				balanceView.setVisibility(View.VISIBLE);

			}

			if (tabName.trim().equals("Disconnected_Customer_Tab")) {
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(invoiceNoDisconnected);
				invoiceView.setVisibility(View.VISIBLE);
				accountView.setText(customerIdDisconnected);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerNameDisconnected);
				nameView.setVisibility(View.VISIBLE);

				// Same remark handling as the All tab.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);
				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}
				totalView.setText(totalDueDisconnected);
				totalView.setVisibility(View.VISIBLE);
				paidView.setText(paidAmountDisconnected);
				paidView.setVisibility(View.VISIBLE);
				balanceView.setText(balanceDisconnected);
				balanceView.setVisibility(View.VISIBLE);

			}
			if (tabName.trim().equals("UnPaid_Customers_Tab")) {
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(invoiceNoUnpaid);
				invoiceView.setVisibility(View.VISIBLE);
				accountView.setText(customerIdUnpaid);
				accountView.setVisibility(View.VISIBLE);
				nameView.setText(customerNameUnpaid);
				nameView.setVisibility(View.VISIBLE);

				// Same remark handling as the All tab.
				descriptionView.setText(AllReportFragment.paymentReceiptNo);

				if (AllReportFragment.paymentReceiptNo.equals("anyType{}")) {
					AllReportFragment.paymentReceiptNo = "";
					descriptionView.setVisibility(View.GONE);
					remarkLabel.setVisibility(View.GONE);
				}

				totalView.setText(totalDueUnpaid);
				totalView.setVisibility(View.VISIBLE);
				paidView.setText(paidAmountUnpaid);
				paidView.setVisibility(View.VISIBLE);
				balanceView.setText(balanceUnpaid);
				balanceView.setVisibility(View.VISIBLE);

			}
			// The billing branch hides the remark and its label unconditionally and sets nothing
			// VISIBLE. The invoice, account, name and amount views therefore keep the visibility
			// the layout gives them.
			if (tabName.trim().equals("MainActivity3")) {
				// the billing payment (BillingFragment.PaymentSubmitTask), which takes no remark
				employeeView.setText(LoginActivity.permissionLevel);
				dateView.setText(currentDate);
				invoiceView.setText(BillingFragment.receiptDate);
				accountView.setText(BillingFragment.receiptTime);
				nameView.setText(BillingFragment.starReplacement);
				descriptionView.setVisibility(View.GONE);
				remarkLabel.setVisibility(View.GONE);
				totalView.setText(BillingFragment.dueDate);
				paidView.setText(BillingFragment.underscoreReplacement);
				balanceView.setText(BillingFragment.questionReplacement);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Consumes the back key after returnToMain, so the default back handling doesn't run; other
	 * keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToMain();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Checks whether the account is registered to another device and, if so, sends the user to login.
	public class DeviceCheckTask extends AsyncTask<String, String, String> {
		/**
		 * deviceId and isActive are written in doInBackground and read in onPostExecute. AsyncTask
		 * makes the background writes visible to the UI thread there.
		 */
		String deviceId;
		String userName;
		String password;
		String companyCodeValue;
		final String webServiceUrl;
		String errorMessage;
		Boolean isActive;
		String emptyValue;
		String androidId;

		/**
		 * Built on the UI thread in onCreate. The login statics and the Android ID are read at
		 * construction, so later changes to those statics don't reach this request.
		 */
		public DeviceCheckTask() {
			userName = LoginActivity.sessionKey;
			password = LoginActivity.serverTime;
			companyCodeValue = LoginActivity.companyId;
			this.webServiceUrl = "https://billing.example/example.asmx?op=GetDeviceId";
			errorMessage = "";
			isActive = false;
			emptyValue = "";
			androidId = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		/**
		 * Sends a SOAP 1.1 GetDeviceId call with CompanyId, UserName and Pass as string
		 * properties. dotNet = true makes ksoap2 serialize the request the way .NET web services
		 * expect.
		 */
		protected String doInBackground(String... params) {
			SoapObject request = new SoapObject("http://tempuri.org/",
					"GetDeviceId");
			PropertyInfo companyIdProperty = new PropertyInfo();
			companyIdProperty.type = PropertyInfo.STRING_CLASS;
			companyIdProperty.name = "CompanyId";
			PropertyInfo userNameProperty = new PropertyInfo();
			userNameProperty.type = PropertyInfo.STRING_CLASS;
			userNameProperty.name = "UserName";
			PropertyInfo passwordProperty = new PropertyInfo();
			passwordProperty.type = PropertyInfo.STRING_CLASS;
			passwordProperty.name = "Pass";
			request.addProperty(companyIdProperty, companyCodeValue);
			request.addProperty(userNameProperty, userName);
			request.addProperty(passwordProperty, password);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE transport = new HttpTransportSE(webServiceUrl);
			try {
				transport.call("http://tempuri.org/GetDeviceId", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				// The loop runs once per response property but reads positions 0 and 2 each time,
				// so the result equals one read. deviceId comes from property 0, and isActive is
				// true only when property 2 trims to exactly "true". A response with no properties
				// leaves deviceId null and isActive false.
				int[] props = new int[response.getPropertyCount()];
				for (int i = 0; i < props.length; i++) {
					deviceId = response.getProperty(0).toString();
					isActive = response.getProperty(2).toString().trim()
							.equals("true") ? true : false;
				}
			} catch (Exception ex) {
				// Any failure, such as fewer than three response properties, a non-SoapObject
				// response or a network error, sets isActive false, so a failed check never
				// redirects to login.
				isActive = false;
				errorMessage = ex.toString();
			}
			return errorMessage;
		}

		/**
		 * Redirects only when the server reports the account active and its device ID differs from
		 * this device's Android ID. This activity isn't finished here, so it stays below the login
		 * screen.
		 */
		protected void onPostExecute(String result) {
			if (isActive && !androidId.trim().equals(deviceId)) {
				Toast.makeText(InvoiceActivity.this,
						"Account is active in another device", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(InvoiceActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}
		}

		protected void onPreExecute() {
		}

	}

}
