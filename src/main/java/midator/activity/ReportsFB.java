/*
 * Shows collection reports for a chosen period and prints them to a paired Bluetooth printer.
 * onCreate sets up the controls by login role and starts background tasks that check the device
 * and load the employee or area lists. Each report task runs in three steps. onPreExecute clears
 * the shared totals, views and reportText. doInBackground turns the returned rows into a receipt
 * list, a running float total and report lines. onPostExecute binds a ReceiptAdapter and shows the
 * total and count. printBondedDevices builds receipt text from the static reportText and the
 * on-screen count and amount, and writes it to the first bonded device that accepts it. Every
 * report task writes the same activity fields, so the list, totals and printed text only agree
 * when one task runs at a time.
 */
package midator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;
import midator.Crmapp.R;
import midator.activity.collection.CollectionAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Each report task is a non-static inner class, so it reads this activity's spinners and views and
 * writes its shared lists, totals and reportText directly. ReceiptAdapter is static and gets its
 * rows and context only through its constructor.
 */
public class ReportsFB extends Activity {

	/**
	 * Static, so one value is shared by every instance of this activity. sharedCopy below copies
	 * whatever it holds when an instance is constructed and does not follow later changes.
	 */
	static String sharedText;

	/**
	 * customerName starts as an empty string, while areaName and mobileNo start null. The area
	 * list tasks and EmpListTask overwrite areaName and mobileNo on every row they read, so
	 * afterwards these fields hold the last row's values.
	 */
	String areaName, mobileNo, customerName = "";
	
	/**
	 * empName, empId and areaId are also left at the last row read by EmpListTask and the area
	 * list tasks. selectedEmpText is rebuilt from empSpinner each time printBondedDevices prints
	 * for role 4.
	 */
	String selectedArea, selectedEmpText, empName, empId, areaId;
	
	/**
	 * Static text body of the printed report. Each report task empties it in onPreExecute and
	 * appends one line per row in doInBackground. printBondedDevices places it between the header
	 * and the NOP and Total lines. Because it is static, it is shared across activity instances
	 * and keeps the last report's lines until another task clears it.
	 */
	static String reportText = "";
	
	public String label;

	/**
	 * Index 0 is a placeholder. The other four strings are the exact literals printBondedDevices
	 * compares selectedPeriod with, so renaming one here needs the same change in every branch
	 * there. The trailing comma is legal Java and adds no fifth entry.
	 */
	private String[] periodNames = new String[] { "Select", "Today","Yesterday","This Month", "Last Month",  };

	ListView listView;

	TextView dateView,countView,amountView;
	
	Button searchButton;

	Spinner periodSpinner,empSpinner,areaSpinner;

	EditText searchText;
	
	/**
	 * Has no initializer and is read with trim() in printBondedDevices, so it must hold a value
	 * before printing. While it is null, trim() throws inside the per-device try, and the
	 * exception shows as a toast once for each bonded device.
	 */
	String selectedPeriod;

	/**
	 * One dialog reference shared by all tasks. Each onPreExecute replaces it, and each
	 * onPostExecute closes whatever the field holds when it runs, which is a newer dialog if
	 * another task has started in between.
	 */
	ProgressDialog progressDialog;

	/**
	 * receiptList backs the employee, area and summary reports and AllTodayTask. allReceiptList
	 * backs AllThisMonthTask, AllLastMonthTask and AllYesterdayTask. Tasks assign a new list
	 * object instead of clearing the old one, so an adapter already bound to the old list keeps
	 * showing it until a new adapter is set.
	 */
	ArrayList<CollectionAdapter> receiptList,allReceiptList;

	ListAdapter receiptAdapter;

	/**
	 * Row maps for the two spinners. SimpleAdapter returns the selected map from
	 * getSelectedItem(), and the tasks and printBondedDevices parse that map's toString() to
	 * recover ids. The number of keys per map and their iteration order therefore decide which
	 * token they pick.
	 */
	ArrayList<HashMap<String, String>> empList,areaEntries;

	HashMap<String, String> empEntry,areaEntry;

	SimpleAdapter empAdapter,areaAdapter; 

	/**
	 * Constructed directly, only to read company header fields such as companyCountry and
	 * companyCode; it is never started as an activity. loginInfo below is a second instance of the
	 * same kind.
	 */
	LoginActivity loginActivity = new LoginActivity();
	/**
	 * Copied from the static LoginActivity.userType once per activity instance. onCreate and
	 * printBondedDevices compare this snapshot with "4", "6" and "8" after trim(), so a null value
	 * makes onCreate throw.
	 */
	String userRole = LoginActivity.userType;
	
	/**
	 * Running sums of position 2 of each row, parsed with Float.parseFloat. monthTotal serves the
	 * employee, area and summary tasks for the month and yesterday periods, and todayEmpTotal
	 * serves their today variants. lastTotal serves AllThisMonthTask, AllLastMonthTask and
	 * AllYesterdayTask, and todayTotal serves AllTodayTask. String.valueOf switches to scientific
	 * notation at ten million, so a sum of 12345678 is shown as 1.2345678E7.
	 */
	float monthTotal,todayTotal,todayEmpTotal,lastTotal;
	/**
	 * Set to the row count of the latest report. onPostExecute shows it in countView, and the
	 * printed NOP line copies countView's text rather than this field.
	 */
	int recordCount;

	/**
	 * One connection object and one encoder per activity, reused by every print attempt in
	 * printBondedDevices.
	 */
	PrinterConnection printer = new PrinterConnection();

	ReceiptEncoder encoder = new ReceiptEncoder();

	LoginActivity loginInfo = new LoginActivity();

	/**
	 * searchDefault, companyId, employeeId and passWord copy LoginActivity statics once, when the
	 * activity is constructed. Tasks that send companyId or employeeId use these snapshots. The
	 * AreaEmp tasks and AreaListSimpleTask instead read LoginActivity.empId again when they run.
	 */
	String searchDefault = LoginActivity.employeeName;

	String companyId = LoginActivity.companyId;

	String loginDetail;

	String employeeId = LoginActivity.empId;

	/**
	 * Field initializers run in declaration order and label has none, so titleCopy is always null
	 * when an instance is built.
	 */
	String titleCopy = label;

	String passWord = LoginActivity.unicodeDetails;

	String charsetName = "UTF-8";

	String printText = "";

	StringBuffer printBuffer = new StringBuffer();

	String sharedCopy = sharedText;

	/**
	 * Assigned from BluetoothAdapter.getDefaultAdapter() on each print call. That call returns
	 * null on hardware without Bluetooth.
	 */
	BluetoothAdapter bluetoothAdapter;

	TextView printView;

