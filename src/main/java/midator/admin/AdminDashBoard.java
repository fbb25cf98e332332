/*
 * Shows an admin dashboard of six company figures (amounts pending and collected, open and closed
 * complaints, paid and unpaid users) fetched from a SOAP web service through ksoap2. On creation
 * the activity starts two background tasks. One asks the service which device this login is bound
 * to and sends the user back to LoginActivity if that differs from this device's Android ID. The
 * other loads the company totals into the text views. A third task reloads the same figures for
 * the range held in the static toDate and fromDate fields, and a bottom popup with two date fields
 * fills its inputs from a shared Calendar. Back asks to confirm logout, and each known options
 * menu item opens MainActivity3 and closes this screen.
 */
package midator.admin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;
import midator.activity.MainActivity3;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AdminDashBoard extends AppCompatActivity {

    TextView collectionAmountView;
    TextView pendingAmountView;
    TextView openComplaintsView;
    TextView closedComplaintsView;
    TextView paidUsersView;
    TextView unpaidUsersView;
    TextView fromDateView;
    TextView toDateView;

    String userName;
    String password;
    String companyId;
    /**
     * Raw property strings from the last parsed response, written on a background thread in
     * doInBackground and shown in onPostExecute. Both dashboard tasks share them, so the task that
     * last reports success decides what is displayed.
     */
    String collectionAmount;
    String pendingAmount;
    String openComplaints;
    String closedComplaints;
    String paidUsers;
    String unpaidUsers;

    /**
     * Seventh response property; only the exact text True, after trimming, counts as success.
     */
    String successFlag;
    /**
     * Device id the service has on record for this login; DeviceIdTask sets it and compares it
     * with the local Android ID.
     */
    String deviceId;
    EditText toDateInput;
    EditText fromDateInput;
    Button reportButton;
    Button saveButton;
    ImageView closePopupButton;
    AlertDialog datePickerDialog;
    /**
     * Shared by showDatePicker and the two update methods; onCreate and every popup opening reset
     * it to the current time.
     */
    Calendar calendar;
    /**
     * Static, so the values outlive any one instance of this activity; DateWiseDashboardTask sends
     * them as ToDate and FromDate.
     */
    static String toDate;
    static String fromDate;
    Button refreshButton;
    String companyCode;
    /**
     * Label views that onCreate turns into navigation targets, separate from the value views
     * above.
     */
    TextView totalAmountView;
    TextView pendingAmntView;
    TextView openCompView;
    TextView closeCompView;
    TextView paidUsersTotalView;
    TextView unpaidUsersTotalView;

   private View.OnClickListener saveListener;
    private View.OnClickListener closePopupListener;

    /**
     * In the shown code this is used only to read sessionKey, serverTime and companyId in the
     * constructor.
     */
    LoginActivity loginActivity = new LoginActivity();


    public AdminDashBoard(){
        // These run when the activity object is built, before onCreate. userName gets sessionKey
        // and password gets serverTime, while companyId and companyCode both get companyId.
        // DeviceIdTask sends the first three; the dashboard tasks send companyCode.
        this.userName = loginActivity.sessionKey;
        this.password = loginActivity.serverTime;
        this.companyId = loginActivity.companyId;
        this.companyCode = loginActivity.companyId;

        // Built once here and reused each time showDatePicker wires the popup's close icon and
        // save button.
        this.closePopupListener = new DashboardDialogDismissListener(this);
        this.saveListener = new DashboardSaveFilterListener(this);
    }

    /**
     * Inflates the datepicker layout into a bottom dialog, then wires its close, save and two date
     * fields. It replaces saveButton, closePopupButton and both date inputs, so those fields
     * always point at the newest popup.
     */
    final void showDatePicker() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View datePicker = inflater.inflate(R.layout.datepicker, null);

        datePickerDialog = dialogBuilder.create();
        // Keeps the soft keyboard hidden when the popup window takes focus.
        datePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        datePickerDialog.setView(datePicker, 0, 0, 0, 0);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setCancelable(true);

        datePickerDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialogBuilder.setView(datePicker);
        datePickerDialog.show();

        // Lookups go through the inflated view, not the activity, so they work after show().
        this.saveButton = (Button) datePicker.findViewById(R.id.saves);
        this.closePopupButton = (ImageView) datePicker.findViewById(R.id.btn_close_popup);
        closePopupButton.setOnClickListener(closePopupListener);
        saveButton.setOnClickListener(saveListener);


        calendar = Calendar.getInstance();

        this.toDateInput = (EditText) datePicker.findViewById(R.id.ToDate);
        this.fromDateInput = (EditText) datePicker.findViewById(R.id.FromDate);

        // Each date field gets its own OnDateSetListener wrapped in a click listener, all built
        // with this activity so they can reach its fields.
        DatePickerDialog.OnDateSetListener date = new DateSetListener(this);

        DatePickerDialog.OnDateSetListener Todate = new DashboardDateSetListener(this);
        fromDateInput.setOnClickListener(new DashboardDatePickerClickListener(this, date));
        toDateInput.setOnClickListener(new DashboardDatePickerOpenListener(this, Todate));

    }

    /**
     * Writes the shared calendar into the From field as MM/dd/yyyy with US locale, so month and
     * day are two digits and the year four. fromDateInput is set only in showDatePicker, so that
     * must have run first.
     */
    final void updateFromDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        this.fromDateInput.setText(sdf.format(calendar.getTime()).toString());

    }

    /**
     * Same as updateFromDate, but for the To field.
     */
    final void updateToDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        this.toDateInput.setText(sdf.format(calendar.getTime()).toString());

    }

    /**
     * Called from onKeyDown when back is pressed; the Yes and No listeners are built with this
     * activity.
     */
    protected void confirmLogout() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to logout application?")
                .setPositiveButton("Yes", new LogoutClickListener(this))
                .setNegativeButton("No", new DashboardDialogCancelListener(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before the lookups below, and the views must be found before
        // the tasks start, because their onPostExecute writes into them.
        setContentView(R.layout.admindashboard);

        this.collectionAmountView = (TextView) findViewById(R.id.CollectionAmount);
        this.pendingAmountView = (TextView) findViewById(R.id.PendingAmount);
        this.openComplaintsView = (TextView) findViewById(R.id.OpenComplaints);
        this.closedComplaintsView = (TextView) findViewById(R.id.ClosedComplaints);
        this.paidUsersView = (TextView) findViewById(R.id.PaidUsers);
        this.unpaidUsersView = (TextView) findViewById(R.id.UnpaidUsers);
        this.totalAmountView = (TextView) findViewById(R.id.TotalAmount);
        this.pendingAmntView = (TextView) findViewById(R.id.PendingAmnt);
        this.openCompView = (TextView) findViewById(R.id.opencomp);
        this.closeCompView = (TextView) findViewById(R.id.closecomp);
        this.paidUsersTotalView = (TextView) findViewById(R.id.paidusers);
        this.unpaidUsersTotalView = (TextView) findViewById(R.id.unpaid);
        this.fromDateView = (TextView) findViewById(R.id.FrmDt);
        this.toDateView = (TextView) findViewById(R.id.ToDt);

        this.reportButton = (Button) findViewById(R.id.button30);
        this.refreshButton = (Button) findViewById(R.id.button26);

        calendar = Calendar.getInstance();

        // Both tasks get a dummy argument that doInBackground ignores; DeviceIdTask may finish the
        // activity while DashboardTask is still running.
        DeviceIdTask deviceIdTask = new DeviceIdTask();
        deviceIdTask.execute("");

        DashboardTask dashboardTask = new DashboardTask();
        dashboardTask.execute("");

        this.refreshButton.setOnClickListener(new DashboardRefreshListener(this));


        reportButton.setOnClickListener(new DashboardSearchClickListener(this));

        // Each of the six label views gets its own navigation listener.
        totalAmountView.setOnClickListener(new DashboardHomeNavListener(this));
        pendingAmntView.setOnClickListener(new DashboardLogoutNavListener(this));
        openCompView.setOnClickListener(new DashboardReportsNavListener(this));
        closeCompView.setOnClickListener(new DashboardSettingsNavListener(this));
        paidUsersTotalView.setOnClickListener(new DashboardProfileNavListener(this));
        unpaidUsersTotalView.setOnClickListener(new DashboardBackNavListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the screen never closes directly; a logout confirmation
        // shows instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmLogout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;

        // Every recognised item builds the same Intent to MainActivity3; only the menu id differs.
        switch (item.getItemId()) {
            case R.id.Payment:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.Complaints:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.Reports:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.bookmark_menu:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.save_menu:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.Visit:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.Customer:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
                break;

            case R.id.Settings:
                i = new Intent(
                        this,
                        MainActivity3.class
                );
            break;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }

        // The Check extra is 0 for every item, and finish() removes the dashboard from the back
        // stack.
        i.putExtra("Check", "0");
        startActivity(i);
        finish();
        return true;
    }



    /**
     * Checks the device this login is bound to. It sends CompanyId, UserName and Pass and compares
     * the returned device id with this device's Android ID.
     */
    public class DeviceIdTask extends AsyncTask<String, String, String> {

        String result = "";
        Boolean success = false;
        String androidId;
        String deviceIdText = "";

        final String url = "https://service.example/example.asmx?op=GetDeviceId";

        public DeviceIdTask(){

            // Read once on the UI thread when the task is created, before the network call.
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "GetDeviceId";
            String SOAP_ACTION = "http://tempuri.org/GetDeviceId";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pp1 = new PropertyInfo();
            pp1.type = pp1.STRING_CLASS;
            pp1.name = "CompanyId";

            PropertyInfo pp2 = new PropertyInfo();
            pp2.type = pp2.STRING_CLASS;
            pp2.name = "UserName";

            PropertyInfo pp3 = new PropertyInfo();
            pp3.type = pp3.STRING_CLASS;
            pp3.name = "Pass";


            request.addProperty(pp1,companyId);
            request.addProperty(pp2,userName);
            request.addProperty(pp3,password);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode shapes the envelope for an ASP.NET web service, matching the .asmx
            // endpoint.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                // The array only sets the loop count. Each pass reads the same two properties, so
                // several passes end like one, and a response with zero properties skips the loop
                // and leaves success false.
                int n = response.getPropertyCount();
                int a[] = new int[n];

                for (int i = 0; i < a.length; i++) {

                    // Property 0 is the stored device id and property 2 the status; success needs
                    // the trimmed status to be exactly lowercase true.
                    deviceId = response.getProperty(0).toString();
                    String flag = response.getProperty(2).toString();
                    if (flag.trim().equals("true")) {
                        success = true;
                    } else {
                        success = false;
                    }
                }

            } catch (Exception e) {
                // Any failure leaves success false, including a network error, a non-object
                // response or fewer than three properties, so onPostExecute does nothing and the
                // user stays.
                success = false;
                result = e.toString();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            // Another device id on record means the account is in use elsewhere
            if(success){
                // With a matching id nothing happens. Otherwise a toast is shown, LoginActivity
                // starts and the dashboard finishes.
                if(androidId.trim().equals(deviceId)){

                }else{
                    Toast toast = Toast.makeText(AdminDashBoard.this, "Account is active in another device", Toast.LENGTH_LONG);
                    toast.show();
                    Intent i = new Intent (AdminDashBoard.this, LoginActivity.class);
                    startActivity(i);
                    AdminDashBoard.this.finish();
                }
            }

        }

    }

    /**
     * Loads the company figures with a single CompanyId parameter and shows them on the UI thread
     * when the flag reports success.
     */
    public class DashboardTask extends AsyncTask<String, String, String> {

        String errorMessage = "";
        Boolean success = false;

        public DashboardTask(){


        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "DashBoardData";
            String SOAP_ACTION = "http://tempuri.org/DashBoardData";
            String url = "https://service.example/example.asmx?op=DashBoardData";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pp1 = new PropertyInfo();
            pp1.type = pp1.STRING_CLASS;
            pp1.name = "CompanyId";


            request.addProperty(pp1,companyCode);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int n = response.getPropertyCount();
                int a[] = new int[n];
                // A response needs more than one property; zero or one gives No Data Found. Reads
                // go by position 0 to 6, so a response with two to six properties throws on the
                // missing index and reaches the catch with success still false.
                if(a.length>1){

                    pendingAmount = response.getProperty(0).toString();
                    collectionAmount = response.getProperty(1).toString();
                    openComplaints = response.getProperty(2).toString();
                    closedComplaints = response.getProperty(3).toString();
                    paidUsers = response.getProperty(4).toString();
                    unpaidUsers = response.getProperty(5).toString();
                    successFlag = response.getProperty(6).toString();

                        // The fields above are already overwritten at this point, so a flag other
                        // than True changes them but not the views.
                        if(successFlag.trim().equals("True")){
                            success = true;
                        }

                }else{
                    success = false;
                    errorMessage = "No Data Found";
                }


            } catch (Exception e) {
                // The returned text is passed to onPostExecute, which ignores it; only success
                // decides whether the views update.
                errorMessage = e.toString();
            }

            return errorMessage;
        }

        @Override
        protected void onPostExecute(String result) {

            if(success){
                pendingAmountView.setText(pendingAmount);
                collectionAmountView.setText(collectionAmount);
                openComplaintsView.setText(openComplaints);
                closedComplaintsView.setText(closedComplaints);
                paidUsersView.setText(paidUsers);
                unpaidUsersView.setText(unpaidUsers);
            }


        }

    }

    /**
     * Same request and parsing as DashboardTask, with added ToDate and FromDate parameters.
     */
    public class DateWiseDashboardTask extends AsyncTask<String, String, String> {

        String errorMessage = "";
        Boolean success = false;

        public DateWiseDashboardTask(){


        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "DashBoardDateDateWise";
            String SOAP_ACTION = "http://tempuri.org/DashBoardDateDateWise";
            String url = "https://service.example/example.asmx?op=DashBoardDateDateWise";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pp1 = new PropertyInfo();
            pp1.type = pp1.STRING_CLASS;
            pp1.name = "CompanyId";

            PropertyInfo pp2 = new PropertyInfo();
            pp2.type = pp2.STRING_CLASS;
            pp2.name = "ToDate";

            PropertyInfo pp3 = new PropertyInfo();
            pp3.type = pp3.STRING_CLASS;
            pp3.name = "FromDate";

            request.addProperty(pp1,companyCode);
            // The static dates are read when doInBackground runs, not when the task is created;
            // ToDate goes into the request before FromDate.
            request.addProperty(pp2,toDate);
            request.addProperty(pp3,fromDate);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int n = response.getPropertyCount();
                int a[] = new int[n];
                // Same positional layout as DashboardTask: 0 pending, 1 collection, 2 open, 3
                // closed, 4 paid, 5 unpaid, 6 status flag.
                if(a.length>1){

                    pendingAmount = response.getProperty(0).toString();
                    collectionAmount = response.getProperty(1).toString();
                    openComplaints = response.getProperty(2).toString();
                    closedComplaints = response.getProperty(3).toString();
                    paidUsers = response.getProperty(4).toString();
                    unpaidUsers = response.getProperty(5).toString();
                    successFlag = response.getProperty(6).toString();

                    if(successFlag.trim().equals("True")){
                        success = true;
                    }

                }else{
                    success = false;
                    errorMessage = "No Data Found";
                }


            } catch (Exception e) {
                errorMessage = e.toString();
            }

            return errorMessage;
        }

        @Override
        protected void onPostExecute(String result) {

            // Writes into the same views as DashboardTask, so the figures from whichever task last
            // succeeds stay visible.
            if(success){
                pendingAmountView.setText(pendingAmount);
                collectionAmountView.setText(collectionAmount);
                openComplaintsView.setText(openComplaints);
                closedComplaintsView.setText(closedComplaints);
                paidUsersView.setText(paidUsers);
                unpaidUsersView.setText(unpaidUsers);
            }


        }

    }


}
