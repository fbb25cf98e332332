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
import android.bluetooth.BluetoothDevice;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import midator.Crmapp.R;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import android.provider.Settings;

/**
 * Nearly every field is state shared between the inner tasks, which write it, and printReport and
 * the listeners, which read it. Totals are split by loader family: balance for TodayLoadTask,
 * balance2 for the other three LoadTasks, todayTotal for TodayCollectionTask, TodayTask and
 * TodayTask2, sum2 for TodayCollectionTask2, collectionSum for the two area-month tasks, and
 * collectionTotal for all the rest. Only the views show which loader ran last.
 */
public class Daily extends Activity {
	/**
	 * employeeSpinner holds the EmpListTask rows (keys Name, EmpId and MobNo) and areaSpinner the
	 * area rows (keys AreaId and AreaName); each selected item is a HashMap, and the tasks split
	 * its toString text to recover an id.
	 */
	Spinner employeeSpinner, areaSpinner;
	/**
	 * Chosen period text. printReport compares its trimmed value with "Today", "Yesterday", "This
	 * Month" and "Last Month"; if it is null the trim throws inside the per-device try, so each
	 * bonded device fails with a toast and nothing is printed.
	 */
	String period;
	/**
	 * Scratch copy of the selected employee's map text, rewritten by printReport each time it
	 * prints for account type "4".
	 */
	String selectedRecord;
	TextView totalView;
	TextView dateText;
	TextView resultLabel;
	java.util.HashMap<String, String> empMap;
	java.util.HashMap<String, String> areaMap;
	/**
	 * Static, so the last ReceiptAdapter built by most loaders stays reachable after this activity
	 * instance finishes; each successful loader replaces it before installing it on listView.
	 */
	private static ReceiptAdapter collectionAdapter;
	/**
	 * Set only by YesterdayLoadTask, LastMonthLoadTask and ThisMonthLoadTask, which build it from
	 * extraRecords rather than from items.
	 */
	private static ReceiptAdapter cachedAdapter;
	/**
	 * Index 0, "Select", is the placeholder entry. The other labels must stay spelled exactly as
	 * printReport compares period, since a label that matches none of its tests leaves the printed
	 * text empty.
	 */
	private String[] dayOptions;
	SimpleAdapter empAdapter;
	Spinner daySpinner;
	TextView countView;
	/**
	 * Instance used to read LoginActivity's company details, empId, permissionLevel, sessionKey
	 * and serverTime; it is created together with this activity.
	 */
	LoginActivity loginActivity = new LoginActivity();
	String companyId, userLabel;
	String regionCode, selectedId, lastArea;
	String empId, empName;
	/**
	 * accountName holds LoginActivity.userType and steers the screen: "4" shows and loads the
	 * employee list, "6" and "8" load the area list, routeToMain navigates only for these three,
	 * and printReport treats "4" apart from every other value.
	 */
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
	/**
	 * Rows of the most recent loader other than the three LoadTasks that use extraRecords. Each
	 * loader assigns a new list, so an adapter built earlier keeps its own older list.
	 */
	ArrayList<CollectionAdapter> items;
	/**
	 * Rows for the Yesterday, LastMonth and ThisMonth LoadTasks; a new list is created only when a
	 * response has at least one row.
	 */
	ArrayList<CollectionAdapter> extraRecords;

	/**
	 * Boxed and null until a loader resets it to 0.0 in onPreExecute; adding into a null Double
	 * would throw on unboxing, so that reset must run before any row is summed. balance belongs to
	 * TodayLoadTask and todayTotal to TodayCollectionTask, TodayTask and TodayTask2.
	 */
	Double balance, todayTotal;
	Double collectionTotal;
	/**
	 * Set from the response size on every row, so after a run it equals the number of rows
	 * returned, even when parsing stopped partway through.
	 */
	int recordCount;
	Double balance2;
	/**
	 * Static body of the printed report: the header "Inv No      CID     PA      BAL" followed by
	 * one line per row. Every loader's onPreExecute empties it, so the first row of the next run
	 * adds the header again.
	 */
	static String reportText = "";
	String selectedPeriod;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * One connection object shared by printReport, routeToMain and onBackPressed; each
	 * ReceiptAdapter creates its own separate one.
	 */
	PrinterConnection printer;
	/**
	 * Turns the report text into the string whose bytes printReport writes to the printer.
	 */
	ReceiptEncoder receiptEncoder;
	String branchCode;

	/**
	 * Runs when the system creates the activity, before onCreate, so companyId, employeeId and
	 * accountName are copies of LoginActivity's static values at that moment; later changes there
	 * are not seen by this instance.
	 */
	public Daily() {
		this.companyId = LoginActivity.companyId;
		this.employeeId = LoginActivity.empId;
		this.accountName = LoginActivity.userType;
		this.dayOptions = new String[] { "Select", "Today", "Yesterday",
				"This Month", "Last Month" };
		// Both printing helpers are created with the activity; printReport connects printer once
		// per attempt, and routeToMain and onBackPressed close or disconnect it.
		this.printer = new PrinterConnection();
		this.receiptEncoder = new ReceiptEncoder();
		this.selectedPeriod = "Select";
	}

	/**
	 * Calendar.add rolls over month and year as needed, so when called on the first day of a month
	 * it returns the last day of the previous month at the same clock time.
	 */
	private java.util.Date yesterday() {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.add(Calendar.DATE, -1);
		return mCalendar.getTime();
	}

