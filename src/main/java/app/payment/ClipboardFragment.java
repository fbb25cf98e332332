/*
 * Lists a company's unpaid customers from a SOAP service, opens a detail dialog for one customer,
 * and records payments, disconnections and customer edits through more SOAP calls, with optional
 * SMS and Bluetooth receipts. Each network step is an AsyncTask inner class, and the tasks pass
 * data through the many static fields: one task fills them from a response by property index, and
 * a later task, the dialog or the printed receipt reads them. A payment runs as a chain:
 * CheckPaymentMessageTask, then PaymentTask, then InsertPaymentHistoryTask, with
 * FetchPaymentMessageTask and SendSmsTask added when the message check succeeds. onCreateView
 * starts the list load and a device-binding check, and CustomerListAdapter filters the loaded rows
 * against the mode held in searchBy.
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
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import midator.Crmapp.R;
import midator.activity.InvoiceActivity;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.collection.CustomerRecord;
import midator.offlinemode.OfflineDbHelper;
import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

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
 * Holds most customer, payment and company data in static fields, so every instance and every
 * inner task sees the same values and the last writer wins; a task that reads a field another task
 * fills depends on the order in which they ran.
 */
public class ClipboardFragment extends Fragment {

    /**
     * userCity through referenceNo, except lastReceiptId, are filled by FetchUserDetailsTask from
     * fixed response indexes (for example balanceDue from 6, expiryDate from 9, customerRegId from
     * 14). PaymentTask and InsertPaymentHistoryTask copy them when they are constructed, so a
     * payment started before any detail fetch carries nulls.
     */
    static String userCity;
    static String userState;
    /**
     * Parsed with Float.valueOf when PaymentTask or InsertPaymentHistoryTask is constructed, so it
     * must hold a plain number; the "-" that stands in for an empty response element throws
     * NumberFormatException at that point.
     */
    static String balanceDue;
    static String customerRegId;
    static String customerAlias;
    static String activationDate;
    static String expiryDate;
    static String extraConnections;
    static String chargesPerConnection;
    static String extraInfo;
    static String cardNumber;
    /**
     * Filled by PaymentTask from response property 10, not by the detail fetch like its
     * neighbours.
     */
    static String lastReceiptId;
    static String installCharge;
    static String planCode;
    static String planName;
    static String billingCycle;
    static String discountAmount;
    static String planAmount;
    static String connectionType;
    static String tariffCode;
    static String referenceNo;
    /**
     * Replaced each time LoadUnpaidCustomersTask succeeds. Because it is static, it can be reached
     * without a reference to this fragment.
     */
    static ClipboardFragment.CustomerListAdapter customerAdapter;
    /**
     * Set by PaymentTask from property 19 and passed to the offline store before SendSmsTask sends
     * it as SenderId.
     */
    public static String smsSenderId;
    public static String paymentStatusText;
    public static String paymentDate;
    public static String receiptNumber;
    /**
     * Shared timestamp written by several tasks: FetchUserDetailsTask stores the last payment date
     * (property 29), PaymentTask stores the response's property 2, and DisconnectUserTask,
     * PaymentTask and InsertPaymentHistoryTask each overwrite it with the current local time
     * before building a request. printReceipt prints whatever value was written last as "LP Date".
     */
    static String dateTimeStamp;
    public static String transactionId;
    /**
     * accountNumber, customerFullName, customerPincode, customerLocality, customerLandmark,
     * customerRemark, customerEmail, customerAltMobile and customerNote are rewritten for every
     * row LoadUnpaidCustomersTask parses, so after a load they hold the last row's values.
     * customerTariff, boxNo, accountStatus, gstApplicable and taxRate are also written by other
     * tasks.
     */
    public static String accountNumber;
    /**
     * Replaces each '*' in the SMS template; PaymentTask fills it from property 5.
     */
    public static String asteriskReplacement;
    public static String customerFullName;
    public static String subscriptionStatus;
    public static String customerPincode;
    public static String bankName;
    public static String customerLocality;
    /**
     * Replaces each '_' in the SMS template; PaymentTask sets it to the amount typed by the user,
     * not to a response property.
     */
    public static String underscoreReplacement;
    public static String customerTariff;
    /**
     * Replaces each '?' in the SMS template; PaymentTask fills it from property 9.
     */
    public static String questionReplacement;
    public static String accountStatus;
    public static String paymentResultText;
    public static String customerLandmark;
    public static String gstAmount;
    public static String customerRemark;
    public static String paymentMode;
    public static String boxNo;
    public static String chargesTotal;
    public static String customerEmail;
    public static String installmentPlan;
    public static String taxRate;
    public static String discountPercent;
    public static String gstApplicable;
    public static String smsUserName;
    public static String customerAltMobile;
    public static String smsPassword;
    public static String customerNote;
    static String companyAddress;
    static String packageName;
    static String companyPhone;
    static String lastPaymentAmount;
    static String companyEmail;
    static String areaName;
    static String companyGstNo;
    static String accountClosedFlag;
    static String companyName;
    static String mobileNetworkCode;
    /**
     * Read by CustomerListAdapter.filter, which compares it case-insensitively with "account",
     * "name", "mobile", "cardno" and "all". Any other value makes a filter call produce an empty
     * list.
     */
    public static String searchBy = "account";
    static String loginUserName;
    static String accountActive;
    static String customerName;
    static String accountNo;
    public static String customerAddress;
    static String customerMobile;
    /**
     * Neither coordinate is assigned in this class, so the double default of 0.0 is what
     * InsertPaymentHistoryTask sends unless other code sets them.
     */
    double latitude;
    OfflineDbHelper offlineStore;
    double longitude;
    /**
     * Filled with the template text by FetchPaymentMessageTask; SendSmsTask substitutes its
     * placeholders and sends it.
     */
    String smsMessage;
    String smsResultText;
    ListView customerListView;
    TextView printLabel;
    /**
     * Built on the worker thread by LoadUnpaidCustomersTask and handed to CustomerListAdapter,
     * which keeps this same list as its visible data and rewrites it in place when filtering.
     */
    ArrayList<CustomerRecord> customerList;
    ClipboardManager clipboard;
    BluetoothAdapter bluetoothAdapter;
    ClipData clip;
    ProgressBar loadingBar;
    TextView expiryDateView;
    Button mobileCallButton;
    Button mobileCopyButton;
    Button boxCopyButton;
    EditText searchBox;
    EditText userIdInput;
    EditText amountInput;
    Button disconnectButton;
    Button updateButton;
    ImageView headerImageView;
    ImageView statusIconView;
    ImageView topLogoView;
    ImageView bottomLogoView;
    Button payButton;
    Spinner paymentModeSpinner;
    Button paymentButton;
    /**
     * Sent as the PayBy field of the InsertDetailsPayment request.
     */
    String payBy;
    EditText mobileNoInput;
    EditText descriptionInput;
    EditText balanceInput;
    TextView nameView;
    TextView lastPaymentDateView;
    TextView balanceView;
    TextView usernameView;
    RadioGroup searchTypeGroup;
    TextView lastPaymentLabel;
    TextView mobileView;
    RadioButton accountRadio;
    TextView areaView;
    RadioButton nameRadio;
    TextView lastPaymentAmountView;
    RadioButton mobileRadio;
    TextView boxNoView;
    RadioButton cardRadio;
    TextView statusView;
    RadioButton allRadio;
    TextView packageView;
    EditText addressInput;
    String pendingMessageText;
    Button submitButton;
    Button cardCopyButtonView;
    TextView messageLabelView;
    /**
     * Instance fields set from LoginActivity statics or from this class's statics copy the value
     * held when the fragment is constructed; later reassignments of those statics do not reach
     * them. The tasks below read LoginActivity.companyId or the statics directly where they need
     * current values.
     */
    String loginEmployeeId = LoginActivity.empId;
    String connectionChargeValue = ClipboardFragment.chargesPerConnection;
    String companyId = LoginActivity.companyId;
    /**
     * User id that FetchUserDetailsTask sends as USerid; it starts empty and nothing in this class
     * assigns it.
     */
    String searchUserId = "";
    LoginActivity loginActivity = new LoginActivity();
    String userRole = LoginActivity.userType;
    String initialValue = "0";
    /**
     * Company id sent by FetchUserDetailsTask and LoadUnpaidCustomersTask.
     */
    String companyRegId = LoginActivity.companyId;
    String loginSessionStatus = LoginActivity.areaList;
    String statusText = accountStatus;
    String customerNameText = customerName;
    StringBuffer receiptBuffer = new StringBuffer();
    Timer timerForRetry = new Timer();
    Timer timerForPoll = new Timer();
    int connectionTimeoutMillis = 3000;
    int readTimeoutMillis = 10000;
    String receiptNumberText = receiptNumber;
    String encoding = "UTF-8";
    String loginUserId = LoginActivity.unicodeDetails;
    String pendingText = "";
    String balanceText = balanceDue;
    String mobileText = customerMobile;
    String userNameText = loginUserName;
    String defaultExpiryDate = "31/12/1998";
    String printerMacAddress = "00:04:3E:98:3C:DE";
    String employeeName = LoginActivity.employeeName;
    String loginCompanyCode = LoginActivity.companyCode;
    String loginEmployeeName = LoginActivity.employeeName;
    String loginCompanyName = LoginActivity.companyName;
    String loginCompanyState = LoginActivity.companyState;
    /**
     * printReceipt calls connect, then write, on this connection for each paired device it tries.
     */
    PrinterConnection printer = new PrinterConnection();
    ReceiptEncoder receiptFormatter = new ReceiptEncoder();
    PrinterCommandBuilder encoder = new PrinterCommandBuilder();
    String paymentDateText = paymentDate;
    String receiptText = receiptNumber;
    String transactionText = transactionId;
    String asteriskText = asteriskReplacement;
    String subscriptionText = subscriptionStatus;
    String bankText = bankName;
    String underscoreText = underscoreReplacement;
    String loginCompanyCity = LoginActivity.companyCity;
    String customerNameHolder = customerName;
    String customerNameCopy = customerName;
    String validationMessage = "Please type something !";


