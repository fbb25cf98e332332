/*
 * Payment screen that checks, when it opens, whether the login is still bound to this device.
 * onCreate binds the views, starts DeviceIdTask, and sets BackButtonListener and
 * HomeButtonListener, which read companyId from this activity. DeviceIdTask sends LoginActivity's
 * companyId, sessionKey and serverTime as CompanyId, UserName and Pass in a GetDeviceId SOAP
 * request. When the server reports the account active under a different device id, it shows a
 * toast and opens LoginActivity. The hardware back key goes to OfflineApp.
 */
package midator.offlinemode;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.Timer;

public class OfflinePaymentPage extends Activity {

	EditText amountField;
	Button payButton;
	ImageView backImage, homeImage;
	TextView titleView;
	ProgressBar progressBar;
	LoginActivity loginActivity = new LoginActivity();
	String companyId = loginActivity.userType;
	String encoding = "UTF-8";

	/**
	 * Static, and OfflineResult reads it into its dateText field through a new instance of this
	 * class.
	 */
	static String sessionKey;
	String pass = loginActivity.serverTime;
	String note = "", remark = "";

	StringBuffer responseBuffer = new StringBuffer();

	// Asks the server which device the account is bound to and logs out if it is another one.
	public class DeviceIdTask extends AsyncTask<String, String, String> {
		String emptyText = "";
		String androidId, serverDeviceId, errorMessage;
		Boolean active;
		String loginName = loginActivity.sessionKey;
		String loginPass = loginActivity.serverTime;
		/**
		 * This companyId comes from LoginActivity.companyId and hides the outer field, which holds
		 * userType. The request sends this one.
		 */
		String companyId = loginActivity.companyId;
		final String url = "https://billing.example/example.asmx?op=GetDeviceId";

		public DeviceIdTask() {
			super();
			errorMessage = emptyText;
			active = false;

			// The content resolver belongs to the outer activity, so the task must be created
			// while the activity is running, as onCreate does.
			androidId = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		@Override
		protected String doInBackground(String... params) {
			SoapObject serviceRequest = new SoapObject(
					"http://tempuri.org/", "GetDeviceId");

			PropertyInfo companyIdProperty = new PropertyInfo();
			companyIdProperty.type = PropertyInfo.STRING_CLASS;
			companyIdProperty.name = "CompanyId";

			PropertyInfo userNameProperty = new PropertyInfo();
			userNameProperty.type = PropertyInfo.STRING_CLASS;
			userNameProperty.name = "UserName";

			PropertyInfo passwordProperty = new PropertyInfo();
			passwordProperty.type = PropertyInfo.STRING_CLASS;
			passwordProperty.name = "Pass";

			serviceRequest.addProperty(companyIdProperty, companyId);
			serviceRequest.addProperty(userNameProperty, loginName);
			serviceRequest.addProperty(passwordProperty, loginPass);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet makes ksoap2 encode the request in the form .NET ASMX services expect. The
			// SOAP action used below is the namespace followed by the method name.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(serviceRequest);

			HttpTransportSE httpTransport = new HttpTransportSE(url);
			try {
				httpTransport.call("http://tempuri.org/GetDeviceId", envelope);

				SoapObject response = (SoapObject) envelope
						.getResponse();
				int len = response.getPropertyCount();
				int[] arr = new int[len];

				// The loop runs once per response property but reads properties 0 and 2 each time,
				// so it acts as a single read. With no properties it never runs and active stays
				// false.
				for (int i = 0; i < arr.length; i++) {
					serverDeviceId = (response.getProperty(0)).toString();
					// Only the exact trimmed text "true" counts as active; "True" or "1" would
					// not.
					active = (response.getProperty(2).toString().trim().equals("true")) ? true
							: false;
				}
			} catch (Exception exception) {

				// Any failure, such as a network error or a missing property, leaves active false,
				// so the user is not logged out.
				active = false;
				errorMessage = exception.toString();
			}
			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			// Logout happens only for an active account with a different id. Inactive accounts and
			// failed calls keep the user on this screen.
			if (active) {

				if (!androidId.trim().equals(serverDeviceId)) {

					Toast.makeText(OfflinePaymentPage.this,
							"Account is active in another device",
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent(OfflinePaymentPage.this,
							LoginActivity.class);
					startActivity(intent);
					finish();
				}

			}
		}

		@Override
		protected void onPreExecute() {

		}
	}

	Timer pollTimer = new Timer();
	Timer retryTimer = new Timer();
	int pollDelay = 3000, timeout = 10000;

	protected void returnToApp() {
		startActivity(new Intent(this, OfflineApp.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);

		amountField = (EditText) findViewById(R.id.Amount);
		payButton = (Button) findViewById(R.id.paybtn);

		backImage = (ImageView) findViewById(R.id.back);
		homeImage = (ImageView) findViewById(R.id.home);
		titleView = (TextView) findViewById(R.id.ATP);
		progressBar = (ProgressBar) findViewById(R.id.pgb);

		new DeviceIdTask().execute("");
		backImage.setOnClickListener(new BackButtonListener(this));
		homeImage.setOnClickListener(new HomeButtonListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			returnToApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