	// Closes the printer connection and, for account types 4, 6 and 8, returns to the main screen.
	protected void routeToMain() {
		// Any exception from close is dropped, because getMessage's result is not used, so a
		// printer that was never connected does not stop the navigation below.
		try {
			this.printer.close();
		} catch (Exception localException1) {
			localException1.getMessage();
		}
		Intent localIntent;
		// The three account types take the same path: MainActivity with the extra Check set to
		// "1", then finish. Any other type stays on this screen with the printer closed. trim()
		// lets padded values such as " 4" match, but a null accountName throws here.
		if (this.accountName.trim().equals("4")) {
			localIntent = new Intent(this, MainActivity.class);
			localIntent.putExtra("Check", "1");
			startActivity(localIntent);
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
		// A second close runs after startActivity and finish; finish only schedules destruction,
		// so this still runs on the live object, and its exception is dropped the same way.
		try {
			this.printer.close();
		} catch (Exception localException2) {
			localException2.getMessage();
		}
	}



    /**
     * Sends the selected period's report to the first bonded Bluetooth device that takes it, first turning Bluetooth
     * on if it is off. The report layout is chosen by accountName, period and the employee's ad
     * field.
     */
    public void printReport() {


        // command starts empty; when period matches none of the branches below it stays empty, and
        // the empty text is still encoded and written.
        String command="";
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; isEnabled then throws
            // a NullPointerException that the outer catch absorbs without showing anything.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Bluetooth enabling
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only starts turning the radio on and returns before Bluetooth is ready.
                bluetoothAdapter.enable();
            }


            // Bonded devices are those already paired in the system settings; an empty set shows
            // "Please Pair Device" and nothing is sent.
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                // The report is sent to each bonded device in turn until one takes it. A failure on
                // one device shows a toast and the loop goes on to the next.
                for (BluetoothDevice device : pairedDevices) {



                    // BluetoothDevice.toString() returns the device's hardware address, which is
                    // what connect receives.
                    String deviceBTName = device.toString();
                    try {
                        // If connect throws, the catch below shows the exception and the loop
                        // moves on to the next bonded device.
                        printer.connect(deviceBTName);

                        // Current time in milliseconds; sdf2.format accepts it because
                        // DateFormat.format(Object) takes a Number as milliseconds since the
                        // epoch.
                        long millis = System.currentTimeMillis();

                        Date yesterdayDate = yesterday();
                        SimpleDateFormat sdf;
                        // hh is a 12-hour field and the pattern has no AM/PM marker, so a time of
                        // 14:05:09 prints as 02:05:09; with no locale given, the device default
                        // locale is used.
                        sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        String yesterdayDate2 = sdf.format(yesterdayDate);
                        SimpleDateFormat sdf2;
                        sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        String Date2 = sdf2.format(millis);



                        // Account type "4" names the employee picked in employeeSpinner and checks
                        // that entry's ad value; every other type prints
                        // loginActivity.permissionLevel on the Name line and picks the layout by
                        // period alone.
                        if (accountName.trim().equals("4")) {

                            // The selected item is the spinner's HashMap, whose toString gives
                            // text such as "{k1=v1, k2=v2, k3=v3}".
                            selectedRecord = (employeeSpinner.getSelectedItem().toString());
                            selectedRecord = selectedRecord.replace("}", "");
                            selectedRecord = selectedRecord.replace("{", "");
                            // Trace: "{k1=v1, k2=v2, k3=v3}" loses its braces and each "=" becomes
                            // ",", giving "k1,v1, k2,v2, k3,v3"; splitting on "," yields k1, v1, "
                            // k2", v2, " k3", v3, so even positions hold keys (with a leading
                            // space after the first) and odd positions hold values.
                            selectedRecord = selectedRecord.replace("=", ",");
                            String Xclters[];
                            Xclters = selectedRecord.split(",");
                            // Xclters[3] is the value of the second key=value pair and Xclters[5]
                            // the value of the third; which key that is follows HashMap iteration
                            // order, not the order of the put calls, and a value containing a
                            // comma or "=" shifts every later position.
                            String ad = Xclters[3].toString();
                            String EmpName = Xclters[5].toString();
                            // The layout is chosen by period and by whether ad is "0". All layouts
                            // share the company header, the Name and Date lines, reportText and
                            // the NOP and Total footer, and differ in title, dash counts and
                            // spacing. The Today layout with ad "0" is the only one with line
                            // breaks right after the header rule and before NOP.
                            if (period.trim().equals("Today")&&ad.trim().equals("0")) {
                               String tot= String.valueOf(balance);
                               String cuont= String.valueOf(recordCount);
                                // NOP and Total come from the text of countView and totalView, so
                                // the printout repeats the count and total on screen, as set by
                                // whichever loader finished last.
                                command = "--------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n--------------------------------\n            Day Report\n         Name:" + EmpName +
                                        "  \n    Date:" + Date2 +
                                        "\n--------------------------------\n" + reportText +
                                        "--------------------------------\n      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n--------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Yesterday")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "--------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n--------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "--------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n--------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Today")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Yesterday")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("This Month")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + EmpName +
                                        "  \n     Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Last Month")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("This Month")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Last Month")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                        }
                        else {

                            // The Name line here is loginActivity.permissionLevel rather than a
                            // spinner value, so no spinner text is parsed for these account types.
                            if (period.trim().equals("Today")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Yesterday")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Today")) {

                                String tot= String.valueOf(todayTotal);
                                String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";


                            } else if (period.trim().equals("Yesterday")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------           Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("This Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Last Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("This Month")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            This Month Report\n            Name:" + loginActivity.permissionLevel +
                                        "  \n            Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Last Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            }

                        }

                        byte[] byteCommands;

                        // The encoded string is turned into bytes with the platform default
                        // charset, which is UTF-8 on Android.
                        byteCommands = receiptEncoder.encode(command).getBytes();
                        printer.write(byteCommands);
                        // Stops after the first device that both connects and accepts the write;
                        // later bonded devices are not tried.
                        break;
                        }

                catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(Daily.this,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else {
                Toast.makeText(Daily.this, "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }

}

	/**
	 * Scratch fields overwritten for each response row by EmpListTask and the area tasks before
	 * being copied into a new map.
	 */
	String EmpId, MobNo, Name, AreaId, AreaName;
	/**
	 * Backing list of areaSpinner's adapter. onCreate and both area tasks put the "Select"
	 * placeholder with AreaId "0" first, and the tasks assign a fresh list rather than editing
	 * this one.
	 */
	ArrayList<HashMap<String, String>> AreaList;
	/**
	 * map holds one employee row and map1 one area row while the spinner lists are being built.
	 */
	HashMap<String, String> map, map1;
	Button search;
	private static ReceiptAdapter adapter;
	private static ReceiptAdapter spadapter;
	static String reqprint = "";
	ReceiptEncoder encoder;
	int numitem;
	ImageView back, home;
	Double strttodaytot;
	Double strtcolltot;
	ArrayList<CollectionAdapter> itemss;
	BluetoothAdapter mBluetoothAdapter;

	/**
	 * The hardware back key is consumed by onKeyDown below, which calls routeToMain instead. This
	 * method reopens Daily itself with the extra Check set to "1" and finishes the current
	 * instance, so the new one starts with fresh fields and empty views.
	 */
	@Override
	public void onBackPressed() {
		try {
			// A disconnect failure is dropped, so reopening the screen goes ahead even when no
			// printer was connected.
			printer.disconnect();
		} catch (Exception e) {
			e.getMessage();
		}
		Intent intent = new Intent(this, Daily.class);
		intent.putExtra("Check", "1");
		startActivity(intent);
		finish();
	}

	/**
	 * Views must be found before any task starts, since the tasks' field initializers and
	 * callbacks use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// collectionreportnew supplies every view id looked up below.
		setContentView(R.layout.collectionreportnew);
		daySpinner = (Spinner) findViewById(R.id.spinnerday);
		listView = (ListView) findViewById(R.id.list);
		dateText = (TextView) findViewById(R.id.date);
		search = (Button) findViewById(R.id.search);
		employeeSpinner = (Spinner) findViewById(R.id.snpemps);
		countView = (TextView) findViewById(R.id.NOP);
		totalView = (TextView) findViewById(R.id.amnt);
		resultLabel = (TextView) findViewById(R.id.txtprint);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		areaSpinner = (Spinner) findViewById(R.id.abcd);
		// Started first. On current Android versions execute() queues AsyncTasks on one serial
		// background thread, so the employee or area request below waits until this check has
		// finished.
		new DeviceIdCheckTask().execute("");

		// area spinner starts with a single "Select" entry
		AreaList = new ArrayList<HashMap<String, String>>();
		// Seeding one placeholder row before any request returns gives areaSpinner a selected item
		// from the start; the area tasks read getSelectedItem() in their field initializers and
		// would throw on null.
		map1 = new HashMap<String, String>();
		map1.put("AreaId", "0");
		map1.put("AreaName", "Select");
		AreaList.add(map1);
		areaAdapter = new SimpleAdapter(this, AreaList,
				R.layout.itemspin, new String[] {
						"AreaName", "AreaId" }, new int[] {
						R.id.name, R.id.id1 });
		// Placeholder only; AreaListTask or AreaByEmpTask later replaces this adapter with one
		// over the loaded list.
		areaSpinner.setAdapter(areaAdapter);

		// Back and home image listeners receive this activity so they can act on it.
		back.setOnClickListener(new DailyBackListener(this));
		home.setOnClickListener(new DailyHomeListener(this));

		// employeeSpinner is made visible only for type "4". For the other types it gets no
		// adapter here, so getSelectedItem() returns null, and any task that reads it when
		// constructed throws before running.
		if (accountName.trim().equals("4")) {
			employeeSpinner.setVisibility(View.VISIBLE);
			new EmpListTask().execute("");
		}
		if (accountName.trim().equals("6")) {
			// Types "6" and "8" load the area list in the background; until it returns, only the
			// placeholder can be selected.
			new AreaListTask().execute("");
		}
		if (accountName.trim().equals("8")) {
			new AreaListTask().execute("");
		}

		// Selections in either spinner are handled by listeners that receive this activity.
		employeeSpinner.setOnItemSelectedListener(new DailyLoadListener(this));
		areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));

		// The same layout serves both the closed spinner and its drop-down rows.
		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spin, dayOptions);
		dayAdapter.setDropDownViewResource(R.layout.simple_spin);
		daySpinner.setAdapter(dayAdapter);
		daySpinner.setOnItemSelectedListener(new DaySelectedListener(this));

		// Tapping resultLabel prints. Most loaders make it visible on success, while the four
		// LoadTasks leave its visibility unchanged.
		resultLabel.setOnClickListener(new PrintReportClickListener(this));
		// The search button starts a report load through its listener.
		search.setOnClickListener(new DailyReportClickListener2(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Fills areaSpinner with the areas the service returns for the logged-in employee, keeping the
	 * "Select" placeholder as the first entry.
	 */
	public class AreaListTask extends AsyncTask<String, String, String> {

		/**
		 * Namespace and SOAP action must match the service's operation definition; METHOD names
		 * the request element.
		 */
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=AreaListDetails";
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD = "AreaListDetails";

		/**
		 * Text form of the list built so far, or the exception text on failure; it is returned,
		 * but onPostExecute does not use its argument.
		 */
		String model="";
		Boolean isSuccess = false;

		public AreaListTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			// companyId was copied from LoginActivity when the activity was constructed.
			request.addProperty(po, companyId);

			// Property which holds input parameters
			PropertyInfo poo = new PropertyInfo();

			// Set type and name
			poo.type = PropertyInfo.STRING_CLASS;
			poo.name = "EmpId";
			// Sends loginActivity.empId, the logged-in employee, not the employee chosen in a
			// spinner.
			request.addProperty(poo, loginActivity.empId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet set to true makes ksoap2 encode the request the way .NET web services expect.
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				// Blocking network call; it runs in doInBackground because Android does not allow
				// network access on the main thread.
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				// Each top-level property of the response is one area row.
				int size = response.getPropertyCount();
				// A new list is built rather than the old one cleared, because the adapter on
				// screen still holds the old list until onPostExecute installs a new adapter.
				AreaList = new ArrayList<HashMap<String, String>>();
				map1 = new HashMap<String, String>();
				map1.put("AreaId", "0");
				map1.put("AreaName", "Select");
				AreaList.add(map1);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					// Property 0 is the area id and property 1 its name; ksoap2 renders an empty
					// element as "anyType{}", which is replaced by "-".
					AreaId = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					AreaName = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					map1 = new HashMap<String, String>();
					map1.put("AreaId", AreaId);
					map1.put("AreaName", AreaName);
					AreaList.add(map1);

					model = AreaList.toString();
				}

			} catch (Exception e) {
				// The field may now hold a partly built new list or the old one, depending on
				// where the call threw, and onPostExecute shows whichever it is.
				model = e.toString();
			}
			return model;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			areaAdapter = new SimpleAdapter(Daily.this, AreaList,
					R.layout.itemspin, new String[] {
							"AreaName", "AreaId" }, new int[] {
							R.id.name, R.id.id1 });
			areaSpinner.setAdapter(areaAdapter);

		}
	}
// end asyncAreatask

	public class AreaByEmpTask extends AsyncTask<String, String, String> {

		/**
		 * Same request as AreaListTask, except that EmpId is the employee chosen in
		 * employeeSpinner, so the area list follows the selected employee.
		 */
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=AreaListDetails";
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD = "AreaListDetails";
		String result="";
		Boolean isSuccess = false;
		/**
		 * Read in the field initializer, on the UI thread when the task object is created; the
		 * spinner must have a selected item then, and selection changes after that do not affect
		 * this run.
		 */
		String selected=employeeSpinner.getSelectedItem().toString();
		

		public AreaByEmpTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			// turn the selected map's text into a comma separated list
			selected=selected.replace("}", "");
			selected=selected.replace("{", "");
			selected=selected.replace("=", ",");
			
			// Position 3 is the value of the second key=value pair of the map text; for the
			// placeholder it is "Select" or "0", depending on map order.
			String selectedEmpId=selected.split(",")[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			request.addProperty(po, companyId);

			// Property which holds input parameters
			PropertyInfo poo = new PropertyInfo();

			// Set type and name
			poo.type = PropertyInfo.STRING_CLASS;
			poo.name = "EmpId";
			// The parsed id goes out as EmpId, so the service's area list is for that employee.
			request.addProperty(poo, selectedEmpId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				int size = response.getPropertyCount();
				// The placeholder is put back first, as in AreaListTask, so position 0 of the new
				// list never refers to a real area.
				AreaList = new ArrayList<HashMap<String, String>>();
				map1 = new HashMap<String, String>();
				map1.put("AreaId", "0");
				map1.put("AreaName", "Select");
				AreaList.add(map1);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					AreaId = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					AreaName = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					map1 = new HashMap<String, String>();
					map1.put("AreaId", AreaId);
					map1.put("AreaName", AreaName);
					AreaList.add(map1);

					result = AreaList.toString();
				}

			} catch (Exception e) {
				// On failure the exception text is returned; onPostExecute still rebuilds the
				// adapter from whatever AreaList holds.
				result = e.toString();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			areaAdapter = new SimpleAdapter(Daily.this, AreaList,
					R.layout.itemspin, new String[] {
							"AreaName", "AreaId" }, new int[] {
							R.id.name, R.id.id1 });
			// Replacing the adapter resets the area selection to the placeholder.
			areaSpinner.setAdapter(areaAdapter);

		}
	}
// end asynarea by emp


	public class EmpListTask extends AsyncTask<String, String, String> {

		/**
		 * Loads the company's employees into employeeSpinner, with a "Select" placeholder whose
		 * EmpId and MobNo are "0".
		 */
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=EmpDetails";
		final String SOAP_ACTION = "http://tempuri.org/EmpDetails";
		final String METHOD = "EmpDetails";

		String model="";
		Boolean isSuccess = false;

		public EmpListTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			// Only CompanyId is sent, so every employee of the company is listed.
			request.addProperty(po, companyId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				int size = response.getPropertyCount();
				// Placeholder first, so position 0 never refers to a real employee.
				empList = new ArrayList<HashMap<String, String>>();
				map = new HashMap<String, String>();
				map.put("Name", "Select");
				map.put("EmpId", "0");
				map.put("MobNo", "0");
				empList.add(map);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					// The response order differs from the map's: property 1 is the id, property 0
					// the name and property 2 the mobile number.
					EmpId = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					Name = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					MobNo = response_result.getProperty(2).toString()
							.replace("anyType{}", "-");
					map = new HashMap<String, String>();
					map.put("Name", Name);
					map.put("EmpId", EmpId);
					map.put("MobNo", MobNo);
					empList.add(map);

					model = empList.toString();
				}

			} catch (Exception e) {
				// If the call fails before empList is assigned, empList keeps its earlier value,
				// which is null on the first load.
				model = e.toString();
			}
			return model;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			empAdapter = new SimpleAdapter(Daily.this, empList,
					R.layout.item_list_spinner, new String[] {
							"Name", "EmpId", "MobNo" }, new int[] {
							R.id.name, R.id.id1, R.id.phone });
			employeeSpinner.setAdapter(empAdapter);

		}
	}
// end asyncEmplisttask

