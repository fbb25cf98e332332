/*
 * Shows a reports screen whose buttons either open other activities or open a dialog for looking
 * up a customer's recent transactions, and prints those transactions to a paired Bluetooth
 * printer. When the dialog opens, its views are stored in fields. The two AsyncTask classes then
 * read the account number from the dialog, call a SOAP operation and turn each returned item into
 * a list row and a line of the static reportText. When they finish, they fill the dialog's list
 * and text fields. printTransactions then builds its receipt from reportText, the last item's
 * customer name and the CID field. The tasks read dialog views when they are constructed, so the
 * dialog must be opened before either task is created. Printing has transaction lines only after a
 * task has finished.
 */
package app.payment;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;
import midator.Crmapp.R;
import midator.activity.DailyA;
import midator.activity.LoginActivity;
import midator.activity.PaidUnpaidA;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class ReportsFragment extends Fragment implements View.OnClickListener {
    LoginActivity login = new LoginActivity();
    PrinterConnection printer;
    BluetoothAdapter bluetoothAdapter;
    ReceiptEncoder encoder;
    public String text;
    String textCopy = text;
    String rowCodeCopy = rowCode;
    StringBuffer buffer;
    String charset;
    ProgressBar progressBar;
    Button startServiceButton;
    Button pauseServiceButton;
    Button lastFiveButton;
    ListView resultList;
    Button closeButton;
    EditText userIdEdit;
    EditText customerNameEdit;
    EditText cidEdit;
    EditText phoneEdit;
    ImageView backImage;
    TextView printView;
    String customerName;
    String companyId;
    String phoneNumber;
    String paNumber;
    String dateText;
    String songsCount;
    String summaryText;
    String allSummaries;
    String cableName = login.userType;
    static String rowCode;
    String loginCode = LoginActivity.empId;
    String loginKey = login.unicodeDetails;
    LoginActivity loginRef;
    String loginCompany = loginRef.companyId;
    String loginBranch = loginRef.empId;
    String loginUser = login.employeeName;
    /**
     * Rebuilt by whichever task ran last, one map per response item, keyed "a", "TAG_NAME" and
     * "TAG_SONGS_COUNT" to match the SimpleAdapter mapping in onPostExecute.
     */
    ArrayList<HashMap<String, String>> detailRows;
    private String[] dateOptions = {"Select","Today","Yesterday","This Month","Last Month"};
    private String[] statusOptions = {"Select", "Paid", "UnPaid"};
    String pending;
    HashMap<String, String> row;
    ListAdapter adapter;

    /**
     * Receipt body: a header line followed by one line per item with invoice number, PA and
     * reformatted date. Being static, it is shared by every instance of this fragment and keeps
     * the last lookup until a task clears it at the start of doInBackground.
     */
    static String reportText = "";

    /**
     * Creates the PrinterConnection and ReceiptEncoder that printTransactions reuses on every
     * print, and starts allSummaries empty so the tasks can append to it.
     */
    public ReportsFragment() {
        // Required empty public constructor
        pending = "";
        allSummaries = "";
        loginRef = new LoginActivity();
        printer = new PrinterConnection();
        encoder = new ReceiptEncoder();
        buffer = new StringBuffer();
        charset = "UTF-8";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Dispatches on the view id; the three ids handled here are the buttons registered in
        // onCreateView.
        switch (id){
            case R.id.btnStartService:
                Intent startServiceIntent = new Intent(getActivity(), DailyA.class);
                startActivity(startServiceIntent);
                // Finishing the host activity removes it from the back stack, so Back from the
                // opened screen does not return here.
                getActivity().finish();
                break;
            case R.id.btnPauseService:
                Intent pauseServiceIntent = new Intent(getActivity(), PaidUnpaidA.class);
                startActivity(pauseServiceIntent);
                getActivity().finish();
                break;
            case R.id.btnLastFivetrans:
                Dialog transactionsDialog = new Dialog(getActivity());
                transactionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                transactionsDialog.setContentView(R.layout.dia_last5trancs);
                // Copied when the dialog opens, so both tasks send this value as CompanyID.
                companyId = loginRef.companyId;
                // Stored in fields because both tasks and printTransactions read these views
                // later; each new dialog replaces them, so later work always acts on the most
                // recently opened dialog.
                closeButton = (Button) transactionsDialog.findViewById(R.id.button2);
                userIdEdit = (EditText) transactionsDialog.findViewById(R.id.Userid);
                customerNameEdit = (EditText) transactionsDialog.findViewById(R.id.CName);
                cidEdit = (EditText) transactionsDialog.findViewById(R.id.USerID12);
                resultList = (ListView) transactionsDialog.findViewById(R.id.abcd);
                phoneEdit = (EditText) transactionsDialog.findViewById(R.id.phone);
                backImage = (ImageView) transactionsDialog.findViewById(R.id.back);
                progressBar = (ProgressBar) transactionsDialog.findViewById(R.id.progressBar);
                ImageView homeImage = (ImageView) transactionsDialog.findViewById(R.id.home);
                printView = (TextView) transactionsDialog.findViewById(R.id.printPA);
                // The back image's listener is the only one also given the dialog itself; the
                // others receive only this fragment.
                backImage.setOnClickListener(new DismissDialogListener3(this, transactionsDialog));
                homeImage.setOnClickListener(new StatusRouteClickListener(this));
                printView.setOnClickListener(new FragmentRefreshClickListener(this));
                closeButton.setOnClickListener(new StatusFetchClickListener(this));
                transactionsDialog.show();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View reportsView = inflater.inflate(R.layout.fragment_reports, container, false);

        // Wires all three buttons to this fragment's onClick.
        startServiceButton = reportsView.findViewById(R.id.btnStartService);
        pauseServiceButton = reportsView.findViewById(R.id.btnPauseService);
        lastFiveButton = reportsView.findViewById(R.id.btnLastFivetrans);

        startServiceButton.setOnClickListener(this);
        pauseServiceButton.setOnClickListener(this);
        lastFiveButton.setOnClickListener(this);

        return reportsView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Calls the CustomerDetailsEmpWise operation, which takes the login's area list as AreaIds
     * besides CompanyID and UserID, and shows the dialog's progress bar while it runs.
     */
    public class EmployeeDetailsTask extends AsyncTask<String, String, String> {

        /**
         * Read when the task object is constructed on the UI thread, not when execute runs, so
         * userIdEdit must already have been set by opening the dialog.
         */
        String accountNo = userIdEdit.getText().toString();
        String customerID;
        /**
         * Set only inside the loop, so it stays false when the call throws or the response has no
         * items; onPostExecute branches on it.
         */
        Boolean found = false;
        String result = "";

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... uri) {

            // Cleared first so the header test below fires for the first item of this response and
            // no lines from an earlier lookup remain.
            reportText = "";

            String namespace = "http://tempuri.org/";
            String method = "CustomerDetailsEmpWise";
            String path = "http://tempuri.org/CustomerDetailsEmpWise";
            String idd = loginRef.areaList;
            String url = "https://service.example/example.asmx?op=CustomerDetailsEmpWise";

            SoapObject ird = new SoapObject(namespace, method);

            PropertyInfo population = new PropertyInfo();
            population.type = PropertyInfo.STRING_CLASS;
            population.name = "CompanyID";

            PropertyInfo LastName = new PropertyInfo();
            LastName.name = "UserID";


            PropertyInfo employeeid = new PropertyInfo();
            employeeid.name = "AreaIds";

            // CompanyID comes from the copy taken when the dialog opened, UserID from the typed
            // account number, AreaIds from loginRef.areaList.
            ird.addProperty(population,companyId);
            ird.addProperty(LastName, accountNo);
            ird.addProperty(employeeid, idd);

            SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode is ksoap2's setting for .NET-style services; with implicitTypes off,
            // type attributes are written on the request's elements.
            sse.dotNet = true;
            sse.setOutputSoapObject(ird);
            sse.implicitTypes = false;
            HttpTransportSE httpTransport = new HttpTransportSE(url);

            try {
                // Blocking network call, allowed here because doInBackground runs off the UI
                // thread; any failure in the call or the parsing below is caught at the end and
                // only its text is kept in result.
                httpTransport.call(path, sse);

                SoapObject recyclerRequest = (SoapObject) sse.getResponse();

                int strength = recyclerRequest.getPropertyCount();

                // The array is used only for its length, which equals the number of returned
                // items.
                int[] aInt = new int[strength];


                detailRows = new ArrayList<HashMap<String, String>>();

                for (int i = 0; i < aInt.length; i++) {
                    SoapObject item = (SoapObject) recyclerRequest.getProperty(i);


                    // Items are read by position: 0 customer id, 1 name, 2 PA, 3 date, 4 songs
                    // count, 5 phone, 7 invoice number. An empty element arrives as the text
                    // "anyType{}" and is shown as "-". These fields are overwritten for each item,
                    // so after the loop they hold the last item's values.
                    customerID = item.getProperty(0).toString().replace("anyType{}", "-");
                    customerName = item.getProperty(1).toString().replace("anyType{}", "-");
                    songsCount = item.getProperty(4).toString().replace("anyType{}", "-");

                    paNumber = item.getProperty(2).toString().replace("anyType{}", "-");
                    dateText = item.getProperty(3).toString().replace("anyType{}", "-");

                    summaryText = paNumber.toString() + "....." + dateText.toString() + "....." + songsCount.toString();

                    phoneNumber = item.getProperty(5).toString().replace("anyType{}", "-");
                    String invoiceNo = item.getProperty(7).toString().replace("anyType{}", "-");
                    // allSummaries is not reset by the task, so it keeps growing across lookups
                    // for the life of the fragment.
                    allSummaries = (allSummaries + summaryText);

                    Date date = null;
                    // The service date is month-first with seconds and an AM/PM marker, parsed in
                    // English so the marker matches; text that does not fit leaves date null.
                    SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

                    try {
                        date = f.parse(dateText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");

                    // Reformats day-first without seconds, e.g. month 03, day 14, 02:05:09 PM
                    // becomes 14/03 with the year, then 02:05 PM; if parsing failed, the raw
                    // service text is shown unchanged.
                    String dateNe = date != null ? ft.format(date) : dateText;

                    row = new HashMap<String, String>();
                    row.put("a", paNumber);
                    row.put("TAG_NAME", dateNe);
                    row.put("TAG_SONGS_COUNT", songsCount);

                    detailRows.add(row);

                    result = "Details Found";


                    String value = dateText.substring(0, Math.min(9, dateText.length()));
                    // Only the first item of a response gets the column header, because reportText
                    // was cleared above; two items, for example, give the header plus two lines,
                    // each with invoice, PA and date separated by fixed runs of spaces.
                    if (reportText.trim().equals(""))
                        reportText = "  Inv No      PA        Date\n"+invoiceNo+"     " + paNumber + "      " + dateNe + "\n";
                    else
                        reportText += invoiceNo+"     " + paNumber + "      " + dateNe + "\n";
                    found = true;
                }

            }
            catch(Exception e)
            {
                result = e.toString();
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            // Hidden before branching so the bar disappears on success and on failure alike.
            progressBar.setVisibility(View.GONE);

            // On success the list shows one row per item, and the three text fields show the last
            // item's customer id, phone and name.
            if (found == true) {
                adapter = new SimpleAdapter(
                        getActivity(), detailRows,
                        R.layout.list_item_details, new String[]{"a",
                        "TAG_NAME", "TAG_SONGS_COUNT"}, new int[]{R.id.a,
                        R.id.b, R.id.c});
                // updating listview
                resultList.setAdapter(adapter);
                // result holds "Details Found" here, set on every loop pass.
                Toast.makeText(getActivity(),result,Toast.LENGTH_SHORT).show();
                cidEdit.setText(customerID);
                phoneEdit.setText(phoneNumber);
                customerNameEdit.setText(customerName);

            } else {
                // The failure path does not show result's exception text: an empty account field
                // gives "Please Enter Ac No", and anything else, including a network error, gives
                // "Access Denied".
                if(userIdEdit.getText().toString().trim().equals(""))
                    Toast.makeText(getActivity(), "Please Enter Ac No",
                            Toast.LENGTH_SHORT).show();
                else

                    Toast.makeText(getActivity(), "Access Denied", Toast.LENGTH_SHORT)
                            .show();
            }
        }
    }

    /**
     * Same parsing and display as EmployeeDetailsTask, but calls the CustomerDetails operation
     * with only CompanyID and UserID and leaves the progress bar untouched.
     */
    public class CustomerDetailsTask extends AsyncTask<String, String, String> {

        /**
         * As in EmployeeDetailsTask, captured at construction, so the dialog must already be open.
         */
        String accountNo = userIdEdit.getText().toString();
        String customerID;
        Boolean found = false;
        String result = "";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... uri) {

            reportText = "";

            String namespace = "http://tempuri.org/";
            String method = "CustomerDetails";
            String path = "http://tempuri.org/CustomerDetails";
            String url = "https://service.example/example.asmx?op=CustomerDetails";


            SoapObject ird = new SoapObject(namespace, method);

            PropertyInfo population = new PropertyInfo();
            population.type = PropertyInfo.STRING_CLASS;
            population.name = "CompanyID";

            PropertyInfo LastName = new PropertyInfo();
            LastName.name = "UserID";




            ird.addProperty(population,companyId);
            ird.addProperty(LastName, accountNo);

            SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sse.dotNet = true;
            sse.setOutputSoapObject(ird);
            sse.implicitTypes = false;
            HttpTransportSE httpTransport = new HttpTransportSE(url);

            try {
                httpTransport.call(path, sse);

                SoapObject recyclerRequest = (SoapObject) sse.getResponse();

                int strength = recyclerRequest.getPropertyCount();

                int[] aInt = new int[strength];


                // Shares detailRows and the static reportText with EmployeeDetailsTask, so
                // whichever task finishes last decides what is listed and printed.
                detailRows = new ArrayList<HashMap<String, String>>();

                for (int i = 0; i < aInt.length; i++) {
                    SoapObject item = (SoapObject) recyclerRequest.getProperty(i);


                    customerID = item.getProperty(0).toString().replace("anyType{}", "-");
                    customerName = item.getProperty(1).toString().replace("anyType{}", "-");
                    songsCount = item.getProperty(4).toString().replace("anyType{}", "-");

                    paNumber = item.getProperty(2).toString().replace("anyType{}", "-");
                    dateText = item.getProperty(3).toString().replace("anyType{}", "-");

                    summaryText = paNumber.toString() + "....." + dateText.toString() + "....." + songsCount.toString();

                    phoneNumber = item.getProperty(5).toString().replace("anyType{}", "-");
                    String invoiceNo = item.getProperty(7).toString().replace("anyType{}", "-");
                    allSummaries = (allSummaries + summaryText);

                    Date date = null;
                    SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

                    try {
                        date = f.parse(dateText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");

                    String dateNe = date != null ? ft.format(date) : dateText;

                    row = new HashMap<String, String>();
                    row.put("a", paNumber);
                    row.put("TAG_NAME", dateNe);
                    row.put("TAG_SONGS_COUNT", songsCount);

                    detailRows.add(row);

                    result = "Details Found";


                    String value = dateText.substring(0, Math.min(9, dateText.length()));
                    if (reportText.trim().equals(""))
                        reportText = "  Inv No      PA        Date\n"+invoiceNo+"     " + paNumber + "      " + dateNe + "\n";
                    else
                        reportText = reportText+ invoiceNo+"     " + paNumber + "      " + dateNe + "\n";
                    found = true;
                }

            }
            catch(Exception e)
            {
                result = e.toString();
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            if (found == true) {
                adapter = new SimpleAdapter(
                        getActivity(), detailRows,
                        R.layout.list_item_details, new String[]{"a",
                        "TAG_NAME", "TAG_SONGS_COUNT"}, new int[]{R.id.a,
                        R.id.b, R.id.c});
                // updating listview
                resultList.setAdapter(adapter);
                Toast.makeText(getActivity(),result,Toast.LENGTH_SHORT).show();
                cidEdit.setText(customerID);
                phoneEdit.setText(phoneNumber);
                customerNameEdit.setText(customerName);

            } else {
                if(userIdEdit.getText().toString().trim().equals(""))
                    Toast.makeText(getActivity(), "Please Enter Ac No",
                            Toast.LENGTH_SHORT).show();
                else

                    Toast.makeText(getActivity(), "Access Denied", Toast.LENGTH_SHORT)
                            .show();
            }
        }
    }

    /**
     * Sends the last lookup's reportText to the first paired Bluetooth device that accepts a
     * connection and a write; with reportText still empty, the receipt has only its company header
     * and footer lines.
     */
    public void printTransactions(){

        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!bluetoothAdapter.isEnabled())
                bluetoothAdapter.enable();

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // With no bonded devices the user is asked to pair one and nothing is sent.
            if (pairedDevices.size() > 0) {

                for (BluetoothDevice name : pairedDevices) {

                    // BluetoothDevice.toString() returns the device's hardware address, which is
                    // what connect receives.
                    String devicename = name.toString();

                    try {

                        // A device that fails to connect or write shows the exception text and the
                        // loop moves on to the next bonded device; the break after a successful
                        // write stops at the first one that works.
                        printer.connect(devicename);



                        String country = loginRef.companyCountry;
                        String companycode = loginRef.companyCode;
                        String companyfax = loginRef.companyFax,companycity=loginRef.companyCity;
                        String state = loginRef.companyState;
                        // Country, code, fax, city and state come from loginRef, the name from the
                        // last response item, the CID from the dialog field, and reportText sits
                        // between dashed rules.
                        String p =
                                "--------------------------------" +
                                        "     " + country + "\n" +
                                        "     " +companycode+ "\n" +
                                        "     " +companyfax+","+companycity+"\n"+"     CONT NO:" + state + "\n" +
                                        "--------------------------------" +
                                        "         Last 5 Transc.\n" +" Name:" + customerName + "      CID:" + cidEdit.getText().toString() + "\n" +
                                        "--------------------------------" + reportText +
                                        "--------------------------------            THANK Q                                                                            ";
                        // String.getBytes() without an argument converts the encoder's output with
                        // the platform default charset.
                        byte[]text = encoder.encode(p).getBytes();
                        printer.write(text);
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch(NullPointerException e1){
            // Reached for a NullPointerException outside the per-device try, such as
            // getDefaultAdapter returning null on hardware without Bluetooth; the method then ends
            // without any message.
            e1.getMessage();
        }
    }
}