	/**
	 * Back always opens MainActivity through an explicit intent and finishes this activity,
	 * instead of returning to whatever screen lay below it.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);

		finish();
	}

	/**
	 * Binds the views, then branches on userRole. Role "4" shows the employee spinner and loads
	 * employees. Roles "6" and "8" show the search field filled with the logged-in name and load
	 * that employee's areas. Any other role gets neither. The period, employee and area spinners,
	 * the print text view and the search button are then wired to listener classes that each
	 * receive this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reports);

		periodSpinner = (Spinner) findViewById(R.id.spinnerday);
		listView = (ListView) findViewById(R.id.list);

		dateView = (TextView) findViewById(R.id.date);
		searchButton = (Button) findViewById(R.id.search);
		
		areaSpinner = (Spinner) findViewById(R.id.abcd);
		empSpinner = (Spinner) findViewById(R.id.snpemps);

		countView = (TextView) findViewById(R.id.NOP);

		amountView = (TextView) findViewById(R.id.amnt);
		printView = (TextView) findViewById(R.id.txtprint);
		searchText = (EditText) findViewById(R.id.editText6);

		ImageView BackButton = (ImageView) findViewById(R.id.back);
		ImageView homebutton = (ImageView) findViewById(R.id.home);

		BackButton.setOnClickListener(new ReturnToMainListener(this));

		homebutton.setOnClickListener(new ReportsBackClickListener(this));

		// Started before any list task. The device check only acts in its onPostExecute, where it
		// opens the login screen if the account is active on another device.
		new DeviceCheckTask().execute("");
		// Seeds the area spinner with one placeholder row, AreaId "0" and AreaName "Select", so it
		// has a selectable item before any area list arrives. The area list tasks rebuild the list
		// starting with the same row. Roles other than 6 and 8 start no area task here, so this
		// single row is what areaSpinner shows on opening.
		areaEntries = new ArrayList<HashMap<String, String>>();
		areaEntry = new HashMap<String, String>();
		
		areaEntry.put("AreaId", "0");
		areaEntry.put("AreaName", "Select");
		areaEntries.add(areaEntry);
		
		// Each map's AreaName goes into R.id.name and its AreaId into R.id.id1 of the itemspin
		// layout. The area list tasks rebuild the adapter with this same mapping.
		areaAdapter = new SimpleAdapter(getApplicationContext(), areaEntries, R.layout.itemspin,
				new String[] {"AreaName", "AreaId" },
				new int[] { R.id.name, R.id.id1});
		
		areaSpinner.setAdapter(areaAdapter);

		// Only role 4 shows empSpinner and loads it. For other roles empSpinner gets no adapter,
		// so getSelectedItem() returns null and any task that calls toString() on that selection
		// while being constructed throws.
		if (userRole.trim().equals("4")) {

			empSpinner.setVisibility(View.VISIBLE);

			new EmpListTask().execute("");

		}

		// Roles 6 and 8 run identical code: the search field is shown pre-filled with
		// searchDefault, and AreaListSimpleTask loads the areas of the logged-in employee.
		if (userRole.trim().equals("6")) {
			
			searchText.setVisibility(View.VISIBLE);
			searchText.setText(searchDefault);

			new AreaListSimpleTask().execute("");

		}

		if (userRole.trim().equals("8")) {
			
			searchText.setVisibility(View.VISIBLE);
			searchText.setText(searchDefault);
			new AreaListSimpleTask().execute("");

		}

		// Listeners are attached after the loading tasks start. Those tasks post their adapters
		// later on the UI thread, so the listeners are already in place when the adapters change.
		empSpinner.setOnItemSelectedListener(new ReportsSpinnerListener(this));

		areaSpinner.setOnItemSelectedListener(new ReportsGroupSpinnerListener(this));

		// The order of periodNames fixes the spinner positions: 0 Select, 1 Today, 2 Yesterday, 3
		// This Month, 4 Last Month.
		ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(
				getApplicationContext(), R.layout.simple_spin, periodNames);

		periodSpinner.setAdapter(periodAdapter);
		periodSpinner.setOnItemSelectedListener(new ReportsDateSpinnerListener(this));

		// Tapping the print text view goes to ReportsButtonClickListener, which receives this
		// activity.
		printView.setOnClickListener(new ReportsButtonClickListener(this));

		searchButton.setOnClickListener(new ReportsSearchClickListener(this));

	}

	/**
	 * Writes the current report to the first bonded Bluetooth device that accepts it. For each
	 * bonded device it connects, picks a layout from userRole, selectedPeriod and the selected
	 * employee, encodes the text and writes it. The first success ends the loop; a failure shows a
	 * toast and moves on to the next device.
	 */
	public void printBondedDevices() {

		try {

			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// enable() only starts turning the radio on and returns at once. getBondedDevices()
			// returns an empty set while Bluetooth is not on, so a print right after enabling ends
			// at the pair-device toast.
			if (!bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable();
			}

			String printData = "";

			Set<BluetoothDevice> pairedDevices = bluetoothAdapter
					.getBondedDevices();

			if (pairedDevices.size() > 0) {

				for (BluetoothDevice device : pairedDevices) {
					// BluetoothDevice.toString() returns the device's hardware address, and that
					// address is the string passed to connect.
					String deviceBTName = device.toString();

					try {
						// If connect or anything later in this try throws, the catch shows the
						// exception text and the loop continues with the next bonded device.
						printer.connect(deviceBTName);
						byte[] printCommand;

						// the selected employee row is a map's toString(); split it into its key/value tokens.
						// Only the admin (role 4) has the employee spinner; other roles print as employee "0".
						String empNo = "0", mPrintTitle = "";
						if (userRole.trim().equals("4")) {
						selectedEmpText = empSpinner.getSelectedItem().toString();
						selectedEmpText = selectedEmpText.replace("}", "");
						selectedEmpText = selectedEmpText.replace("{", "");
						selectedEmpText = selectedEmpText.replace("=", ",");

						String splitSelectedEmpText[] = selectedEmpText.split(",");

						// For a row that prints as {A=x, B=y, C=z}, stripping gives A,x, B,y, C,z,
						// and the split yields A, x, " B", y, " C", z. Index 3 is therefore y and
						// index 5 is z: the second and third values in the map's iteration order.
						// A value containing a comma or an equals sign shifts these positions.
						empNo = splitSelectedEmpText[3].toString();

						// A map with fewer than three entries leaves index 5 out of range. That
						// exception is caught below and shown as a toast.
						mPrintTitle = splitSelectedEmpText[5].toString();
						}
						long timeMillis = System.currentTimeMillis();

						// hh is the 12-hour clock and the pattern has no am/pm marker, so 14:05:09
						// and 02:05:09 print the same time part.
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"dd/MM/yyyy hh:mm:ss");

						String yesterdayTxt = dateFormat
								.format(getYesterday());
						// Every branch below prints todayTxt on its Date line, including the
						// Yesterday and month layouts.
						String todayTxt = dateFormat.format(timeMillis);

						// Role 4 layouts put mPrintTitle from the spinner on the Name line; the
						// other roles use LoginActivity.employeeName. Within each period, the two
						// empNo variants differ only in dash counts, line breaks and spacing.
						if (userRole.trim().equals("4")) {

							// A period outside the four names, such as the Select entry, matches
							// no branch. printData then stays empty, and the empty string is
							// encoded and written.
							if (selectedPeriod.trim().equals("Today")
									&& empNo.trim().equals("0")) {
								String paidTotal = String.valueOf(todayTotal);
								String recordTotal = String.valueOf(recordCount);

								// Layout: four header lines from loginActivity fields, a title,
								// the name and date lines, reportText, and then NOP and Total. NOP
								// and Total are taken from countView and amountView as the last
								// report left them. The long runs of spaces are part of the
								// output, so changing them moves text across the printed line.
								printData = "--------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n--------------------------------" +
										"\n            Day Report" +
										"\n         Name:" +mPrintTitle +  "  " +
										"\n    Date:" + todayTxt + "" +
										"\n--------------------------------" + "\n" +
										reportText + "--------------------------------" +
										"\n      NOP:" + countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n--------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Yesterday")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "--------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n--------------------------------            Day Report" +
										"\n         Name:" +mPrintTitle +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "--------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n--------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Today")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(todayTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            Day Report" +
										"\n         Name:" +mPrintTitle +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Yesterday")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            Day Report" +
										"\n         Name:" +mPrintTitle +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("This Month")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          This Month Report" +
										"\n        Name:" +mPrintTitle +  "  " +
										"\n     Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Last Month")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          Last Month Report" +
										"\n        Name:" +mPrintTitle +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("This Month")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(monthTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          This Month Report" +
										"\n        Name:" +mPrintTitle +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Last Month")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          Last Month Report" +
										"\n        Name:" +mPrintTitle +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							}

						}

						else {
							// Outside role 4, empNo keeps its initial "0", so only the four
							// branches that test empNo equal to "0" can match. In every branch
							// here the Name line comes from LoginActivity.employeeName.
							if (selectedPeriod.trim().equals("Today")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(monthTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            Day Report" +
										"\n         Name:" + loginActivity.employeeName +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Yesterday")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            Day Report" +
										"\n         Name:" + loginActivity.employeeName +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Today")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(todayEmpTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            Day Report" +
										"\n         Name:" + loginActivity.employeeName +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Yesterday")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(monthTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------           Day Report" +
										"\n         Name:" + loginActivity.employeeName +  "  " +
										"\n       Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("This Month")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          This Month Report" +
										"\n        Name:" + loginActivity.employeeName +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Last Month")
									&& empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          Last Month Report" +
										"\n        Name:" + loginActivity.employeeName +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("This Month")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(monthTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------            This Month Report" +
										"\n            Name:" + loginActivity.employeeName +  "  " +
										"\n            Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							} else if (selectedPeriod.trim().equals("Last Month")
									&& !empNo.trim().equals("0")) {

								String paidTotal2 = String.valueOf(lastTotal);
								String recordTotal2 = String.valueOf(recordCount);

								printData = "-------------------------------     "+ loginActivity.companyCountry +"" +
										"\n     "+ loginActivity.companyCode +"" +
										"\n     "+ loginActivity.companyFax +","+ loginActivity.companyCity +"" +
										"\n     CONT NO:"+ loginActivity.companyState +""+
										"\n------------------------------          Last Month Report" +
										"\n        Name:" + loginActivity.employeeName +  "  " +
										"\n      Date:" + todayTxt + "" +
										"\n--------------------------------" + "" +
										reportText + "-------------------------------      NOP:" +
										countView.getText().toString() + ""
										+ "       Total:" + amountView.getText().toString() + "" +
										"\n-------------------------------            THANK Q                                                                            ";

							}
						}

						// getBytes() with no argument encodes the encoder's output in the platform
						// default charset.
						printCommand = encoder.encode(printData).getBytes();

						printer.write(printCommand);
						// Stops after the first device whose connect and write completed without
						// throwing, so the report is written once.
						break;
					} catch (Exception e1) {

						e1.getMessage();
						// The toast shows the exception's toString(); the loop then tries the next
						// bonded device.
						Toast.makeText(ReportsFB.this, "" + e1.toString(),
								Toast.LENGTH_SHORT).show();
					}

				}

			} else {

				// An empty bonded set, including the one returned while Bluetooth is still off,
				// ends here with a prompt to pair.
				Toast.makeText(this, "Please Pair Device", Toast.LENGTH_SHORT).show();

			}

		} catch (NullPointerException e2) {

			// Only NullPointerException is caught at this level, for example from a null default
			// adapter. It ends the method without any message to the user.
			e2.getMessage();

		}

	}

	/**
	 * Calendar.add with -1 days rolls the month and year back as needed, so on the first of a
	 * month it yields the last day of the previous month. The time of day is kept.
	 */
	private Date getYesterday() {
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
	    return cal.getTime();
	}

	/**
	 * Static list adapter for the report rows. It also holds the fields and printer objects used
	 * to print a duplicate receipt, and reaches the app only through the Context passed to its
	 * constructor.
	 */
	public static class ReceiptAdapter extends ArrayAdapter<CollectionAdapter> implements
			View.OnClickListener {

		WindowManager.LayoutParams layoutParams;

		WindowManager windowManager;

		BluetoothAdapter bluetoothAdapter;

		/**
		 * Package-visible values for the duplicate receipt. printDuplicateReceipt reads them as
		 * they are at call time, and a null field prints as the text null through string
		 * concatenation.
		 */
		String customerId, employeeName, customerFullName, invoiceNo, paidAmount, totalDue, balance, mobileNumber, packageName, cardNo;

		Dialog dialog = null;

		LoginActivity loginActivity = new LoginActivity();
		/**
		 * The six header lines are copied from loginActivity when the adapter is built.
		 * printDuplicateReceipt reads the same fields from loginActivity again rather than these
		 * copies.
		 */
		String headerLine1 = loginActivity.companyFax;
		String headerLine2 = loginActivity.companyCode;
		String headerLine3 = loginActivity.companyPhone;
		String headerLine4 = loginActivity.companyState;
		String headerLine5 = loginActivity.companyCity;
		String headerLine6 = loginActivity.companyCountry;

		boolean enabled = true;

		ReceiptEncoder encoder = new ReceiptEncoder();

		/**
		 * Starts empty, and parsing "" fails. Unless it is set in MM/dd/yyyy hh:mm:ss aa form, the
		 * receipt prints this raw string as its date.
		 */
		String dateTime = "";

		PrinterConnection printer = new PrinterConnection();

		private int selectedRow = -1;

		ArrayList<CollectionAdapter> receipts;

		Context context;

		/**
		 * Passes data to ArrayAdapter as its backing list and also keeps it as receipts. getView
		 * inflates row_item itself, so the resource given to super is used only by ArrayAdapter's
		 * own defaults.
		 */
		public ReceiptAdapter(ArrayList<CollectionAdapter> data,
				Context context) {
			super(context, R.layout.row_item, data);
			this.receipts = data;
			this.context = context;
		}

		/**
		 * Builds a duplicate receipt from this adapter's fields and writes it to the first bonded
		 * device that takes it. It follows the same enable, bonded-set, connect, encode and write
		 * sequence as printBondedDevices, with a per-device catch that toasts and continues.
		 */
		public void printDuplicateReceipt() {
			try {
				bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

				if (!bluetoothAdapter.isEnabled()) {
					bluetoothAdapter.enable();
				}

				byte[] printCommand1;
				Set<BluetoothDevice> pairedDevices = bluetoothAdapter
						.getBondedDevices();

				if (pairedDevices.size() > 0) {

					for (BluetoothDevice device : pairedDevices) {
						String deviceBTName = device.toString();

						try {
							printer.connect(deviceBTName);

							String printDateTime;
							
							// The stored text is parsed as MM/dd/yyyy hh:mm:ss aa with English
							// am/pm markers and reprinted as dd/MM/yyyy hh:mm aa. Day and month
							// therefore swap places and seconds are dropped: a value ending in
							// 02:05:09 PM prints ending in 02:05 PM. On a ParseException the stack
							// trace is printed and date stays null.
							SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH);
							Date date = null;
							try {
							    date = displayFormat.parse(dateTime);
							} catch (ParseException e) {
							    e.printStackTrace();
							}

							SimpleDateFormat printFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
							// A null date falls back to the unparsed dateTime string, so a bad
							// value still prints rather than stopping the receipt.
							printDateTime = date != null ? printFormat.format(date) : dateTime;
							
							String countryLine = loginActivity.companyCountry;
							String codeLine = loginActivity.companyCode;
							String faxLine = loginActivity.companyFax;
							String cityLine = loginActivity.companyCity;
							
							// The same four header lines as the report, then one labelled line per
							// receipt field, then the closing dashes and thanks line.
							String printText1 = "--------------------------------     "+countryLine +"" +
									"\n     "+codeLine +"" +
									"\n     "+faxLine +","+ cityLine +"" +
									"\n     CONT NO:"+loginActivity.companyState+""+
									"\n--------------------------------" +
									"\n       Duplicate Receipt          " +
									"\n--------------------------------" +
									"\n EmpName  : " + employeeName + "" +    
									"\n Date     : " + printDateTime + ""+
									"\n Inv No   : " + invoiceNo + "" +
									"\n Cid      : " + customerId + "" +
									"\n Card No  : " + cardNo + "" +
									"\n Name     : " + customerFullName + "" +
									"\n Mobile   : " + mobileNumber + "" +
						    		"\n Total Due: " + totalDue + "" +
						    		"\n Paid Amnt: " + paidAmount + "" +
						    		"\n Balance  : " + balance + "" +
						    		"\n Pckg Name: " + packageName + "" +
									"\n--------------------------------            THANK Q                                                                        ";

							// Encoded and sent exactly like the report in printBondedDevices; the
							// break stops after the first device that accepts the write.
							printCommand1 = encoder.encode(printText1).getBytes();
							printer.write(printCommand1);
							break;

						} catch (Exception e) {

							e.getMessage();
							// getContext() returns the context given to the constructor. The toast
							// names the exception, and the next bonded device is tried.
							Toast.makeText(getContext(), "" + e.toString(),
									Toast.LENGTH_SHORT).show();
						}

					}

				} else {

					// Reached when no device is bonded or Bluetooth is not yet on; nothing is
					// printed.
					Toast.makeText(getContext(), "Please pair device",
							Toast.LENGTH_SHORT).show();
				}

			} catch (NullPointerException e2) {

				e2.getMessage();

			}

		}

		/**
		 * Uses the view holder pattern: a newly inflated row caches its child views in a RowHolder
		 * tag, and a recycled row takes them back from that tag. The texts are then refreshed from
		 * the CollectionAdapter at this position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CollectionAdapter receiptItem = getItem(position);
			RowHolder viewHolder;

			// A null convertView means there is no row to recycle. The row is inflated without
			// attaching it to parent, because ListView adds it itself.
			if (convertView == null) {

				viewHolder = new RowHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.row_item, parent,
						false);
				viewHolder.columnA = (TextView) convertView.findViewById(R.id.a);
				viewHolder.custName = (TextView) convertView.findViewById(R.id.b);
				viewHolder.AmntToPay = (TextView) convertView.findViewById(R.id.c);
				viewHolder.bal = (TextView) convertView.findViewById(R.id.d);
				viewHolder.empName = (TextView) convertView.findViewById(R.id.empname);
				viewHolder.InvNo = (TextView) convertView.findViewById(R.id.InvNo);
				viewHolder.Invdate = (TextView) convertView.findViewById(R.id.InvDate);
				viewHolder.amountToPay = (TextView) convertView.findViewById(R.id.AmntToPay);
				viewHolder.MobNo = (TextView) convertView.findViewById(R.id.MobNo);
				viewHolder.PckgName = (TextView) convertView.findViewById(R.id.PckgName);
				viewHolder.CardNo = (TextView) convertView.findViewById(R.id.CardNo);
				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView19);

				convertView.setTag(viewHolder);

			} else {

				// A recycled row must carry the RowHolder set when it was inflated; the cast
				// depends on that.
				viewHolder = (RowHolder) convertView.getTag();

			}

			// Two views differ only in case. AmntToPay (R.id.c) shows getPaid, and amountToPay
			// (R.id.AmntToPay) shows getAmountToPay; keep them apart when editing.
			viewHolder.columnA.setText(receiptItem.getCid());
			viewHolder.custName.setText(receiptItem.getName());
			viewHolder.AmntToPay.setText(receiptItem.getPaid());
			viewHolder.bal.setText(receiptItem.getDue());
			viewHolder.empName.setText(receiptItem.getEmpName());
			viewHolder.InvNo.setText(receiptItem.getInvNo());
			viewHolder.Invdate.setText(receiptItem.getInvDate());
			viewHolder.amountToPay.setText(receiptItem.getAmountToPay());
			viewHolder.MobNo.setText(receiptItem.getMobNo());
			viewHolder.PckgName.setText(receiptItem.getPackageName());
			viewHolder.CardNo.setText(receiptItem.getCardNo());

			// ig is found by the same id as viewHolder.imageView, so it is the same view. The
			// ReportPrintClickListener set below replaces this adapter as that view's click
			// listener. The position tag set here stays on the view.
			viewHolder.imageView.setOnClickListener(this);
			viewHolder.imageView.setTag(position);
			ImageView ig = (ImageView) convertView.findViewById(R.id.imageView19);

			ig.setOnClickListener(new ReportPrintClickListener(this));

			return convertView;
		}

		/**
		 * Recovers the row from the Integer position tag set in getView. A view without that tag
		 * makes the unboxing throw.
		 */
		@Override
		public void onClick(View v) {

			int position = (Integer) v.getTag();

			CollectionAdapter receiptItem = getItem(position);

			v.getId();

		}

		/**
		 * Cache of one row's child views, stored as the row's tag so recycled rows skip the
		 * findViewById lookups.
		 */
		public class RowHolder {
			TextView columnA;
			TextView custName;
			TextView empName;
			TextView InvNo;
			TextView Invdate;
			TextView MobNo;
			TextView amountToPay;
			TextView bal;
			TextView AmntToPay;
			TextView PckgName;
			TextView CardNo;
			ImageView imageView;
		}

	}

