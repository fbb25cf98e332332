/*
 * Shows a form for editing one customer's user id, mobile number and name, then submits the change
 * to a web service. The values come from fields that the constructor copies out of new
 * LoginActivity and PaidUnpaid instances. onCreate fills the form and starts DeviceIdCheckTask,
 * which sends the user back to login if the account is active on another device. Clicks go to
 * listener classes that take this activity. CustomerUpdateSubmitTask reads the form, posts it, and
 * on success clears the form and opens a list screen chosen by userType. The back key and
 * navigateBack pick a main screen from the same userType.
 */
package midator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.ArrayList;

/**
 * Holds the prefill values, the session values and the view references that onCreate sets and the
 * two inner tasks read.
 */
public class CustomerUpdatePaidUnPAid extends Activity {
    TextView examText;
    PaidUnpaid paidUnpaid;
    ArrayList<String> selectedItems;
    String customerName, mobileNumber, companyId, userId, userType, userName;
    EditText userIdField, mobileField, nameField;
    Button updateButton;
    LoginActivity loginActivity = new LoginActivity();
    ImageView backButton, homeButton;
    ProgressBar progressBar;
    /**
     * The constructor runs before onCreate, so every string the form shows is copied here once and
     * is not refreshed if the source fields change later.
     */
    public CustomerUpdatePaidUnPAid() {
        companyId = loginActivity.companyId;
        userId = loginActivity.areaList;
        userType = loginActivity.userType;
        paidUnpaid = new PaidUnpaid();
        userName = paidUnpaid.userId;
        customerName = paidUnpaid.userCode;
        mobileNumber = paidUnpaid.userFirstName;
        selectedItems = new ArrayList<String>();
    }

