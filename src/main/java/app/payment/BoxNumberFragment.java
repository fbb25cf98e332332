/*
 * Lists unpaid customers fetched from a SOAP web service, filters them as the user types, opens a
 * profile dialog for one customer, records a payment, sends a payment message and prints a receipt
 * over Bluetooth. Every SOAP call is made inside an inner AsyncTask that builds its request in
 * doInBackground and, where it has a result to act on, reacts in onPostExecute on the UI thread.
 * Several tasks pass results to later steps through static String fields rather than return
 * values. The payment path runs checkPaymentMessages, then CheckPaymentMessageTask, then
 * FetchPaymentMessageTask and SavePaymentTask, and SavePaymentTask in turn starts SendMessageTask
 * and InsertPaymentHistoryTask before the invoice screen opens. The profile statics that the
 * payment and receipt steps read (balance, expiryDate, custRegId and others) are filled by
 * LoadUserDetailsTask, so a profile must be loaded first.
 */
package app.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
 * The static fields below are shared by every instance of this fragment and are written from
 * background threads, so a task reading one gets whatever the last finished task assigned.
 */
public class BoxNumberFragment extends Fragment {
    /**
     * LoadUserDetailsTask assigns these from its response, and SavePaymentTask and printReceipt
     * read them, so a payment or receipt always uses the customer whose profile was loaded last.
     */
    static String accountHolder, customerType, balance, custRegId, packageId, activationDate, expiryDate, extraConnections, chargesPerConnection;
    /**
     * Mostly filled from the profile response; balanceAfter instead comes from property 10 of the
     * SavePaymentTask response, and installCharges is forwarded as InstallCharges when a payment
     * is saved.
     */
    static String extraCharge, bankName, balanceAfter, installCharges, gstNumber, pricePerConnection, areaCode, zone, route, routeName, planName, tariffCode;
    /**
     * Replaced by a fresh adapter on each successful customer load; being static, the same
     * reference is seen by every instance of the fragment.
     */
    static CustomerListAdapter customerAdapter;
    /**
     * SavePaymentTask writes all four from its response; SendMessageTask reads senderId and
     * paymentDate, so the message step relies on the save having finished first.
     */
    public static String senderId, receiptId, paymentDate, paymentRef;
    /**
     * Overwritten by three steps: the profile load (property 29), SavePaymentTask (a timestamp,
     * then response property 2) and InsertPaymentHistoryTask (a timestamp); printReceipt prints
     * whichever value came last as the LP Date.
     */
    static String currentDate;
    /**
     * asteriskReplacement, underscoreReplacement and questionReplacement are the texts
     * SendMessageTask puts in place of "*", "_" and "?" in the message template; SavePaymentTask
     * sets them from response properties 5 and 9 and from the typed amount.
     */
    public static String paymentMode, asteriskReplacement, paymentBy, paymentStatus, underscoreReplacement, questionReplacement, paymentResult;
    /**
     * userNameMessage and passwordText come from SavePaymentTask response properties 12 and 13 and
     * are sent as UserName and Password by SendMessageTask.
     */
    public static String paymentFlag, paymentMessage, paymentCode, paymentNote, paymentDue, userNameMessage, passwordText;
    /**
     * LoadCustomersTask overwrites these once per customer while building the list, so after a
     * load they hold the last row; status and boxNo are overwritten again by the profile load, and
     * cardNo by SavePaymentTask property 17.
     */
    public static String accountNo, customerName, customerArea, customerPhone, status, cardNo, customerCardNo, customerPackage, boxNo;
    /**
     * gstApplicable and customerLastAmount are written by both the list load and the profile load,
     * and SavePaymentTask sends whichever gstApplicable value was written last.
     */
    public static String customerLastPayment, customerLastAmount, gstApplicable, customerExpiryDate, customerLpDate;
    /**
     * The company fields are filled by the company details call at the start of SavePaymentTask;
     * packageName, lpAmount, areaName, mobileUser and statusFlag come from the profile response.
     */
    static String companyName, packageName, companyPhone, lpAmount, companyEmail, areaName, companyGst, mobileUser, companyAddress, statusFlag;
    /**
     * Selects which record field filterCustomers matches, compared ignoring case against
     * "account", "name", "mobile", "cardno" and "all"; any other value matches nothing and leaves
     * the list empty.
     */
    public static String searchFilterType = "account";
    /**
     * Filled by the profile load; accountId is sent as Name in the payment history and printed as
     * Name on the receipt, and username is printed as Card No.
     */
    static String username, dataFoundFlag, userId, accountId;
    public static String address;
    /**
     * Profile property 3; SendMessageTask sends the payment message to this number, so it reaches
     * the customer whose profile was loaded last.
     */
    static String mobileNo;

    TextView headerView;
    ProgressBar progressBar;
    OfflineDbHelper offlineStore;
    double latitude;
    double longitude;
    String sendResult;
    String messageText;
    TextView printView;
    ListView customerListView;
    ArrayList<CustomerRecord> customerItems;
    BluetoothAdapter bluetoothAdapter;
    ClipboardManager clipboardManager;
    ClipData clipData;
    TextView expiryDateView;
    Button mobileCallButton, mobileCopyButton, boxCopyButton;
    EditText searchBox, userIdBox, amountBox, mobileBox, remarksBox, descriptionBox, addressBox;
    Button updateButton, closeButton, paymentButton, payButton, cardCopyButton;
    ImageView mobileIcon, cardIcon, boxIcon, profileIcon;
    ImageView backImage, homeImage;
    TextView amountToPayView;
    String amountText;
    Spinner payBySpinner;
    String payByValue;
    TextView lastPaymentDateView, nameView, balanceView, usernameView, lastPaymentView, mobileView, areaView, lastAmountView, boxNoView, statusView, packageView;
    RadioGroup filterGroup;
    RadioButton accountRadio, nameRadio, mobileRadio, cardRadio, allRadio;
    String permissionLevel;

