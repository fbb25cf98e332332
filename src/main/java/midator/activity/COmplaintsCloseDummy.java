/*
 * Runs the complaint screen: it binds two buttons to listeners, sends the back key to a home
 * screen chosen by user type, and holds AsyncTask classes that call web service operations and
 * read each reply by position. A lookup by user id or name fills static user fields and the
 * labels; issue and employee lists fill the two spinners; an insert sends the looked-up ids with
 * the chosen issue, employee and comment. Two chains start one task from another's onPostExecute:
 * a message check, then its description, then an SMS sent over HTTP GET, one chain for the
 * customer and one for the employee. Tasks hand data to each other through the activity's fields,
 * so each later step depends on an earlier one having set them. A separate task compares the
 * device id stored for the account with this device's ANDROID_ID.
 */
package midator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import midator.Crmapp.R;

public class COmplaintsCloseDummy extends Activity {
    /**
     * Filled by IssueLoadTask and EmployeeLoadTask; InsertComplaintTask and EmployeeSmsTask read
     * their selected items as printed map text.
     */
    Spinner issueSpinner,employeeSpinner;
    /**
     * Show lookup results; on success UserLookupTask writes them in a crossed order, with
     * userIdLabel getting userName and userNameLabel getting userId, and several tasks blank all
     * seven on failure or after sending.
     */
    TextView userIdLabel, userNameLabel, userDeptLabel, userPhoneLabel, userDesigLabel, userLocLabel, userGradeLabel;
    LoginActivity loginActivity = new LoginActivity();
    /**
     * Static, so they persist across instances of this activity; UserLookupTask sets them and
     * InsertComplaintTask sends them as CustRegId and UserId.
     */
    static String customerRegId, userId;
    /**
     * These initializers copy values from the LoginActivity object when this activity object is
     * constructed, so later changes there are not seen here; userTypeCode decides the target of
     * goBack.
     */
    String userCode = loginActivity.companyId,userTypeCode = loginActivity.userType,loginUserId = loginActivity.areaList;
    EditText userIdInput, commentInput, nameInput;
    static String userName, userDepartment, userRegionCode, userBranchCode;
    /**
     * employeeId starts as loginActivity.empId, but EmployeeLoadTask overwrites it with each row's
     * id and leaves the last row's value; the message ids and descriptions are handed from the
     * check tasks to the description and SMS tasks.
     */
    String companyId,employeeId = loginActivity.empId, complaintMessageId, messageIdEmployee, checkStatusA, checkStatusB, messageDescription, messageDescriptionEmployee, employeeMobile, employeeName;
    f.b.a.g empRequest;
    Button searchButton, complaintButton, focusButton, goButton;
    /**
     * enc is the charset name URLEncoder uses when the SMS query is built.
     */
    String enc = "UTF-8", resContent = "", userStatusText;
    ProgressBar progressBar;
    /**
     * Reassigned by each run of either SMS task.
     */
    HttpURLConnection connection;
    SimpleAdapter issueAdapter, employeeAdapter;
    /**
     * A new map is made for each row, so every list entry is a separate map even though these
     * fields keep only the last one.
     */
    HashMap<String, String> issueMap, employeeMap;
    ArrayList<String> issueNames = new ArrayList<>();
    ArrayList<HashMap<String, String>> issueList, employeeList;
    BufferedReader rd;
    StringBuffer resBuf = new StringBuffer();
    String issueId, issueName;
    LoginActivity loginHelper = new LoginActivity();
    /**
     * areaId is set from position 34 of the lookup reply and sent as AreaId; smsSource is parsed
     * by both SMS tasks as printed map text whose element 3 fills the # placeholder.
     */
    String areaId = "", smsSource = "";
    static String userGrade, userLocation, userJoinDate, userStatus, userCity, userState, userPin, userCountry, userFax, userWebsite,
            userRemark, userExtra1, userExtra2, userExtra3, userExtra4, employeeFieldA,employeeFieldB,employeeFieldC,employeeFieldD,
            employeeFieldE,employeeFieldF,userDesignation,userAddress,userEmail,userActiveFlag,userPhone;
    /**
     * The SMS gateway's userid and pass query fields come from LoginActivity.companyLogo and
     * LoginActivity.companyEmail, captured when this object is constructed.
     */
    String smsUserId = LoginActivity.companyLogo, smsPassword = LoginActivity.companyEmail;
    /**
     * Replace the *, + and @ placeholders in SMS templates; smsPhone is also the recipient of
     * ComplaintSmsTask.
     */
    String smsPhone = "", smsName = "", smsExtra = "";
    LoginActivity loginHelper2 = new LoginActivity();


