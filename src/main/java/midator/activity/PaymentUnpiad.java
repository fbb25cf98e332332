/*
 * Records a payment for the customer held in PaidUnpaid against the amount due, through a SOAP web
 * service called with ksoap2. On creation, DeviceCheckTask asks the service which device the
 * account is bound to, and sends the user back to LoginActivity if it is a different one.
 * checkNetworkAndStart begins the payment chain: CheckPaymentMessageTask decides whether a message
 * should follow, then starts SubmitPaymentTask, which loads company details, posts the payment and
 * copies the reply into static fields before opening ResultUnpaid. When messaging is on,
 * LoadMessageDescTask stores a template in messageText, and SendMessageTask, started after a
 * successful payment, fills it in and sends it. Network calls run in doInBackground, and the
 * progress bar and pay button are shown, hidden or enabled only from onPreExecute and
 * onPostExecute.
 */
package midator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import midator.Crmapp.R;

public class PaymentUnpiad extends Activity {
	ImageView backButton, homeButton;
	/**
	 * Source of the selected customer's values, read under the field names shown; for example,
	 * userType is taken as the amount due and userFirstName as the mobile number.
	 */
	PaidUnpaid paidUnpaidConfig = new PaidUnpaid();
	LoginActivity loginConfig = new LoginActivity();
	TextView amountToPayText;
	Button payButton;
	String amountToPay, dueDate;
	EditText amountInput;
	ProgressBar progressBar;
	/**
	 * Results of InsertDetailsPayment, written by SubmitPaymentTask with the placeholder text
	 * anyType{} replaced by "-". Because they are static, they stay readable after this activity
	 * finishes, and a later payment overwrites them.
	 */
	public static String receiptNo, customerId, packageName, activationDate, userName,
			paymentMode,
			expiryDate, paidAmount, balance, resultCode, customerName,
			lastPayment, remainingAmount, extraCharges;
	/**
	 * Company fields come from CompanyDeatils; the rest come from the payment reply. custRegId,
	 * installCharges and the other names repeated in SubmitPaymentTask are shadowed inside that
	 * task, so the task writes them through the class name.
	 */
	static String customerAddress, custRegId, companyName, companyAddress,
			installCharges, lastPaidDate, companyPhone, companyEmail,
			companyCity, companyWebsite, companyCode;
	/**
	 * messageText is shared between tasks: LoadMessageDescTask stores the template, and
	 * SendMessageTask fills in its placeholders and sends it.
	 */
	String sendResult, messageText, pendingText;
	/**
	 * These initializers run when the activity object is constructed, so they take whatever
	 * loginConfig and paidUnpaidConfig hold at that moment. mobileNumber and senderId are later
	 * sent by SendMessageTask.
	 */
	String loginUserName = loginConfig.userType,
			charsetName = "UTF-8",
			loginPassword = loginConfig.unicodeDetails,
			mobileNumber = paidUnpaidConfig.userFirstName,
			receiptNumber = "", remarks = "";
	StringBuffer messageBuilder = new StringBuffer();
	String senderId = loginConfig.companyZip;

	/**
	 * amountToPay stays as text here. SubmitPaymentTask parses it with Float.valueOf when it is
	 * constructed, so it must be numeric text or that construction throws NumberFormatException.
	 */
	public PaymentUnpiad() {
		amountToPay = paidUnpaidConfig.userType;
		dueDate = paidUnpaidConfig.userStatus;
	}