    /**
     * These instance fields copy LoginActivity statics and this class's statics once, when the
     * fragment object is constructed; reassigning a static afterwards does not change the copy
     * held here.
     */
    String employeeId = LoginActivity.empId;
    String chargesValue = chargesPerConnection;
    MainActivity mainActivity = new MainActivity();
    String companyRegId = LoginActivity.companyId;
    String userIdInput = "";
    LoginActivity loginActivity = new LoginActivity();
    /**
     * Read by UpdateCustomerTask to decide which screen to open after an update.
     */
    String userRole = LoginActivity.userType;
    String defaultStatus = "0";
    String companyId = LoginActivity.companyId;
    String areaIds = LoginActivity.areaList;
    String statusCopy = status;
    String userIdCopy = userId;
    StringBuffer logBuffer = new StringBuffer();
    Timer refreshTimer = new Timer();
    Timer messageTimer = new Timer();
    int timerDelay = 3000, timerPeriod = 10000;
    String paymentReference = paymentRef;
    String encoding = "UTF-8";
    String sessionValue = LoginActivity.unicodeDetails;
    String remarks = "";
    String balanceText = balance;
    String mobileText = mobileNo;
    String usernameText = username;
    String defaultExpiry = "31/12/1998";
    String defaultMacAddress = "00:04:3E:98:3C:DE";
    String employeeName = LoginActivity.employeeName;
    String employeeDetail = LoginActivity.companyPhone;
    String employeeNameCopy = LoginActivity.employeeName;
    String companyTitle = LoginActivity.companyName;
    String companyState = LoginActivity.companyState;
    /**
     * printReceipt passes the receipt text through textEncoder.encode and writes its bytes to
     * printerConnection after connecting to a paired device.
     */
    PrinterConnection printerConnection = new PrinterConnection();
    ReceiptEncoder textEncoder = new ReceiptEncoder();
    PrinterCommandBuilder commandBuilder = new PrinterCommandBuilder();
    String paymentDateText = paymentDate;
    String paymentRefCopy = paymentRef;
    String paymentModeCopy = paymentMode;
    String asteriskCopy = asteriskReplacement;
    String paymentByCopy = paymentBy;
    String paymentStatusCopy = paymentStatus;
    String underscoreCopy = underscoreReplacement;
    String companyCity = LoginActivity.companyCity;
    String userIdText = userId;
    String userIdValue = userIdText;
    String message = "Please type something !";

    /*Method to check whether payment messages are active for the company*/
    public class CheckPaymentMessageTask extends AsyncTask<String, String, String> {
        /**
         * The action, method name and namespace together identify the service operation;
         * methodName also names the request element built in doInBackground.
         */
        final String soapAction = "http://tempuri.org/MessageCheckForReceivePayment";
        final String methodName = "MessageCheckForReceivePayment";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=MessageCheckForReceivePayment";
        String resultText = "";
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the UI-thread callback.
         */
        Boolean success = false;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // The request carries only the company id, read from LoginActivity when the task runs
            // rather than when it is created.
            SoapObject request = new SoapObject(namespace, methodName);
            PropertyInfo p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "CompanyId";
            request.addProperty(p4, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet set, ksoap2 qualifies the parameters with the namespace as .NET web
            // services expect; every call in this class sets it.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

            String result;
            try {
                httpTransport.call(soapAction, envelope);
                // A response that is not a SoapObject throws ClassCastException here, which the
                // catch turns into success false.
                SoapObject response3 = (SoapObject) envelope.getResponse();
                int length2 = response3.getPropertyCount();
                // Reading properties 0 and 1 throws when the response has fewer than two, landing
                // in the catch; any response with two or more properties reaches success true.
                if (length2 >= 0) {
                    response3.getProperty(0).toString().replace("anyType{}", "-");
                    response3.getProperty(1).toString().replace("anyType{}", "-");
                    success = true;
                } else {
                    success = false;
                }
                result = "";
            } catch (Exception e) {
                result = e.toString();
                success = false;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String result) {


            // On success the template fetch is queued before the save; with AsyncTask's default
            // serial executor the fetch finishes first, so messageText is in place when
            // SendMessageTask later runs. On failure the payment is still saved, only without a
            // message.
            if (success){
                /*method call to get message details from server*/
                new FetchPaymentMessageTask().execute("");
                /*method call to save the payment details to server*/
                SavePaymentTask savePaymentTask = new SavePaymentTask();
                // Set before execute so it is in place when SavePaymentTask.onPostExecute decides
                // whether to queue SendMessageTask.
                savePaymentTask.sendMessage = true;
                savePaymentTask.execute("");
            } else{
                /*method call to save the payment details to server*/
                new SavePaymentTask().execute("");
            }
        }


    }

    /*method to check network availability and then call method to check Active Payment messages from server*/
    public void checkPaymentMessages(Context context) {
        // Only a null active network stops the check; a network that exists but is not connected
        // still starts the task, whose failure then leads to a save attempt without a message.
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connec.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else
            new CheckPaymentMessageTask().execute("");
    }

    /*Method to send payment message to the customer*/
    public class SendMessageTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/MsgApi";
        final String methodName = "MsgApi";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=MsgApi";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Every "_" becomes the typed amount, "*" save-response property 5, "?" property 9
                // and "!" paymentDate; for example "Received _ Rs" with amount 500 becomes
                // "Received 500 Rs". The replacements run in this order, so text inserted earlier
                // is scanned by later ones, and a null replacement throws into the outer catch,
                // which returns "Exceptions" with nothing sent.
                messageText = messageText.replace("_", underscoreReplacement);
                messageText = messageText.replace("*", asteriskReplacement);
                messageText = messageText.replace("?", questionReplacement);
                messageText = messageText.replace("!", paymentDate);
                SoapObject request = new SoapObject(namespace, methodName);

                PropertyInfo p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "SenderId";
                // senderId comes from property 19 of the SavePaymentTask response.
                request.addProperty(p5, senderId);

                p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "Password";
                request.addProperty(p5, passwordText);

                p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "UserName";
                request.addProperty(p5, userNameMessage);

                p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "mobno";
                request.addProperty(p5, mobileNo);

                p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "Msg";
                request.addProperty(p5, messageText);

                p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "CompanyRegId";
                request.addProperty(p5, companyRegId);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

                // Transport errors are swallowed here, so "sent" means the call was attempted;
                // "Exceptions" is only returned for errors raised while building the message or
                // request.
                try {
                    httpTransport.call(soapAction, envelope);
                    SoapObject response3 = (SoapObject) envelope.getResponse();
                    response3.getPropertyCount();
                } catch(Exception t) {

                }
                sendResult = "sent";
            } catch(Exception e) {
                e.printStackTrace();
                sendResult = "Exceptions";
            }