    /**
     * Clears focus from focusButton and asks the input method manager to hide the soft keyboard
     * for that button's window; focusButton must already refer to an attached view, as onCreate
     * does not assign it.
     */
    final void hideKeyboard() {
        focusButton.clearFocus();
        ((InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focusButton.getWindowToken(), 0);
    }

    // Returns to the home screen that belongs to the user type; unknown types stay here.
    protected void goBack() {
        // i stays null only on the path that returns early, so startActivity is never handed null.
        Intent i = null;
        // trim lets padded codes match: " 4 " opens MainActivity3 with the extra Check set to "0",
        // while 6, 7 and 8 all open MainActivity.
        if (userTypeCode.trim().equals("4")) {
            i = new Intent(this, MainActivity3.class);
            i.putExtra("Check", "0");
        } else if (userTypeCode.trim().equals("6")) {
            i = new Intent(this, MainActivity.class);
        } else if (userTypeCode.trim().equals("7")) {
            i = new Intent(this, MainActivity.class);
        } else if (userTypeCode.trim().equals("8")) {
            i = new Intent(this, MainActivity.class);
        } else {
            // No finish here, and onKeyDown still consumes the back key, so an unknown user type
            // stays on this screen.
            return;
        }
        startActivity(i);
        // Finishing removes this screen, so backing out of the home screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_complaintss);

        // Only these two buttons are looked up; the spinners, labels, inputs and progress bar used
        // by the tasks must be assigned before those tasks are constructed, since several read
        // them in field initializers.
        complaintButton = (Button) findViewById(R.id.mCompltR);
        goButton = (Button) findViewById(R.id.mupdateb);
        goButton.setOnClickListener(new ComplaintsCloseClickListener(this));
        complaintButton.setOnClickListener(new CompleteRegOpenDialogListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key even when goBack returns early, so the default
        // finish never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Looks up one user by id or by name; the text of both boxes is captured when the task object
     * is made, so edits made between construction and execute are not used.
     */
    public class UserLookupTask extends AsyncTask<String, String, String> {
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetUserDeatils";
        String userIdText = userIdInput.getText().toString(), nameText = nameInput.getText().toString();
        Boolean succeeded = false;
        String result = "";

        @Override
        protected void onPreExecute() {
            // Shown before the background work and hidden again in onPostExecute, whatever the
            // outcome.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Both boxes blank after trim: the prompt is returned and succeeded stays false, so
            // onPostExecute clears the form.
            if (userIdText.trim().equals("") && nameText.trim().equals("")) {
                result = "Please Enter UserId  or UserName";
                return result;
            } else {
                // The id lookup runs when the name box is blank; if both boxes hold text, neither
                // branch runs, result stays empty and the form is cleared.
                if (userIdText.trim() != "" && nameText.trim().equals("")) {
                    f.b.a.g mainRequest = new f.b.a.g("http://tempuri.org/", "GetUserDeatils");
                    f.b.a.f_2 companyProperty = new f.b.a.f_2();
                    companyProperty.l = f.b.a.f_2.b;
                    companyProperty.h = "CompanyId";
                    f.b.a.f_2 userProperty = new f.b.a.f_2();
                    userProperty.h = "USerid";
                    // Sends companyId and the typed id under the names CompanyId and USerid.
                    mainRequest.a(companyProperty, companyId);
                    mainRequest.a(userProperty, userIdText);
                    f.b.a.i serviceEnvelope = new f.b.a.i(110);
                    serviceEnvelope.p = true;
                    serviceEnvelope.a(mainRequest);
                    f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
                    try {
                        httpTransport.a("http://tempuri.org/GetUserDeatils", serviceEnvelope);
                        f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                        // The array only holds the reply's element count; more than one element
                        // counts as a hit, while zero or one gives No Data Found.
                        int[] array = new int[resultController.a()];
                        if (array.length > 1) {
                            // Positions 0 to 32 and 34 are read: 14 is the customer registration
                            // id, 25 the active flag, 31 and 32 the status text and phone shown on
                            // the labels, and 34 the area id.
                            userId = (resultController.a(0)).toString();
                            userName = (resultController.a(1)).toString();
                            userDepartment = (resultController.a(2)).toString();
                            userGrade = (resultController.a(3)).toString();
                            userLocation = (resultController.a(4)).toString();
                            userJoinDate = (resultController.a(5)).toString();
                            userStatus = (resultController.a(6)).toString();
                            userCity = (resultController.a(7)).toString();
                            userState = (resultController.a(8)).toString();
                            userPin = (resultController.a(9)).toString();
                            userCountry = (resultController.a(10)).toString();
                            userFax = (resultController.a(11)).toString();
                            userWebsite = (resultController.a(12)).toString();
                            userRemark = (resultController.a(13)).toString();
                            customerRegId = (resultController.a(14)).toString();
                            userExtra1 = (resultController.a(15)).toString();
                            userExtra2 = (resultController.a(16)).toString();
                            userExtra3 = (resultController.a(17)).toString();
                            userExtra4 = (resultController.a(18)).toString();
                            employeeFieldA = (resultController.a(19)).toString();
                            employeeFieldB = (resultController.a(20)).toString();
                            employeeFieldC = (resultController.a(21)).toString();
                            employeeFieldD = (resultController.a(22)).toString();
                            employeeFieldE = (resultController.a(23)).toString();
                            employeeFieldF = (resultController.a(24)).toString();
                            userDesignation = (resultController.a(26)).toString();
                            userAddress = (resultController.a(27)).toString();
                            userEmail = (resultController.a(28)).toString();
                            userActiveFlag = (resultController.a(25)).toString();
                            userRegionCode = (resultController.a(29)).toString();
                            userBranchCode = (resultController.a(30)).toString();
                            userStatusText = (resultController.a(31)).toString();
                            userPhone = (resultController.a(32)).toString();
                            areaId = (resultController.a(34)).toString();
                            // Only the exact lowercase text true at position 25 marks success;
                            // "True" or any other value leaves result empty and succeeded false,
                            // so the labels are cleared even though data came back.
                            if (userActiveFlag.trim().equals("true")) {
                                succeeded = true;
                                result = "Data Found";
                            }
                        } else {
                            succeeded= false;
                            result = "No Data Found";
                        }
                    } catch (Exception e) {
                        // Every failure in the call or the reads, network errors included, reports
                        // this same text with succeeded still false.
                        result = "Duplicate/Invalid Mobile Number ";
                    }
                } else if (nameText.trim() != "" && userIdText.trim().equals("")) {
                    // The name lookup calls GetUserDeatilsByName with Name in place of USerid; its
                    // reply is read the same way except that position 28 is skipped, so the static
                    // userEmail keeps the value from any earlier lookup.
                    f.b.a.g mainRequest = new f.b.a.g("http://tempuri.org/", "GetUserDeatilsByName");
                    f.b.a.f_2 companyProperty = new f.b.a.f_2();
                    companyProperty.l = f.b.a.f_2.b;
                    companyProperty.h = "CompanyId";
                    f.b.a.f_2 nameProperty = new f.b.a.f_2();
                    nameProperty.h = "Name";
                    mainRequest.a(companyProperty, companyId);
                    mainRequest.a(nameProperty, nameText);
                    f.b.a.i serviceEnvelope = new f.b.a.i(110);
                    serviceEnvelope.p = true;
                    serviceEnvelope.a(mainRequest);
                    f.b.b.a_2 httpTransport = new f.b.b.a_2("https://soap-service.example/example.asmx?op=GetUserDeatilsByName");
                    try {
                        httpTransport.a("http://tempuri.org/GetUserDeatilsByName", serviceEnvelope);
                        f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                        int[] array = new int[resultController.a()];
                        if (array.length > 1) {
                            userId = (resultController.a(0)).toString();
                            userName = (resultController.a(1)).toString();
                            userDepartment = (resultController.a(2)).toString();
                            userGrade = (resultController.a(3)).toString();
                            userLocation = (resultController.a(4)).toString();
                            userJoinDate = (resultController.a(5)).toString();
                            userStatus = (resultController.a(6)).toString();
                            userCity = (resultController.a(7)).toString();
                            userState = (resultController.a(8)).toString();
                            userPin = (resultController.a(9)).toString();
                            userCountry = (resultController.a(10)).toString();
                            userFax = (resultController.a(11)).toString();
                            userWebsite = (resultController.a(12)).toString();
                            userRemark = (resultController.a(13)).toString();
                            customerRegId = (resultController.a(14)).toString();
                            userExtra1 = (resultController.a(15)).toString();
                            userExtra2 = (resultController.a(16)).toString();
                            userExtra3 = (resultController.a(17)).toString();
                            userExtra4 = (resultController.a(18)).toString();
                            employeeFieldA = (resultController.a(19)).toString();
                            employeeFieldB = (resultController.a(20)).toString();
                            employeeFieldC = (resultController.a(21)).toString();
                            employeeFieldD = (resultController.a(22)).toString();
                            employeeFieldE = (resultController.a(23)).toString();
                            employeeFieldF = (resultController.a(24)).toString();
                            userDesignation = (resultController.a(26)).toString();
                            userAddress = (resultController.a(27)).toString();
                            userActiveFlag = (resultController.a(25)).toString();
                            userRegionCode = (resultController.a(29)).toString();
                            userBranchCode = (resultController.a(30)).toString();
                            userStatusText = (resultController.a(31)).toString();
                            userPhone = (resultController.a(32)).toString();
                            areaId = (resultController.a(34)).toString();
                            if (userActiveFlag.trim().equals("true")) {
                                succeeded = true;
                                // This message carries a trailing space that the id branch's
                                // message does not.
                                result = "Data Found ";
                            }
                        } else {
                            succeeded = false;
                            result = "No Data Found";
                        }
                    } catch (Exception e) {
                        result = "Duplicate/Invalid Mobile Number ";
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            Toast toast = Toast.makeText(getApplication(), result, Toast.LENGTH_SHORT);
            toast.show();

            // Mapping on success: userIdLabel gets userName, userNameLabel gets userId,
            // userDeptLabel gets userGrade, userPhoneLabel gets userStatusText, userDesigLabel
            // gets userDepartment, userLocLabel gets userPhone and userGradeLabel gets userStatus;
            // InsertComplaintTask later reads userPhoneLabel.
            if (succeeded) {
                userIdLabel.setText(userName);
                userNameLabel.setText(userId);
                userDeptLabel.setText(userGrade);
                userPhoneLabel.setText(userStatusText);
                userDesigLabel.setText(userDepartment);
                userLocLabel.setText(userPhone);
                userGradeLabel.setText(userStatus);
                userIdLabel.setVisibility(View.VISIBLE);
                userNameLabel.setVisibility(View.VISIBLE);
                userDeptLabel.setVisibility(View.VISIBLE);
                userPhoneLabel.setVisibility(View.VISIBLE);
                userDesigLabel.setVisibility(View.VISIBLE);
                userLocLabel.setVisibility(View.VISIBLE);
                userGradeLabel.setVisibility(View.VISIBLE);
            } else {
                // Failure also wipes the three inputs, the comment box included.
                userIdLabel.setText("");
                userNameLabel.setText("");
                userDeptLabel.setText("");
                userPhoneLabel.setText("");
                userDesigLabel.setText("");
                userLocLabel.setText("");
                userGradeLabel.setText("");
                commentInput.setText("");
                userIdInput.setText("");
                nameInput.setText("");
            }

        }
    }


    /**
     * Loads the issue list for companyId into issueSpinner, one map per reply element.
     */
    public class IssueLoadTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/IssueDetails";
        final String methodName = "IssueDetails";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=IssueDetails";
        String result = "";
        Boolean succeeded = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            mainRequest.a(companyProperty, companyId);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                // One pass per reply element; each element is itself a g object whose positions 0
                // and 1 are read.
                int[] array = new int[resultController.a()];
                issueList = new ArrayList<>();
                for (int i = 0; i < array.length; i++) {
                    f.b.a.g issueController = (f.b.a.g) resultController.a(i);
                    issueName = (issueController.a(1)).toString();
                    issueId = (issueController.a(0)).toString();
                    issueMap = new HashMap<>();
                    // Key Name holds position 0 and key Id holds position 1; InsertComplaintTask
                    // takes split index 1 of the printed map as the issue id.
                    issueMap.put("Name", issueId);
                    issueMap.put("Id", issueName);
                    issueList.add(issueMap);
                }
            } catch (Exception e) {
                // The exception text becomes the result; issueList keeps whatever rows were added
                // before the failure.
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Null means no run has yet reached the list's creation; the error text is then
            // toasted and the spinner is left unchanged.
            if (issueList == null) {
                Toast.makeText(getApplication(), result, Toast.LENGTH_SHORT).show();
                return;
            }
            // Name fills R.id.name and Id fills R.id.id1 in each row layout.
            issueAdapter = new SimpleAdapter(getApplication(), issueList, R.layout.issuespinneritem, new String[]{"Name", "Id"}, new int[]{R.id.name, R.id.id1});
            issueSpinner.setAdapter(issueAdapter);
        }
    }

    /**
     * Loads the employees for companyId into employeeSpinner; each row carries a name, an id and a
     * mobile number.
     */
    public class EmployeeLoadTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/EmpDetails";
        final String methodName = "EmpDetails";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=EmpDetails";
        String result = "";
        Boolean succeeded = false;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // The request is kept in the empRequest field, which only this task writes.
            empRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            empRequest.a(companyProperty, companyId);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(empRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                employeeList = new ArrayList<>();
                for (int i = 0; i < array.length; i++) {
                    f.b.a.g employeeController = (f.b.a.g) resultController.a(i);
                    // Position 1 is the id, 0 the name and 2 the mobile; because this writes the
                    // outer employeeId, that field holds the last row's id after the loop.
                    employeeId = (employeeController.a(1)).toString();
                    employeeName = (employeeController.a(0)).toString();
                    employeeMobile = (employeeController.a(2)).toString();
                    employeeMap = new HashMap<>();
                    employeeMap.put("EmpId", employeeId);
                    employeeMap.put("Name", employeeName);
                    employeeMap.put("MobNo", employeeMobile);
                    employeeList.add(employeeMap);
                    // Refreshed on every pass, so without an exception the result is the printed
                    // list, or empty for a reply with no rows.
                    result = employeeList.toString();
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Keys Name, EmpId and MobNo fill R.id.name, R.id.id1 and R.id.phone.
            employeeAdapter = new SimpleAdapter(getApplication(), employeeList, R.layout.item_list_spinner, new String[]{"Name", "EmpId", "MobNo"}, new int[]{R.id.name, R.id.id1, R.id.phone});
            employeeSpinner.setAdapter(employeeAdapter);
        }
    }

    /**
     * Checks the employee message flag for companyId; on success it starts
     * ComplaintDescEmployeeTask, which needs the messageIdEmployee set here.
     */
    public class ComplaintCheckEmployeeTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageCheckForComplaintOpenEmployee";
        final String methodName = "GetMessageCheckForComplaintOpenEmployee";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetMessageCheckForComplaintOpenEmployee";
        Boolean succeeded = false;
        String result = "";
        String resultSelection = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            mainRequest.a(companyProperty, companyId);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                // Every pass reads position 0, so checkStatusA ends as that element whenever the
                // reply is not empty.
                for (int i = 0; i < array.length; i++) {
                    checkStatusA = (resultController.a(0)).toString();
                }
                // Position 2 is the message id passed on; position 1 must be exactly True, with a
                // capital T, for success.
                messageIdEmployee = (resultController.a(2)).toString();
                resultSelection = (resultController.a(1)).toString();
                if (resultSelection.trim().equals("True")) {
                    succeeded = true;
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (succeeded) {
                ComplaintDescEmployeeTask complaintDescEmployeeTask = new ComplaintDescEmployeeTask();
                complaintDescEmployeeTask.execute("");
            } else {
                // On a reply other than True, or an exception, the lookup labels and inputs are
                // cleared and the chain stops.
                userIdLabel.setText("");
                userNameLabel.setText("");
                userDeptLabel.setText("");
                userPhoneLabel.setText("");
                userDesigLabel.setText("");
                userLocLabel.setText("");
                userGradeLabel.setText("");
                userIdInput.setText("");
                commentInput.setText("");
                nameInput.setText("");
            }
        }
    }

    /**
     * Customer counterpart of the employee check: position 2 becomes complaintMessageId for
     * ComplaintDescTask, success needs exactly True at position 1, and failure shows nothing.
     */
    public class ComplaintCheckTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageCheckForComplaintOpen";
        final String methodName = "GetMessageCheckForComplaintOpen";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetMessageCheckForComplaintOpen";
        Boolean succeeded = false;
        String result = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            mainRequest.a(companyProperty, companyId);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                for (int i = 0; i < array.length; i++) {
                    checkStatusB = (resultController.a(0)).toString();
                }
                complaintMessageId = (resultController.a(2)).toString();
                String responseString = (resultController.a(1)).toString();
                // result holds the id at first and is replaced by errors when position 1 is not
                // True; onPostExecute does not display it.
                result = complaintMessageId;
                if (responseString.trim().equals("True")) {
                    succeeded = true;
                    result = complaintMessageId;
                } else {
                    succeeded = false;
                    result = "errors";
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (succeeded) {
                ComplaintDescTask complaintDescTask = new ComplaintDescTask();
                complaintDescTask.execute("");
            }
        }
    }

    /**
     * Registers a complaint; it needs a successful lookup first, since customerRegId, userId and
     * areaId come from UserLookupTask, and both spinners must be loaded.
     */
    public class InsertComplaintTask extends AsyncTask<String, String, String> {
        /**
         * Read at construction on the creating thread: both spinners need a selected item, since
         * getSelectedItem returns null when nothing is selected; the comment text is also fixed
         * here.
         */
        String issueSelection = issueSpinner.getSelectedItem().toString();
        String employeeSelection = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean succeeded = false;
        String comment = commentInput.getText().toString();
        String phone = userPhoneLabel.getText().toString();
        String responseString;

        @Override
        protected String doInBackground(String... params) {
            // spinner items read as {key=value, ...}; the ids are picked by position
            employeeSelection = employeeSelection.replace("}", "");
            employeeSelection = employeeSelection.replace("{", "");
            employeeSelection = employeeSelection.replace("=", ",");
            String[] selectionSplitEmployee = employeeSelection.split(",");
            // Example: {EmpId=12, Name=A, MobNo=98} becomes EmpId,12, Name,A, MobNo,98 and splits
            // into EmpId, 12, " Name", A and so on, so index 3 is the value of the second printed
            // entry; a value containing a comma or = shifts every later index.
            String employeeId = selectionSplitEmployee[3].toString();

            issueSelection = issueSelection.replace("{", "");
            issueSelection = issueSelection.replace("}", "");
            issueSelection = issueSelection.replace("=", ",");
            String[] selectionSplitIssue = issueSelection.split(",");
            // Example: {Name=5, Id=Water} flattens to Name,5, Id,Water, so index 1 is 5, the value
            // of the first printed entry.
            String issueId = selectionSplitIssue[1].toString();

            // Eight values go out: CustRegId, UserId, Comment, Ticket fixed to Open, AreaId,
            // IssueId, EmpId and CompanyId.
            f.b.a.g mainRequest = new f.b.a.g("http://tempuri.org/", "InsertDetailsComplaints");

            f.b.a.f_2 userIdProperty = new f.b.a.f_2();
            userIdProperty.l = f.b.a.f_2.b;
            userIdProperty.h = "CustRegId";
            mainRequest.a(userIdProperty, customerRegId);

            f.b.a.f_2 loginIdProperty = new f.b.a.f_2();
            loginIdProperty.h = "UserId";
            loginIdProperty.l = f.b.a.f_2.b;
            mainRequest.a(loginIdProperty, userId);

            f.b.a.f_2 commentProperty = new f.b.a.f_2();
            commentProperty.h = "Comment";
            commentProperty.l = f.b.a.f_2.b;
            mainRequest.a(commentProperty, comment);

            f.b.a.f_2 ticketProperty = new f.b.a.f_2();
            ticketProperty.h = "Ticket";
            ticketProperty.l = f.b.a.f_2.b;
            mainRequest.a(ticketProperty, "Open");

            f.b.a.f_2 areaIdProperty = new f.b.a.f_2();
            areaIdProperty.h = "AreaId";
            areaIdProperty.l = f.b.a.f_2.b;
            mainRequest.a(areaIdProperty, areaId);

            f.b.a.f_2 issueIdProperty = new f.b.a.f_2();
            issueIdProperty.h = "IssueId";
            issueIdProperty.l = f.b.a.f_2.b;
            mainRequest.a(issueIdProperty, issueId);

            f.b.a.f_2 empIdProperty = new f.b.a.f_2();
            empIdProperty.h = "EmpId";
            empIdProperty.l = f.b.a.f_2.b;
            mainRequest.a(empIdProperty, employeeId);

            f.b.a.f_2 companyIdProperty = new f.b.a.f_2();
            companyIdProperty.h = "CompanyId";
            companyIdProperty.l = f.b.a.f_2.b;
            mainRequest.a(companyIdProperty, companyId);

            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2("https://soap-service.example/example.asmx?op=InsertDetailsComplaints");
            try {
                httpTransport.a("http://tempuri.org/InsertDetailsComplaints", serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                // A reply with at least one element is judged by position 0; an empty reply gives
                // Error.
                if (array.length >= 1) {
                    for (int i = 0; i <= array.length; i++) {
                        responseString = (resultController.a(0)).toString();
                    }

                    // Exactly True means the complaint was inserted; any other text is returned as
                    // the result.
                    if (responseString.trim().equals("True")) {
                        result = "Complaint Inserted";
                        succeeded = true;
                    } else {
                        result = responseString;
                    }
                } else {
                    result = "Error";
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Only success is shown; a reply other than True, Error, or exception text is returned
            // but not displayed.
            if (succeeded) {
                Toast toast = Toast.makeText(getApplication(), "Complaint Registered Successfully", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Fetches the customer message text for complaintMessageId, which ComplaintCheckTask sets, and
     * on success sends it by SMS.
     */
    public class ComplaintDescTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageDescComplaintOpen";
        final String methodName = "GetMessageDescComplaintOpen";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetMessageDescComplaintOpen";
        Boolean succeeded = false;
        String result = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            mainRequest.a(companyProperty, companyId);
            f.b.a.f_2 messageIdProperty = new f.b.a.f_2();
            messageIdProperty.l = f.b.a.f_2.b;
            messageIdProperty.h = "MessageId";
            mainRequest.a(messageIdProperty, complaintMessageId);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                if (array.length >= 0) {
                    // Position 0 is the template that ComplaintSmsTask fills; position 1 must be
                    // exactly True.
                    messageDescription = (resultController.a(0)).toString();
                    String resultSelection = (resultController.a(1)).toString();
                    if (resultSelection.trim().equals("True")) {
                        succeeded = true;
                    } else {
                        succeeded = false;
                    }
                } else {
                    result = "Error";
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The SMS task is started before the form is cleared, but it reads only the message
            // and sms fields, not the form, so clearing here does not affect it.
            if (succeeded) {
                ComplaintSmsTask complaintSmsTask = new ComplaintSmsTask();
                complaintSmsTask.execute("");

                userIdLabel.setText("");
                userNameLabel.setText("");
                userDeptLabel.setText("");
                userPhoneLabel.setText("");
                userDesigLabel.setText("");
                userLocLabel.setText("");
                userGradeLabel.setText("");
                userIdInput.setText("");
                commentInput.setText("");
                nameInput.setText("");
            }
        }
    }


    /**
     * Compares the device id stored for this account with this device's ANDROID_ID and opens the
     * login screen when they differ.
     */
    public class DeviceIdCheckTask extends AsyncTask<String, String, String> {
        Boolean succeeded = false;
        /**
         * This task's own companyId hides the activity's field and comes from loginActivity;
         * androidId is read in the constructor through the application's content resolver.
         */
        String result = "", sessionKey = loginActivity.sessionKey, serverTime = loginActivity.serverTime,
                companyId = loginActivity.companyId,
                androidId = Settings.Secure.getString(getApplication().getContentResolver(),
                        Settings.Secure.ANDROID_ID),
                deviceId;
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetDeviceId";
        String resultSelection = "";

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g("http://tempuri.org/", "GetDeviceId");
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";

            f.b.a.f_2 sessionKeyProperty = new f.b.a.f_2();
            sessionKeyProperty.l = f.b.a.f_2.b;
            // sessionKey is sent as UserName and serverTime as Pass.
            sessionKeyProperty.h = "UserName";

            f.b.a.f_2 serverTimeProperty = new f.b.a.f_2();
            serverTimeProperty.l = f.b.a.f_2.b;
            serverTimeProperty.h = "Pass";

            mainRequest.a(companyProperty, companyId);
            mainRequest.a(sessionKeyProperty, sessionKey);
            mainRequest.a(serverTimeProperty, serverTime);

            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a("http://tempuri.org/GetDeviceId", serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                // Each pass rereads positions 0 and 2, so deviceId and succeeded reflect those two
                // elements; an empty reply leaves succeeded false and nothing happens.
                for (int i = 0; i < array.length; i++) {
                    deviceId = resultController.a(0).toString();
                    // Success needs the lowercase text true at position 2.
                    if(resultController.a(2).toString().trim().equals("true")){
                                succeeded = true;
                    }
                    else{
                        succeeded=false;
                    }
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // the account is bound to a different device
            if (succeeded && !androidId.trim().equals(deviceId)) {
                Toast toast = Toast.makeText(getApplication(), "Account is active in another device", Toast.LENGTH_LONG);
                toast.show();
                Intent intent = new Intent(getApplication(), LoginActivity.class);
                // LoginActivity is started without finishing this activity, which stays in the
                // back stack.
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Sends the employee SMS, using the template from ComplaintDescEmployeeTask and a recipient
     * taken from the employee spinner selection read at construction.
     */
    public class EmployeeSmsTask extends AsyncTask<String, String, String> {
        String result = "";
        String employeeSelection = employeeSpinner.getSelectedItem().toString();

        @Override
        protected String doInBackground(String... params) {
            try {
                String smsTemplate = messageDescriptionEmployee;
                smsSource = smsSource.replace("{", "");
                smsSource = smsSource.replace("}", "");
                smsSource = smsSource.replace("=", ",");
                String[] smsSourceSplit = smsSource.split(",");
                // Flattened as in InsertComplaintTask; index 3 is the value of the second printed
                // entry and fills #.
                String smsSourcePhone = smsSourceSplit[3].toString();
                employeeSelection = employeeSelection.replace("}", "");
                employeeSelection = employeeSelection.replace("{", "");
                employeeSelection = employeeSelection.replace("=", ",");
                String[] smsSplit = employeeSelection.split(",");
                // Index 1 is the value of the first printed entry of the selected employee map and
                // becomes the recipient phone.
                String employeePhone = smsSplit[1].toString();
                // fill the placeholders of the message template
                smsTemplate = smsTemplate.replace("*", smsName);
                smsTemplate = smsTemplate.replace("+", smsPhone);
                smsTemplate = smsTemplate.replace("@", smsExtra);
                smsTemplate = smsTemplate.replace("#", smsSourcePhone);
                // Each value is URL-encoded with enc, so a space becomes + and & becomes %26,
                // which keeps the four query fields apart.
                String data = String.format("userid=%s&pass=%s&phone=%s&msg=%s",
                        URLEncoder.encode(smsUserId, enc),
                        URLEncoder.encode(smsPassword, enc),
                        URLEncoder.encode(employeePhone, enc),
                        URLEncoder.encode(smsTemplate, enc));
                URL url = new URL("http://messaging.example/sendingsms.aspx");
                // The encoded query is appended to the base URL after a question mark and sent as
                // a GET.
                connection = (HttpURLConnection) new URL(url + "?" + data).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("GET");
                connection.connect();
                rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                // The reply is read line by line to its end; its content does not change the
                // returned result.
                while ((line = rd.readLine()) != null) {
                    resContent += line;
                    resBuf.append(resContent);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Boolean smsSucess = false;
                result = "exceptions";
            }
            return result;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Sends the customer SMS to smsPhone, using the messageDescription from ComplaintDescTask as
     * the template.
     */
    public class ComplaintSmsTask extends AsyncTask<String, String, String> {
        String result = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                // Placeholders: * takes smsName, + takes smsPhone, @ takes smsExtra and # takes
                // the phone parsed from smsSource.
                String smsTemplate = messageDescription;
                smsSource = smsSource.replace("{", "");
                smsSource = smsSource.replace("}", "");
                smsSource = smsSource.replace("=", ",");
                String[] smsSourceSplit = smsSource.split(",");
                String smsSourcePhone = smsSourceSplit[3].toString();
                // fill the placeholders of the message template
                smsTemplate = smsTemplate.replace("*", smsName);
                // Replacement runs in this order, so text put in for an earlier placeholder is
                // replaced again if it holds a later one; for example, smsName A+B would have its
                // + replaced by smsPhone.
                smsTemplate = smsTemplate.replace("+", smsPhone);
                smsTemplate = smsTemplate.replace("@", smsExtra);
                smsTemplate = smsTemplate.replace("#", smsSourcePhone);
                // Same encoding as the employee SMS, but the phone field carries smsPhone.
                String data = String.format("userid=%s&pass=%s&phone=%s&msg=%s",
                        URLEncoder.encode(smsUserId, enc),
                        URLEncoder.encode(smsPassword, enc),
                        URLEncoder.encode(smsPhone, enc),
                        URLEncoder.encode(smsTemplate, enc));
                URL url = new URL("http://messaging.example/sendingsms.aspx");
                connection = (HttpURLConnection) new URL(url + "?" + data).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("GET");
                connection.connect();
                rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = rd.readLine()) != null) {
                    resContent += line;
                    resBuf.append(resContent);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Boolean smsSucess = false;
                result = "Exceptions";
            }
            return result;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Fetches the employee message text for messageIdEmployee, which ComplaintCheckEmployeeTask
     * sets; on success it starts EmployeeSmsTask.
     */
    public class ComplaintDescEmployeeTask extends AsyncTask<String, String, String> {
        final String soapAction = "http://tempuri.org/GetMessageDescComplaintOpenEmployee";
        final String methodName = "GetMessageDescComplaintOpenEmployee";
        final String namespace = "http://tempuri.org/";
        final String endpointUrl = "https://soap-service.example/example.asmx?op=GetMessageDescComplaintOpenEmployee";
        Boolean succeeded = false;
        String result = "";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g mainRequest = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 companyProperty = new f.b.a.f_2();
            companyProperty.l = f.b.a.f_2.b;
            companyProperty.h = "CompanyId";
            mainRequest.a(companyProperty, companyId);
            f.b.a.f_2 messageIdProperty = new f.b.a.f_2();
            messageIdProperty.l = f.b.a.f_2.b;
            messageIdProperty.h = "MessageId";
            mainRequest.a(messageIdProperty, messageIdEmployee);
            f.b.a.i serviceEnvelope = new f.b.a.i(110);
            serviceEnvelope.p = true;
            serviceEnvelope.a(mainRequest);
            f.b.b.a_2 httpTransport = new f.b.b.a_2(endpointUrl);
            try {
                httpTransport.a(soapAction, serviceEnvelope);
                f.b.a.g resultController = (f.b.a.g) serviceEnvelope.a();
                int[] array = new int[resultController.a()];
                // Positions 0 and 1 are read without checking the count; the array only holds that
                // count.
                messageDescriptionEmployee = (resultController.a(0)).toString();
                String resultSelection = (resultController.a(1)).toString();
                if (resultSelection.trim().equals("True")) {
                    succeeded = true;
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (succeeded) {
                EmployeeSmsTask employeeSmsTask = new EmployeeSmsTask();
                employeeSmsTask.execute("");
                // The toast joins the description and the customer message id with a comma, so Msg
                // and 17 give Msg,17; complaintMessageId is whatever ComplaintCheckTask last set.
                Toast toast = Toast.makeText(getApplication(), messageDescriptionEmployee + "," + complaintMessageId, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
