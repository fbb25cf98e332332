/*
 * Offline customer lookup: the user fills one of three inputs (account, phone or user name), and
 * CustSearchTask queries the local OfflineDbHelper on a background thread. The first matching
 * customer row and its first payment row are copied into public static fields. On success
 * OfflinePaymentNew is opened with an intent that carries no extras. Blank input, more than one
 * filled input, an empty result and caught exceptions all end in the same "No Details Found"
 * toast. The back key and goToOfflineApp both leave for OfflineApp and close this screen.
 */
package midator.offlinemode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

public class CustSearchOffline extends Activity {
    EditText accountInput;
    /**
     * The static customer and detail fields are process-wide: each successful search overwrites
     * them from the background thread, and they keep their values after this activity closes.
     */
    public static String customerAccount;
    public static String customerIdValue;
    EditText phoneInput;
    public static String customerPhone;
    public static String customerName;
    public static String customerStatus;
    public static String customerEmail;
    public static String customerType;
    public static String customerId;
    /**
     * Detail fields take payment columns 0, 2 to 12, 14, 15 and 17 to 20, skipping 1, 13 and 16,
     * so the payment cursor needs at least 21 columns. They change only when a payment row exists,
     * so after a customer with no payments they still hold the previous customer's values.
     */
    public static String detailId;
    public static String detailDate;
    public static String detailAmount;
    public static String detailStatus;
    public static String detailNumber;
    public static String detailOwner;
    public static String detailBranch;
    public static String detailCode;
    public static String detailRegion;
    public static String detailCity;
    public static String detailZone;
    public static String detailNote;
    public static String detailReference;
    public static String detailSource;
    public static String detailCreated;
    public static String detailUpdated;
    public static String detailFlag;
    public static String detailExtra;
    ProgressBar progressBar;
    Button searchButton;
    ImageView homeImage;
    ImageView backImage;
    TextView customerIdView;
    TextView employeeIdView;
    TextView headerView;
    TextView linkView;
    /**
     * Created in onCreate and queried from each search task's background thread.
     */
    OfflineDbHelper dbHelper;
    /**
     * Holds the customer cursor of the running search; each search branch assigns it and closes it
     * inside doInBackground.
     */
    Cursor resultCursor;
    String lastQuery = "";
    LoginActivity loginSession = new LoginActivity();
    /**
     * Copied from LoginActivity's statics when this activity object is constructed, so later
     * reassignments there are not seen here.
     */
    String loginUserId = LoginActivity.empId;
    String loginBranch = LoginActivity.userType;
    String loginName = LoginActivity.companyId;
    String loginRole = LoginActivity.areaList;
    EditText usernameInput;
    public static String customerExtra;

    /**
     * Finishing right after the start removes this screen, so going back from OfflineApp does not
     * land here.
     */
    protected void goToOfflineApp() {
        startActivity(new Intent(this, OfflineApp.class));
        finish();
    }

    /**
     * Returning true marks the back key as handled, so the navigation to OfflineApp replaces the
     * default back behaviour; every other key goes to the superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goToOfflineApp();
        return true;
    }


    /**
     * One search run: the inputs are captured at construction, doInBackground fills the statics
     * and sets found and message, and onPostExecute acts on those on the UI thread.
     */
    public class CustSearchTask extends AsyncTask<String, String, String> {
        /**
         * message becomes the toast text on success; found alone decides whether OfflinePaymentNew
         * opens.
         */
        String message = "";
        Boolean found = false;
        /**
         * Field initializers run when the task is constructed, so these three strings are a
         * snapshot of the inputs taken then, and the background thread never touches the
         * EditTexts.
         */
        String phoneValue = CustSearchOffline.this.phoneInput.getText().toString();
        String accountValue = CustSearchOffline.this.accountInput.getText().toString();
        String userValue = CustSearchOffline.this.usernameInput.getText().toString();