	public class ReceiptAdapter extends ArrayAdapter<CollectionAdapter> implements
			View.OnClickListener {

		/**
		 * Shows the loaded rows in listView and can print one receipt. items is the same list
		 * object given to the ArrayAdapter superclass, so getItem and items see the same rows.
		 */
		ArrayList<CollectionAdapter> items;
		Context context;
		/**
		 * -1 stands for no selected row.
		 */
		private int selectedPosition = -1; // no selection
		Dialog dialog = null;
		
		LoginActivity loginActivity = new LoginActivity();
		/**
		 * Copies of the company fields taken at construction; print reads the company fields from
		 * loginActivity directly.
		 */
		String shopname,shopfax,shopaddress,shopcontact,shopcity,shopemail;	
		ReceiptEncoder encoder;

		PrinterConnection printer;
		Daily owner = Daily.this;
		/**
		 * Receipt values written by print; apart from invdate, which starts as "", they start
		 * null, and string concatenation prints a null as "null".
		 */
		String empname, invno, cid, custname, due, paid, bal, packname,
		invdate, mob, cardno;
		BluetoothAdapter mBluetoothAdapter2;
		/**
		 * The loaders pass the application context, so getContext() here and the toasts in print
		 * use it rather than the activity.
		 */
		public ReceiptAdapter(ArrayList<CollectionAdapter> items_x, Context context_x) {
			super(context_x, R.layout.row_item, items_x);
			this.shopname = loginActivity.companyFax;
			this.shopfax = loginActivity.companyCode;
			this.shopaddress = loginActivity.companyPhone;
			this.shopcontact = loginActivity.companyState;
			this.shopcity = loginActivity.companyCity;
			this.shopemail = loginActivity.companyCountry;
 				
			encoder = new ReceiptEncoder();
			invdate = "";
			// Own connection object, separate from the activity's printer field.
			printer = new PrinterConnection();
		
			items = items_x;
			context = context_x;

		}

		/**
		 * Same device loop as printReport: turn Bluetooth on if needed, try each bonded device,
		 * stop after the first successful write, toast each failure and show "Please pair device"
		 * when none is bonded.
		 */
		public void print(){
			try {
				mBluetoothAdapter2 = BluetoothAdapter.getDefaultAdapter();
				if (!mBluetoothAdapter2.isEnabled()) {
					mBluetoothAdapter2.enable();
				}
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter2
						.getBondedDevices();

				if (pairedDevices.size() > 0) {
					for (BluetoothDevice b : pairedDevices) {
						try {
							// Bluetooth device MAC address
							String deviceAddress = (b).toString();

							// Connects by the hardware address that BluetoothDevice.toString()
							// returns.
							printer.connect(deviceAddress);

							// Parses the stored date as month/day/year with seconds and an AM/PM
							// marker, in English so the marker parses on any device locale.
							SimpleDateFormat format = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
							Date inv1 = null;
							try {
								// With invdate still "" this throws ParseException, which is
								// printed, and inv1 stays null.
								inv1 = format.parse(invdate);

							} catch (ParseException e2) {
								e2.printStackTrace();
							}
							// Output is day/month/year with hours, minutes and AM/PM, dropping the
							// seconds; this formatter uses the device locale.
							SimpleDateFormat curFormat = new SimpleDateFormat(
									"dd/MM/yyyy hh:mm aa");
							// If parsing failed, the raw invdate text is printed as is.
							String inv = inv1 != null ? curFormat.format(inv1) : invdate;
		
							
							// Receipt text: the company header from loginActivity, a title, one
							// labelled line per field and a closing line.
							String captions = 
                        			
                        			"--------------------------------     " + 
                        			loginActivity.companyCountry + 
                        			"\n     " + 
                        			loginActivity.companyCode + 
                        			"\n     "+ 
                        			loginActivity.companyFax + 
                        			"," + 
                    				loginActivity.companyCity + 
                        			
									"\n     CONT NO:" + loginActivity.companyState +
                        			"\n--------------------------------"+
									"\n            Receipt          "+
									"\n--------------------------------"+
									"\n EmpName  : " + empname+
                        			"\n Date     : " + inv +
                        			"\n Inv No   : " + invno +
                        			"\n Cid      : " + cid +
                        			"\n Card No  : " + cardno +
                        			"\n Name     : " + custname +
                        			"\n Mobile   : " + mob +
                        			"\n Total Due: " + due +
                        			"\n Paid Amnt: " + paid +
                        			"\n Balance  : " + bal +
                        			"\n Pckg Name: " + packname +
                        			"\n--------------------------------            THANK Q"
                        			
									+"                                                                        ";
									
							byte[] buffer = encoder.encode(captions).getBytes();

							printer.write(buffer);
							// Stops after the first device that connects and accepts the write.
							break;
						} catch (Exception ex) {
							ex.getMessage();

							Toast.makeText(getContext(), ex.toString(),
									Toast.LENGTH_SHORT).show();
						}
					}} else {
						Toast.makeText(getContext(), "Please pair device",
								Toast.LENGTH_SHORT).show();

					}}catch (NullPointerException e) {
						e.getMessage();
					}
			
		}
		/**
		 * Recycles row views: a new row is inflated only when convertView is null, and its child
		 * views are cached in a ViewHolder stored as the view's tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CollectionAdapter item_object = getItem(position);

			ViewHolder viewholder = null;

			if (convertView == null) {
				viewholder = new ViewHolder();

				LayoutInflater inflater = LayoutInflater.from(getContext());
				// attachToRoot is false because the ListView adds the returned view itself;
				// passing parent still lets the row's layout parameters apply.
				convertView = inflater.inflate(R.layout.row_item, parent, false);

				viewholder.tvCid = (TextView) convertView.findViewById(R.id.a);
				viewholder.tvCustName = (TextView) convertView
						.findViewById(R.id.b);
				viewholder.tvDue = (TextView) convertView.findViewById(R.id.d);
				viewholder.tvPaid = (TextView) convertView.findViewById(R.id.c);
				viewholder.tvempname = (TextView) convertView
						.findViewById(R.id.empname);
				viewholder.invno = (TextView) convertView.findViewById(R.id.InvNo);
				viewholder.invdate = (TextView) convertView
						.findViewById(R.id.InvDate);
				viewholder.amt = (TextView) convertView
						.findViewById(R.id.AmntToPay);
				viewholder.mob = (TextView) convertView.findViewById(R.id.MobNo);
				viewholder.packname = (TextView) convertView
						.findViewById(R.id.PckgName);
				viewholder.cardno = (TextView) convertView
						.findViewById(R.id.CardNo);
				viewholder.imgview = (ImageView) convertView
						.findViewById(R.id.imageView19);
				

				convertView.setTag(viewholder);

			} else {
				// A recycled view already carries its ViewHolder, so no lookups are needed.
				viewholder = (ViewHolder) convertView.getTag();

			}
			// The same ImageView as viewholder.imgview, looked up again from the row.
			ImageView img =  (ImageView)convertView.findViewById(R.id.imageView19);
		
			// Every field is rebound on each call because a recycled view still shows the previous
			// row's values; note that R.id.c shows the paid amount and R.id.d the amount due.
			viewholder.tvCid.setText(item_object.getCid());
			viewholder.tvCustName.setText(item_object.getName());
			viewholder.tvDue.setText(item_object.getDue());
			viewholder.tvPaid.setText(item_object.getPaid());
			viewholder.tvempname.setText(item_object.getEmpName());
			viewholder.invno.setText(item_object.getInvNo());
			viewholder.invdate.setText(item_object.getInvDate());
			viewholder.amt.setText(item_object.getAmountToPay());
			viewholder.mob.setText(item_object.getMobNo());
			viewholder.packname.setText(item_object.getPackageName());
			viewholder.cardno.setText(item_object.getCardNo());
			
			// The tag carries the row position for the click handler; it is reset on every bind
			// because recycled views move between positions.
			viewholder.imgview.setOnClickListener(this);
			viewholder.imgview.setTag(position);

			// A view keeps a single click listener, so this one replaces the adapter set just
			// above; taps on the icon reach DailyPrintClickListener, and the position tag stays on
			// the view.
			img.setOnClickListener(new DailyPrintClickListener(this));

			return convertView;
			

		}

		/**
		 * Looks up the tapped row from the position kept in the view's tag.
		 */
		@Override
		public void onClick(View v) {

			// get the list item position
			int position = (Integer) v.getTag();

			// get the object from position
			CollectionAdapter item_object = getItem(position);

			switch (v.getId() /* to get clicked view id **/) {

		

			}

		}

		/**
		 * Holds one row's child views so findViewById runs once per inflated row rather than on
		 * every bind.
		 */
		private class ViewHolder {

			TextView tvCid;
			TextView tvCustName;
			TextView tvempname;
			TextView tvPaid;
			TextView tvDue;
			TextView invno;
			TextView invdate;
			TextView amt;
			TextView mob;
			TextView packname;
			TextView cardno;
			ImageView imgview;
		}

	}

