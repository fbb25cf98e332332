/*
 * onCreateView binds the list page, loads the company's disconnected customers when online and
 * starts the shared device check. The rest goes through CustomerListFragment's static helpers:
 * call() and value() for SOAP, showDetails() for the row dialog, pay() and paid() for payments,
 * updateMobile() and route() for the mobile update. This page keeps its own details,
 * searchFilterType and adapter statics, so it does not disturb the All tab's. A row must be opened
 * before paying or printing, because PaymentTask and printReceipt read the static details.
 */
package app.payment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;

import printer.bluetooth.connection.PrinterConnection;

import midator.Crmapp.R;
import midator.activity.InvoiceActivity;
import midator.activity.LoginActivity;
import midator.activity.collection.CustomerRecord;

import java.util.ArrayList;

import static app.payment.CustomerListFragment.call;
import static app.payment.CustomerListFragment.value;

/**
 * The admin "Discon" tab (ReportTabsFragment tab 4): the company's disconnected customers
 * (CustomerDetailsAdminDisconnected), filtered by the radio buttons and the search box. A row opens
 * the customer dialog (layout main) with copy, call, print, payment and mobile update; a payment
 * ends on InvoiceActivity ("Disconnected_Customer_Tab"), which reads the receipt fields below.
 */
public class DisconnectedFragment extends CustomerListPage {

	// receipt of the last payment (InsertDetailsPayment), read by InvoiceActivity in this order:
	// LP amount, LP date, customer id, name, balance, paid amount, total due, invoice no, mobile,
	// package, box no, card no, address, GST, last paid amount
	public static String customerBalance, customerAmount, payerArea, payerAddress, paymentMode, messageDescription,
			payerEmail, payerName, payerMobile, customerCardNo, customerPackageCode, customerStatus, customerAddress,
			gstApplicable, customerLpAmount;
	// the customer opened last (GetUserDeatils), read by the payment and update dialogs
	static String customerBalanceText, userNameText, customerNameText, mobileText;
	/**
	 * Separate from CustomerListFragment's field; this page's adapter reads it at every filter
	 * call.
	 */
	static String searchFilterType = "account";
	static CustomerListFragment.CustomerAdapter searchHelper;
	/**
	 * Null until a row's GetUserDeatils answer arrives.
	 */
	static SoapObject details;

