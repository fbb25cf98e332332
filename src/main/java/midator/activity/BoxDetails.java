/*
 * Shows a screen for choosing a set-top box, reviewing the bouquets and a-la-carte channels tied
 * to it, and submitting the subscription to a SOAP web service through ksoap2. onCreate builds the
 * header row of each table, fills in the activation and expiry dates, and starts three AsyncTask
 * loaders that fill the box, bouquet and broadcaster spinners. The later loaders read the current
 * box or broadcaster selection back from the spinners and store their results in activity fields.
 * Each loader follows the same path: build a request carrying the company id, call the service in
 * doInBackground, collect the rows into fields, then update views in onPostExecute. The detail
 * loaders leave comma-joined id strings in packageIds and channelIds, and SaveBoxDetailsTask sends
 * these together with the dates and amounts taken from the screen.
 */
package midator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.AllReportFragment;
import midator.Crmapp.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Fields are shared between the UI thread and the loaders. Each loader writes its result fields in
 * doInBackground and reads them back in onPostExecute, which runs on the UI thread.
 */
public class BoxDetails extends Activity {

    ProgressBar progressBar;
    Spinner boxSpinner,packageSpinner,channelSpinner,channelCateSpinner;
    TextView balanceText,aAmountText,bAmountText,deleteButtonText,packageAmountText,gstText,totalAmountText,
    packAmountText,gstHeaderText,boxPricesText;
    TextView activationDateText,expiryDateText;
    TableLayout packageTable,channelTable,channelTableNew,packageDetailsNewTable;
    TableRow packageRow, bouquetHeaderRow, previousBouquetRow;
    /**
     * month holds Calendar.MONTH, which is zero-based, so January is 0. columnWidth is one third
     * of the real screen width and sets the width of every table cell, so three columns fill a
     * row.
     */
    int year,month,day,screenWidth = 0,screenHeight = 0 , columnWidth = 0;
    String activationDate,expiryDate;
    NestedScrollView scrollView1,scrollView2;
    CheckBox monthlyCheck,autoRenewCheck;
    Button saveButton;
    /**
     * Backing lists for the four spinners. Each list is created with a placeholder at element 0
     * whose Id is "0", so a selected position of 0 means nothing has been chosen yet.
     */
    ArrayList<HashMap<String, String>> boxList, packageDropdownList, channelDropdownList, channelCateList;
    /**
     * Scratch maps reused while the dropdown lists are built. Each loop iteration points the field
     * at a new map before adding it, so entries already in a list are not overwritten.
     */
    HashMap<String, String> dropdownItem, channelCateItem, channelItem;
    SimpleAdapter boxAdapter, packageAdapter, channelAdapter, channelCateAdapter;
    /**
     * Filled in the background by PackageDetailsLoader and ChannelDetailsLoader, then read in
     * their onPostExecute to build the table rows.
     */
    ArrayList<PackageItem> packageDetailsList;
    ArrayList<PackageItem> channelDetailsList;
    AllReportFragment appConfig = new AllReportFragment();
    /**
     * Copied once from static fields of AllReportFragment when the activity object is constructed.
     * A later change to those statics does not reach these fields.
     */
    String userId = AllReportFragment.customerName, serviceNamespace = AllReportFragment.chargesPerConnection,
            serviceName = AllReportFragment.extraConnections, serviceUrl = AllReportFragment.connectionCharges;
    /**
     * Comma-separated, duplicate-free ids left by the latest PackageDetailsLoader and
     * ChannelDetailsLoader runs. Each run resets its string to empty before rebuilding it, and
     * SaveBoxDetailsTask sends both strings as they stand, including when they are empty.
     */
    String packageIds = "", channelIds = "";
    /**
     * Parsed when the activity object is constructed, before onCreate runs. If
     * AllReportFragment.balance is not numeric, Float.valueOf throws NumberFormatException at that
     * point.
     */
    float boxPrice = Float.valueOf(AllReportFragment.balance);
    /**
     * Formatted to two decimals with Locale.US, so the decimal separator is a dot whatever the
     * device locale. For example, 150.5 becomes "150.50".
     */
    String boxPriceText = String.format(Locale.US,"%.2f",boxPrice);;

    DisplayMetrics screenMetrics = new DisplayMetrics();
    ArrayList<String> selectedItems = new ArrayList();

