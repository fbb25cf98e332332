/*
 * Shows a login form, restores saved credentials, asks for runtime permissions, and on login runs
 * a chain of background tasks that call web service operations. LoginTask sends the typed user
 * name and password to getContact and stores the returned ids in static fields. On success it
 * starts CompanyDetailsTask, which uses companyId to fetch company details and the account status.
 * Unless the account is expired, that task starts UpdateDeviceIdTask and, depending on userType,
 * AreaIdsTask and/or UnicodeDetailsTask, then opens the next screen and finishes. The tasks pass
 * data through the static and instance fields, so each must run after the task that fills the
 * fields it reads.
 */
package midator.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.offlinemode.OfflineApp;

import java.util.ArrayList;
import java.util.Timer;

/**
 * As a LocationListener it only records the latest coordinates into latitude and longitude; the
 * other three callbacks are empty.
 */
public class LoginActivity extends Activity implements LocationListener {

    Timer delayTimer = new Timer();
    Timer refreshTimer = new Timer();
    int retryIntervalMs = 3000;
    int sessionTimeoutMs = 60000;

    String wifiMacAddress = "00:04:3E:98:3C:F8";

    boolean locationRequested = false;
    boolean permissionsChecked = false;

    boolean loginInProgress = false;

    final String loginUrl = "https://crm.example/example.asmx?op=getContact";
    String currentVersion = "1.5";
    Handler handler = new Handler();

    /**
     * Set from Settings.Secure.ANDROID_ID in onCreate and sent as DeviceId by UpdateDeviceIdTask.
     */
    private static String deviceId;
    EditText userIdField;
    EditText passwordField;
    Button loginButton;
    CheckBox rememberCheckBox;

    double latitude;
    double longitude;

    ArrayList<String> areaNames;
    /**
     * Created and shown in LoginTask.onPreExecute and dismissed in LoginTask.onPostExecute, so it
     * stays up for exactly one login request.
     */
    ProgressDialog progressDialog;

    /**
     * Maps a permission request code to the string resource id of its explanation;
     * requestPermissionsWithRationale records an entry on every call.
     */
    public SparseIntArray permissionMessages = new SparseIntArray();

    public void onPermissionsGranted(int requestCode) {
        Toast.makeText(LoginActivity.this, "Permissions Received.", Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the login task if a network connection is available.
     */
    public void attemptLogin(Context context) {
        // getActiveNetworkInfo returns null when there is no active network; this only tests that
        // a network exists, not that the server can be reached.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);

        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(LoginActivity.this, "No Internet Connection", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The task is constructed here on the calling thread, so its constructor reads the two
            // EditText fields before any background work begins.
            new LoginActivity.LoginTask().execute("");
        }
    }

    public void requestPermissionsWithRationale(String[] requestedPermissions, int messageRes, int requestCode)
    {
        // Stored before the checks, so the message is kept under this request code whichever
        // branch follows.
        permissionMessages.put(requestCode, messageRes);


        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // is minus the number of denied permissions; with three denied it ends at -3, and any
        // nonzero total means at least one is missing.
        int rejectedPermCount = 0;
        boolean permissionsRationale = false;

        for (String permission : requestedPermissions) {
            rejectedPermCount += ContextCompat.checkSelfPermission(this, permission);
            // One permission that needs a rationale is enough to show the snackbar for the whole
            // set.
            permissionsRationale = permissionsRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        if (rejectedPermCount != 0) {
            if (permissionsRationale) {
                // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user presses
                // GRANT or it is replaced.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), messageRes, -2);
                snackbar.setAction("GRANT", new LoginActionClickListener(this, requestedPermissions, requestCode));
                snackbar.show();
            } else {
                // No rationale is needed, so the system permission dialog is shown for the whole
                // array under the same request code.
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            }
        } else {
            // Every permission is already granted, so no dialog or snackbar is shown.
            onPermissionsGranted(requestCode);
        }
    }


    /**
     * Returns true if all permissions in the given set are approved.
     *
     * @param permissions The names of the permissions to check.
     */
    public boolean hasAllPermissions(String... permissions) {
        // Returns at the first permission that is not granted; an empty argument list returns
        // true.
        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    String lastUserName;
    String lastPassword;
    String appVersion;

    private SharedPreferences prefs;
    /**
     * Static and bound in onCreate to the same R.id.chkbox view as rememberCheckBox.
     */
    static CheckBox saveLoginCheckBox;
    /**
     * Editor for the "loginPrefs" file, created in onCreate.
     */
    static SharedPreferences.Editor prefsEditor;
    static Boolean saveLogin;



    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen in a new task instead of finishing this activity,
        // so the login screen stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        // Read before the brought-to-front check, so deviceId is set even when this instance
        // finishes right away.
        deviceId= Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Close this instance when it was only brought to the front of an existing task.
            finish();
            return;
        }


        // Login form
        userIdField = (EditText) findViewById(R.id.edtuserid);
        passwordField = (EditText) findViewById(R.id.edtpass);
        loginButton = (Button) findViewById(R.id.btnlogin);
        rememberCheckBox = (CheckBox) findViewById(R.id.chkbox);
        // Both rememberCheckBox and saveLoginCheckBox refer to the same view.
        saveLoginCheckBox = (CheckBox)findViewById(R.id.chkbox);
        // The keys read below ("saveLogin", "username", "password") must match the keys used when
        // the login is saved.
        prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        // restore the saved credentials if the user chose to save the login
        saveLogin = prefs.getBoolean("saveLogin", false);
        if (saveLogin) {
            userIdField.setText(prefs.getString("username", ""));
            passwordField.setText(prefs.getString("password", ""));
            saveLoginCheckBox.setChecked(true);
        }


        // If the package lookup throws, the empty catch leaves appVersion null.
        try {
            PackageInfo pInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception ex) {

        }

        String permissions[] = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INSTALL_SHORTCUT
        };


        // Runtime permission checks apply only from API 23; below that, nothing is requested here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!hasAllPermissions(permissions)) {
                // Asks for the same nine permissions as the array above, with request code 20 and
                // the R.string.permission message that is recorded in permissionMessages.
                requestPermissionsWithRationale(
                        new String[] {Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.INTERNET,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.INSTALL_SHORTCUT
                        }, R.string.permission, 20);

            }
            }



