/*
 * Shows a read-only summary of the customer picked in OfflinePaymentList and routes the user
 * onward from it. The displayed values are copied from OfflinePaymentList's static fields when the
 * activity object is constructed, so they show whichever customer was tapped before this screen
 * opened. onCreate binds the views, fills and disables them, reformats the last-payment and expiry
 * dates, and attaches the payment, back and home listeners. The hardware back key leads to
 * OfflinePaymentList.
 */
package midator.offlinemode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OfflineHome extends Activity {

	Button paymentButton;
	TextView nameView, idView, balanceView, fieldView, userNameView;
	ImageView backButton, homeButton;
	LoginActivity loginActivity = new LoginActivity();
	String companyId = loginActivity.userType;
	Button updateButton, addressButton, mobileButton, boxNoButton,
			lastPaymentDateButton, lastPaymentAmountButton, statusButton,
			expiryButton;

	OfflinePaymentList paymentList = new OfflinePaymentList();
	/**
	 * These initializers run at construction, before onCreate, and read the statics through a
	 * plain OfflinePaymentList instance. A later change to the statics does not reach a screen
	 * that is already built.
	 */
	String customerName = paymentList.customerName, address = paymentList.address,
			mobile = paymentList.mobile, balance = paymentList.balance,
			customerId = paymentList.customerId, userName = paymentList.userName,
			status = paymentList.status, lastPaymentDate = paymentList.lastPaymentDate,
			expiryDate = paymentList.expiryDate, lastPaymentAmount = paymentList.lastPaymentAmount;

	protected void returnToApp() {
		startActivity(new Intent(this, OfflinePaymentList.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.offlinepaymenthome);

		paymentButton = (Button) findViewById(R.id.paymentbtn);
		updateButton = (Button) findViewById(R.id.update);
		idView = (TextView) findViewById(R.id.ed_id);
		String ids = idView.getText().toString();
		nameView = (TextView) findViewById(R.id.ed_name);
		addressButton = (Button) findViewById(R.id.EdtAddress);
		mobileButton = (Button) findViewById(R.id.EtdMobile);
		boxNoButton = (Button) findViewById(R.id.EdtBoxNo);
		backButton = (ImageView) findViewById(R.id.back);
		homeButton = (ImageView) findViewById(R.id.home);
		expiryButton = (Button) findViewById(R.id.expoexp);
		homeButton = (ImageView) findViewById(R.id.home);
		lastPaymentAmountButton = (Button) findViewById(R.id.EdtLPAmnt);
		lastPaymentDateButton = (Button) findViewById(R.id.EdtLPDate);
		statusButton = (Button) findViewById(R.id.EdtSatus);

		balanceView = (TextView) findViewById(R.id.ed_bal);
		fieldView = (TextView) findViewById(R.id.f);
		userNameView = (TextView) findViewById(R.id.username1);

		idView.setText(customerId);
		// Each field is disabled after it is filled, so the screen only shows data and the user
		// cannot edit it.
		idView.setEnabled(false);
		// This listener is replaced by OfflineHomeHomeNavListener at the end of onCreate, and only
		// that later one receives clicks.
		homeButton.setOnClickListener(new OfflineHomeHomeListener(this));
		nameView.setText(customerName);
		nameView.setEnabled(false);
		addressButton.setText(address);
		addressButton.setEnabled(false);
		mobileButton.setText(mobile);
		mobileButton.setEnabled(false);
		balanceView.setText(balance);
		balanceView.setEnabled(false);
		userNameView.setText(userName);
		userNameView.setEnabled(false);

		// Stored dates are month-first with a 12-hour clock and AM/PM. They are shown day-first,
		// with two spaces before the time and one trailing space. Locale.ENGLISH keeps AM/PM
		// parsing independent of the device language. A text that does not parse (such as an
		// empty "anyType{}") is shown as it stands.
		SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",
				Locale.ENGLISH);
		Date d = null;
		try {
			// Only ParseException is caught here, so lastPaymentDate is expected to hold a
			// non-null string.
			d = input.parse(lastPaymentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat output = new SimpleDateFormat(
				"dd/MM/yyyy  hh:mm:ss aa ", Locale.ENGLISH);

		String formatted = d == null ? lastPaymentDate : output.format(d);

		lastPaymentDateButton.setText(formatted);
		lastPaymentAmountButton.setText(lastPaymentAmount);
		// The expiry date gets the same month-first to day-first conversion, with its own
		// formatter pair and the same fallback to the raw text.
		SimpleDateFormat input1 = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		Date d1 = null;
		try {
			d1 = input1.parse(expiryDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat output1 = new SimpleDateFormat(
				"dd/MM/yyyy  hh:mm:ss aa ", Locale.ENGLISH);

		String formatted1 = d1 == null ? expiryDate : output1.format(d1);
		expiryButton.setText(formatted1);
		statusButton.setText(status);
		paymentButton.setOnClickListener(new OfflineHomePaymentListener(this));

		backButton.setOnClickListener(new OfflineHomeBackListener(this));
		homeButton.setOnClickListener(new OfflineHomeHomeNavListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens OfflinePaymentList and finishes this screen. Returning true keeps the default
		// back handling from also running.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			returnToApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