	ListView customerList;
	ArrayList<CustomerRecord> customerItems = new ArrayList<>();
	EditText searchBox, amountField, descriptionField, userNameField, mobileField, nameField;
	TextView usernameView, boxNoView, mobileView, dueView;
	Button mobileCopyButton, boxCopyButton, mobileCallButton, payButton, updateButton;
	ImageView boxIcon, callIcon, backButton, homeButton;
	Spinner paymentModeSpinner;
	ClipboardManager clipboardManager;
	ClipData clipData;
	PrinterConnection printer = new PrinterConnection();
	/**
	 * searchText holds the customer id sent as USerid and used for the card lookup, empty until a
	 * row is chosen; companyTag is the amount PaymentTask pays.
	 */
	String searchText = "", companyTag, payMode = "CASH";
	String userType = LoginActivity.userType, userRole = LoginActivity.userType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		View view = inflater.inflate(R.layout.disconnected_tab_list, container, false);
		customerList = (ListView) view.findViewById(R.id.lv);
		searchBox = (EditText) view.findViewById(R.id.editText5);
		// Enabled by showList once rows exist.
		searchBox.setEnabled(false);
		progressBar = (ProgressBar) view.findViewById(R.id.Pgg);
		((RadioGroup) view.findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new PaymentModeCheckListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher5(this));
		// Without a network only a toast appears; the device check starts regardless.
		if (CustomerListFragment.online(getActivity())) {
			new LoadCustomersTask().execute("");
		}
		new CustomerListFragment.DeviceCheckTask(this).execute("");
		return view;
	}

	public void submitPayment() {
		// Yes and No both reach PaymentConfirmDialogListener.
		confirmDialog(new PaymentConfirmDialogListener(this));
	}

	public void confirmPayment(Context context) {
		if (CustomerListFragment.online(context)) {
			// PaymentTask reads companyTag, payMode and the description box when it is created
			// here.
			new PaymentTask().execute("");
		}
	}

	public void printReceipt() {
		// An id missing from the loaded list prints an empty card number.
		CustomerListFragment.print(this, printer, details, CustomerListFragment.card(customerItems, searchText));
	}

	public class LoadCustomersTask extends ListTask {
		final DisconnectedFragment owner = DisconnectedFragment.this;

		@Override
		SoapObject list() throws Exception {
			// Only the company id is sent; no area or expiry narrows this list.
			return call("CustomerDetailsAdminDisconnected", "CompanyID", LoginActivity.companyId);
		}

		@Override
		void show() {
			// A failed load leaves records empty, which clears the list.
			customerItems = records;
			searchHelper = new CustomerListFragment.CustomerAdapter(getActivity(), customerItems) {
				String searchType() {
					return searchFilterType;
				}
			};
			CustomerListFragment.showList(customerList, searchBox, searchHelper);
			// ListItemSelectClickListener receives the task, not the page.
			customerList.setOnItemClickListener(new ListItemSelectClickListener(this));
		}
	}

	public class UserDetailsTask extends DetailsTask {
		final DisconnectedFragment fragment = DisconnectedFragment.this;

		@Override
		SoapObject find() throws Exception {
			return call("GetUserDeatils", "CompanyId", LoginActivity.companyId, "USerid", searchText);
		}

		@Override
		void show() {
			details = response;
			// Indexes 0, 1, 3 and 6 of the answer, the positions the dialog shows as id, name,
			// mobile and balance.
			userNameText = value(details, 0);
			customerNameText = value(details, 1);
			mobileText = value(details, 3);
			customerBalanceText = value(details, 6);
			Dialog dialog = CustomerListFragment.showDetails(fragment, details);
			usernameView = (TextView) dialog.findViewById(R.id.username1);
			boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
			mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
			mobileCopyButton = (Button) dialog.findViewById(R.id.Mobilecopy);
			boxCopyButton = (Button) dialog.findViewById(R.id.boxcopy);
			mobileCallButton = (Button) dialog.findViewById(R.id.Mobilecall);
			// One opener serves the payment button and is handed to the box, mobile and call
			// listeners of the same dialog.
			InvoicePaymentOpener paymentOpener = new InvoicePaymentOpener(this, dialog);
			dialog.findViewById(R.id.cardcopy).setOnClickListener(new CopyCardNumberPayListener(this));
			boxCopyButton.setOnClickListener(new CopyBoxNumberClickListener(paymentOpener));
			mobileCopyButton.setOnClickListener(new CopyMobileNumberClickListener(paymentOpener));
			mobileCallButton.setOnClickListener(new CallMobileClickListener(paymentOpener));
			dialog.findViewById(R.id.print).setOnClickListener(new ActionClickListener(this));
			dialog.findViewById(R.id.paymentbtn).setOnClickListener(paymentOpener);
			dialog.findViewById(R.id.updatebtn).setOnClickListener(new MailSender(this));
		}
	}

	// Saves the mobile number typed in the update dialog
	public class SearchTask extends AsyncTask<String, String, String> {
		/**
		 * Read on the UI thread at creation; the update dialog must have bound userNameField and
		 * mobileField first.
		 */
		final String uid = userNameField.getText().toString(), mobile = mobileField.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			return CustomerListFragment.updateMobile(uid, mobile);
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			userNameField.setText("");
			mobileField.setText("");
			nameField.setText("");
			// Returns to tab 4 for admin and employee types; other types stay here.
			CustomerListFragment.route(DisconnectedFragment.this, userRole, 4);
		}
	}

	public class PaymentTask extends AsyncTask<String, String, String> {
		/**
		 * getActivity() must be non-null when the task is built.
		 */
		final Context context = getActivity().getApplicationContext();
		/**
		 * companyTag must already hold the typed amount when confirmPayment creates this task.
		 */
		final String amount = companyTag, mode = payMode, description = descriptionField.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			try {
				SoapObject receipt = CustomerListFragment.pay(context, details, amount, mode, description);
				// The receipt indexes match CustomerListFragment.PaymentTask, stored here under
				// this page's own names for InvoiceActivity to read.
				payerName = value(receipt, 3);
				payerArea = value(receipt, 4);
				payerAddress = value(receipt, 5);
				payerMobile = value(receipt, 6);
				payerEmail = value(receipt, 7);
				messageDescription = value(receipt, 8);
				paymentMode = value(receipt, 9);
				customerBalance = value(receipt, 15);
				customerAmount = value(receipt, 16);
				customerStatus = value(receipt, 17);
				customerCardNo = value(receipt, 18);
				// These four come from the customer details, indexes 28, 2, 36 and 30, not from
				// the payment answer.
				customerPackageCode = value(details, 28);
				customerAddress = value(details, 2);
				gstApplicable = value(details, 36);
				customerLpAmount = value(details, 30);
				return CustomerListFragment.paid(receipt);
			} catch (Exception e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			// Any other result, a refusal or an exception text, keeps the user on this page.
			if (result.equals("Payment Updated")) {
				Intent intent = new Intent(getActivity(), InvoiceActivity.class);
				intent.putExtra("Name", "Disconnected_Customer_Tab");
				startActivity(intent);
			}
		}
	}
}