    /**
     * Starts the payment chain. getActiveNetworkInfo returns null when there is no default
     * network, and then only a toast appears and nothing is posted. A non-null result is not
     * checked with isConnected, so a network that is still connecting also passes.
     */
    public void checkPaymentMessages(Context aContext) {

        ConnectivityManager connectivityMgr = (ConnectivityManager) aContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();

        // Check for network connectivity
        if (networkInfo == null) {
            Toast.makeText(getActivity(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
        } else {
            new CheckPaymentMessageTask().execute("");
        }

    }

    /**
     * Asks for confirmation before a payment. One listener serves both buttons, and Android's
     * DialogInterface passes a "which" argument that tells Yes from No.
     */
    public void confirmPayment() {
        PaymentDialogClickListener2 confirmationPay = new PaymentDialogClickListener2(this);

        new AlertDialog.Builder(getActivity())
                .setMessage(" Confirm Payment ? ")
                .setPositiveButton("Yes", confirmationPay)
                .setNegativeButton("No", confirmationPay).show();

    }

    /**
     * Same network gate as checkPaymentMessages, but it runs DisconnectUserTask for the customer
     * held in the static customerName.
     */
    public void disconnectUser(Context aContext) {

        ConnectivityManager connectivityMgr = (ConnectivityManager) aContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();

        // Check for network connectivity
        if (networkInfo == null) {
            Toast.makeText(getActivity(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
        } else {
            new DisconnectUserTask().execute("");
        }

    }

    /**
     * Confirmation dialog for a disconnect; both buttons share one listener, as in confirmPayment.
     */
    public void confirmDisconnect() {
        ActionDialogClickListener confirmaction = new ActionDialogClickListener(this);
        new AlertDialog.Builder(getActivity())
                .setMessage(" Do you want to disconnect ? ")
                .setPositiveButton("Yes", confirmaction)
                .setNegativeButton("No", confirmaction).show();

    }

    /**
     * Network-gated entry to LoadUnpaidCustomersTask; onCreateView calls it once when the view is
     * built.
     */
    public void loadUnpaidCustomers(Context aContext) {

        ConnectivityManager connectivityMgr = (ConnectivityManager) aContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();

        // Check for network connectivity
        if (networkInfo == null) {
            Toast.makeText(getActivity(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
        } else {
            new LoadUnpaidCustomersTask().execute("");
        }

    }

    /**
     * Empties the three input fields; UpdateCustomerTask calls it after showing its result.
     */
    public void clearInputs() {
        userIdInput.setText("");
        mobileNoInput.setText("");
        balanceInput.setText("");


    }



    /**
     * Prints a receipt on the first paired Bluetooth device that accepts a connection and a write.
     * Devices are tried in the set's order: a failure shows a toast and moves to the next device,
     * and a success breaks out of the loop. With three paired devices where the first refuses, the
     * user sees one error toast and the receipt prints on the second.
     */
    public void printReceipt() {
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
            // NullPointerException is caught at the end of the method and the method returns
            // without a message.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!bluetoothAdapter.isEnabled()) {
                // enable() only requests the radio to turn on and returns at once.
                // getBondedDevices returns an empty set while the adapter is off, so a first
                // attempt on a disabled adapter can end in "Please Pair Device".
                bluetoothAdapter.enable();
            }

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                    .getBondedDevices();
            if (pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {

                    // BluetoothDevice.toString returns the device's hardware address, which is the
                    // value passed to connect.
                    String adrr = device.toString();
                    try {

                        printer.connect(adrr);

                        SimpleDateFormat dnt = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                        String printDate = dnt.format(Calendar.getInstance().getTime());

                        // Header block: company name, code, city and state from LoginActivity,
                        // between dash rules, followed by the "Receipt" title.
                        String temp1 = "--------------------------------     " + LoginActivity.companyName + "\n     " + LoginActivity.companyCode + "\n     " + LoginActivity.companyCity + "," + LoginActivity.companyState
                                + "\n     CONT NO:" + LoginActivity.companyState + "\n--------------------------------\n               Receipt          \n--------------------------------\n";
                        // Values come from the statics that FetchUserDetailsTask last filled:
                        // accountNo is printed after "Name" and loginUserName after "Card No".
                        // Before any detail fetch, string concatenation prints "null" for each of
                        // them.
                        String temp2 = " Emp Name : " + employeeName + "\n Date     : " + printDate + "\n Name     : " + accountNo
                                + "\n Card No  : " + loginUserName + "\n Box No  : " + boxNo
                                + "\n Pckg name: " + packageName + "\n Add      : " + customerAddress
                                + "\n Mobile   : " + customerMobile + "\n Balance  : " + balanceDue + "\n";

                        // Last payment amount and the shared dateTimeStamp, which reflects
                        // whichever task wrote it last, not necessarily the detail fetch.
                        String temp3 = "--------------------------------\n LP Amnt  : " + lastPaymentAmount + "\n LP Date  : " + dateTimeStamp + "\n";

                        String temp4 = "--------------------------------            THANK Q                                                                            ";

                        String devicePrintReceipt = temp1 + temp2 + temp3 + temp4;


                        // The formatter's output is turned into bytes with the platform default
                        // charset before it reaches the printer connection.
                        byte[] bytes = receiptFormatter.encode(devicePrintReceipt).getBytes();
                        printer.write(bytes);
                        break;

                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
            }

        } catch (NullPointerException e)

        {
            e.getMessage();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Allows vector drawables to load from resources on older platform versions; it is set
        // before the layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        /* Inflate the layout for this fragment */
        View view = inflater.inflate(R.layout.unpaid_customers_list_tab,
                container, false);
        // Offline store used by PaymentTask to keep the SMS sender id.
        offlineStore = new OfflineDbHelper(getActivity());

        customerListView = (ListView) view.findViewById(R.id.lv);
        searchBox = (EditText) view.findViewById(R.id.editText5);
        // Search stays disabled until LoadUnpaidCustomersTask has a non-empty adapter to filter.
        searchBox.setEnabled(false);
        searchTypeGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        loadingBar = (ProgressBar) view.findViewById(R.id.Pgg);
        accountRadio = (RadioButton) view.findViewById(R.id.rbaccount);
        nameRadio = (RadioButton) view.findViewById(R.id.rbname);
        mobileRadio = (RadioButton) view.findViewById(R.id.rbmobileno);
        cardRadio = (RadioButton) view.findViewById(R.id.rbccno);
        allRadio = (RadioButton) view.findViewById(R.id.all);
        searchBox.setEnabled(false);
        // Starts the list load before the listeners below are attached. This is harmless, because
        // onPostExecute runs on the main thread after this method returns, and its setText("") on
        // the search box then reaches the text watcher added below.
        loadUnpaidCustomers(getActivity());

        // The radio listener and the text watcher receive the fragment itself, so they can reach
        // searchBy, searchBox and customerAdapter through it.
        searchTypeGroup
                .setOnCheckedChangeListener(new ReportFilterRadioListener(
                        this));
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        // DeviceCheckTask reads getActivity() in a field initializer, so it must be constructed
        // while the fragment is attached, as it is during onCreateView.
        new DeviceCheckTask().execute("");

        return view;
    }

    /**
     * Posts Disconnect_User for the customer in the static customerName with the login company id.
     * Whatever the outcome, it reopens MainActivity3 on tab 3 with Check "7"; only the toast text
     * differs.
     */
    public class DisconnectUserTask extends AsyncTask<String, String, String> {

        final String soapActionUrl = "http://tempuri.org/Disconnect_User";
        final String methodName = "Disconnect_User";
        final String namespaceUrl = "http://tempuri.org/";
        final String endpointUrl = "https://crm.service.example/example.asmx?op=Disconnect_User";
        String resultText = "";
        Boolean success = false;
        MainActivity mainActivity = new MainActivity();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar c = Calendar.getInstance();
            // Stamps the shared dateTimeStamp with the current time, which replaces the last
            // payment date that printReceipt would otherwise print.
            dateTimeStamp = simpleDateFormat.format(c.getTime());

            SoapObject mrequest = new SoapObject(
                    namespaceUrl, methodName);
            PropertyInfo userId = new PropertyInfo();
            userId.type = PropertyInfo.STRING_CLASS;
            userId.name = "UserId";

            // UserId carries the static customerName, which FetchUserDetailsTask fills from
            // property 0.
            mrequest.addProperty(userId, customerName);

            PropertyInfo compId = new PropertyInfo();
            compId.type = PropertyInfo.STRING_CLASS;
            compId.name = "Company_Id";

            mrequest.addProperty(compId, companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(endpointUrl);
            try {
                androidHttpTransport.call(soapActionUrl, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] intArray = new int[response.getPropertyCount()];

                // ksoap2 renders an empty response element as "anyType{}", and each parse in this
                // class turns that into "-".
                String result = response.getProperty(0).toString().replace(
                        "anyType{}", "-").trim();

                // The comparison is case-sensitive against "True": a reply of "true" takes the
                // failure branch. An exception leaves success false, so it also ends in "Error In
                // Action".
                if (result.equals("True")) {
                    resultText = "success";
                    success = true;
                } else {
                    resultText = "Failed";
                    success = false;
                }

            } catch (Exception e) {

                resultText = e.toString();
            }


            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {


            if (success) {
                Toast.makeText(getActivity(), "User Disconnected", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check", "7");
                intent.putExtra("Tab", 3);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Error In Action", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check", "7");
                intent.putExtra("Tab", 3);
                startActivity(intent);
            }

        }

    }

    /**
     * Asks MessageCheckForReceivePayment whether the company has a payment message. It counts as
     * success when properties 0 and 1 can be read; their values are not used.
     */
    public class CheckPaymentMessageTask extends AsyncTask<String, String, String> {

        final String soapActionUrl = "http://tempuri.org/MessageCheckForReceivePayment";
        final String methodName = "MessageCheckForReceivePayment";
        final String namespaceUrl = "http://tempuri.org/";
        final String endpointUrl = "https://crm.service.example/example.asmx?op=MessageCheckForReceivePayment";
        String resultText = "";
        Boolean success = false;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SoapObject mrequest = new SoapObject(
                    namespaceUrl, methodName);
            PropertyInfo NoofExtraConnection = new PropertyInfo();
            NoofExtraConnection.type = PropertyInfo.STRING_CLASS;
            NoofExtraConnection.name = "CompanyId";


            mrequest.addProperty(NoofExtraConnection, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(endpointUrl);
            try {
                androidHttpTransport.call(soapActionUrl, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] intArray = new int[response.getPropertyCount()];
                if (intArray.length >= 0) {
                    // Fails into the catch block when the response lacks the first two properties
                    response.getProperty(0).toString().replace("anyType{}", "-");
                    response.getProperty(1).toString().replace("anyType{}", "-");
                    success = true;
                } else {
                    success = false;
                }
            } catch (Exception e) {

                resultText = e.toString();
                success = false;
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {

            // Both tasks go to AsyncTask's default serial executor, so FetchPaymentMessageTask's
            // background work, which sets smsMessage, finishes before PaymentTask's begins.
            // SendSmsTask, started later from PaymentTask.onPostExecute, therefore sees the
            // fetched template.
            if (success) {

                new FetchPaymentMessageTask().execute("");
                PaymentTask paymentTask = new PaymentTask();
                paymentTask.sendSms = true;
                paymentTask.execute("");

            } else {
                // Without a message check the payment still goes through, but sendSms stays false,
                // so no SMS task is started.
                new PaymentTask().execute("");
            }
        }
    }

    /**
     * Fills the SMS template and posts it to MsgApi using the sender id, user name and password
     * that PaymentTask stored, addressed to the static customerMobile.
     */
    public class SendSmsTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            try {

                // Placeholders are replaced in order: '_' becomes the paid amount, '*' and '?'
                // become response properties 5 and 9, and '!' becomes paymentDate. For example,
                // "Paid Rs _" with 500 typed becomes "Paid Rs 500". A null smsMessage or a null
                // replacement throws NullPointerException here, which the outer catch turns into
                // "Exceptions".
                smsMessage = smsMessage.replace("_", underscoreReplacement);
                smsMessage = smsMessage.replace("*", asteriskReplacement);
                smsMessage = smsMessage.replace("?", questionReplacement);
                smsMessage = smsMessage.replace("!", paymentDate);
                SoapObject mrequest = new SoapObject(
                        "http://tempuri.org/", "MsgApi");
                PropertyInfo NoofExtraConnection = new PropertyInfo();
                NoofExtraConnection.type = PropertyInfo.STRING_CLASS;
                NoofExtraConnection.name = "SenderId";

                mrequest.addProperty(NoofExtraConnection, smsSenderId);
                PropertyInfo customerPackageDeatils = new PropertyInfo();
                customerPackageDeatils.type = PropertyInfo.STRING_CLASS;
                customerPackageDeatils.name = "Password";

                mrequest.addProperty(customerPackageDeatils, smsPassword);
                PropertyInfo gstPercentage = new PropertyInfo();
                gstPercentage.type = PropertyInfo.STRING_CLASS;
                gstPercentage.name = "UserName";

                mrequest.addProperty(gstPercentage, smsUserName);
                PropertyInfo gstApplicability = new PropertyInfo();
                gstApplicability.type = PropertyInfo.STRING_CLASS;
                gstApplicability.name = "mobno";

                mrequest.addProperty(gstApplicability, customerMobile);
                PropertyInfo finalAmount = new PropertyInfo();
                finalAmount.type = PropertyInfo.STRING_CLASS;
                finalAmount.name = "Msg";

                mrequest.addProperty(finalAmount, smsMessage);
                PropertyInfo NoofExtraConnection1 = new PropertyInfo();
                NoofExtraConnection1.type = PropertyInfo.STRING_CLASS;
                NoofExtraConnection1.name = "CompanyRegId";


                mrequest.addProperty(NoofExtraConnection1, companyId);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(mrequest);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=MsgApi");
                // The inner catch absorbs any failure of the call itself, so reaching the
                // assignment below reports "sent" whether or not the service answered; only errors
                // while building the request give "Exceptions".
                try {
                    androidHttpTransport.call("http://tempuri.org/MsgApi", envelope);
                    int[] intArray = new int[((SoapObject) envelope.getResponse()).getPropertyCount()];
                    if (intArray.length >= 1) {
                        for (int i = 0; i < intArray.length; i++) {
                        }
                    }
                } catch (Exception e) {
                }
                smsResultText = "sent";

            } catch (Exception e) {
                e.printStackTrace();
                smsResultText = "Exceptions";
            }

            return smsResultText;
        }

        @Override
        protected void onPostExecute(String result) {

            // String.replace throws on a null argument, so the method returns early when the
            // template or any replacement value is missing.
            if (smsMessage == null || underscoreReplacement == null || asteriskReplacement == null
                    || questionReplacement == null || paymentDate == null) {
                return;
            }
            smsMessage = smsMessage.replace("_", underscoreReplacement);
            smsMessage = smsMessage.replace("*", asteriskReplacement);
            smsMessage = smsMessage.replace("?", questionReplacement);
            smsMessage = smsMessage.replace("!", paymentDate);


        }
    }

    /**
     * Records the collection in the payment history after PaymentTask succeeds. Its field
     * initializers run when it is constructed in PaymentTask.onPostExecute, on the main thread,
     * and compute the remaining balance there: balanceDue "750" minus an input of "500" gives
     * 250.0, sent as "250.0". An amount field that does not parse as a float makes construction
     * throw.
     */
    public class InsertPaymentHistoryTask extends AsyncTask<String, String, String> {

        String takenAmountText = amountInput.getText().toString();
        String customerName = ClipboardFragment.customerName;
        String customerAlias = ClipboardFragment.customerAlias;
        String activationDate = ClipboardFragment.activationDate;
        String expiryDate = ClipboardFragment.expiryDate;
        String noOfExtraConnections = extraConnections;
        String loginCpmpanyRegId = LoginActivity.empId;
        String chargesPerConnection = ClipboardFragment.chargesPerConnection;
        String companyId = LoginActivity.companyId;
        float takenAmount = Float.valueOf(takenAmountText);
        float balanceAmount = Float.valueOf(balanceDue);
        float dueAmount = balanceAmount - takenAmount;
        String reaminAmount = String.valueOf(dueAmount);
        String customerRegId = ClipboardFragment.customerRegId;
        String installCharge = ClipboardFragment.installCharge;
        String loginEmployeeName = LoginActivity.employeeName;
        String employeeId = LoginActivity.empId;
        final String soapActionUrl = "http://tempuri.org/InsertPaymentHistoryDetails";
        final String methodName = "InsertPaymentHistoryDetails";
        final String namespaceUrl = "http://tempuri.org/";
        final String endpointUrl = "https://crm.service.example/example.asmx?op=InsertPaymentHistoryDetails";
        String resultText = "";
        Boolean success = false;
        MainActivity mainActivity = new MainActivity();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar c = Calendar.getInstance();
            // Overwrites the shared dateTimeStamp again, this time replacing the receipt date that
            // PaymentTask had just read from its response.
            dateTimeStamp = simpleDateFormat.format(c.getTime());

            SoapObject mrequest = new SoapObject(
                    namespaceUrl, methodName);
            PropertyInfo billNo = new PropertyInfo();

            billNo.type = PropertyInfo.STRING_CLASS;
            billNo.name = "Name";

            // Name carries the static accountNo, and EmpName and EmpId come from the login statics
            // copied at construction.
            mrequest.addProperty(billNo, accountNo);
            PropertyInfo cardNo = new PropertyInfo();
            cardNo.type = PropertyInfo.STRING_CLASS;
            cardNo.name = "EmpName";

            mrequest.addProperty(cardNo, loginEmployeeName);
            PropertyInfo custRegId2 = new PropertyInfo();
            custRegId2.type = PropertyInfo.STRING_CLASS;
            custRegId2.name = "TakenAmnt";

            mrequest.addProperty(custRegId2, takenAmountText);
            PropertyInfo userId2 = new PropertyInfo();
            userId2.type = PropertyInfo.STRING_CLASS;
            userId2.name = "Balance";

            mrequest.addProperty(userId2, String.valueOf(reaminAmount));
            PropertyInfo packageId2 = new PropertyInfo();
            packageId2.type = PropertyInfo.STRING_CLASS;
            packageId2.name = "longitute";

            mrequest.addProperty(packageId2, String.valueOf(longitude));
            PropertyInfo noofExtraConnection2 = new PropertyInfo();
            noofExtraConnection2.type = PropertyInfo.STRING_CLASS;
            noofExtraConnection2.name = "latitude";

            mrequest.addProperty(noofExtraConnection2, String.valueOf(latitude));
            PropertyInfo chargesPerConnection2 = new PropertyInfo();
            chargesPerConnection2.type = PropertyInfo.STRING_CLASS;
            chargesPerConnection2.name = "DateTime";

            mrequest.addProperty(chargesPerConnection2, dateTimeStamp);
            PropertyInfo employeeId2 = new PropertyInfo();
            employeeId2.type = PropertyInfo.STRING_CLASS;
            employeeId2.name = "CompanyId";

            mrequest.addProperty(employeeId2, companyId);
            PropertyInfo employeeName = new PropertyInfo();
            employeeName.type = PropertyInfo.STRING_CLASS;
            employeeName.name = "EmpId";

            mrequest.addProperty(employeeName, employeeId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(endpointUrl);
            try {
                androidHttpTransport.call(soapActionUrl, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] intArray = new int[response.getPropertyCount()];

                if (response.getProperty(0).toString().trim().equals("True")) {

                    resultText = "success";
                    success = false;
                } else {
                    resultText = "Failed";
                    success = false;

                }
            } catch (Exception e) {

                resultText = e.toString();
            }


            return resultText;

        }

        /**
         * Opens InvoiceActivity with the "UnPaid_Customers_Tab" marker whatever resultText holds,
         * so a failed history insert still moves on to the invoice screen.
         */
        @Override
        protected void onPostExecute(String result) {
            Intent intent = new Intent(getActivity(), InvoiceActivity.class);
            intent.putExtra("Name", "UnPaid_Customers_Tab");
            startActivity(intent);
        }

    }

    /**
     * Performs the payment: it fetches the company details first, then posts InsertDetailsPayment
     * and copies the receipt fields out of the reply. sendSms is set by CheckPaymentMessageTask
     * before execute, and paidAmount, balanceAmount and reaminAmount are computed at construction,
     * as in InsertPaymentHistoryTask.
     */
    public class PaymentTask extends AsyncTask<String, String, String> {

        String resultText = "";
        Boolean success = false;
        boolean sendSms = false;
        String paymentAmountText = amountInput.getText().toString();
        String customerName = ClipboardFragment.customerName;
        String customerAlias = ClipboardFragment.customerAlias;
        String activationDate = ClipboardFragment.activationDate;
        String expiryDate = ClipboardFragment.expiryDate;
        String noOfExtraConnections = extraConnections;
        String employeeId = LoginActivity.empId;
        String chargesPerConnection = ClipboardFragment.chargesPerConnection;
        String companyId = LoginActivity.companyId;
        float paidAmount = Float.valueOf(paymentAmountText);
        float balanceAmount = Float.valueOf(balanceDue);
        float dueAmount = balanceAmount - paidAmount;
        String reaminAmount = String.valueOf(dueAmount);
        String customerRegId = ClipboardFragment.customerRegId;
        String installCharge = ClipboardFragment.installCharge;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {


            SoapObject customerDetails = new SoapObject(
                    "http://tempuri.org/", "CompanyDeatils");
            PropertyInfo loginId = new PropertyInfo();
            loginId.type = PropertyInfo.STRING_CLASS;
            loginId.name = "CompanyId";
            customerDetails.addProperty(loginId, companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(customerDetails);

            // A failure of this company lookup is swallowed, and the payment request below is
            // still sent; the company statics then keep their previous values.
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=CompanyDeatils");

            try {
                androidHttpTransport.call("http://tempuri.org/CompanyDeatils", envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int intArray[] = new int[response.getPropertyCount()];

                if (intArray.length >= 1) {

                    for (int i = 0; i < intArray.length; i++) {
                        companyName = response.getProperty(0).toString().replace("anyType{}", "-");
                    }
                    // The company fields are read from fixed indexes; index 4 is skipped and the
                    // GST number comes from 5.
                    companyAddress = response.getProperty(1).toString().replace("anyType{}", "-");
                    companyPhone = response.getProperty(2).toString().replace("anyType{}", "-");
                    companyEmail = response.getProperty(3).toString().replace("anyType{}", "-");
                    companyGstNo = response.getProperty(5).toString().replace("anyType{}", "-");

                }


            } catch (Exception e) {
                e.toString();
            }


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar c = Calendar.getInstance();
            dateTimeStamp = simpleDateFormat.format(c.getTime());

            SoapObject mrequest = new SoapObject(
                    "http://tempuri.org/", "InsertDetailsPayment");
            PropertyInfo custRegId = new PropertyInfo();

            custRegId.type = PropertyInfo.STRING_CLASS;
            custRegId.name = "CustRegId";

            mrequest.addProperty(custRegId, customerRegId);
            // This local PropertyInfo hides the task's customerName field, which is why the value
            // is read through this.customerName on the next statement.
            PropertyInfo customerName = new PropertyInfo();
            customerName.name = "UserId";
            customerName.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(customerName, this.customerName);
            PropertyInfo NoofExtraConnection = new PropertyInfo();
            NoofExtraConnection.name = "ActivationDate";
            NoofExtraConnection.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(NoofExtraConnection, activationDate);
            PropertyInfo customerPackageDeatils = new PropertyInfo();
            customerPackageDeatils.name = "OldExpDate";
            customerPackageDeatils.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(customerPackageDeatils, expiryDate);
            PropertyInfo gstPercentage = new PropertyInfo();
            gstPercentage.name = "PackageId";
            gstPercentage.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(gstPercentage, customerAlias);
            PropertyInfo gstApplicability = new PropertyInfo();
            gstApplicability.name = "NoofExtraConn";
            gstApplicability.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(gstApplicability, noOfExtraConnections);
            PropertyInfo finalAmount = new PropertyInfo();
            finalAmount.name = "InstallCharges";
            finalAmount.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(finalAmount, installCharge);
            PropertyInfo NoofExtraConnection1 = new PropertyInfo();
            NoofExtraConnection1.name = "ChargesPerConn";
            NoofExtraConnection1.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(NoofExtraConnection1, chargesPerConnection);
            PropertyInfo NoofExtraConnection2 = new PropertyInfo();
            NoofExtraConnection2.name = "PayBy";
            NoofExtraConnection2.type = PropertyInfo.STRING_CLASS;


            mrequest.addProperty(NoofExtraConnection2, ClipboardFragment.this.payBy);
            PropertyInfo customerPackageDeatils3 = new PropertyInfo();
            customerPackageDeatils3.name = "AmountToPay";
            customerPackageDeatils3.type = PropertyInfo.STRING_CLASS;


            // AmountToPay sends the current static balance, PayingAmount sends the typed text, and
            // Balance sends the difference worked out at construction.
            mrequest.addProperty(customerPackageDeatils3, ClipboardFragment.balanceDue);
            PropertyInfo gstPercentage4 = new PropertyInfo();
            gstPercentage4.name = "PayingAmount";
            gstPercentage4.type = PropertyInfo.STRING_CLASS;


            mrequest.addProperty(gstPercentage4, paymentAmountText);
            PropertyInfo gstApplicability5 = new PropertyInfo();
            gstApplicability5.name = "EmpId";
            gstApplicability5.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(gstApplicability5, employeeId);
            PropertyInfo finalAmount6 = new PropertyInfo();
            finalAmount6.name = "Balance";
            finalAmount6.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(finalAmount6, reaminAmount);
            PropertyInfo NoofExtraConnection7 = new PropertyInfo();
            NoofExtraConnection7.name = "dates";
            NoofExtraConnection7.type = PropertyInfo.STRING_CLASS;

            mrequest.addProperty(NoofExtraConnection7, dateTimeStamp);
            PropertyInfo customerPackageDeatils8 = new PropertyInfo();
            customerPackageDeatils8.name = "CompanyId";
            customerPackageDeatils8.type = PropertyInfo.STRING_CLASS;


            mrequest.addProperty(customerPackageDeatils8, companyId);
            PropertyInfo gstPercentage9 = new PropertyInfo();
            gstPercentage9.name = "ExpiryDateForSlip";
            gstPercentage9.type = PropertyInfo.STRING_CLASS;


            mrequest.addProperty(gstPercentage9, expiryDate);
            PropertyInfo gstApplicability10 = new PropertyInfo();
            gstApplicability10.name = "GstApplicable";
            gstApplicability10.type = PropertyInfo.STRING_CLASS;


            mrequest.addProperty(gstApplicability10, ClipboardFragment.gstApplicable);
            PropertyInfo finalAmount11 = new PropertyInfo();
            finalAmount11.name = "Description";
            finalAmount11.type = PropertyInfo.STRING_CLASS;


            // The description is read from the view on the worker thread, at the time the request
            // is built.
            mrequest.addProperty(finalAmount11, ClipboardFragment.this.descriptionInput.getText().toString());

            SoapSerializationEnvelope mEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mEnvelope.dotNet = true;
            mEnvelope.setOutputSoapObject(mrequest);

            HttpTransportSE mAndroidHttpTransport = new HttpTransportSE(
                    "https://crm.service.example/example.asmx?op=InsertDetailsPayment");

            try {
                mAndroidHttpTransport.call("http://tempuri.org/InsertDetailsPayment", mEnvelope);
                SoapObject response = (SoapObject) mEnvelope.getResponse();
                int intArray[] = new int[response.getPropertyCount()];

                if (intArray.length >= 1) {

                    for (int i = 0; i <= intArray.length; i++) {
                        paymentResultText = response.getProperty(0).toString().replace("anyType{}", "-");
                    }
                    // The reply must carry at least 21 properties (0 to 20). A shorter reply
                    // throws at the first missing index, the catch below reports the exception
                    // text, and success stays false. Indexes are read out of order, and property 8
                    // is not read.
                    paymentStatusText = response.getProperty(1).toString().replace("anyType{}", "-");
                    dateTimeStamp = response.getProperty(2).toString().replace("anyType{}", "-");
                    receiptNumber = response.getProperty(3).toString().replace("anyType{}", "-");
                    transactionId = response.getProperty(4).toString().replace("anyType{}", "-");
                    asteriskReplacement = response.getProperty(5).toString().replace("anyType{}", "-");
                    subscriptionStatus = response.getProperty(6).toString().replace("anyType{}", "-");
                    bankName = response.getProperty(7).toString().replace("anyType{}", "-");
                    underscoreReplacement = paymentAmountText;
                    questionReplacement = response.getProperty(9).toString().replace("anyType{}", "-");


                    smsUserName = response.getProperty(12).toString().replace(
                            "anyType{}", "-");
                    discountPercent = response.getProperty(11).toString().replace(
                            "anyType{}", "-");
                    lastReceiptId = response.getProperty(10).toString().replace(
                            "anyType{}", "-");

                    smsPassword = response.getProperty(13).toString().replace(
                            "anyType{}", "-");
                    installmentPlan = response.getProperty(14).toString().replace(
                            "anyType{}", "-");
                    gstAmount = response.getProperty(18).toString().replace(
                            "anyType{}", "-");
                    chargesTotal = response.getProperty(15).toString().replace(
                            "anyType{}", "-");
                    paymentMode = response.getProperty(16).toString().replace(
                            "anyType{}", "-");
                    customerTariff = response.getProperty(17).toString().replace(
                            "anyType{}", "-");
                    smsSenderId = response.getProperty(19).toString().replace(
                            "anyType{}", "-");
                    // Stores the receipt number in another fragment's static field, without the
                    // "anyType{}" substitution the other fields get.
                    AllReportFragment.paymentReceiptNo = response.getProperty(20).toString();



                    // This pattern has no am/pm marker, but parse(String) stops once the pattern
                    // is matched and ignores the remaining text. A value in the "MM/dd/yyyy
                    // hh:mm:ss aa" form that FetchUserDetailsTask reads still parses, and only its
                    // day survives the dd-MM-yyyy output. Text that does not parse leaves the raw
                    // expiryDate in paymentDate, and that value replaces '!' in the SMS.
                    SimpleDateFormat dateStringFormat = new SimpleDateFormat(
                            "MM/dd/yyyy hh:mm:ss", Locale.ENGLISH);
                    Date taskDateDateFormat = null;
                    try {
                        taskDateDateFormat = dateStringFormat.parse(expiryDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String dateTimeFormat = "dd-MM-yyyy";
                    SimpleDateFormat simpleDTFormat = new SimpleDateFormat(
                            dateTimeFormat, Locale.ENGLISH);
                    paymentDate = taskDateDateFormat == null ? expiryDate : simpleDTFormat.format(taskDateDateFormat);

                    // Passes the sender id to the offline store before the result flag is checked,
                    // so it is kept even when the payment is reported as failed.
                    offlineStore.saveSenderId(smsSenderId);

                    //Validating Api
                    if (paymentResultText.trim().equals("true")) {
                        resultText = "Payment Updated";
                        success = true;
                    } else {

                        resultText = paymentResultText;
                    }
                } else {
                    resultText = "Error";
                }
            } catch (Exception e) {

                resultText = e.toString();
                success = false;
            }
            return resultText;
        }


        @Override
        protected void onPostExecute(final String result) {

            submitButton.setEnabled(true);
            // On failure the toast shows the service's result text or the exception text, and
            // neither follow-up task is started.
            if (!success) {
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                return;
            }
            // The SMS goes out only when CheckPaymentMessageTask succeeded; the history insert
            // follows every successful payment. Both are queued on the serial executor in this
            // order.
            if (sendSms) {
                new SendSmsTask().execute("");
            }
            new InsertPaymentHistoryTask().execute("");

        }


    }

    /**
     * Fetches the company's payment message template into smsMessage for SendSmsTask.
     */
    public class FetchPaymentMessageTask extends AsyncTask<String, String, String> {

        final String soapActionUrl = "http://tempuri.org/GetMessageDescForPayment";
        final String methodName = "GetMessageDescForPayment";
        final String namespaceUrl = "http://tempuri.org/";
        final String endpointUrl = "https://crm.service.example/example.asmx?op=GetMessageDescForPayment";
        String resultText = "";
        Boolean success = false;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SoapObject mrequest = new SoapObject(
                    namespaceUrl, methodName);
            PropertyInfo NoofExtraConnection = new PropertyInfo();
            NoofExtraConnection.type = PropertyInfo.STRING_CLASS;
            NoofExtraConnection.name = "CompanyId";


            mrequest.addProperty(NoofExtraConnection, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(endpointUrl);
            try {
                androidHttpTransport.call(soapActionUrl, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] intArray = new int[response.getPropertyCount()];

                // Message text at index 0, status flag at index 1
                smsMessage = response.getProperty(0).toString().replace("anyType{}", "-");


                // The template has already been stored when this flag is checked, and
                // onPostExecute does nothing, so SendSmsTask sends the stored text whether or not
                // the flag reads "True".
                if (response.getProperty(1).toString().replace("anyType{}", "-").trim().equals("True")) {
                    resultText = smsMessage;
                    success = true;
                } else {
                    resultText = "Error";
                    success = false;

                }
            } catch (Exception e) {

                resultText = e.toString();
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Sends an edited mobile number for a user id to CustomerUpdateDetails. Both inputs are read
     * from their fields when the task is constructed, not when it runs.
     */
    public class UpdateCustomerTask extends AsyncTask<String, String, String> {

        String resultText = "";
        Boolean success = false;
        String userId = userIdInput.getText().toString();

        String mobile = mobileNoInput.getText().toString();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {


            // A blank or whitespace-only user id skips the call and returns the prompt text, which
            // onPostExecute shows as a toast.
            if (userId.trim().equals("")) {
                resultText = "Enter the UserId";
            } else {
                SoapObject customerDetails = new SoapObject(
                        "http://tempuri.org/", "CustomerUpdateDetails");
                PropertyInfo mobileNo = new PropertyInfo();
                mobileNo.type = PropertyInfo.STRING_CLASS;
                mobileNo.name = "mobno";

                PropertyInfo companyId = new PropertyInfo();
                companyId.name = "CompanyId";

                PropertyInfo username2 = new PropertyInfo();
                username2.name = "Uid";

                new PropertyInfo();

                // The CompanyId and Uid properties have no type set, unlike mobno, which is marked
                // as a string.
                customerDetails.addProperty(mobileNo, mobile);
                customerDetails.addProperty(companyId, LoginActivity.companyId);
                customerDetails.addProperty(username2, userId);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(customerDetails);

                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=CustomerUpdateDetails");

                try {
                    // This is the actual web-service call
                    androidHttpTransport.call("http://tempuri.org/CustomerUpdateDetails", envelope);

                    // Get the results from the web service call
                    Object resultString = envelope.getResponse();


                    SoapObject response = (SoapObject) resultString;
                    int intArray[] = new int[response.getPropertyCount()];


                    String User_Exist_Status = response.getProperty(0).toString().replace("anyType{}", "-");
                    // Success requires the lowercase text "true"; otherwise the whole response
                    // object's text becomes the toast message.
                    if (User_Exist_Status.trim().equals("true")) {
                        success = true;
                        resultText = "Details Updated ";
                    } else {
                        success = false;
                        resultText = resultString.toString();
                    }


                } catch (Exception e) {

                    resultText = e.toString();
                }

            }

            return resultText;
        }


        @Override
        protected void onPostExecute(final String result) {

            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            clearInputs();
            Intent intent;
            // Where the app goes next depends on the login role code: "4" opens MainActivity3 on
            // tab 3 with Check "7"; "6", "7" and "8" open MainActivity; any other code stays on
            // this screen.
            if (userRole.trim().equals("4")) {
                intent = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check", "7");
                intent.putExtra("Tab", 3);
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


    }

    /**
     * Loads one customer's full record by searchUserId, writes it into the statics, and on success
     * opens the detail dialog whose buttons lead to payment, disconnect, update, copy, call and
     * print.
     */
    public class FetchUserDetailsTask extends AsyncTask<String, String, String> {
        final ClipboardFragment fragment = ClipboardFragment.this;

        String resultText = "";
        Boolean success = false;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SoapObject mrequest = new SoapObject(
                    "http://tempuri.org/", "GetUserDeatils");
            PropertyInfo NoofExtraConnection = new PropertyInfo();
            NoofExtraConnection.type = PropertyInfo.STRING_CLASS;
            NoofExtraConnection.name = "CompanyId";

            PropertyInfo userId = new PropertyInfo();
            userId.name = "USerid";

            mrequest.addProperty(NoofExtraConnection, companyRegId);
            mrequest.addProperty(userId, searchUserId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=GetUserDeatils");
            try {
                // This is the actual web-service call

                androidHttpTransport.call("http://tempuri.org/GetUserDeatils", envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int[] intArray = new int[response.getPropertyCount()];

                // Fewer than two properties means "Access Denied". Otherwise properties 0 to 33,
                // 35 and 36 are read, so a reply of two to 36 properties throws partway through,
                // after some statics have already been overwritten, and the exception text becomes
                // the toast.
                if (intArray.length > 1) {
                    customerName = response.getProperty(0).toString().replace("anyType{}", "-");
                    accountNo = response.getProperty(1).toString().replace("anyType{}", "-");
                    customerAddress = response.getProperty(2).toString().replace("anyType{}", "-");
                    customerMobile = response.getProperty(3).toString().replace("anyType{}", "-");
                    userCity = response.getProperty(4).toString().replace("anyType{}", "-");
                    userState = response.getProperty(5).toString().replace("anyType{}", "-");
                    balanceDue = response.getProperty(6).toString().replace("anyType{}", "-");
                    customerAlias = response.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = response.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = response.getProperty(9).toString().replace("anyType{}", "-");
                    extraConnections = response.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = response.getProperty(11).toString().replace("anyType{}", "-");
                    mobileNetworkCode = response.getProperty(12).toString().replace("anyType{}", "-");
                    extraInfo = response.getProperty(13).toString().replace("anyType{}", "-");
                    customerRegId = response.getProperty(14).toString().replace("anyType{}", "-");
                    installCharge = response.getProperty(15).toString().replace("anyType{}", "-");
                    cardNumber = response.getProperty(16).toString().replace("anyType{}", "-");
                    planName = response.getProperty(17).toString().replace("anyType{}", "-");
                    planCode = response.getProperty(18).toString().replace("anyType{}", "-");
                    billingCycle = response.getProperty(19).toString().replace("anyType{}", "-");
                    discountAmount = response.getProperty(20).toString().replace("anyType{}", "-");
                    planAmount = response.getProperty(21).toString().replace("anyType{}", "-");
                    connectionType = response.getProperty(22).toString().replace("anyType{}", "-");
                    tariffCode = response.getProperty(23).toString().replace("anyType{}", "-");
                    referenceNo = response.getProperty(24).toString().replace("anyType{}", "-");
                    loginUserName = response.getProperty(26).toString().replace("anyType{}", "-");
                    accountClosedFlag = response.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = response.getProperty(28).toString().replace("anyType{}", "-");
                    accountActive = response.getProperty(25).toString().replace("anyType{}", "-");
                    dateTimeStamp = response.getProperty(29).toString().replace("anyType{}", "-");
                    lastPaymentAmount = response.getProperty(30).toString().replace("anyType{}", "-");
                    accountStatus = response.getProperty(31).toString().replace("anyType{}", "-");
                    areaName = response.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = response.getProperty(33).toString().replace("anyType{}", "-");
                    gstApplicable = response.getProperty(36).toString().replace("anyType{}", "-");
                    taxRate = response.getProperty(35).toString().replace("anyType{}", "-");

                    // The statics are filled even when the account is not active. In that case
                    // success stays false and resultText stays empty, so onPostExecute shows an
                    // empty toast and opens no dialog.
                    if (accountActive.trim().equals("true")) {


                        success = true;
                        resultText = "Data Found";

                    }
                } else {
                    success = false;
                    resultText = "Access Denied";
                }
            } catch (Exception e) {

                resultText = e.toString();
            }

            return resultText;
        }


        @Override
        protected void onPostExecute(final String result) {
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            if (success) {


                // The last payment date and the expiry date are reformatted from "MM/dd/yyyy
                // hh:mm:ss aa" to "dd/MM/yyyy hh:mm aa". If parsing fails, the raw text is shown.
                // The output formats use the default locale for the am/pm text, unlike the
                // English-locale input formats.
                SimpleDateFormat dateStringFormat = new SimpleDateFormat(
                        "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date taskDateDateFormat = null;
                try {
                    taskDateDateFormat = dateStringFormat.parse(dateTimeStamp);
                } catch (ParseException e) {
                }

                String dateTimeFormat = "dd/MM/yyyy hh:mm aa";
                SimpleDateFormat simpleDTFormat = new SimpleDateFormat(
                        dateTimeFormat);
                String taskDate = taskDateDateFormat == null ? dateTimeStamp : simpleDTFormat.format(taskDateDateFormat);


                SimpleDateFormat expiryStringFormat = new SimpleDateFormat(
                        "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

                Date expiryDateFormat = null;
                try {
                    expiryDateFormat = expiryStringFormat
                            .parse(expiryDate);
                } catch (ParseException e) {
                }

                String dateFormat = "dd/MM/yyyy hh:mm aa";
                SimpleDateFormat expiDtFormat = new SimpleDateFormat(
                        dateFormat);
                String expiryTaskDate = expiryDateFormat == null ? expiryDate : expiDtFormat
                        .format(expiryDateFormat);


                // The dialog's views are stored in fragment fields, so the click listeners below,
                // which receive this task, can read and change them.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);

                TextView paymentTakenLabel = (TextView) dialog.findViewById(R.id.a);
                TextView balancePendingLabel = (TextView) dialog.findViewById(R.id.b);

                updateButton = (Button) dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView) dialog.findViewById(R.id.ed_name);
                balanceView = (TextView) dialog.findViewById(R.id.ed_bal);
                usernameView = (TextView) dialog.findViewById(R.id.username1);

                TextView accountNoView = (TextView) dialog.findViewById(R.id.ed_id);

                addressInput = (EditText) dialog.findViewById(R.id.EdtAddress);

                mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);

                boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);

                areaView = (TextView) dialog.findViewById(R.id.EdtArea);

                lastPaymentAmountView = (TextView) dialog.findViewById(R.id.EdtLPAmnt);

                lastPaymentDateView = (TextView) dialog.findViewById(R.id.EdtLPDate);

                lastPaymentLabel = (TextView) dialog.findViewById(R.id.LPDate);
                statusView = (TextView) dialog.findViewById(R.id.EdtSatus);

                packageView = (TextView) dialog.findViewById(R.id.EdtPckgName);

                printLabel = (TextView) dialog.findViewById(R.id.print);
                boxCopyButton = (Button) dialog.findViewById(R.id.boxcopy);

                mobileCopyButton = (Button) dialog.findViewById(R.id.Mobilecopy);
                mobileCallButton = (Button) dialog.findViewById(R.id.Mobilecall);
                expiryDateView = (TextView) dialog.findViewById(R.id.EdtExpiryDate);
                disconnectButton = (Button) dialog.findViewById(R.id.Disconnected);

                cardCopyButtonView = (Button) dialog.findViewById(R.id.cardcopy);

                // The disconnect button is always visible in this dialog; its click handler
                // receives this task.
                disconnectButton.setVisibility(View.VISIBLE);

                accountNoView.setText(accountNo);
                accountNoView.setEnabled(false);
                statusView.setText(accountStatus);
                statusView.setEnabled(false);
                nameView.setText(customerName);
                nameView.setEnabled(false);
                addressInput.setText(customerAddress);
                addressInput.setEnabled(false);
                mobileView.setText(customerMobile);
                mobileView.setEnabled(false);
                boxNoView.setText(boxNo);
                boxNoView.setEnabled(false);
                expiryDateView.setText(expiryTaskDate);
                expiryDateView.setEnabled(false);
                balanceView.setText(balanceDue);
                balanceView.setEnabled(false);
                usernameView.setText(loginUserName);
                usernameView.setEnabled(false);
                packageView.setText(packageName);

                lastPaymentDateView.setVisibility(View.VISIBLE);
                lastPaymentDateView.setText(taskDate);

                lastPaymentAmountView.setText(lastPaymentAmount);
                areaView.setText(areaName);

                // Listeners are attached after show(). The payment listener also receives the
                // dialog, so it can refer to it.
                dialog.show();
                cardCopyButtonView.setOnClickListener(new CopyCardNumberListener2(this));
                boxCopyButton.setOnClickListener(new CopyUnpaidBoxNumberClick(this));

                mobileCopyButton

                        .setOnClickListener(new CopyUnpaidMobileNumberClick(this));
                mobileCallButton
                        .setOnClickListener(new MobileCallClickListener(this));

                printLabel
                        .setOnClickListener(new RefreshClick(this));

                paymentButton
                        .setOnClickListener(new PaymentDialogClickListener3(this, dialog));
                disconnectButton
                        .setOnClickListener(new PaymentRefreshClickListener(this));
                updateButton
                        .setOnClickListener(new UpdateDialogClickListener2(this));

            }
        }


    }


    /**
     * Adapter for the unpaid-customer rows. ArrayAdapter keeps a reference to the list passed to
     * its constructor, so dataSet is the adapter's live item list, while arraylist is a full copy
     * that filter uses to rebuild dataSet. The context field holds the fragment's activity,
     * whereas the superclass receives the context argument.
     */
    public class CustomerListAdapter extends ArrayAdapter<CustomerRecord> implements
            View.OnClickListener {

        private String spinArray[] = {"Select", "Open", "Closed"};
        private int minimum_quantity = -1;
        private ArrayList<CustomerRecord> dataSet = new ArrayList<CustomerRecord>();
        private ArrayList<CustomerRecord> arraylist;

        Context context;

        // View lookup cache
        private class CustomerRowHolder {
            TextView accountNo;
            TextView customerName;
            TextView packageName;
            TextView customerMobile;
            TextView status;
            TextView cardNo;
            TextView address;
            TextView area;
            TextView boxNo;
            TextView textview;
            TextView lPDate;
            TextView expDate;

        }

        public CustomerListAdapter(ArrayList<CustomerRecord> data, Context context) {
            super(context, R.layout.paymentlistitems, data);
            this.dataSet = data;
            this.context = getActivity();
            this.arraylist = new ArrayList<CustomerRecord>();
            this.arraylist.addAll(data);
        }

        // Filter Class
        public void filter(String charText) {
            dataSet.clear();
            if(searchBy.equalsIgnoreCase("account"))
            {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getAccountNo().toLowerCase().contains(charText)) {
                        dataSet.add(wp);
                    }
                }
            }

            else if(searchBy.equalsIgnoreCase("name"))
            {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getName().toLowerCase().contains(charText)) {
                        dataSet.add(wp);
                    }
                }
            }
            else if(searchBy.equalsIgnoreCase("mobile"))
            {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getMobile().toLowerCase().contains(charText)) {
                        dataSet.add(wp);
                    }
                }
            }
            else if(searchBy.equalsIgnoreCase("cardno"))
            {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getCardNo().toLowerCase().contains(charText)) {
                        dataSet.add(wp);
                    }
                }
            }
            else if(searchBy.equalsIgnoreCase("all"))
            {
                // "all" mode keeps a row if any of nine fields contains the text: name, account,
                // package, status, area, address, card number, box number or mobile.
                for (CustomerRecord wp : arraylist) {
                    if (wp.getName().toLowerCase().contains(charText) || wp.getAccountNo().toLowerCase().contains(charText) || wp.getPackageName().toLowerCase().contains(charText)|| wp.getStatus().toLowerCase().contains(charText)|| wp.getArea().toLowerCase().contains(charText)|| wp.getAddress().toLowerCase().contains(charText)|| wp.getCardNo().toLowerCase().contains(charText)|| wp.getBoxNo().toLowerCase().contains(charText)|| wp.getMobile().toLowerCase().contains(charText)) {
                        dataSet.add(wp);
                    }
                    notifyDataSetChanged();
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            CustomerRecord dataModel = getItem((Integer) v.getTag());
            v.getId();
        }

        /**
         * Reuses a recycled row's holder from the view tag, so findViewById runs only when a row
         * is first inflated. Every row's values and status colour are then set again.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            final CustomerRecord dataModel = getItem(position);
            final View result;
            CustomerRowHolder stRecord;

            if (convertView == null) {

                stRecord = new CustomerRowHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);
                stRecord.accountNo = (TextView) convertView.findViewById(R.id.a);
                stRecord.customerName = (TextView) convertView.findViewById(R.id.b);
                stRecord.packageName = (TextView) convertView.findViewById(R.id.d);
                stRecord.customerMobile = (TextView) convertView.findViewById(R.id.c);

                stRecord.status = (TextView) convertView.findViewById(R.id.Status);
                stRecord.cardNo = (TextView) convertView.findViewById(R.id.Cno);
                stRecord.address = (TextView) convertView.findViewById(R.id.address);
                stRecord.area = (TextView) convertView.findViewById(R.id.area);

                stRecord.boxNo = (TextView) convertView.findViewById(R.id.BoxNo);
                stRecord.textview = (TextView) convertView.findViewById(R.id.textview189);
                stRecord.lPDate = (TextView) convertView.findViewById(R.id.LP_Date);
                stRecord.expDate = (TextView) convertView.findViewById(R.id.Expiry_date);

                convertView.setTag(stRecord);
                result = convertView;
            } else {
                stRecord = (CustomerRowHolder) convertView.getTag();
                result = convertView;
            }


            // Fill data in row
            stRecord.accountNo.setText(dataModel.getAccountNo());
            stRecord.customerName.setText(dataModel.getName());
            stRecord.packageName.setText(dataModel.getPackageName());
            stRecord.customerMobile.setText(dataModel.getContactNo());
            stRecord.status.setText(dataModel.getStatus());
            stRecord.cardNo.setText(dataModel.getCardNo());
            stRecord.address.setText(dataModel.getAddress());
            stRecord.area.setText(dataModel.getArea());
            stRecord.boxNo.setText(dataModel.getBoxNo());
            stRecord.textview.setText(dataModel.getMobile());


            stRecord.lPDate.setVisibility(View.VISIBLE);
            // Last payment and expiry dates are shown as "dd/MM/yyyy". A value that does not parse
            // in the "MM/dd/yyyy hh:mm:ss aa" form is shown unchanged, and only a stack trace is
            // printed.
            SimpleDateFormat dateStringFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date taskDateDateFormat = null;
            try {
                taskDateDateFormat = dateStringFormat.parse(dataModel.getLastPaymentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String dateTimeFormat = "dd/MM/yyyy";
            SimpleDateFormat simpleDTFormat = new SimpleDateFormat(
                    dateTimeFormat);
            String taskDate = taskDateDateFormat == null ? dataModel.getLastPaymentDate() : simpleDTFormat.format(taskDateDateFormat);
            stRecord.lPDate.setText(taskDate);

            stRecord.expDate.setVisibility(View.VISIBLE);

            SimpleDateFormat expiryStringFormat = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

            Date expiryDateFormat = null;
            try {
                expiryDateFormat = expiryStringFormat
                        .parse(dataModel.getExpiryDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String expiryTaskDate = expiryDateFormat == null ? dataModel.getExpiryDate() : new SimpleDateFormat(dateTimeFormat)
                    .format(expiryDateFormat);
            stRecord.expDate.setText(expiryTaskDate);


            String s = stRecord.status.getText().toString();

            // "UnPaid" and "Disconnected" rows turn red, and any other status turns green. Setting
            // a colour on every row keeps a recycled view from showing the previous row's colour.
            if (s.trim().equals("UnPaid") || s.trim().equals("Disconnected")) {

                stRecord.status.setTextColor(Color.RED);
            } else if (s.trim().equals("Disconnected")) {
            } else {
                stRecord.status.setTextColor(Color.GREEN);
            }


            // Return the completed view to render on screen
            return result;
        }
    }

    /**
     * Fetches the company's unpaid customers. The progress bar is shown in onPreExecute and hidden
     * in onPostExecute, and each child of the response becomes one CustomerRecord.
     */
    public class LoadUnpaidCustomersTask extends AsyncTask<String, String, String> {
        final ClipboardFragment fragment = ClipboardFragment.this;

        String resultText = "";
        Boolean success = false;

        @Override
        protected void onPreExecute() {
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SoapObject mrequest = new SoapObject(
                    "http://tempuri.org/", "CustomerDetailsAdminUnPaid");
            PropertyInfo paramCompanyId2 = new PropertyInfo();
            paramCompanyId2.type = PropertyInfo.STRING_CLASS;
            paramCompanyId2.name = "CompanyID";

            // The key is spelled "CompanyID" here, while the other requests use "CompanyId".
            mrequest.addProperty(paramCompanyId2, companyRegId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope
                    .dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            envelope.implicitTypes = false;
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=CustomerDetailsAdminUnPaid");

            try {
                // This is the actual web-service call
                androidHttpTransport.call("http://tempuri.org/CustomerDetailsAdminUnPaid", envelope);

                Object resultString = envelope.getResponse();
                SoapObject response = (SoapObject) resultString;
                System.out.println(resultString.toString());
                Log.i("Dologin", resultString.toString());
                // Get the size of the response
                int intArray[] = new int[response.getPropertyCount()];
                int length = intArray.length;

                // A fresh list is created on each run, so a reload never adds to earlier rows.
                customerList = new ArrayList<>();

                // For every customer in the response
                for (int i = 0; i < intArray.length; i++) {

                    // Extract the individual customer record from the SOAP response
                    SoapObject result = (SoapObject) response.getProperty(i);

                    // Each customer object must have at least 14 properties (0 to 13). A short one
                    // throws and ends the loop: rows parsed before it stay in the list, and
                    // success remains true if at least one row was added. An empty response leaves
                    // success false, which clears the list view.
                    accountNumber = result.getProperty(0).toString().replace("anyType{}", "-");
                    customerFullName = result.getProperty(1).toString().replace("anyType{}", "-");
                    customerPincode = result.getProperty(2).toString().replace("anyType{}", "-");
                    customerLocality = result.getProperty(3).toString().replace("anyType{}", "-");
                    accountStatus = result.getProperty(4).toString().replace("anyType{}", "-");
                    customerTariff = result.getProperty(5).toString().replace("anyType{}", "-");
                    customerRemark = result.getProperty(7).toString().replace("anyType{}", "-");
                    customerLandmark = result.getProperty(6).toString().replace("anyType{}", "-");
                    boxNo = result.getProperty(8).toString().replace("anyType{}", "-");
                    customerEmail = result.getProperty(9).toString().replace("anyType{}", "-");
                    gstApplicable = result.getProperty(10).toString().replace("anyType{}", "-");
                    taxRate = result.getProperty(11).toString().replace("anyType{}", "-");
                    customerAltMobile = result.getProperty(12).toString().replace("anyType{}", "-");
                    customerNote = result.getProperty(13).toString().replace("anyType{}", "-");

                    CustomerRecord customerRecord;
                    // The arguments follow CustomerRecord's constructor order, which differs from
                    // the response order: locality (3) comes before pincode (2), and remark (7)
                    // before landmark (6).
                    customerRecord = new CustomerRecord(accountNumber, customerFullName, customerLocality, customerPincode,
                            accountStatus ,customerTariff,  customerRemark, customerLandmark,boxNo,customerEmail,
                            taxRate,gstApplicable,customerAltMobile,customerNote);
                    customerList.add(customerRecord);

                    success = true;
                    resultText = "Details Found";

                }


            } catch (Exception e) {

                resultText = e.toString();
            }


            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {

            loadingBar.setVisibility(View.INVISIBLE);
            try {

                if (success) {
                    // If the fragment has been detached by now, getActivity() returns null. The
                    // resulting exception is caught at the end of this method and only printed.
                    customerAdapter = new ClipboardFragment.CustomerListAdapter(customerList, getActivity().getApplicationContext());
                    // Attach the adapter to a ListView
                    customerListView.setAdapter(customerAdapter);
                    customerListView.setTextFilterEnabled(true);

                    if (customerAdapter.getCount() > 0) {
                        searchBox.setEnabled(true);
                        // Clears any earlier query; the text watcher attached in onCreateView sees
                        // this change.
                        searchBox.setText("");
                    } else {
                        searchBox.setEnabled(false);
                    }

                    // The item listener receives this task, through which it can reach the
                    // fragment.
                    customerListView.setOnItemClickListener(new ItemClickListener(this));


                } else {
                    customerListView.setAdapter(null);

                    searchBox.setEnabled(false);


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

    // Sends the user back to login when the account is bound to another device
    public class DeviceCheckTask extends AsyncTask<String, String, String> {

        String deviceId;
        /**
         * UserName and Pass are taken from LoginActivity.sessionKey and LoginActivity.serverTime
         * when the task is constructed, and companyId from LoginActivity.companyId.
         */
        String userName = LoginActivity.sessionKey;
        String password = LoginActivity.serverTime;
        String companyId = LoginActivity.companyId;
        final String endpointUrl = "https://crm.service.example/example.asmx?op=GetDeviceId";
        String resultText = "";
        Boolean active = false;
        String message = "";
        /**
         * ANDROID_ID is read when the task is constructed, which needs an attached activity.
         */
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... paramsArray) {
            SoapObject mrequest = new SoapObject(
                    "http://tempuri.org/", "GetDeviceId");
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = "CompanyId";
            PropertyInfo userNameProperty = new PropertyInfo();
            userNameProperty.type = PropertyInfo.STRING_CLASS;
            userNameProperty.name = "UserName";
            PropertyInfo passProperty = new PropertyInfo();
            passProperty.type = PropertyInfo.STRING_CLASS;
            passProperty.name = "Pass";

            mrequest.addProperty(companyIdProperty, companyId);
            mrequest.addProperty(userNameProperty, userName);
            mrequest.addProperty(passProperty, password);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(mrequest);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(endpointUrl);
            try {
                androidHttpTransport.call("http://tempuri.org/GetDeviceId", envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int[] intArray = new int[response.getPropertyCount()];
                // The loop reads the same two indexes on each pass: device id from property 0 and
                // the active flag from property 2, where only the lowercase text "true" counts. An
                // empty response skips the loop, leaving active false and deviceId null.
                for (int i = 0; i < intArray.length; i++) {
                    deviceId = response.getProperty(0).toString().replace("anyType{}", "-");
                    active = response.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true");
                }
            } catch (Exception e) {
                active = false;
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            // The redirect needs both an active flag and a stored id that differs from this
            // device's ANDROID_ID. A failed call leaves active false, so the user stays on this
            // screen.
            if (active && !androidId.trim().equals(deviceId)) {
                Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

}