        // Searches by exactly one of account, phone or user name and loads the first matching payment row.
        @Override
        protected String doInBackground(String... datas) {
            try {
                // With all three inputs blank, only message is set; found stays false, so
                // onPostExecute shows its fixed toast instead of this text.
                if (this.userValue.trim().equals("") && this.phoneValue.trim().equals("") && this.accountValue.trim().equals("")) {
                    this.message = "Please Enter UserId or Phone or UserName";
                } else if (this.phoneValue.trim().equals("") && this.accountValue.trim() != "" && this.userValue.trim().equals("")) {
                    // Reached only when account is the single filled input, since phone and user
                    // name are blank and the all-blank case was handled above. An exception here
                    // sets "No Data Found" and clears found.
                    try {
                        CustSearchOffline.this.resultCursor = CustSearchOffline.this.dbHelper.getUserById(this.accountValue);
                        // Only the first row from getUserById is used; any further rows are
                        // ignored.
                        if (CustSearchOffline.this.resultCursor.moveToFirst()) {
                            // Customer columns 0 to 6 go in order to id, name, account, status,
                            // phone, email and type, and the payment lookup below is keyed by
                            // column 0.
                            CustSearchOffline.customerId = CustSearchOffline.this.resultCursor.getString(0);
                            CustSearchOffline.customerName = CustSearchOffline.this.resultCursor.getString(1);
                            CustSearchOffline.customerAccount = CustSearchOffline.this.resultCursor.getString(2);
                            CustSearchOffline.customerStatus = CustSearchOffline.this.resultCursor.getString(3);
                            CustSearchOffline.customerPhone = CustSearchOffline.this.resultCursor.getString(4);
                            CustSearchOffline.customerEmail = CustSearchOffline.this.resultCursor.getString(5);
                            CustSearchOffline.customerType = CustSearchOffline.this.resultCursor.getString(6);
                            Cursor detailCursor = CustSearchOffline.this.dbHelper.getReceivePaymentsByUser(CustSearchOffline.customerId);
                            // On a fresh cursor moveToNext moves to the first row, so only the
                            // first payment row is read. Without one, found stays false and
                            // message stays empty.
                            if (detailCursor.moveToNext()) {
                                CustSearchOffline.detailId = detailCursor.getString(0);
                                CustSearchOffline.detailDate = detailCursor.getString(2);
                                CustSearchOffline.detailAmount = detailCursor.getString(3);
                                CustSearchOffline.detailStatus = detailCursor.getString(4);
                                CustSearchOffline.detailNumber = detailCursor.getString(5);
                                CustSearchOffline.detailOwner = detailCursor.getString(6);
                                CustSearchOffline.detailBranch = detailCursor.getString(7);
                                CustSearchOffline.detailCode = detailCursor.getString(8);
                                CustSearchOffline.detailRegion = detailCursor.getString(9);
                                CustSearchOffline.detailCity = detailCursor.getString(10);
                                CustSearchOffline.detailZone = detailCursor.getString(11);
                                CustSearchOffline.detailNote = detailCursor.getString(12);
                                CustSearchOffline.detailReference = detailCursor.getString(14);
                                CustSearchOffline.detailSource = detailCursor.getString(15);
                                CustSearchOffline.detailCreated = detailCursor.getString(17);
                                CustSearchOffline.detailUpdated = detailCursor.getString(18);
                                CustSearchOffline.detailFlag = detailCursor.getString(19);
                                CustSearchOffline.detailExtra = detailCursor.getString(20);
                                this.message = String.valueOf(detailCursor.getCount());
                                this.found = true;
                                detailCursor.close();
                                this.message = "Details Found";
                                this.found = true;
                            }
                        } else {
                            this.message = "No Data Found";
                        }
                        CustSearchOffline.this.resultCursor.close();
                        CustSearchOffline.this.resultCursor.close();
                    } catch (Exception e) {
                        this.message = "No Data Found";
                        this.found = false;
                    }
                } else if (this.phoneValue.trim() == "" || !this.accountValue.trim().equals("") || !this.userValue.trim().equals("")) {
                    // Reached when account or user name is filled and the account-only case did
                    // not apply. This guard returns early, with found false and an empty message,
                    // whenever two or more inputs are filled (for example account plus phone, or
                    // user name plus phone), so only a user name on its own gets past it.
                    if (this.userValue.trim() == "" || !this.accountValue.trim().equals("") || !this.phoneValue.trim().equals("")) {
                        this.found = false;
                        return this.message;
                    }
                    // User-name search: an empty result returns early, and otherwise the same
                    // column copy runs as in the account branch, with payments taken from
                    // getReceivePaymentsByUserIdentity.
                    CustSearchOffline.this.resultCursor = CustSearchOffline.this.dbHelper.getUserByUserName(this.userValue);
                    if (CustSearchOffline.this.resultCursor.getCount() < 1) {
                        this.found = false;
                        return this.message;
                    }
                    if (CustSearchOffline.this.resultCursor.moveToFirst()) {
                        CustSearchOffline.customerId = CustSearchOffline.this.resultCursor.getString(0);
                        CustSearchOffline.customerName = CustSearchOffline.this.resultCursor.getString(1);
                        CustSearchOffline.customerAccount = CustSearchOffline.this.resultCursor.getString(2);
                        CustSearchOffline.customerStatus = CustSearchOffline.this.resultCursor.getString(3);
                        CustSearchOffline.customerPhone = CustSearchOffline.this.resultCursor.getString(4);
                        CustSearchOffline.customerEmail = CustSearchOffline.this.resultCursor.getString(5);
                        CustSearchOffline.customerType = CustSearchOffline.this.resultCursor.getString(6);
                        Cursor detailCursor = CustSearchOffline.this.dbHelper.getReceivePaymentsByUserIdentity(CustSearchOffline.customerId);
                        if (detailCursor.moveToNext()) {
                            CustSearchOffline.detailId = detailCursor.getString(0);
                            CustSearchOffline.detailDate = detailCursor.getString(2);
                            CustSearchOffline.detailAmount = detailCursor.getString(3);
                            CustSearchOffline.detailStatus = detailCursor.getString(4);
                            CustSearchOffline.detailNumber = detailCursor.getString(5);
                            CustSearchOffline.detailOwner = detailCursor.getString(6);
                            CustSearchOffline.detailBranch = detailCursor.getString(7);
                            CustSearchOffline.detailCode = detailCursor.getString(8);
                            CustSearchOffline.detailRegion = detailCursor.getString(9);
                            CustSearchOffline.detailCity = detailCursor.getString(10);
                            CustSearchOffline.detailZone = detailCursor.getString(11);
                            CustSearchOffline.detailNote = detailCursor.getString(12);
                            CustSearchOffline.detailReference = detailCursor.getString(14);
                            CustSearchOffline.detailSource = detailCursor.getString(15);
                            CustSearchOffline.detailCreated = detailCursor.getString(17);
                            CustSearchOffline.detailUpdated = detailCursor.getString(18);
                            CustSearchOffline.detailFlag = detailCursor.getString(19);
                            CustSearchOffline.detailExtra = detailCursor.getString(20);
                            this.message = String.valueOf(detailCursor.getCount());
                            this.found = true;
                            detailCursor.close();
                            // This branch reports "Data Found", while the account and phone
                            // branches report "Details Found"; this text is what the success toast
                            // shows.
                            this.message = "Data Found";
                            this.found = true;
                        }
                    } else {
                        this.message = "No Data Found ";
                        this.found = false;
                    }
                    CustSearchOffline.this.resultCursor.close();
                } else {
                    // Phone search, reached only when phone is the single filled input; payments
                    // come from getReceivePaymentsByCustomer, and an empty customer result returns
                    // early with found false.
                    CustSearchOffline.this.resultCursor = CustSearchOffline.this.dbHelper.getUserByMobile(this.phoneValue);
                    if (CustSearchOffline.this.resultCursor.getCount() < 1) {
                        this.found = false;
                        return this.message;
                    }
                    if (CustSearchOffline.this.resultCursor.moveToFirst()) {
                        CustSearchOffline.customerId = CustSearchOffline.this.resultCursor.getString(0);
                        CustSearchOffline.customerName = CustSearchOffline.this.resultCursor.getString(1);
                        CustSearchOffline.customerAccount = CustSearchOffline.this.resultCursor.getString(2);
                        CustSearchOffline.customerStatus = CustSearchOffline.this.resultCursor.getString(3);
                        CustSearchOffline.customerPhone = CustSearchOffline.this.resultCursor.getString(4);
                        CustSearchOffline.customerEmail = CustSearchOffline.this.resultCursor.getString(5);
                        CustSearchOffline.customerType = CustSearchOffline.this.resultCursor.getString(6);
                        Cursor detailCursor = CustSearchOffline.this.dbHelper.getReceivePaymentsByCustomer(CustSearchOffline.customerId);
                        if (detailCursor.moveToNext()) {
                            CustSearchOffline.detailId = detailCursor.getString(0);
                            CustSearchOffline.detailDate = detailCursor.getString(2);
                            CustSearchOffline.detailAmount = detailCursor.getString(3);
                            CustSearchOffline.detailStatus = detailCursor.getString(4);
                            CustSearchOffline.detailNumber = detailCursor.getString(5);
                            CustSearchOffline.detailOwner = detailCursor.getString(6);
                            CustSearchOffline.detailBranch = detailCursor.getString(7);
                            CustSearchOffline.detailCode = detailCursor.getString(8);
                            CustSearchOffline.detailRegion = detailCursor.getString(9);
                            CustSearchOffline.detailCity = detailCursor.getString(10);
                            CustSearchOffline.detailZone = detailCursor.getString(11);
                            CustSearchOffline.detailNote = detailCursor.getString(12);
                            CustSearchOffline.detailReference = detailCursor.getString(14);
                            CustSearchOffline.detailSource = detailCursor.getString(15);
                            CustSearchOffline.detailCreated = detailCursor.getString(17);
                            CustSearchOffline.detailUpdated = detailCursor.getString(18);
                            CustSearchOffline.detailFlag = detailCursor.getString(19);
                            CustSearchOffline.detailExtra = detailCursor.getString(20);
                            this.message = String.valueOf(detailCursor.getCount());
                            this.found = true;
                            detailCursor.close();
                            this.message = "Details Found";
                            this.found = true;
                        }
                    } else {
                        this.message = "No Data Found";
                        this.found = false;
                    }
                    CustSearchOffline.this.resultCursor.close();
                }
            } catch (Exception e) {
                // An exception outside the account branch's own catch ends up here: found is
                // cleared and message is left as it was.
                this.found = false;
            }
            // The returned message reaches onPostExecute as result.
            return this.message;
        }

