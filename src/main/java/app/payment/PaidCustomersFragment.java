/*
 * Shows a company's paid customers in a searchable list and runs a customer-payment workflow
 * through SOAP calls made with ksoap2 from AsyncTask subclasses. FetchPaidCustomersTask loads rows
 * into PaidCustomerAdapter, whose filterByQuery narrows the visible list using the static
 * searchFilterType set by the radio buttons and the query typed in the search box.
 * FetchUserDetailsTask fills a large set of static customer fields and opens a detail dialog. The
 * payment path runs CheckReceivePaymentTask, then optionally FetchPaymentMessageTask, then
 * PaymentUpdateTask, SendSmsTask and InsertPaymentHistoryTask, and ends on the invoice screen. The
 * tasks hand data to each other through the fragment's static and instance fields, not through
 * their return values, so each task depends on earlier ones having written those fields;
 * DeviceCheckTask runs on every view creation and can send the user back to login.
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
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import midator.Crmapp.R;
import midator.activity.InvoiceActivity;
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

public class PaidCustomersFragment extends Fragment {
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them from
     * saved state, so all view setup happens in onCreateView instead.
     */
    public PaidCustomersFragment(){
    }
    Timer pollTimer = new Timer(), refreshTimer = new Timer();
    int shortDelayMs = 3000;
    int longDelayMs = 10000;
    StringBuffer logBuffer = new StringBuffer();
    ListView customerListView;
    EditText searchEditText;
    /**
     * Shared by every instance and read on each filterByQuery call; the values "account", "name",
     * "mobile", "cardno" and "all" each select a match rule, and any other value leaves the
     * filtered list empty.
     */
    public static String searchFilterType = "account";
    ProgressBar progressBar;
    RadioGroup filterRadioGroup;
    RadioButton accountRadio;
    RadioButton nameRadio;
    RadioButton mobileRadio;
    RadioButton cardRadio;
    RadioButton allRadio;

    /**
     * Built by FetchPaidCustomersTask on the background thread and then handed to the adapter,
     * which displays and filters this same list object.
     */
    ArrayList<CustomerRecord> paidCustomers;
    /**
     * FetchPaidCustomersTask overwrites these per-row statics for every row it parses, so after a
     * load they hold the values of the last row read, not of any selected customer.
     */
    public static String custAccountNo;
    public static String customerName;
    public static String custPhone;
    public static String custEmail;
    public static String status;
    public static String cardNo;
    public static String custLandmark;
    public static String custArea;
    public static String custDueDate;
    public static String boxNo;
    public static String custAccountStatus;
    public static String gstApplicable;
    public static String custCity;
    public static String custRemark;
    /**
     * Static, so it outlives this fragment instance; it stays null until the first successful
     * load, which is why every filter call checks it for null first.
     */
    static PaidCustomerAdapter paidCustomerAdapter;

    /**
     * Written together by FetchUserDetailsTask from one GetUserDeatils response and read later by
     * the payment tasks, the SMS task and printReceipt, so those steps act on the most recently
     * looked-up customer.
     */
    static String userFullName;
    static String accountId;
    public static String address;
    static String mobileNo;
    static String userCode;
    static String userRegion;
    static String balance;
    static String packageId;
    static String activationDate;
    static String expiryDate;
    static String extraConnCount;
    static String chargesPerConn;
    static String userCity;
    static String planCode;
    static String custRegId;
    static String installCharges;
    static String zone;
    static String connectionType;
    static String billingCycle;
    static String serviceType;
    static String discountCode;
    static String tariffType;
    static String tariffCode;
    static String ledgerCode;
    static String routerCode;
    static String dataFlag;
    static String userName;
    static String userRemark;
    public static String smsSenderId;
    static String lpDate;
    static String lpAmount;
    static String area;
    static String packageName;

    /**
     * Filled by the first SOAP call in PaymentUpdateTask; if that call fails they keep whatever
     * they held before.
     */
    static String companyName;
    static String companyAddress;
    static String companyContact;
    static String companyEmail;
    static String companyGstNumber;

    EditText userIdEdit;
    EditText addressEdit;
    TextView nameView;
    TextView balanceView;
    TextView usernameView;
    TextView mobileView;
    TextView boxView;
    TextView areaView;
    TextView lpAmountView;
    TextView lpDateView;
    TextView statusView;
    TextView packageView;
    TextView lpDateLabel;
    /**
     * User id that FetchUserDetailsTask sends to the server; it starts empty and this class never
     * writes it after that.
     */
    String userIdEntry="";

    LoginActivity loginActivity = new LoginActivity();

    /**
     * Filled from the InsertDetailsPayment response in PaymentUpdateTask; several of them are the
     * substitution values SendSmsTask puts into the SMS template.
     */
    public static String paymentRefNo;
    public static String paymentMethod;
    public static String paymentStatus;
    public static String receiptHeader;
    public static String receiptBody;
    public static String receiptFooter;
    TextView expiryDateView;
    TextView amountView;

    Button mobileCopyButton,boxCopyButton,cardCopyButton;
    Button mobileCallButton;
    ImageView printImage;
    ImageView boxImage;
    ImageView mobileImage;
    ImageView cardCopyImage;
    BluetoothAdapter bluetoothAdapter;

    ClipboardManager clipboardManager;
    ClipData clipData;
    Button paymentButton;
    Button updateButton;
    Button saveButton;
    String messageText;
    Button paymentConfirmButton;
    /**
     * Set by PaymentUpdateTask to the old expiry date reformatted day-first, and substituted for
     * every "!" in the SMS text.
     */
    public static String exclamationReplacement;
    public static String paymentReceiptNo;
    public static String receiptUrl;
    public static String paymentMode;
    public static String asteriskReplacement;
    public static String receiptSlip;
    public static String receiptText;
    public static String underscoreReplacement;
    public static String questionReplacement;
    public static String smsUserName;
    public static String smsPassword;
    public static String paymentResult;
    TextView printView;
    String pendingText;
    TextView usernameTittleView;
    EditText mobileEdit;
    EditText remarkEdit;
    EditText descriptionEdit;
    /**
     * Instance fields that copy a static get the value that static held when this fragment object
     * was built; later writes to the static do not reach the copy.
     */
    String employeeId = LoginActivity.empId;
    String chargesCopy = chargesPerConn;
    String companyRegId = LoginActivity.companyId;
    String selectedPayBy;
    /**
     * Doubles that start at 0.0, so unless assigned they are sent to the payment history service
     * as "0.0".
     */
    double longitude,latitude;
    String smsResult;
    String statusCopy = status;
    String userNameCopy = userFullName;
    String receiptUrlCopy = receiptUrl;
    Spinner paymentModeSpinner;
    EditText amountEdit;
    String loginKey = LoginActivity.sessionKey;
    String companyCode = LoginActivity.companyId;
    String userRole = LoginActivity.userType;
    String defaultFlag = "0";
    String encodingName = "UTF-8";

    String loginToken = LoginActivity.serverTime;
    String dateCopy = exclamationReplacement;
    String receiptCopy = receiptUrl;
    String paymentModeCopy = paymentMode;
    String asteriskCopy = asteriskReplacement;
    String receiptSlipCopy = receiptSlip;
    String receiptTextCopy = receiptText;
    String underscoreCopy = underscoreReplacement;
    String emptyInputMessage = "Please type something !";

    String emptyText="";
    String balanceCopy = balance,mobileCopyValue = mobileNo,userNameCopy2 = userName;

    String defaultExpiryDate="31/12/1998",defaultMacAddress = "00:04:3E:98:3C:DE";
    String empName = LoginActivity.employeeName,loginUser = LoginActivity.empId,empNameCopy = LoginActivity.employeeName,loginCompanyName = LoginActivity.companyName,loginCompanyAddress = LoginActivity.companyState;
    String loginCompanyCity = LoginActivity.companyCity;
    String userFullNameCopy = userFullName;
    String userFullNameAlt = userFullNameCopy;
    OfflineDbHelper offlineStore;
    /**
     * Printer helpers used only by printReceipt: the connection opens a link to a paired device,
     * the encoder turns the receipt text into the string that is written, and the builder is kept
     * alongside them.
     */
    PrinterConnection printerConnection =  new PrinterConnection();
    ReceiptEncoder printerEncoder = new ReceiptEncoder();
    PrinterCommandBuilder printerFormatter = new PrinterCommandBuilder();

    /**
     * List adapter for paid-customer rows; it displays the list passed to it and keeps a separate
     * full copy, so filtering can shrink the shown rows and later bring them back.
     */
    public class PaidCustomerAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {
        private String[] statusLabels = { "Select", "Open", "Closed" };
        private int selectedPosition = -1;

        /**
         * Same list object that the ArrayAdapter superclass displays, so clearing or adding here
         * changes the visible rows directly.
         */
        private ArrayList<CustomerRecord> filteredItems;
        Context context;
        /**
         * Unfiltered copy taken at construction; every filter pass rebuilds the visible list from
         * it, so a query never narrows an already narrowed result.
         */
        private ArrayList<CustomerRecord> allItems;

        public PaidCustomerAdapter(ArrayList<CustomerRecord> existingList, Context context1) {
            // The superclass keeps context1 and this list, so getContext() in getView returns
            // context1 while the context field below holds the activity.
            super(context1, R.layout.paymentlistitems,existingList);
            filteredItems = new ArrayList<CustomerRecord>();
            // The new list from the line above is dropped; filteredItems now refers to the
            // caller's list, which ArrayAdapter displays.
            filteredItems = existingList;
            context = getActivity();
            allItems = new ArrayList<CustomerRecord>();
            // Copied by element, so clearing filteredItems (the shared list) leaves this snapshot
            // whole.
            allItems.addAll(existingList);
        }

        /**
         * Clears the visible list and refills it from allItems with the rows whose lowercased
         * field contains query; the query is not lowercased here, so the caller passes it in lower
         * case. An empty query matches every row, because contains("") is true, which is how the
         * radio handler and the cleared search box restore the full list.
         */
        public void filterByQuery(String query) {
            filteredItems.clear();
            for (CustomerRecord item : allItems) {
                // The mode is read once per row from the static searchFilterType; for example
                // "mobile" with query "98" keeps only the rows whose mobile number contains "98".
                if (searchFilterType.equalsIgnoreCase("account")) {
                    if (item.getAccountNo().toLowerCase().contains(query)) {
                        filteredItems.add(item);
                    }
                } else if (searchFilterType.equalsIgnoreCase("name")) {
                    if (item.getName().toLowerCase().contains(query)) {
                        filteredItems.add(item);
                    }
                } else if (searchFilterType.equalsIgnoreCase("mobile")) {
                    if (item.getMobileNo().toLowerCase().contains(query)) {
                        filteredItems.add(item);
                    }
                } else if (searchFilterType.equalsIgnoreCase("cardno")) {
                    if (item.getCardNo().toLowerCase().contains(query)) {
                        filteredItems.add(item);
                    }
                } else if (searchFilterType.equalsIgnoreCase("all")) {
                    // The "all" mode keeps a row when any of nine fields contains the query, so a
                    // query such as "a" can match a row by area while another row matches it by
                    // name.
                    if (item.getName().toLowerCase().contains(query)
                            || item.getAccountNo().toLowerCase().contains(query)
                            || item.getPackageName().toLowerCase().contains(query)
                            || item.getStatus().toLowerCase().contains(query)
                            || item.getArea().toLowerCase().contains(query)
                            || item.getAddress().toLowerCase().contains(query)
                            || item.getCardNo().toLowerCase().contains(query)
                            || item.getBoxNo().toLowerCase().contains(query)
                            || item.getMobileNo().toLowerCase().contains(query)
                            ) {
                        filteredItems.add(item);
                    }
                    notifyDataSetChanged();
                }

            }
            // Tells the ListView the backing list changed so it redraws from the rebuilt contents.
            notifyDataSetChanged();
        }

        /**
         * Caches the row's TextViews in the row's tag so recycled rows skip the findViewById
         * lookups.
         */
        private class PaidCustomerViewHolder {

            TextView nameView;
            TextView balanceView;
            TextView areaView;
            TextView packageView;
            TextView statusView;
            TextView mobileView;
            TextView expiryDateView;
            TextView accountView;
            TextView cardNoView;
            TextView addressView;
            TextView boxNoView;
            TextView lpDateView;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Get the data item for this position
            CustomerRecord item = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            PaidCustomerViewHolder viewHolder; // view lookup cache stored in tag

            // A null convertView means no recycled row is available, so a row is inflated and its
            // views are looked up once and stored in a new holder.
            if (convertView == null) {

                viewHolder = new PaidCustomerViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);

                viewHolder.accountView = (TextView) convertView.findViewById(R.id.a);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.b);
                viewHolder.packageView = (TextView) convertView.findViewById(R.id.d);
                viewHolder.balanceView = (TextView) convertView.findViewById(R.id.c);
                viewHolder.statusView = (TextView) convertView.findViewById(R.id.Status);
                viewHolder.cardNoView = (TextView) convertView.findViewById(R.id.Cno);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
                viewHolder.areaView = (TextView) convertView.findViewById(R.id.area);
                viewHolder.boxNoView = (TextView) convertView.findViewById(R.id.BoxNo);
                viewHolder.mobileView = (TextView) convertView.findViewById(R.id.textview189);
               viewHolder.lpDateView = (TextView) convertView.findViewById(R.id.LP_Date);
                viewHolder.expiryDateView = (TextView) convertView.findViewById(R.id.Expiry_date);

                // The holder stored as the tag is what the else branch reads back when this row
                // view is recycled.
                convertView.setTag(viewHolder);

            } else {
                // Recycled rows come from this same adapter, so the tag is always a
                // PaidCustomerViewHolder set in the branch above.
                viewHolder = (PaidCustomerViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(item.getName());
            viewHolder.balanceView.setText(item.getBalance());
            viewHolder.statusView.setText(item.getStatus());
            viewHolder.packageView.setText(item.getPackageName());
            viewHolder.accountView.setText(item.getAccountNo());
            viewHolder.cardNoView.setText(item.getCardNo());
            viewHolder.addressView.setText(item.getAddress());
            viewHolder.areaView.setText(item.getArea());
            viewHolder.boxNoView.setText(item.getBoxNo());
            viewHolder.mobileView.setText(item.getMobileNo());
            viewHolder.lpDateView.setVisibility(View.VISIBLE);
            Date date2 = null;
            // The server sends dates month-first with 12-hour time and an AM/PM marker; this
            // parses that form so the row can show a day-first date without the time.
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            try {
                date2 = sdf2.parse(item.getLpDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            // If parsing failed, date2 stays null and the raw server string is shown unchanged.
            String lpDateString = date2 != null ? sdf2.format(date2) : item.getLpDate();

            viewHolder.lpDateView.setText(lpDateString);
            viewHolder.expiryDateView.setVisibility(View.VISIBLE);
            Date date1 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            try {
                date1 = sdf.parse(item.getExpiryDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            String expiryDateString = date1 != null ? sdf.format(date1) : item.getExpiryDate();

            viewHolder.expiryDateView.setText(expiryDateString);
            // Colour is set on every bind, not only on inflate, so a recycled row does not keep
            // the previous row's colour; "UnPaid" and "Disconnected" show red and every other
            // status shows green.
            if(viewHolder.statusView.getText().toString().trim().equals("UnPaid") || viewHolder.statusView.getText().toString().trim().equals("Disconnected"))
                viewHolder.statusView.setTextColor(Color.RED);
            else if(!viewHolder.statusView.getText().toString().trim().equals("Disconnected"))
                viewHolder.statusView.setTextColor(Color.GREEN);

            return convertView;
        }
        @Override
        public void onClick(View v) {

            // Expects the clicked view's tag to be an Integer position and looks the record up by
            // that position.
            int position=(Integer) v.getTag();
            CustomerRecord dataModel=(CustomerRecord) getItem(position);
            v.getId();
        }

    }

    /**
     * Asks the server which device holds the session and, when the server flags a match whose
     * device id differs from this phone's Android ID, shows a message and opens the login screen.
     */
    public class DeviceCheckTask extends AsyncTask<String, String, String> {
        String errorMessage = "";
        Boolean deviceMatched=false;
        /**
         * These three values are copied from LoginActivity when the task is built and are sent as
         * CompanyId, UserName and Pass.
         */
        String userName = LoginActivity.sessionKey, password = LoginActivity.serverTime, companyId = LoginActivity.companyId;
        String pendingMessage = "";
        String soapActionUrl="http://tempuri.org/";
        private final String endpointUrl = "https://portal.service.example/example.asmx?op=GetDeviceId";
        String serverDeviceId;
        /**
         * Read at construction through getActivity(), so the task has to be created while the
         * fragment is attached.
         */
        String localDeviceId =  Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            final String soapMethodName = "GetDeviceId";

            final String soapNamespace = "http://tempuri.org/";

            SoapObject request = new SoapObject(soapNamespace, soapMethodName);
            PropertyInfo companyIdProperty = new PropertyInfo();

            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";

            PropertyInfo userNameProperty = new PropertyInfo();

            userNameProperty.type = PropertyInfo.STRING_CLASS;
            userNameProperty.name = "UserName";

            PropertyInfo passwordProperty = new PropertyInfo();

            passwordProperty.type = PropertyInfo.STRING_CLASS;
            passwordProperty.name = "Pass";

            request.addProperty(companyIdProperty, companyId);
            request.addProperty(userNameProperty, userName);
            request.addProperty(passwordProperty, password);
            // Every call in this class uses a SOAP 1.1 envelope with ksoap2's .NET mode, the
            // encoding style .NET web services expect.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try {
                httpTransport.call(soapActionUrl + soapMethodName, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] order = new int[response.getPropertyCount()];

                for(int i=0;i<order.length;i++) {
                    // Reads property 0 as the server's device id and property 2 as the match flag;
                    // ksoap2 prints empty elements as "anyType{}", which is mapped to "-"
                    // throughout this class.
                    serverDeviceId = response.getProperty(0).toString().replace("anyType{}", "-");
                    deviceMatched = response.getProperty(2).toString().replace("anyType{}","-").trim().equals("true") ? true : false;
                }
            } catch (Exception exception) {
                // Any failure (network, cast, missing property) leaves the flag false, so
                // onPostExecute does nothing and the user stays on this screen.
                deviceMatched = false;
                errorMessage = exception.toString();
            }
            return errorMessage;
        }
        @Override
        protected void onPostExecute(String s) {
            // Signed in on another device: send the user back to login
            if(deviceMatched)
            {
                // The server id is compared untrimmed against the trimmed local id, so an exact
                // string match is needed to stay signed in.
                if(!localDeviceId.trim().equals(serverDeviceId)) {
                    Toast.makeText(getActivity(),"Account is active in another device",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }
            }

        }
    }
    /**
     * Records a completed payment in the payment history service; it runs after PaymentUpdateTask
     * succeeds and then opens the invoice screen.
     */
    public class InsertPaymentHistoryTask extends AsyncTask<String, String, String> {
        String soapActionUrl="http://tempuri.org/";
        String resultMessage="";
        private final String endpointUrl = "https://portal.service.example/example.asmx?op=InsertPaymentHistoryDetails";
        /**
         * These initialisers run when the task object is constructed on the calling thread, so the
         * amount box text and the static balance are read then, not in doInBackground.
         */
        String amountTaken = amountEdit.getText().toString();
        String empId = LoginActivity.empId;
        String packageIdCopy = packageId;
        String activationDateCopy = activationDate;
        String expiryDate = PaidCustomersFragment.expiryDate;
        String noOfExtraConn = extraConnCount;
        String chargesCopy = chargesPerConn;
        String companyIdCopy = LoginActivity.companyId;
        String userIdCopy = userFullName;
        Boolean success= false;
        /**
         * Both values must parse as floats or construction throws; balance "500" and amount "200"
         * give 300.0, sent as "300.0". This class writes balance only in FetchUserDetailsTask, so
         * this equals the figure PaymentUpdateTask computed.
         */
        float amountTakenConverted = Float.valueOf(amountTaken);
        float amountBeforePayment = Float.valueOf(balance);
        float balanceCopy2 = amountBeforePayment - amountTakenConverted;
        String balanceAfterPayment = String.valueOf(balanceCopy2);
        String custRegIdCopy = custRegId;
        String installChargesCopy = installCharges;
        String empName = LoginActivity.employeeName;
        MainActivity mainActivity = new MainActivity();
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Overwrites the shared lpDate with the current device time in the server's
            // month-first pattern, so the history row and any later printed receipt carry this
            // moment.
            lpDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            final String soapMethodName = "InsertPaymentHistoryDetails";

            final String soapNamespace = "http://tempuri.org/";

            SoapObject request = new SoapObject(soapNamespace, soapMethodName);
            PropertyInfo nameProperty = new PropertyInfo();

            nameProperty.type = PropertyInfo.STRING_CLASS;
            nameProperty.name = "Name";

            PropertyInfo employeeNameProperty = new PropertyInfo();

            employeeNameProperty.type = PropertyInfo.STRING_CLASS;
            employeeNameProperty.name = "EmpName";

            PropertyInfo takenAmountProperty = new PropertyInfo();

            takenAmountProperty.type = PropertyInfo.STRING_CLASS;
            takenAmountProperty.name = "TakenAmnt";

            PropertyInfo balanceProperty = new PropertyInfo();

            balanceProperty.type = PropertyInfo.STRING_CLASS;
            balanceProperty.name = "Balance";

            PropertyInfo longitudeProperty = new PropertyInfo();

            longitudeProperty.type = PropertyInfo.STRING_CLASS;
            longitudeProperty.name = "longitute";

            PropertyInfo latitudeProperty = new PropertyInfo();

            latitudeProperty.type = PropertyInfo.STRING_CLASS;
            latitudeProperty.name = "latitude";

            PropertyInfo dateProperty = new PropertyInfo();

            dateProperty.type = PropertyInfo.STRING_CLASS;
            dateProperty.name = "DateTime";

            PropertyInfo companyIdProperty = new PropertyInfo();

            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";

            PropertyInfo employeeIdProperty = new PropertyInfo();

            employeeIdProperty.type = PropertyInfo.STRING_CLASS;
            employeeIdProperty.name = "EmpId";

            // The service reads each value by the name string set on its PropertyInfo; the
            // customer's accountId goes out under "Name".
            request.addProperty(nameProperty, accountId);
            request.addProperty(employeeNameProperty, empName);
            request.addProperty(takenAmountProperty, amountTaken);
            request.addProperty(balanceProperty, String.valueOf(balanceAfterPayment));
            request.addProperty(longitudeProperty, String.valueOf(longitude));
            request.addProperty(latitudeProperty, String.valueOf(latitude));
            request.addProperty(dateProperty,lpDate);
            request.addProperty(companyIdProperty,companyIdCopy);
            request.addProperty(employeeIdProperty,empId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try {
                httpTransport.call(soapActionUrl + soapMethodName, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] order = new int[response.getPropertyCount()];

                    String checkCustStatus = response.getProperty(0).toString().replace("anyType{}", "-");

                    // The service answers "True" with a capital T; the message becomes "success"
                    // or "Failed", but onPostExecute does not look at it.
                    if (checkCustStatus.trim().equals("True")) {
                        success = false;
                        resultMessage = "success";
                    }else{
                        success = false;
                        resultMessage = "Failed";
                    }

            } catch (Exception exception) {
                resultMessage = exception.toString();
            }
            return resultMessage;
        }

        public InsertPaymentHistoryTask() {
        }

        @Override
        protected void onPostExecute(String s) {
            // Opens the invoice screen whatever the history call returned, passing
            // "Paid_Customer_Tab" under the "Name" extra.
            Intent intent = new Intent(getActivity(), InvoiceActivity.class);
            intent.putExtra("Name", "Paid_Customer_Tab");

            startActivity(intent);


        }

    }
    /**
     * Posts the payment itself. It first loads company details, then sends InsertDetailsPayment
     * and spreads the response over static fields that later steps read.
     */
    public class PaymentUpdateTask extends AsyncTask<String, String, String> {
        String soapActionUrl="http://tempuri.org/";
        String resultMessage="";
        private final String endpointUrl = "https://portal.service.example/example.asmx?op=InsertDetailsPayment";
        String amountTaken = amountEdit.getText().toString();
        String empId = LoginActivity.empId;
        String packageIdCopy = packageId;
        String activationDateCopy = activationDate;
        String expiryDate = PaidCustomersFragment.expiryDate;
        String noOfExtraConn = extraConnCount;
        String chargesCopy = chargesPerConn;
        String companyIdCopy = LoginActivity.companyId;
        String userIdCopy = userFullName;
        Boolean success= false;
        /**
         * Set to true by CheckReceivePaymentTask before execute() when payment messages are
         * enabled; it makes onPostExecute start SendSmsTask.
         */
        boolean sendSms = false;
        float amountTakenConverted = Float.valueOf(amountTaken);
        float amountBeforePayment = Float.valueOf(balance);
        /**
         * Remaining balance worked out at construction, e.g. balance "1200" less amount "450"
         * gives "750.0", and sent as "Balance" while the original balance goes as "AmountToPay".
         */
        float balanceCopy = amountBeforePayment - amountTakenConverted;
        String balanceAfterPayment = String.valueOf(balanceCopy);
        String custRegIdCopy = custRegId;
        String installChargesCopy = installCharges;

       @Override
        protected void onPreExecute() {

       }

        @Override
        protected String doInBackground(String... params) {

            // First of two calls: company details fill the static company fields; properties 0–3
            // and 5 are read, so property 4 is skipped.
            SoapObject request1 = new SoapObject("http://tempuri.org/", "CompanyDeatils");
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";
            request1.addProperty(companyIdProperty, companyIdCopy);
            SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope1.dotNet = true;
            envelope1.setOutputSoapObject(request1);
            HttpTransportSE httpTransport1 = new HttpTransportSE("https://portal.service.example/example.asmx?op=CompanyDeatils");
            try {
                httpTransport1.call("http://tempuri.org/CompanyDeatils",envelope1);
                SoapObject sr = (SoapObject)envelope1.getResponse();
                int[] order = new int[sr.getPropertyCount()];
                if(order.length>=1) {
                    for (int i = 0; i < order.length; i++) {
                        companyName = sr.getProperty(0).toString().replace("anyType{}","-");
                    }
                    companyAddress = sr.getProperty(1).toString().replace("anyType{}","-");
                    companyContact = sr.getProperty(2).toString().replace("anyType{}","-");
                    companyEmail = sr.getProperty(3).toString().replace("anyType{}","-");
                    companyGstNumber = sr.getProperty(5).toString().replace("anyType{}","-");


                }
            }catch (Exception e) {
            }
            // The company call's errors are swallowed above, so the payment is posted whether or
            // not it worked; lpDate is stamped with the device time here and later replaced by the
            // server's value.
            lpDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            final String soapMethodName = "InsertDetailsPayment";

            // Variable names here do not match the parameters they carry; the server sees only
            // each PropertyInfo's name string, such as "ActivationDate" or "NoofExtraConn".
            SoapObject request = new SoapObject("http://tempuri.org/", soapMethodName);
            PropertyInfo custIdProperty = new PropertyInfo();
            custIdProperty.type = PropertyInfo.STRING_CLASS;
            custIdProperty.name = "CustRegId";
            request.addProperty(custIdProperty, custRegIdCopy);
            PropertyInfo userIdProperty1 = new PropertyInfo();
            userIdProperty1.name = "UserId";
            userIdProperty1.type = PropertyInfo.STRING_CLASS;
            request.addProperty(userIdProperty1, userIdCopy);
            PropertyInfo plansPerDayProperty = new PropertyInfo();
            plansPerDayProperty.name = "ActivationDate";
            plansPerDayProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(plansPerDayProperty, activationDateCopy);
            PropertyInfo packageProperty = new PropertyInfo();
            packageProperty.name = "OldExpDate";
            packageProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(packageProperty, expiryDate);
            PropertyInfo packagenameProperty = new PropertyInfo();
            packagenameProperty.name = "PackageId";
            packagenameProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(packagenameProperty, packageIdCopy);
            PropertyInfo branchIdProperty = new PropertyInfo();
            branchIdProperty.name = "NoofExtraConn";
            branchIdProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(branchIdProperty, noOfExtraConn);
            PropertyInfo empIdProperty = new PropertyInfo();
            empIdProperty.name = "InstallCharges";
            empIdProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(empIdProperty, installChargesCopy);
            PropertyInfo fromDateProperty = new PropertyInfo();
            fromDateProperty.name = "ChargesPerConn";
            fromDateProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(fromDateProperty, chargesCopy);
            PropertyInfo rejectProperty = new PropertyInfo();
            rejectProperty.name = "PayBy";
            rejectProperty.type = PropertyInfo.STRING_CLASS;
            // selectedPayBy is an instance field of the fragment; whatever it holds when
            // doInBackground runs is sent as "PayBy".
            request.addProperty(rejectProperty, selectedPayBy);
            PropertyInfo jobNameProperty = new PropertyInfo();
            jobNameProperty.name = "AmountToPay";
            jobNameProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(jobNameProperty, balance);
            PropertyInfo locationProperty = new PropertyInfo();
            locationProperty.name = "PayingAmount";
            locationProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(locationProperty, amountTaken);
            PropertyInfo descriptionProperty = new PropertyInfo();
            descriptionProperty.name = "EmpId";
            descriptionProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(descriptionProperty, empId);
            PropertyInfo requiredOnProperty = new PropertyInfo();
            requiredOnProperty.name = "Balance";
            requiredOnProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(requiredOnProperty, balanceAfterPayment);

            PropertyInfo dateTyProperty = new PropertyInfo();
            dateTyProperty.name = "dates";
            dateTyProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(dateTyProperty, lpDate);
            PropertyInfo companyIdProperty1 = new PropertyInfo();
            companyIdProperty1.name = "CompanyId";
            companyIdProperty1.type = PropertyInfo.STRING_CLASS;
            request.addProperty(companyIdProperty1, companyIdCopy);
            PropertyInfo expiryDateFormatProperty = new PropertyInfo();
            expiryDateFormatProperty.name = "ExpiryDateForSlip";
            expiryDateFormatProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(expiryDateFormatProperty, expiryDate);
            PropertyInfo gstProperty = new PropertyInfo();
            gstProperty.name = "GstApplicable";
            gstProperty.type = PropertyInfo.STRING_CLASS;
            request.addProperty(gstProperty, gstApplicable);
            PropertyInfo remarkProperty = new PropertyInfo();
            remarkProperty.name = "Description";
            remarkProperty.type = PropertyInfo.STRING_CLASS;
            // The description is read from its EditText at send time, unlike the amount, which was
            // captured at construction.
            request.addProperty(remarkProperty, descriptionEdit.getText().toString());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

            try {
                httpTransport.call(soapActionUrl + soapMethodName, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] order = new int[response.getPropertyCount()];

                // The response is read by fixed position, so the service must return at least 21
                // properties or a getProperty call throws and the catch reports the exception.
                if(order.length>=1) {
                    for(int i=0;i<=order.length;i++){
                        paymentResult = response.getProperty(0).toString().replace("anyType{}","-");
                    }
                    // Positions map out of order: 10 is paymentRefNo, 11 paymentMethod and 12
                    // smsUserName, and property 17 overwrites the static cardNo used by the list
                    // rows.
                    paymentReceiptNo = response.getProperty(1).toString().replace("anyType{}","-");
                    lpDate = response.getProperty(2).toString().replace("anyType{}","-");
                    receiptUrl = response.getProperty(3).toString().replace("anyType{}","-");
                    paymentMode = response.getProperty(4).toString().replace("anyType{}","-");
                    asteriskReplacement = response.getProperty(5).toString().replace("anyType{}","-");
                    receiptSlip = response.getProperty(6).toString().replace("anyType{}","-");
                    receiptText = response.getProperty(7).toString().replace("anyType{}","-");
                    underscoreReplacement = response.getProperty(8).toString().replace("anyType{}","-");
                    questionReplacement = response.getProperty(9).toString().replace("anyType{}","-");
                    smsUserName = response.getProperty(12).toString().replace("anyType{}","-");
                    paymentMethod = response.getProperty(11).toString().replace("anyType{}","-");
                    paymentRefNo = response.getProperty(10).toString().replace("anyType{}","-");
                    smsPassword = response.getProperty(13).toString().replace("anyType{}","-");
                    paymentStatus = response.getProperty(14).toString().replace("anyType{}","-");
                    receiptFooter = response.getProperty(18).toString().replace("anyType{}","-");
                    receiptHeader = response.getProperty(15).toString().replace("anyType{}","-");
                    receiptBody = response.getProperty(16).toString().replace("anyType{}","-");
                    cardNo = response.getProperty(17).toString().replace("anyType{}","-");
                    smsSenderId = response.getProperty(19).toString().replace("anyType{}","-");
                    // Property 20 is stored without the "anyType{}" mapping into
                    // AllReportFragment's static receipt number.
                    AllReportFragment.paymentReceiptNo = response.getProperty(20).toString();
                    // DateFormat.parse(String) reads only the leading text it needs, so a trailing
                    // AM/PM marker after the seconds is ignored; the date is rewritten day-first
                    // with dashes for the "!" placeholder, or left raw if parsing fails.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss",Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = sdf2.parse(expiryDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    sdf2 = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                    exclamationReplacement = date != null ? sdf2.format(date) : expiryDate;
                    // Saves the SMS sender id through offlineStore, which onCreateView created;
                    // this runs on the background thread.
                    offlineStore.saveSenderId(smsSenderId);

                    // Only the exact text "true" counts as success; any other value of property 0
                    // is shown to the user as the error message.
                    if (paymentResult.trim().equals("true"))
                    {
                        resultMessage ="Payment Updated";
                        success = true;
                    }
                    else
                    {
                        resultMessage = paymentResult;
                    }
                }
                else
                    resultMessage ="Error";



            } catch (Exception exception) {
                success = false;
                resultMessage = exception.toString();
            }

            return resultMessage;
        }

        public PaymentUpdateTask() {
        }

        @Override
        protected void onPostExecute(String s) {
            // Re-enables the confirm button whatever the outcome; on failure the message from
            // doInBackground is shown and no SMS or history call follows.
            paymentConfirmButton.setEnabled(true);
            if (!success) {
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                return;
            }
            // SendSmsTask is started before the history task; both are queued on AsyncTask's
            // default serial executor, so the SMS call finishes before the history call starts.
            if (sendSms) {
                SendSmsTask sendSmsTask = new SendSmsTask();
                sendSmsTask.execute("");
            }
            // A new history task reads the amount box and balance again at construction, so the
            // box must still hold the paid amount at this point.
            InsertPaymentHistoryTask insertPaymentHistoryTask = new InsertPaymentHistoryTask();
            insertPaymentHistoryTask.execute("");
        }

    }
    /**
     * Loads every paid customer of the logged-in company into paidCustomers and, on success,
     * installs a fresh adapter and item-click handler on the list.
     */
    public class FetchPaidCustomersTask extends AsyncTask<String, String, String> {
        final PaidCustomersFragment fragment = PaidCustomersFragment.this;
        String resultMessage="";
        Boolean success= false;
        @Override
        protected void onPreExecute() {

            // Shown here and hidden in onPostExecute, so the spinner covers only the network call.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {


            final String soapMethodName = "CustomerDetailsAdminPaid";

            SoapObject request = new SoapObject("http://tempuri.org/", soapMethodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyID";
            request.addProperty(companyIdProperty, companyCode);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.implicitTypes=false;
            HttpTransportSE httpTransport = new HttpTransportSE("https://portal.service.example/example.asmx?op=CustomerDetailsAdminPaid");

            try {
                httpTransport.call("http://tempuri.org/CustomerDetailsAdminPaid",envelope);
                SoapObject resultRequestSOAP = (SoapObject)envelope.getResponse();
                // The raw response is printed to stdout and logcat under the tag "Dologin".
                System.out.println(resultRequestSOAP.toString());
                Log.i("Dologin",resultRequestSOAP.toString());
                int[] order = new int[resultRequestSOAP.getPropertyCount()];
                // A new list per run, so a reload never appends to rows from an earlier load.
                paidCustomers  = new ArrayList<CustomerRecord>();
                for(int i=0;i<=order.length;i++){
                    // Each top-level property is one customer row, itself a SoapObject whose
                    // fields are read by position 0 to 13.
                    SoapObject result = (SoapObject)resultRequestSOAP.getProperty(i);
                    custAccountNo = result.getProperty(0).toString().replace("anyType{}","-");
                    customerName = result.getProperty(1).toString().replace("anyType{}","-");
                    custPhone = result.getProperty(2).toString().replace("anyType{}","-");
                    custEmail = result.getProperty(3).toString().replace("anyType{}","-");
                    status = result.getProperty(4).toString().replace("anyType{}","-");
                    cardNo = result.getProperty(5).toString().replace("anyType{}","-");
                    // Position 7 is the landmark and position 6 the area, the reverse of the order
                    // the fields are declared in.
                    custLandmark = result.getProperty(7).toString().replace("anyType{}","-");
                    custArea = result.getProperty(6).toString().replace("anyType{}","-");
                    boxNo = result.getProperty(8).toString().replace("anyType{}","-");

                    custDueDate = result.getProperty(9).toString().replace("anyType{}","-");
                    gstApplicable = result.getProperty(10).toString().replace("anyType{}","-");
                    custAccountStatus = result.getProperty(11).toString().replace("anyType{}","-");
                    custCity = result.getProperty(12).toString().replace("anyType{}","-");
                    custRemark = result.getProperty(13).toString().replace("anyType{}","-");

                    // CustomerRecord takes email before phone, although the response gives phone
                    // at 2 and email at 3, so the arguments are reordered here.
                    paidCustomers.add(new CustomerRecord(custAccountNo,customerName,custEmail,custPhone,status,cardNo,custLandmark,custArea,boxNo,custDueDate,custAccountStatus,gstApplicable,custCity,custRemark));
                    // Set inside the loop, so once a single row has been added success stays true
                    // even if a later row throws and resultMessage then holds the exception text.
                    success = true;
                    resultMessage="Details Found";


                }
            } catch (Exception exception) {

                resultMessage = exception.toString();
            }

            return resultMessage;
        }

        public FetchPaidCustomersTask() {
        }

        @Override
        protected void onPostExecute(String s) {

            progressBar.setVisibility(View.INVISIBLE);
            try {

                if (success) {
                    // A new adapter is built on each successful load; it is static, so the radio
                    // and search listeners can reach it.
                    paidCustomerAdapter = new PaidCustomerAdapter(paidCustomers, getActivity().getApplicationContext());
                    customerListView.setAdapter(paidCustomerAdapter);
                    customerListView.setTextFilterEnabled(true);
                    // Clearing the search text fires afterTextChanged with an empty query, which
                    // restores the full list in the new adapter.
                    if(paidCustomerAdapter.getCount()>0) {
                        searchEditText.setEnabled(true);
                        searchEditText.setText("");
                    }else{
                        searchEditText.setEnabled(false);

                    }
                    // The top-level PageItemClick (opens the customer's details), not the inner one below.
                    customerListView.setOnItemClickListener(new app.payment.PageItemClick(this));

                }
                else {
                    // On failure the list is emptied and search disabled, so a stale adapter
                    // cannot be filtered.
                    customerListView.setAdapter(null);
                    searchEditText.setEnabled(false);
                }
            } catch (Exception e) {
                try {
                    throw new IOException(e.toString());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }


        }
    }
    /**
     * Opens the main screen that suits the user's role; it ignores the clicked row and the task
     * passed to its constructor.
     */
    public class PageItemClick extends Object implements AdapterView.OnItemClickListener {
        public PageItemClick(FetchPaidCustomersTask fetchPendingCustomersTask) {
        }

        public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {

            // Role "4" opens MainActivity3 with "Check" = "7" and tab 2; roles "6", "7" and "8"
            // open MainActivity with no extras; any other role does nothing.
            if(userRole.trim().equals("4")) {
                Intent intent = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check","7");
                intent.putExtra("Tab",2);
                startActivity(intent);
            }else if(userRole.trim().equals("6")) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);

            }else if(userRole.trim().equals("7")) {
                Intent intent = new Intent(getActivity(), MainActivity.class);

                startActivity(intent);
            }else if(userRole.trim().equals("8")) {
                Intent intent = new Intent(getActivity(), MainActivity.class);

                startActivity(intent);
            }

        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Builds the list screen, starts the first load, wires the filter controls and runs the
        // device check on every view creation.
        View view = inflater.inflate(R.layout.paid_customers_list_tab, container, false);
        customerListView = (ListView)view.findViewById(R.id.lv);
        searchEditText = (EditText)view.findViewById(R.id.editText5);
        // Search stays disabled until FetchPaidCustomersTask confirms there is at least one row.
        searchEditText.setEnabled(false);
        progressBar = (ProgressBar)view.findViewById(R.id.Pgg);
        progressBar =  (ProgressBar)view.findViewById(R.id.Pgg);
        filterRadioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
        accountRadio = (RadioButton)view.findViewById(R.id.rbaccount);
        nameRadio = (RadioButton)view.findViewById(R.id.rbname);
        mobileRadio = (RadioButton)view.findViewById(R.id.rbmobileno);
        cardRadio = (RadioButton)view.findViewById(R.id.rbccno);
        allRadio = (RadioButton)view.findViewById(R.id.all);
        // Created before the load starts because PaymentUpdateTask writes through it.
        offlineStore = new OfflineDbHelper(getActivity());
        // getActivity() is used as the context for the connectivity check, so this runs only while
        // the fragment is attached.
        loadPaidCustomers(getActivity());
        filterRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the match mode, clears the box (which itself refilters with an
                // empty query) and refilters once more to show every row under the new mode.
                if (checkedId == R.id.rbaccount) {

                    searchFilterType = "account";
                    searchEditText.setText("");
                    if (paidCustomerAdapter != null)
                    paidCustomerAdapter.filterByQuery("");


                } else if (checkedId == R.id.rbname) {
                    searchFilterType = "name";
                    searchEditText.setText("");
                    if (paidCustomerAdapter != null)
                    paidCustomerAdapter.filterByQuery("");

                } else if (checkedId == R.id.rbmobileno) {
                    searchFilterType = "mobile";
                    searchEditText.setText("");
                    if (paidCustomerAdapter != null)
                    paidCustomerAdapter.filterByQuery("");

                } else if (checkedId == R.id.rbccno) {
                    searchFilterType = "cardno";
                    searchEditText.setText("");
                    if (paidCustomerAdapter != null)
                    paidCustomerAdapter.filterByQuery("");

                } else if (checkedId == R.id.all) {
                    searchFilterType = "all";

                    searchEditText.setText("");
                    if (paidCustomerAdapter != null)
                    paidCustomerAdapter.filterByQuery("");

                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Abstract Method of TextWatcher Interface.
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Abstract Method of TextWatcher Interface.
            }
            public void afterTextChanged(Editable s) {

                // The query is lowercased with the default locale here because filterByQuery
                // compares it against lowercased fields without lowercasing it itself.
                String textEntered = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                if(paidCustomerAdapter!=null)
                paidCustomerAdapter.filterByQuery(textEntered);
            }
        });
        // Runs on every view creation, so recreating the fragment checks the device again.
        new DeviceCheckTask().execute("");
        return view;

    }

    public void confirmPayment()
    {
        // The same PaymentConfirmClick instance handles both buttons and receives this fragment.
        PaymentConfirmClick dialogListener = new PaymentConfirmClick(this);
        new AlertDialog.Builder(getActivity()).setMessage(" Confirm Payment ? ").setPositiveButton("Yes", dialogListener)
                .setNegativeButton("No", dialogListener).show();
    }

    public void loadPaidCustomers(Context context)
    {
        // getActiveNetworkInfo() returns null when there is no default network, in which case only
        // a toast is shown and nothing is fetched.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo == null) {
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        } else {

            FetchPaidCustomersTask fetchPaidCustomersTask = new FetchPaidCustomersTask();
            fetchPaidCustomersTask.execute("");

        }
    }

    /**
     * Resets the user id, mobile and remark boxes; CustomerUpdateTask calls it after every update
     * attempt before it navigates.
     */
    public void clearInputs()
    {
        userIdEdit.setText("");
        mobileEdit.setText("");
        remarkEdit.setText("");
    }

    /**
     * Prints a text receipt on the first bonded Bluetooth device that accepts a connection and a
     * write.
     */
    public void printReceipt()
    {
        try {
            // getDefaultAdapter() returns null on hardware without Bluetooth; the resulting
            // NullPointerException is caught at the end and nothing is printed or shown.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only starts turning the radio on and returns at once, so the
                // bonded-device set read next can still be empty on this call.
                bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                // Sends the receipt to the first paired device that takes it
                for (BluetoothDevice device : pairedDevices) {
                    // BluetoothDevice.toString() returns the device's hardware address, which is
                    // what the connection expects.
                    String deviceAddress = device.toString();
                    try {
                        printerConnection.connect(deviceAddress);
                        String printDate = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
                                .format(Calendar.getInstance().getTime());
                        // Fixed-width text built from LoginActivity's company values and the
                        // static customer fields; lpDate may hold the server's value or the device
                        // time set by a payment task.
                        String receipt = "--------------------------------     " + LoginActivity.companyName + "\n     "
                                + LoginActivity.companyCode + "\n     " + LoginActivity.companyCity + ","
                                + LoginActivity.companyState + "\n     CONT NO:" + LoginActivity.companyState
                                + "\n--------------------------------\n               Receipt          \n--------------------------------\n Emp Name : "
                                + empName + "\n Date     : " + printDate + "\n Name     : " + accountId + "\n Card No  : "
                                + userName + "\n Box No  : " + boxNo + "\n Pckg name: " + packageName + "\n Add      : "
                                + address + "\n Mobile   : " + mobileNo + "\n Balance  : " + balance
                                + "\n--------------------------------\n LP Amnt  : " + lpAmount + "\n LP Date  : " + lpDate
                                + "\n--------------------------------            THANK Q                                                                            ";
                        // The encoded string is converted with the platform default charset before
                        // it is written.
                        byte[] bytes = printerEncoder.encode(receipt).getBytes();
                        printerConnection.write(bytes);
                        // Stops after the first device that took the whole receipt; a device that
                        // throws on connect or write shows a toast and the next one is tried.
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Reached when there are no bonded devices, including right after enable() while
                // the radio is still starting.
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            // Swallows the null adapter case without feedback to the user.
            e.getMessage();
        }
    }

    /**
     * Entry point of the payment chain: with a network, CheckReceivePaymentTask decides whether an
     * SMS goes with the payment and then starts PaymentUpdateTask.
     */
    public void checkReceivePayments(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo == null) {
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        } else {
            CheckReceivePaymentTask checkReceivePaymentTask = new CheckReceivePaymentTask();
            checkReceivePaymentTask.execute("");
        }
    }
    /**
     * Fetches the company's SMS template into the fragment's messageText, which SendSmsTask fills
     * in later.
     */
    public class FetchPaymentMessageTask extends AsyncTask<String, String, String> {
        String soapActionUrl="http://tempuri.org/";
        String resultMessage="";
        private final String endpointUrl = "https://portal.service.example/example.asmx?op=GetMessageDescForPayment";
        Boolean success= false;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {


            final String soapMethodName = "GetMessageDescForPayment";

            final String soapNamespace = "http://tempuri.org/";

            SoapObject request = new SoapObject(soapNamespace, soapMethodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";

            request.addProperty(companyIdProperty, LoginActivity.companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try {
                httpTransport.call(soapActionUrl + soapMethodName, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] order = new int[response.getPropertyCount()];

                // The template is stored before the flag is checked, so messageText changes even
                // when the flag is not "True".
                messageText = response.getProperty(0).toString().replace("anyType{}", "-");

                String checkCustStatus = response.getProperty(1).toString().replace("anyType{}", "-");

                // The flag is compared with a capital-T "True"; any other value gives "Error".
                if (checkCustStatus.trim().equals("True")) {
                    success = true;
                    resultMessage = messageText;
                }else
                {
                    success = false;
                    resultMessage ="Error";
                }
            } catch (Exception exception) {
                resultMessage = exception.toString();
            }
            return resultMessage;
        }

        public FetchPaymentMessageTask() {
        }

        /**
         * Nothing is done here; the result reaches later tasks only through messageText.
         */
        @Override
        protected void onPostExecute(String s) {
        }

    }

    /**
     * Fills the placeholders in messageText with the values PaymentUpdateTask stored and sends the
     * text to the customer's mobile number through the MsgApi call.
     */
    public class SendSmsTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {



            try {

                  // String.replace changes every occurrence literally, in this order; a value put
                  // in for "_" that contains "*", "?" or "!" is replaced again by the later steps.
                  // For example, template "Paid _ on !" with "500" for "_" becomes "Paid 500 on "
                  // followed by the reformatted expiry date.
                  messageText = messageText.replace("_",underscoreReplacement);
                   messageText = messageText.replace("*",asteriskReplacement);
                   messageText = messageText.replace("?", questionReplacement);
                    messageText = messageText.replace("!", exclamationReplacement);

                    SoapObject request = new SoapObject("http://tempuri.org/", "MsgApi");
                    PropertyInfo companyIdProperty = new PropertyInfo();

                    companyIdProperty.type = PropertyInfo.STRING_CLASS;
                    companyIdProperty.name = "SenderId";

                    PropertyInfo passwordProperty = new PropertyInfo();

                    passwordProperty.type = PropertyInfo.STRING_CLASS;
                    passwordProperty.name = "Password";

                    PropertyInfo userNameProperty = new PropertyInfo();

                    userNameProperty.type = PropertyInfo.STRING_CLASS;
                    userNameProperty.name = "UserName";

                    PropertyInfo mobileProperty = new PropertyInfo();

                    mobileProperty.type = PropertyInfo.STRING_CLASS;
                    mobileProperty.name = "mobno";

                    PropertyInfo msgProperty = new PropertyInfo();

                    msgProperty.type = PropertyInfo.STRING_CLASS;
                    msgProperty.name = "Msg";

                    PropertyInfo companyRegIdProperty = new PropertyInfo();

                    companyRegIdProperty.type = PropertyInfo.STRING_CLASS;
                    companyRegIdProperty.name = "CompanyRegId";

                    // The sender id, password and user name all come from the InsertDetailsPayment
                    // response, so this task must run after PaymentUpdateTask succeeds.
                    request.addProperty(companyIdProperty, smsSenderId);
                    request.addProperty(passwordProperty, smsPassword);
                    request.addProperty(userNameProperty, smsUserName);
                    // mobileNo is the static set by FetchUserDetailsTask; companyRegId is the
                    // instance copy taken when this fragment was built.
                    request.addProperty(mobileProperty, mobileNo);
                    request.addProperty(msgProperty, messageText);
                    request.addProperty(companyRegIdProperty, companyRegId);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE httpTransport = new HttpTransportSE("https://portal.service.example/example.asmx?op=MsgApi");
                    try {
                        httpTransport.call("http://tempuri.org/MsgApi", envelope);
                        SoapObject response = (SoapObject) envelope.getResponse();

                        int[] order = new int[response.getPropertyCount()];
                        if (order.length >= 1) {
                            for (int i = 0; i < order.length; i++) {
                            }
                        }

                    } catch (Exception exception) {
                    }
                // Errors from the SOAP call are swallowed by the inner catch, so the result is
                // "sent" whether or not the service accepted the message.
                smsResult = "sent";

            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Reached mainly when messageText or a replacement value is null, since replace
                // throws NullPointerException on either.
                smsResult = "Exceptions";
            }
            return smsResult;
        }

        @Override
        protected void onPostExecute(String s) {

            // Applies the same substitutions again to the shared messageText, skipping them if any
            // value is null; on text already filled in they change only placeholder characters the
            // inserted values carry.
            if (messageText == null || underscoreReplacement == null || asteriskReplacement == null
                    || questionReplacement == null || exclamationReplacement == null) {
                return;
            }
            messageText = messageText.replace("_",underscoreReplacement);
            messageText = messageText.replace("*",asteriskReplacement);
            messageText = messageText.replace("?", questionReplacement);
            messageText = messageText.replace("!", exclamationReplacement);

        }

        public SendSmsTask() {
        }


    }
    /**
     * Asks the server whether payment messages apply for the company; the answer only picks
     * whether PaymentUpdateTask runs with sendSms set.
     */
    public class CheckReceivePaymentTask extends AsyncTask<String, String, String> {
        String soapActionUrl="http://tempuri.org/";
        String resultMessage="";
        private final String endpointUrl = "https://portal.service.example/example.asmx?op=MessageCheckForReceivePayment";
        Boolean success= false;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {


            final String soapMethodName = "MessageCheckForReceivePayment";

            final String soapNamespace = "http://tempuri.org/";

            SoapObject request = new SoapObject(soapNamespace, soapMethodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";

            request.addProperty(companyIdProperty, LoginActivity.companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try {
                httpTransport.call(soapActionUrl + soapMethodName, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] order = new int[response.getPropertyCount()];
                // A property count is never negative, so this branch is always taken; success then
                // means that both property 0 and property 1 could be read, since a missing one
                // throws into the catch.
                if (order.length >= 0) {
                    response.getProperty(0).toString().replace("anyType{}","-");
                    response.getProperty(1).toString().replace("anyType{}","-");
                    success = true;
                }else
                {
                    success = false;
                }
                resultMessage = "";
                }catch(Exception e){
                    resultMessage = e.toString();
                    success = false;
                }
                return resultMessage;
            }

            @Override
            protected void onPostExecute (String s){
                // The SMS is only sent when the company has payment messages enabled
                if (success) {
                    // execute() queues tasks on AsyncTask's default serial executor, so the
                    // template fetch finishes before the payment update's background work starts
                    // and messageText is ready when SendSmsTask runs.
                    FetchPaymentMessageTask fetchPaymentMessageTask =  new FetchPaymentMessageTask();
                    fetchPaymentMessageTask.execute("");
                    PaymentUpdateTask paymentUpdateTask =  new PaymentUpdateTask();
                    paymentUpdateTask.sendSms = true;
                    paymentUpdateTask.execute("");
                }
                else
                {
                    // Without messages the payment is still posted, just with sendSms left false.
                    PaymentUpdateTask paymentUpdateTask =  new PaymentUpdateTask();
                    paymentUpdateTask.execute("");
                }
            }

        }

    /**
     * Sends the typed mobile number for the typed user id to CustomerUpdateDetails and then
     * returns to the role's main screen.
     */
    public class CustomerUpdateTask extends AsyncTask<String, String, String> {
        String resultMessage = "";
        Boolean success = false;
        /**
         * Both box values are captured when the task is constructed on the UI thread, so
         * doInBackground never touches the views.
         */
        String userIdText = userIdEdit.getText().toString();
        String mobileText = mobileEdit.getText().toString();

        @Override
        protected String doInBackground(String... params) {
            String result;
            // An empty or blank user id skips the network call and the message is shown as the
            // toast.
            if (userIdText.trim().equals("")) {
                result = "Enter the UserId";
            } else {
                SoapObject request = new SoapObject("http://tempuri.org/", "CustomerUpdateDetails");
                PropertyInfo mobileProperty = new PropertyInfo();
                mobileProperty.type = PropertyInfo.STRING_CLASS;
                mobileProperty.name = "mobno";
                PropertyInfo companyIdProperty = new PropertyInfo();
                companyIdProperty.name = "CompanyId";
                // Only the mobile parameter gets an explicit string type; the company id and user
                // id are added with the PropertyInfo defaults.
                PropertyInfo userIdProperty = new PropertyInfo();
                userIdProperty.name = "Uid";
                new PropertyInfo();
                request.addProperty(mobileProperty, mobileText);
                request.addProperty(companyIdProperty, LoginActivity.companyId);
                request.addProperty(userIdProperty, userIdText);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE httpTransport = new HttpTransportSE("https://portal.service.example/example.asmx?op=CustomerUpdateDetails");
                try {
                    httpTransport.call("http://tempuri.org/CustomerUpdateDetails", envelope);
                    Object responseObject = envelope.getResponse();
                    SoapObject response = (SoapObject) responseObject;
                    int[] order = new int[response.getPropertyCount()];
                    // "true" in property 0 yields the success text; otherwise the whole response's
                    // toString is shown to the user.
                    if (response.getProperty(0).toString().replace("anyType{}", "-").trim().equals("true")) {
                        Boolean.valueOf(true);
                        result = "Details Updated ";
                    } else {
                        Boolean.valueOf(false);
                        result = responseObject.toString();
                    }
                } catch (Exception exception) {
                    result = exception.toString();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            clearInputs();
            Intent intent;
            // Same role routing as the list click, except role "4" opens tab 1 instead of tab 2;
            // unknown roles stay on this screen.
            if (userRole.trim().equals("4")) {
                intent = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check", "7");
                intent.putExtra("Tab", 1);
            } else if (userRole.trim().equals("6")) {
                intent = new Intent(getActivity(), MainActivity.class);
            } else if (userRole.trim().equals("7")) {
                intent = new Intent(getActivity(), MainActivity.class);
            } else if (userRole.trim().equals("8")) {
                intent = new Intent(getActivity(), MainActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Looks up one customer by userIdEntry, copies the response into the static customer fields
     * and, when the server's data flag is "true", shows a read-only detail dialog with copy, call,
     * print, payment and update buttons.
     */
    public class FetchUserDetailsTask extends AsyncTask<String, String, String> {
        final PaidCustomersFragment fragment = PaidCustomersFragment.this;
        String resultMessage = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject("http://tempuri.org/", "GetUserDeatils");
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";
            PropertyInfo userIdProperty = new PropertyInfo();
            userIdProperty.name = "USerid";
            request.addProperty(companyIdProperty, companyCode);
            request.addProperty(userIdProperty, userIdEntry);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE("https://portal.service.example/example.asmx?op=GetUserDeatils");
            try {
                httpTransport.call("http://tempuri.org/GetUserDeatils", envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int[] order = new int[response.getPropertyCount()];
                // A response with fewer than two properties is treated as "Access Denied";
                // otherwise fixed positions 0–33, 35 and 36 are read, so a shorter response throws
                // into the catch.
                if (order.length > 1) {
                    userFullName = response.getProperty(0).toString().replace("anyType{}", "-");
                    accountId = response.getProperty(1).toString().replace("anyType{}", "-");
                    address = response.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNo = response.getProperty(3).toString().replace("anyType{}", "-");
                    userCode = response.getProperty(4).toString().replace("anyType{}", "-");
                    userRegion = response.getProperty(5).toString().replace("anyType{}", "-");
                    balance = response.getProperty(6).toString().replace("anyType{}", "-");
                    packageId = response.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = response.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = response.getProperty(9).toString().replace("anyType{}", "-");
                    extraConnCount = response.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConn = response.getProperty(11).toString().replace("anyType{}", "-");
                    userCity = response.getProperty(12).toString().replace("anyType{}", "-");
                    planCode = response.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = response.getProperty(14).toString().replace("anyType{}", "-");
                    installCharges = response.getProperty(15).toString().replace("anyType{}", "-");
                    zone = response.getProperty(16).toString().replace("anyType{}", "-");
                    connectionType = response.getProperty(17).toString().replace("anyType{}", "-");
                    billingCycle = response.getProperty(18).toString().replace("anyType{}", "-");
                    serviceType = response.getProperty(19).toString().replace("anyType{}", "-");
                    discountCode = response.getProperty(20).toString().replace("anyType{}", "-");
                    tariffType = response.getProperty(21).toString().replace("anyType{}", "-");
                    tariffCode = response.getProperty(22).toString().replace("anyType{}", "-");
                    ledgerCode = response.getProperty(23).toString().replace("anyType{}", "-");
                    routerCode = response.getProperty(24).toString().replace("anyType{}", "-");
                    // Positions are not read in order: 25 is the data flag, 26 the user name and
                    // 28 the box number, and position 34 is never read.
                    userName = response.getProperty(26).toString().replace("anyType{}", "-");
                    userRemark = response.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = response.getProperty(28).toString().replace("anyType{}", "-");
                    dataFlag = response.getProperty(25).toString().replace("anyType{}", "-");
                    lpDate = response.getProperty(29).toString().replace("anyType{}", "-");
                    lpAmount = response.getProperty(30).toString().replace("anyType{}", "-");
                    status = response.getProperty(31).toString().replace("anyType{}", "-");
                    area = response.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = response.getProperty(33).toString().replace("anyType{}", "-");
                    gstApplicable = response.getProperty(36).toString().replace("anyType{}", "-");
                    custAccountStatus = response.getProperty(35).toString().replace("anyType{}", "-");
                    // When the flag is not "true", success stays false and resultMessage stays
                    // empty, so the toast shows an empty message and no dialog opens.
                    if (dataFlag.trim().equals("true")) {
                        success = true;
                        resultMessage = "Data Found";
                    }
                } else {
                    success = false;
                    resultMessage = "Access Denied";
                }
            } catch (Exception exception) {
                resultMessage = exception.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // The toast shows whatever doInBackground returned, including exception text.
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            if (success) {
                // Both dates arrive month-first with 12-hour time and seconds and are shown
                // day-first with hours and minutes; a value that does not parse is shown raw.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date expiry = null;
                Date lastPaid = null;
                try {
                    lastPaid = sdf.parse(lpDate);
                } catch (ParseException e) {
                }
                String lpDateString = lastPaid != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(lastPaid) : lpDate;
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try {
                    expiry = sdf2.parse(expiryDate);
                } catch (ParseException e) {
                }
                String expiryDateString = expiry != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(expiry) : expiryDate;
                // The dialog's views are kept in fragment fields, so listeners and other methods
                // can reach them after this method returns.
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);
                TextView headerView = (TextView) dialog.findViewById(R.id.a);
                TextView subHeaderView = (TextView) dialog.findViewById(R.id.b);
                updateButton = (Button) dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView) dialog.findViewById(R.id.ed_name);
                balanceView = (TextView) dialog.findViewById(R.id.ed_bal);
                usernameView = (TextView) dialog.findViewById(R.id.username1);
                TextView idView = (TextView) dialog.findViewById(R.id.ed_id);
                addressEdit = (EditText) dialog.findViewById(R.id.EdtAddress);
                mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
                boxView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
                areaView = (TextView) dialog.findViewById(R.id.EdtArea);
                lpAmountView = (TextView) dialog.findViewById(R.id.EdtLPAmnt);
                lpDateView = (TextView) dialog.findViewById(R.id.EdtLPDate);
                lpDateLabel = (TextView) dialog.findViewById(R.id.LPDate);
                statusView = (TextView) dialog.findViewById(R.id.EdtSatus);
                packageView = (TextView) dialog.findViewById(R.id.EdtPckgName);
                printView = (TextView) dialog.findViewById(R.id.print);
                boxCopyButton = (Button) dialog.findViewById(R.id.boxcopy);
                mobileCopyButton = (Button) dialog.findViewById(R.id.Mobilecopy);
                mobileCallButton = (Button) dialog.findViewById(R.id.Mobilecall);
                expiryDateView = (TextView) dialog.findViewById(R.id.EdtExpiryDate);
                cardCopyButton = (Button) dialog.findViewById(R.id.cardcopy);
                // Fields that are filled in are also disabled, so the dialog shows them read-only;
                // the package, last-payment and area fields stay enabled.
                idView.setText(accountId);
                idView.setEnabled(false);
                statusView.setText(status);
                statusView.setEnabled(false);
                nameView.setText(userFullName);
                nameView.setEnabled(false);
                addressEdit.setText(address);
                addressEdit.setEnabled(false);
                mobileView.setText(mobileNo);
                mobileView.setEnabled(false);
                boxView.setText(boxNo);
                boxView.setEnabled(false);
                balanceView.setText(balance);
                balanceView.setEnabled(false);
                usernameView.setText(userName);
                usernameView.setEnabled(false);
                packageView.setText(packageName);
                expiryDateView.setText(expiryDateString);
                expiryDateView.setEnabled(false);
                lpDateView.setVisibility(View.VISIBLE);
                lpDateView.setText(lpDateString);
                lpAmountView.setText(lpAmount);
                areaView.setText(area);
                dialog.show();
                // Listeners are attached after show(); each gets this task, and the payment
                // listener also gets the dialog so it can act on it.
                cardCopyButton.setOnClickListener(new CopyPaidCardNumberClick(this));
                boxCopyButton.setOnClickListener(new CopyPaidBoxNumberClick(this));
                mobileCopyButton.setOnClickListener(new CopyPaidMobileNumberClick(this));
                mobileCallButton.setOnClickListener(new MobileCallClickListener(this));
                printView.setOnClickListener(new RefreshClickListener5(this));
                paymentButton.setOnClickListener(new PaymentDialogClickListener4(this, dialog));
                updateButton.setOnClickListener(new UpdateDialogOpener2(this));
            }
        }

        @Override
        protected void onPreExecute() {
        }
    }

}
