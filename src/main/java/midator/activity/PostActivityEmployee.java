/*
 * Edits the bouquets and à-la-carte channels attached to a chosen box for a postpaid customer,
 * using remote service calls. onCreate builds a header row for each table and starts background
 * tasks that fill the box, bouquet and broadcaster spinners, then attaches listeners that handle
 * user actions. The detail tasks rebuild their tables from the selected box and also rebuild the
 * comma-separated selectedpackageIds and selectedChannelIds, which SaveBoxTask sends together with
 * the box and amount texts. Each task writes shared activity fields in doInBackground and reads
 * them in onPostExecute, and each table keeps its header as child 0, which clearRows depends on.
 */
package midator.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.CustomerListFragment;
import midator.Crmapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PostActivityEmployee extends Activity {

    /**
     * Spinner data for bouquets, broadcasters and channels, each a list of maps keyed "Name", "Id"
     * and "MobNo", with a placeholder entry first; each is rebuilt by its dropdown task on every
     * run.
     */
    ArrayList<HashMap<String, String>> packageList;
    ArrayList<HashMap<String, String>> channelCateList;
    ArrayList<HashMap<String, String>> channelList;
    ProgressBar progressBar;
    TableRow row;
    TableRow rowprev;
    TableRow rownew;
    /**
     * Rows returned for the selected box, filled in doInBackground of the matching detail task and
     * turned into table rows in its onPostExecute.
     */
    ArrayList<PackageItem> packageDetails;
    ArrayList<PackageItem> channelDetails;
    NestedScrollView scrollView2;
    NestedScrollView scrollView1;
    SimpleAdapter boxAdapter;
    SimpleAdapter packageAdapter;
    SimpleAdapter channelCateAdapter;
    SimpleAdapter channelAdapter;
    TableLayout packageDetailsBar;
    TableLayout channelDetailsBar;
    TableLayout channelNewTableBar;
    TextView availableBal;
    TextView paymentAmount;
    TextView gstHeader;
    TextView del;
    Spinner spnBox, spnchannelCate, spnpackage, spnChannel;
    /**
     * Scratch maps reused while the dropdown lists are built; each loop pass replaces the
     * reference with a new map, so earlier list entries are not overwritten.
     */
    HashMap<String, String> packageItem, channelCateItem, channelItem;
    Button btnSave;
    TextView boxAmount;
    TextView gstLabel;

    ArrayList<HashMap<String, String>> boxList;
    TableLayout newPackageTableBar;
    //Get Screen Height and Width
    int deviceWidth = 0;
    int deviceHeight = 0;
    /**
     * Width in pixels given to each of the three visible columns, set in onCreate to a third of
     * the screen width.
     */
    int tableWidth = 0;

    /**
     * Session values are copied once, when the activity is constructed, from a freshly created
     * CustomerListFragment, so changes made to those fields later are not seen here.
     */
    CustomerListFragment _fragment = new CustomerListFragment();
    String userId = _fragment.userId;
    String loginSessionId = _fragment.appKey;
    String userNameSpace = _fragment.appSecret;
    String userServiceName = _fragment.appVersion;
    /**
     * Comma-separated ids with no duplicates, rebuilt by PackageDetailsTask and ChannelDetailsTask
     * and sent by SaveBoxTask as PackageIds and ChannelIds.
     */
    String selectedpackageIds = "";
    String selectedChannelIds = "";
    /**
     * Float.valueOf throws while the activity is being constructed if customerBalance is null or
     * cannot be parsed as a float.
     */
    float gstValue = Float.valueOf(_fragment.customerBalance);
    DisplayMetrics metrics = new DisplayMetrics();

    ArrayList<String> results = new ArrayList<String>();
    /**
     * Only companyId is read from this instance, and every request sends it as CompanyId.
     */
    LoginActivity RealCompanyID = new LoginActivity();

    /**
     * Removes every row except the header at index 0, so a table keeps its column titles when it
     * is refilled. With 0 or 1 children nothing is removed; with 4 children, rows 1 to 3 are
     * removed.
     */
    private void clearRows(TableLayout tableLayout) {
        int childCount = tableLayout.getChildCount();
        if ( childCount > 1 ){
            tableLayout.removeViews(1, childCount - 1);
        }
    }

    /**
     * One listener object handles both the Yes and the No button, so it must tell them apart
     * itself.
     */
    public void showConfirmDialog () {
        PostEmployeeDialogListener dialogClickListener = new PostEmployeeDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(" Confirm Changes ? ").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();

    }

    /**
     * Opens MainActivity with the same extras that SaveBoxTask sends after a successful save:
     * "Check" as the string "0" and "Tab" as the int 0.
     */
    protected void goToMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("Check", "0");
        mainIntent.putExtra("Tab", 0);
        startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postpaid_box_update);

        spnBox = (Spinner) findViewById(R.id.spn_Box);
        packageDetailsBar = (TableLayout) findViewById(R.id.packageDetails);
        progressBar = (ProgressBar) findViewById(R.id.PgBar);
        channelDetailsBar = (TableLayout) findViewById(R.id.ChannelDetails);
        channelNewTableBar =(TableLayout)findViewById(R.id.Table_Channels_New);
        availableBal = (TextView) findViewById(R.id.BalAmnt);
        paymentAmount = (TextView) findViewById(R.id.PAmnt);
        btnSave = (Button) findViewById(R.id.saves);
        gstLabel = (TextView) findViewById(R.id.Gst);
        scrollView1 = (NestedScrollView) findViewById(R.id.scrollView1);
        scrollView2 = (NestedScrollView) findViewById(R.id.scrollView2);
        spnpackage = (Spinner) findViewById(R.id.spn_Packages);
        spnchannelCate = (Spinner) findViewById(R.id.spn_Channels_Cate);
        newPackageTableBar =(TableLayout)findViewById(R.id.packageDetailsNew);
        spnChannel = (Spinner) findViewById(R.id.spn_Channel);
        gstHeader = (TextView) findViewById(R.id.gst_header);
        boxAmount = (TextView) findViewById(R.id.boxdetailsonly);

        // The bouquet and broadcaster spinners start disabled; this method never enables them.
        spnpackage.setEnabled(false);
        spnchannelCate.setEnabled(false);
        //Channels
        TableRow tbrow0 = new TableRow(this);
        tbrow0.setBackgroundColor(Color.GRAY);
        tbrow0.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the full display, including system bars. For a width of 1080 px,
        // tableWidth becomes 360 px per column.
        display.getRealMetrics(metrics);
        deviceWidth = metrics.widthPixels;
        deviceHeight = metrics.heightPixels;
        tableWidth = deviceWidth / 3;
        //A-La-Carte Name
        TextView tv0 = new TextView(this);
        tv0.setText("A-La-Carte Name");
        tv0.setWidth((tableWidth));
        tv0.setTextSize(12);
        tv0.setPadding(10, 10, 10, 10);
        tv0.setTextColor(Color.WHITE);
        tv0.setBackgroundResource(R.drawable.tale_header);
        tbrow0.addView(tv0);
        //A-La-Carte Price
        TextView tv1 = new TextView(this);
        tv1.setText("A-La-Carte Price");
        tv1.setWidth((tableWidth));
        tv1.setTextSize(12);
        tv1.setTextColor(Color.WHITE);
        tv1.setPadding(10, 10, 10, 10);
        tv1.setBackgroundResource(R.drawable.tale_header);
        tbrow0.addView(tv1);
        //Delete
        TextView tv2 = new TextView(this);
        tv2.setText("Delete");
        tv2.setTextSize(12);
        tv2.setWidth((tableWidth));
        tv2.setPadding(10, 10, 10, 10);
        tv2.setTextColor(Color.WHITE);
        tv2.setBackgroundResource(R.drawable.tale_header);
        tbrow0.addView(tv2);

        //new Channel
        TableRow chnlHeaderNew = new TableRow(this);
        chnlHeaderNew.setBackgroundColor(Color.GRAY);
        chnlHeaderNew.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        //A-La-Carte Name New
        TextView chnleTvNew = new TextView(this);
        chnleTvNew.setText("A-La-Carte Name");
        chnleTvNew.setTextSize(12);
        chnleTvNew.setWidth((tableWidth));
        chnleTvNew.setPadding(10, 10, 10, 10);
        chnleTvNew.setBackgroundResource(R.drawable.tale_header);
        chnleTvNew.setTextColor(Color.WHITE);
        chnlHeaderNew.addView(chnleTvNew);
        //A-La-Carte Price New
        TextView chnlePriceTvNew = new TextView(this);
        chnlePriceTvNew.setText("A-La-Carte Price");
        chnlePriceTvNew.setTextSize(12);
        chnlePriceTvNew.setWidth((tableWidth));
        chnlePriceTvNew.setBackgroundResource(R.drawable.tale_header);
        chnlePriceTvNew.setTextColor(Color.WHITE);
        chnlePriceTvNew.setPadding(10, 10, 10, 10);
        chnlHeaderNew.addView(chnlePriceTvNew);
        //Delete New
        TextView chnleTvRemoveNew = new TextView(this);
        chnleTvRemoveNew.setText("Delete");
        chnleTvRemoveNew.setTextSize(12);
        chnleTvRemoveNew.setWidth((tableWidth));
        chnleTvRemoveNew.setBackgroundResource(R.drawable.tale_header);
        chnleTvRemoveNew.setTextColor(Color.WHITE);
        chnleTvRemoveNew.setPadding(10, 10, 10, 10);
        chnlHeaderNew.addView(chnleTvRemoveNew);

        // Each header must be added before any task fills its table, because clearRows always
        // keeps child 0.
        channelDetailsBar.addView(tbrow0, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        channelNewTableBar.addView(chnlHeaderNew,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        //Packages
        row = new TableRow(this);
        row.setBackgroundColor(Color.GRAY);
        row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        //Bouquet name
        TextView cn0 = new TextView(this);
        cn0.setText("Bouquet Name");

        cn0.setTextSize(12);
        cn0.setWidth((tableWidth));
        cn0.setTextColor(Color.WHITE);
        cn0.setPadding(10, 10, 10, 10);
        row.addView(cn0);
        cn0.setBackgroundResource(R.drawable.tale_header);
        //Bouquet Price
        TextView cn1 = new TextView(this);
        cn1.setText("Bouquet Price");

        cn1.setTextSize(12);
        cn1.setWidth((tableWidth));
        cn1.setTextColor(Color.WHITE);
        // This header cell has no left or right padding, unlike the other header cells.
        cn1.setPadding(0, 10, 0, 10);
        row.addView(cn1);
        cn1.setBackgroundResource(R.drawable.tale_header);
        //Delete
        del = new TextView(this);
        del.setText("Delete");

        del.setTextSize(12);
        del.setWidth((tableWidth));
        del.setTextColor(Color.WHITE);
        del.setPadding(10, 10, 10, 10);
        row.addView(del);
        del.setBackgroundResource(R.drawable.tale_header);
        //for previous package
        rowprev = new TableRow(this);
        rowprev.setBackgroundColor(Color.GRAY);
        rowprev.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TextView cntp0 = new TextView(this);
        cntp0.setText("");

        cntp0.setWidth((tableWidth));
        cntp0.setTextSize(12);
        cntp0.setTextColor(Color.WHITE);
        cntp0.setPadding(10, 10, 10, 10);
        rowprev.addView(cntp0);
        //Bouquet name
        TextView cntp1 = new TextView(this);
        cntp1.setText("Previous Bouquet");
        cntp1.setWidth((tableWidth));
        cntp1.setTextSize(12);
        cntp1.setTextColor(Color.WHITE);
        cntp1.setPadding(10, 10, 10, 10);
        rowprev.addView(cntp1);
        //price
        TextView cntp2 = new TextView(this);

        cntp2.setWidth((tableWidth));
        cntp2.setTextSize(12);
        cntp2.setTextColor(Color.WHITE);
        cntp2.setPadding(10, 10, 10, 10);
        rowprev.addView(cntp2);
        //For New Package
        rownew = new TableRow(this);
        rownew.setBackgroundColor(Color.GRAY);
        rownew.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TextView tvName = new TextView(this);
        tvName.setText("Bouquet Name");
        tvName.setWidth((tableWidth));
        tvName.setTextSize(12);
        tvName.setTextColor(Color.WHITE);
        tvName.setPadding(10, 10, 10, 10);
        rownew.addView(tvName);
        tvName.setBackgroundResource(R.drawable.tale_header);
        //Price
        TextView tvPrice = new TextView(this);
        tvPrice.setText("Bouquet Price");
        tvPrice.setWidth((tableWidth));
        tvPrice.setTextSize(12);
        tvPrice.setTextColor(Color.WHITE);
        tvPrice.setPadding(10, 10, 10, 10);
        rownew.addView(tvPrice);
        tvPrice.setBackgroundResource(R.drawable.tale_header);

        TextView tvDel = new TextView(this);
        tvDel.setText("Del");
        tvDel.setWidth((tableWidth));
        tvDel.setTextSize(12);
        tvDel.setTextColor(Color.WHITE);
        tvDel.setPadding(10, 10, 10, 10);
        rownew.addView(tvDel);
        tvDel.setBackgroundResource(R.drawable.tale_header);

        newPackageTableBar.addView(rownew,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        packageDetailsBar.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));




        // The three dropdown loads run as separate tasks, and their results reach the spinners in
        // whatever order they finish.
        new BoxDropdownTask().execute("");
        new PackageDropdownTask().execute("");
        new ChannelCateDropdownTask().execute("");

        // The listeners are attached after the loads start; the save button and all four spinners
        // each get their own listener class, each holding this activity.
        btnSave.setOnClickListener(new PostActivityClickListener(this));
        spnBox.setOnItemSelectedListener(new PostActivitySpinnerListener(this));
        spnpackage.setOnItemSelectedListener(new BouquetSelectListener(this));
        spnChannel.setOnItemSelectedListener(new PostItemSelectedListener(this));
        spnchannelCate.setOnItemSelectedListener(new EmployeeSpinnerListener(this));
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity through goToMainActivity rather than the default handling, and
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToMainActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * Loads the bouquets attached to the selected box and shows them in packageDetailsBar, one row
     * per bouquet, each with a delete cell.
     */
    public class PackageDetailsTask extends AsyncTask<String, String, String> {
        /**
         * Lets code that holds this task, such as the delete click listener, reach the activity.
         */
        final PostActivityEmployee owner = PostActivityEmployee.this;
        String msg = "";
        Boolean flag = false;
        /**
         * Never changes from 0, so the odd-row blue background check below never matches.
         */
        int index = 0;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;
            // The selected spinner item is the HashMap from boxList, whose toString looks like
            // "{k=v, k=v, k=v}". After the braces are removed and "=" is turned into ",",
            // splitting gives key, value, key, value, so index 3 is the value of the second entry
            // in HashMap iteration order. For example, with the order Name, Id, Price,
            // "{Name=Box1, Id=7, Price=100}" yields "7". A comma inside a name shifts the indexes.
            String mactest = spnBox.getSelectedItem().toString();
            mactest = mactest.replace("}", "");
            mactest = mactest.replace("{", "");
            mactest = mactest.replace("=", ",");
            String[] tojo2 = mactest.split(",");// here separated to values
            String val4 = tojo2[3].toString();

            String SOAP_ACTION = "http://tempuri.org/" + "PackageDetails";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "PackageDetails";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.c;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.c;
            up = new f.b.a.f_2();
            up.h = "BoxID";
            request.a(up, val4);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            envelope.o = false;
            // Each call builds its URL by appending METHOD_NAME as the op query value.
            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a(SOAP_ACTION, envelope);
                Object result = envelope.a();
                f.b.a.g snd = (f.b.a.g) result;
                System.out.println(result.toString());
                Log.i("my111Data", result.toString());

                // The code reads the result as a list of rows, each holding id at position 0, name
                // at 1 and price at 2.
                int m = snd.a();
                int[] song = new int[m];
                packageDetails = new ArrayList<PackageItem>();
                // Cleared before the loop so the id list covers only the bouquets returned by this
                // call.
                selectedpackageIds = "";
                if (song.length > 0) {
                    for ( i = 0; i < song.length; i++) {
                        f.b.a.g inideperser = (f.b.a.g) snd.a(i);
                        String id = inideperser.a(0).toString();
                        String name = inideperser.a(1).toString();
                        String price = inideperser.a(2).toString();
                        packageDetails.add(new PackageItem(id, name, price));
                        // Each id is appended only if it is not already in the list. For ids 3, 5
                        // and 3 the result is "3,5". The empty check is needed because splitting
                        // "" gives one empty element, not an empty array.
                        String[] packages = selectedpackageIds.split(",");
                        if (selectedpackageIds.trim().equals("")) {
                            selectedpackageIds = id;
                        } else {
                            if (!Arrays.asList(packages).contains(id)) {
                                selectedpackageIds = selectedpackageIds + "," + id;
                            }
                        }
                        // flag becomes true only when at least one row was read. If the call
                        // throws, flag keeps its earlier value and msg holds the exception text.
                        msg = "Details Found";
                        flag = true;
                    }

                } else {
                    flag = false;
                }


            } catch (Exception exception) {
                msg = exception.toString();

            }
            return msg;
        }

        protected void onPostExecute(String response) {
            // Both the current and the new bouquet tables are cleared down to their headers, but
            // only packageDetailsBar is refilled here.
            clearRows(packageDetailsBar);
            clearRows(newPackageTableBar);
            if (flag) {
                for (int i = 0; i < packageDetails.size(); i++) {
                    PackageItem packageobj = packageDetails.get(i);

                    row = new TableRow(getApplicationContext());
                    row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    if (index % 2 != 0) {
                        row.setBackgroundColor(Color.BLUE);
                    }
                    //supports id
                    TextView pkgid = new TextView(getApplicationContext());
                    pkgid.setText(packageobj.getId());

                    pkgid.setVisibility(View.GONE);
                    row.addView(pkgid);
                    //supports Name
                    TextView pkgname = new TextView(getApplicationContext());
                    pkgname.setText(packageobj.getName());
                    pkgname.setTextColor(Color.BLACK);
                    pkgname.setPadding(10, 10, 10, 10);
                    pkgname.setWidth(tableWidth);
                    pkgname.setTextSize(12);
                    row.addView(pkgname);
                    pkgname.setBackgroundResource(R.drawable.table_border);
                    TextView pkgPrice = new TextView(getApplicationContext());
                    pkgPrice.setText(packageobj.getPrice());
                    pkgPrice.setTextColor(Color.BLACK);
                    pkgPrice.setPadding(10, 10, 10, 10);
                    pkgPrice.setWidth(tableWidth);
                    pkgPrice.setTextSize(12);
                    row.addView(pkgPrice);
                    pkgPrice.setBackgroundResource(R.drawable.table_border);

                    del = new TextView(getApplicationContext());
                    del.setText("X");

                    // Package row i becomes table child i + 1 because the header is child 0. Its
                    // delete cell gets the same number as its view id, so the first package row
                    // and its X both use 1.
                    del.setId(i + 1);
                    del.setTextColor(Color.RED);
                    del.setPadding(0, 10, 0, 10);
                    del.setWidth(tableWidth);
                    del.setTextSize(12);
                    row.addView(del);
                    // The listener holds this task, not the activity, and reaches the activity
                    // through owner.
                    del.setOnClickListener(new PackageRemoveClickListener(this));
                    row.setBackgroundResource(R.drawable.table_border);
                    packageDetailsBar.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                }

            }
        }
    }

    /**
     * Works like PackageDetailsTask for the channels of the selected box: it rebuilds
     * channelDetails and selectedChannelIds, then refills channelDetailsBar.
     */
    public class ChannelDetailsTask extends AsyncTask<String, String, String> {
        final PostActivityEmployee owner = PostActivityEmployee.this;
        String msg = "";
        Boolean flag = false;
        int index = 0;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;
            // Reads the box id from the selected map's text the same way as PackageDetailsTask,
            // taking the split value at index 3.
            String mactest = spnBox.getSelectedItem().toString();
            mactest = mactest.replace("}", "");
            mactest = mactest.replace("{", "");
            mactest = mactest.replace("=", ",");
            String[] tojo2 = mactest.split(",");// here separated to values
            String val4 = tojo2[3].toString();
            String SOAP_ACTION = "http://tempuri.org/" + "ChannelDetails";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "ChannelDetails";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.c;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.c;
            up = new f.b.a.f_2();
            up.h = "BoxID";
            request.a(up, val4);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            envelope.o = false;
            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a(SOAP_ACTION, envelope);
                Object result = envelope.a();
                f.b.a.g snd = (f.b.a.g) result;
                System.out.println(result.toString());
                Log.i("my111Data", result.toString());

                int m = snd.a();
                int[] song = new int[m];
                channelDetails = new ArrayList<PackageItem>();
                selectedChannelIds = "";
                if (song.length > 0) {
                    for ( i = 0; i < song.length; i++) {
                        f.b.a.g inideperser = (f.b.a.g) snd.a(i);
                        String id = inideperser.a(0).toString();
                        String name = inideperser.a(1).toString();
                        String price = inideperser.a(2).toString();
                        // The same duplicate-free id list is built, but here the id is checked
                        // before the row is added to channelDetails, which receives every row,
                        // repeated ids included.
                        String[] packages = selectedChannelIds.split(",");//String to array
                        if (selectedChannelIds.trim().equals("")) {
                            selectedChannelIds = id;
                        } else {
                            if (!Arrays.asList(packages).contains(id)) {
                                selectedChannelIds = selectedChannelIds + "," + id;
                            }
                        }
                        channelDetails.add(new PackageItem(id, name, price));
                        msg = "Details Found";
                        flag = true;
                    }

                } else {
                    flag = false;
                }


            } catch (Exception exception) {
                msg = exception.toString();

            }
            return msg;
        }

        protected void onPostExecute(String response) {
            clearRows(channelDetailsBar);
            // channelNewTableBar is cleared to its header and is not refilled by this task.
            clearRows(channelNewTableBar);
            if (flag) {
                for (int i = 0; i < channelDetails.size(); i++) {
                    PackageItem channelObj = channelDetails.get(i);

                    TableRow tbrow = new TableRow(getApplicationContext());
                    tbrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    //supports id
                    TextView chnleName = new TextView(getApplicationContext());
                    chnleName.setText(channelObj.getId());
                    chnleName.setVisibility(View.GONE);
                    tbrow.addView(chnleName);
                    if (index % 2 != 0) {
                        tbrow.setBackgroundColor(Color.BLUE);
                    }
                    TextView chnl = new TextView(getApplicationContext());
                    chnl.setText(channelObj.getName());
                    chnl.setTextColor(Color.BLACK);
                    chnl.setPadding(10, 10, 10, 10);
                    chnl.setWidth(tableWidth);
                    chnl.setTextSize(12);
                    tbrow.addView(chnl);
                    chnl.setBackgroundResource(R.drawable.table_border);
                    TextView kn3 = new TextView(getApplicationContext());
                    kn3.setText(channelObj.getPrice());
                    kn3.setTextColor(Color.BLACK);
                    kn3.setPadding(10, 10, 10, 10);
                    kn3.setWidth(tableWidth);
                    kn3.setTextSize(12);
                    tbrow.addView(kn3);
                    kn3.setBackgroundResource(R.drawable.table_border);
                    TextView delChannel = new TextView(getApplicationContext());
                    delChannel.setText("X");
                    delChannel.setTextColor(Color.RED);
                    delChannel.setPadding(10, 10, 10, 10);
                    delChannel.setWidth(tableWidth);
                    delChannel.setTextSize(12);
                    tbrow.addView(delChannel);
                    delChannel.setBackgroundResource(R.drawable.table_border);
                    // Unlike the package delete cells, these get no view id, so the listener
                    // cannot identify them by id.
                    delChannel.setOnClickListener(new ChannelRemoveClickListener(this));
                    tbrow.setBackgroundResource(R.drawable.table_border);
                    channelDetailsBar.addView(tbrow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }


            }
        }
    }

    /**
     * Saves the current bouquet and channel selection for the box and shows the progress bar while
     * the call runs. On success it returns to MainActivity; otherwise it shows an error toast.
     */
    public class SaveBoxTask extends AsyncTask<String, String, String> {
        Boolean flag = false;
        final String SOAP_ACTIONS = "http://tempuri.org/" + "Save_Box_DetailsPostPaid";
        final String METHOD_NAMES = "Save_Box_DetailsPostPaid";
        final String NAMESPACES = "http://tempuri.org/";
        final String URLS = "https://service.example/example.asmx?op=Save_Box_DetailsPostPaid";
        String msg = "";

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
            // Hidden again in onPostExecute, whatever the outcome.
            progressBar.setVisibility(View.VISIBLE);
        }

        protected String doInBackground(String... account) {

            String mactest = spnBox.getSelectedItem().toString();
            mactest = mactest.replace("}", "");
            mactest = mactest.replace("{", "");
            mactest = mactest.replace("=", ",");
            String[] tojo2 = mactest.split(",");// here separated to values
            String val4 = tojo2[3].toString();

            f.b.a.g request = new f.b.a.g(NAMESPACES, METHOD_NAMES);
            f.b.a.f_2 up;
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "UserId";
            request.a(up, userId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "PackageIds";
            // Sends the id lists as they stand; if no detail task has finished yet, these are
            // empty strings.
            request.a(up, selectedpackageIds);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "ChannelIds";
            request.a(up, selectedChannelIds);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "BoxId";
            request.a(up, val4);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "BoxAmount";
            // The amounts are sent as the raw text of the views, with no parsing or checks.
            request.a(up, boxAmount.getText().toString());
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "TotalAmount";
            request.a(up, availableBal.getText().toString());

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 transport = new f.b.b.a_2(URLS);
            try {
                transport.a(SOAP_ACTIONS, envelope);
                Object result = envelope.a();
                f.b.a.g snd = (f.b.a.g) result;
                int m = snd.a();
                int song[] = new int[m];

                String status = snd.a(0).toString();
                // A missing value becomes "-" and so never counts as success; only a status that
                // trims to exactly "true" sets flag.
                status = status.replace("anyType{}", "-");

                if (status.trim().equals("true")) {
                    flag = true;
                } else {
                    flag = false;
                }

            } catch (Exception exception) {
                msg = exception.toString();
            }
            return msg;
        }

        protected void onPostExecute(String response) {
            progressBar.setVisibility(View.GONE);
            if (flag) {
                Toast.makeText(PostActivityEmployee.this, "Details Updated", Toast.LENGTH_LONG).show();
                Intent ij = new Intent(PostActivityEmployee.this, MainActivity.class);
                ij.putExtra("Check", "0");
                ij.putExtra("Tab", 0);

                startActivity(ij);
            } else {
                // On an exception, response holds the exception text. When the service answers
                // with a status other than "true", response is empty and the toast shows only
                // "error".
                Toast.makeText(PostActivityEmployee.this, "error" + response, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Fills spnBox with a "Select Box" placeholder (Id "0") followed by the boxes returned for the
     * company and user; each map holds Name, Id and Price.
     */
    public class BoxDropdownTask extends AsyncTask<String, String, String> {
        String msg = "";
        Boolean flag = false;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;
            String SOAP_ACTION = "http://tempuri.org/" + "BoxDetailsDropDown";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "BoxDetailsDropDown";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "UserId";
            request.a(up, userId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

                transport.a(SOAP_ACTION, envelope);
                Object result = envelope.a;
                f.b.a.g snd = (f.b.a.g) result;
                // The list is created only after the call returns, so a transport failure leaves
                // boxList as it was before this task ran.
                boxList = new ArrayList<HashMap<String, String>>();
                packageItem = new HashMap<String, String>();
                packageItem.put("Name", "Select Box");
                packageItem.put("Id", "0");
                packageItem.put("Price", "0");
                boxList.add(packageItem);
                // The rows are read from the first child of the result, each with id at position
                // 0, name at 1 and price at 2. A "anyType{}" text is shown as "-".
                f.b.a.g inideperser = (f.b.a.g) snd.a(0);
                if (inideperser.a() >= 1) {
                    for (i = 0; i < inideperser.a(); i++) {
                        f.b.a.g itemData = (f.b.a.g) inideperser.a(i);
                        String name = itemData.a(1).toString();
                        String id = itemData.a(0).toString();
                        String price = itemData.a(2).toString();

                        name = name.replace("anyType{}", "-");
                        id = id.replace("anyType{}", "-");
                        price = price.replace("anyType{}", "-");

                        packageItem = new HashMap<String, String>();
                        packageItem.put("Name", name);
                        packageItem.put("Id", id);
                        packageItem.put("Price", price);
                        boxList.add(packageItem);
                    }
                }
            } catch (Exception exception) {
                msg = exception.toString();
            }
            return msg;
        }

        protected void onPostExecute(String response) {
            // Covers the case where no list was ever built, so the spinner gets an empty adapter
            // instead of a null list.
            if (boxList == null) {
                boxList = new ArrayList<HashMap<String, String>>();
            }
            // The three map keys fill the three text views of item_list_spinner in order.
            boxAdapter = new SimpleAdapter(getApplicationContext(), boxList,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "Price"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            spnBox.setAdapter(boxAdapter);
        }
    }

    /**
     * Fills spnpackage with a "Select Bouquet" placeholder and the bouquets for the company.
     * "MobNo" is always "0" so that the shared spinner layout has a value for its third view.
     */
    public class PackageDropdownTask extends AsyncTask<String, String, String> {
        String msg = "";
        Boolean flag = false;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;
            String SOAP_ACTION = "http://tempuri.org/" + "PackageDropdown";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "PackageDropdown";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

                transport.a(SOAP_ACTION, envelope);
                Object result = envelope.a;
                f.b.a.g snd = (f.b.a.g) result;
                packageList = new ArrayList<HashMap<String, String>>();
                packageItem = new HashMap<String, String>();
                packageItem.put("Name", "Select Bouquet");
                packageItem.put("Id", "0");
                packageItem.put("MobNo", "0");
                packageList.add(packageItem);
                // Same row layout as the box list: id at position 0 and name at 1.
                f.b.a.g inideperser = (f.b.a.g) snd.a(0);
                if (inideperser.a() >= 1) {
                    for (i = 0; i < inideperser.a(); i++) {
                        f.b.a.g itemData = (f.b.a.g) inideperser.a(i);
                        String name = itemData.a(1).toString();
                        String id = itemData.a(0).toString();

                        name = name.replace("anyType{}", "-");
                        id = id.replace("anyType{}", "-");

                        packageItem = new HashMap<String, String>();
                        packageItem.put("Name", name);
                        packageItem.put("Id", id);
                        packageItem.put("MobNo", "0");
                        packageList.add(packageItem);
                    }
                }
            } catch (Exception exception) {
                msg = exception.toString();
            }
            return msg;
        }

        protected void onPostExecute(String response) {
            // Has no null check, unlike BoxDropdownTask, so it relies on packageList having been
            // built.
            packageAdapter = new SimpleAdapter(getApplicationContext(), packageList,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            spnpackage.setAdapter(packageAdapter);
        }
    }

    /**
     * Fills spnchannelCate with a "Select BroadCaster" placeholder and the broadcaster categories
     * for the company, using the same map layout as the bouquet list.
     */
    public class ChannelCateDropdownTask extends AsyncTask<String, String, String> {
        String msg = "";
        Boolean flag = false;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;

            String SOAP_ACTION = "http://tempuri.org/" + "ChannelCateDropdown";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "ChannelCateDropdown";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

                transport.a(SOAP_ACTION, envelope);
                Object result = envelope.a;
                f.b.a.g snd = (f.b.a.g) result;
                channelCateList = new ArrayList<HashMap<String, String>>();
                channelCateItem = new HashMap<String, String>();
                channelCateItem.put("Name", "Select BroadCaster");
                channelCateItem.put("Id", "0");
                channelCateItem.put("MobNo", "0");
                channelCateList.add(channelCateItem);
                f.b.a.g inideperser = (f.b.a.g) snd.a(0);
                if (inideperser.a() >= 1) {

                    for (i = 0; i < inideperser.a(); i++) {
                        f.b.a.g itemData = (f.b.a.g) inideperser.a(i);
                        String name = itemData.a(1).toString();
                        String id = itemData.a(0).toString();

                        name = name.replace("anyType{}", "-");
                        id = id.replace("anyType{}", "-");

                        channelCateItem = new HashMap<String, String>();
                        channelCateItem.put("Name", name);
                        channelCateItem.put("Id", id);
                        channelCateItem.put("MobNo", "0");
                        channelCateList.add(channelCateItem);
                    }
                }
            } catch (Exception exception) {
                msg = exception.toString();
            }
            return msg;
        }

        protected void onPostExecute(String response) {
            channelCateAdapter = new SimpleAdapter(getApplicationContext(), channelCateList,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            spnchannelCate.setAdapter(channelCateAdapter);
        }
    }

    /**
     * Loads the channels for the selected broadcaster into spnChannel. No code in this class
     * starts this task.
     */
    public class ChannelDropdownTask extends AsyncTask<String, String, String> {
        String msg = "";
        Boolean flag = false;

        @SuppressWarnings("deprecation")
        protected void onPreExecute() {
        }

        protected String doInBackground(String... account) {
            int i = 0;

            // The braces are not removed here, but index 3 is still an inner value. For example,
            // with the order Name, Id, MobNo, "{Name=X, Id=5, MobNo=0}" splits into "{Name", "X",
            // " Id", "5", " MobNo", "0}", giving "5".
            String mactest = spnchannelCate.getSelectedItem().toString();
            mactest = mactest.replace("=", ",");
            String[] tojo2 = mactest.split(",");// here separated to values
            String val4 = tojo2[3].toString();
            String SOAP_ACTION = "http://tempuri.org/" + "ChannelDropdown";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "ChannelDropdown";
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "CompanyId";
            request.a(up, RealCompanyID.companyId);
            up = new f.b.a.f_2();
            up.l = f.b.a.f_2.b;
            up.h = "Channel_Cate_Id";
            request.a(up, val4);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            String BASE_URL = "https://service.example/example.asmx?op=" + METHOD_NAME;
            f.b.b.a_2 transport = new f.b.b.a_2(BASE_URL);
            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

                transport.a(SOAP_ACTION, envelope);
                Object result3 = envelope.a;
                f.b.a.g dataservice4 = (f.b.a.g) result3;

                channelList = new ArrayList<HashMap<String, String>>();
                channelItem = new HashMap<String, String>();
                channelItem.put("Name", "Select A-La-carte");
                channelItem.put("Id", "0");
                channelItem.put("MobNo", "0");
                channelList.add(channelItem);

                f.b.a.g dataservice5 = (f.b.a.g) dataservice4.a(0);
                if (dataservice5.a() >= 1) {
                    for (i = 0; i < dataservice5.a(); i++) {

                        f.b.a.g dataservice6 = (f.b.a.g) dataservice5.a(i);
                        // In this response, position 0 is stored as Name and position 1 as Id, the
                        // reverse of the order used by the other dropdown tasks.
                        String Cityname11 = dataservice6.a(0).toString();
                        String CityId = dataservice6.a(1).toString();
                        Cityname11 = Cityname11.replace("anyType{}", "-");
                        CityId = CityId.replace("anyType{}", "-");
                        channelItem = new HashMap<String, String>();
                        channelItem.put("Name", Cityname11);
                        channelItem.put("Id", CityId);
                        channelItem.put("MobNo", "0");
                        channelList.add(channelItem);
                    }
                }
            } catch (Exception exception) {
                msg = exception.toString();
            }
            return msg;
        }

        protected void onPostExecute(String response) {
            // The channel spinner is rebuilt from scratch on each run, so its items always start
            // with the placeholder.
            channelAdapter = new SimpleAdapter(getApplicationContext(), channelList,
                    R.layout.item_list_spinner,
                    new String[]{"Name", "Id", "MobNo"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            spnChannel.setAdapter(channelAdapter);
        }
    }
}
