package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;
import midator.activity.collection.CollectionAdapter;
import java.util.ArrayList;
import java.util.Calendar;

public class Daily extends Activity {
	Spinner employeeSpinner, areaSpinner;
	String period;
	String selectedRecord;
	TextView totalView;
	TextView dateText;
	TextView resultLabel;
	java.util.HashMap<String, String> empMap;
	java.util.HashMap<String, String> areaMap;
	private static ReceiptAdapter collectionAdapter;
	private static ReceiptAdapter cachedAdapter;
	private String[] dayOptions;
	SimpleAdapter empAdapter;
	Spinner daySpinner;
	TextView countView;
	LoginActivity loginActivity = new LoginActivity();
	String companyId, userLabel;
	String regionCode, selectedId, lastArea;
	String empId, empName;
	String areaId, accountName, employeeId, mobileNo, password;
	String areaName;
	ListView listView;
	SimpleAdapter areaAdapter;
	ArrayList<java.util.HashMap<String, String>> empList;
	ArrayList<java.util.HashMap<String, String>> areaList;
	String selectedName;
	ImageView backButton, homeButton;
	Button searchButton;
	ProgressDialog progressDialog;
	ArrayList<CollectionAdapter> items;
	ArrayList<CollectionAdapter> extraRecords;

	Double balance, todayTotal;
	Double collectionTotal;
	int recordCount;
	Double balance2;
	static String reportText = "";
	String selectedPeriod;
	BluetoothAdapter bluetoothAdapter;
	PrinterConnection printer;
	ReceiptEncoder receiptEncoder;
	String branchCode;

	/**
	 * Session values are copied from LoginActivity's statics once, at construction. Later changes
	 * to those statics are not seen by this instance.
	 */
	public Daily() {
		this.companyId = LoginActivity.companyId;
		this.regionCode = LoginActivity.regionCode;
		this.selectedId = LoginActivity.selectedId;
		this.lastArea = LoginActivity.areaCode;
		this.branchCode = LoginActivity.branchCode;
		this.employeeId = LoginActivity.employeeId;
		this.password = LoginActivity.areaCode;
		this.accountName = LoginActivity.accountName;
		// Index 0 is a placeholder and matches the initial selectedPeriod.
		this.dayOptions = new String[] { "Select", "Today", "Yesterday",
				"This Month", "Last Month" };
		this.printer = new PrinterConnection();
		this.receiptEncoder = new ReceiptEncoder();
		this.userLabel = LoginActivity.userLabel;
		this.selectedPeriod = "Select";
	}

	/**
	 * Calendar rolls month and year, so on March 1 this gives the last day of February. The time
	 * of day is kept.
	 */
	private java.util.Date yesterday() {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.add(Calendar.DATE, -1);
		return mCalendar.getTime();
	}

	// Closes the printer connection and, for account types 4, 6 and 8, returns to the main screen.
	protected void routeToMain() {
		// Close failures are ignored so navigation still happens.
		try {
			this.printer.close();
		} catch (Exception localException1) {
			localException1.getMessage();
		}
		Intent localIntent;
		// accountName must be non-null here, or trim() throws. Trimming lets values padded with
		// spaces still match. Any value other than 4, 6 or 8 leaves this screen open.
		if (this.accountName.trim().equals("4")) {
			localIntent = new Intent(this, MainActivity.class);
			localIntent.putExtra("Check", "1");
			startActivity(localIntent);
			// finish() keeps this screen off the back stack.
			finish();
		} else if (this.accountName.trim().equals("6")) {
			localIntent = new Intent(this, MainActivity.class);
			localIntent.putExtra("Check", "1");
			startActivity(localIntent);
			finish();
		} else if (this.accountName.trim().equals("8")) {
			localIntent = new Intent(this, MainActivity.class);
			localIntent.putExtra("Check", "1");
			startActivity(localIntent);
			finish();
		}
		// This close runs for every account type, after any navigation has started.
		try {
			this.printer.close();
		} catch (Exception localException2) {
			localException2.getMessage();
		}
	}
}
