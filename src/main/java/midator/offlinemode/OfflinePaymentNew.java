/*
 * Shows the customer picked in CustSearchOffline in the same read-only layout OfflineHome uses,
 * but without date reformatting. The values come from CustSearchOffline fields copied at
 * construction. onCreate fills and disables the views, then attaches the payment, back and home
 * listeners. The hardware back key returns to CustSearchOffline.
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

public class OfflinePaymentNew extends Activity {

	Button paymentButton;
	TextView nameView, idView, balanceView, fieldView, userNameView;
	ImageView backButton, homeButton;
	LoginActivity loginActivity = new LoginActivity();
	/**
	 * companyId is read from LoginActivity.userType through a new instance, so it holds whatever
	 * that field contains when this screen is built.
	 */
	String companyId = loginActivity.userType;
	Button updateButton, addressButton, mobileButton, boxNoButton,
			lastPaymentDateButton, lastPaymentAmountButton, statusButton;

	/**
	 * Used only to read CustSearchOffline's fields in the initializers below. Values are paired by
	 * position, not by matching names: address takes customerPhone, mobile takes customerStatus,
	 * balance takes customerType, userName takes customerAccount and status takes customerEmail.
	 */
	CustSearchOffline customerSearch = new CustSearchOffline();
	/**
	 * Copied from CustSearchOffline when this activity is constructed. expiryDate holds that
	 * class's detailCreated (the payment row's LastPaidDate) and is shown as it stands on the
	 * last-payment-date button, without the date reformatting OfflineHome applies.
	 */
	public String customerName = customerSearch.customerName, address = customerSearch.customerPhone,
			mobile = customerSearch.customerStatus, balance = customerSearch.customerType,
			customerId = customerSearch.customerId, userName = customerSearch.customerAccount,
			status = customerSearch.customerEmail, expiryDate = customerSearch.detailCreated,
			lastPaymentAmount = customerSearch.detailReference;

	protected void returnToApp() {
		// Opens a new CustSearchOffline and finishes this screen instead of relying on the back
		// stack.
		startActivity(new Intent(this, CustSearchOffline.class));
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
		homeButton = (ImageView) findViewById(R.id.home);
		lastPaymentAmountButton = (Button) findViewById(R.id.EdtLPAmnt);
		lastPaymentDateButton = (Button) findViewById(R.id.EdtLPDate);
		statusButton = (Button) findViewById(R.id.EdtSatus);

		balanceView = (TextView) findViewById(R.id.ed_bal);
		fieldView = (TextView) findViewById(R.id.f);
		userNameView = (TextView) findViewById(R.id.username1);

		idView.setText(customerId);
		// Each view is disabled after it is filled, so the details cannot be edited.
		idView.setEnabled(false);
		// This listener is replaced below by OfflinePaymentBackListener, and only the later one
		// receives clicks.
		homeButton.setOnClickListener(new OfflinePaymentHomeListener(this));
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
		lastPaymentDateButton.setText(expiryDate);
		lastPaymentAmountButton.setText(lastPaymentAmount);
		statusButton.setText(status);

		paymentButton.setOnClickListener(new OfflinePaymentNewPaymentListener(this));
		backButton.setOnClickListener(new OfflinePaymentSearchListener(this));
		homeButton.setOnClickListener(new OfflinePaymentBackListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: returnToApp runs, and returning true stops the default back
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			returnToApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