    // Sends the user back to login when the account is active on another device.
    public class DeviceIdCheckTask extends AsyncTask<String, String, String> {
        final String  endpointUrl = "https://service.example/example.asmx?op=GetDeviceId";
        /**
         * These are read when the task object is built, so a task made in onCreate sends the
         * session values current at that moment; serverTime goes out under the Pass label.
         */
        String rs = "", userName = loginActivity.sessionKey, password = loginActivity.serverTime, companyId = loginActivity.companyId;
        String details = "";
        String deviceId;
        Boolean accountActive = false;
        /**
         * ANDROID_ID is read when the task is built, which needs the activity's content resolver
         * and so must come after the activity is created.
         */
        String androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            // The request carries three values under the labels CompanyId, UserName and Pass,
            // taken from the fields captured above.
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "GetDeviceId");
            f.b.a.f_2 PropertyInfo1 = new f.b.a.f_2();
            PropertyInfo1.l = f.b.a.f_2.b;
            PropertyInfo1.h = "CompanyId";
            f.b.a.f_2 PropertyInfo2 = new f.b.a.f_2();
            PropertyInfo2.l = f.b.a.f_2.b;
            PropertyInfo2.h = "UserName";
            f.b.a.f_2 PropertyInfo3 = new f.b.a.f_2();
            PropertyInfo3.l = f.b.a.f_2.b;
            PropertyInfo3.h = "Pass";
            request.a(PropertyInfo1, companyId);
            request.a(PropertyInfo2, userName);
            request.a(PropertyInfo3, password);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(endpointUrl);
            try {
                androidHttpTransport.a("http://tempuri.org/GetDeviceId", envelope);
                // Element 0 of the reply is taken as the device id and element 2 as the active
                // flag; the string "anyType{}" is replaced by "-" before use, and only the exact
                // text "true" (after trimming) counts as active.
                Object result = envelope.a();
                f.b.a.g albumSet = (f.b.a.g) result;
                int[] data = new int[albumSet.a()];
                for (int i = 0; i < data.length; i++) {
                    deviceId = albumSet.a(0).toString().replace("anyType{}", "-");
                    accountActive = albumSet.a(2).toString().replace("anyType{}", "-").trim().equals("true")?true:false;
                }
            } catch (Exception e) {
                // Any failure leaves accountActive false, so a network error never forces a
                // logout.
                accountActive = false;
                rs = e.toString();
            }
            return rs;
        }
        @Override
        protected void onPostExecute(String results) {
            // Both parts must hold: the account is active and the server's device id differs from
            // this device's ANDROID_ID. If the reply had no elements, the loop never ran,
            // accountActive stayed false and nothing happens.
            if (accountActive && !androidId.trim().equals(deviceId)) {
                Toast.makeText(CustomerUpdatePaidUnPAid.this, "Account is active in another device", Toast.LENGTH_LONG).show();
                Intent i = new Intent(CustomerUpdatePaidUnPAid.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Empties all three form fields; it needs onCreate to have run first, or the field references
     * are null.
     */
    public void clearFields() {
        userIdField.setText("");
        mobileField.setText("");
        nameField.setText("");
    }

    /**
     * Maps the trimmed userType to a screen and a Check extra: "4" opens MainActivity3 with "0",
     * and "6", "7" or "8" open MainActivity with "2". So " 6 " trims to "6" and gives MainActivity
     * with Check "2".
     */
    protected void navigateBack(){
        Intent pin = null;
        String userType1 = "";
        if (userType.trim().equals("4")) {
            pin = new Intent(this, MainActivity3.class);
            userType1 = "0";
        } else if (userType.trim().equals("6")) {
            pin = new Intent(this, MainActivity.class);
            userType1 = "2";

        } else if (userType.trim().equals("7")) {
            pin = new Intent(this, MainActivity.class);
            userType1 = "2";
        } else if (userType.trim().equals("8")) {
            pin = new Intent(this, MainActivity.class);
            userType1 = "2";
        }
        else
            return;
        pin.putExtra("Check", userType1);
        startActivity(pin);

        finish();
    }

    public class CustomerUpdateSubmitTask extends AsyncTask<String, String, String> {
        String rs = "";
        Boolean updated = false;
        /**
         * The form text is read when the task object is built, on the main thread, and not when
         * doInBackground runs.
         */
        String mobileNo = mobileField.getText().toString();
        String userName = userIdField.getText().toString();

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // A blank user id stops the task before any network call; updated stays false, so
            // onPostExecute only shows this message.
            if(userName.trim().equals("")) {
                rs = "Enter the UserId";
                return rs;
            }
            // The mobile number goes out as mobno, the company id as CompanyId and the typed user
            // id as Uid.
            f.b.a.g request = new f.b.a.g("http://tempuri.org/", "CustomerUpdateDetails");
            f.b.a.f_2 customerUpdateId = new f.b.a.f_2();
            customerUpdateId.l = f.b.a.f_2.b;
            customerUpdateId.h = "mobno";
            f.b.a.f_2 CompanyId = new f.b.a.f_2();
            CompanyId.h = "CompanyId";
            f.b.a.f_2 customerId = new f.b.a.f_2();
            customerId.h = "Uid";
            f.b.a.f_2 updateMobileNumber = new f.b.a.f_2();
            request.a(customerUpdateId, mobileNo);
            request.a(CompanyId, companyId);
            request.a(customerId, userName);
            f.b.a.i pinDetailsEnvelope = new f.b.a.i(110);
            pinDetailsEnvelope.p = true;
            pinDetailsEnvelope.a(request);
            f.b.b.a_2 pinDetailsHttpTransport = new f.b.b.a_2("https://service.example/example.asmx?op=CustomerUpdateDetails");
            try {
                pinDetailsHttpTransport.a("http://tempuri.org/CustomerUpdateDetails", pinDetailsEnvelope);
                Object results = pinDetailsEnvelope.a();
                f.b.a.g pinDetailSet = (f.b.a.g) results;
                int[] data = new int[pinDetailSet.a()];

                String checkResult1 = pinDetailSet.a(0).toString().replace("anyType{}", "-");
                // Only element 0 equal to "true" counts as success; any other reply is shown to
                // the user as the whole response text.
                if (checkResult1.trim().equals("true")) {
                    rs = "Details Updated ";
                    updated = true;
                } else {
                    updated = false;
                    rs = results.toString();
                }
            } catch (Exception e) {
                // A failed call shows the exception text, and updated stays false.
                rs = e.toString();
            }
            return rs;
        }

        @Override
        protected void onPostExecute(String results) {
            progressBar.setVisibility(View.GONE);
            // The toast shows rs in every case: success text, validation message, server reply or
            // error.
            Toast.makeText(getApplicationContext(), results, Toast.LENGTH_SHORT).show();
            if (!updated) {
                return;
            }
            clearFields();
            // After a successful update, userType "4" opens PaidUnpaidA and "6" opens PaidUnpaid,
            // and this activity finishes.
            if(userType.trim().equals("4")){
                Intent pin = new Intent(CustomerUpdatePaidUnPAid.this, PaidUnpaidA.class);
                startActivity(pin);
                finish();
            } else if(userType.trim().equals("6")){
                Intent pin = new Intent(CustomerUpdatePaidUnPAid.this, PaidUnpaid.class);
                startActivity(pin);
                finish();
            } else{
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, or they return null.
        setContentView(R.layout.customerupdate);
        updateButton = (Button) findViewById(R.id.dia__update);
        userIdField = (EditText) findViewById(R.id.username1);
        mobileField = (EditText) findViewById(R.id.mobile);
        mobileField.setText(mobileNumber);
        backButton = (ImageView) findViewById(R.id.back);
        homeButton = (ImageView) findViewById(R.id.home);
        progressBar = (ProgressBar) findViewById(R.id.progressbarupdate);
        progressBar.setVisibility(ProgressBar.GONE);
        userIdField.setText(userName);
        nameField=(EditText) findViewById(R.id.name);
        nameField.setText(customerName);
        examText = (TextView) findViewById(R.id.exam);
        // The device check runs on every creation, in parallel with the user editing the form.
        DeviceIdCheckTask deviceTask = new DeviceIdCheckTask();
        deviceTask.execute("");
        userIdField.requestFocus();
        backButton.setOnClickListener(new CustomerUpdateNavListener(this));
        homeButton.setOnClickListener(new CustomerUpdateMainNavListener(this));
        updateButton.setOnClickListener(new CustomerUpdateSubmitListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed and routed through navigateBack, so the default finish never
            // runs.
            case KeyEvent.KEYCODE_BACK: {
                navigateBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
