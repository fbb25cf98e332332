/*
 * Loads the company's partially paid customers once, when the view is created, then drives a chain
 * of tasks from the customer dialog. LoadUserTask fetches one customer by searchUserId and stores
 * the reply and its key values in static fields. It then wires the dialog's buttons to listeners
 * that are built with the task. PaymentTask reads those statics and the entered amount, fills the
 * static receipt fields and opens InvoiceActivity on success. UpdateUserTask saves a mobile number
 * and routes back to tab 2. All static fields are shared by every instance, so the last customer
 * and receipt stay readable from other screens.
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
 * The admin "Partial" tab (ReportTabsFragment tab 2): the company's partially paid customers
 * (CustomerDetailsAdminPartialPaid), filtered by the radio buttons and the search box. A row opens
 * the customer dialog (layout main) with copy, call, print, payment and mobile update; a payment
 * ends on InvoiceActivity ("Partial_Paid_Customer_Tab"), which reads the receipt fields below.
 */
public class PartialPaidCustomersFragment extends CustomerListPage {

	// receipt of the last payment (InsertDetailsPayment), read by InvoiceActivity in this order:
	// LP amount, LP date, customer id, name, balance, paid amount, total due, invoice no, mobile,
	// package, box no, card no, address, GST, last paid amount
	public static String cardSerial, ledgerId, transactionId, wildcardReplacement, questionToken, underscoreToken,
			footer, paymentRef, receiptHeader, dueDate, packageName, status, address, gstApplicable, lastBillAmount;
	// the customer opened last (GetUserDeatils), read by the payment and update dialogs
	static String balance, customerId, accountId, mobileNo;
	/**
	 * The adapter's searchType() returns this field on every call, so changing it switches the
	 * search column without building a new adapter.
	 */
	static String searchFilter = "account";
	static CustomerListFragment.CustomerAdapter listAdapter;
	/**
	 * Set only by LoadUserTask.show. PaymentTask and printReceipt read it, so using them before
	 * any customer has loaded passes null, or the previous customer's reply.
	 */
	static SoapObject details;

