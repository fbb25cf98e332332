/*
 * Shows a customer's recent invoices fetched by a remote service call and prints them on a paired
 * Bluetooth printer. CustomerDetailsTask and CustomerDetailsEmpTask each send the company ID and
 * the typed account number, and the second also sends area IDs. Each returned record becomes a
 * list row and a line in the static detailsText block, which printReceipt later sends to the
 * printer. The background work writes into activity fields such as rows, customerName and remarks,
 * and onPostExecute copies them into the list adapter and three text fields. Pressing Back goes
 * through navigateBack, which picks the next screen from the logged-in user type.
 */
package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class ColDum extends Activity {

    ListView detailsList;
    ProgressDialog progressDialog;
    /**
     * Replaced with a new list on each successful call, so rows from an earlier lookup are dropped
     * rather than merged.
     */
    ArrayList<HashMap<String, String>> rows;
    HashMap<String, String> rowData;
    String remarks;
    public String pendingCode;
    String companyId;
    EditText accountInput;
    EditText ownerInput;
    EditText nameInput;
    EditText codeInput;
    String customerName;
    String accountNo;
    String itemCount;
    String invoiceDate;
    /**
     * userName and password copy LoginActivity's static values once, when this activity object is
     * built; later changes to those statics are not seen here.
     */
    String userName = LoginActivity.sessionKey;
    String password = LoginActivity.serverTime;
    Button startButton;
    Button pauseButton;
    Button lastFiveButton;
    Button refreshButton;
    String pendingPeriod = pendingCode;
    ListAdapter adapter;
    String summaryLine;
    TextView summaryView;
    /**
     * Grows by one summary line per returned record across every lookup made on this instance,
     * since neither task clears it.
     */
    String summaryBuffer = "";

    private String[] rangeOptions = {"Select", "Today", "Yesterday",
            "This Month", "Last Month",};
    private String[] statusOptions = {"Select", "Paid", "UnPaid"};
    String userRole = LoginActivity.userType;
    String roleName = LoginActivity.userType;
    LoginActivity loginRef = new LoginActivity();
    LoginActivity loginInstance = new LoginActivity();
    /**
     * Read from a newly constructed LoginActivity instance, not from any running login screen.
     */
    String areaIds = loginRef.unicodeDetails;
    String userType = LoginActivity.userType;
    /**
     * Static, so its value outlives this activity instance; tag below copies it at construction
     * time.
     */
    static String customerCode;
    ImageView logoView;
    /**
     * One connection object serves the whole activity: printReceipt connects and writes through
     * it, and navigateBack calls b() on it when leaving.
     */
    printer.bluetooth.connection.PrinterConnection sessionHelper = new printer.bluetooth.connection.PrinterConnection();
    printer.bluetooth.text.ReceiptEncoder cacheHelper = new printer.bluetooth.text.ReceiptEncoder();

    /**
     * Uses accountInput's window token to hide the soft keyboard, so accountInput must already be
     * bound to a view before this is called.
     */
    final void clearFocusAndHideKeyboard() {
        accountInput.clearFocus();
        ((InputMethodManager) getApplication().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                accountInput.getWindowToken(), 0);

    }

    /**
     * Exceptions from b() are swallowed both times, so a printer-side failure never blocks
     * navigation.
     */
    protected void navigateBack() {
        try {
            sessionHelper.b();
        } catch (Exception ex) {
            ex.getMessage();
        }

        Intent intent = null;

        // userType is trimmed before the comparison, so " 4" also matches. A value other than
        // these three starts nothing and leaves this activity open.
        if (userType.trim().equals("4")) {
            intent = new Intent(this, MainActivity3.class);
            intent.putExtra("Check", "0");
            startActivity(intent);
            finish();
        } else if (userType.trim().equals("6")) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (userType.trim().equals("8")) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // b() runs again after startActivity and finish(); those calls only queue the transition,
        // so this still executes.
        try {
            sessionHelper.b();
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /** Prints the last transactions (detailsText) on the first paired printer that takes it, as ReportFragment.printReceipt does. */
    public void printReceipt() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If Bluetooth is off it is switched on. The bonded-device list read on the next line may
        // still come back empty while the adapter is turning on, which leads to the "Please Pair
        // Device" message.
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            // Tries each bonded device in turn. A device whose connect or write throws shows its
            // exception as a toast, and the loop moves on to the next device.
            for (BluetoothDevice device : pairedDevices) {
                try {
                    // The device's string form, its hardware address, identifies which printer to
                    // open.
                    sessionHelper.connect(device.toString());
                    // Receipt layout: company details from LoginActivity statics, a "Last 5
                    // Transc." title, the customer name and the text in nameInput, then the
                    // invoice lines held in detailsText. If no lookup has finished yet,
                    // detailsText is empty and only the header and footer print.
                    String lastFive = "--------------------------------     " + LoginActivity.companyCountry + "\n     "
                            + LoginActivity.companyCode + "\n     " + LoginActivity.companyFax + "," + LoginActivity.companyCity
                            + "\n     " + "CONT NO:" + LoginActivity.companyState + "\n--------------------------------         Last 5 Transc."
                            + "\n" + " Name:" + customerName + "      CID:" + nameInput.getText().toString() + "\n"
                            + "--------------------------------" + detailsText
                            + "--------------------------------            THANK Q                                                                            ";
                    // getBytes() with no argument uses the platform default charset on the encoded
                    // text.
                    sessionHelper.write(cacheHelper.encode(lastFive).getBytes());
                    // Stops after the first device that accepts the receipt, so it is never
                    // printed twice.
                    break;
                } catch (Exception e) {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Please Pair Device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and shared with both lookup tasks, which rebuild it; printReceipt reads whatever the
     * most recent lookup left.
     */
    static String detailsText = "";
    String encoding = "UTF-8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collectionreportsdummy);
        startButton = (Button) findViewById(R.id.btnStartService);
        pauseButton = (Button) findViewById(R.id.btnPauseService);
        lastFiveButton = (Button) findViewById(R.id.btnLastFivetrans);
        // Each button listener gets this activity as its reference.
        startButton.setOnClickListener(new ColDumDailyClickListener(this));
        pauseButton.setOnClickListener(new ColDumPaidClickListener(this));
        lastFiveButton.setOnClickListener(new DialogOpenListener(this));
    }

    String lastResult = "";
    StringBuffer logBuffer = new StringBuffer();
    String tag = customerCode;

    /**
     * Back is consumed here and routed through navigateBack instead of the default finish; every
     * other key falls through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up a customer by account number and fills the list and text fields.
     */
    public class CustomerDetailsTask extends AsyncTask<String, String, String> {

        String title;
        /**
         * Read when the task object is constructed on the UI thread, not in doInBackground, so
         * accountInput must be bound before the task is created.
         */
        String enteredAccountNo = accountInput.getText().toString();
        String resultMessage = "";
        /**
         * Stays false when the response has no records or the call throws before the first record;
         * onPostExecute uses it to choose between filling the list and showing an error toast.
         */
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            // Cleared first, so the printable block only ever holds the records from this lookup.
            detailsText = "";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "CustomerDetails";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            // build the request with company and account parameters
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 company_ID = new f.b.a.f_2();
            company_ID.l = f.b.a.f_2.b;
            company_ID.h = "CompanyID";
            f.b.a.f_2 user_ID = new f.b.a.f_2();
            user_ID.h = "UserID";
            request.a(company_ID, companyId);
            request.a(user_ID, enteredAccountNo);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://service.example/example.asmx?op=CustomerDetails");

            try {
                transport.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) (envelope
                        .a());

                // The int array is never read; its length, taken from response.a(), only sets how
                // many times the loop runs.
                int[] nIDPrinary = new int[response.a()];
                rows = new ArrayList<HashMap<String, String>>();

                for (int i = 0; i < nIDPrinary.length; ++i) {
                    f.b.a.g result = (f.b.a.g) response
                            .a(i);
                    // title, customerName and remarks are overwritten on every pass, so the text
                    // fields end up showing the last record's values.
                    title = result.a(0).toString();

                    customerName = result.a(1).toString();
                    itemCount = result.a(4).toString();
                    accountNo = result.a(2).toString();
                    invoiceDate = result.a(3).toString();
                    // For example, account "A7", date "03/15/2021 02:30:00 PM" and count "3" give
                    // "A7.....03/15/2021 02:30:00 PM.....3".
                    summaryLine = accountNo.toString() + "....."
                            + invoiceDate.toString() + "....."
                            + itemCount.toString();
                    remarks = result.a(5).toString();
                    String invoiceNo = result.a(7).toString();
                    summaryBuffer = summaryBuffer + summaryLine;
                    java.util.Date date = null;
                    // The server date is parsed with an English-locale pattern. For example,
                    // "03/15/2021 02:30:00 PM" becomes "15/03/2021 02:30 PM". If parsing fails,
                    // date stays null and the raw server string is shown instead.
                    SimpleDateFormat simpleDateFormats = new SimpleDateFormat(
                            "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                    try {
                        date = simpleDateFormats.parse(invoiceDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy hh:mm aa");
                    String string = date != null ? simpleDateFormat.format(date) : invoiceDate;

                    // The keys match the from array in onPostExecute's SimpleAdapter, which maps
                    // them to R.id.a, R.id.b and R.id.c.
                    rowData = new HashMap<String, String>();
                    rowData.put("a", accountNo);
                    rowData.put("TAG_NAME", string);
                    rowData.put("TAG_SONGS_COUNT", itemCount);
                    rows.add(rowData);
                    resultMessage = "Details Found";

                    String dateStr = invoiceDate.substring(0, 9);
                    // The first record also adds the column header. Invoice "101" for account "A7"
                    // then produces the header line followed by "101     A7      15/03/2021 02:30
                    // PM".
                    if (detailsText.trim().equals("")) {
                        detailsText = "  Inv No      PA        Date\n" + invoiceNo
                                + "     " + accountNo + "      " + string
                                + "\n";
                    } else {
                        detailsText = detailsText + invoiceNo + "     "
                                + accountNo + "      " + string + "\n";
                    }

                    success = true;
                }

            } catch (Exception ex) {
                // An exception partway through keeps any rows and success already set, so
                // onPostExecute can fill the list with those rows while the toast shows the
                // exception text.
                resultMessage = ex.toString();
            }
            return resultMessage;

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so this is where the fields written in the background reach
            // the views.
            if (success) {
                adapter = new SimpleAdapter(ColDum.this, rows,
                        R.layout.list_item_details, new String[]{"a",
                        "TAG_NAME", "TAG_SONGS_COUNT"}, new int[]{
                        R.id.a, R.id.b, R.id.c});

                detailsList.setAdapter(adapter);
                Toast.makeText(ColDum.this, result, Toast.LENGTH_SHORT)
                        .show();
                nameInput.setText(title);
                codeInput.setText(remarks);
                ownerInput.setText(customerName);
            } else {
                // On failure, an empty account field is reported as a missing input; any other
                // failure, including an empty response, shows the access message.
                if (accountInput.getText().toString().trim().equals(""))
                    Toast.makeText(ColDum.this, "Please Enter Ac No",
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(ColDum.this, "Access Denied",
                            Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

        }

    }

    /**
     * Same lookup and row building as CustomerDetailsTask, but it also sends the area list and
     * shows a blocking progress dialog while it runs.
     */
    public class CustomerDetailsEmpTask extends
            AsyncTask<String, String, String> {

        String title;
        /**
         * Captured at construction, as in CustomerDetailsTask.
         */
        String enteredAccountNo = accountInput.getText().toString();
        String resultMessage = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            // Rebuilt from scratch here too, so printReceipt prints whichever of the two tasks
            // finished last.
            detailsText = "";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "CustomerDetailsEmpWise";
            String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            // build the request with company, account and area parameters
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 company_ID = new f.b.a.f_2();
            company_ID.l = f.b.a.f_2.b;
            company_ID.h = "CompanyID";
            f.b.a.f_2 user_ID = new f.b.a.f_2();
            user_ID.h = "UserID";
            f.b.a.f_2 area_ID = new f.b.a.f_2();
            area_ID.h = "AreaIds";

            request.a(company_ID, companyId);
            request.a(user_ID, enteredAccountNo);
            // The extra AreaIds argument comes from LoginActivity's static areaList at the moment
            // the request is built.
            request.a(area_ID, LoginActivity.areaList);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 transport = new f.b.b.a_2(
                    "https://service.example/example.asmx?op=CustomerDetailsEmpWise");

            try {
                transport.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) (envelope
                        .a());

                // As in CustomerDetailsTask, the array length only drives the loop count.
                int[] nIDPrinary = new int[response.a()];
                rows = new ArrayList<HashMap<String, String>>();

                for (int i = 0; i < nIDPrinary.length; ++i) {
                    f.b.a.g result = (f.b.a.g) response
                            .a(i);
                    title = result.a(0).toString();

                    customerName = result.a(1).toString();
                    itemCount = result.a(4).toString();
                    accountNo = result.a(2).toString();
                    invoiceDate = result.a(3).toString();
                    summaryLine = accountNo.toString() + "....."
                            + invoiceDate.toString() + "....."
                            + itemCount.toString();
                    remarks = result.a(5).toString();
                    String invoiceNo = result.a(7).toString();
                    summaryBuffer = summaryBuffer + summaryLine;
                    java.util.Date date = null;
                    SimpleDateFormat simpleDateFormats = new SimpleDateFormat(
                            "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                    try {
                        date = simpleDateFormats.parse(invoiceDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy hh:mm aa");
                    String string = date != null ? simpleDateFormat.format(date) : invoiceDate;

                    rowData = new HashMap<String, String>();
                    rowData.put("a", accountNo);
                    rowData.put("TAG_NAME", string);
                    rowData.put("TAG_SONGS_COUNT", itemCount);
                    rows.add(rowData);
                    resultMessage = "Details Found";

                    String dateStr = invoiceDate.substring(0, 9);
                    if (detailsText.trim().equals("")) {
                        detailsText = "  Inv No      PA        Date\n" + invoiceNo
                                + "     " + accountNo + "      " + string
                                + "\n";
                    } else {
                        detailsText = detailsText + invoiceNo + "     "
                                + accountNo + "      " + string + "\n";
                    }

                    success = true;
                }

            } catch (Exception ex) {
                resultMessage = ex.toString();
            }
            return resultMessage;

        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog created in onPreExecute is dismissed before either branch, so it closes
            // on success and on failure alike.
            progressDialog.dismiss();
            if (success) {
                adapter = new SimpleAdapter(ColDum.this, rows,
                        R.layout.list_item_details, new String[]{"a",
                        "TAG_NAME", "TAG_SONGS_COUNT"}, new int[]{
                        R.id.a, R.id.b, R.id.c});

                detailsList.setAdapter(adapter);
                Toast.makeText(ColDum.this, result, Toast.LENGTH_SHORT)
                        .show();
                nameInput.setText(title);
                codeInput.setText(remarks);
                ownerInput.setText(customerName);
            } else {
                if (accountInput.getText().toString().trim().equals(""))
                    Toast.makeText(ColDum.this, "Please Enter Ac No",
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(ColDum.this, "Access Denied",
                            Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

            // Creates the shared progressDialog field, which onPostExecute later dismisses.
            // Because it cannot be cancelled, the screen stays blocked until the call returns.
            progressDialog = new ProgressDialog(ColDum.this);
            progressDialog.setMessage("please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

    }
}