	/**
	 * Both buttons share one listener instance, so any difference between Yes and No rests on the
	 * button argument its onClick receives.
	 */
	public void showPaymentConfirmDialog() {

		PaymentCancelDialogListener cancelPayment = new PaymentCancelDialogListener(
				this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(" Confirm Payment ? ")

		.setPositiveButton("Yes", cancelPayment)

		.setNegativeButton("No", cancelPayment).show();

	}

	/**
	 * A null active network is the only case treated as offline. The toast uses this activity
	 * rather than the passed context.
	 */
	public void checkNetworkAndStart(Context c) {
		ConnectivityManager conManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager.getActiveNetworkInfo() == null) {
			Toast.makeText(PaymentUnpiad.this, "No Internet Connection", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Starts the payment chain; SubmitPaymentTask is launched only from this task's
			// onPostExecute, whatever the message check returns.
			new CheckPaymentMessageTask().execute("");
		}
	}

	/**
	 * finish removes this screen, so returning from the payment home does not come back here.
	 */
	protected void goToPaymentHome() {
		Intent myIntent = new Intent(PaymentUnpiad.this, PaymentHome_UnPaid.class);
		startActivity(myIntent);
		finish();
	}

	/**
	 * Views are bound before any task starts, because the task callbacks use progressBar and
	 * payButton. The device check runs right away, while the user is still typing the amount.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_unpaid);
		amountInput = (EditText) findViewById(R.id.Amount);
		payButton = (Button) findViewById(R.id.paybtn);
		backButton = (ImageView) findViewById(R.id.back);
		homeButton = (ImageView) findViewById(R.id.home);
		amountToPayText = (TextView) findViewById(R.id.ATP);
		progressBar = (ProgressBar) findViewById(R.id.pgb);
		new DeviceCheckTask().execute("");
		amountToPayText.setText(amountToPay);

		payButton.setOnClickListener(new PaymentAmountSubmitClickListener(this));
		backButton.setOnClickListener(new PaymentUnpaidHomeClickListener(this));
		homeButton.setOnClickListener(new PaymentBackClickListener(this));
	}

	/**
	 * Hardware back is consumed (returns true) and routed to the payment home instead of the
	 * default finish; all other keys keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToPaymentHome();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The field initializers run on the UI thread when the task is constructed, capturing the
	 * amount typed at that moment. The balance is the amount due minus the amount paid: with "500"
	 * due and "200" entered, balanceDifference is 300.0 and balanceText is "300.0". An empty or
	 * non-numeric entry makes Float.valueOf throw during construction, before the task runs.
	 */
	public class SubmitPaymentTask extends AsyncTask<String, String, String> {
		String resultMessage = "";
		/**
		 * paymentSucceeded is read in onPostExecute; sendMessage is set by CheckPaymentMessageTask
		 * after construction and before execute.
		 */
		Boolean paymentSucceeded = false;
		boolean sendMessage = false;
		/**
		 * This activationDate shadows the static of the same name, hence this.activationDate and
		 * PaymentUnpiad.activationDate further down.
		 */
		String amountText = amountInput.getText().toString(),

				userId = paidUnpaidConfig.userId,
				packageId = paidUnpaidConfig.userAddressLine1,
				activationDate = paidUnpaidConfig.userAddressLine2,
				oldExpiryDate = paidUnpaidConfig.userLandmark,
				extraConnections = paidUnpaidConfig.userArea,
				empId = loginConfig.empId,
				chargesPerConnection = paidUnpaidConfig.userZone,
				companyId = loginConfig.companyId;
		float payingAmount = Float.valueOf(amountText);
		float amountToPay = Float.valueOf(PaymentUnpiad.this.amountToPay);
		float balanceDifference = amountToPay - payingAmount;
		/**
		 * The custRegId and installCharges fields here shadow the outer statics; the values sent
		 * come from paidUnpaidConfig, while the statics are filled from the reply.
		 */
		String balanceText = String.valueOf(balanceDifference),
				custRegId = paidUnpaidConfig.userCompany,
				installCharges = paidUnpaidConfig.userDepartment,
				payBy = paidUnpaidConfig.userDesignation;

		/**
		 * Makes two SOAP calls in sequence. A failed company lookup is swallowed, so the company
		 * statics keep earlier values (or null), and the payment is still posted.
		 */
		@Override
		protected String doInBackground(String... values) {
			// get the company details in the background
			SoapObject request = new SoapObject(
					"http://tempuri.org/", "CompanyDeatils");

			PropertyInfo paramCompanyId = new PropertyInfo();
			paramCompanyId.type = PropertyInfo.STRING_CLASS;
			paramCompanyId.name = "CompanyId";
			request.addProperty(paramCompanyId, companyId);

			// dotNet set to true makes ksoap2 encode parameters the way .NET ASMX services expect.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);
			HttpTransportSE transport = new HttpTransportSE(
					"https://crm.service.example/example.asmx?op=CompanyDeatils");

			try {
				transport.call("http://tempuri.org/CompanyDeatils", envelope);
				// The reply is read by position: 0 code, 1 phone, 2 email, 3 city, 5 website;
				// index 4 is not read. A missing index throws and is absorbed by the empty catch.
				SoapObject response = (SoapObject) envelope.getResponse();
				int n = response.getPropertyCount();
				int[] numbers = new int[n];
				// An empty reply leaves every company field unchanged.
				if (numbers.length >= 1) {
					for (int number = 0; number < numbers.length; number++) {
						companyCode = response.getProperty(0).toString()
								.replace("anyType{}", "-");

					}
					companyPhone = response.getProperty(1).toString()
							.replace("anyType{}", "-");
					companyEmail = response.getProperty(2).toString()
							.replace("anyType{}", "-");
					companyCity = response.getProperty(3).toString()
							.replace("anyType{}", "-");
					companyWebsite = response.getProperty(5).toString()
							.replace("anyType{}", "-");
				}

			} catch (Exception exception) {
			}

			// The pattern gives a 12-hour time with an AM/PM marker; Locale.ENGLISH keeps that
			// marker and the digits independent of the device locale. The value is stored in the
			// static lastPaidDate and sent as LastPaidDate.
			SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",
					java.util.Locale.ENGLISH);
			Calendar cal = Calendar.getInstance();
			PaymentUnpiad.lastPaidDate = df.format(cal.getTime());
			// Sixteen parameters, all sent as strings under the names the service declares.
			SoapObject messageRequest = new SoapObject(
					"http://tempuri.org/", "InsertDetailsPayment");
			PropertyInfo paramcustRegId = new PropertyInfo();
			paramcustRegId.type = PropertyInfo.STRING_CLASS;
			paramcustRegId.name = "CustRegId";
			messageRequest.addProperty(paramcustRegId, custRegId);

			PropertyInfo paramUserId = new PropertyInfo();
			paramUserId.name = "UserId";
			paramUserId.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramUserId, userId);

			PropertyInfo paramActivationDate = new PropertyInfo();
			paramActivationDate.name = "ActivationDate";
			paramActivationDate.type = PropertyInfo.STRING_CLASS;
			// this.activationDate is the task's copy from paidUnpaidConfig, not the static filled
			// from the reply.
			messageRequest.addProperty(paramActivationDate, this.activationDate);

			PropertyInfo paramOldExpDate = new PropertyInfo();
			paramOldExpDate.name = "OldExpDate";
			paramOldExpDate.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramOldExpDate, oldExpiryDate);