	/**
	 * Loads this month's collection rows for the logged-in employee. onPreExecute clears the list,
	 * amount, count, monthTotal and reportText. doInBackground sends companyId and employeeId,
	 * turns each row into a CollectionAdapter, adds its balance to monthTotal and appends a report
	 * line. onPostExecute toasts resultText and, when rows arrived, binds them with the total and
	 * count.
	 */
	public class EmpThisMonthTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpThisMonth";
		private final String METHOD_NAME = "AllCustomerDetailsEmpThisMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth";
		/**
		 * Holds the toast text: the period message once any row is read, a no-collection message
		 * when there are none, or the exception text.
		 */
		String resultText = "";
		/**
		 * Boxed Boolean set true as soon as one row is read; onPostExecute binds the list only
		 * when it is true.
		 */
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			// companyId and employeeId are the values copied from LoginActivity when this activity
			// was constructed, not the employee chosen in empSpinner.
			request.a(cid, companyId);
			request.a(eid, employeeId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			// Everything from the exchange through the row loop sits inside this try. A network
			// error, a failed cast or a bad number ends the loop, and its toString() becomes the
			// toast text.
			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				// A fresh list is made before the count is checked, so a zero-row answer still
				// replaces the previous list object.
				receiptList = new ArrayList<CollectionAdapter>();

				// Fewer than one row sets hasData false and the No Collection message;
				// onPostExecute then leaves the list without an adapter.
				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						// Positions 0 to 10 of each row are read, in order, into customerId,
						// customerType, balance, totalAmount, paidAmount, customerName,
						// invoiceDate, empName, packageName, cardNo and mobileNo. Every task in
						// this class reads its rows this way.
						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						// Position 2 is parsed and added, so rows with 150.5 and 49.5 leave
						// monthTotal at 200.0, shown as 200.0. A value that is not a number throws
						// NumberFormatException. The rows already read stay in receiptList and
						// hasData stays true, so onPostExecute still shows them, with the
						// exception as the toast.
						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						// The constructor takes the fields in a different order from the one they
						// are read in: paidAmount third, balance eighth, mobileNo before cardNo.
						// Keep that order when changing this call.
						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "This Month Collection";

						// Set to the same nCt on every pass, so once the loop has run it equals
						// the number of rows.
						recordCount = nCt;

						String n = "\n";

						// The first row finds reportText empty after trim() and writes the column
						// header line before its own line; later rows only append. Two rows
						// therefore give three lines: the header, then one line per row holding
						// customerName, customerId, balance and totalAmount separated by spaces.
						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				// On any exception, hasData keeps whatever the loop reached, and the exception
				// text replaces the period message.
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		/**
		 * Runs on the UI thread after doInBackground; result is the resultText returned there.
		 */
		@Override
		protected void onPostExecute(String result) {

			// Closes the dialog held in the shared field, which is the one this task's
			// onPreExecute made unless another task has replaced it since.
			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				// The adapter is built on the application context over receiptList as
				// doInBackground left it.
				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				// The click listener is given this task, so it can use the task's fields.
				listView.setOnItemClickListener(new ReportsFBItemClickListener(this));

			} else {

				// With no rows, the list is cleared, and the amount and count stay empty from
				// onPreExecute.
				listView.setAdapter(null);

			}

		}