	/**
	 * Back is consumed: routeToMain runs and returning true stops the default handling, so
	 * onBackPressed is not reached from this key; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){

		routeToMain();
		return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	 Spinner spinnerGroupByArea;
	 String onDay;

	 /**
	  * Asks the service which device the account is registered to and sends the user back to
	  * LoginActivity when the account is marked active on a different device.
	  */
	 public class DeviceIdCheckTask extends AsyncTask< String, String, String>{

		 String device_id_str;
		 /**
		  * These three values are read when the task is created and sent in the order CompanyId,
		  * UserName, Pass.
		  */
		 String uPassword=loginActivity.sessionKey;
		 String uPass=loginActivity.serverTime;
		 String uCompany=loginActivity.companyId;
		 final String URL = "https://service.example/example.asmx?op=GetDeviceId";
		 String resp="";
		 Boolean device_active=false;
		 String res="";
		 String android_id;
		public DeviceIdCheckTask(){
				// ANDROID_ID is read in the constructor, on the UI thread, and compared in
				// onPostExecute.
				android_id=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
		}
		 
		@Override
		protected String doInBackground(String... arg0 ) {
			SoapObject request = new SoapObject("http://tempuri.org/","GetDeviceId");
					
					PropertyInfo p1= new PropertyInfo();
					p1.type=PropertyInfo.STRING_CLASS;
					p1.name="CompanyId";
					PropertyInfo p2= new PropertyInfo();
					p2.type=PropertyInfo.STRING_CLASS;
					p2.name="UserName";
					PropertyInfo p3= new PropertyInfo();
					p3.type=PropertyInfo.STRING_CLASS;
					p3.name="Pass";
				
					request.addProperty(p1,uCompany);
					request.addProperty(p2,uPassword);
					request.addProperty(p3,uPass);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE transport = new HttpTransportSE(URL);
					try {
						transport.call("http://tempuri.org/GetDeviceId", envelope);
						
						SoapObject myentry;
						myentry = (SoapObject) envelope.getResponse();
						// Only the length is used, as the loop count.
						int[] arr=new int[myentry.getPropertyCount()];
						
						// Each pass reads properties 0 and 2 of the same top-level response
						// object, so the outcome matches a single read; with no properties the
						// loop never runs and device_active stays false.
						for(int i=0;i<arr.length;i++) {
						final SoapObject ef = myentry;
						
						device_id_str =  (ef.getProperty(0).toString().replace("anyType{}","-"));
					    String act=(ef.getProperty(2).toString().replace("anyType{}", "-").trim());
					    // Only the exact trimmed text "true" counts as active; "True" or "-" (an
					    // empty element) leave it false.
					    device_active = (act.equals("true") ? true : false);
					    	}	
						
						}
					
					catch( Exception e){
						// Any failure, network or parsing, leaves device_active false, so the user
						// stays on this screen.
						device_active=false;
						resp = e.toString();
					}
					
			// resp is empty on success and holds the exception text on failure; onPostExecute
			// ignores it.
			return resp;
			}

		@Override
		protected void onPreExecute() {
		}
		@Override
		protected void onPostExecute(String asd) {
			
			// The account is bound to another device: go back to the login screen
			if(device_active && !(android_id.trim()).equals(device_id_str) ){
				Toast.makeText(Daily.this, "Account is active in another device", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(Daily.this, LoginActivity.class);
    			startActivity(intent);
    			// finish removes this screen so that back from the login screen does not return
    			// here.
    			finish();
			}
			
		}


	}

	/**
	 * Loads this month's rows for the logged-in employee, using employeeId copied at construction
	 * rather than any spinner value, so it can run with no spinner selection.
	 */
	public class ThisMonthTask2 extends AsyncTask<String,String,String>{
		Daily owner = Daily.this;
		String customerId;
		String  error="";
		Boolean isSuccess=false;
		@Override
		protected String doInBackground(String... res) {
			SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpThisMonth");
				PropertyInfo p1= new PropertyInfo();
				p1.type=PropertyInfo.STRING_CLASS;
				p1.name="CompanyID";
				PropertyInfo p2= new PropertyInfo();
				p2.type=PropertyInfo.STRING_CLASS;
				p2.name="EmpId";
				
				request.addProperty(p1,companyId);
				// employeeId is the login employee id copied in the constructor.
				request.addProperty(p2,employeeId);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				// With implicitTypes false ksoap2 writes type attributes for the parameters.
				envelope.implicitTypes=false;
			
				HttpTransportSE transport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
				try 
				{
                    transport.call("http://tempuri.org/AllCustomerDetailsEmpThisMonth", envelope);
					
					SoapObject myentry;
					myentry = (SoapObject) envelope.getResponse();
					// Only the length matters: it bounds the loop and becomes recordCount.
					int[] arr=new int[myentry.getPropertyCount()];
					// A fresh list is assigned even for an empty response, so items no longer
					// holds the previous run's rows.
					items=new ArrayList<CollectionAdapter>();
					// An empty response leaves isSuccess false, so onPostExecute clears the list
					// and the toast reads "No Collection".
					if(arr.length<1){
						isSuccess = false;
						error = "No Collection";
						}
					else{
					for(int i=0;i<arr.length;i++) {
					final SoapObject ef = (SoapObject) myentry.getProperty(i);	
				   // empty SOAP values are shown as "-"
				   customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
				   String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
				   String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
				   String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
				   String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
				   String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
				   String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
				   String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
				   String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
				   String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
				   String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
					// Property 2 must parse as a number; an empty value was turned into "-" above,
					// and Float.parseFloat("-") throws NumberFormatException, which ends the loop
					// in the catch below.
					float paidAmount=Float.parseFloat(amountPaid);
					// The float is widened to double when added, so "0.1" adds 0.10000000149011612
					// and totals can show such tails.
					collectionTotal=collectionTotal+paidAmount;
					
					// Properties go into the constructor in the order 0,1,4,5,6,7,8,2,3,10,9, the
					// same order every loader uses.
					items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
				    // Success is set per row: if a later row throws, isSuccess stays true, the
				    // rows added so far are shown, and the toast shows the exception text.
				    error=  "This Month Collection";isSuccess=true;
					
					// recordCount is the response size, not the rows processed, so after such a
					// failure the count can exceed the rows listed.
					recordCount = arr.length;
					// The header is added with the first row because onPreExecute emptied
					// reportText. Example: property 5 "I1", property 0 "C1", property 2 "100" and
					// property 3 "0" give the header, then "I1      C1     100      0".
					if(reportText.trim().equals("")){
					reportText="Inv No      CID     PA      BAL\n";
					reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
					else{
					reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";	
				    }
					}
					}
                     }
					catch (Exception e) {
					// The exception text becomes the toast message in onPostExecute.
					error= e.toString();}
					
return 	error;

}


@Override
protected void onPostExecute(String res) {
	// Dismissed before any other UI work, so the screen is released even when no rows are shown.
	progressDialog.dismiss();
	Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
	if(isSuccess){
		// Assigns the static collectionAdapter, the one printReport's screen shows.
		collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
	    // collectionTotal prints through Double.toString, so a total of 150.5 shows as "150.5" and
	    // a whole 150 as "150.0".
	    totalView.setText(String.valueOf(collectionTotal));
		totalView.setVisibility(View.VISIBLE);
		countView.setText(String.valueOf(recordCount));
		countView.setVisibility(View.VISIBLE);
		resultLabel.setVisibility(View.VISIBLE);
		listView.setAdapter(collectionAdapter);
		// Row taps go to a listener that receives this task.
		listView.setOnItemClickListener(new DailyRowClickListenerB (this));
		
	}
	else
	{	listView.setAdapter(null);
   }
}

@Override
protected void onPreExecute() {
	// Runs on the UI thread before doInBackground, so the emptied report and zero total are in
	// place before any row is added.
	reportText="";
	listView.setAdapter(null);
	totalView.setText("");	countView.setText("");
	// The zero start is required because collectionTotal is a boxed Double that may still be null.
	collectionTotal=0.0;recordCount=0;
	progressDialog= new ProgressDialog(Daily.this);
	progressDialog.setMessage("processing...");
	progressDialog.setTitle("please  wait...");
	progressDialog.show();
	// setCancelable(false) blocks dismissal by the back key; it is applied after show and affects
	// the showing dialog.
	progressDialog.setCancelable(false);
}

}
	