	ListView paymentListView;
	ArrayList<CustomerRecord> paymentRecords = new ArrayList<>();
	EditText searchBox, amountInput, descriptionInput, userIdInput, remarkInput, amountEdit;
	TextView userNameView, boxNoView, mobileView, titleView;
	Button cancelButton, confirmButton;
	ImageView profileImage, cardImage, logoImage, homeImageView;
	Spinner payBySpinner;
	ClipboardManager clipboardManager;
	ClipData clipData;
	PrinterConnection bluetoothPrinter = new PrinterConnection();
	/**
	 * payBy starts as CASH. userRole is copied from LoginActivity.userType when the fragment is
	 * constructed, so a later change there is not seen here.
	 */
	String searchUserId = "", filterText, payBy = "CASH", userRole = LoginActivity.userType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		View view = inflater.inflate(R.layout.partial_paid_customer_list_tabl, container, false);
		paymentListView = (ListView) view.findViewById(R.id.lv);
		searchBox = (EditText) view.findViewById(R.id.editText5);
		searchBox.setEnabled(false);
		progressBar = (ProgressBar) view.findViewById(R.id.Pgg);
		((RadioGroup) view.findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new SearchTypeCheckedListener(this));
		searchBox.addTextChangedListener(new SearchWatcher(this));
		// The list is only requested when CustomerListFragment.online reports a connection, while
		// DeviceCheckTask runs either way.
		if (CustomerListFragment.online(getActivity())) {
			new LoadCustomersTask().execute("");
		}
		new CustomerListFragment.DeviceCheckTask(this).execute("");
		return view;
	}

	public void showPaymentConfirm() {
		confirmDialog(new PaymentDialogClickListener(this));
	}

	public void checkMessagesIfOnline(Context context) {
		if (CustomerListFragment.online(context)) {
			new PaymentTask().execute("");
		}
	}

	public void printReceipt() {
		// The card passed is the one that CustomerListFragment.card picks from the loaded records
		// for the current searchUserId.
		CustomerListFragment.print(this, bluetoothPrinter, details, CustomerListFragment.card(paymentRecords, searchUserId));
	}

	public class LoadCustomersTask extends ListTask {
		final PartialPaidCustomersFragment owner = PartialPaidCustomersFragment.this;

		@Override
		SoapObject list() throws Exception {
			return call("CustomerDetailsAdminPartialPaid", "CompanyID", LoginActivity.companyId);
		}

		@Override
		void show() {
			// Each load replaces the record list and rebuilds the static listAdapter over it.
			paymentRecords = records;
			listAdapter = new CustomerListFragment.CustomerAdapter(getActivity(), paymentRecords) {
				String searchType() {
					return searchFilter;
				}
			};
			CustomerListFragment.showList(paymentListView, searchBox, listAdapter);
			// The item listener is given this task rather than the fragment.
			paymentListView.setOnItemClickListener(new PlanItemClickListener(this));
		}
	}

	public class LoadUserTask extends DetailsTask {
		final PartialPaidCustomersFragment fragment = PartialPaidCustomersFragment.this;

		@Override
		SoapObject find() throws Exception {
			// The request uses searchUserId, so that field must be set before the task executes.
			return call("GetUserDeatils", "CompanyId", LoginActivity.companyId, "USerid", searchUserId);
		}

		@Override
		void show() {
			details = response;
			// Reply values 0, 1, 3 and 6 fill the statics. PaymentTask later reads values 2, 28,
			// 30 and 36 from the same reply.
			customerId = value(details, 0);
			accountId = value(details, 1);
			mobileNo = value(details, 3);
			balance = value(details, 6);
			Dialog dialog = CustomerListFragment.showDetails(fragment, details);
			// The dialog's views are kept in the fragment's fields, so they stay reachable after
			// show() returns.
			userNameView = (TextView) dialog.findViewById(R.id.username1);
			boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
			mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
			dialog.findViewById(R.id.cardcopy).setOnClickListener(new CardCopyClickListener(this));
			dialog.findViewById(R.id.boxcopy).setOnClickListener(new CopyBoxNumberListener(this));
			dialog.findViewById(R.id.Mobilecopy).setOnClickListener(new CopyMobileListener(this));
			dialog.findViewById(R.id.Mobilecall).setOnClickListener(new CallMobileNumberListener(this));
			dialog.findViewById(R.id.print).setOnClickListener(new RefreshClickListener3(this));
			dialog.findViewById(R.id.paymentbtn).setOnClickListener(new PaymentDialogOpener3(this, dialog));
			dialog.findViewById(R.id.updatebtn).setOnClickListener(new OpenUpdateDialogClick(this));
		}
	}

	// Saves the mobile number typed in the update dialog
	public class UpdateUserTask extends AsyncTask<String, String, String> {
		/**
		 * Both values are read when the task is constructed, so userIdInput and remarkInput must
		 * already be bound. Text edited after construction is not sent.
		 */
		final String uid = userIdInput.getText().toString(), mobile = remarkInput.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			return CustomerListFragment.updateMobile(uid, mobile);
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			userIdInput.setText("");
			remarkInput.setText("");
			amountEdit.setText("");
			// Passes 2, the index of this Partial tab, together with the role.
			CustomerListFragment.route(PartialPaidCustomersFragment.this, userRole, 2);
		}
	}

	public class PaymentTask extends AsyncTask<String, String, String> {
		/**
		 * Every input is captured at construction, on the caller's thread, so doInBackground reads
		 * no views; the amount comes from filterText.
		 */
		final Context context = getActivity().getApplicationContext();
		final String amount = filterText, mode = payBy, description = descriptionInput.getText().toString();

		@Override
		protected String doInBackground(String... params) {
			try {
				SoapObject receipt = CustomerListFragment.pay(context, details, amount, mode, description);
				// The receipt statics are written on the worker thread before paid(receipt)
				// returns, so they are complete before onPostExecute can open InvoiceActivity.
				paymentRef = value(receipt, 3);
				transactionId = value(receipt, 4);
				wildcardReplacement = value(receipt, 5);
				receiptHeader = value(receipt, 6);
				footer = value(receipt, 7);
				underscoreToken = value(receipt, 8);
				questionToken = value(receipt, 9);
				cardSerial = value(receipt, 15);
				ledgerId = value(receipt, 16);
				status = value(receipt, 17);
				dueDate = value(receipt, 18);
				packageName = value(details, 28);
				address = value(details, 2);
				gstApplicable = value(details, 36);
				lastBillAmount = value(details, 30);
				return CustomerListFragment.paid(receipt);
			} catch (Exception e) {
				// Any exception, including one from pay, becomes the result text, which
				// onPostExecute shows as a toast.
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			// Only the exact text Payment Updated opens the invoice. An exception string or any
			// other message only shows the toast.
			if (result.equals("Payment Updated")) {
				Intent intent = new Intent(getActivity(), InvoiceActivity.class);
				intent.putExtra("Name", "Partial_Paid_Customer_Tab");
				startActivity(intent);
			}
		}
	}
}