        loginButton.setOnClickListener(new LoginClickListener(this));
        // LoginTimerTask runs once, after 1000 ms, on the Timer's own background thread rather
        // than the UI thread.
        delayTimer.schedule(new LoginTimerTask(this), 1000);
    }








    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();

    }

    @Override
    public void onProviderDisabled(String provider) {

    }




    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }



    /**
     * First step of the login chain; its result string is not shown, and only loginOk decides what
     * onPostExecute does.
     */
    public class LoginTask extends AsyncTask<String, String, String> {
        String loginResult = "";
        Boolean loginOk = false;

        String userName;
        String loginPassword;

        /**
         * Reads the views in the constructor because doInBackground runs off the UI thread, where
         * the EditTexts should not be touched.
         */
        public LoginTask() {
            this.userName = userIdField.getText().toString();
            this.loginPassword = passwordField.getText().toString();
        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "getContact");
            f.b.a.f_2 property1 = new f.b.a.f_2();
            property1.l= f.b.a.f_2.b;
            property1.h= "username";
            f.b.a.f_2 property2 = new f.b.a.f_2();
            property2.h= "Password";
            request.a(property1, userName);
            request.a(property2, loginPassword);




            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            // The same endpoint string as the loginUrl field.
            f.b.b.a_2 ht = new f.b.b.a_2("https://crm.example/example.asmx?op=getContact");
            final String SOAP_ACTION = "http://tempuri.org/getContact";
            try {

                // Runs on the background thread; any exception from here on, including a failed
                // cast of the response, jumps to the catch with loginOk still false.
                ht.a(SOAP_ACTION, envelope);
                final Object response = envelope.a();
                System.out.println(response.toString());
                f.b.a.g resultsRequestSOAP = (f.b.a.g) response;
                int length = resultsRequestSOAP.a();

                for (int i = 0; i < length; i++) {
                    companyId = resultsRequestSOAP.a(0).toString().replace("anyType{}", "-");

                }

                // Positions 1 to 6 of the response fill the static fields; each "anyType{}" is
                // replaced by "-", so an empty value arrives as "-".
                empId = resultsRequestSOAP.a(1).toString().replace("anyType{}", "-");
                employeeName = resultsRequestSOAP.a(2).toString().replace("anyType{}", "-");
                companyName = resultsRequestSOAP.a(3).toString().replace("anyType{}", "-");
                loginSuccess = resultsRequestSOAP.a(4).toString().replace("anyType{}", "-");
                userType = resultsRequestSOAP.a(5).toString().replace("anyType{}", "-");
                permissionLevel = resultsRequestSOAP.a(6).toString().replace("anyType{}", "-");

                // Only the exact text "true" after trimming counts: " true " passes, while "True"
                // or "-" leave loginOk false.
                if (loginSuccess.trim().equals("true"))
                {
                    loginOk = true;
                    loginResult = "Login Successful";

                }
                else {

                    loginOk = false;
                    loginResult = "Invalid Credentails";

                }





            } catch (Exception e) {
                // The exception text becomes the result, but loginOk stays false, so the user
                // still sees "Invalid Credentials".
                loginResult = e.toString() ;
            }

            return loginResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before branching, so it closes on both success and failure.
            progressDialog.dismiss();
            if (loginOk) {
                // Started only after a successful login, because it sends the companyId set above.
                CompanyDetailsTask oTask = new CompanyDetailsTask();
                oTask.execute("");
            }
            else {
                Toast.makeText(LoginActivity.this, "Invalid Credentials",
                        Toast.LENGTH_SHORT).show();

            }

        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; setCancelable(false) keeps Back from
            // closing the dialog while the request runs.
            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setTitle("Please  wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

    }

    /**
     * Filled by LoginTask and CompanyDetailsTask; companyId, empId and userType are read by the
     * tasks that run after them.
     */
    public static  String companyId;
    public static  String  empId;
    public static  String employeeName;
    public static  String companyName;
    public static  String loginSuccess;
    public static  String companyCode;
    public static  String companyPhone;
    public static  String userType;
    public static  String companyLogo;
    public static  String companyEmail;
    public static  String companyFax;
    public static  String companyCity;
    public static  String companyState;
    public static  String companyCountry;
    public static  String permissionLevel;
    public static  String companyZip;
    public static  String companyLicense;

    /**
     * Second step of the chain; it fetches company details and accountStatus and then picks the
     * next screen from userType.
     */
    public class CompanyDetailsTask extends AsyncTask<String, String, String> {

        final String companyUrl = "https://crm.example/example.asmx?op=GetCompanyDetailsInfo";
        Boolean success = false;
        String errorText = "";

        public CompanyDetailsTask() {

        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "GetCompanyDetailsInfo");
            f.b.a.f_2 property1 = new f.b.a.f_2();
            property1.l=f.b.a.f_2.b;
            property1.h= "CompanyId";

            // companyId must already hold the value set by LoginTask.
            request.a(property1, companyId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 ht = new f.b.b.a_2(companyUrl);
            final String SOAP_ACTION = "http://tempuri.org/GetCompanyDetailsInfo";




            try {
                ht.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope
                        .a();
                // success is set only inside the loop, so a response with zero elements leaves it
                // false and the user sees "Invalid Credentials".
                int length = response.a();
                for (int i = 0; i < length; i++)
                {
                    companyLogo = response.a(0).toString().replace("anyType{}", "-");
                    companyEmail = response.a(1).toString().replace("anyType{}", "-");
                    companyCode = response.a(2).toString().replace("anyType{}", "-");
                    companyPhone = response.a(3).toString().replace("anyType{}", "-");
                    companyFax = response.a(4).toString().replace("anyType{}", "-");
                    companyCity = response.a(5).toString().replace("anyType{}", "-");
                    companyState = response.a(6).toString().replace("anyType{}", "-");
                    companyCountry = response.a(7).toString().replace("anyType{}", "-");

                    // accountStatus is kept in a static field and checked in onPostExecute before
                    // any screen is opened.
                    accountStatus = response.a(9).toString().replace("anyType{}", "-");
                    companyZip = response.a(10).toString().replace("anyType{}", "-");
                    companyLicense = response.a(11).toString().replace("anyType{}", "-");
                    success = true;
                }





            } catch (Exception ex) {

                success = false;
                // Any failure, network or parsing, is reported to the user as invalid credentials.
                errorText = "Invalid Credentials";

            }


            return errorText;
        }

        @Override
        protected void onPostExecute(String result) {
            if (success)
            {
                // The comparison is case-sensitive after trimming: " Expired " blocks the login,
                // but "expired" lets it through.
                if (!accountStatus.trim().equals("Expired"))
                {
                    // Sends the device id for every non-expired login, before the user type is
                    // checked.
                    UpdateDeviceIdTask idTask = new UpdateDeviceIdTask();
                    idTask.execute("");



                    // userType comes from LoginTask; only "4", "6", "7" and "8" start another
                    // screen, and any other value leaves the user on the login form without a
                    // message.
                    if (userType.trim().equals("4"))
                    {
                        // The two tasks are only started here; the next activity opens at once
                        // without waiting for them to finish.
                        UnicodeDetailsTask oTask = new UnicodeDetailsTask();

                        oTask.execute("");
                        AreaIdsTask oTask2 = new AreaIdsTask();
                        oTask2.execute("");

                        Intent intent = new Intent(LoginActivity.this,
                                MainActivity3.class);
                        intent.putExtra("Check", "0");
                        startActivity(intent);
                        finish();
                    }
                    else if(userType.trim().equals("6"))
                    {
                        // Type 6 loads the areas and the details and opens MainActivity with Check
                        // "-1".
                        AreaIdsTask oTask = new AreaIdsTask();
                        oTask.execute("");
                        UnicodeDetailsTask oTask2 = new UnicodeDetailsTask();
                        oTask2.execute("");

                        Intent intent = new Intent(LoginActivity.this,
                                MainActivity.class);
                        intent.putExtra("Check", "-1");
                        startActivity(intent);
                        finish();
                    }    else if(userType.trim().equals("7"))
                    {
                        areaList = null; // no areas of its own: not those of the user before
                        UnicodeDetailsTask oTask2 = new UnicodeDetailsTask();
                        oTask2.execute("");

                        Intent intent = new Intent(LoginActivity.this,
                                MainActivity.class);
                        intent.putExtra("Check", "-1");
                        startActivity(intent);
                        finish();
                    }
                    else if(userType.trim().equals("8"))
                    {
                        // Type 8 loads the same data as type 6 but opens OfflineApp.
                        AreaIdsTask oTask = new AreaIdsTask();
                        oTask.execute("");
                        UnicodeDetailsTask oTask2 = new UnicodeDetailsTask();
                        oTask2.execute("");

                        Intent intent = new Intent(LoginActivity.this,
                                OfflineApp.class);
                        intent.putExtra("Check", "-1");
                        startActivity(intent);
                        finish();
                    }







                }
                else
                {
                    // Shown only when the details request succeeded and the status after trimming
                    // is exactly "Expired".
                    Toast.makeText(LoginActivity.this, "Account Expired",
                            Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                Toast.makeText(LoginActivity.this, "Invalid Credentials",
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {

        }

    }



    /**
     * areaList is set by AreaIdsTask or cleared for user type 7; unicodeDetails is set by
     * UnicodeDetailsTask; accountStatus is set by CompanyDetailsTask.
     */
    public static  String areaList;
    public static  String unicodeDetails;
    public static  String accountStatus;
    public static  String sessionKey;
    public static  String serverTime;

    /**
     * Its field initializers read the login fields when the task is constructed in
     * CompanyDetailsTask.onPostExecute, on the UI thread.
     */
    public class UpdateDeviceIdTask extends AsyncTask<String, String, String>
    {

        final String updateDeviceUrl = "https://crm.example/example.asmx?op=UpdateDeviceId";
        String userId = userIdField.getText().toString();
        String password = passwordField.getText().toString();
        String resultMessage ="";
        Boolean updated = false;
        String deviceStatus = "";


        @Override
        protected String doInBackground(String... arg0)
        {
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "UpdateDeviceId");
            f.b.a.f_2 property1 = new f.b.a.f_2();
            property1.l=f.b.a.f_2.b;
            property1.h= "CompanyId";
            f.b.a.f_2 property2 = new f.b.a.f_2();
            property2.l=f.b.a.f_2.b;
            property2.h= "UserName";
            f.b.a.f_2 property3 = new f.b.a.f_2();
            property3.l=f.b.a.f_2.b;
            property3.h= "Pass";
            f.b.a.f_2 property4 = new f.b.a.f_2();
            property4.l=f.b.a.f_2.b;
            property4.h= "DeviceId";
            f.b.a.f_2 property5 = new f.b.a.f_2();
            property5.l=f.b.a.f_2.b;
            property5.h= "DeviceName";
            // The device model string is sent as DeviceName together with the ANDROID_ID read in
            // onCreate.
            String deviceName = android.os.Build.MODEL;

            request.a(property1, companyId);
            request.a(property2, userId);
            request.a(property3, password);
            request.a(property4, deviceId);
            request.a(property5, deviceName);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 ht = new f.b.b.a_2(updateDeviceUrl);
            final String SOAP_ACTION = "http://tempuri.org/UpdateDeviceId";




            try {
                ht.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int length = response.a();
                int[] main = new int[length];
                for (int i=0; i<main.length; i++)
                {
                    response.a(0).toString().replace("anyType{}", "-");

                }


            } catch (Exception e) {

                // The message is returned to onPostExecute, which does nothing with it, so this
                // request fails without anything shown to the user.
                resultMessage = e.toString();
            }


            return resultMessage;

        }


        @Override
        protected void onPostExecute(String result)
        {

        }

    }



    /**
     * Collects the area ids for companyId and empId into areaNames, then flattens them into the
     * static areaList.
     */
    public class AreaIdsTask extends AsyncTask<String, String, String>
    {


        final String areaUrl = "https://crm.example/example.asmx?op=AreaIDs";
        String resultText = "";
        Boolean success = false;
        String errorMessage = "";
        String areaId;

        @Override
        protected String doInBackground(String... arg0)
        {
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "AreaIDs");
            f.b.a.f_2 property1 = new f.b.a.f_2();
            property1.l=f.b.a.f_2.b;
            property1.h= "CompanyID";
            f.b.a.f_2 property2 = new f.b.a.f_2();
            property2.h= "EmpId";

            request.a(property1, companyId);
            request.a(property2, empId);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 ht = new f.b.b.a_2(areaUrl);
            final String SOAP_ACTION = "http://tempuri.org/AreaIDs";




            // A new list is created before the call, so a failed request leaves an empty list and
            // areaList becomes "".
            areaNames = new ArrayList<String>();
            try {
                ht.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int length = response.a();
                int[] main = new int[length];
                for (int i=0; i<main.length; i++)
                {

                    // Each element of the response is itself cast to f.b.a.g, and the result of
                    // its a(0) becomes one area id.
                    f.b.a.g resultsRequestSOAP = (f.b.a.g)response.a(i);
                    areaId = resultsRequestSOAP.a(0).toString().replace("anyType{}", "-");
                    areaNames.add(areaId);


                }


            } catch (Exception e) {

                resultText = e.toString();
            }


            return resultText;

        }


        @Override
        protected void onPreExecute() {
        }


        @Override
        protected void onPostExecute(String result)
        {

            // List.toString gives "[12, 15]" for ids 12 and 15; removing the brackets leaves "12,
            // 15".
            areaList = areaNames.toString();
            areaList = areaList.replace("]", "");
            areaList = areaList.replace("[", "");

        }

    }





    /**
     * Fetches one value for companyId and stores it in the static unicodeDetails.
     */
    public class UnicodeDetailsTask extends AsyncTask<String, String, String>
    {


        final String unicodeUrl = "https://crm.example/example.asmx?op=UnicodeDetails";
        String resultText = "";
        Boolean success = false;
        String errorMessage = "";

        @Override
        protected String doInBackground(String... arg0)
        {
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "UnicodeDetails");
            f.b.a.f_2 property1 = new f.b.a.f_2();
            property1.l=f.b.a.f_2.b;
            property1.h= "CompanyId";

            request.a(property1, companyId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 ht = new f.b.b.a_2(unicodeUrl);
            final String SOAP_ACTION = "http://tempuri.org/UnicodeDetails";




            try {
                ht.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int length = response.a();
                int[] main = new int[length];
                for (int i=0; i<main.length; i++)
                {
                    // Every pass reads a(0) again, so with a non-empty response unicodeDetails
                    // holds that first value; with an empty response the previous value stays.
                    unicodeDetails = response.a(0).toString().replace("anyType{}", "-");
                    resultText = unicodeDetails.toString();

                }


            } catch (Exception e) {

                // On failure only the returned text changes, and onPostExecute ignores it, so
                // unicodeDetails keeps whatever value it had before.
                resultText = e.toString();
            }


            return resultText;

        }


        @Override
        protected void onPreExecute() {
        }



        @Override
        protected void onPostExecute(String result)
        {


        }

    }

}