 /**
  * Same steps as ThisMonthTask2 for the logged-in employee's last-month rows; only the operation
  * name, the messages and the row click listener differ.
  */
 public class LastMonthTask3 extends AsyncTask<String,String,String>{
	Daily owner = Daily.this;

	String customerId;
	String  error="";
	Boolean isSuccess=false;
	@Override
	protected String doInBackground(String... res) {
		SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpLastMonth");
		
		PropertyInfo p1= new PropertyInfo();
		p1.type=PropertyInfo.STRING_CLASS;
		p1.name="CompanyID";
		PropertyInfo p2= new PropertyInfo();
		p2.type=PropertyInfo.STRING_CLASS;
		p2.name="EmpId";
		
		request.addProperty(p1,companyId);
		// employeeId again, not a spinner value, so this task needs no spinner selection either.
		request.addProperty(p2,employeeId);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes=false;
	
		HttpTransportSE transport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
		try 
		{
            transport.call("http://tempuri.org/AllCustomerDetailsEmpLastMonth", envelope);
			
			SoapObject myentry;
			myentry = (SoapObject) envelope.getResponse();
			int[] arr=new int[myentry.getPropertyCount()];
			items=new ArrayList<CollectionAdapter>();
			if(arr.length<1){
				isSuccess = false;
				error = "No Collection";
				}
			else{
			for(int i=0;i<arr.length;i++) {
			final SoapObject ef = (SoapObject) myentry.getProperty(i);	
		   // empty SOAP values are shown as "-"
		   customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
		   String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
		   String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
		   String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
		   String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
		   String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
		   String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
		   String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
		   String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
		   String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
		   String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
		   // A "-" from an empty amount throws here, ending the loop with the rows added so far
		   // kept.
		   float paidAmount=Float.parseFloat(amountPaid);
			collectionTotal=collectionTotal+paidAmount;
			
			items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
		    // The trailing space in the message is shown as is in the toast.
		    error=  "Last Month Collection ";isSuccess=true;
			recordCount = arr.length;
			if(reportText.trim().equals("")){
			reportText="Inv No      CID     PA      BAL\n";
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
			else{
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";	
		    }
			}
			}
			} catch (Exception e) {
			
			error= e.toString();}
			
	return 	error;

	}


	@Override
	protected void onPostExecute(String res) {
		progressDialog.dismiss();
		Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
		// isSuccess is true only if at least one row was added before any failure.
		if(isSuccess){
			collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
			totalView.setText(String.valueOf(collectionTotal));
			totalView.setVisibility(View.VISIBLE);
			countView.setText(String.valueOf(recordCount));
			countView.setVisibility(View.VISIBLE);
			resultLabel.setVisibility(View.VISIBLE);
			listView.setAdapter(collectionAdapter);
			listView.setOnItemClickListener(new  DailyRowClickListener(this));
			
			
		}
		else
		{	listView.setAdapter(null);
	    }
	}
	
	@Override
	protected void onPreExecute() {
		// Same reset as ThisMonthTask2, including the zero collectionTotal that the summing needs.
		reportText="";
		listView.setAdapter(null);
		
		totalView.setText("");	countView.setText("");
		collectionTotal=0.0;recordCount=0;
		
		
		progressDialog= new ProgressDialog(Daily.this);
		progressDialog.setMessage("processing...");
		progressDialog.setTitle("please  wait...");
		progressDialog.show();
		progressDialog.setCancelable(false);
	}

}

	 /**
	  * Same steps as ThisMonthTask2 for the logged-in employee's rows from yesterday.
	  */
	 public class YesterdayTask3 extends AsyncTask<String,String,String>{
	Daily owner = Daily.this;
	String customerId;
	String  error="";
	Boolean isSuccess=false;
	@Override
	protected String doInBackground(String... res) {
		SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpYesterday");
		
		PropertyInfo p1= new PropertyInfo();
		p1.type=PropertyInfo.STRING_CLASS;
		p1.name="CompanyID";
		PropertyInfo p2= new PropertyInfo();
		p2.type=PropertyInfo.STRING_CLASS;
		p2.name="EmpId";
		
		request.addProperty(p1,companyId);
		// Company and login employee only; yesterday's date range is implied by the operation
		// name.
		request.addProperty(p2,employeeId);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes=false;
		HttpTransportSE transport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
		
		try 
		{
            transport.call("http://tempuri.org/AllCustomerDetailsEmpYesterday", envelope);
			
			SoapObject myentry;
			myentry = (SoapObject) envelope.getResponse();
			int[] arr=new int[myentry.getPropertyCount()];
			items=new ArrayList<CollectionAdapter>();
			if(arr.length<1){
				isSuccess = false;
				// The empty case has its own message, "No Collection Yesterday".
				error = "No Collection Yesterday";}
			else{
			for(int i=0;i<arr.length;i++) {
			final SoapObject ef = (SoapObject) myentry.getProperty(i);	
			// empty SOAP values are shown as "-"
		    customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
			String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
			String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
			String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
			String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
			String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
			String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
			String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
			String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
			String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
			String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
			// The amount in property 2 is parsed and summed exactly as in the other employee
			// loaders.
			float paidAmount=Float.parseFloat(amountPaid);
			collectionTotal=collectionTotal+paidAmount;
			items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
			isSuccess=true;error="Yesterday's Collection";
			
			recordCount = arr.length;
			if(reportText.trim().equals("")){
				reportText="Inv No      CID     PA      BAL\n";
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
			else{
				reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";
			}
			}
			}
			} catch (Exception e) {
			
			error= e.toString();}
			
return 	error;

}


@Override
protected void onPostExecute(String res) {
	progressDialog.dismiss();
	Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
	if(isSuccess){
		collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
		totalView.setText(String.valueOf(collectionTotal));
		totalView.setVisibility(View.VISIBLE);
		countView.setText(String.valueOf(recordCount));
		countView.setVisibility(View.VISIBLE);
		resultLabel.setVisibility(View.VISIBLE);
		listView.setAdapter(collectionAdapter);
		// A different row click listener from the two sibling tasks, each receiving this task.
		listView.setOnItemClickListener(new DailyRowClickListenerD (this));
		
	}
	else
	{	listView.setAdapter(null);
    }
}

@Override
protected void onPreExecute() {
	reportText="";
	listView.setAdapter(null);
	totalView.setText("");	countView.setText("");
	// collectionTotal and recordCount are shared with several other loaders, so this reset also
	// clears what they showed.
	collectionTotal=0.0;recordCount=0;
	progressDialog= new ProgressDialog(Daily.this);
	progressDialog.setMessage("processing...");
	progressDialog.setTitle("please wait...");
	progressDialog.show();
	progressDialog.setCancelable(false);
}

}

/**
 * Separate LoginActivity instance whose empId the two area-month tasks send.
 */
LoginActivity obj=new LoginActivity();
    private static ReceiptAdapter prevAdapter;
    String lastId;
    /**
     * Progress dialog for TodayCollectionTask2 and the two area-month tasks; the other loaders use
     * progressDialog, so these three dismiss dialog and the rest progressDialog.
     */
    ProgressDialog dialog;
    /**
     * sum2 is TodayCollectionTask2's total and collectionSum the area-month tasks' total.
     */
    Double sum, sum2, collectionSum;
    /**
     * Row count for TodayCollectionTask2 and the two area-month tasks, used where other loaders
     * use recordCount.
     */
    int size;
    ArrayList<CollectionAdapter> listTo1;

    /**
     * Loads today's rows for the logged-in employee and shows sum2 and size rather than the shared
     * collectionTotal and recordCount.
     */
    public class TodayCollectionTask2 extends AsyncTask<String, String, String> {
        Daily owner = Daily.this;
        String customerId;
        Boolean check2 = false;
        String message2 = "";

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            // sum2 must be set before doInBackground adds to it.
            sum2 = 0.0;
            size = 0;
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsEmpToday";

