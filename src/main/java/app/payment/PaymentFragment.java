/*
 * Fetches a company's customers from a SOAP web service, shows them in a filterable list, shows
 * one customer's details in a dialog, and records a payment for that customer through a chain of
 * service calls. Each service call is made in an AsyncTask's doInBackground, which builds a ksoap2
 * request and copies the response's positional properties into fields. The matching onPostExecute
 * then updates views or starts the next task. The static fields carry data between steps:
 * UserDetailsTask fills the customer values that PaymentTask and PaymentHistoryTask copy when they
 * are constructed, and PaymentTask fills the message and receipt values that SendMessageTask and
 * printReceipt read. A payment runs CheckMessagingTask, then MessageDescTask when messaging is
 * found, then PaymentTask, then SendMessageTask when messaging is on, and on success ends in
 * PaymentHistoryTask, which opens the invoice screen.
 */
package app.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.InvoiceActivityEmployee;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.collection.CustomerRecord;
import midator.offlinemode.OfflineDbHelper;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

public class PaymentFragment extends Fragment {
    /**
     * Static customer values that UserDetailsTask fills from fixed response positions. Because
     * they are static, every instance of this fragment and every inner task shares them. Later
     * tasks see whatever the most recent call wrote, so the order in which tasks run decides which
     * customer a payment or receipt uses.
     */
    static String accountNo, userCity, balance, custRegId, customerName, activationDate, expiryDate,
            extraConnections, chargesPerConnection, extraCharge, bankName, paymentDetail, installCharges,
            gstNumber, pricePerConnection, packageName, areaName, areaCode, zone, route, pincode;
    /**
     * Replaced with a new adapter each time CustomerListTask succeeds. Because it is static, it
     * stays set after this fragment's views are gone.
     */
    static CustomerListAdapter customerAdapter;
    /**
     * Filled by PaymentTask from the InsertDetailsPayment response, except paymentDate, which
     * PaymentTask derives from the customer's expiry date. SendMessageTask and printReceipt read
     * these values afterwards.
     */
    public static String senderId, receiptId, paymentDate, paymentRef;
    /**
     * Several tasks write this value: UserDetailsTask takes it from response position 29,
     * PaymentTask first sets it to the current time and then to response position 2, and
     * PaymentHistoryTask sets it to the current time again. The dialog's last-payment date and the
     * printed "LP Date" show whichever value was written last.
     */
    static String currentDate;
    /**
     * Per-row values written while CustomerListTask walks the response, so after the loop they
     * hold the last row read. PaymentTask also writes many of them from the payment response. The
     * three "Replacement" values are the texts SendMessageTask puts in place of the "_", "*" and
     * "?" placeholders.
     */
    public static String paymentMode, customerAccount, asteriskReplacement, customerAddress, paymentBy,
            customerArea, paymentStatus, customerPhone, underscoreReplacement, customerStatus,
            questionReplacement, customerBoxNo, paymentResult, customerCardNo, paymentFlag, customerPackage,
            paymentMessage, boxNo, paymentCode, customerLastPayment, paymentNote, customerLastAmount,
            paymentDue, customerLastDate, userNameMessage, customerExpiryDate, passwordText, customerLpDate;
    static String customerAreaName, packageLabel, customerCity, lastPaymentAmount, customerZone,
            areaDescription, customerPincode, mobileUser, customerRoute, statusFlag;
    /**
     * Chooses which record fields CustomerListAdapter.filter matches. The recognised values are
     * "account", "name", "mobile", "cardno" and "all", compared ignoring case. Any other value
     * makes filter show no rows.
     */
    public static String searchType = "account";
    static String username, dataFoundFlag, userId, userFullName;
    public static String userAddress;
    static String userMobile;
    TextView infoView;
    /**
     * Sent as text by PaymentHistoryTask through String.valueOf, so an unset value is sent as
     * "0.0".
     */
    double latitude;
    OfflineDbHelper offlineStore;
    double longitude;
    String messageText;
    String sendResult;
    ListView customerList;
    TextView printView;
    /**
     * Replaced on the background thread by CustomerListTask and then handed to a new
     * CustomerListAdapter, which keeps this same list object as its backing list.
     */
    ArrayList<CustomerRecord> customers;
    ClipboardManager clipboardManager;
    BluetoothAdapter bluetoothAdapter;
    ClipData clipData;
    TextView expiryDateView;
    Button mobileCallButton, mobileCopyButton, boxCopyButton;
    EditText searchBox, userIdBox, amountBox;
    ProgressBar progressBar;
    Button updateButton;
    ImageView profileIcon, mobileIcon, boxIcon;
    Button closeButton;
    ImageView cardIcon;
    Button paymentButton;
    Spinner payBySpinner;
    EditText mobileBox;
    String payByValue;
    EditText nameBox;
    EditText descriptionBox;
    TextView lastPaymentDateView, nameView, balanceView;
    RadioGroup filterGroup;
    TextView usernameView, lastPaymentView;
    RadioButton accountRadio;
    TextView mobileView;
    RadioButton nameRadio;
    TextView areaView;
    RadioButton mobileRadio;
    TextView lastAmountView;
    RadioButton cardRadio;
    TextView boxNoView;
    RadioButton allRadio;
    TextView statusView, packageView;
    EditText addressBox;
    String statusText;
    String companyCode;
    Button saveButton, cardCopyButton;
    /**
     * Instance field initializers copy the static values current at the moment the fragment is
     * constructed. Reassigning a static afterwards does not change these copies, so chargesText,
     * for example, keeps whatever chargesPerConnection held when the fragment was created.
     */
    String loginEmpId = LoginActivity.empId;
    String chargesText = chargesPerConnection;
    MainActivity mainActivity = new MainActivity();
    String companyRegId = LoginActivity.companyId;
    String userIdText = "";
    LoginActivity loginActivity = new LoginActivity();
    String userRole = LoginActivity.userType, checkValue = "0", companyId = LoginActivity.companyId,
            areaIds = LoginActivity.areaList, companyName = customerBoxNo, loginUserText = userId;
    StringBuffer logBuffer = new StringBuffer();
    Timer refreshTimer = new Timer();
    Timer messageTimer = new Timer();
    int timerDelay = 3000, timerPeriod = 10000;
    /**
     * Copied when the fragment is constructed, which is before any PaymentTask has run in this
     * instance. It therefore holds the reference from an earlier payment, or null.
     */
    String receiptNo = paymentRef;
    String encoding = "UTF-8", loginPass = LoginActivity.serverTime, remarks = "",
            balanceText = balance, mobileText = userMobile, usernameText = username,
            defaultExpiry = "31/12/1998", printerAddress= "00:04:3E:98:3C:DE",
            employeeName = LoginActivity.employeeName, employeeRole = LoginActivity.userType,
            loginEmployee = LoginActivity.employeeName, companyTitle = LoginActivity.companyCountry,
            companyRegCode = LoginActivity.companyCity;
    /**
     * Used only by printReceipt: the connection opens the link to a paired device and the encoder
     * turns the receipt text into the form that is written to it.
     */
    PrinterConnection printerConnection = new PrinterConnection();
    ReceiptEncoder receiptFormatter = new ReceiptEncoder();
    PrinterCommandBuilder printerHelper = new PrinterCommandBuilder();
    String paymentDateText = paymentDate, receiptRef = paymentRef, paymentModeText = paymentMode,
            paymentFlagText = asteriskReplacement, paymentByText = paymentBy, paymentStatusText = paymentStatus,
            paymentMessageText = underscoreReplacement, loginCompany = LoginActivity.companyFax, loginUserAlias = userId,
            loginUser = loginUserAlias, emptyMessage = "Please type something !";

