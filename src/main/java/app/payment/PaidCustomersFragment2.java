/*
 * Shows the employee's paid customers in a searchable list and runs a chain of ksoap2 SOAP calls
 * that load customer details, record a payment, log its history, optionally send an SMS and print
 * a Bluetooth receipt. Customer and payment values live in static fields that one task fills and
 * later tasks read, so the order in which tasks run matters. onCreateView starts CustomerLoadTask
 * to fill the list and DeviceIdTask to check the login device, and UserDetailsTask opens a details
 * dialog. startPayment runs MessageCheckTask, which starts PaymentUpdateTask; on success that task
 * starts MessageSendTask when enabled, then PaymentHistoryTask.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

/**
 * The adapter and task classes are non-static inner classes, so each one reaches this fragment's
 * views and fields directly. Their onPostExecute methods call getActivity(), which returns null
 * once the fragment is detached, so a task that finishes after the user leaves meets a null
 * activity.
 */
public class PaidCustomersFragment2 extends Fragment {
    /**
     * These static fields are shared by every instance of the fragment and by all its tasks.
     * UserDetailsTask fills most of them from one reply, while CustomerLoadTask and
     * PaymentUpdateTask overwrite others. printReceipt, PaymentUpdateTask, PaymentHistoryTask and
     * MessageSendTask read them later. A value therefore reflects whichever task wrote it last,
     * not necessarily the customer shown on screen.
     */
    static String userDetail4;
    static String userDetail5;
    static String balance;
    static String custRegId;
    static String packageId;
    static String activationDate;
    static String oldExpiryDate;
    static String extraConnections;
    static String chargesPerConnection;
    static String userDetail13;
    static String userDetail16;
    static String receiptNumber;
    static String installCharges;
    static String userDetail18;
    static String userDetail17;
    static String userDetail19;
    static String userDetail20;
    static String userDetail21;
    static String userDetail22;
    static String userDetail23;
    static String userDetail24;
    /**
     * Replaced by a new adapter each time CustomerLoadTask succeeds. After a failed load it still
     * points to the previous adapter.
     */
    static CustomerListAdapter customerAdapter;
    public static String senderId;
    public static String customerNumber;
    public static String dateDisplay;
    public static String paymentReference;
    static String dateTimeStamp;
    public static String paymentMode;
    public static String customerAccountNo;
    public static String receiptFooter;
    public static String customerAddress;
    public static String smsTemplate;
    public static String customerMobile;
    public static String smsSignature;
    public static String customerBalance;
    public static String smsUnderscoreText;
    public static String customerStatus;
    public static String smsQuestionText;
    public static String customerDueDate;
    public static String paymentResult;
    public static String customerPackage;
    public static String termsText;
    public static String customerArea;
    public static String bankName;
    public static String customerBoxNo;
    public static String receiptDate;
    public static String customerLastPayment;
    public static String paymentMethod;
    public static String customerExpiry;
    public static String lastPaymentAmount;
    public static String customerConnectionCount;
    public static String userName;
    public static String customerExpiryDate;
    public static String password;
    public static String customerPackageName;
    static String cityName;
    static String packageName;
    static String stateName;
    static String paymentAmount;
    static String pinCode;
    static String areaName;
    static String countryName;
    static String userDetail27;
    static String companyTitle;
    static String userDetail12;
    /**
     * Chooses which record fields CustomerListAdapter.filter matches: "account", "name", "mobile",
     * "cardno" or "all", compared ignoring case. Any other value makes every search return an
     * empty list.
     */
    public static String searchFilterType = "account";
    static String userEmail;
    static String accessFlag;
    static String customerName;
    static String customerId;
    public static String customerAddressLine;
    static String mobileNumber;

    TextView etExpDate;
    Button callMobile;
    /**
     * Created in onCreateView before any payment can run. PaymentUpdateTask calls saveSenderId on
     * it from its background thread once a payment reply arrives.
     */
    OfflineDbHelper offlineSyncHelper;
    Button copyMobile;
    Button copyBox;
    String smsStatus;
    TextView printBtn;
    TextView infoText;
    double latitude;
    BluetoothAdapter mBluetoothAdapter;
    double longitude;
    ProgressBar spinner;
    /**
     * Message text taken from property 0 of PaymentMessageTask's reply. MessageSendTask replaces
     * its placeholder characters in place, so after one send the stored text no longer holds the
     * placeholders.
     */
    String messageText;
    ListView listView;
    /**
     * Rebuilt by CustomerLoadTask on each load. The same list object is handed to
     * CustomerListAdapter and becomes the adapter's live data, so filtering clears and refills
     * this list too.
     */
    ArrayList<CustomerRecord> customerList;
    EditText searchBox;
    EditText userId;
    EditText etAmount;
    Button updateBtn;
    ImageView imageView;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    Button logout;
    Spinner spinner_payment_mode;
    Button PayRsBtn;
    String payType;
    EditText mobile;
    EditText descriptionInput;
    EditText ccno;
    TextView name;
    TextView etLPDate;
    TextView balanceText;
    TextView et_username;
    RadioGroup rg;
    TextView tv_LPDate;
    TextView mobileText;
    RadioButton acodeRb;
    TextView areaText;
    RadioButton nameRb;
    TextView etLPAmnt;
    RadioButton mobileRb;
    TextView boxNoText;
    RadioButton ccnoRb;
    TextView statusText;
    RadioButton allRb;
    TextView packageText;
    EditText address;
    String status;
    String companyCodeValue;
    Button submitButton;
    ClipboardManager clipboardManager;
    ClipData clipData;
    Button copyCard;
    /**
     * These initializers copy LoginActivity statics and this class's statics once, when the
     * fragment is constructed. Later changes to the source fields are not seen here. For example,
     * employeeType keeps the user type that was present at construction, and nameValue keeps
     * customerName as it was at that moment.
     */
    String employeeId = LoginActivity.empId;
    String chargesPerConn = chargesPerConnection;
    MainActivity mainActivity = new MainActivity();
    String companyRegId = LoginActivity.companyId;
    /**
     * Sent as the USerid parameter by UserDetailsTask. It must hold the selected user's id before
     * that task is executed, because the value is sent as it stands, even when empty.
     */
    String userIdValue = "";
    LoginActivity loginActivity = new LoginActivity();
    String employeeType = LoginActivity.userType;
    String checkFlag = "0";
    String companyId = LoginActivity.companyId;
    String areaIds = LoginActivity.areaList;
    String dueDate = customerDueDate;
    String nameValue = customerName;
    StringBuffer buffer = new StringBuffer();
    Timer refreshTimer = new Timer();
    Timer statusTimer = new Timer();
    int timeoutPeriod = 3000;
    int refreshPeriod = 10000;
    String paymentRef = paymentReference;
    String encoding = "UTF-8";
    String loginInfo = LoginActivity.sessionKey;
    String url = "";
    String balanceValue = balance;
    String mobileValue = mobileNumber;
    String userEmailValue = userEmail;
    String defaultDate = "31/12/1998";
    String defaultDeviceAddress = "00:04:3E:98:3C:DE";
    String employeeName = LoginActivity.employeeName;
    String loginExtra = LoginActivity.serverTime;
    String empName = LoginActivity.employeeName;
    String companyName = LoginActivity.companyName;
    String stateValue = LoginActivity.companyState;
    /**
     * printReceipt uses this single connection for every paired device it tries, connecting it to
     * each address in turn until one write succeeds.
     */
    PrinterConnection printerConnection = new PrinterConnection();
    ReceiptEncoder receiptEncoder = new ReceiptEncoder();
    PrinterCommandBuilder commandBuilder = new PrinterCommandBuilder();
    String dateDisplayValue = dateDisplay;
    String paymentReferenceValue = paymentReference;
    String paymentModeValue = paymentMode;
    String receiptFooterValue = receiptFooter;
    String smsTemplateValue = smsTemplate;
    String smsSignatureValue = smsSignature;
    String smsUnderscoreValue = smsUnderscoreText;
    String cityValue = LoginActivity.companyCity;
    String customerNameValue = customerName;
    String customerNameText = customerName;
    String emptyInputMessage = "Please type something !";