            // These locals only hold values by position: period feeds the total and date the BAL
            // column of the report.
            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            // Parameter names CompanyID and EmpId, the same pair the other employee loaders send.
            proper.h= "CompanyID";

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "EmpId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            // companyId and the login employeeId, in that order.
            request.a(proper2, employeeId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("https://service.example/example.asmx?op=AllCustomerDetailsEmpToday");
            Object response;
            try {
                // The action string is nameSpace followed by method.
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                // Only the length is used: it bounds the loop and becomes size.
                int[] id = new int[result1.a()];
                items = new ArrayList<CollectionAdapter>();

                if (id.length < 1) {
                    check2 = false;
                    message2 = "No Collection Today";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");

                        // period holds the value read with argument 2 and is summed as the paid
                        // amount; a "-" there throws and ends the loop.
                        float fval2 = Float.parseFloat(period);
                        sum2 += fval2;

                        // Same argument order as the other loaders: 0,1,4,5,6,7,8,2,3,10,9.
                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        items.add(obj1);
                        check2 = true;
                        message2 = "Today's Collection ";
                        size = id.length;
                        // Report line: name, customerId, period and date, the values read with
                        // arguments 5, 0, 2 and 3.
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            reportText += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                // Rows added before a failure are kept, and check2 may already be true.
                message2=exception.toString();
            }
            return message2;

        }



        @Override
        protected void onPostExecute(String message) {

            dialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check2) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                String s = String.valueOf(sum2);
                totalView.setText(s);
                // VISIBLE is turned into text and parsed back, which yields View.VISIBLE itself.
                totalView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                countView.setText(s31);
                countView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                resultLabel.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                listView.setAdapter(collectionAdapter);

                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyRowClickListenerC(this));
            } else {
                listView.setAdapter(null);

            }
        }
    }

    /**
     * This month's rows for the area chosen in areaSpinner and the logged-in employee held in obj.
     */
    public class AreaMonthCollectionTask extends AsyncTask<String, String, String> {
        Daily daily = Daily.this;
        String customerId;
        // read when the task is created, on the UI thread
        String selectedItem = areaSpinner.getSelectedItem().toString();
        Boolean check3 = false;
        String message3 = "";

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            // collectionSum is this task's own total and must be zeroed before summing starts.
            collectionSum = 0.0;
            size = 0;
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // Position 3 after the split is the value of the second key=value pair of the area map
            // text; for the placeholder that is "0" or "Select", depending on map order.
            String value = selectedItem.split(",")[3].toString();

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsOnlyEmpAreaThisMonth";

            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            proper.h= "CompanyID";

            f.b.a.f_2 proper3 = new f.b.a.f_2();
            proper3.l= f.b.a.f_2.b;
            proper3.h= "AreaId";
            // The parsed area id is sent as AreaId.
            String areaId = value;

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "EmpId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            request.a(proper3, areaId);
            // obj.empId, not a spinner value, so employeeSpinner need not have a selection.
            request.a(proper2, obj.empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("https://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaThisMonth");
            Object response;
            try {
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                int[] id = new int[result1.a()];
                items = new ArrayList<CollectionAdapter>();

                if (id.length < 1) {
                    check3 = false;
                    message3 = "No Collection";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");

                        float fval2 = Float.parseFloat(period);
                        // Added to collectionSum, which onPostExecute shows.
                        collectionSum += fval2;

                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        items.add(obj1);
                        check3 = true;
                        message3 = "This Month Collection";
                        size = id.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            reportText += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                message3=exception.toString();
            }
            return message3;

        }



        @Override
        protected void onPostExecute(String message) {

            dialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check3) {
                // The static collectionAdapter is replaced, so the screen now lists this area's
                // rows.
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                String s = String.valueOf(collectionSum);
                totalView.setText(s);
                totalView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                countView.setText(s31);
                countView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                resultLabel.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                listView.setAdapter(collectionAdapter);

                listView.setOnItemClickListener(new DailyItemClickListener2(this));
            } else {
                listView.setAdapter(null);

            }
        }
    }

    /**
     * Same steps as AreaMonthCollectionTask for last month; both write collectionSum, size and
     * dialog.
     */
    public class AreaLastMonthCollectionTask extends AsyncTask<String, String, String> {
        Daily owner = Daily.this;
        String customerId;
        // read when the task is created, on the UI thread
        String selectedItem = areaSpinner.getSelectedItem().toString();
        Boolean check4 = false;
        String message4 = "";

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionSum = 0.0;
            size = 0;
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // Same split rule as the area-month task: the fourth token is the area id.
            String value = selectedItem.split(",")[3].toString();

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsOnlyEmpAreaLastMonth";

            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            proper.h= "CompanyID";

            f.b.a.f_2 proper3 = new f.b.a.f_2();
            proper3.l= f.b.a.f_2.b;
            proper3.h= "AreaId";
            String areaId = value;

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "EmpId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            request.a(proper3, areaId);
            // obj.empId again sends the logged-in employee.
            request.a(proper2, obj.empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("https://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaLastMonth");
            Object response;
            try {
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                int[] id = new int[result1.a()];
                items = new ArrayList<CollectionAdapter>();

                if (id.length < 1) {
                    check4 = false;
                    message4 = "No Collection";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");


                        float fval2 = Float.parseFloat(period);
                        // A "-" amount throws here and ends the loop with the earlier rows kept.
                        collectionSum += fval2;

                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        items.add(obj1);
                        check4 = true;
                        message4 = "Last Month Collection";
                        size = id.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            reportText += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                message4=exception.toString();
            }
            return message4;

        }



        @Override
        protected void onPostExecute(String message) {

            dialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check4) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                String s = String.valueOf(collectionSum);
                totalView.setText(s);
                totalView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                countView.setText(s31);
                countView.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                resultLabel.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                listView.setAdapter(collectionAdapter);

                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyItemClickListener(this));
            } else {
                listView.setAdapter(null);

            }
        }
    }

    ArrayList<CollectionAdapter> items1;
    /**
     * Instance whose empId TodayCollectionTask and YesterdayCollectionTask send.
     */
    LoginActivity loginActivity1 = new LoginActivity();
    String lastMessage;
    private static ReceiptAdapter cacheCollectionAdapter;


    /**
     * Today's rows for the area chosen in areaSpinner and the logged-in employee.
     */
    public class TodayCollectionTask extends AsyncTask<String, String, String> {
        Daily daily = Daily.this;
        String cID;
        /**
         * Read at construction, so areaSpinner must have a selection when the task is created.
         */
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;

        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner item is a map's text; its fourth value is the area id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            // Position 3 holds the value of the second key=value pair of the area map text.
            area = separated[3].toString();

            SoapObject allCusDetByAreaNM = new SoapObject("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaToday");
            PropertyInfo pCompId = new PropertyInfo();
            pCompId.type = PropertyInfo.STRING_CLASS;
            pCompId.name = "CompanyID";


            PropertyInfo pArea = new PropertyInfo();
            pArea.type = PropertyInfo.STRING_CLASS;
            pArea.name = "AreaId";


            PropertyInfo pEmpId = new PropertyInfo();
            pEmpId.type = PropertyInfo.STRING_CLASS;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, companyId);
            allCusDetByAreaNM.addProperty(pArea, area);
            // The logged-in employee, from loginActivity1.
            allCusDetByAreaNM.addProperty(pEmpId, loginActivity1.empId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(allCusDetByAreaNM);
            // Type attributes are written for the three parameters.
            envelope.implicitTypes = false;

            HttpTransportSE httpTransport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaToday");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaToday", envelope);
                SoapObject response =
                        (SoapObject) envelope.getResponse();

                // Only the length is used, for the loop bound and recordCount.
                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;
                    resultText = "No Collection Today";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        SoapObject row = (SoapObject) response.getProperty(i);
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        // Parsed as float, boxed as Double, then added; a "-" amount throws before
                        // anything is added for that row.
                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        todayTotal = todayTotal + mDouble;
                        // Same constructor order as the other loaders: properties
                        // 0,1,4,5,6,7,8,2,3,10,9.
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "Today's Collection ";
                        recordCount = ind.length;