		/**
		 * Runs on the UI thread before doInBackground, so these resets finish before any row is
		 * appended. Without them, this report's lines and balances would be added onto the
		 * previous report's.
		 */
		@Override
		protected void onPreExecute() {

			// Built on the application context rather than on the activity.
			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * Same flow as EmpThisMonthTask against the last-month operation. It uses the same snapshot
	 * ids, monthTotal and receiptList, and differs only in its messages and its item click
	 * listener.
	 */
	public class EmpLastMonthTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpLastMonth";
		private final String METHOD_NAME = "AllCustomerDetailsEmpLastMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, employeeId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						// Shares monthTotal with the this-month and yesterday tasks; the reset in
						// onPreExecute keeps one report's sum from being added onto another's.
						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Last Month Collection ";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				// A separate listener class for this period, given this task.
				listView.setOnItemClickListener(new ReportsFBRItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			// Clears reportText before the background work so the printed body holds only last
			// month's rows.
			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * Yesterday's rows for the logged-in employee. It follows the EmpThisMonthTask flow and also
	 * sums into monthTotal, so the amount shown and printed for yesterday comes from that field.
	 */
	public class EmpYesterdayTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpYesterday";
		private final String METHOD_NAME = "AllCustomerDetailsEmpYesterday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpYesterday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, employeeId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Yesterday's Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					// Only the empty case uses period-specific wording; errors still show the
					// exception text.
					resultText = "No Collection Yesterday";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBCellClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * Today's rows for the logged-in employee, summed into todayEmpTotal instead of monthTotal.
	 * onPostExecute displays that field.
	 */
	public class EmpTodayTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpToday";
		private final String METHOD_NAME = "AllCustomerDetailsEmpToday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpToday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, employeeId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						// todayEmpTotal is shared with AreaEmpTodayTask, AreaTodayTask and
						// EmpTodaySummaryTask, and each of them resets it in its onPreExecute.
						todayEmpTotal = todayEmpTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Today's Collection ";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Today";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(todayEmpTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBRowClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			// Resets the today sum and the count before rows arrive; monthTotal is left untouched
			// by this task.
			todayEmpTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * This month's rows for one area and the logged-in employee. The area comes from areaSpinner's
	 * selection when the task object is constructed. The employee is LoginActivity.empId, read
	 * when doInBackground runs, not the employeeId snapshot. Summing and display follow
	 * EmpThisMonthTask, using monthTotal.
	 */
	public class AreaEmpThisMonthTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		/**
		 * Captured by the field initializer when the task is constructed, so a selection change
		 * afterwards is not seen. The initializer throws if the spinner has no selected item.
		 */
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsOnlyEmpAreaThisMonth";
		private final String METHOD_NAME = "AllCustomerDetailsOnlyEmpAreaThisMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaThisMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			// Area maps hold two entries, so stripping and splitting yields four tokens, and index
			// 3 is the second value. For example, {A=x, B=y} becomes A,x, B,y and splits into A,
			// x, " B", y. Which key comes second depends on the map's iteration order. This parse
			// runs before the try, so a failure here does not become toast text.
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String areaId = selectedArea.split(",")[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			// Read from LoginActivity at run time, unlike the employeeId field copied at activity
			// construction.
			request.a(eid, LoginActivity.empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "This Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBOItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * Last month's rows for the captured area and the logged-in employee, with the same parsing,
	 * monthTotal sum and display as AreaEmpThisMonthTask.
	 */
	public class AreaEmpLastMonthTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsOnlyEmpAreaLastMonth";
		private final String METHOD_NAME = "AllCustomerDetailsOnlyEmpAreaLastMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaLastMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			// Same four-token split as the other area tasks; the placeholder row is parsed and
			// sent the same way as any other.
			String areaId = selectedArea.split(",")[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, LoginActivity.empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Last Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBNItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

		}

	}

	/**
	 * Yesterday's rows for the captured area and the logged-in employee, summed into monthTotal.
	 */
	public class AreaEmpYesterdayTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsOnlyEmpAreaYesterday";
		private final String METHOD_NAME = "AllCustomerDetailsOnlyEmpAreaYesterday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaYesterday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String areaId = selectedArea.split(",")[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, LoginActivity.empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Yesterday's Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Yesterday";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBQItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		/**
		 * countView is not cleared here. When the request yields no rows, the count from the
		 * previous report stays visible while the list and amount are emptied.
		 */
		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Today's rows for the captured area and the logged-in employee, summed into todayEmpTotal
	 * rather than monthTotal.
	 */
	public class AreaEmpTodayTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsOnlyEmpAreaToday";
		private final String METHOD_NAME = "AllCustomerDetailsOnlyEmpAreaToday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaToday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			selectedArea = selectedArea.replace("}", "");
			selectedArea = selectedArea.replace("{", "");
			selectedArea = selectedArea.replace("=", ",");
			
			String areaId = selectedArea.split(",")[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, LoginActivity.empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						// Adds into the same todayEmpTotal that EmpTodayTask uses; onPreExecute
						// below zeroes it first.
						todayEmpTotal = todayEmpTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Today's Collection ";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Today";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(todayEmpTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBPItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		/**
		 * Clears the list, amount and today sum, but leaves countView as the previous report set
		 * it.
		 */
		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			todayEmpTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * This month's rows for the area and the employee chosen in the two spinners. Both selections
	 * are captured when the task is constructed, and both are parsed before the request is built.
	 * The rest follows EmpThisMonthTask, summing into monthTotal.
	 */
	public class AreaThisMonthTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		/**
		 * empSpinner gets an adapter only for role 4. With no adapter, getSelectedItem() returns
		 * null and this initializer throws while the task is being constructed.
		 */
		String selectedEmp = empSpinner.getSelectedItem().toString();
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaThisMonth";
		private final String METHOD_NAME = "AllCustomerDetailsAreaThisMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsAreaThisMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String splitArea[] = selectedArea.split(",");
			
			String areaId = splitArea[3].toString();
			
			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			// Employee maps hold three entries, so the split yields six tokens. Index 3 is the
			// second value in iteration order, the same position printBondedDevices reads as
			// empNo.
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			// Sends the spinner's employee, not the logged-in one.
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "This Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBEItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Last month's rows for the area and employee chosen in the spinners, with the same capture,
	 * parsing and monthTotal sum as AreaThisMonthTask.
	 */
	public class AreaLastMonthTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		String selectedEmp = empSpinner.getSelectedItem().toString();
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaLastMonth";
		private final String METHOD_NAME = "AllCustomerDetailsAreaLastMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsAreaLastMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String splitArea[] = selectedArea.split(",");
			
			String areaId = splitArea[3].toString();
			
			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Last Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBDItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Yesterday's rows for the chosen area and employee. Selections are captured at construction,
	 * and the sum goes into monthTotal.
	 */
	public class AreaYesterdayTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		String selectedArea = areaSpinner.getSelectedItem().toString();
		String selectedEmp = empSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaYesterday";
		private final String METHOD_NAME = "AllCustomerDetailsAreaYesterday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsAreaYesterday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String splitArea[] = selectedArea.split(",");
			
			String areaId = splitArea[3].toString();
			
			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Yesterday's Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Yesterday";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBGItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		/**
		 * As in the other yesterday and today tasks, countView keeps its previous text here until
		 * a non-empty result replaces it.
		 */
		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Today's rows for the chosen area and employee, summed into todayEmpTotal.
	 */
	public class AreaTodayTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		String selectedArea = areaSpinner.getSelectedItem().toString();
		String selectedEmp = empSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaToday";
		private final String METHOD_NAME = "AllCustomerDetailsAreaToday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsAreaToday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			// The employee is parsed before the area here. The two parses are independent, so
			// their order does not change what is sent.
			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();
			
			selectedArea = selectedArea.replace("}" ,"");
			selectedArea = selectedArea.replace("{" ,"");
			selectedArea = selectedArea.replace("=" ,",");
			
			String splitArea[] = selectedArea.split(",");
			
			String areaId = splitArea[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			f.b.a.f_2 aid = new f.b.a.f_2();
			aid.l = f.b.a.f_2.b;
			aid.h = "AreaId";
			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(aid, areaId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						todayEmpTotal = todayEmpTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Today's Collection ";

						recordCount = nCt;
						
						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Today";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(todayEmpTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBFItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			todayEmpTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Calls the same remote operation as EmpThisMonthTask, but EmpId comes from the employee
	 * selected in empSpinner, so this variant can report on someone other than the logged-in user.
	 * It needs empSpinner to have a selection when it is constructed.
	 */
	public class EmpThisMonthSummaryTask extends AsyncTask<String, String, String> {
		ReportsFB activity = ReportsFB.this;
		String customerId;
		String selectedEmp = empSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpThisMonth";
		private final String METHOD_NAME = "AllCustomerDetailsEmpThisMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			// empId here is the local parsed from the spinner, which hides the activity's empId
			// field.
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "This Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new EmpThisMonthItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Last month's rows for the employee selected in empSpinner, summed into monthTotal; otherwise
	 * the same as EmpLastMonthTask.
	 */
	public class EmpLastMonthSummaryTask extends AsyncTask<String, String, String> {
		ReportsFB activity = ReportsFB.this;
		String customerId;
		String selectedEmp = empSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpLastMonth";
		private final String METHOD_NAME = "AllCustomerDetailsEmpLastMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Last Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new EmpLastMonthItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			countView.setText("");

			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Yesterday's rows for the employee selected in empSpinner, summed into monthTotal.
	 */
	public class EmpYesterdaySummaryTask extends AsyncTask<String, String, String> {
		ReportsFB activity = ReportsFB.this;
		String customerId;
		String selectedEmp = empSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpYesterday";
		private final String METHOD_NAME = "AllCustomerDetailsEmpYesterday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpYesterday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						monthTotal = monthTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Yesterday's Collection";

						recordCount = nCt;
						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Yesterday";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(monthTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new EmpYesterdayItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			// Resets monthTotal and recordCount; countView keeps its old text until a non-empty
			// result sets it.
			monthTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Today's rows for the employee selected in empSpinner, summed into todayEmpTotal.
	 * Construction captures both the employee and the area selection, so both spinners need a
	 * selected item.
	 */
	public class EmpTodaySummaryTask extends AsyncTask<String, String, String> {
		ReportsFB activity = ReportsFB.this;
		String customerId;
		String selectedEmp = empSpinner.getSelectedItem().toString();
		String selectedArea = areaSpinner.getSelectedItem().toString();
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsEmpToday";
		private final String METHOD_NAME = "AllCustomerDetailsEmpToday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsEmpToday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			String empId = splitEmp[3].toString();
			
			selectedArea = selectedArea.replace("}", "");
			selectedArea = selectedArea.replace("{", "");
			selectedArea = selectedArea.replace("=", ",");
			
			String splitArea[] = selectedArea.split(",");
			
			String areaId = splitArea[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";

			f.b.a.f_2 eid = new f.b.a.f_2();
			eid.l = f.b.a.f_2.b;
			eid.h = "EmpId";
			request.a(cid, companyId);
			request.a(eid, empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						todayEmpTotal = todayEmpTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Today's Collection ";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Today";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(todayEmpTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new EmpTodayItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			todayEmpTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Company-wide last-month rows, sent with only CompanyID. Results go into allReceiptList and
	 * lastTotal, the fields used by the three All tasks other than today.
	 */
	public class AllLastMonthTask extends AsyncTask<String, String, String> {
		ReportsFB activity = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsLastMonth";
		private final String METHOD_NAME = "AllCustomerDetailsLastMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsLastMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			request.a(cid, companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				if (nCt >= 1) {

					// allReceiptList is created only inside this branch, so an empty answer leaves
					// the previous list object in the field. hasData is false in that case, so the
					// old list is not bound again.
					allReceiptList = new ArrayList<CollectionAdapter>();

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						// Adds into lastTotal, which onPreExecute zeroes for this task.
						lastTotal = lastTotal + bal;

						allReceiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Last Month Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(allReceiptList,getApplicationContext());

				String paidTotal = String.valueOf(lastTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new AllLastMonthItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			lastTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Company-wide this-month rows. Although named for the current month, this task also sums into
	 * lastTotal and fills allReceiptList, and onPostExecute shows lastTotal.
	 */
	public class AllThisMonthTask extends AsyncTask<String, String, String> {
		ReportsFB owner = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsThisMonth";
		private final String METHOD_NAME = "AllCustomerDetailsThisMonth";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsThisMonth";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			request.a(cid, companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				if (nCt >= 1) {

					allReceiptList = new ArrayList<CollectionAdapter>();

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						lastTotal = lastTotal + bal;

						allReceiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "This Month Collection ";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(allReceiptList,getApplicationContext());

				// Displays lastTotal, the field this task summed into.
				String paidTotal = String.valueOf(lastTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFBTagClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			lastTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Company-wide yesterday rows, summed into lastTotal and listed from allReceiptList.
	 */
	public class AllYesterdayTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsYesterday";
		private final String METHOD_NAME = "AllCustomerDetailsYesterday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsYesterday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			request.a(cid, companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				if (nCt >= 1) {

					allReceiptList = new ArrayList<CollectionAdapter>();

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						lastTotal = lastTotal + bal;

						allReceiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Yesterday's Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Yesterday";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			// hide() makes the dialog invisible without dismissing it, so the instance stays
			// attached until the field is replaced.
			progressDialog.hide();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(allReceiptList,getApplicationContext());

				String paidTotal = String.valueOf(lastTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFbXItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			lastTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page ");

		}

	}

	/**
	 * Company-wide today rows. Unlike the other All tasks, it uses receiptList and todayTotal.
	 */
	public class AllTodayTask extends AsyncTask<String, String, String> {
		ReportsFB outer = ReportsFB.this;
		String customerId;
		private final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsToday";
		private final String METHOD_NAME = "AllCustomerDetailsToday";
		private final String NAMESPACE = "http://tempuri.org/";
		private final String URL = "https://reports.service.example/example.asmx?op=AllCustomerDetailsToday";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyID";
			request.a(cid, companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {
				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();

				receiptList = new ArrayList<CollectionAdapter>();

				if (nCt >= 1) {

					for (int ic = 0; ic < nCt; ic++) {
						f.b.a.g cust = (f.b.a.g) response
								.a(ic);

						customerId = cust.a(0).toString();
						String customerType = cust.a(1)
								.toString();
						String balance = cust.a(2).toString();
						String totalAmount = cust.a(3)
								.toString();
						String paidAmount = cust.a(4)
								.toString();
						String customerName = cust.a(5)
								.toString();
						String invoiceDate = cust.a(6)
								.toString();
						String empName = cust.a(7)
								.toString();
						String packageName = cust.a(8)
								.toString();
						String cardNo = cust.a(9).toString();
						String mobileNo = cust.a(10).toString();

						float bal = Float.parseFloat(balance);

						todayTotal = todayTotal + bal;

						receiptList.add(new CollectionAdapter(customerId,
								customerType, paidAmount, customerName, invoiceDate, empName, packageName, balance, totalAmount, mobileNo, cardNo));

						hasData = true;

						resultText = "Today's Collection";

						recordCount = nCt;

						String n = "\n";

						if (reportText.trim().equals("")) {
							reportText = "Inv No" + "      " + "CID" + "     "
									+ "PA" + "      " + "BAL" + "\n"
									+ customerName + "      " + customerId
									+ "     " + balance + "      " + totalAmount
									+ n;
						} else {
							reportText = reportText.concat(customerName
									+ "      " + customerId + "     " + balance
									+ "      " + totalAmount + n);
						}

					}

				} else {

					hasData = false;
					resultText = "No Collection Today";

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}

			return resultText;

		}

		@Override
		protected void onPostExecute(String result) {

			// As in AllYesterdayTask, the dialog is hidden rather than dismissed.
			progressDialog.hide();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG)
					.show();

			if (hasData) {

				receiptAdapter = new ReceiptAdapter(receiptList,getApplicationContext());

				String paidTotal = String.valueOf(todayTotal);

				amountView.setText(paidTotal);

				amountView.setVisibility(View.VISIBLE);

				String recordAccount = String.valueOf(recordCount);

				countView.setText(recordAccount);

				countView.setVisibility(View.VISIBLE);

				listView.setAdapter(receiptAdapter);

				listView.setOnItemClickListener(new ReportsFbItemClickListener(this));

			} else {

				listView.setAdapter(null);

			}

		}

		@Override
		protected void onPreExecute() {

			reportText = "";

			listView.setAdapter(null);

			amountView.setText("");

			todayTotal = 0;
			recordCount = 0;

			progressDialog = new ProgressDialog(getApplicationContext());

			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle("Payment Page");

		}

	}

	/**
	 * Rebuilds the area spinner for the employee selected in empSpinner. The new list always
	 * starts with the AreaId "0" Select row, followed by one map per returned row. It needs
	 * empSpinner to have a selection when the task is constructed.
	 */
	public class AreaListTask extends AsyncTask<String, String, String> {
		String selectedEmp = empSpinner.getSelectedItem().toString();
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD_NAME = "AreaListDetails";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://reports.service.example/example.asmx?op=AreaListDetails";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			
			selectedEmp = selectedEmp.replace("}" ,"");
			selectedEmp = selectedEmp.replace("{" ,"");
			selectedEmp = selectedEmp.replace("=" ,",");
			
			String splitEmp[] = selectedEmp.split(",");
			
			// Same six-token split as the other employee parses; index 3 is the second value of
			// the selected map.
			String selectedEmpId = splitEmp[3].toString();

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			// The parameter is named CompanyId here and in the other list tasks, but CompanyID in
			// the report tasks. Keep each spelling as it stands.
			cid.h = "CompanyId";
			request.a(cid, companyId);
			
			f.b.a.f_2 emid = new f.b.a.f_2();
			emid.l = f.b.a.f_2.b;
			emid.h = "EmpId";
			request.a(emid, selectedEmpId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {

				transportSE.a(
						"<?xml version=\"1.0\" encoding=\"utf-8\"?>");

				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();
				// areaEntries is replaced only after the exchange succeeds. If the request throws
				// earlier, onPostExecute rebinds the previous list, on first use the single seeded
				// Select row.
				areaEntries = new ArrayList<HashMap<String, String>>();

				areaEntry = new HashMap<String, String>();
				areaEntry.put("AreaId", "0");
				areaEntry.put("AreaName", "Select");

				areaEntries.add(areaEntry);

				for (int ic = 0; ic < nCt; ic++) {
					f.b.a.g cust = (f.b.a.g) response
							.a(ic);

					// Writes the activity's areaId and areaName fields, so they end up holding the
					// last row. Position 0 is taken as the id and position 1 as the name.
					areaId = cust.a(0).toString();
					areaName = cust.a(1).toString();

					areaEntry = new HashMap<String, String>();
					areaEntry.put("AreaId", areaId);
					areaEntry.put("AreaName", areaName);

					areaEntries.add(areaEntry);
					resultText = areaEntries.toString();

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}
			return resultText;
		}

		/**
		 * Builds a new adapter over areaEntries whether or not doInBackground succeeded; result is
		 * not read here.
		 */
		@Override
		protected void onPostExecute(String result) {

			areaAdapter = new SimpleAdapter(getApplicationContext(), areaEntries, R.layout.itemspin,
					new String[] {"AreaName", "AreaId" },
					new int[] { R.id.name, R.id.id1});
			
			areaSpinner.setAdapter(areaAdapter);

		}

		@Override
		protected void onPreExecute() {

		}
	}

	/**
	 * The same area reload as AreaListTask, but for LoginActivity.empId read at run time, so it
	 * needs no employee selection. onCreate starts it for roles 6 and 8.
	 */
	public class AreaListSimpleTask extends AsyncTask<String, String, String> {
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD_NAME = "AreaListDetails";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://reports.service.example/example.asmx?op=AreaListDetails";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyId";
			request.a(cid, companyId);
			
			f.b.a.f_2 emid = new f.b.a.f_2();
			emid.l = f.b.a.f_2.b;
			emid.h = "EmpId";
			request.a(emid, LoginActivity.empId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {

				transportSE.a(
						"<?xml version=\"1.0\" encoding=\"utf-8\"?>");

				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();
				areaEntries = new ArrayList<HashMap<String, String>>();

				areaEntry = new HashMap<String, String>();
				areaEntry.put("AreaId", "0");
				areaEntry.put("AreaName", "Select");

				areaEntries.add(areaEntry);

				for (int ic = 0; ic < nCt; ic++) {
					f.b.a.g cust = (f.b.a.g) response
							.a(ic);

					areaId = cust.a(0).toString();
					areaName = cust.a(1).toString();

					areaEntry = new HashMap<String, String>();
					areaEntry.put("AreaId", areaId);
					areaEntry.put("AreaName", areaName);

					areaEntries.add(areaEntry);
					resultText = areaEntries.toString();

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}
			return resultText;
		}

		@Override
		protected void onPostExecute(String result) {

			areaAdapter = new SimpleAdapter(getApplicationContext(), areaEntries, R.layout.itemspin,
					new String[] {"AreaName", "AreaId" },
					new int[] { R.id.name, R.id.id1});
			
			areaSpinner.setAdapter(areaAdapter);

		}
	}

	/**
	 * Loads the company's employees into empSpinner, starting with a placeholder row whose Name is
	 * "Select" and whose EmpId and MobNo are "0". onCreate starts it only for role 4.
	 */
	public class EmpListTask extends AsyncTask<String, String, String> {
		final String SOAP_ACTION = "http://tempuri.org/EmpDetails";
		final String METHOD_NAME = "EmpDetails";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://reports.service.example/example.asmx?op=EmpDetails";
		String resultText = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 cid = new f.b.a.f_2();
			cid.l = f.b.a.f_2.b;
			cid.h = "CompanyId";
			request.a(cid, companyId);

			// SOAP 1.1 envelope
			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

			try {

				transportSE.a(
						"<?xml version=\"1.0\" encoding=\"utf-8\"?>");

				transportSE.a(SOAP_ACTION, envelope);

				f.b.a.g response = (f.b.a.g) envelope
						.a();
				int nCt = response
						.a();
				// As with the area tasks, the list is replaced only after a successful exchange.
				// On an early exception empList keeps its previous value, which is null on first
				// use.
				empList = new ArrayList<HashMap<String, String>>();

				empEntry = new HashMap<String, String>();
				empEntry.put("Name", "Select");
				empEntry.put("EmpId", "0");
				empEntry.put("MobNo", "0");

				empList.add(empEntry);

				for (int ic = 0; ic < nCt; ic++) {
					f.b.a.g cust = (f.b.a.g) response
							.a(ic);

					// Position 1 is the id and position 0 the name, the reverse of the area rows;
					// mobileNo comes from position 2. The activity fields keep the last row's
					// values.
					empId = cust.a(1).toString();
					empName = cust.a(0).toString();
					mobileNo = cust.a(2).toString();

					empEntry = new HashMap<String, String>();
					empEntry.put("Name", empName);
					empEntry.put("EmpId", empId);
					empEntry.put("MobNo", mobileNo);

					empList.add(empEntry);
					resultText = empList.toString();

				}

			} catch (Exception e) {
				resultText = String.valueOf(e.toString());

			}
			return resultText;
		}

		@Override
		protected void onPostExecute(String result) {

			// Name, EmpId and MobNo fill R.id.name, R.id.id1 and R.id.phone in each
			// item_list_spinner row.
			empAdapter = new SimpleAdapter(getApplicationContext(), empList,
					R.layout.item_list_spinner, new String[] { "Name", "EmpId",
							"MobNo" }, new int[] { R.id.name, R.id.id1,
							R.id.phone });

			empSpinner.setAdapter(empAdapter);

		}

		@Override
		protected void onPreExecute() {

		}
	}

	/**
	 * Checks whether the account is active on another device. It sends the company id and two
	 * LoginActivity values under the names CompanyId, UserName and Pass, then compares the
	 * returned device id with this device's ANDROID_ID.
	 */
	public class DeviceCheckTask  extends AsyncTask<String, String, String>{

		String deviceId;

		/**
		 * Named UserName and Pass in the request, but filled from LoginActivity.sessionKey and
		 * LoginActivity.serverTime, read when the task is constructed.
		 */
		String userName = LoginActivity.sessionKey;
		
		String password = LoginActivity.serverTime;
		
		String companyId = LoginActivity.companyId;

		private final String SOAP_ACTION = "http://tempuri.org/GetDeviceId";
		private final String METHOD_NAME="GetDeviceId";
		private final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://reports.service.example/example.asmx?op=GetDeviceId";
		
		String resultText = "";
		
		Boolean isActive = false;

		String emptyString = "";

		/**
		 * Settings.Secure.ANDROID_ID is a per-device identifier. It is read in a field
		 * initializer, so the activity's application context must already be available when the
		 * task is constructed.
		 */
		String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		@Override
	    protected String doInBackground(String... params) {

	    	f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
	    	f.b.a.f_2 cid = new f.b.a.f_2();
        	cid.l=f.b.a.f_2.b;
			cid.h="CompanyId";
			
            f.b.a.f_2 upi = new f.b.a.f_2();
            upi.l=f.b.a.f_2.b;
			upi.h="UserName";
            
			f.b.a.f_2 ppi = new f.b.a.f_2();
			ppi.l=f.b.a.f_2.b;
			ppi.h="Pass";
			
			request.a(cid,companyId);
	    	request.a(upi,userName);
        	request.a(ppi,password);

	        // SOAP 1.1 envelope
	        f.b.a.i envelope = new f.b.a.i(110);
                                 
             envelope.p=true;

             envelope.a(request);

                       f.b.b.a_2 transportSE = new f.b.b.a_2(URL);

                       try {
                               
                              transportSE.a(SOAP_ACTION,envelope);

                               f.b.a.g response = (f.b.a.g)envelope.a();                                
                                 
                              int nCt = response.a();
                    
                             // Each pass reads a(0) and a(2), whatever ic is, so any nCt of one or
                             // more gives the same result as a single pass. With nCt of 0,
                             // deviceId stays null and isActive stays false.
                             for (int ic = 0; ic < nCt; ic++) {

                             deviceId = response.a(0).toString();

                             // Only the exact text "true", after trim, marks the account active;
                             // any other value clears isActive.
                             if (response.a(2).toString().trim().equals("true")) {
                            	isActive = true; 
							}else{
							isActive = false;
							}
                       
                             }

               }

               catch (Exception e) {
            	   // Any failure clears isActive, so a network error never sends the user to the
            	   // login screen.
            	   isActive = false;
            	   resultText = e.toString();

               }
	 	return  resultText;
	 
	}

		@Override
	    protected void onPostExecute(String result) {
			
			// Opens the login screen only when isActive is true and deviceId differs from this
			// device's ANDROID_ID. An active account with the same id, or any result that leaves
			// isActive false, keeps the user here. This activity is not finished, so it stays
			// below the login screen on the back stack.
			if (isActive && !androidId.trim().equals(deviceId)) {

				Toast.makeText(getApplicationContext(), "Account is active in another device", Toast.LENGTH_LONG).show();

				Intent i = new Intent(getApplicationContext(),LoginActivity.class);
				startActivity(i);

			}

		}

		@Override
		protected void onPreExecute() {

		}
		
	}

}