			PropertyInfo paramPackageId = new PropertyInfo();
			paramPackageId.name = "PackageId";
			paramPackageId.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramPackageId, packageId);

			PropertyInfo paramNoofExtraConn = new PropertyInfo();
			paramNoofExtraConn.name = "NoofExtraConn";
			paramNoofExtraConn.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramNoofExtraConn, extraConnections);

			PropertyInfo paramInstallCharges = new PropertyInfo();
			paramInstallCharges.name = "InstallCharges";
			paramInstallCharges.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramInstallCharges, installCharges);

			PropertyInfo paramChargesPerConn = new PropertyInfo();
			paramChargesPerConn.name = "ChargesPerConn";
			paramChargesPerConn.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramChargesPerConn, chargesPerConnection);

			PropertyInfo paramPayBy = new PropertyInfo();
			paramPayBy.name = "PayBy";
			paramPayBy.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramPayBy, payBy);

			PropertyInfo paramAmountToPay = new PropertyInfo();
			paramAmountToPay.name = "AmountToPay";
			paramAmountToPay.type = PropertyInfo.STRING_CLASS;
			// The due amount is sent as the raw text from PaidUnpaid, and the paying amount as
			// typed; only Balance carries the float-derived text.
			messageRequest.addProperty(paramAmountToPay, PaymentUnpiad.this.amountToPay);

			PropertyInfo paramPayingAmount = new PropertyInfo();
			paramPayingAmount.name = "PayingAmount";
			paramPayingAmount.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramPayingAmount, amountText);

			PropertyInfo paramEmpId = new PropertyInfo();
			paramEmpId.name = "EmpId";
			paramEmpId.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramEmpId, empId);

			PropertyInfo paramBalance = new PropertyInfo();
			paramBalance.name = "Balance";
			paramBalance.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramBalance, balanceText);

			PropertyInfo paramLastPaidDate = new PropertyInfo();
			paramLastPaidDate.name = "LastPaidDate";
			paramLastPaidDate.type = PropertyInfo.STRING_CLASS;
			// Resolves to the static set just above from the current time.
			messageRequest.addProperty(paramLastPaidDate, lastPaidDate);

			PropertyInfo paramMessageCompanyId = new PropertyInfo();
			paramMessageCompanyId.name = "CompanyId";
			paramMessageCompanyId.type = PropertyInfo.STRING_CLASS;
			messageRequest.addProperty(paramMessageCompanyId, companyId);

			PropertyInfo paramExpiryDateForslip = new PropertyInfo();
			paramExpiryDateForslip.name = "ExpiryDateForSlip";
			paramExpiryDateForslip.type = PropertyInfo.STRING_CLASS;
			// The same old expiry value is sent both as OldExpDate and as ExpiryDateForSlip.
			messageRequest.addProperty(paramExpiryDateForslip, oldExpiryDate);

			SoapSerializationEnvelope messageEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			messageEnvelope.dotNet = true;
			messageEnvelope.setOutputSoapObject(messageRequest);
			HttpTransportSE messageTransport = new HttpTransportSE(
					"https://crm.service.example/example.asmx?op=InsertDetailsPayment");
			try {
				messageTransport.call("http://tempuri.org/"
						+ "InsertDetailsPayment", messageEnvelope);

				SoapObject response = (SoapObject) messageEnvelope.getResponse();

				// After trimming, the result code must equal lowercase "true" for success; any
				// other code becomes the toast text. If any index up to 18 is missing, the
				// exception text becomes the message, paymentSucceeded stays false and some
				// statics may already be overwritten.
				int n = response.getPropertyCount();
				int[] numbers = new int[n];
				if (numbers.length >= 1) {
					for (int number = 0; number <= numbers.length; number++) {
						resultCode = response.getProperty(0).toString()
								.replace("anyType{}", "-");
					}

					// Positions of the reply fields: 1 receipt, 2 customer id, 3 package, 4
					// activation, 5 user name, 6 mode, 7 expiry, 8 paid, 9 balance, 10 company
					// name, 11 company address, 12 customer address, 13 registration id, 14
					// install charges, 15 remaining, 16 last payment, 17 extra charges, 18
					// customer name.
					receiptNo = response.getProperty(1).toString()
							.replace("anyType{}", "-");
					customerId = response.getProperty(2).toString()
							.replace("anyType{}", "-");
					packageName = response.getProperty(3).toString()
							.replace("anyType{}", "-");
					PaymentUnpiad.activationDate = response.getProperty(4).toString()
							.replace("anyType{}", "-");
					userName = response.getProperty(5).toString()
							.replace("anyType{}", "-");
					paymentMode = response.getProperty(6).toString()
							.replace("anyType{}", "-");
					expiryDate = response.getProperty(7).toString()
							.replace("anyType{}", "-");
					paidAmount = response.getProperty(8).toString()
							.replace("anyType{}", "-");
					balance = response.getProperty(9).toString()
							.replace("anyType{}", "-");
					customerAddress = response.getProperty(12).toString()
							.replace("anyType{}", "-");
					companyAddress = response.getProperty(11).toString()
							.replace("anyType{}", "-");
					companyName = response.getProperty(10).toString()
							.replace("anyType{}", "-");
					PaymentUnpiad.custRegId = response.getProperty(13).toString()
							.replace("anyType{}", "-");
					PaymentUnpiad.installCharges = response.getProperty(14).toString()
							.replace("anyType{}", "-");
					customerName = response.getProperty(18).toString()
							.replace("anyType{}", "-");
					remainingAmount = response.getProperty(15).toString()
							.replace("anyType{}", "-");
					lastPayment = response.getProperty(16).toString()
							.replace("anyType{}", "-");
					extraCharges = response.getProperty(17).toString()
							.replace("anyType{}", "-");

					// finally check the result obtained
					if (resultCode.trim().equals("true")) {
						resultMessage = "Payment Updated";
						paymentSucceeded = true;
					} else {
						resultMessage = resultCode;
					}
				} else {
					// A reply with no properties ends as "Error" without touching the statics.
					resultMessage = "Error";
				}

			} catch (Exception exception) {
				resultMessage = exception.toString();
				paymentSucceeded = false;
			}

			return resultMessage;

		}

		/**
		 * Runs on the UI thread after doInBackground, so the statics read by SendMessageTask's
		 * field initializers are already filled when it is constructed here. The toast appears on
		 * every outcome, but navigation happens only on success.
		 */
		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			payButton.setEnabled(true);
			Toast.makeText(PaymentUnpiad.this, result, Toast.LENGTH_SHORT).show();
			if (paymentSucceeded) {
				if (sendMessage) {
					new SendMessageTask().execute("");
				}
				Intent myIntent = new Intent(PaymentUnpiad.this, ResultUnpaid.class);
				startActivity(myIntent);
				finish();
			}

		}

		/**
		 * While the request runs the button cannot be tapped again; onPostExecute re-enables it on
		 * every outcome.
		 */
		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			payButton.setEnabled(false);
		}

	}

	/**
	 * Decides whether a payment message will be sent. isActive becomes true only when the call
	 * returns a reply with at least two properties; any failure, including a shorter reply, leaves
	 * it false and the payment is still submitted without a message.
	 */
	public class CheckPaymentMessageTask extends AsyncTask<String, String, String> {
		final String soapAction = "http://tempuri.org/"
				+ "MessageCheckForReceivePayment";
		final String methodName = "MessageCheckForReceivePayment";
		final String namespace = "http://tempuri.org/";
		final String endpointUrl = "https://crm.service.example/"
				+ "example.asmx?op=" + methodName;
		String resultText = "";
		Boolean isActive = false;

		@Override
		protected String doInBackground(String... values) {

			SoapObject req = new SoapObject(namespace, methodName);

			PropertyInfo companyIdParam = new PropertyInfo();
			companyIdParam.type = PropertyInfo.STRING_CLASS;
			companyIdParam.name = "CompanyId";
			req.addProperty(companyIdParam, loginConfig.companyId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(req);

			HttpTransportSE transport = new HttpTransportSE(endpointUrl);

			try {
				transport.call(soapAction, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int n = response.getPropertyCount();
				int[] numbers = new int[n];
				if (numbers.length >= 0) {

					String option1 = response.getProperty(0).toString()
							.replace("anyType{}", "-");
					String option2 = response.getProperty(1).toString()
							.replace("anyType{}", "-");
					isActive = true;
				}

			} catch (Exception exception) {
				resultText = exception.toString();
				isActive = false;
			}

			return resultText;

		}

		/**
		 * Both branches submit the payment; they differ only in loading the template and setting
		 * sendMessage. The progress bar hidden here is shown again by the next task's
		 * onPreExecute.
		 */
		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			if (isActive) {

				// Fills messageText for SendMessageTask, which starts only from
				// SubmitPaymentTask's onPostExecute after a successful payment.
				new LoadMessageDescTask().execute("");

				SubmitPaymentTask submitTask = new SubmitPaymentTask();
				submitTask.sendMessage = true;
				submitTask.execute("");

			} else {

				new SubmitPaymentTask().execute("");

			}

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Loads the message template. Property 0 is stored in the shared messageText before the flag
	 * is checked, so the template is kept even when property 1 is not "True" (capitalized here,
	 * unlike the lowercase checks elsewhere). onPostExecute only hides the progress bar, so the
	 * outcome is not shown.
	 */
	public class LoadMessageDescTask extends AsyncTask<String, String, String> {
		final String soapAction = "http://tempuri.org/"
				+ "GetMessageDescForPayment";
		final String methodName = "GetMessageDescForPayment";
		final String namespace = "http://tempuri.org/";
		final String endpointUrl = "https://crm.service.example/"
				+ "example.asmx?op=" + methodName;
		String resultText = "";
		Boolean isSuccess = false;

		@Override
		protected String doInBackground(String... values) {
			SoapObject req = new SoapObject(namespace, methodName);
			PropertyInfo companyIdParam = new PropertyInfo();
			companyIdParam.type = PropertyInfo.STRING_CLASS;
			companyIdParam.name = "CompanyId";
			req.addProperty(companyIdParam, loginConfig.companyId);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(req);
			HttpTransportSE transport = new HttpTransportSE(endpointUrl);

			try {
				transport.call(soapAction, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int n = response.getPropertyCount();
				int[] numbers = new int[n];

				messageText = response.getProperty(0).toString().replace("anyType{}", "-");
				String options = response.getProperty(1).toString()
						.replace("anyType{}", "-");

				if (options.trim().equals("True")) {
					isSuccess = true;
					resultText = messageText;

				} else {
					isSuccess = false;
					resultText = "Error";
				}

			} catch (Exception exception) {
				resultText = exception.toString();
			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressBar.setVisibility(View.GONE);

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Field initializers capture the static payment values when this task is constructed. Inside
	 * doInBackground, local PropertyInfo variables named messageBody, userName and senderId shadow
	 * the fields of the same names, so Msg carries messageText.
	 */
	public class SendMessageTask extends AsyncTask<String, String, String> {

		String companyId = loginConfig.companyId;

		String messageBody = "Dear user, we have received the amount of Rs." + paidAmount
				+ "/- for username: " + userName + " balance is Rs." + balance
				+ "/-.\n \n Thank You\n " + companyName
				+ " \n " + companyAddress;

		@Override
		protected String doInBackground(String... arg0) {

			try {
				// fill the message template with amount, user name and balance
				messageText = messageText.replace("_", paidAmount);
				// Here userName still means the static, because the local PropertyInfo of that
				// name is declared later. String.replace swaps every occurrence: the template
				// "Rs._ from *, bal ?" with paid "200", user "abc" and balance "300" becomes
				// "Rs.200 from abc, bal 300". A null template or value throws
				// NullPointerException, which ends as "Exceptions".
				messageText = messageText.replace("*", userName);
				messageText = messageText.replace("?", balance);

				String Namespace = "http://tempuri.org/";
				String METHOD_NAME = "MsgApi";

				SoapObject request = new SoapObject(Namespace,
						METHOD_NAME);

				// SENDER ID
				PropertyInfo senderId = new PropertyInfo();
				senderId.type = PropertyInfo.STRING_CLASS;
				senderId.name = "SenderId";
				// The outer class is named explicitly because the local PropertyInfo called
				// senderId hides the activity field.
				request.addProperty(senderId, PaymentUnpiad.this.senderId);

				PropertyInfo password = new PropertyInfo();
				password.type = PropertyInfo.STRING_CLASS;
				password.name = "Password";
				// custRegId and customerAddress here are the outer statics filled from the
				// InsertDetailsPayment reply.
				request.addProperty(password, custRegId);

				PropertyInfo userName = new PropertyInfo();
				userName.type = PropertyInfo.STRING_CLASS;
				userName.name = "UserName";
				request.addProperty(userName, customerAddress);

				PropertyInfo mobileNumberParam = new PropertyInfo();
				mobileNumberParam.type = PropertyInfo.STRING_CLASS;
				mobileNumberParam.name = "mobno";
				// This mobileNumber was captured from paidUnpaidConfig when the activity was
				// constructed.
				request.addProperty(mobileNumberParam, mobileNumber);

				PropertyInfo messageBody = new PropertyInfo();
				messageBody.type = PropertyInfo.STRING_CLASS;
				messageBody.name = "Msg";
				request.addProperty(messageBody, messageText);

				PropertyInfo CompanyRegIdParam = new PropertyInfo();
				CompanyRegIdParam.type = PropertyInfo.STRING_CLASS;
				CompanyRegIdParam.name = "CompanyRegId";
				request.addProperty(CompanyRegIdParam, companyId);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);

				HttpTransportSE ht = new HttpTransportSE(
						"https://crm.service.example/example.asmx?op=MsgApi");
				// The inner catch absorbs call and reply failures, so the result is "sent"
				// whenever the request was built; "Exceptions" appears only for failures before
				// the call.
				try {
					ht.call(Namespace + METHOD_NAME, envelope);
					SoapObject response = (SoapObject) envelope.getResponse();
					int numberOfTasks = response.getPropertyCount();

					int[] numbers = new int[numberOfTasks];
					if (numbers.length >= 1) {

						for (int index = 0; index < numbers.length; index++) {
						}
					}
				} catch (Exception exception) {
				}

				sendResult = "sent";
			} catch (Exception exception) {
				exception.printStackTrace();
				sendResult = "Exceptions";
			}

			return sendResult;
		}

		/**
		 * Repeats the replacements on the UI thread after the send. Once the placeholders are gone
		 * this changes nothing, unless the inserted values themselves contain _, * or ?. The null
		 * check skips it when any piece is missing.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (messageText != null && paidAmount != null && userName != null
					&& balance != null) {
				messageText = messageText.replace("_", paidAmount);
				messageText = messageText.replace("*", userName);
				messageText = messageText.replace("?", balance);
			}

		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Reads this device's ANDROID_ID at construction and asks the service for the device
	 * registered to the account, sending loginConfig's sessionKey as UserName and serverTime as
	 * Pass. In the reply, property 0 is the registered device id and property 2 the active flag,
	 * compared after trimming to lowercase "true". An empty reply or a failure leaves isActive
	 * false.
	 */
	public class DeviceCheckTask extends AsyncTask<String, String, String> {
		final String endpointUrl = "https://crm.service.example/example.asmx?op=GetDeviceId";
		String errorText="";
		Boolean isActive = false;
		String resultMessage = "";
		String androidId = android.provider.Settings.Secure.getString(
				getContentResolver(), Settings.Secure.ANDROID_ID);

		String userName = loginConfig.sessionKey;
		String password = loginConfig.serverTime;
		String companyId = loginConfig.companyId;
		String deviceId;

		@Override
		protected String doInBackground(String... values) {
			SoapObject req = new SoapObject("http://tempuri.org/", "GetDeviceId");

			PropertyInfo companyIdParam = new PropertyInfo();
			companyIdParam.type = PropertyInfo.STRING_CLASS;
			companyIdParam.name = "CompanyId";

			PropertyInfo userNameParam = new PropertyInfo();
			userNameParam.type = PropertyInfo.STRING_CLASS;
			userNameParam.name = "UserName";

			PropertyInfo passwordParam = new PropertyInfo();
			passwordParam.type = PropertyInfo.STRING_CLASS;
			passwordParam.name = "Pass";

			req.addProperty(companyIdParam, companyId);
			req.addProperty(userNameParam, userName);
			req.addProperty(passwordParam, password);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(req);
			HttpTransportSE transport = new HttpTransportSE(endpointUrl);

			try {
				transport.call("http://tempuri.org/GetDeviceId", envelope);
				SoapObject response = (SoapObject) envelope.getResponse();

				int n = response.getPropertyCount();
				int[] numbers = new int[n];
				for (int number = 0; number < numbers.length; number++) {
					deviceId = response.getProperty(0).toString()
							.replace("anyType{}", "-");
					String options = response.getProperty(2).toString()
							.replace("anyType{}", "-");
					isActive = options.trim().equals("true") ? true : false;

				}

			} catch (Exception exception) {
				isActive = false;
				errorText = exception.toString();
			}

			return errorText;

		}

		@Override
		protected void onPostExecute(String result) {

			// Redirects only when the service reports the account active and the registered id
			// differs from this device's id, for example active "true" with id X on a device whose
			// id is Y. Only the local id is trimmed before comparing.
			if (isActive && !androidId.trim().equals(deviceId)) {
				Toast.makeText(PaymentUnpiad.this, "Account is active in another device",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(PaymentUnpiad.this, LoginActivity.class);
				startActivity(intent);
				finish();

			}

		}

		@Override
		protected void onPreExecute() {

		}
	}
}