    /**
     * Checks only that some network is active, meaning getActiveNetworkInfo returns non-null; it
     * does not test whether the service can be reached. With a network present it starts
     * MessageCheckTask, which decides whether the payment chain also fetches and sends an SMS.
     */
    public void startPayment(Context context) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            new MessageCheckTask().execute("");
        }
    }

    /**
     * Shows a Yes/No prompt and gives both buttons to one PaymentCancelDialogListener built with
     * this fragment, so whatever either choice does is decided in that listener.
     */
    public void confirmPayment() {
        PaymentCancelDialogListener listener = new PaymentCancelDialogListener(this);
        new AlertDialog.Builder(getActivity())
                .setMessage(" Confirm Payment ? ")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    /**
     * Uses the same network test as startPayment. When a network is active it starts
     * CustomerLoadTask, which shows the progress bar, fetches the paid customers and binds them to
     * listView. onCreateView calls it, so the list reloads each time the view is created.
     */
    public void loadCustomers(Context context) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            new CustomerLoadTask().execute("");
        }
    }

    /**
     * Binds CustomerRecord rows to paymentlistitems views and supports text filtering.
     * Customerlist is the very list passed to ArrayAdapter, so changing it changes what the
     * adapter shows. CustomerlistCopy keeps the full set taken at construction and is the source
     * for every filter pass.
     */
    public class CustomerListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {
        private String[] spinnerValues = { "Select", "Open", "Closed" };
        private int lastPosition = -1;
        private ArrayList<CustomerRecord> Customerlist = new ArrayList<CustomerRecord>();
        Context context;
        private ArrayList<CustomerRecord> CustomerlistCopy;

        public CustomerListAdapter(ArrayList<CustomerRecord> data, Context context) {
            super(context, R.layout.paymentlistitems, data);
            this.Customerlist = data;
            // The stored context is the fragment's activity, not the context argument. The
            // argument only reaches the ArrayAdapter superclass.
            this.context = getActivity();
            this.CustomerlistCopy = new ArrayList<CustomerRecord>();
            this.CustomerlistCopy.addAll(data);
        }

        /**
         * Rebuilds the visible list from the full copy on every call, so both narrowing and
         * widening a search work. charText is matched against lower-cased fields but is not
         * lower-cased here, so the caller must pass lower case. For example, "ab" matches an
         * account code "XAB1", while "AB" matches nothing. An empty string matches every record
         * and restores the full list.
         */
        public void filter(String charText) {
            Customerlist.clear();
            for (CustomerRecord record : CustomerlistCopy)
            {

                if(searchFilterType.equalsIgnoreCase("account"))
                {
                    if(record.getAccountCode().toLowerCase().contains(charText)) {
                        Customerlist.add(record);
                    }
                }
                else if(searchFilterType.equalsIgnoreCase("name"))
                {
                    if(record.getName().toLowerCase().contains(charText)) {
                        Customerlist.add(record);
                    }
                }
                else if(searchFilterType.equalsIgnoreCase("mobile"))
                {
                    if(record.getMobile().toLowerCase().contains(charText)) {
                        Customerlist.add(record);
                    }
                }
                else if(searchFilterType.equalsIgnoreCase("cardno"))
                {
                    if(record.getCardNo().toLowerCase().contains(charText)) {
                        Customerlist.add(record);
                    }
                }
                else if(searchFilterType.equalsIgnoreCase("all"))
                {
                    // In "all" mode a record is kept when any of these nine fields contains the
                    // text. The adapter is notified after each record in this mode, as well as
                    // once after the loop.
                    if (record.getName().toLowerCase().contains(charText) || record.getAccountCode().toLowerCase().contains(charText) ||
                            record.getDetail().toLowerCase().contains(charText) ||record.getStatus().toLowerCase().contains(charText)
                            || record.getArea().toLowerCase().contains(charText) || record.getAddress().toLowerCase().contains(charText)
                            || record.getCardNo().toLowerCase().contains(charText)
                            || record.getBoxNo().toLowerCase().contains(charText)
                            || record.getMobile().toLowerCase().contains(charText)

                            )
                    {
                        Customerlist.add(record);
                    }
                    notifyDataSetChanged();
                }

            }
            // Notifies once after the loop so the ListView redraws with the filtered rows. This
            // covers the modes that never notify inside the loop.
            notifyDataSetChanged();

        }

        @Override
        public void onClick(View v) {
            int position=(Integer) v.getTag();
            Object object= getItem(position);
            CustomerRecord dataModel=(CustomerRecord)object;

            switch (v.getId())
            {
            }
        }
        /**
         * Holds one row's view references so findViewById runs only when a row is first inflated.
         * Recycled rows fetch the holder back from the view tag.
         */
        private class ViewHolder {
            TextView txtcustomerNmae;
            TextView txtCustomerId;

            TextView tvMobileNo;
            TextView tvCardNo;
            TextView tvBalance;
            TextView txtStatus;
            TextView txtMeterNo;
            TextView txtAddress;
            TextView txtArea;
            TextView boxno;
            TextView packageName;
            TextView tvLastPaymentDate;

        }
        /**
         * Fills one row. Two date fields are reformatted from the service's month-first text,
         * which includes seconds and AM/PM, into day-first dd/MM/yyyy. When parsing fails the raw
         * text is shown instead, so a "-" placeholder from an empty reply value appears as it is.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomerRecord dataModel = getItem(position);
            ViewHolder viewHolder; // view lookup cache stored in tag

            final View result;
            // A null convertView means no row can be recycled, so the layout is inflated, its
            // views are looked up, and the holder is cached in the tag.
            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);

                viewHolder.txtcustomerNmae = (TextView) convertView.findViewById(R.id.a);
                viewHolder.txtCustomerId = (TextView) convertView.findViewById(R.id.b);

                viewHolder.tvMobileNo = (TextView) convertView.findViewById(R.id.d);
                viewHolder.tvCardNo = (TextView) convertView.findViewById(R.id.c);
                viewHolder.tvBalance = (TextView) convertView.findViewById(R.id.Status);
                viewHolder.txtStatus = (TextView) convertView.findViewById(R.id.Cno);
                viewHolder.txtMeterNo = (TextView) convertView.findViewById(R.id.address);
                viewHolder.txtAddress = (TextView) convertView.findViewById(R.id.area);
                viewHolder.txtArea = (TextView) convertView.findViewById(R.id.BoxNo);
                viewHolder.boxno = (TextView) convertView.findViewById(R.id.textview189);
                viewHolder.packageName = (TextView) convertView.findViewById(R.id.LP_Date);
                viewHolder.tvLastPaymentDate = (TextView) convertView.findViewById(R.id.Expiry_date);
                result = convertView;
                convertView.setTag(viewHolder);


            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                result = convertView;
            }

            // Holder fields receive record values in this order: txtcustomerNmae gets the account
            // code, txtCustomerId the name, tvBalance the status, txtStatus the card number and
            // boxno the mobile number.
            viewHolder.txtcustomerNmae.setText(dataModel.getAccountCode());
            viewHolder.txtCustomerId.setText(dataModel.getName());


            viewHolder.tvMobileNo.setText(dataModel.getDetail());
            viewHolder.tvCardNo.setText(dataModel.getReference());
            viewHolder.tvBalance.setText(dataModel.getStatus());
            viewHolder.txtStatus.setText(dataModel.getCardNo());
            viewHolder.txtMeterNo.setText(dataModel.getAddress());
            viewHolder.txtAddress.setText(dataModel.getArea());
            viewHolder.txtArea.setText(dataModel.getBoxNo());
            viewHolder.boxno.setText(dataModel.getMobile());

            String dt2 = "";
            viewHolder.packageName.setVisibility(View.VISIBLE);
            // The parser uses Locale.ENGLISH so the AM/PM marker is recognised whatever the device
            // language is. The dd/MM/yyyy output formatter uses the default locale.
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH);
            String date2 = dataModel.getLastPaymentDate();
            Date dDate2 = null;
            try
            {
                dDate2 = sdf2.parse(date2);
            }
            catch (ParseException e) {
                e. printStackTrace();
            }
            SimpleDateFormat mmformatter2 =new SimpleDateFormat( "dd/MM/yyyy");
            // Text that fits MM/dd/yyyy hh:mm:ss aa becomes day/month/year only, and the time is
            // dropped. Text that does not fit, such as "-", leaves dDate2 null and is shown
            // unchanged.
            dt2 = dDate2 != null ? mmformatter2.format(dDate2) : date2;
            viewHolder.packageName.setText(dt2);



            String dt = "";
            viewHolder.tvLastPaymentDate.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa",Locale.ENGLISH);
            String date = dataModel.getExpiryDate();
            Date dDate = null;
            try
            {
                dDate = sdf.parse(date);
            }
            catch (ParseException e) {
                e. printStackTrace();
            }
            SimpleDateFormat mmformatter =new SimpleDateFormat( "dd/MM/yyyy");
            dt = dDate != null ? mmformatter.format(dDate) : date;

            viewHolder.tvLastPaymentDate.setText(dt);

            // The colour is decided from the text just set from getStatus. After trimming, exactly
            // "UnPaid" or "Disconnected" turns it red. Any other value, including "-" or a
            // different capitalisation, turns it green. Each branch sets a colour, so a recycled
            // row never keeps the previous row's colour.
            String status = viewHolder.tvBalance.getText().toString();
            if(status.trim().equals("UnPaid") )
            {
                viewHolder.tvBalance.setTextColor(Color.RED);
            }
            else if(status.trim().equals("Disconnected"))
            {
                viewHolder.tvBalance.setTextColor(Color.RED);
            }
            else
            {
                viewHolder.tvBalance.setTextColor(Color.GREEN);
            }




            return result;
        }
    }
    /**
     * Fetches all paid customers for the company and the logged-in employee's areas, builds
     * CustomerRecord objects and binds them to listView. The reply is a SoapObject with one
     * SoapObject property per customer, and each customer's attributes are read by fixed position.
     */
    public class CustomerLoadTask extends AsyncTask<String, String, String> {
        final PaidCustomersFragment2 owner = PaidCustomersFragment2.this;
        String res = "";
        Boolean result=false;

        @Override
        protected String doInBackground(String... param) {

            final String METHOD_NAME = "CustomerDetailsEmployeePaid";
            final String NAMESPACE = "http://tempuri.org/";
            final String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            final String URL =  "https://crm.service.example/example.asmx?op=CustomerDetailsEmployeePaid";
            // The request carries CompanyID and AreaIds. AreaIds is read from
            // LoginActivity.areaList at request time, not from the fragment's areaIds snapshot
            // field.
            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CompanyID";
            requestToSender.addProperty(Request1, companyId);
            PropertyInfo Request2 = new PropertyInfo();
            Request2.type = PropertyInfo.STRING_CLASS;
            Request2.name="AreaIds";
            requestToSender.addProperty(Request2, LoginActivity.areaList);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet set, ksoap2 writes the parameters in the form ASMX services expect.
            // implicitTypes false keeps type attributes on the serialized values.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            envelope.implicitTypes =false;
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);
                Object response = envelope.getResponse();

                SoapObject result1 =(SoapObject) response;

                System.out.println(response.toString());
                Log.i("Dologin", response.toString());
                // There is one customer per top-level property, and arr is used only for its
                // length. A reply with zero properties runs no iterations and leaves result false.
                int n = result1.getPropertyCount();
                int[] arr= new int[n];

                customerList = new ArrayList<CustomerRecord>();
                for(int i = 0; i < arr.length; i++)
                {
                    SoapObject obj = (SoapObject)result1.getProperty(i);
                    // Each position holds one customer attribute. ksoap2 prints empty values as
                    // "anyType{}", which is replaced with "-" so the list shows a dash. The static
                    // customer fields are overwritten on every row, so after the loop they hold
                    // the last customer's values. Other code, such as PaymentUpdateTask's
                    // GstApplicable parameter, reads them unless UserDetailsTask overwrites them
                    // first.
                    customerAccountNo=obj.getProperty(0).toString().replace("anyType{}", "-");
                    customerAddress=obj.getProperty(1).toString().replace("anyType{}", "-");
                    customerMobile=obj.getProperty(2).toString().replace("anyType{}", "-");
                    customerBalance=obj.getProperty(3).toString().replace("anyType{}", "-");
                    customerDueDate=obj.getProperty(4).toString().replace("anyType{}", "-");
                    customerStatus=obj.getProperty(5).toString().replace("anyType{}", "-");
                    customerArea=obj.getProperty(7).toString().replace("anyType{}", "-");
                    customerPackage=obj.getProperty(6).toString().replace("anyType{}", "-");
                    customerBoxNo= obj.getProperty(8).toString().replace("anyType{}", "-");
                    customerLastPayment=obj.getProperty(9).toString().replace("anyType{}", "-");
                    customerConnectionCount= obj.getProperty(10).toString().replace("anyType{}", "-");
                    customerExpiry= obj.getProperty(11).toString().replace("anyType{}", "-");
                    customerExpiryDate=obj.getProperty(12).toString().replace("anyType{}", "-");
                    customerPackageName=obj.getProperty(13).toString().replace("anyType{}", "-");
                    // The constructor arguments are not in property order: property 3 is passed
                    // before property 2, 7 before 6, and 11 before 10. A change to either the
                    // reply layout or CustomerRecord's parameters must keep this mapping in step.
                    customerList.add(new CustomerRecord(
                            customerAccountNo,customerAddress,customerBalance,customerMobile,customerDueDate,customerStatus,customerArea,
                            customerPackage, customerBoxNo,customerLastPayment,customerExpiry, customerConnectionCount,
                            customerExpiryDate,customerPackageName));

                    // Set inside the loop, so success means at least one customer was read. An
                    // empty reply keeps result false, and onPostExecute then clears the list.
                    result=true;
                    res="Details Found";
                }


            } catch (Exception exception) {
                // A transport failure, a reply that is not a SoapObject, or a customer with fewer
                // than 14 properties ends here. If earlier rows were already read, result is still
                // true and customerList keeps those partial rows.
                res=exception.toString();
            }


            return res;
        }

        @Override
        protected void onPostExecute(String response) {
            // Hides the progress bar before anything else, so it disappears whether the load
            // succeeded or not.
            spinner.setVisibility(View.INVISIBLE);
            try {
                if (result) {
                    // The adapter wraps customerList directly, so its later filtering edits that
                    // same list.
                    customerAdapter = new CustomerListAdapter(customerList, getActivity().getApplicationContext());
                    listView.setAdapter(customerAdapter);
                    listView.setTextFilterEnabled(true);

                    // Searching is enabled only when rows exist, and clearing the box also removes
                    // any earlier search text.
                    if (customerAdapter.getCount() > 0) {
                        searchBox.setEnabled(true);
                        searchBox.setText("");

                    } else {
                        searchBox.setEnabled(false);

                    }
                    listView.setOnItemClickListener(new ListItemClickListener2(this));

                } else {
                    // On failure or an empty reply the list is emptied and the search box stays
                    // disabled, so an earlier result does not stay on screen.
                    listView.setAdapter(null);
                    searchBox.setEnabled(false);

                }
            } catch (Exception e) {
                // Any error while binding, such as a null activity after the fragment was
                // detached, is only printed. The screen is left as it was at the point of failure.
                try {
                    throw new IOException(e.toString());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }


        }

        @Override
        protected void onPreExecute()
        {
            // Runs on the UI thread before doInBackground, so the progress bar shows while the
            // request is in flight. It relies on onCreateView having bound spinner before
            // loadCustomers is called.
            spinner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Empties the three input boxes. CustomerUpdateTask calls it after showing its result, whether
     * or not the update succeeded.
     */
    public void  clear()
    {
        userId.setText("");
        mobile.setText("");
        ccno.setText("");
    }


    /**
     * Sends a mobile number update for one user id, then reopens a main screen chosen by the
     * employee's user type.
     */
    public class CustomerUpdateTask extends AsyncTask<String, String, String> {
        String res = "";
        Boolean result = false;
        /**
         * These initializers read the input boxes when the task is constructed, so the values sent
         * are the ones present at that moment and later edits are ignored. The task must therefore
         * be built on the UI thread.
         */
        String userId = PaidCustomersFragment2.this.userId.getText().toString();
        String mobile = PaidCustomersFragment2.this.mobile.getText().toString();

        @Override
        protected String doInBackground(String... params) {

            String res;

            // A blank user id skips the request and returns a prompt for onPostExecute to show.
            // The navigation that follows still happens.
            if( userId.trim().equals("")) {
                res  = "Enter the UserId";

            }
            else {

                final String METHOD_NAME = "CustomerUpdateDetails";
                final String NAMESPACE = "http://tempuri.org/";
                final String SOAP_ACTION = NAMESPACE + METHOD_NAME;
                final String URL = "https://crm.service.example/example.asmx?op=CustomerUpdateDetails";

                SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo Request1 = new PropertyInfo();
                Request1.type = PropertyInfo.STRING_CLASS;
                Request1.name = "mobno";
                PropertyInfo Request2 = new PropertyInfo();
                Request2.name = "CompanyId";
                PropertyInfo Request3 = new PropertyInfo();
                Request3.name = "Uid";
                new PropertyInfo();

                requestToSender.addProperty(Request1, mobile);
                requestToSender.addProperty(Request2, LoginActivity.companyId);
                requestToSender.addProperty(Request3, userId);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(requestToSender);
                HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
                try {
                    httpTransportToSender.call(SOAP_ACTION, envelope);
                    Object response = envelope.getResponse();
                    SoapObject result1 = (SoapObject) response;
                    int n = result1.getPropertyCount();
                    int[] arr = new int[n];

                    // Success means the first reply property equals lower-case "true" after
                    // trimming. Any other reply is returned whole, as its toString text, and the
                    // toast shows it.
                    String Result = result1.getProperty(0).toString().replace("anyType{}", "-").trim();
                    if (Result.equals("true")) {
                        res = "Details Updated ";

                    } else {
                        res = response.toString();

                    }

                } catch (Exception e) {
                    res = e.toString();
                }
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            // The toast shows whatever doInBackground returned: the prompt, the success text, the
            // raw reply or an exception text.
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            clear();
            Intent intent;
            // Navigation depends on user type. "4" opens MainActivity3 with Check "7". "6", "7"
            // and "8" open MainActivity with Check "0". Any other type returns early and stays on
            // this screen. Every screen that is opened also receives Tab 1.
            if(employeeType.trim().equals("4")){
                intent = new Intent(getActivity(),MainActivity3.class);
                intent.putExtra("Check", "7");
            }
            else if(employeeType.trim().equals("6")){
                intent = new Intent(getActivity(),MainActivity.class);
                intent.putExtra("Check", "0");

            }
            else if(employeeType.trim().equals("7")){
                intent = new Intent(getActivity(),MainActivity.class);
                intent.putExtra("Check", "0");

            }
            else if(employeeType.trim().equals("8")){
                intent = new Intent(getActivity(),MainActivity.class);
                intent.putExtra("Check", "0");

            }else {
                return;
            }
            intent.putExtra("Tab", 1);
            startActivity(intent);

        }

        @Override
        protected void onPreExecute()
        {

        }
    }



    /**
     * Builds a text receipt from the static customer and payment fields and writes it to the first
     * bonded Bluetooth device that accepts a connection. The values printed are whatever
     * UserDetailsTask and PaymentHistoryTask last stored.
     */
    public void printReceipt()
    {
        try {
            // getDefaultAdapter returns null on a device without Bluetooth. The resulting
            // NullPointerException reaches the outer catch, so nothing is printed or shown.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            // With no bonded devices the user is asked to pair one, and nothing is sent.
            if (pairedDevices.size() <= 0) {
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
                return;
            }
            // the receipt is sent to the first paired device that takes it
            for (BluetoothDevice device : pairedDevices) {

                // BluetoothDevice.toString returns the device's hardware address, and that address
                // is what connect receives.
                String deviceAddress = device.toString();
                try {
                    // A connect or write failure shows the exception text, and the loop moves on
                    // to the next bonded device. The break after a successful write stops the
                    // loop, so at most one receipt is printed.
                    printerConnection.connect(deviceAddress);
                    String dateTime;
                    String printText = "";

                    // The receipt time is the phone's current time in day/month/year 12-hour form.
                    // It is separate from the payment time in dateTimeStamp, which is printed as
                    // LP Date.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                    Calendar c = Calendar.getInstance();
                    dateTime = sdf.format(c.getTime());
                    // Labels map to fields as written: Name prints customerId and Card No prints
                    // userEmail, which UserDetailsTask fills from reply properties 1 and 26. LP
                    // Amnt and LP Date print paymentAmount and dateTimeStamp. The dash rules are
                    // 32 characters wide.
                    printText =
                            "--------------------------------" + "     " + LoginActivity.companyName + "\n" +
                                    "     " + LoginActivity.companyCode + "\n" +
                                    "     " + LoginActivity.companyCity + "," + LoginActivity.companyState + "\n" +
                                    "     " + "CONT NO:" + LoginActivity.companyState + "\n"
                                    + "--------------------------------" + "\n"
                                    + "               Receipt          " + "\n"
                                    + "--------------------------------" + "\n"

                                    + " Emp Name : " + employeeName + "\n"
                                    + " Date     : " + dateTime + "\n"
                                    + " Name     : " + customerId + "\n"
                                    + " Card No  : " + userEmail + "\n"
                                    + " Box No  : " + customerBoxNo + "\n"
                                    + " Pckg name: " + packageName + "\n"
                                    + " Add      : " + customerAddressLine + "\n"
                                    + " Mobile   : " + mobileNumber + "\n"
                                    + " Balance  : " + balance + "\n"
                                    + "--------------------------------" + "\n"
                                    + " LP Amnt  : " + paymentAmount + "\n"
                                    + " LP Date  : " + dateTimeStamp + "\n"
                                    + "--------------------------------" + "            THANK Q                                                                            ";


                    byte[] send;

                    // The text goes through receiptEncoder, and its result is turned into bytes
                    // with the platform default charset, not with the encoding field.
                    send = receiptEncoder.encode(printText).getBytes();
                    printerConnection.write(send);
                    break;
                } catch (Exception e) {
                    String errorMessage = e.getMessage();
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (NullPointerException ne) {
            String exception = ne.getMessage();
        }


    }

    /**
     * Inflates the list screen, binds its views, then starts the customer load and the device
     * check. The views are looked up before loadCustomers because CustomerLoadTask's onPreExecute
     * and onPostExecute use spinner, listView and searchBox.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        // Lets AppCompat load vector drawables from resources on older Android versions. This is a
        // process-wide setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        View b =inflater.inflate(R.layout.paid_customers_list_tab, container, false);

        listView = (ListView) b.findViewById(R.id.lv);
        searchBox = (EditText) b.findViewById(R.id.editText5);

        // The search box stays disabled until a load returns at least one customer.
        searchBox.setEnabled(false);
        rg= (RadioGroup) b.findViewById(R.id.radioGroup);
        acodeRb= (RadioButton) b.findViewById(R.id.rbaccount);
        nameRb= (RadioButton) b.findViewById(R.id.rbname);
        spinner=(ProgressBar) b.findViewById(R.id.Pgg);
        mobileRb= (RadioButton) b.findViewById(R.id.rbmobileno);
        ccnoRb= (RadioButton) b.findViewById(R.id.rbccno);
        allRb= (RadioButton) b.findViewById(R.id.all);

        // Created before any payment task can run, because PaymentUpdateTask uses it from its
        // background thread once a payment reply arrives.
        offlineSyncHelper = new OfflineDbHelper(getActivity());
        loadCustomers(getActivity());
        rg.setOnCheckedChangeListener(new SearchTypeChangeListener2(this));

        searchBox.addTextChangedListener(new SearchTextWatcher7(this));

        // Runs the device check on every view creation. A login found active on another device is
        // sent back to the login screen as soon as the list opens.
        new DeviceIdTask().execute("");

        return b;
    }
    /**
     * Records the payment in the payment history service after PaymentUpdateTask succeeds, then
     * opens the invoice screen. Its field initializers repeat PaymentUpdateTask's, and they run
     * when PaymentUpdateTask.onPostExecute constructs this task.
     */
    public class PaymentHistoryTask extends AsyncTask<String, String, String> {

        String payingAmount=etAmount.getText().toString();
        String name=customerName;
        String userId=packageId;
        String dueDate=activationDate;
        String oldExpDate=oldExpiryDate;
        String noofExtraConn=extraConnections;
        String empId=LoginActivity.empId;
        String chargesPerConn=chargesPerConnection;
        String companyId=LoginActivity.companyId;
        /**
         * The remaining balance is computed at construction. For example, balance "500" and amount
         * "200" give 300.0, which is sent as "300.0". An empty or non-numeric amount, or a balance
         * of "-", makes Float.valueOf throw NumberFormatException while the task is being built,
         * so the task never starts.
         */
        float amt =Float.valueOf(payingAmount);
        float balfloat = Float.valueOf(balance);
        float balanceCalc = balfloat - amt;
        String strBalance = String.valueOf(balanceCalc);
        String custId=custRegId;
        String installCharge=installCharges;
        String empName=LoginActivity.employeeName;
        String cpId=LoginActivity.empId;
        final String SOAP_ACTION;
        final String METHOD_NAME;
        final String NAMESPACE;
        final String URL;
        String res;
        Boolean result;
        MainActivity mainActivity;

        public PaymentHistoryTask() {
            SOAP_ACTION = "http://tempuri.org/InsertPaymentHistoryDetails";
            METHOD_NAME = "InsertPaymentHistoryDetails";
            NAMESPACE = "http://tempuri.org/";
            URL = "https://crm.service.example/example.asmx?op=InsertPaymentHistoryDetails";
            res = "";
            result = false;
            mainActivity = new MainActivity();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... param) {

            SimpleDateFormat cal = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            // dateTimeStamp is replaced with the current time, overwriting the server time that
            // PaymentUpdateTask stored from its reply. printReceipt later prints this value as LP
            // Date.
            dateTimeStamp = cal.format(Calendar.getInstance().getTime());

            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "Name";
            // Name carries the static customerId. EmpName and EmpId carry empName and cpId, which
            // were copied from LoginActivity at construction.
            requestToSender.addProperty(Request1, customerId);

            PropertyInfo Request2 = new PropertyInfo();
            Request2.type = PropertyInfo.STRING_CLASS;
            Request2.name="EmpName";
            requestToSender.addProperty(Request2, empName);

            PropertyInfo Request3 = new PropertyInfo();
            Request3.type = PropertyInfo.STRING_CLASS;
            Request3.name = "TakenAmnt";
            requestToSender.addProperty(Request3, payingAmount);
            PropertyInfo Request4 = new PropertyInfo();
            Request4.type = PropertyInfo.STRING_CLASS;
            Request4.name = "Balance";
            // Balance is the amount left after this payment, as computed in the field
            // initializers, not the balance shown before payment.
            requestToSender.addProperty(Request4, String.valueOf(strBalance));
            PropertyInfo Request5 = new PropertyInfo();
            Request5.type = PropertyInfo.STRING_CLASS;
            Request5.name = "longitute";
            requestToSender.addProperty(Request5, String.valueOf(longitude));
            PropertyInfo Request6 = new PropertyInfo();
            Request6.type = PropertyInfo.STRING_CLASS;
            Request6.name = "latitude";
            requestToSender.addProperty(Request6, String.valueOf(latitude));
            PropertyInfo Request7 = new PropertyInfo();
            Request7.type = PropertyInfo.STRING_CLASS;
            Request7.name = "DateTime";
            requestToSender.addProperty(Request7, dateTimeStamp);
            PropertyInfo Request8 = new PropertyInfo();
            Request8.type = PropertyInfo.STRING_CLASS;
            Request8.name = "CompanyId";
            requestToSender.addProperty(Request8, companyId);
            PropertyInfo Request9 = new PropertyInfo();
            Request9.type = PropertyInfo.STRING_CLASS;
            Request9.name = "EmpId";
            requestToSender.addProperty(Request9,cpId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);

            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);

                SoapObject result1 = (SoapObject) envelope.getResponse();
                int n = result1.getPropertyCount();
                int[] arr = new int[n];

                String Result = result1.getProperty(0).toString().replace("anyType{}", "-").trim();



                // A first property equal to "True" (capital T) gives "success", and anything else
                // gives "Failed". onPostExecute reads neither value.
                if (Result.equals("True")) {


                    result = false;
                    res = "success";

                } else {


                    result = false;
                    res = "Failed";
                }

            } catch (Exception e) {
                res = e.toString();
            }

            return res;

        }


        @Override
        protected void onPostExecute(String result) {

            // The invoice screen opens whatever the outcome, including after a failed or thrown
            // request.
            Intent int3 = new Intent(getActivity(), InvoiceActivityEmployee.class);
            int3.putExtra("Name", "Paid_Customer_Tab_Employee");
            startActivity(int3);

        }
    }
    /**
     * Fetches the company's payment message text into the fragment's messageText field for
     * MessageSendTask. MessageCheckTask starts it just before PaymentUpdateTask. Because
     * AsyncTask.execute runs tasks one at a time on a shared background thread, this request
     * finishes before PaymentUpdateTask's background work and before MessageSendTask is started.
     */
    public class PaymentMessageTask extends AsyncTask<String, String, String> {

        final String SOAP_ACTION;
        final String METHOD_NAME;
        final String NAMESPACE;
        final String URL;
        String res;
        Boolean result;

        public PaymentMessageTask() {
            SOAP_ACTION = "http://tempuri.org/GetMessageDescForPayment";
            METHOD_NAME = "GetMessageDescForPayment";
            NAMESPACE = "http://tempuri.org/";
            URL = "https://crm.service.example/example.asmx?op=GetMessageDescForPayment";
            res = "";
            result = false;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... param) {

            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CompanyId";
            requestToSender.addProperty(Request1, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);

            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);

                SoapObject result1 = (SoapObject) envelope.getResponse();
                int n = result1.getPropertyCount();
                int[] arr = new int[n];

                // messageText is stored from property 0 before the flag is checked. It is set even
                // when property 1 is not "True"; only the returned value differs.
                messageText = result1.getProperty(0).toString();
                String Result = result1.getProperty(1).toString().replace("anyType{}", "-").trim();



                if (Result.equals("True")) {


                    result = true;
                    res = messageText;

                } else {


                    result = false;
                    res = "Error";
                }

            } catch (Exception e) {
                res = e.toString();
            }

            return res;

        }


        /**
         * Nothing happens here, because the fetched text is used only through the messageText
         * field.
         */
        @Override
        protected void onPostExecute(String result) {


        }
    }
    /**
     * Fills the placeholders in messageText with values from PaymentUpdateTask's reply, then sends
     * the SMS through the MsgApi service. The sender id, user name and password come from that
     * same reply.
     */
    public class MessageSendTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected String doInBackground(String... params) {

            // Replacement order matters: "_" is replaced first, then "*", "?" and "!". A
            // replacement value that contains a later placeholder character is itself replaced by
            // a following step. A null messageText or a null replacement value throws here, which
            // skips the request and sets smsStatus to "Exceptions".
            try {
                // placeholders in the message text are filled with the payment values
                messageText = messageText.replace("_",smsUnderscoreText);
                messageText = messageText.replace("*",receiptFooter);
                messageText = messageText.replace("?",smsQuestionText);
                messageText = messageText.replace("!",dateDisplay);

                final String METHOD_NAME = "MsgApi";
                final String NAMESPACE = "http://tempuri.org/";
                final String SOAP_ACTION = NAMESPACE + METHOD_NAME;
                final String URL =  "https://crm.service.example/example.asmx?op=MsgApi";

                SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo Request1 = new PropertyInfo();
                Request1.type = PropertyInfo.STRING_CLASS;
                Request1.name = "SenderId";
                requestToSender.addProperty(Request1, senderId);

                PropertyInfo Request2 = new PropertyInfo();
                Request2.type = PropertyInfo.STRING_CLASS;
                Request2.name = "Password";
                requestToSender.addProperty(Request2, password);

                PropertyInfo Request3 = new PropertyInfo();
                Request3.type = PropertyInfo.STRING_CLASS;
                Request3.name = "UserName";
                requestToSender.addProperty(Request3, userName);

                PropertyInfo Request4 = new PropertyInfo();
                Request4.type = PropertyInfo.STRING_CLASS;
                Request4.name = "mobno";
                // The message goes to mobileNumber, which UserDetailsTask stored from property 3
                // of the selected user's reply.
                requestToSender.addProperty(Request4, mobileNumber);

                PropertyInfo Request5 = new PropertyInfo();
                Request5.type = PropertyInfo.STRING_CLASS;
                Request5.name = "Msg";
                requestToSender.addProperty(Request5, messageText);

                PropertyInfo Request6 = new PropertyInfo();
                Request6.type = PropertyInfo.STRING_CLASS;
                Request6.name = "CompanyRegId";
                requestToSender.addProperty(Request6, companyRegId);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(requestToSender);
                HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
                try {
                    httpTransportToSender.call(SOAP_ACTION, envelope);
                    // The reply is only counted. The inner catch swallows any call failure, so
                    // smsStatus is "sent" whenever the placeholder replacement succeeded.
                    int[] arr = new int[((SoapObject) envelope.getResponse()).getPropertyCount()];
                    if (arr.length >= 1) {

                        for (int i = 0; i < arr.length; i++) {
                        }
                    }

                } catch (Exception exception)
                {

                }
                smsStatus = "sent";
            } catch (Exception e) {

                e.printStackTrace();
                smsStatus = "Exceptions";
            }
            return smsStatus;
        }
        @Override
        protected void onPostExecute(String sent) {
            // Runs the same replacements again on the already filled text, and skips them when any
            // value is null. The placeholders are gone after doInBackground, so this pass only
            // changes placeholder characters that the substituted values brought in.
            if (messageText == null || smsUnderscoreText == null || receiptFooter == null
                    || smsQuestionText == null || dateDisplay == null) {
                return;
            }
            messageText = messageText.replace("_",smsUnderscoreText);
            messageText = messageText.replace("*",receiptFooter);
            messageText = messageText.replace("?",smsQuestionText);
            messageText = messageText.replace("!",dateDisplay);
        }
    }

    /**
     * Records the payment. It first refreshes the company details, then sends InsertDetailsPayment
     * with the customer values that UserDetailsTask stored. It stores the receipt and SMS values
     * from the reply in static fields for MessageSendTask, printReceipt and AllReportFragment. On
     * success it starts MessageSendTask when sendMessage is set, then PaymentHistoryTask.
     */
    public class PaymentUpdateTask extends AsyncTask<String, String, String> {

        String res = "";
        Boolean result = false;
        /**
         * MessageCheckTask sets this after construction and before execute, when the company has
         * payment messages enabled.
         */
        boolean sendMessage = false;
        /**
         * These field initializers run on the UI thread when MessageCheckTask builds the task.
         * They read the amount box and the static customer fields as they are at that moment.
         */
        String payingAmount=etAmount.getText().toString();
        String name=customerName;
        String userId=packageId;
        String dueDate=activationDate;
        String oldExpDate=oldExpiryDate;
        String noofExtraConn=extraConnections;
        String empId=LoginActivity.empId;
        String chargesPerConn=chargesPerConnection;
        String companyId=LoginActivity.companyId;
        /**
         * Example: balance "1200" and amount "450" give balanceCalc 750.0 and strBalance "750.0".
         * An empty or non-numeric amount, or a balance of "-", makes Float.valueOf throw
         * NumberFormatException during construction, so no payment request is made.
         */
        float amt =Float.valueOf(payingAmount);
        float balfloat = Float.valueOf(balance);
        float balanceCalc = balfloat - amt;
        String strBalance = String.valueOf(balanceCalc);
        String custId=custRegId;
        String installCharge=installCharges;

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... param) {

            // The company details request runs first. Any failure in it is ignored and the payment
            // request is still sent, leaving companyTitle and the address fields as they were.
            final String METHOD_NAME1 = "CompanyDeatils";
            final String NAMESPACE1 = "http://tempuri.org/";
            final String SOAP_ACTION1 = NAMESPACE1 + METHOD_NAME1;
            final String URL1 =  "https://crm.service.example/example.asmx?op=CompanyDeatils";

            SoapObject requestToSender1 = new SoapObject(NAMESPACE1, METHOD_NAME1);

            PropertyInfo Request1_1 = new PropertyInfo();
            Request1_1.type = PropertyInfo.STRING_CLASS;
            Request1_1.name = "CompanyId";
            requestToSender1.addProperty(Request1_1, companyId);


            SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope1.dotNet = true;
            envelope1.setOutputSoapObject(requestToSender1);
            HttpTransportSE httpTransportToSender1 = new HttpTransportSE(URL1);
            try {
                httpTransportToSender1.call(SOAP_ACTION1, envelope1);
                int n1;
                SoapObject result1 = (SoapObject) envelope1.getResponse();
                n1 = result1.getPropertyCount();
                int[] arr1 = new int[n1];
                if (arr1.length >= 1) {

                    for (int i1 = 0; i1 < arr1.length; i1++) {
                        // Every loop pass writes property 0 again, so companyTitle simply receives
                        // property 0. Properties 1, 2, 3 and 5 follow, and property 4 is not read.
                        companyTitle = result1.getProperty(0).toString().replace("anyType{}", "-");
                    }

                    cityName = result1.getProperty(1).toString().replace("anyType{}", "-");
                    stateName = result1.getProperty(2).toString().replace("anyType{}", "-");
                    pinCode = result1.getProperty(3).toString().replace("anyType{}", "-");
                    countryName = result1.getProperty(5).toString().replace("anyType{}", "-");

                }


            } catch (Exception exception)
            {

            }



            // This local timestamp is sent as "dates" in the month-first 12-hour form the service
            // uses elsewhere. It is replaced by the server's own value from reply property 2 once
            // the reply is read.
            SimpleDateFormat cal = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            dateTimeStamp = cal.format(Calendar.getInstance().getTime());


            final String METHOD_NAME = "InsertDetailsPayment";
            final String NAMESPACE = "http://tempuri.org/";
            final String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            final String URL = "https://crm.service.example/example.asmx?op=InsertDetailsPayment";

            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CustRegId";
            // Parameters as sent: CustRegId carries custRegId, UserId carries customerName,
            // ActivationDate carries activationDate and PackageId carries packageId, all copied at
            // construction.
            requestToSender.addProperty(Request1, custId);

            PropertyInfo Request2 = new PropertyInfo();
            Request2.name="UserId";
            Request2.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request2, name);

            PropertyInfo Request3 = new PropertyInfo();
            Request3.name = "ActivationDate";
            Request3.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request3, dueDate);
            PropertyInfo Request4 = new PropertyInfo();
            Request4.name = "OldExpDate";
            Request4.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request4,  oldExpDate);
            PropertyInfo Request5 = new PropertyInfo();
            Request5.name= "PackageId";
            Request5.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request5, userId);
            PropertyInfo Request6 = new PropertyInfo();
            Request6.name = "NoofExtraConn";
            Request6.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request6, noofExtraConn);
            PropertyInfo Request7 = new PropertyInfo();
            Request7.name = "InstallCharges";
            Request7.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request7, installCharge);
            PropertyInfo Request8 = new PropertyInfo();
            Request8.name = "ChargesPerConn";
            Request8.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request8, chargesPerConn);
            PropertyInfo Request9 = new PropertyInfo();
            Request9.name = "PayBy";
            Request9.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request9, payType);
            PropertyInfo Request10 = new PropertyInfo();
            Request10.name = "AmountToPay";
            Request10.type = PropertyInfo.STRING_CLASS;
            // AmountToPay is the balance before payment, and Balance below is what remains after
            // it, so the service receives both sides of the subtraction.
            requestToSender.addProperty(Request10, balance);
            PropertyInfo Request11 = new PropertyInfo();
            Request11.name = "PayingAmount";
            Request11.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request11, payingAmount);
            PropertyInfo Request12 = new PropertyInfo();
            Request12.name = "EmpId";
            Request12.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request12, empId);
            PropertyInfo Request13 = new PropertyInfo();
            Request13.name = "Balance";
            Request13.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request13, strBalance);
            PropertyInfo Request14 = new PropertyInfo();
            Request14.name = "dates";
            Request14.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request14, dateTimeStamp);
            PropertyInfo Request15 = new PropertyInfo();
            Request15.name = "CompanyId";
            Request15.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request15, companyId);
            PropertyInfo Request16 = new PropertyInfo();
            Request16.name = "ExpiryDateForSlip";
            Request16.type = PropertyInfo.STRING_CLASS;
            requestToSender.addProperty(Request16, oldExpDate);
            PropertyInfo Request17 = new PropertyInfo();
            Request17.name = "GstApplicable";
            Request17.type = PropertyInfo.STRING_CLASS;

            // GstApplicable carries customerConnectionCount, which either the list load or
            // UserDetailsTask wrote last.
            requestToSender.addProperty(Request17, customerConnectionCount);
            PropertyInfo Request18 = new PropertyInfo();
            Request18.name = "Description";
            Request18.type = PropertyInfo.STRING_CLASS;

            // The description box is read here, on the background thread, at request time rather
            // than at construction.
            requestToSender.addProperty(Request18, descriptionInput.getText().toString());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);

            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);

                SoapObject result1 = (SoapObject) envelope.getResponse();
                int n = result1.getPropertyCount();
                int[] arr = new int[n];

                // A reply with no properties gives "Error". Otherwise properties 0 to 20 are read
                // by position, and a shorter reply throws into the catch with result false.
                if (arr.length >= 1) {

                    for (int i = 0; i <= arr.length; i++) {

                        // Every pass stores property 0, so paymentResult ends as property 0
                        // however many properties there are.
                        paymentResult = result1.getProperty(0).toString().replace("anyType{}", "-");
                    }

                    customerNumber = result1.getProperty(1).toString().replace("anyType{}", "-");
                    dateTimeStamp = result1.getProperty(2).toString().replace("anyType{}", "-");
                    paymentReference = result1.getProperty(3).toString().replace("anyType{}", "-");
                    paymentMode = result1.getProperty(4).toString().replace("anyType{}", "-");
                    receiptFooter=result1.getProperty(5).toString().replace("anyType{}", "-");
                    smsTemplate = result1.getProperty(6).toString().replace("anyType{}", "-");
                    smsSignature=result1.getProperty(7).toString().replace("anyType{}", "-");
                    smsUnderscoreText=result1.getProperty(8).toString().replace("anyType{}", "-");
                    smsQuestionText=result1.getProperty(9).toString().replace("anyType{}", "-");
                    // userName, password and senderId from this reply are the credentials
                    // MessageSendTask sends to MsgApi. receiptFooter, smsUnderscoreText,
                    // smsQuestionText and dateDisplay fill its placeholders.
                    userName=result1.getProperty(12).toString().replace("anyType{}", "-");
                    lastPaymentAmount=result1.getProperty(11).toString().replace("anyType{}", "-");
                    receiptNumber=result1.getProperty(10).toString().replace("anyType{}", "-");
                    password=result1.getProperty(13).toString().replace("anyType{}", "-");
                    paymentMethod= result1.getProperty(14).toString().replace("anyType{}", "-");
                    termsText= result1.getProperty(18).toString().replace("anyType{}", "-");
                    receiptDate=result1.getProperty(15).toString().replace("anyType{}", "-");
                    bankName=result1.getProperty(16).toString().replace("anyType{}", "-");
                    customerStatus=result1.getProperty(17).toString().replace("anyType{}", "-");
                    senderId=result1.getProperty(19).toString().replace("anyType{}", "-");
                    // Property 20 goes to AllReportFragment without the anyType replacement, so an
                    // empty value arrives there as the text "anyType{}".
                    AllReportFragment.paymentReceiptNo=result1.getProperty(20).toString();



                    // Only the day, month and year of oldExpDate reach dateDisplay, in dd-MM-yyyy
                    // form. The pattern has no AM/PM field, and parse reads from the start of the
                    // text without needing to consume all of it. If parsing fails, dateDisplay is
                    // the raw oldExpDate.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss",Locale.ENGLISH);
                    Date dDate2 = null;
                    try
                    {
                        dDate2 = sdf2.parse(oldExpDate);
                    }
                    catch (ParseException e) {
                        e. printStackTrace();
                    }
                    SimpleDateFormat mmformatter2 =new SimpleDateFormat( "dd-MM-yyyy", Locale.ENGLISH);
                    dateDisplay = dDate2 != null ? mmformatter2.format(dDate2) : oldExpDate;

                    // The sender id is saved before the success test, so it is stored even when
                    // the service reports a failed payment.
                    offlineSyncHelper.saveSenderId(senderId);
                    // Success requires property 0 to equal lower-case "true" after trimming.
                    // Otherwise res carries the service's own text, which onPostExecute shows.
                    if (paymentResult.trim().equals("true"))
                    {

                        result = true;

                        res = "Payment Updated";


                    } else {

                        res = paymentResult;
                    }

                } else {

                    res = "Error";

                }

            } catch (Exception e) {
                result = false;
                res = e.toString();
            }

            return res;

        }


        @Override
        protected void onPostExecute(String result) {
            // The submit button is re-enabled whatever the outcome, so the user can retry after a
            // failure.
            submitButton.setEnabled(true);
            // The parameter named result shadows the Boolean field, so the field is reached
            // through PaymentUpdateTask.this. On success the SMS task is queued before the history
            // task; on failure only a toast appears.
            if (PaymentUpdateTask.this.result) {
                if (sendMessage) {
                    new MessageSendTask().execute("");
                }
                new PaymentHistoryTask().execute("");
            } else {
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Asks whether the company sends a message on payment, then starts the payment chain.
     * messageEnabled becomes true when the reply holds at least two properties. Any failure leaves
     * it false, and the payment still goes ahead without a message.
     */
    public class MessageCheckTask extends AsyncTask<String, String, String> {
        final String SOAP_ACTION;
        final String METHOD_NAME;
        final String NAMESPACE;
        final String URL;
        String res;
        Boolean messageEnabled;

        public MessageCheckTask() {
            SOAP_ACTION = "http://tempuri.org/MessageCheckForReceivePayment";
            METHOD_NAME = "MessageCheckForReceivePayment";
            NAMESPACE = "http://tempuri.org/";
            URL = "https://crm.service.example/example.asmx?op=MessageCheckForReceivePayment";
            res = "";
            messageEnabled = false;
        }

        @Override
        protected String doInBackground(String... param) {
            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CompanyId";
            requestToSender.addProperty(Request1, LoginActivity.companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
            String result;
            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);
                SoapObject result1 = (SoapObject) envelope.getResponse();
                int[] arr = new int[result1.getPropertyCount()];
                // a reply without its first two values ends up in the catch block
                if (arr.length >= 0) {
                    result1.getProperty(0).toString().replace("anyType{}", "-");
                    result1.getProperty(1).toString().replace("anyType{}", "-");
                    messageEnabled = true;
                } else {
                    messageEnabled = false;
                }
                result = "";
            } catch (Exception e) {
                result = e.toString();
                messageEnabled = false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // When messages are enabled, PaymentMessageTask is started first so its request runs
            // ahead of PaymentUpdateTask's. sendMessage is set before execute so that
            // PaymentUpdateTask.onPostExecute sees it. When they are disabled, only
            // PaymentUpdateTask runs.
            if (messageEnabled) {
                new PaymentMessageTask().execute("");
                PaymentUpdateTask paymentUpdateTask = new PaymentUpdateTask();
                paymentUpdateTask.sendMessage = true;
                paymentUpdateTask.execute("");
            } else {
                new PaymentUpdateTask().execute("");
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Loads one user's full details for the selected id. When the service grants access, it shows
     * them in a dialog whose buttons start copy, call, print, payment and update actions. Nearly
     * all the static fields read by the payment and print code are written here.
     */
    public class UserDetailsTask extends AsyncTask<String, String, String> {
        final PaidCustomersFragment2 fragment = PaidCustomersFragment2.this;
        String res = "";
        Boolean result = false;

        @Override
        protected String doInBackground(String... param) {
            final String METHOD_NAME = "GetUserDeatilsForEmployee";
            final String NAMESPACE = "http://tempuri.org/";
            final String SOAP_ACTION = NAMESPACE + METHOD_NAME;
            final String URL = "https://crm.service.example/example.asmx?op=GetUserDeatilsForEmployee";

            SoapObject requestToSender = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CompanyId";
            PropertyInfo Request2 = new PropertyInfo();
            Request2.name = "USerid";
            PropertyInfo Request3 = new PropertyInfo();
            Request3.name = "AreaId";
            // CompanyId, USerid and AreaId are sent, and userIdValue is the id being looked up.
            requestToSender.addProperty(Request1, companyId);
            requestToSender.addProperty(Request2, userIdValue);
            requestToSender.addProperty(Request3, LoginActivity.areaList);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
            try {
                httpTransportToSender.call(SOAP_ACTION, envelope);
                SoapObject result1 = (SoapObject) envelope.getResponse();
                int[] arr = new int[result1.getPropertyCount()];
                // A reply with one property or none gives "Access Denied". Otherwise properties 0
                // to 36 are read by position, skipping 34. A reply with more than one but fewer
                // than 37 properties throws into the catch, leaving result false and res holding
                // the exception text, with the fields read before the failure already overwritten.
                if (arr.length > 1) {
                    customerName = result1.getProperty(0).toString().replace("anyType{}", "-");
                    customerId = result1.getProperty(1).toString().replace("anyType{}", "-");
                    customerAddressLine = result1.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNumber = result1.getProperty(3).toString().replace("anyType{}", "-");
                    userDetail4 = result1.getProperty(4).toString().replace("anyType{}", "-");
                    userDetail5 = result1.getProperty(5).toString().replace("anyType{}", "-");
                    // balance is the starting point of the payment subtraction. A "-" here, from
                    // an empty reply value, later makes the payment task's Float.valueOf throw.
                    balance = result1.getProperty(6).toString().replace("anyType{}", "-");
                    // Properties 7 to 11, 14 and 15 feed PaymentUpdateTask as PackageId,
                    // ActivationDate, OldExpDate, NoofExtraConn, ChargesPerConn, CustRegId and
                    // InstallCharges.
                    packageId = result1.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = result1.getProperty(8).toString().replace("anyType{}", "-");
                    oldExpiryDate = result1.getProperty(9).toString().replace("anyType{}", "-");
                    extraConnections = result1.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = result1.getProperty(11).toString().replace("anyType{}", "-");
                    userDetail12 = result1.getProperty(12).toString().replace("anyType{}", "-");
                    userDetail13 = result1.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = result1.getProperty(14).toString().replace("anyType{}", "-");
                    installCharges = result1.getProperty(15).toString().replace("anyType{}", "-");
                    userDetail16 = result1.getProperty(16).toString().replace("anyType{}", "-");
                    userDetail17 = result1.getProperty(17).toString().replace("anyType{}", "-");
                    userDetail18 = result1.getProperty(18).toString().replace("anyType{}", "-");
                    userDetail19 = result1.getProperty(19).toString().replace("anyType{}", "-");
                    userDetail20 = result1.getProperty(20).toString().replace("anyType{}", "-");
                    userDetail21 = result1.getProperty(21).toString().replace("anyType{}", "-");
                    userDetail22 = result1.getProperty(22).toString().replace("anyType{}", "-");
                    userDetail23 = result1.getProperty(23).toString().replace("anyType{}", "-");
                    userDetail24 = result1.getProperty(24).toString().replace("anyType{}", "-");
                    userEmail = result1.getProperty(26).toString().replace("anyType{}", "-");
                    userDetail27 = result1.getProperty(27).toString().replace("anyType{}", "-");
                    customerBoxNo = result1.getProperty(28).toString().replace("anyType{}", "-");
                    accessFlag = result1.getProperty(25).toString().replace("anyType{}", "-");
                    dateTimeStamp = result1.getProperty(29).toString().replace("anyType{}", "-");
                    // dateTimeStamp and paymentAmount here describe the last payment on record.
                    // printReceipt prints them as LP Date and LP Amnt unless PaymentHistoryTask
                    // has since replaced dateTimeStamp.
                    paymentAmount = result1.getProperty(30).toString().replace("anyType{}", "-");
                    customerDueDate = result1.getProperty(31).toString().replace("anyType{}", "-");
                    areaName = result1.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = result1.getProperty(33).toString().replace("anyType{}", "-");
                    customerConnectionCount = result1.getProperty(35).toString().replace("anyType{}", "-");
                    customerExpiry = result1.getProperty(36).toString().replace("anyType{}", "-");
                    // Access is granted only when property 25 trims to lower-case "true".
                    // Otherwise res stays "", so the toast is empty and no dialog opens, although
                    // the static fields above have already been overwritten.
                    if (accessFlag.trim().equals("true")) {
                        result = true;
                        res = "Data Found";
                    }
                } else {
                    result = false;
                    res = "Access Denied";
                }
            } catch (Exception e) {
                res = e.toString();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String response) {
            // The toast appears in every case. It shows "Data Found", an empty string, "Access
            // Denied" or an exception text.
            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
            if (result) {
                // The dialog's views are stored in fragment fields, so the listeners below and
                // later tasks reach the dialog through the fragment. Opening a second dialog
                // rebinds these fields to the new one.
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);
                TextView nameLabel = (TextView) dialog.findViewById(R.id.a);
                TextView balanceLabel = (TextView) dialog.findViewById(R.id.b);
                updateBtn = (Button) dialog.findViewById(R.id.updatebtn);
                PayRsBtn = (Button) dialog.findViewById(R.id.paymentbtn);
                name = (TextView) dialog.findViewById(R.id.ed_name);
                balanceText = (TextView) dialog.findViewById(R.id.ed_bal);
                et_username = (TextView) dialog.findViewById(R.id.username1);
                TextView etId = (TextView) dialog.findViewById(R.id.ed_id);
                address = (EditText) dialog.findViewById(R.id.EdtAddress);
                mobileText = (TextView) dialog.findViewById(R.id.EtdMobile);
                boxNoText = (TextView) dialog.findViewById(R.id.EdtBoxNo);
                areaText = (TextView) dialog.findViewById(R.id.EdtArea);
                etLPAmnt = (TextView) dialog.findViewById(R.id.EdtLPAmnt);
                etLPDate = (TextView) dialog.findViewById(R.id.EdtLPDate);
                tv_LPDate = (TextView) dialog.findViewById(R.id.LPDate);
                statusText = (TextView) dialog.findViewById(R.id.EdtSatus);
                packageText = (TextView) dialog.findViewById(R.id.EdtPckgName);
                printBtn = (TextView) dialog.findViewById(R.id.print);
                copyCard = (Button) dialog.findViewById(R.id.cardcopy);
                etExpDate = (TextView) dialog.findViewById(R.id.EdtExpiryDate);
                // A device check runs each time a details dialog opens, whatever the dialog shows.
                new DeviceIdTask().execute("");
                etId.setText(customerId);
                etId.setEnabled(false);
                statusText.setText(customerDueDate);
                statusText.setEnabled(false);
                name.setText(customerName);
                name.setEnabled(false);
                address.setText(customerAddressLine);
                address.setEnabled(false);
                mobileText.setText(mobileNumber);
                mobileText.setEnabled(false);
                boxNoText.setText(customerBoxNo);
                boxNoText.setEnabled(false);
                balanceText.setText(balance);
                balanceText.setEnabled(false);
                et_username.setText(userEmail);
                et_username.setEnabled(false);
                packageText.setText(packageName);
                // etExpDate first receives customerExpiryDate. After the dialog is shown, it is
                // overwritten with the formatted oldExpiryDate.
                etExpDate.setText(customerExpiryDate);
                etExpDate.setEnabled(false);
                etLPDate.setVisibility(View.VISIBLE);

                SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date dDate = null;
                Date dDate2;
                try {
                    // The last payment time is shown day-first with hours and minutes but no
                    // seconds. Text that does not parse, such as "-", is shown as received.
                    dDate2 = sdf2.parse(dateTimeStamp);
                } catch (ParseException e) {
                    e.printStackTrace();
                    dDate2 = null;
                }
                String dt2 = dDate2 != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(dDate2) : dateTimeStamp;
                etLPDate.setText(dt2);
                etLPAmnt.setText(paymentAmount);
                areaText.setText(areaName);
                dialog.show();

                copyBox = (Button) dialog.findViewById(R.id.boxcopy);
                copyMobile = (Button) dialog.findViewById(R.id.Mobilecopy);
                callMobile = (Button) dialog.findViewById(R.id.Mobilecall);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try {
                    dDate = sdf.parse(oldExpiryDate);
                } catch (ParseException e) {
                }
                // A failed parse of oldExpiryDate is ignored and dDate stays null, so the raw text
                // is displayed.
                String dt = dDate != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(dDate) : oldExpiryDate;
                etExpDate.setText(dt);
                etExpDate.setEnabled(false);

                copyCard.setOnClickListener(new CopyCardNumberListener5(this));
                copyBox.setOnClickListener(new CopyBoxNumberInContactListener(this));
                copyMobile.setOnClickListener(new CopyAccountMobileListener(this));
                callMobile.setOnClickListener(new CallMobileListener(this));
                printBtn.setOnClickListener(new DetailsClickListener(this));
                PayRsBtn.setOnClickListener(new PaymentDialogListener5(this, dialog));
                updateBtn.setOnClickListener(new UpdateDialogListener(this));
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Asks the service which device is registered for this login. It sends the user to the login
     * screen when the server marks that device active and its id differs from this phone's Android
     * id.
     */
    public class DeviceIdTask extends AsyncTask<String, String, String> {
        String registeredDeviceId;
        String loginUserName;
        String loginPassword;
        String companyIdValue;
        final String URL;
        String res;
        Boolean deviceActive;
        String message;
        String androidId;

        public DeviceIdTask() {
            // The parameters come from LoginActivity at construction: UserName is sent from
            // sessionKey and Pass from serverTime.
            loginUserName = LoginActivity.sessionKey;
            loginPassword = LoginActivity.serverTime;
            companyIdValue = LoginActivity.companyId;
            URL = "https://crm.service.example/example.asmx?op=GetDeviceId";
            res = "";
            deviceActive = false;
            message = "";
            // Read in the constructor, so the task must be built while the fragment is attached.
            // Otherwise getActivity() is null and construction throws.
            androidId = Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
        }

        @Override
        protected String doInBackground(String... param) {
            SoapObject requestToSender = new SoapObject("http://tempuri.org/", "GetDeviceId");
            PropertyInfo Request1 = new PropertyInfo();
            Request1.type = PropertyInfo.STRING_CLASS;
            Request1.name = "CompanyId";
            PropertyInfo Request2 = new PropertyInfo();
            Request2.type = PropertyInfo.STRING_CLASS;
            Request2.name = "UserName";
            PropertyInfo Request3 = new PropertyInfo();
            Request3.type = PropertyInfo.STRING_CLASS;
            Request3.name = "Pass";
            requestToSender.addProperty(Request1, companyIdValue);
            requestToSender.addProperty(Request2, loginUserName);
            requestToSender.addProperty(Request3, loginPassword);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestToSender);
            HttpTransportSE httpTransportToSender = new HttpTransportSE(URL);
            try {
                httpTransportToSender.call("http://tempuri.org/GetDeviceId", envelope);
                SoapObject result1 = (SoapObject) envelope.getResponse();
                int[] arr = new int[result1.getPropertyCount()];
                // Every pass reads the same properties 0 and 2, so a single pass would give the
                // same values. An empty reply leaves deviceActive false and no logout happens. A
                // reply with fewer than three properties throws into the catch, with the same
                // effect.
                for (int i = 0; i < arr.length; i++) {
                    registeredDeviceId = result1.getProperty(0).toString().replace("anyType{}", "-");
                    deviceActive = result1.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true");
                }
            } catch (Exception e) {
                deviceActive = false;
                res = e.toString();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            // the account is logged out when the server knows another device for it
            if (deviceActive && !androidId.trim().equals(registeredDeviceId)) {
                Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }
}
