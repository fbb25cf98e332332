/*
 * Lets the user pick a bonded Bluetooth device, and asks a SOAP service whether the signed-in
 * account is active on another device. onCreate binds the buttons and the home image to listener
 * classes and starts DeviceIdTask. The result of DeviceIdTask may send the user to LoginActivity
 * and close this screen. loadPairedDevice runs from the pair button and stores the chosen device
 * in the static deviceAddress.
 */
package midator.offlinemode;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.Set;

public class DeviceActivity extends Activity {

	printer.bluetooth.connection.PrinterConnection syncClient;
	printer.bluetooth.text.ReceiptEncoder dataClient;
	BluetoothAdapter bluetoothAdapter;
	Button pairButton, syncButton;
	ImageView homeImage, backImage;
	String remoteDeviceId;
	/**
	 * Static, so the chosen device is shared across DeviceActivity instances and outlives this
	 * screen; it stays empty until loadPairedDevice sees a bonded device.
	 */
	static String deviceAddress = "";
	LoginActivity loginActivity = new LoginActivity();
	String accountType = loginActivity.userType, userName = loginActivity.sessionKey,
			password = loginActivity.serverTime, companyId = loginActivity.companyId;

	/**
	 * Both printer helpers exist before onCreate runs, so SyncButtonListener can reach syncClient
	 * from the first click.
	 */
	public DeviceActivity() {
		syncClient = new printer.bluetooth.connection.PrinterConnection();
		dataClient = new printer.bluetooth.text.ReceiptEncoder();
	}

	/**
	 * A NullPointerException anywhere in this body is caught and the method just returns. One
	 * example is getDefaultAdapter returning null on hardware without Bluetooth.
	 */
	public void loadPairedDevice() {

		try {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			if (!bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable();
			}

			Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

			// With several bonded devices, the first imaging-class device is taken; if none is
			// found, the address ends up as the last one iterated.
			if (devices.size() > 0) {
				for (BluetoothDevice currentDevice : devices) {
					deviceAddress = (currentDevice.toString());
					BluetoothClass deviceClass = currentDevice.getBluetoothClass();
					if (deviceClass != null && deviceClass.getMajorDeviceClass()
							== BluetoothClass.Device.Major.IMAGING) {
						break;
					}
				}
			} else {
				Toast.makeText(this, "Please Pair Device", Toast.LENGTH_SHORT)
						.show();
			}

		} catch (NullPointerException e) {
			e.getMessage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.luetooth);
		pairButton = ((Button) findViewById(R.id.ctp));
		syncButton = ((Button) findViewById(R.id.dtp));
		backImage = ((ImageView) findViewById(R.id.back));
		homeImage = ((ImageView) findViewById(R.id.home));
	
		// The device check runs in the background each time this screen is created, without
		// waiting for any button.
		DeviceIdTask id = new DeviceIdTask();
		id.execute("");

		pairButton.setOnClickListener(new DelegatingClickListener(this));
		homeImage.setOnClickListener(new HomeButtonListener2(this));
		syncButton.setOnClickListener(new SyncButtonListener(this));
		pairButton.setOnClickListener(new PairButtonListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so it never closes this screen; other keys get
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Fetches the account's registered device ID and active flag from GetDeviceId, then compares
	 * them with this device's ANDROID_ID.
	 */
	public class DeviceIdTask extends AsyncTask<String, String, String> {

		final String endpointUrl = "https://portal.example/example.asmx?op=GetDeviceId";
		String resultMessage = "",androidId;
		Boolean isActive = false;
		String pendingText = "";

		/**
		 * ANDROID_ID is read when the task is built, which happens on the UI thread in onCreate,
		 * not in doInBackground.
		 */
		public DeviceIdTask() {
			androidId = Settings.Secure.getString(DeviceActivity.this.getContentResolver(),
					Settings.Secure.ANDROID_ID); 
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(final String... params) {

			SoapObject request = new SoapObject(
					"http://tempuri.org/", "GetDeviceId");

			PropertyInfo pi = new PropertyInfo();
			pi.type = PropertyInfo.STRING_CLASS;

			pi.name = "CompanyId";
			PropertyInfo pi1 = new PropertyInfo();
			pi1.type = PropertyInfo.STRING_CLASS;

			pi1.name = "UserName";

			PropertyInfo pi2 = new PropertyInfo();
			pi2.type = PropertyInfo.STRING_CLASS;

			pi2.name = "Pass";

			request.addProperty(pi, companyId);
			request.addProperty(pi1, userName);
			request.addProperty(pi2, password);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE httpTransport = new HttpTransportSE(
					endpointUrl);

			try {
				httpTransport.call("http://tempuri.org/GetDeviceId",
						envelope);
				// Property 0 becomes remoteDeviceId, and property 2 sets isActive when its trimmed
				// text is "true". With no properties the loop never runs, and both fields keep
				// their prior values.
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] i = new int[response.getPropertyCount()];
				for (int i1 = 0; i1 < i.length; i1++) {
					remoteDeviceId = response.getProperty(0).toString();
					isActive = response.getProperty(2).toString().trim().equals("true") ? true : false;
				}
			} catch (Exception e) {
				// Any failure, whether network or parsing, leaves isActive false, so onPostExecute
				// takes no action.
				isActive = false;
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(final String result) {
			// Only androidId is trimmed. Example: isActive true, androidId "abc" and
			// remoteDeviceId "xyz" give the toast, then LoginActivity, then finish. Equal IDs or
			// an inactive account keep the user here.
			if (isActive&&!(androidId.trim().equals(remoteDeviceId))) {
				
				Toast.makeText(DeviceActivity.this, "Account is active in another device", 
						Toast.LENGTH_LONG).show();

				Intent i = new Intent(DeviceActivity.this, LoginActivity.class);
				startActivity(i);
				finish();
			} 
		}
	}
}