    /**
     * Builds the customer list screen. The search box starts disabled and is enabled only after a
     * non-empty list arrives. The fetch starts here, so each recreation of the view asks the
     * service again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Lets vector drawables from resources be used in compat widgets on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View v = inflater.inflate(R.layout.disconnected_tab_list, container, false);

        customerList = (ListView) v.findViewById(R.id.lv);
        searchBox = (EditText) v.findViewById(R.id.editText5);
        searchBox.setEnabled(false);
        filterGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        accountRadio = (RadioButton)v.findViewById(R.id.rbaccount);
        nameRadio = (RadioButton)v.findViewById(R.id.rbname);
        mobileRadio = (RadioButton)v.findViewById(R.id.rbmobileno);
        progressBar = (ProgressBar) v.findViewById(R.id.Pgg);
        cardRadio = (RadioButton)v.findViewById(R.id.rbccno);
        allRadio = (RadioButton)v.findViewById(R.id.all);
        searchBox.setEnabled(false);
        // Created before any task runs, because PaymentTask later passes the sender id to
        // offlineStore from its background thread.
        offlineStore = new OfflineDbHelper(getActivity());
        // Checks connectivity and starts CustomerListTask. The radio and text listeners are
        // attached afterwards, but the task's results arrive later on the UI thread, so the
        // listeners are in place by then.
        loadCustomers(getActivity());
        // Both listeners get this fragment, so they can reach searchType, the search box and
        // customerAdapter.
        filterGroup.setOnCheckedChangeListener(new SearchTypeListener(this));
        searchBox.addTextChangedListener(new SearchFieldWatcher(this));
        // Checks with the service whether this device still holds the login. If another device
        // holds it, DeviceIdTask sends the user back to LoginActivity.
        new DeviceIdTask().execute("");
        return v;
    }

    /**
     * Adapter over customer records with a second, unchanging copy of the full list, so filtering
     * can shrink and refill the shown rows without another fetch.
     */
    public class CustomerListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener
    {
        /**
         * Replaced in the constructor by the list given to super, so clearing or adding here
         * changes the rows ArrayAdapter shows.
         */
        private ArrayList<CustomerRecord> items = new ArrayList<>();
        Context context;
        private String[] statusOptions = {"Select", "Open", "Closed"};
        private int selectedPosition = -1;
        /**
         * Snapshot of every record taken in the constructor. filter reads only from this copy, so
         * rows removed by one filter come back with the next.
         */
        private ArrayList<CustomerRecord> allItems;
        public CustomerListAdapter(ArrayList<CustomerRecord> itemsList, Context context){
            super(context, R.layout.paymentlistitems, itemsList);
            this.items = itemsList;
            // Holds the fragment's activity, not the constructor's context argument. It is read as
            // null if the fragment is detached when the adapter is built.
            this.context = getActivity();
            allItems = new ArrayList<>();
            allItems.addAll(itemsList);
        }
        /**
         * Rebuilds the shown rows from allItems: items is cleared, and each record whose chosen
         * field contains filterText is added back. The fields are lower-cased but filterText is
         * not, so the caller must pass lower-case text; "AB" never matches, while "ab" matches an
         * account "XAB1". An empty filterText matches every record. A null field throws
         * NullPointerException.
         */
        public void filter(String filterText){
            items.clear();
            Iterator<CustomerRecord> iterator = allItems.iterator();
            CustomerRecord filteredRecord;
            while(iterator.hasNext()){
                filteredRecord = iterator.next();
                // searchType is read on each record, so changing it between calls changes the mode
                // with no other reset.
                if(searchType.equalsIgnoreCase("account")){
                    if(filteredRecord.getAccountNo().toLowerCase().contains(filterText)){
                        items.add(filteredRecord);
                    }
                }
                else if(searchType.equalsIgnoreCase("name")){
                    if(filteredRecord.getName().toLowerCase().contains(filterText)){
                        items.add(filteredRecord);
                    }
                }
                else if(searchType.equalsIgnoreCase("mobile")){
                    if(filteredRecord.getMobileNo().toLowerCase().contains(filterText)){
                        items.add(filteredRecord);
                    }
                }
                else if(searchType.equalsIgnoreCase("cardno")){
                    if(filteredRecord.getCardNo().toLowerCase().contains(filterText)){
                        items.add(filteredRecord);
                    }
                }
                else if(searchType.equalsIgnoreCase("all")){
                    if(filteredRecord.getName().toLowerCase().contains(filterText) ||
                            filteredRecord.getAccountNo().toLowerCase().contains(filterText) ||
                            filteredRecord.getLocation().toLowerCase().contains(filterText) ||
                            filteredRecord.getStatus().toLowerCase().contains(filterText) ||
                            filteredRecord.getArea().toLowerCase().contains(filterText) ||
                            filteredRecord.getAddress().toLowerCase().contains(filterText) ||
                            filteredRecord.getCardNo().toLowerCase().contains(filterText) ||
                            filteredRecord.getBoxNo().toLowerCase().contains(filterText) ||
                            filteredRecord.getMobileNo().toLowerCase().contains(filterText))
                    {
                        items.add(filteredRecord);
                    }
                    notifyDataSetChanged();
                }
            }
            // Tells the ListView to redraw after every mode, including modes that added nothing,
            // so an empty result clears the list.
            notifyDataSetChanged();
        }
        /**
         * Uses the view-holder pattern: a recycled row keeps its looked-up TextViews in its tag,
         * and only the texts and the status colour are reset each time. Every field is set on
         * every call, so no text from a recycled row is left behind.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CustomerRecord dataModel = getItem(position);
            ViewHolder viewHolder;
            final View result;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);
                viewHolder.accountView = (TextView) convertView.findViewById(R.id.a);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.b);
                viewHolder.areaView = (TextView) convertView.findViewById(R.id.d);
                viewHolder.mobileView = (TextView) convertView.findViewById(R.id.c);
                viewHolder.statusView = (TextView) convertView.findViewById(R.id.Status);
                viewHolder.cardNoView = (TextView) convertView.findViewById(R.id.Cno);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
                viewHolder.areaNameView = (TextView) convertView.findViewById(R.id.area);
                viewHolder.boxNoView = (TextView) convertView.findViewById(R.id.BoxNo);
                viewHolder.packageView= (TextView) convertView.findViewById(R.id.textview189);
                viewHolder.lastPaymentView= (TextView) convertView.findViewById(R.id.LP_Date);
                viewHolder.expiryView= (TextView) convertView.findViewById(R.id.Expiry_date);
                result = convertView;
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
                result = convertView;
            }
            // The row views get record getters in a fixed pairing: the mobile slot shows
            // getPhoneNo and the package slot shows getMobileNo. Change the layout ids and these
            // pairings together.
            viewHolder.accountView.setText(dataModel.getAccountNo());
            viewHolder.nameView.setText(dataModel.getName());
            viewHolder.areaView.setText(dataModel.getLocation());
            viewHolder.mobileView.setText(dataModel.getPhoneNo());
            viewHolder.statusView.setText(dataModel.getStatus());
            viewHolder.cardNoView.setText(dataModel.getCardNo());
            viewHolder.addressView.setText(dataModel.getAddress());
            viewHolder.areaNameView.setText(dataModel.getArea());
            viewHolder.boxNoView.setText(dataModel.getBoxNo());
            viewHolder.packageView.setText(dataModel.getMobileNo());

            viewHolder.lastPaymentView.setVisibility(View.VISIBLE);
            Date lpDate = null;
            // Dates arrive in month-first 12-hour form with seconds and an AM/PM marker.
            // Locale.ENGLISH makes AM and PM parse on any device language. A text that does not
            // parse, such as "-", leaves lpDate null and is shown as received.
            DateFormat dt1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            try {
                lpDate = dt1.parse(dataModel.getLastPaymentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateFormat dt2 = new SimpleDateFormat("dd/MM/yyyy");
            // A parsed value is shown day-first with no time; for example a March 15 value becomes
            // "15/03" followed by the year.
            String finalLpDate = lpDate != null ? dt2.format(lpDate) : dataModel.getLastPaymentDate();
            viewHolder.lastPaymentView.setText(finalLpDate);

            viewHolder.expiryView.setVisibility(View.VISIBLE);
            Date expiryDate = null;
            DateFormat dt3 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            try {
                expiryDate = dt3.parse(dataModel.getExpiryDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateFormat dt4 = new SimpleDateFormat("dd/MM/yyyy");
            String finalExpiryDate = expiryDate != null ? dt4.format(expiryDate) : dataModel.getExpiryDate();
            viewHolder.expiryView.setText(finalExpiryDate);

            // The colour is chosen from the text just set, trimmed. "UnPaid" and "Disconnected"
            // are shown in red and any other status in green. The match is exact and
            // case-sensitive, so "Unpaid" shows green.
            String status = viewHolder.statusView.getText().toString();
            if(status.trim().equals("UnPaid")){
                viewHolder.statusView.setTextColor(Color.RED);
            }
            else if(status.trim().equals("Disconnected")){
                viewHolder.statusView.setTextColor(Color.RED);
            }
            else if(!status.trim().equals("Disconnected")){
                viewHolder.statusView.setTextColor(Color.GREEN);
            }
            return result;
        }
        @Override
        public void onClick(View view){
            int position=(Integer) view.getTag();
            CustomerRecord dataModel = getItem(position);
            switch (view.getId())
            {
            }
        }
        /**
         * Holds one row's TextViews so getView can skip findViewById when a row is recycled.
         */
        private class ViewHolder {
            TextView accountView, nameView, areaView, mobileView, statusView, cardNoView, addressView,
                    areaNameView, boxNoView, packageView, lastPaymentView, expiryView;
        }
    }
    /**
     * Downloads the customer list for the logged-in company and its areas, and on success installs
     * a fresh adapter. The response is expected to hold one child object per customer, each with
     * at least 14 positional properties.
     */
    public class CustomerListTask extends AsyncTask<String,String,String>
    {
        final PaymentFragment fragment = PaymentFragment.this;
        String resultText = "";
        Boolean success = false;
        @Override
        protected String doInBackground(String... params) {

            final String soapAction = "http://tempuri.org/CustomerDetailsEmployeeDisconnected";
            final String methodName = "CustomerDetailsEmployeeDisconnected";
            final String soapNamespace = "http://tempuri.org/";
            final String endpointUrl = "https://service.example/example.asmx?op=CustomerDetailsEmployeeDisconnected";
            SoapObject request = new SoapObject(soapNamespace, methodName);
            PropertyInfo companyIdProp = new PropertyInfo();
            companyIdProp.type = PropertyInfo.STRING_CLASS;
            companyIdProp.name = "CompanyID";
            // The two parameter names and their order must match what the service operation
            // expects. The area list is read from LoginActivity when the task runs.
            request.addProperty(companyIdProp, companyId);
            PropertyInfo areaIdsProp = new PropertyInfo();
            areaIdsProp.type = PropertyInfo.STRING_CLASS;
            areaIdsProp.name = "AreaIds";
            request.addProperty(areaIdsProp, LoginActivity.areaList);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 write the element names and namespace as .NET services expect.
            // With implicitTypes false, type attributes are written for the values.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.implicitTypes = false;
            HttpTransportSE disconnectedCashTransport = new HttpTransportSE(endpointUrl);

            try {
                disconnectedCashTransport.call(soapAction, envelope);
                // getResponse returns the first element of the SOAP body, which is cast here to a
                // SoapObject. A fault or a plain value makes the cast throw, and the catch below
                // reports it.
                Object result = envelope.getResponse();
                SoapObject response = (SoapObject) result;
                System.out.println(result.toString());
                Log.i("Dologin", result.toString());
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                // A new list is built for each call, so results from an earlier fetch are never
                // merged in.
                customers = new ArrayList<>();

                // Reads child i as one customer. When i reaches the property count, getProperty
                // throws and control goes to the catch. Records added before that point are kept,
                // and success, once set, stays true.
                for(int i = 0; i <= recordArray.length; i++){

                    SoapObject details = (SoapObject) response.getProperty(i);
                    // ksoap2 turns an empty element into the text "anyType{}", which is shown as
                    // "-" so the list and filters never see that text. Only that exact substring
                    // is replaced.
                    customerAccount = details.getProperty(0).toString().replace("anyType{}", "-");
                    customerAddress = details.getProperty(1).toString().replace("anyType{}", "-");
                    customerArea = details.getProperty(2).toString().replace("anyType{}", "-");
                    customerPhone = details.getProperty(3).toString().replace("anyType{}", "-");
                    customerBoxNo = details.getProperty(4).toString().replace("anyType{}", "-");
                    customerStatus = details.getProperty(5).toString().replace("anyType{}", "-");
                    // Position 7 goes to the package value and position 6 to the card number,
                    // unlike the order of the other reads. The CustomerRecord argument order below
                    // depends on these names.
                    customerPackage = details.getProperty(7).toString().replace("anyType{}", "-");
                    customerCardNo = details.getProperty(6).toString().replace("anyType{}", "-");
                    boxNo = details.getProperty(8).toString().replace("anyType{}", "-");
                    customerLastPayment = details.getProperty(9).toString().replace("anyType{}", "-");
                    customerLastDate = details.getProperty(10).toString().replace("anyType{}", "-");
                    customerLastAmount = details.getProperty(11).toString().replace("anyType{}", "-");
                    customerExpiryDate = details.getProperty(12).toString().replace("anyType{}", "-");
                    customerLpDate = details.getProperty(13).toString().replace("anyType{}", "-");

                    // The argument order must match CustomerRecord's constructor, and boxNo and
                    // customerBoxNo are two separate positions.
                    customers.add(new CustomerRecord(customerAccount, customerAddress, customerPhone, customerArea,
                            customerBoxNo, customerStatus, customerPackage, customerCardNo, boxNo, customerLastPayment,
                            customerLastAmount, customerLastDate, customerExpiryDate, customerLpDate));
                    // Set inside the loop, so even a single row read makes onPostExecute show the
                    // list. An empty response adds nothing and leaves success false.
                    success = true;
                    resultText = "Details Found";
                }
            }
            catch (Exception e)
            {
                // On failure the exception text becomes the result, but onPostExecute only checks
                // success and does not show this text.
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; the matching hide is at the start of
            // onPostExecute, whatever the result.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            // Hidden before anything that can throw, so the spinner cannot stay visible after an
            // exception.
            progressBar.setVisibility(View.INVISIBLE);
            try {
                if (success) {
                    // Replaces the static adapter with one built on the new list. getActivity() is
                    // null if the fragment has been detached, and the NullPointerException goes to
                    // the catch below.
                    customerAdapter = new CustomerListAdapter(customers, getActivity().getApplicationContext());
                    customerList.setAdapter(customerAdapter);
                    customerList.setTextFilterEnabled(true);

                    // Search is enabled only when there is at least one row, so filter is never
                    // called on an empty list from this screen.
                    if (customerAdapter.getCount() > 0) {
                        searchBox.setEnabled(true);
                        // Setting the text fires the watcher from onCreateView, so any filter left
                        // over from an earlier list is applied again with empty text.
                        searchBox.setText("");
                    } else {
                        searchBox.setEnabled(false);
                    }
                    // The click listener is given this task, so it can reach the task's fragment
                    // field and the list.
                    customerList.setOnItemClickListener(new ItemSelectListener(this));
                } else {
                    // On failure the list is emptied and search disabled, so stale rows from an
                    // earlier fetch are not shown.
                    searchBox.setEnabled(false);
                    customerList.setAdapter(null);
                }
            }catch (Exception ex){
                try {
                    throw new IOException(ex.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Fetches one customer's full details into the static fields and, when the service marks the
     * data as found, shows them in a read-only dialog whose buttons lead to copying, calling,
     * printing, payment and profile update.
     */
    public class UserDetailsTask extends AsyncTask<String,String,String>
    {
        final PaymentFragment fragment = PaymentFragment.this;
        String resultText = "";
        Boolean success = false;
        @Override
        protected String doInBackground(String... params) {
            final String soapAction = "http://tempuri.org/GetUserDeatilsForEmployee";
            final String methodName = "GetUserDeatilsForEmployee";
            final String soapNamespace = "http://tempuri.org/";
            final String endpointUrl = "https://service.example/example.asmx?op=GetUserDeatilsForEmployee";
            SoapObject request = new SoapObject(soapNamespace, methodName);
            PropertyInfo companyIdProp = new PropertyInfo();
            companyIdProp.type = PropertyInfo.STRING_CLASS;
            // Only the company id parameter gets a type here; the other two are added with the
            // default PropertyInfo settings.
            companyIdProp.name = "CompanyId";
            PropertyInfo userIdProp = new PropertyInfo();
            userIdProp.name = "USerid";
            PropertyInfo areaIdsProp = new PropertyInfo();
            areaIdsProp.name = "AreaId";
            request.addProperty(companyIdProp, companyId);
            // Sends the fragment's userIdText, whose field starts as "", and the area list from
            // LoginActivity.
            request.addProperty(userIdProp, userIdText);
            request.addProperty(areaIdsProp, LoginActivity.areaList);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE serviceTransport = new HttpTransportSE(endpointUrl);
            try {
                serviceTransport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                // A response with zero or one property is treated as "Access Denied". A longer
                // response that lacks a position read below throws, and the exception text becomes
                // the result instead.
                if (recordArray.length > 1) {
                    userId = response.getProperty(0).toString().replace("anyType{}", "-");
                    userFullName = response.getProperty(1).toString().replace("anyType{}", "-");
                    userAddress = response.getProperty(2).toString().replace("anyType{}", "-");
                    userMobile = response.getProperty(3).toString().replace("anyType{}", "-");
                    accountNo = response.getProperty(4).toString().replace("anyType{}", "-");
                    userCity = response.getProperty(5).toString().replace("anyType{}", "-");
                    balance = response.getProperty(6).toString().replace("anyType{}", "-");
                    customerName = response.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = response.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = response.getProperty(9).toString().replace("anyType{}", "-");
                    extraConnections = response.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = response.getProperty(11).toString().replace("anyType{}", "-");
                    statusFlag = response.getProperty(12).toString().replace("anyType{}", "-");
                    extraCharge = response.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = response.getProperty(14).toString().replace("anyType{}", "-");
                    installCharges = response.getProperty(15).toString().replace("anyType{}", "-");
                    bankName = response.getProperty(16).toString().replace("anyType{}", "-");
                    pricePerConnection = response.getProperty(17).toString().replace("anyType{}", "-");
                    gstNumber = response.getProperty(18).toString().replace("anyType{}", "-");
                    packageName = response.getProperty(19).toString().replace("anyType{}", "-");
                    areaName = response.getProperty(20).toString().replace("anyType{}", "-");
                    areaCode = response.getProperty(21).toString().replace("anyType{}", "-");
                    zone = response.getProperty(22).toString().replace("anyType{}", "-");
                    route = response.getProperty(23).toString().replace("anyType{}", "-");
                    pincode = response.getProperty(24).toString().replace("anyType{}", "-");
                    // Positions are read out of order: 26 to 28 come before 25. Position 34 is not
                    // read, and 35 and 36 overwrite customerLastDate and customerLastAmount, which
                    // CustomerListTask also writes.
                    username = response.getProperty(26).toString().replace("anyType{}", "-");
                    mobileUser = response.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = response.getProperty(28).toString().replace("anyType{}", "-");
                    dataFoundFlag = response.getProperty(25).toString().replace("anyType{}", "-");
                    currentDate = response.getProperty(29).toString().replace("anyType{}", "-");
                    lastPaymentAmount = response.getProperty(30).toString().replace("anyType{}", "-");
                    customerBoxNo = response.getProperty(31).toString().replace("anyType{}", "-");
                    areaDescription = response.getProperty(32).toString().replace("anyType{}", "-");
                    packageLabel = response.getProperty(33).toString().replace("anyType{}", "-");
                    customerLastDate = response.getProperty(35).toString().replace("anyType{}", "-");
                    customerLastAmount = response.getProperty(36).toString().replace("anyType{}", "-");

                    // success requires the literal lower-case "true" at position 25 after
                    // trimming. Any other value leaves success false and the result empty, so the
                    // toast shows an empty message.
                    if (dataFoundFlag.trim().equals("true")) {
                        success = true;
                        resultText = "Data Found";
                    }
                }
                else{
                    // Sets the result shown in the toast when the response has too few properties
                    // to hold customer details.
                    success = false;
                    resultText = "Access Denied";
                }
            }
            catch (Exception e)
            {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPreExecute(){
        }

        @Override
        protected void onPostExecute(String result) {
            // The result is always shown first, whether or not the dialog opens.
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            if (success) {
                // The dialog's view ids are looked up in R.layout.main. The view fields assigned
                // here are the fragment's own fields, so they point at this dialog's widgets until
                // another dialog opens.
                final Dialog dialog=new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);
                TextView title = (TextView) dialog.findViewById(R.id.a);
                TextView message = (TextView) dialog.findViewById(R.id.b);
                updateButton = (Button) dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView) dialog.findViewById(R.id.ed_name);
                balanceView = (TextView)dialog.findViewById(R.id.ed_bal);
                usernameView = (TextView)dialog.findViewById(R.id.username1);
                TextView companyNameView = (TextView) dialog.findViewById(R.id.ed_id);
                addressBox = (EditText) dialog.findViewById(R.id.EdtAddress);
                mobileView = (TextView)dialog.findViewById(R.id.EtdMobile);
                boxNoView = (TextView)dialog.findViewById(R.id.EdtBoxNo);
                areaView = (TextView)dialog.findViewById(R.id.EdtArea);
                lastAmountView = (TextView)dialog.findViewById(R.id.EdtLPAmnt);
                lastPaymentDateView = (TextView)dialog.findViewById(R.id.EdtLPDate);
                lastPaymentView = (TextView)dialog.findViewById(R.id.LPDate);
                statusView = (TextView) dialog.findViewById(R.id.EdtSatus);
                packageView = (TextView)dialog.findViewById(R.id.EdtPckgName);
                printView = (TextView)dialog.findViewById(R.id.print);
                boxCopyButton = (Button)dialog.findViewById(R.id.boxcopy);
                mobileCopyButton = (Button) dialog.findViewById(R.id.Mobilecopy);
                cardCopyButton = (Button)dialog.findViewById(R.id.cardcopy);
                mobileCallButton = (Button) dialog.findViewById(R.id.Mobilecall);
                expiryDateView = (TextView) dialog.findViewById(R.id.EdtExpiryDate);
                // The device check runs again each time the details dialog opens, not only when
                // the fragment view is created.
                new DeviceIdTask().execute("");
                companyNameView.setText(userFullName);
                companyNameView.setEnabled(false);
                // The dialog slot named statusView shows customerBoxNo, which is position 31 of
                // this response, and nameView shows userId.
                statusView.setText(customerBoxNo);
                statusView.setEnabled(false);
                nameView.setText(userId);
                nameView.setEnabled(false);
                addressBox.setText(userAddress);
                addressBox.setEnabled(false);
                mobileView.setText(userMobile);
                mobileView.setEnabled(false);
                boxNoView.setText(boxNo);
                boxNoView.setEnabled(false);
                balanceView.setText(balance);
                balanceView.setEnabled(false);
                usernameView.setText(username);
                usernameView.setEnabled(false);
                packageView.setText(packageLabel);
                // The expiry date is shown day-first with hours, minutes and AM/PM. A parse
                // failure is ignored silently and the raw text is shown instead.
                Date exDate = null;
                DateFormat dt1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try {
                    exDate = dt1.parse(expiryDate);
                } catch (ParseException e) {
                }
                // This pattern has no locale, so the AM/PM marker uses the device's default
                // language, while parsing above is fixed to English.
                DateFormat dt2 = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                String finalDate = exDate != null ? dt2.format(exDate) : expiryDate;
                expiryDateView.setText(finalDate);
                expiryDateView.setEnabled(false);
                lastPaymentDateView.setVisibility(View.VISIBLE);
                Date lpDate = null;
                DateFormat dt3 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try {
                    // The last-payment date shown here is currentDate from position 29, read
                    // before any later task overwrites that static.
                    lpDate = dt3.parse(currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                DateFormat dt4 = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                String lastDate = lpDate != null ? dt4.format(lpDate) : currentDate;
                lastPaymentDateView.setText(lastDate);
                lastAmountView.setText(lastPaymentAmount);
                areaView.setText(areaDescription);
                dialog.show();
                // Listeners are attached after show(), each given this task. The payment button's
                // listener also gets the dialog.
                cardCopyButton.setOnClickListener(new CopyCardNumberListener(this));
                boxCopyButton.setOnClickListener(new CopyBoxNumberAltListener(this));
                mobileCopyButton.setOnClickListener(new CopyMobileListener2(this));
                mobileCallButton.setOnClickListener(new CallMobileClickListener(this));
                printView.setOnClickListener(new RefreshClickListener4(this));
                paymentButton.setOnClickListener(new OpenPaymentDialogClick(this, dialog));
                updateButton.setOnClickListener(new OpenDisconnectedProfileDialogClick(this));
            }
        }
    }

    /**
     * Starts the customer fetch only when an active network is reported, and otherwise shows a
     * toast. The context's activity and the fragment's activity are assumed to be the same.
     */
    public void loadCustomers(Context view){
        ConnectivityManager connectivityManager = (ConnectivityManager) view.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager.getActiveNetworkInfo() == null){
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        }
        else{
            new CustomerListTask().execute("");
        }
    }

    /**
     * Sends an edited mobile number for a user id and then moves to a role-dependent main screen.
     */
    public class CustomerUpdateTask extends AsyncTask<String,String,String>
    {
        String resultText = "";
        Boolean success = false;
        /**
         * The two inputs are read when the task is constructed on the UI thread, so userIdBox and
         * mobileBox must already be bound. Text typed after construction is not sent.
         */
        String userIdText = userIdBox.getText().toString();
        String mobileText = mobileBox.getText().toString();
        @Override
        protected String doInBackground(String... params) {
            // A blank or whitespace-only user id skips the network call, but onPostExecute still
            // clears the inputs and navigates.
            if (userIdText.trim().equals("")) {
                resultText = "Enter the UserId";
            } else {
                final String soapAction = "http://tempuri.org/CustomerUpdateDetails";
                final String methodName = "CustomerUpdateDetails";
                final String soapNamespace = "http://tempuri.org/";
                final String endpointUrl = "https://service.example/example.asmx?op=CustomerUpdateDetails";
                SoapObject request = new SoapObject(soapNamespace, methodName);
                PropertyInfo mobileProp = new PropertyInfo();
                mobileProp.type = PropertyInfo.STRING_CLASS;
                mobileProp.name = "mobno";
                PropertyInfo companyIdProp = new PropertyInfo();
                companyIdProp.name = "CompanyId";
                PropertyInfo userIdProp = new PropertyInfo();
                userIdProp.name = "Uid";
                new PropertyInfo();
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // The three values are sent in this order: mobile number, company id from
                // LoginActivity, user id.
                request.addProperty(mobileProp, mobileText);
                request.addProperty(companyIdProp, LoginActivity.companyId);
                request.addProperty(userIdProp, userIdText);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(endpointUrl);

                try {
                    transport.call(soapAction, envelope);
                    Object result = envelope.getResponse();
                    SoapObject response = (SoapObject) result;
                    Object finalResult = result;
                    int count = response.getPropertyCount();
                    int[] recordArray = new int[count];
                    // Success is the lower-case "true" at position 0. Anything else is reported by
                    // showing the whole response's text.
                    String successValue = response.getProperty(0).toString().replace("anyType{}", "-");
                    successValue = successValue.trim();
                    if (successValue.equals("true")) {
                        success = true;
                        resultText = "Details Updated ";
                    } else {
                        success = false;
                        resultText = finalResult.toString();
                    }
                } catch (Exception e) {
                    resultText = e.toString();
                }
            }
            return resultText;
        }
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onPostExecute(String result) {
            // The toast, the clearing and the navigation happen for every result, including
            // errors.
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            clearInputs();
            Intent i = null;
            int tab = 0;
            // Role "4" opens MainActivity3 with Check "7" and Tab 0. Roles "6", "7" and "8" open
            // MainActivity with Check "0" and Tab 4. Any other role leaves the user on this
            // screen. A null userRole throws at trim().
            if(userRole.trim().equals("4")){
                i = new Intent(getActivity(), MainActivity3.class);
                i.putExtra("Check", "7");
            }
            else if(userRole.trim().equals("6")){
                tab = 4;
                i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("Check", "0");
            }
            else if(userRole.trim().equals("7")){
                tab = 4;
                i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("Check", "0");
            }
            else if(userRole.trim().equals("8")){
                tab = 4;
                i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("Check", "0");
            }
            else {
                return;
            }
            // Reached only when one of the four roles matched, so i is non-null here.
            i.putExtra("Tab", tab);
            startActivity(i);

        }
    }
    /**
     * Needs userIdBox, mobileBox and nameBox to be bound; a null box throws NullPointerException.
     */
    public void clearInputs(){
        userIdBox.setText("");
        mobileBox.setText("");
        nameBox.setText("");
    }
    /**
     * Checks whether the login is still tied to this device: the service returns a stored device
     * id and a flag, and a mismatch with ANDROID_ID sends the user to LoginActivity.
     */
    public class DeviceIdTask extends AsyncTask<String,String,String>
    {
        /**
         * Credentials and company id are copied from LoginActivity when the task is constructed.
         */
        String deviceId, resultText = "", userName = LoginActivity.sessionKey, password = LoginActivity.serverTime,
        companyId = LoginActivity.companyId;
        Boolean success = false;
        final String soapAction = "http://tempuri.org/GetDeviceId";
        final String methodName = "GetDeviceId";
        final String soapNamespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=GetDeviceId";
        String empty = "";
        /**
         * Read on the UI thread when the task is constructed, which needs an attached fragment,
         * because getActivity() is null otherwise.
         */
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject(soapNamespace, methodName);

            PropertyInfo companyId1 = new PropertyInfo();
            companyId1.type = PropertyInfo.STRING_CLASS;
            companyId1.name = "CompanyId";
            PropertyInfo name = new PropertyInfo();
            name.type = PropertyInfo.STRING_CLASS;
            name.name = "UserName";
            PropertyInfo pwd1 = new PropertyInfo();
            pwd1.type = PropertyInfo.STRING_CLASS;
            pwd1.name = "Pass";
            request.addProperty(companyId1, companyId);
            request.addProperty(name, userName);
            request.addProperty(pwd1, password);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(endpointUrl);
            try {
                transport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                // Each iteration reads the same positions 0 and 2, so the result depends only on
                // those two values. An empty response skips the loop and leaves success false.
                for (int i = 0; i < recordArray.length; i++) {
                    deviceId = response.getProperty(0).toString().replace("anyType{}", "-");
                    String idValue = response.getProperty(2).toString().replace("anyType{}", "-");
                    idValue = idValue.trim();
                    // Only the lower-case "true" at position 2 enables the device comparison. Any
                    // other flag, or an error, skips it.
                    if (idValue.equals("true")) {
                        success = true;
                    } else {
                        success = false;
                    }
                }
            } catch (Exception e) {
                success = false;
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            if (success) {
                // When the flag is set and the stored id, with empty values shown as "-", is not
                // exactly this device's ANDROID_ID, the user is told and LoginActivity is started
                // on top of the current screen.
                if (!androidId.trim().equals(deviceId)) {
                    Toast.makeText(getActivity(),
                            "Account is active in another device",
                            Toast.LENGTH_LONG).show();
                    Intent loginPageIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginPageIntent);
                }

            }

        }
    }
    /**
     * Records a payment: it first reads company details, then sends the payment with the customer
     * values from UserDetailsTask, and stores the response values used for the message and the
     * receipt.
     */
    public class PaymentTask extends AsyncTask<String, String, String> {
        String message = "";
        Boolean success = false;
        /**
         * Set to true by CheckMessagingTask before execute. When true, a successful payment also
         * starts SendMessageTask.
         */
        boolean sendMessage = false;
        /**
         * All of these are copied from the statics and widgets when the task is constructed. A
         * UserDetailsTask that finishes later does not change the values sent.
         */
        String amountText = amountBox.getText().toString(), userIdText = userId,
                packageIdText = customerName, activationText = activationDate,
                expiryText = expiryDate, extraConnText = extraConnections,
                empId = LoginActivity.empId, chargesText = chargesPerConnection,
                companyIdText = LoginActivity.companyId;
        /**
         * Float.valueOf throws NumberFormatException for text such as "" or "-". Because these are
         * field initializers, it throws when the task is constructed, on the caller's thread,
         * before any request is made.
         */
        float amountToPay = Float.valueOf(amountText), payingAmount = Float.valueOf(balance);
        /**
         * The amount entered is subtracted from the balance. For example, balance "500" and amount
         * "200" give 300.0, which is sent as "300.0"; an amount above the balance gives a negative
         * value.
         */
        float balanceStr = payingAmount - amountToPay;
        String balText = String.valueOf(balanceStr);
        String custRegIdText = custRegId, installChargesText = installCharges;

        @Override
        protected String doInBackground(String... params) {
            // The company details call comes first. Its values go into customerRoute,
            // customerAreaName, customerCity, customerZone and customerPincode, from positions 0
            // to 3 and 5.
            final String soapNamespace1 = "http://tempuri.org/";
            final String methodName1 = "CompanyDeatils";
            final String soapAction1 = "http://tempuri.org/CompanyDeatils";
            final String endpointUrl1 = "https://service.example/example.asmx?op=CompanyDeatils";
            SoapObject companyRequest = new SoapObject(soapNamespace1, methodName1);

            PropertyInfo companyProp = new PropertyInfo();
            companyProp.type = PropertyInfo.STRING_CLASS;
            companyProp.name = "CompanyId";
            companyRequest.addProperty(companyProp, companyIdText);
            SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope1.dotNet = true;
            envelope1.setOutputSoapObject(companyRequest);
            HttpTransportSE companyTransport = new HttpTransportSE(endpointUrl1);

            try {
                companyTransport.call(soapAction1, envelope1);
                SoapObject companyResponse = (SoapObject) envelope1.getResponse();
                int count = companyResponse.getPropertyCount();
                int[] recordArray = new int[count];
                // Position 4 is skipped. A response shorter than six properties throws, and the
                // empty catch below ignores it, so the payment is still sent.
                if (recordArray.length >= 1) {
                    for (int i = 0; i < recordArray.length; i++) {
                        customerRoute = companyResponse.getProperty(0).toString().replace("anyType{}", "-");
                    }
                    customerAreaName = companyResponse.getProperty(1).toString().replace("anyType{}", "-");
                    customerCity = companyResponse.getProperty(2).toString().replace("anyType{}", "-");
                    customerZone = companyResponse.getProperty(3).toString().replace("anyType{}", "-");
                    customerPincode = companyResponse.getProperty(5).toString().replace("anyType{}", "-");

                }
            } catch (Exception ex) {
            }
            // The payment is stamped with the device's current time in month-first 12-hour English
            // form, written to the shared currentDate.
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            currentDate = dateFormat.format(cal.getTime());
            final String soapNamespace = "http://tempuri.org/";
            final String methodName = "InsertDetailsPayment";
            final String soapAction = "http://tempuri.org/InsertDetailsPayment";
            final String endpointUrl = "https://service.example/example.asmx?op=InsertDetailsPayment";
            SoapObject request = new SoapObject(soapNamespace, methodName);

            PropertyInfo custRegIdProp = new PropertyInfo();
            custRegIdProp.type = PropertyInfo.STRING_CLASS;
            custRegIdProp.name = "CustRegId";
            PropertyInfo userIdProp = new PropertyInfo();
            userIdProp.name = "UserId";
            userIdProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo activationDateProp = new PropertyInfo();
            activationDateProp.name = "ActivationDate";
            activationDateProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo oldExpDate = new PropertyInfo();
            oldExpDate.name = "OldExpDate";
            oldExpDate.type = PropertyInfo.STRING_CLASS;
            PropertyInfo packageId = new PropertyInfo();
            packageId.name = "PackageId";
            packageId.type = PropertyInfo.STRING_CLASS;
            PropertyInfo noOfExtraConn = new PropertyInfo();
            noOfExtraConn.name = "NoofExtraConn";
            noOfExtraConn.type = PropertyInfo.STRING_CLASS;
            PropertyInfo installChargesProp = new PropertyInfo();
            installChargesProp.name = "InstallCharges";
            installChargesProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo chargesPerConnProp = new PropertyInfo();
            chargesPerConnProp.name = "ChargesPerConn";
            chargesPerConnProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo payBy = new PropertyInfo();
            payBy.name = "PayBy";
            payBy.type = PropertyInfo.STRING_CLASS;
            PropertyInfo amountToPayProp = new PropertyInfo();
            amountToPayProp.name = "AmountToPay";
            amountToPayProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo payingAmnt = new PropertyInfo();
            payingAmnt.name = "PayingAmount";
            payingAmnt.type = PropertyInfo.STRING_CLASS;
            PropertyInfo employeeId = new PropertyInfo();
            employeeId.name = "EmpId";
            employeeId.type = PropertyInfo.STRING_CLASS;
            PropertyInfo balanceProp = new PropertyInfo();
            balanceProp.name = "Balance";
            balanceProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo dateProp = new PropertyInfo();
            dateProp.name = "dates";
            dateProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo companyIdProp = new PropertyInfo();
            companyIdProp.name = "CompanyId";
            companyIdProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo expiryDateProp = new PropertyInfo();
            expiryDateProp.name = "ExpiryDateForSlip";
            expiryDateProp.type = PropertyInfo.STRING_CLASS;
            PropertyInfo lpDate = new PropertyInfo();
            // This variable is named lpDate but sends customerLastDate under the parameter name
            // GstApplicable. The service matches parameters by name, so the name must not change.
            lpDate.name = "GstApplicable";
            lpDate.type = PropertyInfo.STRING_CLASS;
            PropertyInfo description = new PropertyInfo();
            description.name = "Description";
            description.type = PropertyInfo.STRING_CLASS;
            request.addProperty(custRegIdProp, custRegIdText);
            request.addProperty(userIdProp, userIdText);
            request.addProperty(activationDateProp, activationText);
            request.addProperty(oldExpDate, expiryText);
            request.addProperty(packageId, packageIdText);
            request.addProperty(noOfExtraConn, extraConnText);
            request.addProperty(installChargesProp, installChargesText);
            request.addProperty(chargesPerConnProp, chargesText);
            // payByValue is read when the request is built, not when the task is constructed.
            request.addProperty(payBy, payByValue);
            // AmountToPay carries the customer's balance and PayingAmount carries the amount
            // entered, with Balance set to their difference.
            request.addProperty(amountToPayProp, balance);
            request.addProperty(payingAmnt, amountText);
            request.addProperty(employeeId, empId);
            request.addProperty(balanceProp, balText);
            request.addProperty(dateProp, currentDate);
            request.addProperty(companyIdProp, companyIdText);
            request.addProperty(expiryDateProp, expiryText);
            request.addProperty(lpDate, customerLastDate);
            // The description box is read on the background thread, when the request is built.
            request.addProperty(description, descriptionBox.getText().toString());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(endpointUrl);
            try {
                transport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                if (recordArray.length >= 1) {
                    // Every iteration reads position 0, so paymentResult is position 0 whatever
                    // the number of iterations.
                    for (int i = 0; i <= recordArray.length; i++) {
                        paymentResult = response.getProperty(0).toString().replace("anyType{}", "-");

                    }
                    receiptId = response.getProperty(1).toString().replace("anyType{}", "-");
                    currentDate = response.getProperty(2).toString().replace("anyType{}", "-");
                    paymentRef = response.getProperty(3).toString().replace("anyType{}", "-");
                    paymentMode = response.getProperty(4).toString().replace("anyType{}", "-");
                    asteriskReplacement = response.getProperty(5).toString().replace("anyType{}", "-");
                    paymentBy = response.getProperty(6).toString().replace("anyType{}", "-");
                    paymentStatus = response.getProperty(7).toString().replace("anyType{}", "-");
                    underscoreReplacement = response.getProperty(8).toString().replace("anyType{}", "-");
                    questionReplacement = response.getProperty(9).toString().replace("anyType{}", "-");
                    userNameMessage = response.getProperty(12).toString().replace("anyType{}", "-");
                    paymentDue = response.getProperty(11).toString().replace("anyType{}", "-");
                    paymentDetail = response.getProperty(10).toString().replace("anyType{}", "-");
                    passwordText = response.getProperty(13).toString().replace("anyType{}", "-");
                    paymentNote = response.getProperty(14).toString().replace("anyType{}", "-");
                    paymentFlag = response.getProperty(18).toString().replace("anyType{}", "-");
                    paymentCode = response.getProperty(15).toString().replace("anyType{}", "-");
                    paymentMessage = response.getProperty(16).toString().replace("anyType{}", "-");
                    customerStatus = response.getProperty(17).toString().replace("anyType{}", "-");
                    senderId = response.getProperty(19).toString().replace("anyType{}", "-");
                    // Position 20 is stored in a static field of AllReportFragment, without the
                    // "-" substitution the other positions get.
                    AllReportFragment.paymentReceiptNo = response.getProperty(20).toString();
                    // The expiry date is parsed without an AM/PM field. DateFormat.parse reads
                    // from the start of the text and ignores any text left over, so a trailing "
                    // PM" does not stop it; only the day part is kept.
                    DateFormat df3 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH);
                    Date parsedDate = null;
                    try {
                        parsedDate = df3.parse(expiryText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    DateFormat format4 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // A day-first date such as "15-03" followed by the year. An unparsed expiry
                    // text is used as received. SendMessageTask puts this in place of "!".
                    paymentDate = parsedDate != null ? format4.format(parsedDate) : expiryText;
                    // The sender id is saved through offlineStore right after it is read, before
                    // the success check, so it is stored even when position 0 reports a failure.
                    offlineStore.saveSenderId(senderId);

                    // Only a trimmed, lower-case "true" counts as success. Otherwise the service's
                    // own text becomes the message shown in the toast.
                    if (paymentResult.trim().equals("true")) {
                        success = true;
                        message = "Payment Updated";
                    } else {
                        message = paymentResult;
                    }
                } else {
                    message = "Error";
                }
            } catch (Exception e) {
                success = false;
                message = e.toString();
            }
            return message;
        }

        protected void onPostExecute(String result) {
            // Re-enabled whatever the result, so another payment can be tried after a failure.
            saveButton.setEnabled(true);
            if (!success) {
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                return;
            }
            // The message is sent only after a successful payment, and before the history record
            // is written.
            if (sendMessage) {
                new SendMessageTask().execute("");
            }
            // Starts the history write, which then opens the invoice screen. It copies amountBox
            // and balance again when constructed, so they must still hold numbers.
            new PaymentHistoryTask().execute("");
        }

        protected void onPreExecute() {

        }
    }
    /**
     * Writes a payment history row with the amount, the new balance, the location and the time,
     * and then opens the invoice screen whatever the result.
     */
    public class PaymentHistoryTask extends AsyncTask<String, String, String> {

        String amountText = amountBox.getText().toString(), userIdText = userId, customerNameText = customerName,
                activationText = activationDate, expiryText = expiryDate, extraConnText = extraConnections,
                empId = LoginActivity.empId, chargesText = chargesPerConnection,
                companyIdText = LoginActivity.companyId;
        /**
         * The same arithmetic as PaymentTask, run again when this task is constructed. A balance
         * that changed since PaymentTask started gives a different Balance value here.
         */
        float amountToPay = Float.valueOf(amountText), payingAmount = Float.valueOf(balance);
        float balanceStr = payingAmount - amountToPay;
        String balText = String.valueOf(balanceStr);
        String custRegIdText = custRegId, installChargesText = installCharges;
        String empName = LoginActivity.employeeName, employeeId = LoginActivity.empId;
        final String soapAction = "http://tempuri.org/InsertPaymentHistoryDetails";
        final String methodName = "InsertPaymentHistoryDetails";
        final String soapNamespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=InsertPaymentHistoryDetails";
        String resultText = "";
        Boolean success = false;
        MainActivity mainActivity = new MainActivity();
        @Override
        protected String doInBackground(String... params) {
            // currentDate is set to the current time again, so the history row and any later
            // receipt use this time.
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            currentDate = dateFormat.format(cal.getTime());
            SoapObject request = new SoapObject(soapNamespace, methodName);

            PropertyInfo name = new PropertyInfo();
            name.type = PropertyInfo.STRING_CLASS;
            name.name = "Name";
            request.addProperty(name, userFullName);
            PropertyInfo empNameProp = new PropertyInfo();
            empNameProp.type = PropertyInfo.STRING_CLASS;
            empNameProp.name = "EmpName";
            request.addProperty(empNameProp, empName);
            PropertyInfo takenAmnt = new PropertyInfo();
            takenAmnt.type = PropertyInfo.STRING_CLASS;
            takenAmnt.name = "TakenAmnt";
            request.addProperty(takenAmnt, amountText);
            // This local PropertyInfo named balance hides the static balance inside this method.
            // The Balance parameter therefore gets balText, computed when the task was
            // constructed.
            PropertyInfo balance = new PropertyInfo();
            balance.type = PropertyInfo.STRING_CLASS;
            balance.name = "Balance";
            request.addProperty(balance, String.valueOf(balText));
            PropertyInfo longitudeProp = new PropertyInfo();
            longitudeProp.type = PropertyInfo.STRING_CLASS;
            longitudeProp.name = "longitute";
            request.addProperty(longitudeProp, String.valueOf(longitude));
            PropertyInfo latitudeProp = new PropertyInfo();
            latitudeProp.type = PropertyInfo.STRING_CLASS;
            latitudeProp.name = "latitude";
            request.addProperty(latitudeProp, String.valueOf(latitude));
            PropertyInfo datteTime = new PropertyInfo();
            datteTime.type = PropertyInfo.STRING_CLASS;
            datteTime.name = "DateTime";
            request.addProperty(datteTime, currentDate);
            PropertyInfo companyIdProp = new PropertyInfo();
            companyIdProp.type = PropertyInfo.STRING_CLASS;
            companyIdProp.name = "CompanyId";
            request.addProperty(companyIdProp, companyIdText);
            PropertyInfo empIdProp = new PropertyInfo();
            empIdProp.type = PropertyInfo.STRING_CLASS;
            empIdProp.name = "EmpId";
            request.addProperty(empIdProp, employeeId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(endpointUrl);

            try {
                transport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                String successResult = response.getProperty(0).toString().replace("anyType{}", "-");
                successResult = successResult.trim();
                // Position 0 is compared with capitalised "True", unlike the lower-case checks in
                // the other tasks.
                if (successResult.equals("True")) {
                    success = false;
                    resultText = "success";
                } else {
                    success = false;
                    resultText = "Failed";
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        protected void onPreExecute() {

        }

        /**
         * The result and success are not checked; the invoice screen opens, with the Name extra
         * identifying this tab, after any outcome.
         */
        protected void onPostExecute(String result) {
            Intent intent = new Intent(getActivity(), InvoiceActivityEmployee.class);
            intent.putExtra("Name", "Disconnected_Customer_Tab_Employee");
            startActivity(intent);
        }
    }
    /**
     * Asks the service whether payment messages apply to the company, and then starts PaymentTask,
     * with messaging on when the check succeeds.
     */
    public class CheckMessagingTask extends AsyncTask<String, String, String> {
        Boolean recordFound = false;
        String resultText = "";
        final String soapAction = "http://tempuri.org/MessageCheckForReceivePayment";
        final String methodName = "MessageCheckForReceivePayment";
        final String soapNamespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=MessageCheckForReceivePayment";

        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(soapNamespace, methodName);
            PropertyInfo idProperty = new PropertyInfo();
            idProperty.type = PropertyInfo.STRING_CLASS;
            idProperty.name = "CompanyId";
            request.addProperty(idProperty, LoginActivity.companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(endpointUrl);
            try {
                transport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                if (recordArray.length >= 0) {
                    // Messaging counts as enabled once both response values can be read
                    response.getProperty(0).toString();
                    response.getProperty(1).toString().replace("anyType{}", "-");
                    // Reached when the response has both positions 0 and 1; a shorter response
                    // throws before this line and goes to the catch.
                    recordFound = true;
                } else {
                    recordFound = false;
                }
                resultText = "";
            } catch (Exception e) {
                resultText = e.toString();
                // Any error, including a failed call, turns messaging off, but the payment is
                // still attempted in onPostExecute.
                recordFound = false;
            }
            return resultText;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            // Both tasks are started with execute(). On platforms where execute() runs tasks one
            // after another, MessageDescTask finishes its background work first, so messageText is
            // set before PaymentTask can start SendMessageTask.
            if (recordFound) {
                new MessageDescTask().execute("");
                // sendMessage must be set before execute, because PaymentTask reads it only in
                // onPostExecute.
                PaymentTask paymentTask = new PaymentTask();
                paymentTask.sendMessage = true;
                paymentTask.execute("");

            } else {
                new PaymentTask().execute("");
            }
        }
    }
    /**
     * Starts the payment chain only when an active network is reported; otherwise shows a toast
     * and sends nothing.
     */
    public void checkPaymentMessages(Context view){
        ConnectivityManager connectivityManager = (ConnectivityManager) view.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager.getActiveNetworkInfo() == null){
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        }
        else{
            new CheckMessagingTask().execute("");
        }
    }
    /**
     * Asks for confirmation before a payment. One listener object receives both the Yes and the No
     * clicks, with this fragment passed in.
     */
    public void showPaymentConfirm() {
        PaymentDialogListener2 paymentConfirmListener = new PaymentDialogListener2(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(" Confirm Payment ? ")
                .setPositiveButton("Yes", paymentConfirmListener)
                .setNegativeButton("No", paymentConfirmListener).show();
    }
    /**
     * Fetches the company's payment message template into messageText, where SendMessageTask later
     * finds it.
     */
    public class MessageDescTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageDescForPayment";
        String resultText = "";
        Boolean success = false;
        final String methodName = "GetMessageDescForPayment";
        final String soapNamespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=GetMessageDescForPayment";

        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(soapNamespace, methodName);
            PropertyInfo companyIdProp = new PropertyInfo();
            companyIdProp.type = PropertyInfo.STRING_CLASS;
            companyIdProp.name = "CompanyId";
            request.addProperty(companyIdProp, LoginActivity.companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(endpointUrl);

            try {
                transport.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int count = response.getPropertyCount();
                int[] recordArray = new int[count];
                // messageText is written before the flag is checked, so a template arrives even
                // when position 1 is not "True".
                messageText = response.getProperty(0).toString().replace("anyType{}", "-");
                String successValue = response.getProperty(1).toString().replace("anyType{}", "-");
                successValue = successValue.trim();
                // success and resultText are used only inside this task, because onPostExecute
                // does nothing with them.
                if (successValue.equals("True")) {
                    success = true;
                    resultText = messageText;
                } else {
                    success = false;
                    resultText = "Error";
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        protected void onPreExecute() {

        }

        protected void onPostExecute(String result) {

        }
    }
    /**
     * Fills the message template with payment values and sends it to the customer's mobile through
     * the service.
     */
    public class SendMessageTask extends AsyncTask<String, String, String> {
        protected String doInBackground(String... params) {
            try {
                // Fill the message template placeholders with the payment values
                messageText = messageText.replace("_",
                        underscoreReplacement);
                // The replacements run in order "_", "*", "?", "!". Characters inside an inserted
                // value can be replaced again later; an underscore value containing "*" has that
                // "*" replaced by asteriskReplacement. String.replace throws NullPointerException
                // when messageText or a replacement is null, and the outer catch then sets
                // "Exceptions".
                messageText = messageText.replace("*",
                        asteriskReplacement);
                messageText = messageText.replace("?",
                        questionReplacement);
                messageText = messageText.replace("!",
                        paymentDate);
                final String soapAction = "http://tempuri.org/MsgApi";
                final String methodName = "MsgApi";
                final String soapNamespace = "http://tempuri.org/";
                final String endpointUrl1 = "https://service.example/example.asmx?op=MsgApi";
                SoapObject request = new SoapObject(soapNamespace, methodName);
                PropertyInfo senderIdProp = new PropertyInfo();
                senderIdProp.type = PropertyInfo.STRING_CLASS;
                senderIdProp.name = "SenderId";
                // The sender id, credentials and user name come from positions 19, 13 and 12 of
                // PaymentTask's response.
                request.addProperty(senderIdProp, senderId);
                PropertyInfo passwordProp = new PropertyInfo();
                passwordProp.type = PropertyInfo.STRING_CLASS;
                passwordProp.name = "Password";
                request.addProperty(passwordProp, passwordText);
                PropertyInfo usernameProp = new PropertyInfo();
                usernameProp.type = PropertyInfo.STRING_CLASS;
                usernameProp.name = "UserName";
                request.addProperty(usernameProp, userNameMessage);
                PropertyInfo mobileProp = new PropertyInfo();
                mobileProp.type = PropertyInfo.STRING_CLASS;
                mobileProp.name = "mobno";
                // The message goes to userMobile, the customer mobile set by UserDetailsTask.
                request.addProperty(mobileProp, userMobile);
                PropertyInfo messageProp = new PropertyInfo();
                messageProp.type = PropertyInfo.STRING_CLASS;
                messageProp.name = "Msg";
                request.addProperty(messageProp, messageText);
                PropertyInfo regIdProp = new PropertyInfo();
                regIdProp.type = PropertyInfo.STRING_CLASS;
                regIdProp.name = "CompanyRegId";
                request.addProperty(regIdProp, companyRegId);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE msgTransport = new HttpTransportSE(endpointUrl1);

                // The inner catch absorbs any failure of the call itself, so the outer result does
                // not depend on whether the message was delivered.
                try {
                    msgTransport.call(soapAction, envelope);
                    Object result = envelope.getResponse();
                    SoapObject response = (SoapObject) result;
                    int count = response.getPropertyCount();
                    int[] recordArray = new int[count];
                    if (recordArray.length >= 1) {
                        for (int i = 0; i < recordArray.length; i++) {

                        }
                    }
                } catch (Exception e) {
                }
                // Set once the request is built, whether the call succeeded or not.
                sendResult = "sent";

            } catch (Exception ex) {
                ex.printStackTrace();
                sendResult = "Exceptions";
            }
            return sendResult;
        }
        protected void onPreExecute() {

        }

        /**
         * Runs the same replacements again on the UI thread. The background pass has already
         * replaced the placeholders, so this pass changes only those characters that the inserted
         * values themselves added.
         */
        protected void onPostExecute(String result) {
            // The null checks avoid the NullPointerException that String.replace throws for a null
            // text or replacement.
            if (messageText == null || underscoreReplacement == null || asteriskReplacement == null
                    || questionReplacement == null || paymentDate == null) {
                return;
            }
            messageText = messageText.replace("_", underscoreReplacement);
            messageText = messageText.replace("*", asteriskReplacement);
            messageText = messageText.replace("?", questionReplacement);
            messageText = messageText.replace("!", paymentDate);
        }
    }

    /**
     * Prints a receipt to the first paired Bluetooth device that accepts a connection. The text is
     * built from the static customer and payment values current at the time of the call.
     */
    public void printReceipt(){
        try {
            // getDefaultAdapter returns null on a device without Bluetooth. The next line then
            // throws NullPointerException, which the outer catch absorbs silently.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // enable() only starts turning the radio on. getBondedDevices returns an empty set
            // until the adapter is on, so the first call after enabling can show "Please Pair
            // Device".
            if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    // BluetoothDevice.toString returns the device's hardware address, which is
                    // what the connection is opened with.
                    String address = pairedDevice.toString();
                    try {
                        // Paired devices are tried in the set's iteration order. A device that
                        // fails to connect or write shows its error and the loop moves on to the
                        // next one.
                        printerConnection.connect(address);
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                        Date date = Calendar.getInstance().getTime();
                        String finalDate = df.format(date);
                        // The "LP Date" line prints currentDate, which by this time may hold the
                        // payment time written by a later task rather than the last-payment date.
                        String header = "--------------------------------" + "     " + LoginActivity.companyCountry + "\n" +
                                "     " + LoginActivity.companyCode + "\n     " + LoginActivity.companyFax + "," +
                                LoginActivity.companyCity +
                                "\n     " + "CONT NO:" + LoginActivity.companyState + "\n--------------------------------\n" +
                                "               Receipt          \n" +
                                "--------------------------------\n" +
                                " Emp Name : " + employeeName + "\n" +
                                " Date     : " + finalDate + "\n" + " Name     : " + userFullName + "\n" +
                                " Card No  : " + username + "\n" + " Box No  : " + boxNo + "\n" +
                                " Pckg name: " + packageLabel + "\n" + " Add      : " + userAddress + "\n" +
                                " Mobile   : " + userMobile + "\n" + " Balance  : " + balance + "\n" +
                                "--------------------------------\n" +
                                " LP Amnt  : " + lastPaymentAmount + "\n" + " LP Date  : " + currentDate +
                                "\n--------------------------------            THANK Q                                                                            ";
                        // The encoded text is converted with the platform default charset, which
                        // is UTF-8 on Android.
                        String mainBody = receiptFormatter.encode(header);
                        byte[] finalBytes = mainBody.getBytes();
                        printerConnection.write(finalBytes);
                        // Stops after the first device that accepts both the connection and the
                        // write, so only one receipt is printed.
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Shown only when no device is paired. An empty set while the adapter is still
                // turning on also lands here.
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        }catch(NullPointerException npe){
            // A NullPointerException from anywhere in the method, such as a missing adapter, ends
            // printing with no message to the user.
            npe.getMessage();
        }
    }
}
