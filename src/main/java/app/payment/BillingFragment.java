/*
 * Drives a billing screen: it loads the customer list over SOAP according to the logged-in role,
 * filters it locally, shows one customer's details in a dialog, records a payment, optionally
 * sends an SMS, logs payment history and prints a Bluetooth receipt. Each SOAP call is an inner
 * AsyncTask that does its network work in doInBackground and updates the UI in onPreExecute or
 * onPostExecute. The tasks share state through static fields of this class, so whichever task
 * wrote last decides what the dialog, the payment request and the receipt contain. A payment runs
 * as a chain: checkPendingPayments starts MessageCheckTask, which starts PaymentSubmitTask (queued
 * after MessageDescTask when check is true), whose success starts SmsSendTask, PaymentHistoryTask
 * and InvoiceActivity.
 */
package app.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

public class BillingFragment extends Fragment {
    /**
     * Set from property 18 of the InsertDetailsPayment reply in PaymentSubmitTask; being static,
     * it outlives this fragment instance and is seen by any other code that reads it.
     */
    public static String ownerName;

    /**
     * printReceipt opens printerConnection to each paired device in turn and sends it the bytes
     * produced by receiptFormatter; both objects live as long as the fragment instance.
     */
    PrinterConnection printerConnection = new PrinterConnection();
    ReceiptEncoder receiptFormatter = new ReceiptEncoder();
    PrinterCommandBuilder printerHelper = new PrinterCommandBuilder();
    /**
     * Scratch statics that the customer-list tasks overwrite for every row they parse, so after a
     * load they hold the last row's values; customerStatus, cardNumber and boxNo are also written
     * by the details and payment tasks, so their meaning depends on which task ran last.
     */
    public static String customerOwner,customerCardNo,customerStatus,customerBoxNo,cardNumber,customerAddress,customerArea,fullName, customerAccountNo;
    public static String invoiceNo, customerSearchName,customerLpDate, customerBalance,customerPackageName;
    static String custRegId;
    ListView customerListView;
    static CustomerListAdapter adapter;
    ArrayList<CustomerRecord> customerList;
    /**
     * Selects which field CustomerListAdapter.filter matches: "account", "name", "mobile",
     * "cardno" or "all", compared ignoring case; any other value leaves the visible list empty.
     * Being static, the choice carries over to new fragment instances.
     */
    public static String searchType = "account";
    RadioGroup searchTypeGroup;
    RadioButton accountSearch, nameSearch, mobileSearch, cardnoSearch, allSearch;
    EditText searchEditText;
    double latitude, longitude;

    String loginEmpId = LoginActivity.empId;

    /**
     * Filled from the InsertDetailsPayment reply in PaymentSubmitTask; underscoreReplacement,
     * starReplacement and questionReplacement are later substituted into the SMS text by
     * SmsSendTask, so they must be non-null before an SMS is sent.
     */
    public static String branchCode, bankAccountType, smsUserName, smsPassword, questionReplacement, underscoreReplacement, starReplacement, dueDate, paidAmount, receiptTime, receiptDate, ifscCode, accountNo, cashierName, smsSenderId, paymentSuccessFlag, paymentReceiptNo;
    public static String address, boxNo;

    ImageView accountImage, nameImage, mobileImage, cardNoImage;
    EditText addressEdit;
    TextView printView;
    TextView headerView;
    TextView amountView;
    Button updateButton;
    Button paymentButton;
    Button searchButton;
    ProgressDialog progressDialog;
    TextView usernameView, nameView, balanceView, mobileView, boxNoView, areaView, lpAmountView, lpDateView, lpDateLabel, statusView, packageNameView;
    EditText mobileEditText;
    BluetoothAdapter bluetoothAdapter;
    OfflineDbHelper offlineStore;
    /**
     * Customer details written by the GetUserDeatils and GetUserDeatilsForEmployee tasks from
     * fixed reply indexes, then read by the details dialog, PaymentSubmitTask, PaymentHistoryTask
     * and printReceipt; companyTitle through companyWebsite come from the CompanyDeatils call
     * instead, and currentTimestamp is rewritten by both payment tasks.
     */
    static String packageId, extraConnections, chargesPerConnection, connectionCount, mobileNo, lastPaymentMode, payBy, installCharges, planName, emailAddress, routeCode, routeName, activationDate, balance, area, companyCode, secondaryMobile, remarks, billingCycle, connectionType, subscriptionStatus, lastPaidDate, userId, accountNumber, customerName, expiryDate, lpAmount, companyTitle, companyAddressLine, companyPhone, companyEmail, companyWebsite, validFlag, currentTimestamp, packageName;

    int check = 3000, sync = 10000;
    StringBuffer buffer = new StringBuffer();
    Timer timer = new Timer();
    Timer syncTimer = new Timer();
    EditText customerIdEdit, paymentAmountEdit, amountEditText;

    Button submitButton;
    String smsResult, messageText;
    LoginActivity login = new LoginActivity();
    String companyIdValue = LoginActivity.companyId;
    String chargesValue = chargesPerConnection;
    /**
     * Receipt number from property 10 of the InsertDetailsPayment reply, kept apart from
     * paymentReceiptNo, which comes from property 1.
     */
    static String receiptNumber;

    /**
     * Message template fetched by MessageDescTask (property 0 of GetMessageDescForPayment) and
     * sent by SmsSendTask after its placeholder characters are substituted; both tasks reassign
     * this field in place.
     */
    String soapResponse;
    /**
     * Sent as the USerid parameter by the details lookups, which read it when doInBackground runs,
     * so it must hold the wanted id before the task is started.
     */
    String userIdInput = "";
    /**
     * userRole is copied from LoginActivity.userType when the fragment is built; its trimmed value
     * "4", "6", "7" or "8" picks which customer-list task runs and where CustomerUpdateTask
     * navigates, and any other value triggers neither.
     */
    String pendingPrintText = "", userRole = LoginActivity.userType;
    String pageIndex = "0";
    String companyId = LoginActivity.companyId;
    String  areaIds = LoginActivity.areaList;
    /**
     * Initializers like this copy a static's value once, when the fragment instance is
     * constructed; later writes to the static by the tasks are not seen through these copies.
     */
    String  expiryDateForSlip = customerStatus;
    String userIdHolder = userId;
    String receiptDateValue = receiptDate;
    String charsetName = "UTF-8";
    String sessionDetailHolder = LoginActivity.unicodeDetails;
    String balanceHolder = balance;
    String mobileHolder = mobileNo;
    String customerNameHolder = customerName;
    String defaultDate = "31/12/1998";
    String printerMacAddress = "00:04:3E:98:3C:DE";
    String empNameHolder = LoginActivity.permissionLevel;
    String userDetailHolder = LoginActivity.companyPhone;
    String empNameValue = LoginActivity.permissionLevel;
    String companyTitleHolder = LoginActivity.companyName;
    String companyDistrictHolder = LoginActivity.companyState;
    String invoiceNoHolder = invoiceNo;
    String receiptDateHolder = receiptDate;
    String receiptTimeHolder = receiptTime;
    String starReplacementHolder = starReplacement;
    String paidAmountHolder = paidAmount;
    String dueDateHolder = dueDate;
    String underscoreReplacementHolder = underscoreReplacement;
    String companyCityHolder = LoginActivity.companyCity;
    String userIdCopy = userId;
    String userIdValue = userId;
    String emptyInputMessage = "Please type something !";
    public Boolean isBusy = false;


    /**
     * Backs the customer ListView. list is the same ArrayList handed to ArrayAdapter, so clearing
     * or adding to it changes what the view shows; arraylist is a private copy of the records as
     * first loaded, which filter searches so that narrowing and then widening a query can bring
     * rows back.
     */
    public class CustomerListAdapter extends ArrayAdapter<CustomerRecord> implements View.OnClickListener {
        private ArrayList<CustomerRecord> list;
        Context mContext;
        private String[] statuslist = {"Select", "Open", "Closed"};

        private int selectedPosition = -1;

        private ArrayList<CustomerRecord> arraylist;

        /**
         * context only reaches the ArrayAdapter superclass, which getView uses for inflation;
         * mContext comes from the hosting fragment's activity, so the adapter should be built
         * while the fragment is attached.
         */
        public CustomerListAdapter(ArrayList<CustomerRecord> list, Context context) {
            super(context, R.layout.paymentlistitems, list);
            this.list = list;
            this.mContext = getActivity();
            this.arraylist = new ArrayList<CustomerRecord>();
            this.arraylist.addAll(list);
        }