            return sendResult;
        }

        @Override
        protected void onPostExecute(final String result) {
            // Returns before any replace call could throw NullPointerException on a null value.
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

    /*Method to save the payment history into server and open the invoice*/
    public class InsertPaymentHistoryTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/InsertPaymentHistoryDetails";
        final String methodName = "InsertPaymentHistoryDetails";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=InsertPaymentHistoryDetails";
        /**
         * These initializers run when the task is created inside SavePaymentTask.onPostExecute on
         * the UI thread, reading amountBox and balance at that moment rather than when the request
         * is sent.
         */
        String takenAmount = amountBox.getText().toString();
        String companyIdLogin = LoginActivity.companyId;
        /**
         * Example: balance "1200" and amount "500" give remaining 700.0, sent as "700.0". A
         * non-numeric amount or balance throws NumberFormatException during construction, and a
         * null balance throws NullPointerException.
         */
        float paidAmount = Float.valueOf(takenAmount);
        float totalAmount = Float.valueOf(balance);
        float remaining = totalAmount - paidAmount;
        String balanceAfterTakenAmount = String.valueOf(remaining);
        String empName = LoginActivity.employeeName;
        String empId = LoginActivity.empId;
        String resultText = "";
        Boolean success = false;
        MainActivity homeActivity = new MainActivity();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // The history DateTime is this device's clock at send time, month first, 12-hour with
            // AM/PM; writing it also replaces the shared currentDate that the receipt prints.
            currentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            SoapObject request = new SoapObject(namespace, methodName);
            PropertyInfo p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "Name";
            // The Name parameter carries accountId from the profile response.
            request.addProperty(p4, accountId);

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "EmpName";
            request.addProperty(p4, empName);

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "TakenAmnt";
            request.addProperty(p4, takenAmount);

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "Balance";
            request.addProperty(p4, String.valueOf(balanceAfterTakenAmount));

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            // Both coordinates are sent as String.valueOf of the double fields, which is "0.0" for
            // a field that has not been assigned.
            p4.name = "longitute";
            request.addProperty(p4, String.valueOf(longitude));

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "latitude";
            request.addProperty(p4, String.valueOf(latitude));

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "DateTime";
            request.addProperty(p4, currentDate);

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "CompanyId";
            request.addProperty(p4, companyIdLogin);

            p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "EmpId";
            request.addProperty(p4, empId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try {
                httpTransport.call(soapAction, envelope);
                SoapObject response3 = (SoapObject) envelope.getResponse();
                response3.getPropertyCount();
                // The reply is trimmed and compared with "True"; resultText becomes "success" or
                // "Failed", but onPostExecute does not read it.
                if (response3.getProperty(0).toString().replace("anyType{}", "-").trim().equals("True")) {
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

        @Override
        protected void onPostExecute(final String result) {
            // The invoice screen opens whatever the insert returned, including after an exception;
            // the "Name" extra carries the tab identifier string.
            Intent intent = new Intent(getActivity(), InvoiceActivityEmployee.class);
            intent.putExtra("Name", "UnPaid_Customers_Tab_Employee");
            startActivity(intent);
        }
    }

    /*Method  to save the payment details into server*/
    public class SavePaymentTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/InsertDetailsPayment";
        final String methodName = "InsertDetailsPayment";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=InsertDetailsPayment";

        String resultText = "";
        Boolean success = false;
        boolean sendMessage = false;
        /**
         * Most profile values are snapshotted here when the task is constructed; balance,
         * gstApplicable and payByValue are instead read again while the request is built.
         */
        String amountToPay = amountBox.getText().toString(), userIdC = userId, PackageIdC = packageId, activationDateC = activationDate, ExpiryDateC = expiryDate, NoofExtraConnC = extraConnections, empIdC = LoginActivity.empId, ChargesPerConnC = chargesPerConnection;
        String companyIdLogin = LoginActivity.companyId;
        /**
         * Same arithmetic as the history task: balance 1200 and payment 500 give "700.0" sent as
         * Balance, while AmountToPay gets the balance before payment and PayingAmount the typed
         * amount. A parse failure throws during construction, before execute is reached.
         */
        float pamt = Float.valueOf(amountToPay);
        float amt = Float.valueOf(balance);
        float bal = amt - pamt;
        String balanceAfterTakenAmount = String.valueOf(bal);
        String custRegIdCust = custRegId;
        String InstallChargesCust = installCharges;

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... params) {
            /*get company details from server*/
            SoapObject request1 = new SoapObject("http://tempuri.org/", "CompanyDeatils");
            // Company details are fetched first and any failure is swallowed, so the payment
            // request is still sent; properties 0, 1, 2, 3 and 5 go to the company statics, and a
            // shorter response throws at the first missing index, leaving earlier assignments in
            // place.
            PropertyInfo p5 = new PropertyInfo();
            p5.type = PropertyInfo.STRING_CLASS;
            p5.name = "CompanyId";
            request1.addProperty(p5, companyIdLogin);
            SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope1.dotNet = true;
            envelope1.setOutputSoapObject(request1);

            HttpTransportSE httpTransport1 = new HttpTransportSE("https://service.example/example.asmx?op=CompanyDeatils");
            try {
                httpTransport1.call("http://tempuri.org/CompanyDeatils", envelope1);
                SoapObject response2 = (SoapObject) envelope1.getResponse();
                int count = response2.getPropertyCount();
                if(count >=1){
                    for(int i = 0; i<count; i++){
                        companyAddress = response2.getProperty(0).toString().replace("anyType{}","-");
                    }
                    companyName = response2.getProperty(1).toString().replace("anyType{}","-");
                    companyPhone = response2.getProperty(2).toString().replace("anyType{}","-");
                    companyEmail = response2.getProperty(3).toString().replace("anyType{}","-");
                    companyGst = response2.getProperty(5).toString().replace("anyType{}","-");
                }
            } catch(Exception t) {

            }

            // The save time is sent as "dates"; after a good response currentDate is replaced by
            // property 2.
            currentDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());

            SoapObject request = new SoapObject(namespace, methodName);
            PropertyInfo p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "CustRegId";
            request.addProperty(p4, custRegIdCust);

            p4 = new PropertyInfo();
            p4.name = "UserId";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, userIdC);

            p4 = new PropertyInfo();
            p4.name = "ActivationDate";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, activationDateC);

            p4 = new PropertyInfo();
            p4.name = "OldExpDate";
            p4.type = PropertyInfo.STRING_CLASS;
            // OldExpDate and ExpiryDateForSlip both carry the expiry date snapshotted from the
            // profile.
            request.addProperty(p4, ExpiryDateC);

            p4 = new PropertyInfo();
            p4.name = "PackageId";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, PackageIdC);

            p4 = new PropertyInfo();
            p4.name = "NoofExtraConn";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, NoofExtraConnC);

            p4 = new PropertyInfo();
            p4.name = "InstallCharges";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, InstallChargesCust);

            p4 = new PropertyInfo();
            p4.name = "ChargesPerConn";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, ChargesPerConnC);

            p4 = new PropertyInfo();
            p4.name = "PayBy";
            p4.type = PropertyInfo.STRING_CLASS;
            // payByValue is read from the field when the request is built.
            request.addProperty(p4, payByValue);

            p4 = new PropertyInfo();
            p4.name = "AmountToPay";
            p4.type = PropertyInfo.STRING_CLASS;
            // AmountToPay sends the outstanding balance before this payment, not the typed amount.
            request.addProperty(p4, balance);

            p4 = new PropertyInfo();
            p4.name = "PayingAmount";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, amountToPay);

            p4 = new PropertyInfo();
            p4.name = "EmpId";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, empIdC);

            p4 = new PropertyInfo();
            p4.name = "Balance";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, balanceAfterTakenAmount);

            p4 = new PropertyInfo();
            p4.name = "dates";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, currentDate);

            p4 = new PropertyInfo();
            p4.name = "CompanyId";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, companyIdLogin);

            p4 = new PropertyInfo();
            p4.name = "ExpiryDateForSlip";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, ExpiryDateC);

            p4 = new PropertyInfo();
            p4.name = "GstApplicable";
            p4.type = PropertyInfo.STRING_CLASS;
            request.addProperty(p4, gstApplicable);

            p4 = new PropertyInfo();
            p4.name = "Description";
            p4.type = PropertyInfo.STRING_CLASS;
            // The description is read from its view while the request is built, not snapshotted at
            // construction.
            request.addProperty(p4, descriptionBox.getText().toString());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

            try {
                httpTransport.call(soapAction, envelope);
                SoapObject response3 = (SoapObject) envelope.getResponse();
                int length2 = response3.getPropertyCount();
                // Properties are read up to index 20, so a response with fewer than 21 throws
                // partway; the statics assigned before the failing read keep their new values,
                // success stays false and the exception text is shown.
                if (length2 >= 1) {
                    for (int i = 0; i <= length2; i++) {
                        paymentResult = response3.getProperty(0).toString().replace("anyType{}","-");
                    }
                    receiptId = response3.getProperty(1).toString().replace("anyType{}","-");
                    currentDate = response3.getProperty(2).toString().replace("anyType{}","-");
                    paymentRef = response3.getProperty(3).toString().replace("anyType{}","-");
                    paymentMode = response3.getProperty(4).toString().replace("anyType{}","-");
                    asteriskReplacement = response3.getProperty(5).toString().replace("anyType{}","-");
                    paymentBy = response3.getProperty(6).toString().replace("anyType{}","-");
                    paymentStatus = response3.getProperty(7).toString().replace("anyType{}","-");
                    // "_" in the message template is replaced by the typed amount, not by a server
                    // value.
                    underscoreReplacement = amountToPay;
                    questionReplacement = response3.getProperty(9).toString().replace("anyType{}","-");
                    userNameMessage = response3.getProperty(12).toString().replace("anyType{}","-");
                    paymentDue = response3.getProperty(11).toString().replace("anyType{}","-");
                    balanceAfter = response3.getProperty(10).toString().replace("anyType{}","-");
                    passwordText = response3.getProperty(13).toString().replace("anyType{}","-");
                    paymentNote = response3.getProperty(14).toString().replace("anyType{}","-");
                    paymentFlag = response3.getProperty(18).toString().replace("anyType{}","-");
                    paymentCode = response3.getProperty(15).toString().replace("anyType{}","-");
                    paymentMessage = response3.getProperty(16).toString().replace("anyType{}","-");
                    cardNo = response3.getProperty(17).toString().replace("anyType{}","-");
                    senderId = response3.getProperty(19).toString().replace("anyType{}","-");
                    // The receipt number goes to AllReportFragment.paymentReceiptNo without the
                    // "anyType{}" replacement applied to the other fields.
                    AllReportFragment.paymentReceiptNo = response3.getProperty(20).toString();
                    // The pattern has no AM/PM, but parse reads from the start and ignores
                    // trailing text, so a value ending in " AM" or " PM" still parses; only day,
                    // month and year are kept, as dd-MM-yyyy. An unparsable expiry is kept raw,
                    // and a null one throws NullPointerException into the outer catch.
                    SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = formatter1.parse(ExpiryDateC);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    paymentDate = date == null ? ExpiryDateC : new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH).format(date);

                    offlineStore.saveSenderId(senderId);

                    // This check expects lowercase "true"; any other text is shown to the user as
                    // the result.
                    if (paymentResult.trim().equals("true")) {
                        resultText = "Payment Updated";
                        success = true;
                    } else{
                        resultText = paymentResult;
                    }
                } else {
                    resultText = "Error";
                }
            } catch(Exception t) {
                success = false;
                resultText = t.toString();
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(final String result) {
            // The button is re-enabled on every outcome. A failure is toasted and stops the chain;
            // on success SendMessageTask is queued before InsertPaymentHistoryTask, so with the
            // serial executor the message goes out first, and constructing the history task parses
            // amount and balance again.
            payButton.setEnabled(true);
            if (!success) {
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                return;
            }
            /*Method call to send payment related Message to users*/
            if (sendMessage) {
                new SendMessageTask().execute("");
            }
            /*Method call to update Payment History*/
            new InsertPaymentHistoryTask().execute("");
        }


    }



    /* method to get Active Payment message from server*/
    public class FetchPaymentMessageTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageDescForPayment";
        final String methodName = "GetMessageDescForPayment";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=GetMessageDescForPayment";

        String resultText = "";
        Boolean success = false;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(namespace, methodName);
            PropertyInfo p4 = new PropertyInfo();
            p4.type = PropertyInfo.STRING_CLASS;
            p4.name = "CompanyId";
            request.addProperty(p4, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

            try {
                httpTransport.call(soapAction, envelope);

                SoapObject response3 = (SoapObject) envelope.getResponse();
                response3.getPropertyCount();
                // The template is stored before the active flag is checked, so an inactive
                // template is still kept; whether SendMessageTask runs was already decided by
                // CheckPaymentMessageTask, so this flag does not stop it.
                messageText = response3.getProperty(0).toString().replace("anyType{}","-");
                String MessageActive = response3.getProperty(1).toString().replace("anyType{}","-");
                if((MessageActive.trim().equals("True"))){
                    success = true;
                    resultText = messageText;
                }
                else{
                    success = false;
                    resultText = "Error";
                }
            } catch(Exception t) {
                resultText = t.toString();
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(final String result) {

        }


    }

    public class CustomerListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {
        private String[] filterOptions = {"Select", "Open", "Closed"};
        private int selectedPosition = -1; //no selection.
        /**
         * items is the same list given to ArrayAdapter, so clearing or adding to it changes what
         * the adapter shows; originalItems is a separate copy holding the full load for filtering.
         */
        private ArrayList<CustomerRecord> items = new ArrayList<>(), originalItems;
        Context adapterContext;

        public CustomerListAdapter(ArrayList<CustomerRecord> data, Context context) {
            super(context, R.layout.paymentlistitems, data);
            this.items = data;
            this.adapterContext = getActivity();

            originalItems = new ArrayList<>();
            // The copy is taken once, so rows added to data afterwards are not searched by
            // filterCustomers.
            originalItems.addAll(data);
        }

        private class ViewHolder {
            TextView accountNoView;
            TextView nameView;
            TextView packageView;
            TextView balanceView;
            TextView statusView;
            TextView cardNoView;
            TextView expiryDateView;
            TextView lpDateView;
            TextView areaView;
            TextView mobileView;
            TextView addressView;
            TextView boxNoView;

        }

        /*Method to filter the list items according to filter type*/
        public void filterCustomers(String query) {
            // Rebuilds items from originalItems; only the record fields are lowercased, so the
            // query must already be lowercase: account "AB12" becomes "ab12", which contains "b1"
            // but not "B1". An empty query matches every record because contains("") is true, and
            // a null field throws NullPointerException.
            items.clear();

            for(CustomerRecord item : originalItems) {

                if(searchFilterType.equalsIgnoreCase("account")){
                    if (item.getAccountNo().toLowerCase().contains(query)) {
                        items.add(item);
                    }
                }else if(searchFilterType.equalsIgnoreCase("name")){
                    if (item.getName().toLowerCase().contains(query)) {
                        items.add(item);
                    }
                } else if(searchFilterType.equalsIgnoreCase("mobile")){
                    if (item.getMobile().toLowerCase().contains(query)) {
                        items.add(item);
                    }
                }else if(searchFilterType.equalsIgnoreCase("cardno")){
                    if (item.getCardNo().toLowerCase().contains(query)) {
                        items.add(item);
                    }
                }else if(searchFilterType.equalsIgnoreCase("all")){
                    // "all" matches when any of nine fields contains the query.
                    if (item.getName().toLowerCase().contains(query) || item.getAccountNo().toLowerCase().contains(query)||item.getPackage().toLowerCase().contains(query)||item.getStatus().toLowerCase().contains(query)||
                            item.getArea().toLowerCase().contains(query)||item.getAddress().toLowerCase().contains(query)||item.getCardNo().toLowerCase().contains(query)|| item.getBoxNo().toLowerCase().contains(query)||item.getMobile().toLowerCase().contains(query)) {
                        items.add(item);

                    }
                    notifyDataSetChanged();
                }
            }
            notifyDataSetChanged();

        }

        /**
         * Views found once per inflated row are cached in the row's tag through ViewHolder, so
         * recycled rows skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            CustomerRecord item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            String formattedDate, formattedDate2;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.paymentlistitems, parent, false);
                viewHolder.accountNoView = (TextView) convertView.findViewById(R.id.a);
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

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.accountNoView.setText(item.getAccountNo());
            viewHolder.nameView.setText(item.getName());
            viewHolder.packageView.setText(item.getPackage());
            viewHolder.balanceView.setText(item.getBalance());

            viewHolder.statusView.setText(item.getStatus());
            viewHolder.cardNoView.setText(item.getCardNo());
            viewHolder.addressView.setText(item.getAddress());
            viewHolder.areaView.setText(item.getArea());
            viewHolder.boxNoView.setText(item.getBoxNo());

            viewHolder.mobileView.setText(item.getMobile());
            // last payment date
            viewHolder.lpDateView.setVisibility(View.VISIBLE);
            // Dates arrive month first with seconds and AM/PM and are shown day first without
            // time; a value that fails to parse, such as "-" from the "anyType{}" replacement, is
            // shown as received.
            SimpleDateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date date2 = null;
            try {
                date2 = formatter2.parse(item.getLastPaymentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            formattedDate2 = date2 == null ? item.getLastPaymentDate() : new SimpleDateFormat("dd/MM/yyyy").format(date2);
            viewHolder.lpDateView.setText(formattedDate2);


            //expiry date
            viewHolder.expiryDateView.setVisibility(View.VISIBLE);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date date = null;
            try {
                date = formatter.parse(item.getExpiryDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            formattedDate = date == null ? item.getExpiryDate() : new SimpleDateFormat("dd/MM/yyyy").format(date);
            viewHolder.expiryDateView.setText(formattedDate);

            // "UnPaid" and "Disconnected" are red and every other status green; the colour is set
            // on each bind because a recycled row keeps its previous colour.
            String stattype = viewHolder.statusView.getText().toString();
            if (stattype.trim().equals("UnPaid")||stattype.trim().equals("Disconnected")) {
                viewHolder.statusView.setTextColor(Color.RED);
            } else if (!stattype.trim().equals("Disconnected")){
                viewHolder.statusView.setTextColor(Color.GREEN);
            }

            // Return the completed view to render on screen
            return convertView;
        }

        @Override
        public void onClick(View view) {

            // Expects the clicked view's tag to hold an Integer row position; a missing tag throws
            // NullPointerException on unboxing.
            int selectedPosition = (Integer) view.getTag();
            CustomerRecord customerItem = getItem(selectedPosition);
            view.getId();
        }


    }

    /*AsyncTask to get List of all non paid customers*/
    public class LoadCustomersTask extends AsyncTask<String, String, String> {
        final BoxNumberFragment fragment = BoxNumberFragment.this;
        final String soapAction = "http://tempuri.org/CustomerDetailsEmployeeUnPaid";
        final String methodName = "CustomerDetailsEmployeeUnPaid";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=CustomerDetailsEmployeeUnPaid";
        String resultText = "";
        Boolean success = false;
        @Override
        protected void onPreExecute() {
            // The progress bar is shown here and hidden in onPostExecute whatever the result.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(namespace, methodName);
            PropertyInfo p5 = new PropertyInfo();
            p5.type = PropertyInfo.STRING_CLASS;
            p5.name = "CompanyID";
            // This operation's parameter is named "CompanyID", unlike "CompanyId" in the other
            // calls.
            request.addProperty(p5, companyId);

            p5 = new PropertyInfo();
            p5.type = PropertyInfo.STRING_CLASS;
            p5.name = "AreaIds";
            request.addProperty(p5, LoginActivity.areaList);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // With implicitTypes false, ksoap2 writes type attributes on the request's properties.
            envelope.implicitTypes = false;
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

            try {
                httpTransport.call(soapAction, envelope);
                Object response = envelope.getResponse();
                SoapObject response3 = (SoapObject) response;
                System.out.println(response.toString());
                Log.i("Dologin", response.toString());
                int length2 = response3.getPropertyCount();
                // Each response child is one customer whose properties 0 to 13 are read by
                // position; area is property 2 and phone property 3, while the CustomerRecord
                // constructor takes phone before area.
                customerItems = new ArrayList<>();
                for (int i = 0; i < length2; i++) {
                    SoapObject customer = (SoapObject) response3.getProperty(i);

                    accountNo= customer.getProperty(0).toString().replace("anyType{}", "-");
                    customerName= customer.getProperty(1).toString().replace("anyType{}", "-");
                    customerArea= customer.getProperty(2).toString().replace("anyType{}", "-");
                    customerPhone= customer.getProperty(3).toString().replace("anyType{}", "-");
                    status= customer.getProperty(4).toString().replace("anyType{}", "-");
                    cardNo= customer.getProperty(5).toString().replace("anyType{}", "-");
                    customerPackage= customer.getProperty(7).toString().replace("anyType{}", "-");
                    customerCardNo= customer.getProperty(6).toString().replace("anyType{}", "-");
                    boxNo = customer.getProperty(8).toString().replace("anyType{}", "-");
                    customerLastPayment= customer.getProperty(9).toString().replace("anyType{}", "-");
                    gstApplicable= customer.getProperty(10).toString().replace("anyType{}", "-");  //GST Applicable
                    customerLastAmount= customer.getProperty(11).toString().replace("anyType{}", "-");
                    customerExpiryDate= customer.getProperty(12).toString().replace("anyType{}", "-");
                    customerLpDate= customer.getProperty(13).toString().replace("anyType{}", "-");
                    customerItems.add(new CustomerRecord(accountNo, customerName,  customerPhone, customerArea, status, cardNo, customerPackage, customerCardNo,boxNo,customerLastPayment,customerLastAmount,gstApplicable,customerExpiryDate,customerLpDate));

                    // success only becomes true inside the loop, so an empty response leaves it
                    // false and onPostExecute clears the list as it does on failure.
                    success = true;

                    resultText = "Details Found";
                }
            } catch(Exception t) {
                resultText = t.toString();
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(final String result) {

            progressBar.setVisibility(View.INVISIBLE);

            try {
                // A new adapter is built on each load; the search box is enabled only when there
                // are rows, and its text is cleared.
                if (success){

                    customerAdapter = new CustomerListAdapter(customerItems, getActivity().getApplicationContext());
                    customerListView.setAdapter(customerAdapter);
                    customerListView.setTextFilterEnabled(true);


                    if (customerAdapter.getCount() > 0){
                        searchBox.setEnabled(true);
                        searchBox.setText("");

                    }
                    else{
                        searchBox.setEnabled(false);

                    }

                    //Set click listener
                    customerListView.setOnItemClickListener(new ItemClickListener3(this));
                } else{
                    //Empty the list
                    customerListView.setAdapter(null);
                    searchBox.setEnabled(false);
                }

            }catch(Exception e) {
                // Any exception here, such as getActivity() returning null after the fragment has
                // detached, is only printed.
                try {
                    throw new IOException(e.toString());
                } catch (IOException z) {
                    z.printStackTrace();
                }
            }

        }

    }

    /*Asynctask to get customer information for profile*/
    public class LoadUserDetailsTask extends AsyncTask<String, String, String> {
        final BoxNumberFragment fragment = BoxNumberFragment.this;

        String resultText = "";
        Boolean success = false;
        @Override
        protected void onPreExecute(){
        }
        @Override
        protected String doInBackground(String... params) {
            // USerid is sent from userIdInput, which starts as ""; USerid and AreaId have no type
            // set, unlike CompanyId.
            SoapObject request = new SoapObject("http://tempuri.org/", "GetUserDeatilsForEmployee" );
            PropertyInfo p5 = new PropertyInfo();
            p5.type = PropertyInfo.STRING_CLASS;
            p5.name = "CompanyId";
            PropertyInfo userIdProperty = new PropertyInfo();
            userIdProperty.name = "USerid";
            PropertyInfo areaProperty = new PropertyInfo();
            areaProperty.name = "AreaId";
            request.addProperty(p5, companyId);
            request.addProperty(userIdProperty, userIdInput);
            request.addProperty(areaProperty, LoginActivity.areaList);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE("https://service.example/example.asmx?op=GetUserDeatilsForEmployee");
            try {
                httpTransport.call("http://tempuri.org/GetUserDeatilsForEmployee", envelope);

                SoapObject response2 = (SoapObject) envelope.getResponse();
                int count = response2.getPropertyCount();

                // count > 1 lets a response through, but properties up to 36 are read, so a
                // shorter one throws at the first missing index and the exception text is shown;
                // property 34 is not read. success needs property 25 to be "true", otherwise
                // resultText stays "" and no dialog opens.
                if (count > 1) {
                    userId = response2.getProperty(0).toString().replace("anyType{}", "-");
                    accountId = response2.getProperty(1).toString().replace("anyType{}", "-");
                    address = response2.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNo = response2.getProperty(3).toString().replace("anyType{}", "-");
                    accountHolder = response2.getProperty(4).toString().replace("anyType{}", "-");
                    customerType = response2.getProperty(5).toString().replace("anyType{}", "-");
                    balance = response2.getProperty(6).toString().replace("anyType{}", "-");
                    packageId = response2.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = response2.getProperty(8).toString().replace("anyType{}", "-") ;
                    expiryDate = response2.getProperty(9).toString().replace("anyType{}", "-");
                    extraConnections = response2.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = response2.getProperty(11).toString().replace("anyType{}", "-");
                    statusFlag = response2.getProperty(12).toString().replace("anyType{}", "-");
                    extraCharge = response2.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = response2.getProperty(14).toString().replace("anyType{}", "-");
                    installCharges = response2.getProperty(15).toString().replace("anyType{}", "-");
                    bankName = response2.getProperty(16).toString().replace("anyType{}", "-");
                    pricePerConnection = response2.getProperty(17).toString().replace("anyType{}", "-");
                    gstNumber = response2.getProperty(18).toString().replace("anyType{}", "-");
                    areaCode = response2.getProperty(19).toString().replace("anyType{}", "-");
                    zone = response2.getProperty(20).toString().replace("anyType{}", "-");
                    route = response2.getProperty(21).toString().replace("anyType{}", "-");
                    routeName = response2.getProperty(22).toString().replace("anyType{}", "-");
                    planName = response2.getProperty(23).toString().replace("anyType{}", "-");
                    tariffCode = response2.getProperty(24).toString().replace("anyType{}", "-");
                    username = response2.getProperty(26).toString().replace("anyType{}", "-");
                    mobileUser = response2.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = response2.getProperty(28).toString().replace("anyType{}", "-");
                    dataFoundFlag = response2.getProperty(25).toString().replace("anyType{}", "-");
                    currentDate  = response2.getProperty(29).toString().replace("anyType{}", "-");
                    lpAmount = response2.getProperty(30).toString().replace("anyType{}", "-");
                    status = response2.getProperty(31).toString().replace("anyType{}", "-");
                    areaName = response2.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = response2.getProperty(33).toString().replace("anyType{}", "-");
                    gstApplicable = response2.getProperty(36).toString().replace("anyType{}", "-");
                    customerLastAmount = response2.getProperty(35).toString().replace("anyType{}", "-");
                    if (dataFoundFlag.trim().equals("true")) {

                        success = true;
                        resultText = "Data Found";
                    }
                } else {

                    success = false;
                    resultText = "Access Denied";
                }
            } catch (Exception t) {
                resultText = t.toString();
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(final String result) {
            // The result is toasted on every outcome, including an empty string when the data flag
            // is not "true".
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            if (success) {

                // Dialog views are stored in fragment fields so the listeners attached below and
                // other methods can reach them while the dialog is open.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.main);
                TextView heading1 = (TextView) dialog.findViewById(R.id.a);
                TextView heading2 = (TextView) dialog.findViewById(R.id.b);
                updateButton = (Button)dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button)dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView)dialog.findViewById(R.id.ed_name);
                balanceView = (TextView)dialog.findViewById(R.id.ed_bal);
                usernameView = (TextView)dialog.findViewById(R.id.username1);
                TextView accountIdDialog = (TextView)dialog.findViewById(R.id.ed_id);
                boxCopyButton = (Button)dialog.findViewById(R.id.boxcopy);

                mobileCopyButton = (Button)dialog.findViewById(R.id.Mobilecopy);
                mobileCallButton = (Button)dialog.findViewById(R.id.Mobilecall);
                expiryDateView = (TextView)dialog.findViewById(R.id.EdtExpiryDate);

                cardCopyButton = (Button)dialog.findViewById(R.id.cardcopy);
                addressBox = (EditText)dialog.findViewById(R.id.EdtAddress);
                mobileView = (TextView)dialog.findViewById(R.id.EtdMobile);
                boxNoView = (TextView)dialog.findViewById(R.id.EdtBoxNo);
                areaView = (TextView)dialog.findViewById(R.id.EdtArea);
                lastAmountView = (TextView)dialog.findViewById(R.id.EdtLPAmnt);
                lastPaymentDateView = (TextView)dialog.findViewById(R.id.EdtLPDate);
                lastPaymentView = (TextView)dialog.findViewById(R.id.LPDate);


                statusView = (TextView)dialog.findViewById(R.id.EdtSatus);
                packageView = (TextView)dialog.findViewById(R.id.EdtPckgName);
                printView = (TextView)dialog.findViewById(R.id.print);
                // The device check runs again each time a profile dialog opens.
                new DeviceCheckTask().execute("");
                accountIdDialog.setText(accountId);
                accountIdDialog.setEnabled(false);
                statusView.setText(status);
                statusView.setEnabled(false);
                // nameView shows userId (property 0) and usernameView shows username (property
                // 26).
                nameView.setText(userId);
                nameView.setEnabled(false);
                addressBox.setText(address);
                addressBox.setEnabled(false);
                mobileView.setText(mobileNo);
                mobileView.setEnabled(false);
                boxNoView.setText(boxNo);
                boxNoView.setEnabled(false);
                balanceView.setText(balance);
                balanceView.setEnabled(false);
                usernameView.setText(username);
                usernameView.setEnabled(false);
                packageView.setText(packageName);
                // Expiry is shown day first with hours, minutes and AM/PM; an unparsable value is
                // shown raw, and the ParseException is ignored without logging.
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date date = null;
                try {
                    date = formatter.parse(expiryDate);
                } catch (ParseException e) {
                }
                String formattedDate = date == null ? expiryDate : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(date);
                expiryDateView.setText(formattedDate);
                expiryDateView.setEnabled(false);
                //lastpayment date
                lastPaymentDateView.setVisibility(View.VISIBLE);
                SimpleDateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date date2 = null;
                try {
                    // currentDate at this point holds property 29 of this response, the customer's
                    // last payment date.
                    date2 = formatter2.parse(currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formattedDate2 = date2 == null ? currentDate : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(date2);
                lastPaymentDateView.setText(formattedDate2);
                lastAmountView.setText(lpAmount);
                areaView.setText(areaName);
                dialog.show();
                // Listeners are attached after show; PaymentDialogOpener5 also receives the dialog
                // itself.
                cardCopyButton.setOnClickListener(new CopyCardNumberListener4(this));
                boxCopyButton.setOnClickListener(new CopyBoxNumberListener3(this));
                mobileCopyButton.setOnClickListener(new CopyMobileNumberListener2(this));
                mobileCallButton.setOnClickListener(new MobileCallClickListener(this));
                printView.setOnClickListener(new RefreshListener(this));
                paymentButton.setOnClickListener(new PaymentDialogOpener5(this, dialog));

                updateButton.setOnClickListener(new ProfileDialogListener(this));

            } }

    }

    /*Asyntask to update customer information*/
    public class UpdateCustomerTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/CustomerUpdateDetails";
        final String methodName = "CustomerUpdateDetails";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://service.example/example.asmx?op=CustomerUpdateDetails";
        String resultText = "";
        Boolean success = false;
        /**
         * Both inputs are read once when the task is created on the UI thread, not when the
         * request is sent.
         */
        String accountId = userIdBox.getText().toString();
        String mobile = mobileBox.getText().toString();
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // A blank id skips the network call; onPostExecute still toasts the message, clears
            // the inputs and navigates.
            if (accountId.trim().equals("")) {
                resultText ="Enter the UserId";
            } else{
                SoapObject request = new SoapObject(namespace, methodName);

                PropertyInfo p5 = new PropertyInfo();
                p5.type = PropertyInfo.STRING_CLASS;
                p5.name = "mobno";
                request.addProperty(p5, mobile);
                p5 = new PropertyInfo();
                // CompanyId and Uid have no type set, unlike mobno.
                p5.name = "CompanyId";
                request.addProperty(p5, LoginActivity.companyId);
                p5 = new PropertyInfo();
                p5.name = "Uid";
                request.addProperty(p5, accountId);

                p5 = new PropertyInfo();


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);

                try {
                    httpTransport.call(soapAction, envelope);
                    Object response = envelope.getResponse();
                    SoapObject response3 = (SoapObject) response;
                    response3.getPropertyCount();
                    // Success needs lowercase "true"; on any other reply the whole response text
                    // is shown.
                    if (response3.getProperty(0).toString().replace("anyType{}","-").trim().equals("true")) {
                        success = true;
                        resultText = "Details Updated ";
                    }
                    else{
                        success = false;
                        resultText = response.toString();
                    }
                } catch(Exception t) {
                    resultText = t.toString();
                }
            }

            return resultText;
        }

        @Override
        protected void onPostExecute(final String result) {
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            // Runs for every outcome, including the blank-id message.
            clearInputs();
            Intent intent;
            int tabNumber = 0;
            // Role "4" opens MainActivity3 with Check "7" and Tab 0; roles "6", "7" and "8" open
            // MainActivity with Check "0" and Tab 3; any other role stays here. A null userRole
            // throws at trim.
            if(userRole.trim().equals("4")){
                tabNumber=0;
                intent  = new Intent(getActivity(), MainActivity3.class);
                intent.putExtra("Check", "7");
            }
            else if(userRole.trim().equals("6")){
                tabNumber=3;
                intent  = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Check", "0");
            }
            else if(userRole.trim().equals("7")){
                tabNumber=3;
                intent  = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Check", "0");
            }
            else if(userRole.trim().equals("8")){
                tabNumber=3;
                intent  = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Check", "0");
            } else {
                return;
            }
            intent.putExtra("Tab", tabNumber);
            startActivity(intent);


        }


    }

    /*Clear the customer update fields*/
    public void clearInputs() {
        // Only these three boxes are cleared; the amount and description boxes keep their text.
        userIdBox.setText("");
        mobileBox.setText("");
        remarksBox.setText("");
    }

    /*custom alert dialog  */
    public void confirmPayment(){
        // One listener serves both Yes and No; DialogInterface passes it which button was pressed.
        DialogInterface.OnClickListener dialogClickListener = new PaymentConfirmListener3(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String confirm = " Confirm Payment ? ";
        builder.setMessage(confirm).setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /*Print the receipt on the first paired bluetooth printer that takes it*/
    public void printReceipt(){
        try{
            // getDefaultAdapter returns null on a device without Bluetooth, so isEnabled throws
            // NullPointerException, which the outer catch turns into a silent return. enable()
            // only requests the switch and returns at once, and getBondedDevices gives an empty
            // set until Bluetooth is on, so "Please Pair Device" can appear right after enabling.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
            if (bluetoothDevices.size() > 0) {
                for (BluetoothDevice device : bluetoothDevices) {
                    // BluetoothDevice.toString returns the device's hardware address, which is
                    // passed to connect.
                    String deviceAddress = device.toString();
                    try {
                        // Each paired device is tried in turn; the first that connects and accepts
                        // the write ends the loop by break, and each failure is toasted before the
                        // next device is tried.
                        printerConnection.connect(deviceAddress);
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                        Calendar cal = Calendar.getInstance();
                        String currentTime= format.format(cal.getTime());

                        String companyName = LoginActivity.companyName;
                        String companyAddress = LoginActivity.companyCode;
                        String companyCity = LoginActivity.companyCity;
                        String companyState = LoginActivity.companyState;
                        // The receipt reads the statics at print time: Name shows accountId, Card
                        // No shows username, LP Date shows currentDate as stored, and Date is the
                        // moment of printing.
                        String msg = "--------------------------------     " + companyName + "\n     " + companyAddress + "\n     " + companyCity + "," + companyState + "\n     CONT NO:" + LoginActivity.companyState + "\n--------------------------------\n               Receipt          \n--------------------------------\n Emp Name : " + employeeName + "\n Date     : " + currentTime + "\n Name     : " + accountId + "\n Card No  : " + username + "\n Box No  : " + boxNo + "\n Pckg name: " + packageName + "\n Add      : " + address + "\n Mobile   : " + mobileNo + "\n Balance  : " + balance + "\n--------------------------------\n LP Amnt  : " + lpAmount + "\n LP Date  : " + currentDate + "\n--------------------------------            THANK Q                                                                            ";
                        // getBytes without a charset uses the platform default encoding.
                        byte[] bite = textEncoder.encode(msg).getBytes();
                        printerConnection.write(bite);
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else
            {
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch(NullPointerException e){
            e.getMessage();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        View mFragmentView=inflater.inflate(R.layout.unpaid_customers_list_tab,container,false);
        offlineStore = new OfflineDbHelper(getActivity());


        customerListView = (ListView)mFragmentView.findViewById(R.id.lv);
        searchBox = (EditText)mFragmentView.findViewById(R.id.editText5);
        searchBox.setEnabled(false); // needs to be enabled from code
        filterGroup = (RadioGroup)mFragmentView.findViewById(R.id.radioGroup);
        accountRadio = (RadioButton)mFragmentView.findViewById(R.id.rbaccount);
        progressBar = (ProgressBar)mFragmentView.findViewById(R.id.Pgg);
        nameRadio = (RadioButton)mFragmentView.findViewById(R.id.rbname);
        mobileRadio = (RadioButton)mFragmentView.findViewById(R.id.rbmobileno);
        cardRadio = (RadioButton)mFragmentView.findViewById(R.id.rbccno);
        allRadio = (RadioButton)mFragmentView.findViewById(R.id.all);
        // Customers load before the listeners are attached; the search box stays disabled until
        // LoadCustomersTask finds at least one row.
        loadCustomers(getActivity());
        filterGroup.setOnCheckedChangeListener(new SearchTypeCheckedListener2(this));
        searchBox.addTextChangedListener(new SearchTextWatcher6(this));
        // The device check also runs each time this view is created.
        new DeviceCheckTask().execute("");
        return mFragmentView;
    }

    /*method to check network availability and then load the unpaid customers*/
    public void loadCustomers(Context context){
        // As in checkPaymentMessages, only a null active network stops the load; a connected-state
        // check is not made.
        ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connec.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else
            new LoadCustomersTask().execute("");


    }

    /*Checks whether the account is logged in on another device*/
    public class DeviceCheckTask extends AsyncTask<String, String, String> {
        /**
         * remoteDeviceId stays null when the response has no properties.
         */
        String remoteDeviceId;
        String sessionKey;
        String serverTime;
        String companyIdValue;
        final String endpointUrl;
        String errorText;
        Boolean success;
        String resultText;
        String localDeviceId;

        public DeviceCheckTask()
        {
            // These values are read in the constructor on the UI thread; getActivity() must be
            // non-null, so the task can only be created while the fragment is attached.
            sessionKey = LoginActivity.sessionKey;
            serverTime = LoginActivity.serverTime;
            companyIdValue = LoginActivity.companyId;
            endpointUrl = "https://service.example/example.asmx?op=GetDeviceId";
            errorText = "";
            success = false;
            resultText = "";
            localDeviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        }
        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params)
        {
            SoapObject request = new SoapObject("http://tempuri.org/", "GetDeviceId" );
            PropertyInfo p5 = new PropertyInfo();
            p5.type = PropertyInfo.STRING_CLASS;
            p5.name = "CompanyId";
            PropertyInfo userNameProperty = new PropertyInfo();
            userNameProperty.type = PropertyInfo.STRING_CLASS;
            userNameProperty.name = "UserName";
            PropertyInfo passProperty = new PropertyInfo();
            passProperty.type = PropertyInfo.STRING_CLASS;
            passProperty.name = "Pass";
            request.addProperty(p5, companyIdValue);
            // UserName carries sessionKey and Pass carries serverTime as they stand.
            request.addProperty(userNameProperty, sessionKey);
            request.addProperty(passProperty, serverTime);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransport = new HttpTransportSE(endpointUrl);
            try
            {
                httpTransport.call("http://tempuri.org/GetDeviceId", envelope);
                SoapObject response2 = (SoapObject) envelope.getResponse();
                int count = response2.getPropertyCount();
                // Each iteration reads properties 0 and 2 again; a response with fewer than three
                // properties throws into the catch, setting success false, and zero properties
                // leave success false with remoteDeviceId null.
                for(int i = 0; i<count; i++)
                {
                    remoteDeviceId = response2.getProperty(0).toString().replace("anyType{}","-");

                    String match = response2.getProperty(2).toString().replace("anyType{}","-");

                    if(match.trim().equals("true"))
                    {
                        success = true;

                    } else
                    {
                        success = false;

                    }
                }
            }
            catch(Exception t)
            {
                success = false;
                errorText = t.toString();
            }
            return errorText;
        }

        @Override
        protected void onPostExecute(final String temp)
        {
            // The user is sent to login only when the check succeeded and the trimmed local
            // ANDROID_ID differs from the server id; any failure leaves the user here. The server
            // id is not trimmed, so spaces around it count as a difference.
            if(success)
            {

                if(!localDeviceId.trim().equals(remoteDeviceId))
                {
                    Toast.makeText(getActivity(), "Account is active in another device" , Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

}