                        // The first row adds the header; later rows append "invNo cID payAmt
                        // balAmt".
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        } else
                            reportText = reportText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";

                    }
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                // todayTotal is shown, not collectionTotal.
                totalView.setText(String.valueOf(todayTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);

                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);

                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyPItemClickListener(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            // todayTotal is shared with TodayTask and TodayTask2, so this reset also clears their
            // total.
            todayTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);


        }
    }

    /**
     * This month's rows for the chosen area and the chosen employee, both ids taken from spinner
     * text.
     */
    public class MonthCollectionTask extends AsyncTask<String, String, String> {
        Daily owner = Daily.this;
        String cID;
        /**
         * Both spinners are read at construction and both need a selected item, or toString on
         * null throws before the task starts.
         */
        String getEmployee = employeeSpinner.getSelectedItem().toString();
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;


        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner items are map texts; their fourth value is the id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            area = separated[3].toString();

            String str = "";
            getEmployee = getEmployee.replace("}", "");
            getEmployee = getEmployee.replace("{", "");
            getEmployee = getEmployee.replace("=", ",");
            String[] sep = getEmployee.split(",");
            // Position 3 of the employee text, the value of the second key=value pair of that map.
            str = sep[3].toString();

            SoapObject allCusDetByAreaNM = new SoapObject("http://tempuri.org/", "AllCustomerDetailsAreaThisMonth");
            PropertyInfo pCompId = new PropertyInfo();
            pCompId.type = PropertyInfo.STRING_CLASS;
            pCompId.name = "CompanyID";


            PropertyInfo pArea = new PropertyInfo();
            pArea.type = PropertyInfo.STRING_CLASS;
            pArea.name = "AreaId";


            PropertyInfo pEmpId = new PropertyInfo();
            pEmpId.type = PropertyInfo.STRING_CLASS;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, companyId);
            allCusDetByAreaNM.addProperty(pArea, area);
            // The employee chosen in the spinner, not the logged-in one.
            allCusDetByAreaNM.addProperty(pEmpId, str);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(allCusDetByAreaNM);
            envelope.implicitTypes = false;

            HttpTransportSE httpTransport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsAreaThisMonth");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsAreaThisMonth", envelope);
                SoapObject response =
                        (SoapObject) envelope.getResponse();

                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;

                    resultText = "No Collection";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        SoapObject row = (SoapObject) response.getProperty(i);
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        // Summed into collectionTotal, shown by onPostExecute.
                        collectionTotal = collectionTotal + mDouble;
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "This Month Collection";
                        // Set to the response size on each row.
                        recordCount = ind.length;
                        if (reportText.trim().equals(""))
                            reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        else
                            reportText = reportText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                    }
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                totalView.setText(String.valueOf(collectionTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyEItemClickListener(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Yesterday's rows for the chosen area and the logged-in employee held in loginActivity1.
     */
    public class YesterdayCollectionTask extends AsyncTask<String, String, String> {
        Daily daily = Daily.this;
        String cID;
        /**
         * Read at construction, so areaSpinner needs a selection then.
         */
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;


        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner item is a map's text; its fourth value is the area id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            // The fourth token after the split is the area id.
            area = separated[3].toString();

            SoapObject allCusDetByAreaNM = new SoapObject("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaYesterday");
            PropertyInfo pCompId = new PropertyInfo();
            pCompId.type = PropertyInfo.STRING_CLASS;
            pCompId.name = "CompanyID";


            PropertyInfo pArea = new PropertyInfo();
            pArea.type = PropertyInfo.STRING_CLASS;
            pArea.name = "AreaId";


            PropertyInfo pEmpId = new PropertyInfo();
            pEmpId.type = PropertyInfo.STRING_CLASS;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, companyId);
            allCusDetByAreaNM.addProperty(pArea, area);
            // loginActivity1.empId, the logged-in employee.
            allCusDetByAreaNM.addProperty(pEmpId, loginActivity1.empId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(allCusDetByAreaNM);
            envelope.implicitTypes = false;

            HttpTransportSE httpTransport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaYesterday");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaYesterday", envelope);
                SoapObject response =
                        (SoapObject) envelope.getResponse();

                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;
                    // The empty case gets "No Collection Yesterday".
                    resultText = "No Collection Yesterday";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        SoapObject row = (SoapObject) response.getProperty(i);
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        // A "-" amount throws before this line, so that row is not counted.
                        collectionTotal = collectionTotal + mDouble;
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "Yesterday's Collection";
                        recordCount = ind.length;
                        if (reportText.trim().equals(""))
                            reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        else
                            reportText = reportText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                    }
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                totalView.setText(String.valueOf(collectionTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyQItemClickListener(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }


	/**
	 * Last month's rows for the chosen area and employee; both selections are copied in the
	 * constructor, so both spinners need a selection then.
	 */
	public class LastMonthTask extends AsyncTask<String, String, String> {
		Daily owner = Daily.this;

		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		public LastMonthTask() {
			succeeded = false;
			// Reading in the constructor, on the UI thread, keeps spinner access off the
			// background thread.
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem()
					.toString();
			resultMessage = "";
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Spinner items are map strings; the id is the fourth token
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			// The fourth token after the split is the area id; empId below is taken from the
			// employee text the same way.
			String areaId = areaArray[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			String empId = empArray[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaLastMonth");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsAreaLastMonth");
			try {
				androidHttpTransport.call("http://tempuri.org/AllCustomerDetailsAreaLastMonth",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				// This local shadows the static collectionAdapter field only inside
				// doInBackground; onPostExecute assigns the field.
				CollectionAdapter collectionAdapter;
				i = 0;
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				if (rows.length < 1) {
					succeeded = false;
					resultMessage = "No Collection";
					// Returning here skips the loop; succeeded stays false, so onPostExecute
					// clears the list and toasts "No Collection".
					return resultMessage;
				}

				// i counts from 0 to the response size, one response property per pass.
				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					// empty values arrive as "anyType{}"
					customerId = receipt.getProperty(0).toString()
							.replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString()
							.replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString()
							.replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString()
							.replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString()
							.replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString()
							.replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString()
							.replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString()
							.replace("anyType{}", "-");
					String customerContactNo = receipt.getProperty(8).toString()
							.replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");
					// The float from Float.parseFloat is widened to double before the addition.
					collectionTotal = collectionTotal + Float.parseFloat(PA);
					// Same constructor order as the other loaders: properties
					// 0,1,4,5,6,7,8,2,3,10,9.
					collectionAdapter = new CollectionAdapter(customerId,CSICName, recieptno, receiptDate, collectedBy,PAid, customerContactNo, PA, Balance,email,coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Last Month Collection";


					recordCount = rows.length;
					// The first report column here is receiptDate, the value of property 5, which
					// is the value every loader puts first.
					if (reportText.trim().equals("") == true) {
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					// Without this increment the loop would never end.
					i++;
				}

			} catch (Exception e) {
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				totalView.setText("" + collectionTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyDItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}

	/**
	 * Yesterday's rows for the chosen area and employee; both selections are copied in the
	 * constructor.
	 */
	public class YesterdayTask extends AsyncTask<String, String, String> {
		Daily owner = Daily.this;

		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		public YesterdayTask() {
			succeeded = false;
			resultMessage = "";
			// Both spinners must have a selected item when the task is created.
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem().toString();
		}

		@SuppressWarnings("static-access")
		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Replace all unnessesary strings with EMPTY
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			String areaId = areaArray[3].toString();
			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			// The fourth token of the employee text is the employee id.
			String empId = empArray[3].toString();
			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaYesterday");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsAreaYesterday");
			try {
				androidHttpTransport.call(
						"http://tempuri.org/AllCustomerDetailsAreaYesterday",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				CollectionAdapter collectionAdapter;
				i = 0;
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				if (rows.length < 1) {
					succeeded = false;
					resultMessage = "No Collection Yesterday";
					// Early return with "No Collection Yesterday"; onPostExecute clears the list.
					return resultMessage;
				}

				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					customerId = receipt.getProperty(0).toString().replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString().replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString().replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString().replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString().replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString().replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString().replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString().replace("anyType{}", "-");
					String customerContactNo =receipt.getProperty(8).toString().replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");

					// A "-" amount throws here and ends the loop with the earlier rows kept.
					collectionTotal = collectionTotal + Float.parseFloat(PA);

					collectionAdapter = new CollectionAdapter(customerId, CSICName, recieptno,
							receiptDate, collectedBy, PAid, customerContactNo, PA,
							Balance, email, coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Yesterday's Collection";
					recordCount = rows.length;
					
					// The header comes with the first row because onPreExecute emptied reportText.
					if (reportText.trim().equals("") == true) {
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					i++;
				}

			} catch (Exception e) {
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				totalView.setText("" + collectionTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyGItemClickListener2(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}
	/**
	 * Today's rows for the chosen area and employee, summed into todayTotal.
	 */
	public class TodayTask extends AsyncTask<String, String, String> {
		Daily owner = Daily.this;
		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		public TodayTask() {
			// Both spinners must have a selected item when the task is created.
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem()
					.toString();
			succeeded = false;
			resultMessage ="";
		}

		@SuppressWarnings("static-access")
		@Override
		protected void onPreExecute() {
			
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			// todayTotal is reset here because this task sums into it.
			todayTotal = 0.0;
			recordCount =0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Spinner items are map strings; the id is the fourth token
			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			// The employee is parsed before the area here; each takes the fourth token of its map
			// text.
			String empId = empArray[3].toString();
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			String areaId = areaArray[3].toString();
			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaToday");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsAreaToday");
			try {
				androidHttpTransport.call("http://tempuri.org/AllCustomerDetailsAreaToday",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				CollectionAdapter collectionAdapter;
				i = 0;
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				if (rows.length < 1) {
					succeeded = false;
					resultMessage = "No Collection Today";
					// Early return with "No Collection Today"; onPostExecute clears the list.
					return resultMessage;
				}

				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					customerId = receipt.getProperty(0).toString().replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString().replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString().replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString().replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString().replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString().replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString().replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString().replace("anyType{}", "-");
					String customerContactNo = receipt.getProperty(8).toString().replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");
					// Adds into todayTotal, not collectionTotal.
					todayTotal = todayTotal + Float.parseFloat(PA);
					collectionAdapter = new CollectionAdapter(customerId,CSICName, recieptno, receiptDate, collectedBy,PAid, customerContactNo, PA, Balance,email,coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Today's Collection ";
					recordCount = rows.length;
					if (reportText.trim().equals("") == true)
					{
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					
					
					
					i++;
				}

			} catch (Exception e) {
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				// Concatenation shows the Double through its toString, for example "150.0".
				totalView.setText("" + todayTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyFItemClickListener2(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}

    ArrayList<CollectionAdapter> extraItems;
    Double extraTotal;

    // ========== AllCustomerDetailsEmpThisMonth - This Month task ==========

    public class ThisMonthTask extends AsyncTask<String, String, String> {
        /**
         * This month's rows for the employee chosen in employeeSpinner, with no area filter.
         */
        Daily owner = Daily.this;
        String customerId;
        /**
         * Read at construction, so employeeSpinner must have a selection then.
         */
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            // Parse selected employee id from spinner text
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // The fourth token after the split is the employee id.
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpThisMonth");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            // CompanyID and the chosen employee's id.
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://collections.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpThisMonth", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                // Only the length is used: it bounds the loop and becomes recordCount.
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        // The float result is widened to double when assigned.
                        double val = Float.parseFloat(str2);
                        collectionTotal += val;

                        // Same constructor order as the other loaders: arguments
                        // 0,1,4,5,6,7,8,2,3,10,9.
                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "This Month Collection";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            // Report columns come from the values read with arguments 5, 0, 2 and
                            // 3.
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            // Failure or an empty response clears the list; the toast already showed why.
            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyJItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpLastMonth ==========

    public class LastMonthTask2 extends AsyncTask<String, String, String> {
        /**
         * Last month's rows for the employee chosen in employeeSpinner.
         */
        Daily owner = Daily.this;
        String customerId;
        /**
         * Read at construction, so employeeSpinner must have a selection then.
         */
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // The fourth token after the split is the employee id.
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpLastMonth");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://collections.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpLastMonth", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        // Summed into collectionTotal, shown by onPostExecute.
                        collectionTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Last Month Collection";
                        // Set to the response size on each row.
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyIItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpYesterday ==========

    public class YesterdayTask2 extends AsyncTask<String, String, String> {
        /**
         * Yesterday's rows for the employee chosen in employeeSpinner.
         */
        Daily outer = Daily.this;
        String customerId;
        /**
         * Read at construction, so employeeSpinner must have a selection then.
         */
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // The fourth token after the split is the employee id.
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpYesterday");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://collections.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpYesterday", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    // The empty case gets "No Collection Yesterday".
                    result = "No Collection Yesterday";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        // A "-" amount throws before this addition and ends the loop.
                        collectionTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Yesterday's Collection";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyLItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpToday ==========

    public class TodayTask2 extends AsyncTask<String, String, String> {
        /**
         * Today's rows for the employee chosen in employeeSpinner, summed into todayTotal.
         */
        Daily outer = Daily.this;
        String customerId;
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        /**
         * Read at construction, so areaSpinner must also have a selection, even though only the
         * employee id is sent.
         */
        String secondSelectedItem = areaSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // The fourth token after the split is the employee id.
            String empId = selectedItem.split(",")[3].toString();

            secondSelectedItem = secondSelectedItem.replace("}", "");
            secondSelectedItem = secondSelectedItem.replace("{", "");
            secondSelectedItem = secondSelectedItem.replace("=", ",");
            // The area value is parsed but not sent with the request
            secondSelectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpToday");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://collections.example/example.asmx?op=AllCustomerDetailsEmpToday");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpToday", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection Today";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        // Adds into todayTotal, shared with TodayCollectionTask and TodayTask.
                        todayTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Today's Collection ";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            // todayTotal is reset here because this task sums into it.
            todayTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(todayTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                // Row taps go to a listener that receives this task.
                listView.setOnItemClickListener(new DailyKItemClickListener2(this));
            }
        }
    }


    
	/**TodayLoadTask loads today's collection, YesterdayLoadTask loads yesterday's collection,
	 * LastMonthLoadTask loads last month's collection and ThisMonthLoadTask loads this month's collection.
	 * ReceiptAdapter is used to show the rows of each of them.*/ 
	
	public class TodayLoadTask extends AsyncTask<String, String, String> {
		/**
		 * Company-wide rows for today: only CompanyID is sent, so no spinner is read and the task
		 * can start with no selection.
		 */
		Daily owner = Daily.this;

		Boolean flag = false;
		String result = "";
		String Inv, Cid, Area, Bal, Amt, Name, Stbno, Chit, Can, C, Note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			// balance is this task's total and must be zeroed before doInBackground adds to it.
			balance = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsToday";
			String METHOD_NAME = "AllCustomerDetailsToday";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.portal.example/example.asmx?op=AllCustomerDetailsToday";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			// The only parameter is the company id.
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				// Only the length is used: it bounds the loop and becomes recordCount.
				int[] ad = new int[response.a()];
				items = new ArrayList<CollectionAdapter>();

				if (ad.length < 1) {
					flag = false;
					result = "No Collection Today";
				} else {

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						Inv = row.a(0).toString()
								.replace("anyType{}", "-");

						Cid = row.a(1).toString()
								.replace("anyType{}", "-");
						Amt = row.a(2).toString()
								.replace("anyType{}", "-");
						Bal = row.a(3).toString()
								.replace("anyType{}", "-");
						Area = row.a(4).toString()
								.replace("anyType{}", "-");
						Can = row.a(5).toString()
								.replace("anyType{}", "-");
						Name = row.a(6).toString()
								.replace("anyType{}", "-");
						Chit = row.a(7).toString()
								.replace("anyType{}", "-");
						Stbno = row.a(8).toString()
								.replace("anyType{}", "-");
						C = row.a(9).toString().replace("anyType{}", "-");
						Note = row.a(10).toString().replace("anyType{}", "-");

						// Amt is the value read with argument 2; a "-" there throws and ends the
						// loop with the earlier rows kept.
						balance +=Float.parseFloat(Amt);//adds the amount to the running total

						// Same constructor order as the other loaders: arguments
						// 0,1,4,5,6,7,8,2,3,10,9.
						items.add(new CollectionAdapter(Inv, Cid, Area, Can, Name,
								Chit, Stbno, Amt, Bal, Note, C));
						
						flag = true;
						result = "Today's Collection";
						recordCount=ad.length;
						// Header only when reportText is empty; each line holds Can, Inv, Amt and
						// Bal, the values read with arguments 5, 0, 2 and 3.
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+Can+"      "+Inv+"     "+Amt+"      "+Bal+"\n" :reportText+Can+"      "+Inv+"     "+Amt+"      "+Bal+"\n";
						
					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			// Unlike most loaders, resultLabel's visibility is left unchanged here.
			if (flag) {
				
				collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
				totalView.setText(String.valueOf(balance));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(collectionAdapter);
				listView.setOnItemClickListener(new DailyRowClickListenerF(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	/**
	 * Company-wide rows for yesterday, collected in extraRecords and shown through cachedAdapter
	 * with balance2.
	 */
	public class YesterdayLoadTask extends AsyncTask<String, String, String> {
		Daily daily = Daily.this;

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			// balance2 is shared with the LastMonth and ThisMonth LoadTasks, so each of them
			// resets it before summing.
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsYesterday";
			String METHOD_NAME = "AllCustomerDetailsYesterday";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.portal.example/example.asmx?op=AllCustomerDetailsYesterday";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				// When empty, extraRecords is not reassigned, and onPostExecute does not use it
				// because flag is false.
				if (ad.length < 1) {
					flag = false;
					result = "No Collection Yesterday";
				} else {
					// A new list for each non-empty response, so the adapter built from the
					// previous run keeps its own rows.
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						// The value read with argument 2 is summed; a "-" throws and ends the
						// loop.
						balance2 += Float.parseFloat(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						result = "Yesterday's Collection";
						recordCount=ad.length;
						// Report columns are settopNo, invoiceId, amount and balance, the values
						// read with arguments 5, 0, 2 and 3.
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				// Builds cachedAdapter, not collectionAdapter.
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyItemClickListener3(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	/**
	 * Company-wide rows for last month, with the same storage and display as YesterdayLoadTask.
	 */
	public class LastMonthLoadTask extends AsyncTask<String, String, String> {
		Daily outer = Daily.this;

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			// balance2 is zeroed before summing, as every user of it does.
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsLastMonth";
			String METHOD_NAME = "AllCustomerDetailsLastMonth";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.portal.example/example.asmx?op=AllCustomerDetailsLastMonth";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				if (ad.length < 1) {
					flag = false;
					result = "No Collection";
				} else {
					// Assigned only when there are rows, as in YesterdayLoadTask.
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						// Summed into balance2, which onPostExecute shows.
						balance2 += Float.parseFloat(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						result = "Last Month Collection";
						recordCount=ad.length;
						// Same report line layout as YesterdayLoadTask.
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

						
					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				// cachedAdapter is replaced, so the previous LoadTask's rows leave the screen.
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyMItemClickListener2(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	/**
	 * Company-wide rows for this month, with the same storage and display as YesterdayLoadTask.
	 */
	public class ThisMonthLoadTask extends AsyncTask<String, String, String> {
		Daily owner = Daily.this;

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			// balance2 is zeroed before summing, as every user of it does.
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsThisMonth";
			String METHOD_NAME = "AllCustomerDetailsThisMonth";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.portal.example/example.asmx?op=AllCustomerDetailsThisMonth";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				if (ad.length < 1) {
					flag = false;
					result = "No Collection";
				} else {
					// Assigned only when there are rows, as in the other two LoadTasks.
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						// Summed into balance2; a "-" amount throws and ends the loop.
						balance2 += Float.parseFloat(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						// The trailing space in the message is shown as is in the toast.
						result = "This Month Collection ";
						recordCount=ad.length;
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				// cachedAdapter is replaced, so the previous LoadTask's rows leave the screen.
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				// Row taps go to a listener that receives this task.
				listView.setOnItemClickListener(new DailyRowClickListenerE(
						this));
			} else

				listView.setAdapter(null);
		}

	}
}