        /**
         * charText is matched as a substring against each field lowercased with the default
         * locale, but charText itself is not lowercased here, so the caller must pass it in lower
         * case: "ab" matches account "XAB12" (lowered to "xab12"), while "AB" matches nothing. An
         * empty charText matches every record and restores the full list.
         */
        public void filter(String charText) {
            // Every call starts from an empty visible list and re-adds matches from the arraylist
            // copy; notifyDataSetChanged in each branch makes the ListView redraw with the new
            // contents.
            list.clear();
            if (searchType.equalsIgnoreCase("account")) {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getAccount().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
                notifyDataSetChanged();
            } else if (searchType.equalsIgnoreCase("name")) {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
                notifyDataSetChanged();
            } else if (searchType.equalsIgnoreCase("mobile")) {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getMobile().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
                notifyDataSetChanged();
            } else if (searchType.equalsIgnoreCase("cardno")) {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getCardNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
                notifyDataSetChanged();
            } else if (searchType.equalsIgnoreCase("all")) {
                for (CustomerRecord wp : arraylist) {
                    if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getAccount().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getPackage().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getArea().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getAddress().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getCardNo().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getBoxNo().toLowerCase(Locale.getDefault()).contains(charText)
                            || wp.getMobile().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }


        private class RowHolder {
            TextView accountText;
            TextView nameText;
            TextView packageText;
            TextView balanceText;
            TextView Status;
            TextView Cno;
            TextView address;
            TextView area;
            TextView BoxNo;
            TextView Mob;
        }

        /**
         * Uses the view-holder pattern: a fresh row is inflated and its ten TextViews looked up
         * once, the holder stored in the view's tag, and recycled rows reuse that holder, so
         * findViewById runs only for newly inflated rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomerRecord singlerecord = getItem(position);
            RowHolder holder = null;
            if (convertView == null) {
                holder = new RowHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.paymentlistitems, parent, false);

                holder.accountText = (TextView) convertView.findViewById(R.id.a);
                holder.nameText = (TextView) convertView.findViewById(R.id.b);
                holder.packageText = (TextView) convertView.findViewById(R.id.d);
                holder.balanceText = (TextView) convertView.findViewById(R.id.c);
                holder.Status = (TextView) convertView.findViewById(R.id.Status);
                holder.Cno = (TextView) convertView.findViewById(R.id.Cno);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.area = (TextView) convertView.findViewById(R.id.area);

                holder.BoxNo = (TextView) convertView.findViewById(R.id.BoxNo);
                holder.Mob = (TextView) convertView.findViewById(R.id.textview189);

                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }


            holder.accountText.setText(singlerecord.getAccount());
            holder.nameText.setText(singlerecord.getName());
            holder.packageText.setText(singlerecord.getPackage());
            holder.balanceText.setText(singlerecord.getBalance());
            holder.Status.setText(singlerecord.getStatus());
            holder.Cno.setText(singlerecord.getCardNo());
            holder.address.setText(singlerecord.getAddress());
            holder.area.setText(singlerecord.getArea());

            holder.BoxNo.setText(singlerecord.getBoxNo());
            holder.Mob.setText(singlerecord.getMobile());

            // Colour is set on every bind because rows are recycled: a trimmed status of "UnPaid"
            // or "Disconnected" turns red and any other status green, so a reused row does not
            // keep the previous record's colour.
            String check1 = holder.Status.getText().toString();
            if (check1.trim().equals("UnPaid") || check1.trim().equals("Disconnected")) {
                holder.Status.setTextColor(Color.RED);
            } else if (!check1.trim().equals("Disconnected")) {
                holder.Status.setTextColor(Color.GREEN);
            }


            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            CustomerRecord customerRecord = getItem(position);
            int viewId = v.getId();
        }


    }


    /**
     * Looks up one customer by userIdInput through GetUserDeatils, copies the reply into the
     * shared statics and, for a valid reply, opens InvoiceActivity. The returned message is
     * toasted whatever the outcome.
     */
    public class UserDetailsTask extends AsyncTask<String, String, String> {

        String message = "";
        Boolean check = false;

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {


            // Parameters are added in CompanyId, USerid order; companyId is the copy taken from
            // LoginActivity when the fragment was constructed.
            SoapObject request = new SoapObject("http://tempuri.org/", "GetUserDeatils");

            PropertyInfo companyIdProps = new PropertyInfo();
            companyIdProps.type = PropertyInfo.STRING_CLASS;
            companyIdProps.setName("CompanyId");

            PropertyInfo UserProps = new PropertyInfo();
            UserProps.setName("USerid");

            request.addProperty(companyIdProps, companyId);
            request.addProperty(UserProps, userIdInput);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=GetUserDeatils");

            try {
                androidHttpTransport.call("http://tempuri.org/GetUserDeatils", envelope);
                // The cast expects a complex reply; a fault or primitive response throws, and the
                // catch reports every such failure as "Duplicate/Invalid Number".
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                // More than one property means a record came back; indexes 0 to 33 are then read
                // by fixed position, so a shorter reply throws out of range and is handled by the
                // catch.
                if (aa > 1) {

                    // ksoap2 renders an empty element as the text "anyType{}"; replacing it with
                    // "-" makes blank fields display as a dash. That dash then flows into later
                    // parsing, so a balance of "-" cannot be read as a number by
                    // PaymentSubmitTask.
                    userId = result.getProperty(0).toString().replace("anyType{}", "-");

                    accountNumber = result.getProperty(1).toString().replace("anyType{}", "-");
                    address = result.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNo = result.getProperty(3).toString().replace("anyType{}", "-");
                    secondaryMobile = result.getProperty(4).toString().replace("anyType{}", "-");

                    emailAddress = result.getProperty(5).toString().replace("anyType{}", "-");
                    balance = result.getProperty(6).toString().replace("anyType{}", "-");
                    packageId = result.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = result.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = result.getProperty(9).toString().replace("anyType{}", "-");


                    extraConnections = result.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = result.getProperty(11).toString().replace("anyType{}", "-");
                    connectionCount = result.getProperty(12).toString().replace("anyType{}", "-");
                    lastPaymentMode = result.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = result.getProperty(14).toString().replace("anyType{}", "-");

                    installCharges = result.getProperty(15).toString().replace("anyType{}", "-");
                    payBy = result.getProperty(16).toString().replace("anyType{}", "-");
                    planName = result.getProperty(17).toString().replace("anyType{}", "-");
                    companyCode = result.getProperty(18).toString().replace("anyType{}", "-");
                    billingCycle = result.getProperty(19).toString().replace("anyType{}", "-");

                    connectionType = result.getProperty(20).toString().replace("anyType{}", "-");
                    routeCode = result.getProperty(21).toString().replace("anyType{}", "-");
                    routeName = result.getProperty(22).toString().replace("anyType{}", "-");
                    subscriptionStatus = result.getProperty(23).toString().replace("anyType{}", "-");
                    remarks = result.getProperty(24).toString().replace("anyType{}", "-");

                    // Index 25 is read after 26 to 28, but each assignment stands alone, so only
                    // the index-to-field mapping matters if the service layout changes.
                    customerName = result.getProperty(26).toString().replace("anyType{}", "-");
                    lastPaidDate = result.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = result.getProperty(28).toString().replace("anyType{}", "-");
                    validFlag = result.getProperty(25).toString().replace("anyType{}", "-");
                    currentTimestamp = result.getProperty(29).toString().replace("anyType{}", "-");
                    lpAmount = result.getProperty(30).toString().replace("anyType{}", "-");
                    customerStatus = result.getProperty(31).toString().replace("anyType{}", "-");
                    area = result.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = result.getProperty(33).toString().replace("anyType{}", "-");


                    // Success needs both a record and validFlag "true"; a record with any other
                    // flag leaves check false and message empty, so an empty toast appears and
                    // nothing opens.
                    if (validFlag.trim().equals("true")) {
                        check = true;
                        message = "Data Found";
                    }


                } else {
                    check = false;
                    message = "No Data Found";
                }

            } catch (Exception e) {
                message = "Duplicate/Invalid Number";
            }
            return message;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            if (check) {

                Intent send = new Intent(getActivity(), InvoiceActivity.class);
                send.putExtra("Name", "Hello");
                startActivity(send);
            }
        }

    }

    /**
     * Same GetUserDeatils lookup as UserDetailsTask, but a valid reply is shown in a details
     * dialog instead of starting an activity.
     */
    public class UserDetailsDialogTask extends AsyncTask<String, String, String> {
        final BillingFragment fragment = BillingFragment.this;

        Boolean check = false;

        String message = "";

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {

            SoapObject requestData = new SoapObject("http://tempuri.org/", "GetUserDeatils");

            PropertyInfo companyIdProps = new PropertyInfo();
            companyIdProps.type = PropertyInfo.STRING_CLASS;
            companyIdProps.setName("CompanyId");

            PropertyInfo UserProps = new PropertyInfo();
            UserProps.setName("USerid");

            requestData.addProperty(companyIdProps, companyId);
            requestData.addProperty(UserProps, userIdInput);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=GetUserDeatils");

            try {
                androidHttpTransport.call("http://tempuri.org/GetUserDeatils", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                if (aa > 1) {

                    userId = result.getProperty(0).toString().replace("anyType{}", "-");

                    accountNumber = result.getProperty(1).toString().replace("anyType{}", "-");
                    address = result.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNo = result.getProperty(3).toString().replace("anyType{}", "-");
                    secondaryMobile = result.getProperty(4).toString().replace("anyType{}", "-");

                    emailAddress = result.getProperty(5).toString().replace("anyType{}", "-");
                    balance = result.getProperty(6).toString().replace("anyType{}", "-");
                    packageId = result.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = result.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = result.getProperty(9).toString().replace("anyType{}", "-");


                    extraConnections = result.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = result.getProperty(11).toString().replace("anyType{}", "-");
                    connectionCount = result.getProperty(12).toString().replace("anyType{}", "-");
                    lastPaymentMode = result.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = result.getProperty(14).toString().replace("anyType{}", "-");

                    installCharges = result.getProperty(15).toString().replace("anyType{}", "-");
                    payBy = result.getProperty(16).toString().replace("anyType{}", "-");
                    planName = result.getProperty(17).toString().replace("anyType{}", "-");
                    companyCode = result.getProperty(18).toString().replace("anyType{}", "-");
                    billingCycle = result.getProperty(19).toString().replace("anyType{}", "-");

                    connectionType = result.getProperty(20).toString().replace("anyType{}", "-");
                    routeCode = result.getProperty(21).toString().replace("anyType{}", "-");
                    routeName = result.getProperty(22).toString().replace("anyType{}", "-");
                    subscriptionStatus = result.getProperty(23).toString().replace("anyType{}", "-");
                    remarks = result.getProperty(24).toString().replace("anyType{}", "-");

                    customerName = result.getProperty(26).toString().replace("anyType{}", "-");
                    lastPaidDate = result.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = result.getProperty(28).toString().replace("anyType{}", "-");
                    validFlag = result.getProperty(25).toString().replace("anyType{}", "-");
                    currentTimestamp = result.getProperty(29).toString().replace("anyType{}", "-");
                    lpAmount = result.getProperty(30).toString().replace("anyType{}", "-");
                    customerStatus = result.getProperty(31).toString().replace("anyType{}", "-");
                    area = result.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = result.getProperty(33).toString().replace("anyType{}", "-");


                    if (validFlag.trim().equals("true")) {

                        check = true;
                        message = "Data Found";
                    }


                } else {
                    check = false;
                    // A reply with one property or none is reported as "Access Denied" here, where
                    // UserDetailsTask says "No Data Found".
                    message = "Access Denied";
                }

            } catch (Exception e) {
                // The exception's toString becomes the toast text, so transport and parse errors
                // reach the user raw.
                message = e.toString();

            }
            return message;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();

            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();

            // Converts the server's currentTimestamp from month-first with seconds to day-first
            // without seconds, so a time part of 02:05:09 PM shows as 02:05 PM; when parsing fails
            // d stays null and the raw string is shown.
            if (check) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date d = null;
                try {
                    d = sdf.parse(currentTimestamp);
                } catch (ParseException e) {
                }
                // No locale is given, so the AM/PM marker of the displayed date follows the
                // device's default locale, while the parser above expects English markers.
                SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                String currDate = d == null ? currentTimestamp : dt.format(d);


                // Each valid lookup builds a new Dialog from R.layout.main and rebinds the
                // fragment's view fields (updateButton, nameView and the rest) to its views, so
                // those fields refer to the most recently opened details dialog.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);
                TextView accountLabel = (TextView) dialog.findViewById(R.id.a);
                TextView nameLabel = (TextView) dialog.findViewById(R.id.b);
                updateButton = (Button) dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView) dialog.findViewById(R.id.ed_name);
                balanceView = (TextView) dialog.findViewById(R.id.ed_bal);

                usernameView = (TextView) dialog.findViewById(R.id.username1);
                TextView idView = (TextView) dialog.findViewById(R.id.ed_id);

                addressEdit = (EditText) dialog.findViewById(R.id.EdtAddress);
                mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
                boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
                areaView = (TextView) dialog.findViewById(R.id.EdtArea);
                lpAmountView = (TextView) dialog.findViewById(R.id.EdtLPAmnt);
                lpDateView = (TextView) dialog.findViewById(R.id.EdtLPDate);
                lpDateLabel = (TextView) dialog.findViewById(R.id.LPDate);
                statusView = (TextView) dialog.findViewById(R.id.EdtSatus);

                packageNameView = (TextView) dialog.findViewById(R.id.EdtPckgName);
                printView = (TextView) dialog.findViewById(R.id.print);

                // A DeviceCheckTask is queued each time the dialog opens, re-checking that this
                // device still holds the login session.
                new DeviceCheckTask().execute("");

                idView.setText(accountNumber);
                // Details are displayed read-only by disabling each field after setting its text;
                // lpDateView, packageNameView, lpAmountView and areaView are left enabled.
                idView.setEnabled(false);

                lpDateView.setText(currDate);
                statusView.setText(customerStatus);
                statusView.setEnabled(false);

                nameView.setText(userId);
                nameView.setEnabled(false);

                addressEdit.setText(address);
                addressEdit.setEnabled(false);

                mobileView.setText(mobileNo);
                mobileView.setEnabled(false);

                boxNoView.setText(boxNo);
                boxNoView.setEnabled(false);


                balanceView.setText(balance);
                balanceView.setEnabled(false);

                usernameView.setText(customerName);
                usernameView.setEnabled(false);

                packageNameView.setText(packageName);

                lpDateView.setVisibility(View.VISIBLE);

                lpDateView.setText(currDate);

                lpAmountView.setText(lpAmount);

                areaView.setText(area);


                dialog.show();

                // Listeners are attached after show(); each receives this task, and the payment
                // listener also receives the dialog so it can act on it.
                printView.setOnClickListener(new RefreshClickListener2(this));
                paymentButton.setOnClickListener(new PaymentDialogOpener2(this, dialog));
                updateButton.setOnClickListener(new UpdateDialogListener2(this));


            }

        }


    }

    /**
     * Area-scoped variant of the details lookup: calls GetUserDeatilsForEmployee with the login's
     * area list as an extra AreaId parameter, then fills the same details dialog, wiring different
     * listener classes to its buttons.
     */
    public class EmployeeUserDetailsTask extends AsyncTask<String, String, String> {
        final BillingFragment fragment = BillingFragment.this;

        Boolean check = false;

        String message = "";

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {

            SoapObject requestData = new SoapObject("http://tempuri.org/", "GetUserDeatilsForEmployee");

            PropertyInfo companyIdProps = new PropertyInfo();
            companyIdProps.type = PropertyInfo.STRING_CLASS;
            companyIdProps.setName("CompanyId");

            PropertyInfo UserProps = new PropertyInfo();
            UserProps.setName("USerid");

            PropertyInfo areaIdProps = new PropertyInfo();
            areaIdProps.setName("AreaId");

            requestData.addProperty(companyIdProps, companyId);
            requestData.addProperty(UserProps, userIdInput);
            // LoginActivity.areaList is read when doInBackground runs, not copied at construction
            // like the areaIds field, so it reflects the current login.
            requestData.addProperty(areaIdProps, LoginActivity.areaList);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=GetUserDeatilsForEmployee");

            try {
                androidHttpTransport.call("http://tempuri.org/GetUserDeatilsForEmployee", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();


                if (aa > 1) {

                    userId = result.getProperty(0).toString().replace("anyType{}", "-");

                    accountNumber = result.getProperty(1).toString().replace("anyType{}", "-");
                    address = result.getProperty(2).toString().replace("anyType{}", "-");
                    mobileNo = result.getProperty(3).toString().replace("anyType{}", "-");
                    secondaryMobile = result.getProperty(4).toString().replace("anyType{}", "-");

                    emailAddress = result.getProperty(5).toString().replace("anyType{}", "-");
                    balance = result.getProperty(6).toString().replace("anyType{}", "-");
                    packageId = result.getProperty(7).toString().replace("anyType{}", "-");
                    activationDate = result.getProperty(8).toString().replace("anyType{}", "-");
                    expiryDate = result.getProperty(9).toString().replace("anyType{}", "-");


                    extraConnections = result.getProperty(10).toString().replace("anyType{}", "-");
                    chargesPerConnection = result.getProperty(11).toString().replace("anyType{}", "-");
                    connectionCount = result.getProperty(12).toString().replace("anyType{}", "-");
                    lastPaymentMode = result.getProperty(13).toString().replace("anyType{}", "-");
                    custRegId = result.getProperty(14).toString().replace("anyType{}", "-");

                    installCharges = result.getProperty(15).toString().replace("anyType{}", "-");
                    payBy = result.getProperty(16).toString().replace("anyType{}", "-");
                    planName = result.getProperty(17).toString().replace("anyType{}", "-");
                    companyCode = result.getProperty(18).toString().replace("anyType{}", "-");
                    billingCycle = result.getProperty(19).toString().replace("anyType{}", "-");

                    connectionType = result.getProperty(20).toString().replace("anyType{}", "-");
                    routeCode = result.getProperty(21).toString().replace("anyType{}", "-");
                    routeName = result.getProperty(22).toString().replace("anyType{}", "-");
                    subscriptionStatus = result.getProperty(23).toString().replace("anyType{}", "-");
                    remarks = result.getProperty(24).toString().replace("anyType{}", "-");

                    customerName = result.getProperty(26).toString().replace("anyType{}", "-");
                    lastPaidDate = result.getProperty(27).toString().replace("anyType{}", "-");
                    boxNo = result.getProperty(28).toString().replace("anyType{}", "-");
                    validFlag = result.getProperty(25).toString().replace("anyType{}", "-");
                    currentTimestamp = result.getProperty(29).toString().replace("anyType{}", "-");
                    lpAmount = result.getProperty(30).toString().replace("anyType{}", "-");
                    customerStatus = result.getProperty(31).toString().replace("anyType{}", "-");
                    area = result.getProperty(32).toString().replace("anyType{}", "-");
                    packageName = result.getProperty(33).toString().replace("anyType{}", "-");


                    if (validFlag.trim().equals("true")) {

                        check = true;
                        message = "Data Found";
                    }


                } else {
                    check = false;
                    message = "Access Denied";
                }

            } catch (Exception e) {
                message = e.toString();
            }
            return message;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();

            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
            if (check) {

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.main);
                TextView accountLabel = (TextView) dialog.findViewById(R.id.a);
                TextView nameLabel = (TextView) dialog.findViewById(R.id.b);
                updateButton = (Button) dialog.findViewById(R.id.updatebtn);
                paymentButton = (Button) dialog.findViewById(R.id.paymentbtn);
                nameView = (TextView) dialog.findViewById(R.id.ed_name);
                balanceView = (TextView) dialog.findViewById(R.id.ed_bal);

                usernameView = (TextView) dialog.findViewById(R.id.username1);
                TextView idView = (TextView) dialog.findViewById(R.id.ed_id);

                addressEdit = (EditText) dialog.findViewById(R.id.EdtAddress);
                mobileView = (TextView) dialog.findViewById(R.id.EtdMobile);
                boxNoView = (TextView) dialog.findViewById(R.id.EdtBoxNo);
                areaView = (TextView) dialog.findViewById(R.id.EdtArea);
                lpAmountView = (TextView) dialog.findViewById(R.id.EdtLPAmnt);
                lpDateView = (TextView) dialog.findViewById(R.id.EdtLPDate);
                lpDateLabel = (TextView) dialog.findViewById(R.id.LPDate);
                statusView = (TextView) dialog.findViewById(R.id.EdtSatus);

                packageNameView = (TextView) dialog.findViewById(R.id.EdtPckgName);
                printView = (TextView) dialog.findViewById(R.id.print);

                new DeviceCheckTask().execute("");

                idView.setText(accountNumber);
                idView.setEnabled(false);

                statusView.setText(customerStatus);
                statusView.setEnabled(false);

                nameView.setText(userId);
                nameView.setEnabled(false);

                addressEdit.setText(address);
                addressEdit.setEnabled(false);

                mobileView.setText(mobileNo);
                mobileView.setEnabled(false);

                boxNoView.setText(boxNo);
                boxNoView.setEnabled(false);


                balanceView.setText(balance);
                balanceView.setEnabled(false);

                usernameView.setText(customerName);
                usernameView.setEnabled(false);

                packageNameView.setText(packageName);
                lpDateView.setVisibility(View.VISIBLE);

                // Same timestamp conversion as the other dialog task, but here a parse failure
                // prints a stack trace before falling back to the raw string.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date d = null;
                try {
                    d = sdf.parse(currentTimestamp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                String currDate = d == null ? currentTimestamp : dt.format(d);

                lpDateView.setText(currDate);
                lpAmountView.setText(lpAmount);
                areaView.setText(area);
                dialog.show();
                printView.setOnClickListener(new RefreshClickListener7(this));
                paymentButton.setOnClickListener(new PaymentDialogListener(this, dialog));
                updateButton.setOnClickListener(new UpdateDialogOpener(this));


            }

        }


    }

    /**
     * Sends the mobile number and user id from the form to CustomerUpdateDetails, toasts the
     * outcome, clears the form and then navigates by role.
     */
    public class CustomerUpdateTask extends AsyncTask<String, String, String> {

        String resultMessage = "";
        Boolean check = false;
        /**
         * These initializers run when the task is constructed, on the caller's thread, so
         * customerIdEdit and mobileEditText must already be bound; the texts are frozen at that
         * moment and later edits are not sent.
         */
        String userNumber = customerIdEdit.getText().toString();
        String mobilenumber = mobileEditText.getText().toString();


        @Override
        protected String doInBackground(String... params) {

            // A blank (after trim) user id skips the network call; onPostExecute still runs,
            // toasting the prompt, clearing the form and navigating.
            if (userNumber.trim().equals("")) {
                resultMessage = "Enter the UserId";

            } else {

                SoapObject mainRequest = new SoapObject("http://tempuri.org/", "CustomerUpdateDetails");

                PropertyInfo mobile = new PropertyInfo();
                mobile.type = PropertyInfo.STRING_CLASS;
                mobile.setName("mobno");

                PropertyInfo comapnyIds = new PropertyInfo();
                comapnyIds.setName("CompanyId");

                PropertyInfo UserID = new PropertyInfo();
                UserID.setName("Uid");

                new PropertyInfo();

                mainRequest.addProperty(mobile, mobilenumber);
                mainRequest.addProperty(comapnyIds, LoginActivity.companyId);
                mainRequest.addProperty(UserID, userNumber);


                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(mainRequest);

                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=CustomerUpdateDetails");

                try
                {
                    androidHttpTransport.call("http://tempuri.org/CustomerUpdateDetails", soapEnvelope);
                    SoapObject Result = (SoapObject) soapEnvelope.getResponse();
                    int aa = Result.getPropertyCount();

                    String Result1 = Result.getProperty(0).toString().replace("anyType{}", "-");
                    // Only a first property of exactly "true" after trimming counts as success;
                    // otherwise the whole reply's toString becomes the message.
                    if (Result1.trim().equals("true"))
                    {
                        resultMessage = "Details Updated ";

                    } else {

                        resultMessage = Result.toString();
                    }
                }
                catch (Exception e)
                {

                    resultMessage = e.toString();
                }

            }
            return resultMessage;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();

            // Fields are cleared whatever the outcome, so a failed update has to be typed in
            // again.
            clearInputFields();

            Intent send;

            // Role "4" opens MainActivity3 with Check set to "1"; roles "6", "7" and "8" open
            // MainActivity; any other role returns without navigating.
            if (userRole.trim().equals("4")) {
                send = new Intent(getActivity(), MainActivity3.class);
                send.putExtra("Check", "1");
            } else if (userRole.trim().equals("6")) {
                send = new Intent(getActivity(), MainActivity.class);
            } else if (userRole.trim().equals("7")) {
                send = new Intent(getActivity(), MainActivity.class);
            } else if (userRole.trim().equals("8")) {
                send = new Intent(getActivity(), MainActivity.class);
            } else {
                return;
            }
            startActivity(send);


        }

    }

    /**
     * Loads the company's customers through CustomerDetailsAdmin (started for roles "4" and "7")
     * and binds them to the ListView through a new CustomerListAdapter.
     */
    public class AdminCustomerListTask extends AsyncTask<String, String, String> {
        final BillingFragment fragment = BillingFragment.this;


        String resultMessage = "";
        Boolean check = false;

        @Override
        protected String doInBackground(String... params) {

            SoapObject mainRequest = new SoapObject("http://tempuri.org/", "CustomerDetailsAdmin");

            PropertyInfo company = new PropertyInfo();
            company.type = PropertyInfo.STRING_CLASS;
            company.setName("CompanyID");

            mainRequest.addProperty(company, companyId);
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(mainRequest);
            soapEnvelope.implicitTypes = false;

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=CustomerDetailsAdmin");
            try {
                androidHttpTransport.call("http://tempuri.org/CustomerDetailsAdmin", soapEnvelope);

                Object responseObject = soapEnvelope.getResponse();
                SoapObject response = (SoapObject) responseObject;
                System.out.println(responseObject.toString());
                Log.i("Dologin", responseObject.toString());


                // The reply holds one complex child per customer; each is cast to SoapObject and
                // its first ten properties are read by position.
                int size = response.getPropertyCount();
                // A fresh list per load replaces the fragment's customerList; the adapter built
                // from the old list keeps its own reference until a new adapter is set.
                customerList = new ArrayList<CustomerRecord>();

                for (int i = 0; i < size; i++) {
                    SoapObject userDetails = (SoapObject) response.getProperty(i);

                    customerAccountNo = userDetails.getProperty(0).toString().replace("anyType{}", "-");
                    fullName = userDetails.getProperty(1).toString().replace("anyType{}", "-");
                    customerArea = userDetails.getProperty(2).toString().replace("anyType{}", "-");
                    customerAddress = userDetails.getProperty(3).toString().replace("anyType{}", "-");
                    customerStatus = userDetails.getProperty(4).toString().replace("anyType{}", "-");
                    cardNumber = userDetails.getProperty(5).toString().replace("anyType{}", "-");
                    // Property 7 goes to customerBoxNo and 6 to customerCardNo; the CustomerRecord
                    // constructor then receives cardNumber, customerBoxNo, customerCardNo and
                    // boxNo in that order, so this mapping must be kept in step with the
                    // constructor's parameters.
                    customerBoxNo = userDetails.getProperty(7).toString().replace("anyType{}", "-");
                    customerCardNo = userDetails.getProperty(6).toString().replace("anyType{}", "-");
                    boxNo = userDetails.getProperty(8).toString().replace("anyType{}", "-");
                    customerBalance = userDetails.getProperty(9).toString().replace("anyType{}", "-");

                    // customerPackageName, customerLpDate, customerSearchName and customerOwner
                    // are not assigned in this loop, so every record receives whatever those
                    // statics currently hold.
                    customerList.add(new CustomerRecord(customerAccountNo, fullName, customerAddress, customerArea, customerStatus, cardNumber, customerBoxNo, customerCardNo, boxNo, customerBalance, customerPackageName, customerLpDate, customerSearchName, customerOwner));

                    // check turns true on the first row, so an empty reply leaves it false; if an
                    // exception strikes after some rows, check is already true and the partial
                    // list is still shown.
                    check = true;
                    resultMessage = "Details Found";

                }


            } catch (Exception e) {

                resultMessage = e.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("please wait");
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();

            try {
                // getActivity() is null if the fragment detached while loading; the resulting
                // exception is caught below and only printed.
                if (check) {

                    // adapter is static, so it is shared by every fragment instance and replaced
                    // on each load.
                    adapter = new CustomerListAdapter(customerList, getActivity().getApplicationContext());
                    customerListView.setAdapter(adapter);
                    customerListView.setTextFilterEnabled(true);
                    // The item click listener receives this task, which reaches the fragment
                    // through its fragment field.
                    customerListView.setOnItemClickListener(new ResultItemClickListener(this));
                } else {
                    customerListView.setAdapter(null);
                    Toast.makeText(getActivity(), "No Details Found", Toast.LENGTH_SHORT).show();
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
     * Loads only the customers of the login's areas through CustomerDetailsEmployee (started for
     * roles "6" and "8"), using a three-state check so that a failed call and an empty reply are
     * handled differently.
     */
    public class EmployeeCustomerListTask extends AsyncTask<String, String, String> {
        final BillingFragment fragment = BillingFragment.this;
        String resultMessage = "";
        Boolean check = false;

        @Override
        protected String doInBackground(String... params) {


            SoapObject mainRequest = new SoapObject("http://tempuri.org/", "CustomerDetailsEmployee");

            PropertyInfo company = new PropertyInfo();
            company.type = PropertyInfo.STRING_CLASS;
            company.setName("CompanyID");

            new PropertyInfo();

            PropertyInfo Areaids = new PropertyInfo();
            Areaids.setName("AreaIds");

            // Properties are added AreaIds first, then CompanyID, and are serialized into the
            // request body in that order.
            mainRequest.addProperty(Areaids, LoginActivity.areaList);
            mainRequest.addProperty(company, companyId);

            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(mainRequest);
            soapEnvelope.implicitTypes = false;

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=CustomerDetailsEmployee");
            try {
                androidHttpTransport.call("http://tempuri.org/CustomerDetailsEmployee", soapEnvelope);

                Object responseObject = soapEnvelope.getResponse();
                SoapObject response = (SoapObject) responseObject;
                System.out.println(responseObject.toString());
                Log.i("my111Data", responseObject.toString());


                int size = response.getPropertyCount();
                customerList = new ArrayList<CustomerRecord>();

                for (int i = 0; i < size; i++) {
                    SoapObject userDetails = (SoapObject) response.getProperty(i);

                    customerAccountNo = userDetails.getProperty(0).toString().replace("anyType{}", "-");
                    fullName = userDetails.getProperty(1).toString().replace("anyType{}", "-");
                    customerArea = userDetails.getProperty(2).toString().replace("anyType{}", "-");
                    customerAddress = userDetails.getProperty(3).toString().replace("anyType{}", "-");
                    customerStatus = userDetails.getProperty(4).toString().replace("anyType{}", "-");
                    cardNumber = userDetails.getProperty(5).toString().replace("anyType{}", "-");
                    customerBoxNo = userDetails.getProperty(7).toString().replace("anyType{}", "-");
                    customerCardNo = userDetails.getProperty(6).toString().replace("anyType{}", "-");
                    boxNo = userDetails.getProperty(8).toString().replace("anyType{}", "-");
                    customerBalance = userDetails.getProperty(9).toString().replace("anyType{}", "-");

                    customerList.add(new CustomerRecord(customerAccountNo, fullName, customerAddress, customerArea, customerStatus, cardNumber, customerBoxNo, customerCardNo, boxNo, customerBalance, customerPackageName, customerLpDate, customerSearchName, customerOwner));

                    check = true;
                    resultMessage = "Details Found";

                }


            } catch (Exception e) {

                resultMessage = e.toString();
                // null marks a failed request
                check = null;
            }
            return resultMessage;
        }


        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("please wait");
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();

            try {
                // True: rows arrived, so they are bound. False: the call succeeded with no rows,
                // so the list is cleared and a message is stored without a toast. Null: the call
                // threw, so a no-connection toast appears and the previous list stays on screen.
                if (Boolean.TRUE.equals(check)) {

                    adapter = new CustomerListAdapter(customerList, getActivity().getApplicationContext());
                    customerListView.setAdapter(adapter);
                    customerListView.setTextFilterEnabled(true);
                    customerListView.setOnItemClickListener(new ItemClickListener4(this));
                } else if (Boolean.FALSE.equals(check)) {
                    customerListView.setAdapter(null);
                    resultMessage = "Cheeck Intenet Connection and try againe";
                } else
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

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
     * Entry point of the payment chain: with no active network it only toasts; otherwise
     * MessageCheckTask decides how PaymentSubmitTask is started.
     */
    public void checkPendingPayments(final Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            new MessageCheckTask().execute("");
        }
    }

    /**
     * One listener serves both buttons; it receives the clicked button's identifier and decides
     * what Yes and No do.
     */
    public void showPaymentConfirmDialog() {

        PaymentDialogListener4 dialogClickListener = new PaymentDialogListener4(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(" Confirm Payment ? ").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }


    /**
     * Sends the payment SMS through MsgApi using the credentials and sender id stored by
     * PaymentSubmitTask and the template fetched by MessageDescTask; it is started only from
     * PaymentSubmitTask's successful onPostExecute when sendSms is set.
     */
    public class SmsSendTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {

            try {


                // Placeholder characters in the template are replaced by values from the payment
                // reply; String.replace throws on a null soapResponse or a null replacement, which
                // the outer catch turns into "Exceptions" without sending.
                soapResponse = soapResponse.replace("_", underscoreReplacement);
                soapResponse = soapResponse.replace("*", starReplacement);
                soapResponse = soapResponse.replace("?", questionReplacement);


                SoapObject mainRequest = new SoapObject("http://tempuri.org/", "MsgApi");

                PropertyInfo senderId = new PropertyInfo();
                senderId.type = PropertyInfo.STRING_CLASS;
                senderId.setName("SenderId");
                // SenderId, Password and UserName come from the InsertDetailsPayment reply and the
                // recipient is mobileNo from the last details lookup, so this task must run after
                // a successful payment for that same customer.
                mainRequest.addProperty(senderId, smsSenderId);

                PropertyInfo pword = new PropertyInfo();
                pword.type = PropertyInfo.STRING_CLASS;
                pword.setName("Password");
                mainRequest.addProperty(pword, smsPassword);

                PropertyInfo username = new PropertyInfo();
                username.type = PropertyInfo.STRING_CLASS;
                username.setName("UserName");
                mainRequest.addProperty(username, smsUserName);

                PropertyInfo number = new PropertyInfo();
                number.type = PropertyInfo.STRING_CLASS;
                number.setName("mobno");
                mainRequest.addProperty(number, mobileNo);

                PropertyInfo msg = new PropertyInfo();
                msg.type = PropertyInfo.STRING_CLASS;
                msg.setName("Msg");
                mainRequest.addProperty(msg, soapResponse);

                PropertyInfo companyId = new PropertyInfo();
                companyId.type = PropertyInfo.STRING_CLASS;
                companyId.setName("CompanyRegId");
                mainRequest.addProperty(companyId, companyIdValue);


                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(mainRequest);


                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=MsgApi");

                // Transport and response errors are swallowed here, so smsResult becomes "sent"
                // whenever the request was built, whether or not the service accepted it.
                try {
                    androidHttpTransport.call("http://tempuri.org/MsgApi", soapEnvelope);

                    SoapObject response = (SoapObject) soapEnvelope.getResponse();

                    int size = response.getPropertyCount();
                    for (int i = 0; i < size; i++) {
                    }

                } catch (Exception e) {

                }
                smsResult = "sent";


            } catch (Exception e) {
                e.printStackTrace();
                smsResult = "Exceptions";
            }
            return smsResult;
        }


        @Override
        protected void onPostExecute(String result) {
            // Guards against the same nulls as doInBackground before applying the substitutions
            // again to the shared soapResponse; this second pass changes the text only if a
            // replacement value itself contains one of the three characters.
            if (soapResponse == null || underscoreReplacement == null || starReplacement == null
                    || questionReplacement == null) {
                return;
            }
            soapResponse = soapResponse.replace("_", underscoreReplacement);
            soapResponse = soapResponse.replace("*", starReplacement);
            soapResponse = soapResponse.replace("?", questionReplacement);

        }
    }


    /**
     * Calls MessageCheckForReceivePayment for the company and, from the outcome, starts
     * PaymentSubmitTask with or without SMS; the SOAP_ACTION to URL constants repeat the literals
     * used below.
     */
    public class MessageCheckTask extends AsyncTask<String, String, String> {
        final String SOAP_ACTION = "http://tempuri.org/MessageCheckForReceivePayment";
        final String METHOD_NAME = "MessageCheckForReceivePayment";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://billing.example/example.asmx?op=MessageCheckForReceivePayment";
        Boolean check = false;

        String resultMessage = "";

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {

            SoapObject requestData = new SoapObject("http://tempuri.org/", "MessageCheckForReceivePayment");

            PropertyInfo userNameProps = new PropertyInfo();
            userNameProps.type = PropertyInfo.STRING_CLASS;
            userNameProps.setName("CompanyId");

            requestData.addProperty(userNameProps, LoginActivity.companyId);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=MessageCheckForReceivePayment");

            try {
                androidHttpTransport.call("http://tempuri.org/MessageCheckForReceivePayment", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                // getPropertyCount is never negative, so the outcome rests on the two reads below:
                // a reply with fewer than two properties throws and the catch sets check false.
                // The values read are discarded.
                if (aa >= 0) {

                    result.getProperty(0).toString().replace("anyType{}", "-");
                    result.getProperty(1).toString().replace("anyType{}", "-");
                    check = true;

                } else {
                    check = false;

                }

            } catch (Exception e) {
                resultMessage = e.toString();
                check = false;
            }
            return resultMessage;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {

            // With check true, MessageDescTask and a PaymentSubmitTask marked sendSms are both
            // queued; under AsyncTask's default serial executor MessageDescTask finishes first, so
            // soapResponse is set before the SMS goes out. Otherwise the payment is submitted
            // without SMS.
            if (check) {

                new MessageDescTask().execute("");
                PaymentSubmitTask paymentSubmitTask = new PaymentSubmitTask();
                paymentSubmitTask.sendSms = true;
                paymentSubmitTask.execute("");
            } else {
                new PaymentSubmitTask().execute("");

            }
        }

    }


    /**
     * Fetches the SMS template for the company into soapResponse; its onPostExecute does nothing,
     * so its result matters only through that shared field.
     */
    public class MessageDescTask extends AsyncTask<String, String, String> {

        final String SOAP_ACTION = "http://tempuri.org/GetMessageDescForPayment";
        final String METHOD_NAME = "GetMessageDescForPayment";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://billing.example/example.asmx?op=GetMessageDescForPayment";

        Boolean check = false;

        String Message = "";

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {


            SoapObject requestData = new SoapObject("http://tempuri.org/", "GetMessageDescForPayment");

            PropertyInfo companyIdProps = new PropertyInfo();
            companyIdProps.type = PropertyInfo.STRING_CLASS;
            companyIdProps.setName("CompanyId");
            requestData.addProperty(companyIdProps, LoginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=GetMessageDescForPayment");

            try {
                androidHttpTransport.call("http://tempuri.org/GetMessageDescForPayment", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                // soapResponse is assigned before the "True" test, so even a rejected reply
                // overwrites the template with property 0.
                soapResponse = result.getProperty(0).toString().replace("anyType{}", "-");
                String Result = result.getProperty(1).toString().replace("anyType{}", "-");

                // Compared with capital "True", unlike the lower-case "true" checked in the
                // details and payment replies.
                if (Result.trim().equals("True")) {
                    check = true;
                    Message = soapResponse;

                } else {
                    check = false;
                    Message = "Error";
                }

            } catch (Exception e) {
                Message = e.toString();
            }
            return Message;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

    }

    /**
     * Records a payment: fetches company details for the receipt, posts the payment to
     * InsertDetailsPayment and stores the returned receipt, bank and SMS settings in statics. On
     * success it optionally sends the SMS, logs payment history and opens InvoiceActivity.
     */
    public class PaymentSubmitTask extends AsyncTask<String, String, String> {

        String resultMessage = "";
        Boolean check = false;
        /**
         * Set by MessageCheckTask before execute(); read only in onPostExecute to decide whether
         * SmsSendTask runs.
         */
        boolean sendSms = false;

        /**
         * All of these are captured when the task is constructed on the UI thread, so
         * amountEditText must be bound and the form amount and customer statics must already
         * describe the payment being made.
         */
        String takenAmount = amountEditText.getText().toString(),
                userId = BillingFragment.userId, packageId = BillingFragment.packageId, activationDate = BillingFragment.activationDate,
                expiryDate2 = BillingFragment.expiryDate, noofExtraConnections = BillingFragment.extraConnections,
                empId = LoginActivity.empId, chrgsPerConnection = BillingFragment.chargesPerConnection,
                companyId2 = LoginActivity.companyId;

        /**
         * Computed at construction: amount "200" against balance "500" gives remainingBalance
         * 300.0 and balanceString "300.0". An empty or non-numeric amount, or a balance of "-",
         * makes Float.valueOf throw NumberFormatException in the constructor, before any request
         * is sent.
         */
        float takenAmountFloat = Float.valueOf(takenAmount);
        float balanceFloat = Float.valueOf(balance);
        float remainingBalance = balanceFloat - takenAmountFloat;
        String balanceString = String.valueOf(remainingBalance);
        String custRegId2 = custRegId, insCharges = BillingFragment.installCharges;

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {

            {
                // Company details are fetched first; any failure here is ignored and the payment
                // is still submitted, with the company statics keeping their previous values.
                SoapObject requestData = new SoapObject("http://tempuri.org/", "CompanyDeatils");

                PropertyInfo state = new PropertyInfo();
                state.type = PropertyInfo.STRING_CLASS;
                state.setName("CompanyId");

                requestData.addProperty(state, companyId2);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(requestData);

                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=CompanyDeatils");

                try {
                    androidHttpTransport.call("http://tempuri.org/CompanyDeatils", envelope);

                    SoapObject result = (SoapObject) envelope.getResponse();

                    int aa = result.getPropertyCount();

                    // The company fields are read only when the reply has properties; index 4 is
                    // skipped and index 5 stored as companyWebsite.
                    if (aa >= 1) {
                        for (int i = 0; i < aa; i++) {
                            companyTitle = result.getProperty(0).toString().replace("anyType{}", "-");
                        }
                        companyAddressLine = result.getProperty(1).toString().replace("anyType{}", "-");
                        companyPhone = result.getProperty(2).toString().replace("anyType{}", "-");
                        companyEmail = result.getProperty(3).toString().replace("anyType{}", "-");
                        companyWebsite = result.getProperty(5).toString().replace("anyType{}", "-");
                    }
                } catch (Exception e) {
                }

            }

            // The submission time is formatted as MM/dd/yyyy hh:mm:ss aa in English and sent as
            // "dates"; it is overwritten below by property 2 of the reply.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date dt2 = Calendar.getInstance().getTime();
            currentTimestamp = sdf.format(dt2);


            SoapObject requestData = new SoapObject("http://tempuri.org/", "InsertDetailsPayment");

            PropertyInfo cust = new PropertyInfo();
            cust.type = PropertyInfo.STRING_CLASS;
            cust.setName("CustRegId");

            requestData.addProperty(cust, custRegId2);

            PropertyInfo user = new PropertyInfo();
            user.type = PropertyInfo.STRING_CLASS;
            user.setName("UserId");

            requestData.addProperty(user, userId);

            PropertyInfo activationDate2 = new PropertyInfo();
            activationDate2.type = PropertyInfo.STRING_CLASS;
            activationDate2.setName("ActivationDate");

            requestData.addProperty(activationDate2, activationDate);

            PropertyInfo expiryDate4 = new PropertyInfo();
            expiryDate4.type = PropertyInfo.STRING_CLASS;
            expiryDate4.setName("OldExpDate");

            requestData.addProperty(expiryDate4, expiryDate2);

            PropertyInfo pckgid = new PropertyInfo();
            pckgid.type = PropertyInfo.STRING_CLASS;
            pckgid.setName("PackageId");

            requestData.addProperty(pckgid, packageId);

            PropertyInfo noofExtraConnections2 = new PropertyInfo();
            noofExtraConnections2.type = PropertyInfo.STRING_CLASS;
            noofExtraConnections2.setName("NoofExtraConn");

            requestData.addProperty(noofExtraConnections2, noofExtraConnections);


            PropertyInfo insCharges2 = new PropertyInfo();
            insCharges2.type = PropertyInfo.STRING_CLASS;
            insCharges2.setName("InstallCharges");

            requestData.addProperty(insCharges2, insCharges);


            PropertyInfo chargsPerConnections = new PropertyInfo();
            chargsPerConnections.type = PropertyInfo.STRING_CLASS;
            chargsPerConnections.setName("ChargesPerConn");

            requestData.addProperty(chargsPerConnections, chrgsPerConnection);

            PropertyInfo payby = new PropertyInfo();
            payby.type = PropertyInfo.STRING_CLASS;
            payby.setName("PayBy");

            requestData.addProperty(payby, payBy);

            PropertyInfo amountToPay = new PropertyInfo();
            amountToPay.type = PropertyInfo.STRING_CLASS;
            amountToPay.setName("AmountToPay");

            // AmountToPay is the static balance as loaded, PayingAmount the typed amount and
            // Balance the computed remainder; the local PropertyInfo named balance declared
            // further down shadows the static only from its declaration on, so this line must stay
            // above it.
            requestData.addProperty(amountToPay, balance);

            PropertyInfo payingAmount = new PropertyInfo();
            payingAmount.type = PropertyInfo.STRING_CLASS;
            payingAmount.setName("PayingAmount");

            requestData.addProperty(payingAmount, takenAmount);

            PropertyInfo empId2 = new PropertyInfo();
            empId2.type = PropertyInfo.STRING_CLASS;
            empId2.setName("EmpId");

            requestData.addProperty(empId2, empId);


            PropertyInfo balance = new PropertyInfo();
            balance.type = PropertyInfo.STRING_CLASS;
            balance.setName("Balance");

            requestData.addProperty(balance, balanceString);


            PropertyInfo dates = new PropertyInfo();
            dates.type = PropertyInfo.STRING_CLASS;
            dates.setName("dates");

            requestData.addProperty(dates, currentTimestamp);


            PropertyInfo compId = new PropertyInfo();
            compId.type = PropertyInfo.STRING_CLASS;
            compId.setName("CompanyId");

            requestData.addProperty(compId, companyId2);


            PropertyInfo expiryDateSlip = new PropertyInfo();
            expiryDateSlip.type = PropertyInfo.STRING_CLASS;
            expiryDateSlip.setName("ExpiryDateForSlip");

            // OldExpDate and ExpiryDateForSlip both carry the expiry captured at construction.
            requestData.addProperty(expiryDateSlip, expiryDate2);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=InsertDetailsPayment");

            try {
                androidHttpTransport.call("http://tempuri.org/InsertDetailsPayment", envelope);

                SoapObject result = (SoapObject) envelope.getResponse();
                int aa = result.getPropertyCount();

                if (aa >= 1) {
                    for (int i = 0; i <= aa; i++) {
                        paymentSuccessFlag = result.getProperty(0).toString().replace("anyType{}", "-");
                    }

                    // Indexes 1 to 19 fill the receipt, bank and SMS statics by position, with 10
                    // to 18 not in field order; a reply with fewer than 20 properties throws and
                    // is reported through the exception text.
                    paymentReceiptNo = result.getProperty(1).toString().replace("anyType{}", "-");
                    currentTimestamp = result.getProperty(2).toString().replace("anyType{}", "-");
                    receiptDate = result.getProperty(3).toString().replace("anyType{}", "-");
                    receiptTime = result.getProperty(4).toString().replace("anyType{}", "-");
                    starReplacement = result.getProperty(5).toString().replace("anyType{}", "-");
                    paidAmount = result.getProperty(6).toString().replace("anyType{}", "-");
                    dueDate = result.getProperty(7).toString().replace("anyType{}", "-");
                    underscoreReplacement = result.getProperty(8).toString().replace("anyType{}", "-");
                    questionReplacement = result.getProperty(9).toString().replace("anyType{}", "-");
                    smsUserName = result.getProperty(12).toString().replace("anyType{}", "-");
                    ifscCode = result.getProperty(11).toString().replace("anyType{}", "-");
                    receiptNumber = result.getProperty(10).toString().replace("anyType{}", "-");

                    smsPassword = result.getProperty(13).toString().replace("anyType{}", "-");
                    bankAccountType = result.getProperty(14).toString().replace("anyType{}", "-");
                    ownerName = result.getProperty(18).toString().replace("anyType{}", "-");
                    branchCode = result.getProperty(15).toString().replace("anyType{}", "-");
                    accountNo = result.getProperty(16).toString().replace("anyType{}", "-");
                    cardNumber = result.getProperty(17).toString().replace("anyType{}", "-");
                    smsSenderId = result.getProperty(19).toString().replace("anyType{}", "-");

                    offlineStore.saveSenderId(smsSenderId);

                    // Only "true" after trimming counts as success; otherwise the first property
                    // itself becomes the toast text.
                    if (paymentSuccessFlag.trim().equals("true")) {

                        check = true;
                        resultMessage = "Payment Updated";
                    } else {

                        resultMessage = paymentSuccessFlag;
                    }
                } else {
                    resultMessage = "Error";
                }
            } catch (Exception e) {

                resultMessage = e.toString();
                check = false;
            }
            return resultMessage;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String s) {
            // submitButton is re-enabled whatever the outcome, so it must be bound before a
            // payment runs.
            submitButton.setEnabled(true);
            if (check) {
                // SmsSendTask, PaymentHistoryTask and InvoiceActivity follow only a successful
                // payment; PaymentHistoryTask reads amountEditText and balance again in its
                // constructor, so they must still hold the same values at this point.
                if (sendSms) {
                    new SmsSendTask().execute("");
                }
                new PaymentHistoryTask().execute("");
                Intent send = new Intent(getActivity(), InvoiceActivity.class);
                send.putExtra("Name", "MainActivity3");
                startActivity(send);

            } else {
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Logs the collection to InsertPaymentHistoryDetails with the typed amount, remaining balance,
     * coordinates and time; its onPostExecute only dismisses the progress dialog.
     */
    public class PaymentHistoryTask extends AsyncTask<String, String, String> {

        final String SOAP_ACTION = "http://tempuri.org/InsertPaymentHistoryDetails";
        final String METHOD_NAME = "InsertPaymentHistoryDetails";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://billing.example/example.asmx?op=InsertPaymentHistoryDetails";
        MainActivity mainatity = new MainActivity();
        Boolean check = false;

        String message = "";

        /**
         * Same constructor-time captures and Float parsing as PaymentSubmitTask, so the same empty
         * or "-" inputs throw here too.
         */
        String takenAmount = amountEditText.getText().toString(),
                userId = BillingFragment.userId, packageId = BillingFragment.packageId, activationDate = BillingFragment.activationDate,
                expiryDate2 = BillingFragment.expiryDate, noofExtraConnections = BillingFragment.extraConnections,
                empId = LoginActivity.empId, chrgsPerConnection = BillingFragment.chargesPerConnection,
                companyId2 = LoginActivity.companyId;

        float takenAmountFloat = Float.valueOf(takenAmount);
        float balanceFloat = Float.valueOf(balance);
        float remainingBalance = balanceFloat - takenAmountFloat;
        String balanceString = String.valueOf(remainingBalance);


        String custRegId2 = custRegId, insCharges = BillingFragment.installCharges, employeeName = LoginActivity.permissionLevel, empId3 = LoginActivity.empId;

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {

            SimpleDateFormat sdf = new SimpleDateFormat(
                    "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date dt2 = Calendar.getInstance().getTime();
            // Overwrites the shared currentTimestamp with local time, replacing the value
            // PaymentSubmitTask took from the server.
            currentTimestamp = sdf.format(dt2);

            SoapObject requestData = new SoapObject("http://tempuri.org/", "InsertPaymentHistoryDetails");

            PropertyInfo nameProp = new PropertyInfo();
            nameProp.type = PropertyInfo.STRING_CLASS;
            nameProp.setName("Name");
            // The Name parameter carries accountNumber, and EmpName carries
            // LoginActivity.permissionLevel as captured into employeeName.
            requestData.addProperty(nameProp, accountNumber);

            PropertyInfo empNameProp = new PropertyInfo();
            empNameProp.type = PropertyInfo.STRING_CLASS;
            empNameProp.setName("EmpName");
            requestData.addProperty(empNameProp, employeeName);

            PropertyInfo takenAmountProp = new PropertyInfo();
            takenAmountProp.type = PropertyInfo.STRING_CLASS;
            takenAmountProp.setName("TakenAmnt");
            requestData.addProperty(takenAmountProp, takenAmount);

            PropertyInfo balanceProp = new PropertyInfo();
            balanceProp.type = PropertyInfo.STRING_CLASS;
            balanceProp.setName("Balance");
            requestData.addProperty(balanceProp, balanceString);

            // latitude and longitude are instance doubles that default to 0.0, so "0.0" is sent
            // unless something assigns them first.
            String Longitude = String.valueOf(longitude);

            PropertyInfo longitudeProp = new PropertyInfo();
            longitudeProp.type = PropertyInfo.STRING_CLASS;
            longitudeProp.setName("longitute");
            requestData.addProperty(longitudeProp, Longitude);


            String Latitude = String.valueOf(latitude);
            PropertyInfo latitudeProp = new PropertyInfo();
            latitudeProp.type = PropertyInfo.STRING_CLASS;
            latitudeProp.setName("latitude");
            requestData.addProperty(latitudeProp, Latitude);


            PropertyInfo dateProp = new PropertyInfo();
            dateProp.type = PropertyInfo.STRING_CLASS;
            dateProp.setName("DateTime");
            requestData.addProperty(dateProp, currentTimestamp);


            PropertyInfo compId = new PropertyInfo();
            compId.type = PropertyInfo.STRING_CLASS;
            compId.setName("CompanyId");

            requestData.addProperty(compId, companyId2);


            PropertyInfo empId = new PropertyInfo();
            empId.type = PropertyInfo.STRING_CLASS;
            empId.setName("EmpId");

            requestData.addProperty(empId, empId3);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://billing.example/example.asmx?op=InsertPaymentHistoryDetails");

            try {
                androidHttpTransport.call("http://tempuri.org/InsertPaymentHistoryDetails", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                String Result = result.getProperty(0).toString().replace("anyType{}", "-");

                if (Result.trim().equals("True")) {
                    check = false;
                    message = "success";
                } else {
                    check = false;
                    message = "Failed";
                }

            } catch (Exception e) {
                message = e.toString();
            }
            return message;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
        }

    }


    /**
     * Inflates the list screen, binds its views, then starts the role-based customer load, a
     * device-session check and the search watcher; customerListView must be bound before
     * loadCustomersByRole because the list tasks set its adapter when they finish.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // offlineStore must exist before any payment completes, because PaymentSubmitTask saves
        // the sender id through it.
        offlineStore = new OfflineDbHelper(getActivity());
        customerListView = (ListView) rootView.findViewById(R.id.lv);
        searchEditText = (EditText) rootView.findViewById(R.id.editText5);
        searchTypeGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        accountSearch = (RadioButton) rootView.findViewById(R.id.rbaccount);
        nameSearch = (RadioButton) rootView.findViewById(R.id.rbname);
        mobileSearch = (RadioButton) rootView.findViewById(R.id.rbmobileno);
        cardnoSearch = (RadioButton) rootView.findViewById(R.id.rbccno);
        allSearch = (RadioButton) rootView.findViewById(R.id.all);

        searchTypeGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));
        loadCustomersByRole(getActivity());

        new DeviceCheckTask().execute("");

        searchEditText.addTextChangedListener(new BillingSearchWatcher(this));

        return rootView;
    }


    /**
     * With no active network it only toasts; otherwise roles "4" and "7" load through
     * AdminCustomerListTask, "6" and "8" through EmployeeCustomerListTask, and other roles load
     * nothing.
     */
    public void loadCustomersByRole(final Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            if (userRole.trim().equals("4")) {
                new AdminCustomerListTask().execute("");
            } else if (userRole.trim().equals("6")) {
                new EmployeeCustomerListTask().execute("");
            } else if (userRole.trim().equals("7")) {
                new AdminCustomerListTask().execute("");
            } else if (userRole.trim().equals("8")) {
                new EmployeeCustomerListTask().execute("");
            }
        }
    }

    /**
     * Expects customerIdEdit, mobileEditText and paymentAmountEdit to be bound; CustomerUpdateTask
     * calls this after every update attempt.
     */
    public void clearInputFields() {
        customerIdEdit.setText("");
        mobileEditText.setText("");
        paymentAmountEdit.setText("");

    }

    /**
     * Sends the receipt to the first paired Bluetooth printer that takes it.
     */
    public void printReceipt() {
        // getDefaultAdapter returns null on a device without Bluetooth; the resulting
        // NullPointerException is caught by the outer handler and the method returns without a
        // message.
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Turning Bluetooth on is asynchronous and getBondedDevices returns an empty set until
            // the adapter is on, so a print started right after enabling shows the pair prompt.
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                    .getBondedDevices();
            if (pairedDevices.size() <= 0) {
                Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
                return;
            }
            Iterator<BluetoothDevice> iterator = pairedDevices
                    .iterator();
            while (iterator.hasNext()) {
                // BluetoothDevice.toString() yields the device's hardware address, which is what
                // connect receives.
                String device = iterator.next().toString();
                try {
                    printerConnection.connect(device);
                    String currDate = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
                            .format(Calendar.getInstance().getTime());
                    // Receipt text is assembled from LoginActivity company fields, empNameHolder
                    // (copied at construction) and the customer statics from the last details
                    // lookup; LP Date prints currentTimestamp as it stands, whatever the last
                    // details or payment task wrote.
                    String receipt = "--------------------------------     " + LoginActivity.companyName + "\n     "
                            + LoginActivity.companyCode + "\n     " + LoginActivity.companyCity + ","
                            + LoginActivity.companyState
                            + "\n     CONT NO:" + LoginActivity.companyState
                            + "\n--------------------------------\n               Receipt          \n--------------------------------\n Emp Name : "
                            + empNameHolder + "\n Date     : " + currDate + "\n Name     : " + accountNumber + "\n Card No  : " + customerName + "\n Box No  : "
                            + boxNo + "\n Pckg name: " + packageName + "\n Add      : " + address + "\n Mobile   : " + mobileNo + "\n Balance  : " + balance
                            + "\n--------------------------------\n LP Amnt  : " + lpAmount + "\n LP Date  : " + currentTimestamp
                            + "\n--------------------------------            THANK Q                                                                            ";
                    // getBytes() with no argument uses the platform default charset, which is
                    // UTF-8 on Android; the charsetName field is not consulted.
                    byte[] printbytes = receiptFormatter.encode(receipt).getBytes();
                    printerConnection.send(printbytes);
                    // break stops after the first device that accepts both connect and send; a
                    // failing device shows its exception as a toast and the loop tries the next.
                    break;
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NullPointerException e) {
            // Reached when the adapter is null; the print is abandoned without feedback.
            e.getMessage();
        }
    }

    /**
     * Asks GetDeviceId which device holds this login and sends the user back to LoginActivity when
     * it is another one; any error leaves the session alone.
     */
    public class DeviceCheckTask extends AsyncTask<String, String, String> {


        final String URL = "https://billing.example/example.asmx?op=GetDeviceId";


        String deviceIdFromServer;
        /**
         * The UserName and Pass parameters come from LoginActivity.sessionKey and serverTime,
         * captured when the task is constructed.
         */
        String userName = LoginActivity.sessionKey;
        String password = LoginActivity.serverTime;
        String companyId = LoginActivity.companyId;

        String Result = "";
        String errorMessage = "";
        Boolean check = false;

        /**
         * Read in the constructor through getActivity(), so the task must be created while the
         * fragment is attached; a detached fragment throws here.
         */
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);


        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... param) {


            SoapObject requestData = new SoapObject("http://tempuri.org/", "GetDeviceId");

            PropertyInfo comapnyId = new PropertyInfo();
            comapnyId.type = PropertyInfo.STRING_CLASS;
            comapnyId.setName("CompanyId");

            PropertyInfo userNameProps = new PropertyInfo();
            userNameProps.type = PropertyInfo.STRING_CLASS;
            userNameProps.setName("UserName");


            PropertyInfo pwordProps = new PropertyInfo();
            pwordProps.type = PropertyInfo.STRING_CLASS;
            pwordProps.setName("Pass");


            requestData.addProperty(comapnyId, companyId);
            requestData.addProperty(userNameProps, userName);
            requestData.addProperty(pwordProps, password);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestData);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            try {
                androidHttpTransport.call("http://tempuri.org/GetDeviceId", envelope);
                SoapObject result = (SoapObject) envelope.getResponse();

                int aa = result.getPropertyCount();

                // Each iteration reads indexes 0 and 2 again, so the outcome equals reading them
                // once; a reply with fewer than three properties throws and check ends false.
                for (int i = 0; i < aa; i++) {
                    deviceIdFromServer = result.getProperty(0).toString().replace("anyType{}", "-");
                    String over = result.getProperty(2).toString().replace("anyType{}", "-");
                    if (over.trim().equals("true")) {
                        check = true;
                    } else {
                        check = false;
                    }


                }
            } catch (Exception e) {
                check = false;
                errorMessage = e.toString();
            }


            return errorMessage;
        }

        @Override
        protected void onPreExecute() {


        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {

            // the account is logged in on a different device
            if (check && !androidId.trim().equals(deviceIdFromServer)) {

                // Runs only when the flag at index 2 is "true" and the stored id differs from this
                // device's trimmed ANDROID_ID; an empty or failed reply leaves the user where they
                // are.
                Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                Intent send = new Intent(getActivity(), LoginActivity.class);
                startActivity(send);
            }

        }

    }

}
