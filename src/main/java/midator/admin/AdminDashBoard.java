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
import f.b.a.f_2;
import f.b.a.g;
import f.b.a.i;
import f.b.b.a_2;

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
    String collectionAmount;
    String pendingAmount;
    String openComplaints;
    String closedComplaints;
    String paidUsers;
    String unpaidUsers;

    String successFlag;
    String deviceId;
    EditText toDateInput;
    EditText fromDateInput;
    Button reportButton;
    Button saveButton;
    ImageView closePopupButton;
    AlertDialog datePickerDialog;
    Calendar calendar;
    static String toDate;
    static String fromDate;
    Button refreshButton;
    String companyCode;
    TextView totalAmountView;
    TextView pendingAmntView;
    TextView openCompView;
    TextView closeCompView;
    TextView paidUsersTotalView;
    TextView unpaidUsersTotalView;

   private View.OnClickListener saveListener;
    private View.OnClickListener closePopupListener;

    LoginActivity loginActivity = new LoginActivity();


    public AdminDashBoard(){
        this.userName = loginActivity.sessionKey;
        this.password = loginActivity.serverTime;
        this.companyId = loginActivity.companyId;
        this.companyCode = loginActivity.companyId;

        this.closePopupListener = new DashboardDialogDismissListener(this);
        this.saveListener = new DashboardSaveFilterListener(this);
    }

    final void showDatePicker() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View datePicker = inflater.inflate(R.layout.datepicker, null);

        datePickerDialog = dialogBuilder.create();
        datePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        datePickerDialog.setView(datePicker, 0, 0, 0, 0);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setCancelable(true);

        datePickerDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialogBuilder.setView(datePicker);
        datePickerDialog.show();

        this.saveButton = (Button) datePicker.findViewById(R.id.saves);
        this.closePopupButton = (ImageView) datePicker.findViewById(R.id.btn_close_popup);
        closePopupButton.setOnClickListener(closePopupListener);
        saveButton.setOnClickListener(saveListener);


        calendar = Calendar.getInstance();

        this.toDateInput = (EditText) datePicker.findViewById(R.id.ToDate);
        this.fromDateInput = (EditText) datePicker.findViewById(R.id.FromDate);

        DatePickerDialog.OnDateSetListener date = new DateSetListener(this);

        DatePickerDialog.OnDateSetListener Todate = new DashboardDateSetListener(this);
        fromDateInput.setOnClickListener(new DashboardDatePickerClickListener(this, date));
        toDateInput.setOnClickListener(new DashboardDatePickerOpenListener(this, Todate));

    }

    final void updateFromDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        this.fromDateInput.setText(sdf.format(calendar.getTime()).toString());

    }

    final void updateToDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        this.toDateInput.setText(sdf.format(calendar.getTime()).toString());

    }

    protected void confirmLogout() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to logout application?")
                .setPositiveButton("Yes", new LogoutClickListener(this))
                .setNegativeButton("No", new DashboardDialogCancelListener(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        DeviceIdTask deviceIdTask = new DeviceIdTask();
        deviceIdTask.execute("");

        DashboardTask dashboardTask = new DashboardTask();
        dashboardTask.execute("");

        this.refreshButton.setOnClickListener(new DashboardRefreshListener(this));


        reportButton.setOnClickListener(new DashboardSearchClickListener(this));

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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmLogout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;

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

        i.putExtra("Check", "0");
        startActivity(i);
        finish();
        return true;
    }



    public class DeviceIdTask extends AsyncTask<String, String, String> {

        String result = "";
        Boolean success = false;
        String androidId;
        String deviceIdText = "";

        final String url = "http://service.example/example.asmx?op=GetDeviceId";

        public DeviceIdTask(){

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

            g request = new g(NAMESPACE, METHOD_NAME);

            f_2 pp1 = new f_2();
            pp1.l = pp1.b;
            pp1.h = "CompanyId";

            f_2 pp2 = new f_2();
            pp2.l = pp2.b;
            pp2.h = "UserName";

            f_2 pp3 = new f_2();
            pp3.l = pp3.b;
            pp3.h = "Pass";


            request.a(pp1,companyId);
            request.a(pp2,userName);
            request.a(pp3,password);

            i envelope = new i(110);
            envelope.p = true;

            envelope.a(request);

            a_2 androidHttpTransport = new a_2(url);

            try {
                androidHttpTransport.a(SOAP_ACTION, envelope);
                g response = (g) envelope.a();
                int n = response.a();
                int a[] = new int[n];

                for (int i = 0; i < a.length; i++) {

                    deviceId = response.a(0).toString();
                    String flag = response.a(2).toString();
                    if (flag.trim().equals("true")) {
                        success = true;
                    } else {
                        success = false;
                    }
                }

            } catch (Exception e) {
                success = false;
                result = e.toString();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            // Another device id on record means the account is in use elsewhere
            if(success){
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
            String url = "http://service.example/example.asmx?op=DashBoardData";

            g request = new g(NAMESPACE, METHOD_NAME);

            f_2 pp1 = new f_2();
            pp1.l = pp1.b;
            pp1.h = "CompanyId";


            request.a(pp1,companyCode);

            i envelope = new i(110);
            envelope.p = true;

            envelope.a(request);

            a_2 androidHttpTransport = new a_2(url);

            try {
                androidHttpTransport.a(SOAP_ACTION, envelope);
                g response = (g) envelope.a();
                int n = response.a();
                int a[] = new int[n];
                if(a.length>1){

                    pendingAmount = response.a(0).toString();
                    collectionAmount = response.a(1).toString();
                    openComplaints = response.a(2).toString();
                    closedComplaints = response.a(3).toString();
                    paidUsers = response.a(4).toString();
                    unpaidUsers = response.a(5).toString();
                    successFlag = response.a(6).toString();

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
            String url = "http://service.example/example.asmx?op=DashBoardDateDateWise";

            g request = new g(NAMESPACE, METHOD_NAME);

            f_2 pp1 = new f_2();
            pp1.l = pp1.b;
            pp1.h = "CompanyId";

            f_2 pp2 = new f_2();
            pp2.l = pp2.b;
            pp2.h = "ToDate";

            f_2 pp3 = new f_2();
            pp3.l = pp3.b;
            pp3.h = "FromDate";

            request.a(pp1,companyCode);
            request.a(pp2,toDate);
            request.a(pp3,fromDate);

            i envelope = new i(110);
            envelope.p = true;

            envelope.a(request);

            a_2 androidHttpTransport = new a_2(url);

            try {
                androidHttpTransport.a(SOAP_ACTION, envelope);
                g response = (g) envelope.a();
                int n = response.a();
                int a[] = new int[n];
                if(a.length>1){

                    pendingAmount = response.a(0).toString();
                    collectionAmount = response.a(1).toString();
                    openComplaints = response.a(2).toString();
                    closedComplaints = response.a(3).toString();
                    paidUsers = response.a(4).toString();
                    unpaidUsers = response.a(5).toString();
                    successFlag = response.a(6).toString();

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