        @Override
        protected void onPreExecute() {
            // The bar stays up until onPostExecute hides it.
            CustSearchOffline.this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs on the UI thread after doInBackground and reads found directly from the task's
         * field.
         */
        @Override
        protected void onPostExecute(String result) {
            // Hiding the bar first clears it on both outcomes.
            CustSearchOffline.this.progressBar.setVisibility(View.GONE);
            if (this.found) {
                // The statics filled above carry the record, since this intent has no extras; this
                // screen is not finished, so it stays underneath.
                CustSearchOffline.this.startActivity(new Intent(CustSearchOffline.this, OfflinePaymentNew.class));
                Toast.makeText(CustSearchOffline.this, result, Toast.LENGTH_LONG).show();
                return;
            }
            // Every failure path, including the all-blank prompt and caught exceptions, ends with
            // this same text, and result is not shown.
            Toast.makeText(CustSearchOffline.this, "No Details Found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.custsearchoffline);
        // accountInput, phoneInput and usernameInput must be set before any CustSearchTask is
        // constructed, because its field initializers read them.
        this.accountInput = (EditText) findViewById(R.id.account);
        this.phoneInput = (EditText) findViewById(R.id.phone);
        this.progressBar = (ProgressBar) findViewById(R.id.pbbr);
        this.searchButton = (Button) findViewById(R.id.btn_search);
        this.customerIdView = (TextView) findViewById(R.id.cid1);
        this.employeeIdView = (TextView) findViewById(R.id.empid);
        this.backImage = (ImageView) findViewById(R.id.back12);
        this.homeImage = (ImageView) findViewById(R.id.home12);
        this.headerView = (TextView) findViewById(R.id.textView38);
        // The bar starts hidden and is shown only while a search runs.
        this.progressBar.setVisibility(View.GONE);
        this.usernameInput = (EditText) findViewById(R.id.UN);
        // The helper must exist before any search starts, since every CustSearchTask queries it.
        this.dbHelper = new OfflineDbHelper(this);
        this.linkView = (TextView) findViewById(R.id.link);
        this.searchButton.setOnClickListener(new CustSearchTaskListener(this));
        this.backImage.setOnClickListener(new CustSearchBackListener(this));
        this.linkView.setOnClickListener(new OpenPaymentListListener(this));
        this.homeImage.setOnClickListener(new CustSearchHomeListener(this));
    }
}