    /**
     * Every SOAP request reads companyId through this instance.
     */
    LoginActivity loginActivity = new LoginActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_subscription);
        boxSpinner = findViewById(R.id.spn_Box);
        packageTable = findViewById(R.id.packageDetails);
        progressBar = findViewById(R.id.PgBar);
        channelTable = findViewById(R.id.ChannelDetails);
        channelTableNew = findViewById(R.id.Table_Channels_New);
        balanceText = findViewById(R.id.BalAmnt);
        aAmountText = findViewById(R.id.AAmnt);
        bAmountText = findViewById(R.id.BAmnt);
        packageAmountText = findViewById(R.id.PAmnt);
        saveButton = findViewById(R.id.save);
        gstText = findViewById(R.id.Gst);
        scrollView1 = findViewById(R.id.scrollView1);
        scrollView2 = findViewById(R.id.scrollView2);
        packageSpinner = findViewById(R.id.spn_Packages);
        channelCateSpinner = findViewById(R.id.spn_Channels_Cate);
        boxPricesText = findViewById(R.id.BoxPrices);
        packageDetailsNewTable = findViewById(R.id.packageDetailsNew);
        channelSpinner = findViewById(R.id.spn_Channel);
        monthlyCheck = findViewById(R.id.Chk);
        totalAmountText = findViewById(R.id.TotalAmount);
        packAmountText = findViewById(R.id.PackAmnt);
        gstHeaderText = findViewById(R.id.gst_header);
        autoRenewCheck = findViewById(R.id.ChkAutoRenew);
        activationDateText = findViewById(R.id.activation_date);
        expiryDateText = findViewById(R.id.expiry_date);

        // The bouquet and broadcaster spinners start disabled, so the user cannot open them until
        // something re-enables them.
        packageSpinner.setEnabled(false);
        channelCateSpinner.setEnabled(false);

        // The yyyy-MM-dd text shown here is also sent as Activation and Expiry on save.
        SimpleDateFormat formatt = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        String formatDate = formatt.format(c.getTime());

        activationDateText.setText(formatDate);
        // The date strings are copied out of the TextViews here, and SaveBoxDetailsTask sends
        // these fields rather than re-reading the views.
        activationDate = activationDateText.getText().toString();

        // Expiry is 29 days after activation, so the two dates span 30 calendar days counting both
        // ends. From this line on, c holds the expiry date rather than today.
        c.add(Calendar.DATE, 29);

        formatDate = formatt.format(c.getTime());
        expiryDateText.setText(formatDate);
        expiryDate = expiryDateText.getText().toString();

        // The listener receives c after the 29-day shift, so the Calendar it gets is set to the
        // expiry date, not to today.
        activationDateText.setOnClickListener(new BoxDatePickerClickListener(this, c));


        // Header rows are built once here and become child 0 of their tables. clearRows relies on
        // this, because it removes only the rows after index 0.
        TableRow tr_head = new TableRow(this);
        tr_head.setBackgroundColor(Color.GRAY);
        tr_head.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        // getRealMetrics reports the full display size, including the areas used by system bars.
        // For example, a width of 1080 px gives a columnWidth of 360 px.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);

        // gets the display metrics
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        columnWidth = screenWidth / 3;

        //screen1
        TextView tv_head = new TextView(this);
        tv_head.setText("A-La-Carte Name");
        tv_head.setWidth(columnWidth);
        tv_head.setTextSize(12);
        tv_head.setPadding(10,10,10,10);
        tv_head.setTextColor(Color.WHITE);
        tv_head.setBackgroundResource(R.drawable.tale_header);
        tr_head.addView(tv_head);

        TextView tv_head1 = new TextView(this);
        tv_head1.setText("A-La-Carte Price");
        tv_head1.setWidth(columnWidth);
        tv_head1.setTextSize(12);
        tv_head1.setTextColor(Color.WHITE);
        tv_head1.setPadding(10,10,10,10);
        tv_head1.setBackgroundResource(R.drawable.tale_header);
        tr_head.addView(tv_head1);

        TextView tv_head2 = new TextView(this);
        tv_head2.setText("Delete");
        tv_head2.setTextSize(12);
        tv_head2.setWidth(columnWidth);
        tv_head2.setPadding(10,10,10,10);
        tv_head2.setTextColor(Color.WHITE);
        tv_head2.setBackgroundResource(R.drawable.tale_header);
        tr_head.addView(tv_head2);

        //screen2
        TableRow tr_head_new = new TableRow(this);
        tr_head_new.setBackgroundColor(Color.GRAY);
        tr_head_new.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_head_new = new TextView(this);
        tv_head_new.setText("A-La-Carte Name");
        tv_head_new.setTextSize(12);
        tv_head_new.setWidth(columnWidth);
        tv_head_new.setPadding(10,10,10,10);
        tv_head_new.setBackgroundResource(R.drawable.tale_header);
        tv_head_new.setTextColor(Color.WHITE);
        tr_head_new.addView(tv_head_new);

        TextView tv_head_new1 = new TextView(this);
        tv_head_new1.setText("A-La-Carte Price");
        tv_head_new1.setTextSize(12);
        tv_head_new1.setWidth(columnWidth);
        tv_head_new1.setBackgroundResource(R.drawable.tale_header);
        tv_head_new1.setTextColor(Color.WHITE);
        tv_head_new1.setPadding(10,10,10,10);
        tr_head_new.addView(tv_head_new1);

        TextView tv_head_new2 = new TextView(this);
        tv_head_new2.setText("Delete");
        tv_head_new2.setTextSize(12);
        tv_head_new2.setWidth(columnWidth);
        tv_head_new2.setBackgroundResource(R.drawable.tale_header);
        tv_head_new2.setTextColor(Color.WHITE);
        tv_head_new2.setPadding(10,10,10,10);
        tr_head_new.addView(tv_head_new2);

        // The headers are added before any loader can finish, so each one stays at index 0 of its
        // table.
        channelTable.addView(tr_head, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        channelTableNew.addView(tr_head_new, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // packageRow first holds the bouquet header. PackageDetailsLoader later points this field
        // at each data row it creates, so after a load it refers to the last row, not the header.
        packageRow = new TableRow(this);
        packageRow.setBackgroundColor(Color.GRAY);
        packageRow.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_head3 = new TextView(this);
        tv_head3.setText("Bouquet Name");
        tv_head3.setTextSize(12);
        tv_head3.setWidth(columnWidth);
        tv_head3.setTextColor(Color.WHITE);
        tv_head3.setPadding(10,10,10,10);

        packageRow.addView(tv_head3);
        tv_head3.setBackgroundResource(R.drawable.tale_header);

        TextView tv_head4 = new TextView(this);
        tv_head4.setText("Bouquet Price");
        tv_head4.setTextSize(12);
        tv_head4.setWidth(columnWidth);
        tv_head4.setTextColor(Color.WHITE);
        tv_head4.setPadding(0,10,0,10);

        packageRow.addView(tv_head4);
        tv_head4.setBackgroundResource(R.drawable.tale_header);

        // This field first holds the header's Delete cell. PackageDetailsLoader later points it at
        // each row's X cell in turn.
        deleteButtonText = new TextView(this);
        deleteButtonText.setText("Delete");
        deleteButtonText.setTextSize(12);
        deleteButtonText.setWidth(columnWidth);
        deleteButtonText.setTextColor(Color.WHITE);
        deleteButtonText.setPadding(10,10,10,10);
        deleteButtonText.setBackgroundResource(R.drawable.tale_header);

        packageRow.addView(deleteButtonText);

        previousBouquetRow = new TableRow(this);
        previousBouquetRow.setBackgroundColor(Color.GRAY);
        previousBouquetRow.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_head_new3 = new TextView(this);
        tv_head_new3.setText("");
        tv_head_new3.setWidth(columnWidth);
        tv_head_new3.setTextSize(12);
        tv_head_new3.setTextColor(Color.WHITE);
        tv_head_new3.setPadding(10,10,10,10);
        previousBouquetRow.addView(tv_head_new3);

        TextView tv_head_new4 = new TextView(this);
        tv_head_new4.setText("Previous Bouquet");
        tv_head_new4.setWidth(columnWidth);
        tv_head_new4.setTextSize(12);
        tv_head_new4.setTextColor(Color.WHITE);
        tv_head_new4.setPadding(10,10,10,10);
        previousBouquetRow.addView(tv_head_new4);

        TextView tv_head_new5 = new TextView(this);
        tv_head_new5.setWidth(columnWidth);
        tv_head_new5.setTextSize(12);
        tv_head_new5.setTextColor(Color.WHITE);
        tv_head_new5.setPadding(10,10,10,10);
        previousBouquetRow.addView(tv_head_new5);


        // Header for packageDetailsNewTable. PackageDetailsLoader cuts that table back to this
        // header on every load, but adds no rows to it.
        bouquetHeaderRow = new TableRow(this);
        bouquetHeaderRow.setBackgroundColor(Color.GRAY);
        bouquetHeaderRow.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_head_new6 = new TextView(this);
        tv_head_new6.setText("Bouquet Name");
        tv_head_new6.setWidth(columnWidth);
        tv_head_new6.setTextSize(12);
        tv_head_new6.setTextColor(Color.WHITE);
        tv_head_new6.setPadding(10,10,10,10);
        bouquetHeaderRow.addView(tv_head_new6);
        tv_head_new6.setBackgroundResource(R.drawable.tale_header);

        TextView tv_head_new7 = new TextView(this);
        tv_head_new7.setText("Bouquet Price");
        tv_head_new7.setWidth(columnWidth);
        tv_head_new7.setTextSize(12);
        tv_head_new7.setTextColor(Color.WHITE);
        tv_head_new7.setPadding(10,10,10,10);
        bouquetHeaderRow.addView(tv_head_new7);
        tv_head_new7.setBackgroundResource(R.drawable.tale_header);

        TextView tv_head_new8 = new TextView(this);
        tv_head_new8.setText("Del");
        tv_head_new8.setWidth(columnWidth);
        tv_head_new8.setTextSize(12);
        tv_head_new8.setTextColor(Color.WHITE);
        tv_head_new8.setPadding(10,10,10,10);
        bouquetHeaderRow.addView(tv_head_new8);
        tv_head_new8.setBackgroundResource(R.drawable.tale_header);

        packageDetailsNewTable.addView(bouquetHeaderRow, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // The explicit MATCH_PARENT params given to addView replace the WRAP_CONTENT params set on
        // packageRow above.
        packageTable.addView(packageRow, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // AsyncTask.execute runs tasks one at a time on a shared serial executor, so these three
        // calls go out in this order and each starts only after the previous one finishes. This
        // also keeps them from writing the shared dropdownItem field at the same time.
        new BoxDropdownLoader().execute("");
        new PackageDropdownLoader().execute("");
        new ChannelCateDropdownLoader().execute("");

        saveButton.setOnClickListener(new BoxDetailsButtonListener(this));

        monthlyCheck.setOnCheckedChangeListener(new BoxDetailsCheckedListener(this));

        // onPostExecute runs only after onCreate returns, so every spinner listener is attached
        // before any adapter is set and before the first selection callback.
        boxSpinner.setOnItemSelectedListener(new BoxDetailsPackageSelectedListener(this));

        packageSpinner.setOnItemSelectedListener(new BoxDetailsBouquetSelectedListener(this));

        channelSpinner.setOnItemSelectedListener(new KeyTask(this));

        channelCateSpinner.setOnItemSelectedListener(new ListLoadTask(this));
    }

    /**
     * Removes every row after the header at index 0 and leaves a table with one child or none
     * unchanged. For example, 5 children lead to removeViews(1, 4), which leaves only the header.
     */
    private void clearRows(TableLayout tableLayout) {
        int rowCount = tableLayout.getChildCount();

        //If there is more than 1 row (Table has rows) remove rows from index 1 to end
        //Note: Index 0 is the header row
        if (rowCount > 1)
        {
            tableLayout.removeViews(1, rowCount - 1);
        }

    }

    /**
     * Fills boxSpinner from BoxDetailsDropDown for the current company and user. The returned
     * string is empty on success and holds the exception text on failure. onPostExecute judges the
     * outcome by whether boxList is null.
     */
    public class BoxDropdownLoader extends AsyncTask<String, String, String>{
        String z = "";
        Boolean isSuccess= false;
        @Override
        protected void onPreExecute()
        {
            // Clears the total and unticks monthly billing before loading, so the user must tick
            // it again before save() will submit.
            totalAmountText.setText("0");
            monthlyCheck.setChecked(false);
        }
        @Override
        protected String doInBackground(String... params) {
            String result = null;
            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/BoxDetailsDropDown";
            String METHOD_NAME = "BoxDetailsDropDown";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.name = "CompanyId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            // Company id and user id are sent as string-typed SOAP parameters. Their names must
            // match the service's parameter names exactly.
            Request.addProperty(propInfo, loginActivity.companyId);

            propInfo = new PropertyInfo();
            propInfo.name = "UserId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, userId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet = true makes ksoap2 write the parameters in the namespace-qualified form that
            // an ASP.NET .asmx service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=BoxDetailsDropDown");
            try {
                transport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                // This is a blocking network call. It is acceptable here only because
                // doInBackground runs off the main thread.
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.bodyIn;
                // The list is created only after the call returns. A transport failure therefore
                // leaves boxList as it was (null on the first load), and onPostExecute reports
                // that as an error.
                boxList = new ArrayList<HashMap<String, String>>();

                // Position 0 is a placeholder with Id 0, and save() refuses to submit while it is
                // selected.
                dropdownItem = new HashMap<>();
                dropdownItem.put("Name", "Select Box");
                dropdownItem.put("Id", "0");
                dropdownItem.put("Price", "0");

                boxList.add(dropdownItem);

                // The rows sit inside the first child of the response body. Each row is a
                // SoapObject whose property 0 is the id, property 1 the name and property 2 the
                // price.
                SoapObject Response = (SoapObject) response_2.getProperty(0);

                if (Response.getPropertyCount() >= 1) {
                    for (int i = 0; i < Response.getPropertyCount(); i++)
                            {
                                SoapObject Product_id_Res = (SoapObject) Response.getProperty(i);

                                result = Product_id_Res.getProperty(1).toString();
                                // ksoap2 renders an empty XML element as the text anyType{}. Here
                                // that text is shown as "-".
                                result = result.replace("anyType{}", "-");
                                String id = Product_id_Res.getProperty(0).toString();
                                id = id.replace("anyType{}", "-");
                                String price = Product_id_Res.getProperty(2).toString();
                                price = price.replace("anyType{}", "-");

                                dropdownItem = new HashMap<>();

                                dropdownItem.put("Name", result);
                                dropdownItem.put("Id", id);
                                dropdownItem.put("Price", price);

                                boxList.add(dropdownItem);
                            }
                }
            } catch (Exception ex) {
                // Any exception is caught here, including a ClassCastException from a response of
                // unexpected shape. Rows added before the failure stay in boxList and are still
                // shown.
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            if (boxList == null) {
                Toast.makeText(BoxDetails.this, "error" + r, Toast.LENGTH_LONG).show();
                return;
            }
            // Maps the Name, Id and Price keys onto three TextViews in item_list_spinner.
            // getSelectedItem later returns the whole HashMap, and other tasks parse the box id
            // out of its toString.
            boxAdapter = new SimpleAdapter(getApplicationContext(),boxList ,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "Price"},
                    new int[]{R.id.name,R.id.id1,R.id.phone});

            boxSpinner.setAdapter(boxAdapter);

        }
    }

    /**
     * Fills packageSpinner with bouquets from PackageDropdown for the company. Only id and name
     * are read from each row.
     */
    public class PackageDropdownLoader extends AsyncTask<String, String, String>{
        String z = "";
        Boolean isSuccess= false;
        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {

            String result = null;
            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/PackageDropdown";
            String METHOD_NAME = "PackageDropdown";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.name = "CompanyId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, loginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=PackageDropdown");
            try {
                transport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.bodyIn;
                packageDropdownList = new ArrayList<HashMap<String, String>>();

                dropdownItem = new HashMap<>();
                dropdownItem.put("Name", "Select Bouquet");
                dropdownItem.put("Id", "0");
                // MobNo is a constant "0" so the third TextView in item_list_spinner always has a
                // value.
                dropdownItem.put("MobNo", "0");

                packageDropdownList.add(dropdownItem);

                SoapObject Response = (SoapObject) response_2.getProperty(0);

                if (Response.getPropertyCount() >= 1) {
                    for (int i = 0; i < Response.getPropertyCount(); i++)
                    {
                        SoapObject Product_id_Res = (SoapObject) Response.getProperty(i);

                        result = Product_id_Res.getProperty(1).toString();
                        result = result.replace("anyType{}", "-");
                        String id = Product_id_Res.getProperty(0).toString();
                        id = id.replace("anyType{}", "-");

                        dropdownItem = new HashMap<>();

                        dropdownItem.put("Name", result);
                        dropdownItem.put("Id", id);
                        dropdownItem.put("MobNo", "0");

                        packageDropdownList.add(dropdownItem);
                    }
                }
            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            // Clears the total and the monthly check whenever the bouquet options finish loading,
            // on failure as well as success.
            totalAmountText.setText("0");
            monthlyCheck.setChecked(false);
            if (packageDropdownList == null) {
                Toast.makeText(BoxDetails.this, "error" + r, Toast.LENGTH_LONG).show();
                return;
            }
            packageAdapter = new SimpleAdapter(getApplicationContext(),packageDropdownList ,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name,R.id.id1,R.id.phone});

            packageSpinner.setAdapter(packageAdapter);
        }
    }

    /**
     * Fills channelCateSpinner with broadcasters from ChannelCateDropdown. Position 0 is the
     * "Select BroadCaster" placeholder with Id 0.
     */
    public class ChannelCateDropdownLoader extends AsyncTask<String, String, String>{
        String z = "";
        Boolean isSuccess= false;
        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {

            String result = null;
            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/ChannelCateDropdown";
            String METHOD_NAME = "ChannelCateDropdown";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.name = "CompanyId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, loginActivity.companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=ChannelCateDropdown");
            try {
                transport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.bodyIn;
                channelCateList = new ArrayList<HashMap<String, String>>();

                channelCateItem = new HashMap<>();
                channelCateItem.put("Name", "Select BroadCaster");
                channelCateItem.put("Id", "0");
                channelCateItem.put("MobNo", "0");

                channelCateList.add(channelCateItem);

                SoapObject Response = (SoapObject) response_2.getProperty(0);

                if (Response.getPropertyCount() >= 1)
                {
                    for (int i = 0; i < Response.getPropertyCount(); i++)
                    {
                        SoapObject Product_id_Res = (SoapObject) Response.getProperty(i);

                        result = Product_id_Res.getProperty(1).toString();
                        result = result.replace("anyType{}", "-");
                        String id = Product_id_Res.getProperty(0).toString();
                        id = id.replace("anyType{}", "-");

                        channelCateItem = new HashMap<>();

                        channelCateItem.put("Name", result);
                        channelCateItem.put("Id", id);
                        channelCateItem.put("MobNo", "0");

                        channelCateList.add(channelCateItem);
                    }
                }
            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            totalAmountText.setText("0");
            monthlyCheck.setChecked(false);

            if (channelCateList == null) {
                Toast.makeText(BoxDetails.this, "error" + r, Toast.LENGTH_LONG).show();
                return;
            }
            channelCateAdapter = new SimpleAdapter(getApplicationContext(), channelCateList,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            channelCateSpinner.setAdapter(channelCateAdapter);

        }


    }


    /**
     * Loads the a-la-carte channels for the broadcaster currently selected in channelCateSpinner
     * and puts them in channelSpinner.
     */
    public class ChannelDropdownLoader extends AsyncTask<String, String, String>{
        String z = "";
        Boolean isSuccess= false;
        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {

            String result = null;
            // The selected item is the adapter's HashMap, so its toString looks like {Name=X,
            // Id=7, MobNo=0}. Replacing = with , and splitting on commas gives {Name, X, Id, 7,
            // MobNo, 0}, so index 3 is 7. This picks the Id only if the map prints Id second and
            // the name contains no comma or equals sign. With the placeholder selected, the value
            // sent is 0.
            String channelCateId = channelCateSpinner.getSelectedItem().toString();
            String channelCateInfo[] = channelCateId.replace("=",",").split(",");
            String Channel_Cate_Id = channelCateInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/ChannelDropdown";
            String METHOD_NAME = "ChannelDropdown";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.name = "CompanyId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, loginActivity.companyId);

            propInfo = new PropertyInfo();
            propInfo.name = "Channel_Cate_Id";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, Channel_Cate_Id);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=ChannelDropdown");
            try {
                transport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.bodyIn;
                channelDropdownList = new ArrayList<HashMap<String, String>>();

                channelItem = new HashMap<>();
                channelItem.put("Name", "Select A-La-carte");
                channelItem.put("Id", "0");
                channelItem.put("MobNo", "0");

                channelDropdownList.add(channelItem);

                SoapObject Response = (SoapObject) response_2.getProperty(0);

                if (Response.getPropertyCount() >= 1)
                {
                    for (int i = 0; i < Response.getPropertyCount(); i++)
                    {
                        SoapObject Product_id_Res = (SoapObject) Response.getProperty(i);

                        // Unlike the other dropdowns, this response puts the name in property 0
                        // and the id in property 1.
                        result = Product_id_Res.getProperty(0).toString();
                        result = result.replace("anyType{}", "-");
                        String id = Product_id_Res.getProperty(1).toString();
                        id = id.replace("anyType{}", "-");

                        channelItem = new HashMap<>();

                        channelItem.put("Name", result);
                        channelItem.put("Id", id);
                        channelItem.put("MobNo", "0");

                        channelDropdownList.add(channelItem);
                    }
                }
            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            totalAmountText.setText("0");
            monthlyCheck.setChecked(false);
            if (channelDropdownList == null) {
                Toast.makeText(BoxDetails.this, "error" + r, Toast.LENGTH_LONG).show();
                return;
            }
            channelAdapter = new SimpleAdapter(getApplicationContext(),channelDropdownList ,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name,R.id.id1,R.id.phone});
            channelSpinner.setAdapter(channelAdapter);

        }


    }

    /**
     * Fetches a single price for the selected box from PackagePrice and shows it in bAmountText.
     */
    public class PackagePriceLoader extends AsyncTask<String, String, String>{
        int count = 0;
        String z = "";
        String packagePrice = "";
        Boolean isSend= false;

        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {
            // For a box map printed as {Name=Box A, Id=5, Price=100}, stripping the braces and
            // replacing = gives "Name,Box A, Id,5, Price,100". Splitting that on commas makes
            // index 3 equal to 5. This works only while Id prints as the second entry and the name
            // contains no comma or equals sign.
            String boxData = boxSpinner.getSelectedItem().toString().replace("}","").replace("{","").replace("=",",");
            String boxInfo[] = boxData.split(",");
            String boxId = boxInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/PackagePrice";
            String METHOD_NAME = "PackagePrice";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            // CompanyId is typed as an integer here, while BoxId gets no explicit type. With
            // implicitTypes false, ksoap2 writes type attributes on the parameters.
            propInfo.setType(PropertyInfo.INTEGER_CLASS);
            propInfo.name = "CompanyId";
            Request.addProperty(propInfo, loginActivity.companyId);

            new PropertyInfo().setType(PropertyInfo.INTEGER_CLASS);

            PropertyInfo packageListPI = new PropertyInfo();
            packageListPI.name = "BoxId";
            Request.addProperty(packageListPI, boxId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.implicitTypes = false;

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=PackagePrice");
            try {
                transport.call(SOAP_ACTION, envelope);

                // getResponse returns the result element itself, whereas the dropdown loaders read
                // the whole body through bodyIn.
                SoapObject response_2 = (SoapObject) envelope.getResponse();

                System.out.println(response_2.toString());
                Log.i("my111Data",response_2.toString());

                // Every iteration reads property 0, so the loop ends holding the first property's
                // value. A response with no properties leaves packagePrice empty.
                for (int i = 0; i < response_2.getPropertyCount(); i++) {
                    response_2.getProperty(i);

                    packagePrice = response_2.getProperty(0).toString();
                    // Empty elements become "0" rather than "-" because this value is an amount.
                    packagePrice = packagePrice.replace("anyType{}", "0");

                    isSend = true;
                }

            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            // If the call failed, packagePrice is still empty, so the view is blanked rather than
            // left showing an older price.
            bAmountText.setText(packagePrice);
        }
    }

    /**
     * Uses the same request shape and parsing as PackagePriceLoader, but calls ChannelPrice and
     * writes the value to aAmountText.
     */
    public class ChannelPriceLoader extends AsyncTask<String, String, String>{
        int count = 0;
        String z = "";
        String channelPrice = "";
        Boolean isSend= false;

        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {

            String boxData = boxSpinner.getSelectedItem().toString().replace("}","").replace("{","").replace("=",",");
            String boxInfo[] = boxData.split(",");
            String boxId = boxInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/ChannelPrice";
            String METHOD_NAME = "ChannelPrice";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.setType(PropertyInfo.INTEGER_CLASS);
            propInfo.name = "CompanyId";
            Request.addProperty(propInfo, loginActivity.companyId);

            new PropertyInfo().setType(PropertyInfo.INTEGER_CLASS);

            PropertyInfo packageListPI = new PropertyInfo();
            packageListPI.name = "BoxId";
            Request.addProperty(packageListPI, boxId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.implicitTypes = false;

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=ChannelPrice");
            try {
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.getResponse();

                System.out.println(response_2.toString());
                Log.i("my111Data",response_2.toString());

                for (int i = 0; i < response_2.getPropertyCount(); i++) {
                    response_2.getProperty(i);

                    channelPrice = response_2.getProperty(0).toString();
                    channelPrice = channelPrice.replace("anyType{}", "0");

                    isSend = true;
                }

            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            aAmountText.setText(channelPrice);
        }
    }

    /**
     * Loads the bouquets attached to the selected box, keeps them in packageDetailsList and
     * packageIds, and redraws packageTable with one row per bouquet.
     */
    public class PackageDetailsLoader extends AsyncTask<String, String, String>{
        /**
         * Gives code that holds this task a reference to the enclosing activity. The delete
         * listeners below are handed the task, not the activity.
         */
        final BoxDetails b = BoxDetails.this;
        int count = 0;
        String z = "";
        Boolean isSuccess= false;

        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {

            // Box id is read from the selected map's toString by the same split-at-index-3 rule as
            // in PackagePriceLoader.
            String boxData = boxSpinner.getSelectedItem().toString().replace("}","").replace("{","").replace("=",",");
            String boxInfo[] = boxData.split(",");
            String boxId = boxInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/PackageDetails";
            String METHOD_NAME = "PackageDetails";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.setType(PropertyInfo.INTEGER_CLASS);
            propInfo.name = "CompanyId";
            Request.addProperty(propInfo, loginActivity.companyId);

            new PropertyInfo().setType(PropertyInfo.INTEGER_CLASS);

            PropertyInfo packageListPI = new PropertyInfo();
            // The parameter name here is BoxID, whereas the price calls use BoxId. Each must match
            // the spelling the service uses.
            packageListPI.name = "BoxID";
            Request.addProperty(packageListPI, boxId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.implicitTypes = false;

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=PackageDetails");
            try {
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.getResponse();

                System.out.println(response_2.toString());
                Log.i("my111Data",response_2.toString());

                // The list and the id string are reset before parsing, so a failure after this
                // point leaves them holding only the rows read so far.
                packageDetailsList = new ArrayList<PackageItem>();
                packageIds = "";

                if (response_2.getPropertyCount() > 0) {
                    for (int i = 0; i < response_2.getPropertyCount(); i++) {
                        SoapObject response = (SoapObject) response_2.getProperty(i);

                        String packageId = response.getProperty(0).toString();

                        String packageName = response.getProperty(1).toString();

                        String packagePrice = response.getProperty(2).toString();

                        packageDetailsList.add(new PackageItem(packageId,packageName,packagePrice));

                        // Adds each id only once. For example, ids 3, 5, 3 give "3,5". The first
                        // id is stored directly, so the split of the empty string is never
                        // consulted for it.
                        String[] packageIdList = packageIds.split(",");

                        if(packageIds.trim().equals("")){
                            packageIds = packageId;
                        }else{
                            if(!Arrays.asList(packageIdList).contains(packageId)) {
                                packageIds = packageIds + "," + packageId;
                            }
                        }

                        // isSuccess becomes true as soon as one row is parsed. An empty response
                        // leaves it false, and the table then shows only its header.
                        isSuccess = true;
                        z = "Details Found";

                    }
                } else {
                    isSuccess = false;
                }

            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }
        @Override
        protected void onPostExecute(String r) {

            // Both tables are cut back to their headers before redrawing, so repeated loads for
            // different boxes do not pile up rows.
            clearRows(packageTable);
            clearRows(packageDetailsNewTable);

            if(isSuccess)
            {
                for(int i =0;i < packageDetailsList.size();i++){
                    PackageItem packageDetail = packageDetailsList.get(i);

                    packageRow = new TableRow(getApplicationContext());
                    packageRow.setLayoutParams(new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));

                    // odd rows
                    if(count % 2 != 0) {
                        packageRow.setBackgroundColor(Color.BLUE);
                    }

                    TextView tv;

                    // A hidden first cell stores the bouquet id in the row without taking up
                    // screen space.
                    tv = new TextView(getApplicationContext());
                    tv.setText(packageDetail.getId());
                    tv.setVisibility(tv.GONE);
                    packageRow.addView(tv);

                    tv = new TextView(getApplicationContext());
                    tv.setText(packageDetail.getName());
                    tv.setTextColor(Color.BLACK);
                    tv.setPadding(10,10,10,10);
                    tv.setWidth(columnWidth);
                    tv.setTextSize(12);
                    packageRow.addView(tv);
                    tv.setBackgroundResource(R.drawable.table_border);

                    tv = new TextView(getApplicationContext());
                    tv.setText(packageDetail.getPrice());
                    tv.setTextColor(Color.BLACK);
                    tv.setPadding(10,10,10,10);
                    tv.setWidth(columnWidth);
                    tv.setTextSize(12);
                    packageRow.addView(tv);
                    tv.setBackgroundResource(R.drawable.table_border);

                    deleteButtonText = new TextView(getApplicationContext());
                    deleteButtonText.setText("X");
                    // The view id i+1 equals the row's index in packageTable, because the header
                    // is row 0 and rows are appended in list order right after clearRows. For
                    // example, the third bouquet (i = 2) gets id 3 and sits at child 3.
                    deleteButtonText.setId(i + 1);
                    deleteButtonText.setTextColor(Color.RED);
                    deleteButtonText.setPadding(0,10,0,10);
                    deleteButtonText.setWidth(columnWidth);
                    deleteButtonText.setTextSize(12);
                    packageRow.addView(deleteButtonText);

                    // The listener receives this task. The task exposes the activity through b.
                    deleteButtonText.setOnClickListener(new BoxPackageRemoveClickListener(this));

                    // Set last, so this border drawable replaces any background colour set on the
                    // row earlier.
                    packageRow.setBackgroundResource(R.drawable.table_border);

                    packageTable.addView(packageRow, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * Channel counterpart of PackageDetailsLoader. It loads the a-la-carte channels attached to
     * the selected box, rebuilds channelIds, and redraws channelTable.
     */
    public class ChannelDetailsLoader extends AsyncTask<String, String, String>{
        final BoxDetails b = BoxDetails.this;
        int count = 0;
        String z = "";
        Boolean isSuccess= false;

        @Override
        protected void onPreExecute()
        {

        }
        @Override
        protected String doInBackground(String... params) {
            String boxData = boxSpinner.getSelectedItem().toString().replace("}","").replace("{","").replace("=",",");
            String boxInfo[] = boxData.split(",");
            String boxId = boxInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/ChannelDetails";
            String METHOD_NAME = "ChannelDetails";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.setType(PropertyInfo.INTEGER_CLASS);
            propInfo.name = "CompanyId";
            Request.addProperty(propInfo, loginActivity.companyId);

            new PropertyInfo().setType(PropertyInfo.INTEGER_CLASS);

            PropertyInfo packageListPI = new PropertyInfo();
            packageListPI.name = "BoxID";
            Request.addProperty(packageListPI, boxId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.implicitTypes = false;

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=ChannelDetails");
            try {
                transport.call(SOAP_ACTION, envelope);

                SoapObject response_2 = (SoapObject) envelope.getResponse();

                System.out.println(response_2.toString());
                Log.i("my111Data",response_2.toString());

                channelDetailsList = new ArrayList<PackageItem>();
                // Reset before parsing so ids from a previously selected box never carry over into
                // the save request.
                channelIds = "";

                if (response_2.getPropertyCount() > 0) {
                    for (int i = 0; i < response_2.getPropertyCount(); i++) {
                        SoapObject response = (SoapObject) response_2.getProperty(i);
                        String ChannelId = response.getProperty(0).toString();

                        String ChannelName = response.getProperty(1).toString();

                        String ChannelPrice = response.getProperty(2).toString();

                        String[] channelIdList = channelIds.split(",");

                        // Joins ids without duplicates using the same rule as packageIds. For
                        // example, 8, 8, 9 give "8,9".
                        if(channelIds.trim().equals("")){
                            channelIds = ChannelId;
                        }else{
                            if(!Arrays.asList(channelIdList).contains(ChannelId)) {
                                channelIds = channelIds + "," + ChannelId;
                            }
                        }

                        channelDetailsList.add(new PackageItem(ChannelId,ChannelName,ChannelPrice));

                        isSuccess = true;
                        z = "Details Found";

                    }
                } else {
                    isSuccess = false;
                }

            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {

            // channelTableNew is cleared back to its header too, but new rows are added only to
            // channelTable.
            clearRows(channelTable);
            clearRows(channelTableNew);

            if(isSuccess)
            {
                for(int i =0;i < channelDetailsList.size();i++){
                    PackageItem channelDetail = channelDetailsList.get(i);

                    TableRow tr_head = new TableRow(getApplicationContext());
                    tr_head.setLayoutParams(new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));


                    TextView tv;

                    tv = new TextView(getApplicationContext());
                    tv.setText(channelDetail.getId());
                    tv.setVisibility(tv.GONE);
                    tr_head.addView(tv);

                    // odd rows
                    if(count % 2 != 0) {
                        tr_head.setBackgroundColor(Color.BLUE);
                    }

                    tv = new TextView(getApplicationContext());
                    tv.setText(channelDetail.getName());
                    tv.setTextColor(Color.BLACK);
                    tv.setPadding(10,10,10,10);
                    tv.setWidth(columnWidth);
                    tv.setTextSize(12);
                    tr_head.addView(tv);
                    tv.setBackgroundResource(R.drawable.table_border);

                    tv = new TextView(getApplicationContext());
                    tv.setText(channelDetail.getPrice());
                    tv.setTextColor(Color.BLACK);
                    tv.setPadding(10,10,10,10);
                    tv.setWidth(columnWidth);
                    tv.setTextSize(12);
                    tr_head.addView(tv);
                    tv.setBackgroundResource(R.drawable.table_border);

                    // A local cell here, unlike the package table, which stores its cell in the
                    // field. This cell is given no view id.
                    TextView deleteButtonText = new TextView(getApplicationContext());
                    deleteButtonText.setText("X");
                    deleteButtonText.setTextColor(Color.RED);
                    deleteButtonText.setPadding(10,10,10,10);
                    deleteButtonText.setWidth(columnWidth);
                    deleteButtonText.setTextSize(12);
                    tr_head.addView(deleteButtonText);
                    deleteButtonText.setBackgroundResource(R.drawable.table_border);

                    deleteButtonText.setOnClickListener(new BoxChannelRemoveClickListener(this));

                    tr_head.setBackgroundResource(R.drawable.table_border);

                    channelTable.addView(tr_head, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * Entry point for submitting. It requires a real box, since position 0 is the Select Box
     * placeholder, and the monthly bill box ticked, and only then starts SaveBoxDetailsTask.
     * Bouquet and channel choices are not checked, so packageIds and channelIds may be sent empty.
     */
    public void save(){
        String msg = "";
        if(boxSpinner.getSelectedItemPosition() == 0){
            msg = "Please Select Box";
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } else {
            if (monthlyCheck.isChecked()) {
                new SaveBoxDetailsTask().execute("");
            } else {
                msg = "Please Check Montly bill";
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    public class SaveBoxDetailsTask extends AsyncTask<String, String, String>{
        /**
         * Field initialisers run when save() constructs the task on the UI thread, so both amounts
         * are captured from the screen before doInBackground starts.
         */
        String packageAmount = packageAmountText.getText().toString();
        String totalAmount = totalAmountText.getText().toString();
        String z = "";
        Boolean isSuccess= false;

        @Override
        protected void onPreExecute()
        {
            progressBar.setVisibility(View.VISIBLE);

        }
        @Override
        protected String doInBackground(String... params) {
            // Same box-id parsing as the detail loaders. The placeholder cannot reach this point
            // because save() rejects position 0.
            String boxData = boxSpinner.getSelectedItem().toString().replace("}","").replace("{","").replace("=",",");
            String boxInfo[] = boxData.split(",");
            String boxId = boxInfo[3].toString();

            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = "http://tempuri.org/Save_Box_Details";
            String METHOD_NAME = "Save_Box_Details";

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propInfo = new PropertyInfo();
            propInfo.name = "CompanyId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, loginActivity.companyId);

            propInfo = new PropertyInfo();
            propInfo.name = "UserId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, userId);

            propInfo = new PropertyInfo();
            propInfo.name = "PackageIds";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            // Sends whatever the detail loaders last left in these strings, which may be empty if
            // no details load has completed.
            Request.addProperty(propInfo, packageIds);

            propInfo = new PropertyInfo();
            propInfo.name = "ChannelIds";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, channelIds);

            propInfo = new PropertyInfo();
            propInfo.name = "BoxId";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, boxId);

            propInfo = new PropertyInfo();
            propInfo.name = "BoxAmount";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            // BoxAmount comes from the text of packageAmountText, not from the boxPrice field.
            Request.addProperty(propInfo, packageAmount);

            propInfo = new PropertyInfo();
            propInfo.name = "TotalAmount";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, totalAmount);

            propInfo = new PropertyInfo();
            propInfo.name = "Activation";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            // Activation and Expiry are the strings captured in onCreate, 29 days apart.
            Request.addProperty(propInfo, activationDate);

            propInfo = new PropertyInfo();
            propInfo.name = "Expiry";
            propInfo.setType(PropertyInfo.STRING_CLASS);
            Request.addProperty(propInfo, expiryDate);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE transport = new HttpTransportSE("https://crm.example/example.asmx?op=Save_Box_Details");
            try {
                transport.call(SOAP_ACTION, envelope);

                SoapObject response = (SoapObject) envelope.getResponse();
                String temp = response.getProperty(0).toString();
                temp = temp.replace("anyType{}", "-");
                temp = temp.trim();

                // Only a first property whose trimmed text is exactly "true" counts as success. An
                // empty element (turned into "-"), "false", or an exception all leave isSuccess
                // false.
                isSuccess = temp.equals("true");

            } catch (Exception ex) {
                z=ex.toString();
            }
            return z;
        }

        @Override
        protected void onPostExecute(String r) {
            // The progress bar is hidden on every outcome before the result is reported.
            progressBar.setVisibility(View.GONE);

            if(isSuccess)
            {
                Toast.makeText(BoxDetails.this, "Details Updated", Toast.LENGTH_LONG).show();
                // Opens MainActivity3 with Check "7" and Tab 0, the same intent goBack() builds.
                // This activity does not call finish() here.
                Intent i = new Intent(BoxDetails.this, MainActivity3.class)
                        .putExtra("Check","7")
                        .putExtra("Tab",0);
                startActivity(i);
            }
            else
            {
                // r is empty when the call completed but returned something other than "true", so
                // the toast then reads just "error".
                Toast.makeText(BoxDetails.this,"error" + r, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens MainActivity3 with Check "7" and Tab 0 instead of letting the activity finish.
     * finish() is not called.
     */
    protected void goBack(){
        Intent i = new Intent(BoxDetails.this,MainActivity3.class)
                .putExtra("Check","7")
                .putExtra("Tab",0);
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run. All other keys
        // go through the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
