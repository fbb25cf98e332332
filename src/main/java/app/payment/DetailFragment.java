/*
 * Shows a screen with two buttons: one opens a complaint-registration dialog and the other starts
 * the ComplaintsClose activity. Building the dialog binds its views to fragment fields and starts
 * background SOAP calls that check the device registration and fill the employee and issue
 * spinners. A customer lookup by id or by name fills static customer fields and the dialog's text
 * views, and a complaint insert later reads those fields together with the two spinner selections.
 * A separate chain of tasks (open-message check, then message template, then SMS send) fills
 * placeholders in a template and sends it as an HTTP GET. The tasks pass data through shared
 * fragment fields rather than through return values, so each one must run after the task that sets
 * what it reads, and any task that touches a view needs the dialog to be built first.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.ComplaintsClose;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements View.OnClickListener itself so that onCreateView can send both host-layout buttons to
 * the single onClick, which switches on the view id.
 */
public class DetailFragment extends Fragment implements View.OnClickListener {
    /**
     * These view references stay null until onClick builds the dialog; every task that reads or
     * writes them assumes that has already happened.
     */
    Button searchButton, registerSubmit;
    TextView nameView, idView, mobileView, areaView, addressView, statusView, balanceView;
    Spinner issueSpinner, employeeSpinner;
    EditText userNameField, commentField, userIdField;
    String issueName, issueId;
    String employeeName, employeeMobile;
    /**
     * Rows keyed EmpId, Name and MobNo; EmpListTask replaces the whole list and the employee
     * spinner adapter is built over it.
     */
    ArrayList<HashMap<String, String>> employeeList;
    SimpleAdapter employeeAdapter;
    /**
     * Rows keyed Name and Id; IssueListTask replaces the whole list and the issue spinner adapter
     * reads it.
     */
    ArrayList<HashMap<String, String>> issueList;
    SimpleAdapter issueAdapter;
    Button registerButton, updateButton;
    HashMap<String, String> issueRow;
    HashMap<String, String> employeeRow;
    /**
     * Holds the most recent EmpDetails request built by EmpListTask.
     */
    SoapObject empRequest;
    /**
     * Set in onClick from a new LoginActivity and sent as CompanyId with most SOAP requests here;
     * it stays null until the dialog has been opened.
     */
    String companyId;
    ProgressBar progressBar;
    /**
     * Static, so every instance of this fragment shares one copy. UserDetailsTask fills these by
     * position from its response, and InsertComplaintTask reads custRegId and userId from them.
     * Values from an earlier lookup remain until a later lookup overwrites them.
     */
    static String userId, userName, userAddress, userMobile, userLocality, userEmail, userBalance, userGroup, userTitle, userNote,
            userSince, userPlan, userRegion, userCompany, custRegId, userStatusCode, userPinCode, userLevel, userCategory,
            userCity, userState, userPin, userCountry, userZone, userRemark, activeFlag, districtName, cityName, zoneName, accountType, accountCode, areaName;
    /**
     * Written by the check and description tasks and read by the next task in each chain, for
     * example openMessageId flows from CheckComplaintTask into MessageDescTask.
     */
    String employeeCheckMessage, employeeMessageId, employeeMessageDesc, checkMessage, openMessageId, openMessageDesc;
    /**
     * These values are copied once, when the fragment is constructed; a later change to the
     * LoginActivity fields is not seen here.
     */
    LoginActivity loginActivity = new LoginActivity();
    String companyKey = loginActivity.companyId;
    String fcmId = loginActivity.userType;
    String deviceType = loginActivity.areaList;
    String employeeId = loginActivity.empId;
    /**
     * smsResponse and smsBuffer belong to the fragment rather than to a task, so text from every
     * SMS send builds up in them; charset is the encoding passed to URLEncoder.
     */
    String smsResponse = "", charset = "UTF-8";
    StringBuffer smsBuffer = new StringBuffer();
    HttpURLConnection smsConnection;
    BufferedReader responseReader;
    /**
     * statusCode and areaId are set by the customer lookup; areaId is sent as AreaId on insert and
     * stays "" until a lookup succeeds.
     */
    String statusCode, areaId = "";
    ArrayList<String> pendingIds = new ArrayList<String>();
    /**
     * The SMS userid and pass come from the companyLogo and companyEmail fields of this second
     * LoginActivity instance.
     */
    LoginActivity loginHelper=new LoginActivity();
    String smsUserId=loginHelper.companyLogo;
    String smsPassword=loginHelper.companyEmail;
    /**
     * The first three strings replace the '*', '+' and '@' markers in SMS templates; smsSplitInfo
     * is parsed at comma position 3 to get the value that replaces '#'.
     */
    String smsPhone=(""),
            starPlaceholder =(""), atPlaceholder=(""),smsSplitInfo="";



    /**
     * Android needs a public no-argument constructor to re-create a fragment after process death
     * or a configuration change.
     */
    public DetailFragment() {
    }

    /**
     * Needs searchButton to be bound, that is, the dialog must already be built; the window token
     * comes from that button.
     */
    final void hideKeyboard() {
        searchButton.clearFocus();
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);

    }

    //For UserDetails
    public class UserDetailsTask extends AsyncTask<String, String, String> {
        /**
         * Looks up one customer by id or by name. The input boxes are read in the constructor, so
         * the task must be created on the UI thread after onClick has bound the fields.
         */
        String userIdText, nameText;
        String errorMessage = "";
        /**
         * Used only by the id branch; the name branch builds its own transport for the by-name
         * operation.
         */
        final String serviceUrl = "https://service.example/example.asmx?op=GetUserDeatils";
        /**
         * Decides in onPostExecute whether the result views are filled or the whole form is
         * cleared.
         */
        Boolean recordFound = false;

        public UserDetailsTask() {
            userIdText = userIdField.getText().toString();
            nameText = userNameField.getText().toString();
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the call and hidden in onPostExecute whatever the
            // outcome.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Both boxes blank gives a prompt. Otherwise the id branch runs when only the name box
            // is blank, and the name branch runs when only the id box is blank. If both boxes are
            // filled, no branch runs, errorMessage stays "" and recordFound stays false, so an
            // empty toast shows and the form is cleared.
            if (userIdText.trim().equals("") && nameText.trim().equals("")) {
                errorMessage = "Please Enter UserId  or UserName";
            } else if (userIdText.trim() != "" && nameText.trim().equals("")) {
                // The request carries two parameters, CompanyId and USerid; the second
                // PropertyInfo is given no explicit type.
                SoapObject requestObject = new SoapObject("http://tempuri.org/", "GetUserDeatils");
                PropertyInfo companyProperty = new PropertyInfo();
                companyProperty.type = PropertyInfo.STRING_CLASS;
                companyProperty.name = ("CompanyId");
                PropertyInfo userIdProperty = new PropertyInfo();
                userIdProperty.name = ("USerid");
                requestObject.addProperty(companyProperty, companyId);
                requestObject.addProperty(userIdProperty, userIdText);
                // SOAP 1.1 envelope; dotNet = true makes ksoap2 serialize in the style ASP.NET
                // services expect.
                SoapSerializationEnvelope envelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelop.dotNet = true;
                envelop.setOutputSoapObject(requestObject);
                HttpTransportSE aht = new HttpTransportSE(serviceUrl);
                try {
                    // Blocking network call on the background thread; any transport, fault or cast
                    // failure falls through to the catch.
                    aht.call("http://tempuri.org/GetUserDeatils", envelop);
                    SoapObject responseBody = (SoapObject) envelop.getResponse();
                    // The array is sized only to capture the property count of the response.
                    int[] response = new int[responseBody.getPropertyCount()];
                    // A response needs more than one property to count as a record, so a single
                    // property or none ends in "No Data Found".
                    if (response.length > 1) {
                        // Each field is taken by position. ksoap2 renders an empty element as
                        // "anyType{}", which becomes "-", so an empty email shows as "-". Position
                        // 25 is the active flag and position 33 is not read.
                        userId = responseBody.getProperty(0).toString().replace("anyType{}", "-");
                        userName = responseBody.getProperty(1).toString().replace("anyType{}", "-");
                        userAddress = responseBody.getProperty(2).toString().replace("anyType{}", "-");
                        userMobile = responseBody.getProperty(3).toString().replace("anyType{}", "-");
                        userLocality = responseBody.getProperty(4).toString().replace("anyType{}", "-");
                        userEmail = responseBody.getProperty(5).toString().replace("anyType{}", "-");
                        userBalance = responseBody.getProperty(6).toString().replace("anyType{}", "-");
                        userGroup = responseBody.getProperty(7).toString().replace("anyType{}", "-");
                        userTitle = responseBody.getProperty(8).toString().replace("anyType{}", "-");
                        userNote = responseBody.getProperty(9).toString().replace("anyType{}", "-");
                        userSince = responseBody.getProperty(10).toString().replace("anyType{}", "-");
                        userPlan = responseBody.getProperty(11).toString().replace("anyType{}", "-");
                        userRegion = responseBody.getProperty(12).toString().replace("anyType{}", "-");
                        userCompany = responseBody.getProperty(13).toString().replace("anyType{}", "-");
                        custRegId = responseBody.getProperty(14).toString().replace("anyType{}", "-");
                        userStatusCode = responseBody.getProperty(15).toString().replace("anyType{}", "-");
                        userPinCode = responseBody.getProperty(16).toString().replace("anyType{}", "-");
                        userLevel = responseBody.getProperty(17).toString().replace("anyType{}", "-");
                        userCategory = responseBody.getProperty(18).toString().replace("anyType{}", "-");
                        userCity = responseBody.getProperty(19).toString().replace("anyType{}", "-");
                        userState = responseBody.getProperty(20).toString().replace("anyType{}", "-");
                        userPin = responseBody.getProperty(21).toString().replace("anyType{}", "-");
                        userCountry = responseBody.getProperty(22).toString().replace("anyType{}", "-");
                        userZone = responseBody.getProperty(23).toString().replace("anyType{}", "-");
                        userRemark = responseBody.getProperty(24).toString().replace("anyType{}", "-");
                        districtName = responseBody.getProperty(26).toString().replace("anyType{}", "-");
                        cityName = responseBody.getProperty(27).toString().replace("anyType{}", "-");
                        zoneName = responseBody.getProperty(28).toString().replace("anyType{}", "-");
                        activeFlag = responseBody.getProperty(25).toString().replace("anyType{}", "-");
                        accountType = responseBody.getProperty(29).toString().replace("anyType{}", "-");
                        accountCode = responseBody.getProperty(30).toString().replace("anyType{}", "-");
                        statusCode = responseBody.getProperty(31).toString().replace("anyType{}", "-");
                        areaName = responseBody.getProperty(32).toString().replace("anyType{}", "-");
                        areaId = responseBody.getProperty(34).toString().replace("anyType{}", "-");
                        // Only the exact text "true" after trimming marks a hit. Any other value
                        // leaves recordFound false and errorMessage "", even though the static
                        // fields have already been overwritten.
                        if (activeFlag.trim().equals("true")) {
                            recordFound = true;
                            errorMessage = "Data Found";
                        }
                    } else {
                        recordFound = false;
                        errorMessage = "No Data Found";
                    }
                } catch (Exception ex) {
                    recordFound = false;
                    errorMessage = ("Duplicate/Invalid Mobile Number ");
                }
            } else if (nameText.trim() != "" && userIdText.trim().equals("")) {
                SoapObject requestObject = new SoapObject("http://tempuri.org/", "GetUserDeatilsByName");
                PropertyInfo companyProperty = new PropertyInfo();
                companyProperty.type = PropertyInfo.STRING_CLASS;
                companyProperty.name = ("CompanyId");
                PropertyInfo userIdProperty = new PropertyInfo();
                userIdProperty.name = ("Name");
                requestObject.addProperty(companyProperty, companyId);
                requestObject.addProperty(userIdProperty, nameText);
                SoapSerializationEnvelope envelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelop.dotNet = true;
                envelop.setOutputSoapObject(requestObject);
                HttpTransportSE aht = new HttpTransportSE("https://service.example/example.asmx?op=GetUserDeatilsByName");
                try {
                    aht.call("http://tempuri.org/GetUserDeatilsByName", envelop);
                    SoapObject responseBody = (SoapObject) envelop.getResponse();
                    int[] response = new int[responseBody.getPropertyCount()];
                    // Same positional mapping as the id branch, except that zoneName is not read
                    // here and keeps the value from any earlier lookup.
                    if (response.length > 1) {
                        userId = responseBody.getProperty(0).toString().replace("anyType{}", "-");
                        userName = responseBody.getProperty(1).toString().replace("anyType{}", "-");
                        userAddress = responseBody.getProperty(2).toString().replace("anyType{}", "-");
                        userMobile = responseBody.getProperty(3).toString().replace("anyType{}", "-");
                        userLocality = responseBody.getProperty(4).toString().replace("anyType{}", "-");
                        userEmail = responseBody.getProperty(5).toString().replace("anyType{}", "-");
                        userBalance = responseBody.getProperty(6).toString().replace("anyType{}", "-");
                        userGroup = responseBody.getProperty(7).toString().replace("anyType{}", "-");
                        userTitle = responseBody.getProperty(8).toString().replace("anyType{}", "-");
                        userNote = responseBody.getProperty(9).toString().replace("anyType{}", "-");
                        userSince = responseBody.getProperty(10).toString().replace("anyType{}", "-");
                        userPlan = responseBody.getProperty(11).toString().replace("anyType{}", "-");
                        userRegion = responseBody.getProperty(12).toString().replace("anyType{}", "-");
                        userCompany = responseBody.getProperty(13).toString().replace("anyType{}", "-");
                        custRegId = responseBody.getProperty(14).toString().replace("anyType{}", "-");
                        userStatusCode = responseBody.getProperty(15).toString().replace("anyType{}", "-");
                        userPinCode = responseBody.getProperty(16).toString().replace("anyType{}", "-");
                        userLevel = responseBody.getProperty(17).toString().replace("anyType{}", "-");
                        userCategory = responseBody.getProperty(18).toString().replace("anyType{}", "-");
                        userCity = responseBody.getProperty(19).toString().replace("anyType{}", "-");
                        userState = responseBody.getProperty(20).toString().replace("anyType{}", "-");
                        userPin = responseBody.getProperty(21).toString().replace("anyType{}", "-");
                        userCountry = responseBody.getProperty(22).toString().replace("anyType{}", "-");
                        userZone = responseBody.getProperty(23).toString().replace("anyType{}", "-");
                        userRemark = responseBody.getProperty(24).toString().replace("anyType{}", "-");
                        districtName = responseBody.getProperty(26).toString().replace("anyType{}", "-");
                        cityName = responseBody.getProperty(27).toString().replace("anyType{}", "-");
                        activeFlag = responseBody.getProperty(25).toString().replace("anyType{}", "-");
                        accountType = responseBody.getProperty(29).toString().replace("anyType{}", "-");
                        accountCode = responseBody.getProperty(30).toString().replace("anyType{}", "-");
                        statusCode = responseBody.getProperty(31).toString().replace("anyType{}", "-");
                        areaName = responseBody.getProperty(32).toString().replace("anyType{}", "-");
                        areaId = responseBody.getProperty(34).toString().replace("anyType{}", "-");
                        if (activeFlag.trim().equals("true")) {
                            recordFound = true;
                            errorMessage = "Data Found ";
                        }
                    } else {
                        recordFound = false;
                        errorMessage = ("No Data Found");
                    }
                } catch (Exception ex) {
                    recordFound = false;
                    errorMessage = ("Duplicate/Invalid Mobile Number ");
                }
            }
            // The returned string becomes the argument of onPostExecute and the toast text.
            return errorMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // The toast appears even when the message is empty.
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            // Position 31 feeds the status view and position 32 feeds the area view; the area
            // view's text is later read by InsertComplaintTask.
            if (recordFound) {
                nameView.setText(userName);
                idView.setText(userId);
                mobileView.setText(userMobile);
                areaView.setText(areaName);
                addressView.setText(userAddress);
                statusView.setText(statusCode);
                balanceView.setText(userBalance);
                nameView.setVisibility(View.VISIBLE);
                idView.setVisibility(View.VISIBLE);
                mobileView.setVisibility(View.VISIBLE);
                areaView.setVisibility(View.VISIBLE);
                addressView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                balanceView.setVisibility(View.VISIBLE);


            } else {
                // A miss clears all seven result views and the three input boxes, so the user
                // starts a new search from blank.
                nameView.setText("");
                idView.setText("");
                mobileView.setText("");
                areaView.setText("");
                addressView.setText("");
                statusView.setText("");
                balanceView.setText("");
                commentField.setText("");
                userIdField.setText("");
                userNameField.setText("");

            }
        }
    }

    //For Insert Complaint
    public class InsertComplaintTask extends AsyncTask<String, String, String> {
        /**
         * Sends a new complaint. The field initializers read both spinner selections when the task
         * is constructed. getSelectedItem returns a HashMap row, or null if a spinner has no
         * items, in which case toString throws before the task exists.
         */
        String resultMessage = "", commentText, areaText, smsResult;
        Boolean resultFlag = false;
        String issueSelection = issueSpinner.getSelectedItem().toString();
        String employeeSelection = employeeSpinner.getSelectedItem().toString();
        String employeeIdData, issueStatus = "";

        public InsertComplaintTask() {

            // The comment and area text are captured on the UI thread, because doInBackground must
            // not touch views.
            commentText = commentField.getText().toString();
            areaText = areaView.getText().toString();

        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            // The row's toString, such as {Name=A, EmpId=7, MobNo=9}, has its braces removed and
            // '=' turned into ',', giving "Name,A, EmpId,7, MobNo,9". Split on ',' this gives
            // index 3 = "7". Which key lands at index 3 depends on HashMap iteration order.
            employeeSelection = employeeSelection.replace("}", "");
            employeeSelection = employeeSelection.replace("{", "");
            employeeSelection = employeeSelection.replace("=", ",");
            employeeIdData = employeeSelection.split(",")[3].toString();
            issueSelection = issueSelection.replace("{", "");
            issueSelection = issueSelection.replace("}", "");
            issueSelection = issueSelection.replace("=", ",");
            // Same parsing for the issue row: {Name=X, Id=5} becomes "Name,X, Id,5", and index 1
            // is the value of whichever key HashMap.toString lists first.
            issueStatus = issueSelection.split(",")[1].toString();
            // The parameters are added in this order: CustRegId and UserId from the static lookup
            // fields, then Comment, Ticket, AreaId, IssueId, EmpId and CompanyId. A complaint
            // therefore belongs to the customer from the most recent successful lookup.
            SoapObject requestObject = new SoapObject("http://tempuri.org/", "InsertDetailsComplaints");
            PropertyInfo cstregidproperty = new PropertyInfo();
            cstregidproperty.type = PropertyInfo.STRING_CLASS;
            cstregidproperty.name = ("CustRegId");
            requestObject.addProperty(cstregidproperty, custRegId);
            PropertyInfo userIdproperty = new PropertyInfo();
            userIdproperty.name = ("UserId");
            userIdproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(userIdproperty, userId);
            PropertyInfo commentproperty = new PropertyInfo();
            commentproperty.name = ("Comment");
            commentproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(commentproperty, commentText);
            PropertyInfo statusproperty = new PropertyInfo();
            statusproperty.name = ("Ticket");
            statusproperty.type = PropertyInfo.STRING_CLASS;
            // Every inserted complaint is sent with the fixed ticket value "Open".
            requestObject.addProperty(statusproperty, "Open");
            PropertyInfo areaproperty = new PropertyInfo();
            areaproperty.name = ("AreaId");
            areaproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(areaproperty, areaId);
            PropertyInfo issueproperty = new PropertyInfo();
            issueproperty.name = ("IssueId");
            issueproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(issueproperty, issueStatus);
            PropertyInfo empproperty = new PropertyInfo();
            empproperty.name = ("EmpId");
            empproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(empproperty, employeeIdData);
            PropertyInfo companyIdproperty = new PropertyInfo();
            companyIdproperty.name = ("CompanyId");
            companyIdproperty.type = PropertyInfo.STRING_CLASS;
            requestObject.addProperty(companyIdproperty, companyId);
            SoapSerializationEnvelope envelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelop.dotNet = true;
            envelop.setOutputSoapObject(requestObject);
            HttpTransportSE aht = new HttpTransportSE("https://service.example/example.asmx?op=InsertDetailsComplaints");
            try {
                aht.call("http://tempuri.org/InsertDetailsComplaints", envelop);
                SoapObject responseBody = (SoapObject) envelop.getResponse();

                int[] response = new int[responseBody.getPropertyCount()];
                // The loop reads property 0 on every pass, so smsResult ends up holding property 0
                // whenever at least one property exists.
                if (response.length >= 1) {
                    for (int i = 0; i < response.length; i++) {
                        smsResult = responseBody.getProperty(0).toString().replace("anyType{}", "-");
                    }
                    // Only the exact, case-sensitive "True" counts as success; any other text
                    // becomes the message.
                    if (smsResult.trim().equals("True")) {
                        resultFlag = true;
                        resultMessage = ("Complaint Inserted");
                    } else {
                        resultFlag = false;
                        resultMessage = (smsResult);
                    }
                } else {
                    resultFlag = false;
                    resultMessage = ("Error");
                }
            } catch (Exception ex) {
                resultFlag = false;
                // The exception text becomes the message, but onPostExecute shows nothing on
                // failure.
                resultMessage = (ex.toString());
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only success produces a toast; failures are silent.
            if (resultFlag) {
                Toast.makeText(getActivity(),"Complaint Registered Successfully",Toast.LENGTH_LONG).show();
            }
        }
    }

    //For EmployeeList
    public class EmpListTask extends AsyncTask<String, String, String> {
        /**
         * Loads the company's employees into employeeList and then binds that list to the employee
         * spinner.
         */
        Boolean resultFlag;
        String resultMessage = "";

        final String soapAction = "http://tempuri.org/EmpDetails";
        final String methodName = "EmpDetails";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=EmpDetails";

        public EmpListTask() {
            this.resultFlag = false;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject(namespace, methodName);
            // Kept in the empRequest field as well as in the local variable; later parameters are
            // added through the field.
            empRequest = request;
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = ("CompanyId");
            empRequest.addProperty(companyIdProperty, companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(empRequest);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                // Puts an XML declaration with utf-8 encoding in front of the envelope.
                httpTransportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                httpTransportSE.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                int[] employeeListResponse = new int[response.getPropertyCount()];
                employeeList = new ArrayList<HashMap<String, String>>();
                // Each top-level property is a nested SoapObject: position 0 is the name, 1 the id
                // and 2 the mobile number.
                for (int i = 0; i < employeeListResponse.length; i++) {
                    SoapObject empresponse = (SoapObject) response.getProperty(i);
                    // This writes the fragment's employeeId field, so after the loop it holds the
                    // last row's id instead of the value copied from LoginActivity.
                    employeeId = empresponse.getProperty(1).toString().replace("anyType{}", "-");
                    employeeName = empresponse.getProperty(0).toString().replace("anyType{}", "-");
                    employeeMobile = empresponse.getProperty(2).toString().replace("anyType{}", "-");
                    employeeRow = new HashMap<String, String>();
                    employeeRow.put("EmpId", employeeId);
                    employeeRow.put("Name", employeeName);
                    employeeRow.put("MobNo", employeeMobile);
                    employeeList.add(employeeRow);
                    // Overwritten on every row, so it ends as the string of the whole list.
                    resultMessage = employeeList.toString();
                }
            } catch (Exception ex) {
                resultFlag = false;
                resultMessage = ex.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // Replaced with an empty list so that SimpleAdapter and the spinner receive a non-null
            // list.
            if (employeeList == null) {
                employeeList = new ArrayList<HashMap<String, String>>();
            }
            // The Name, EmpId and MobNo keys map in that order to the name, id1 and phone views of
            // each spinner row.
            employeeAdapter = new SimpleAdapter(getActivity(), employeeList,
                    R.layout.item_list_spinner, new String[]{"Name", "EmpId", "MobNo"},
                    new int[]{R.id.name, R.id.id1, R.id.phone});
            employeeSpinner.setAdapter(employeeAdapter);
        }
    }

    //for issue
    public class IssueListTask extends AsyncTask<String, String, String> {
        /**
         * Loads the company's issue types into issueList and binds them to the issue spinner.
         */
        Boolean resultFlag;
        String resultMessage = "";

        final String soapAction = "http://tempuri.org/IssueDetails";
        final String methodName = "IssueDetails";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=IssueDetails";


        public IssueListTask() {
            this.resultFlag = false;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject(namespace, methodName);

            PropertyInfo accountinfo = new PropertyInfo();
            accountinfo.type = PropertyInfo.STRING_CLASS;
            accountinfo.name = ("CompanyId");
            request.addProperty(accountinfo, companyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                httpTransportSE.call(soapAction, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                int[] issuelistResponse = new int[response.getPropertyCount()];
                issueList = new ArrayList<HashMap<String, String>>();
                // Each row gives the name at position 0 and the id at position 1; both are also
                // left in the issueName and issueId fields.
                for (int i = 0; i < issuelistResponse.length; i++) {

                    SoapObject reqresponse = (SoapObject) response.getProperty(i);
                    issueId = reqresponse.getProperty(1).toString().replace("anyType{}", "-");
                    issueName = reqresponse.getProperty(0).toString().replace("anyType{}", "-");

                    issueRow = new HashMap<String, String>();
                    issueRow.put("Name", issueName);
                    issueRow.put("Id", issueId);
                    issueList.add(issueRow);

                }
            } catch (Exception ex) {
                resultFlag = false;
                resultMessage = ex.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // Same null guard as the employee list, so that a failed call shows an empty spinner.
            if (issueList == null) {
                issueList = new ArrayList<HashMap<String, String>>();
            }
            issueAdapter = new SimpleAdapter(getActivity(), issueList,
                    R.layout.issuespinneritem, new String[]{"Name", "Id"}
                    , new int[]{R.id.name, R.id.id1});
            issueSpinner.setAdapter(issueAdapter);
        }
    }

    //For device id task
    public class DeviceIdTask extends AsyncTask<String, String, String> {
        /**
         * Checks whether the account is registered to another device and, if so, sends the user to
         * LoginActivity.
         */
        String registeredDevice;
        Boolean loginFlag = false;
        String pendingText = "";
        /**
         * These fields hide the fragment's static userName and its companyId; the values come from
         * the LoginActivity fields sessionKey, serverTime and companyId when the task is created.
         */
        String userName = loginActivity.sessionKey;
        String password = loginActivity.serverTime;
        String companyId = loginActivity.companyId;
        final String serviceUrl = "https://service.example/example.asmx?op=GetDeviceId";
        String loginMessage = "";
        String androidId;

        public DeviceIdTask() {
            // Read in the constructor, so the fragment must be attached to an activity when the
            // task is created.
            androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", "GetDeviceId");
            PropertyInfo companyProperty = new PropertyInfo();
            companyProperty.type = PropertyInfo.STRING_CLASS;
            companyProperty.name = ("CompanyId");
            PropertyInfo userNameProperty = new PropertyInfo();
            userNameProperty.type = PropertyInfo.STRING_CLASS;
            userNameProperty.name = ("UserName");
            PropertyInfo passwordProperty = new PropertyInfo();
            passwordProperty.type = PropertyInfo.STRING_CLASS;
            passwordProperty.name = ("Pass");
            request.addProperty(companyProperty, companyId);
            request.addProperty(userNameProperty,userName);
            request.addProperty(passwordProperty,password);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.call("http://tempuri.org/GetDeviceId",envelope);
                SoapObject responseBody = (SoapObject) envelope.getResponse();
                int[] responseArray = new int[responseBody.getPropertyCount()];
                // Every pass reads the same positions; an empty response skips the loop, leaving
                // registeredDevice null and loginFlag false, so nothing happens.
                for (int i = 0; i < responseArray.length; i++) {
                    registeredDevice = responseBody.getProperty(0).toString().replace("anyType{}","-");
                    // Position 2 must be exactly "true" after trimming for the account to count as
                    // logged in.
                    loginFlag = responseBody.getProperty(2).toString().replace("anyType{}","-").trim().equals("true") ?
                            true : false;
                }
            } catch (Exception e) {
                loginFlag = false;
                loginMessage = e.toString();
            }
            return loginMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // Redirects only when the account is logged in and this device's ANDROID_ID differs
            // from the registered id. For example, flag "true" with stored "abc" and local "xyz"
            // redirects.
            if (loginFlag&&!androidId.trim().equals(registeredDevice)) {
                Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                // Starts LoginActivity without finishing this activity or dismissing the dialog.
                Intent loginActivity = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginActivity);
            }
        }
    }

    //For check complaints
    public class CheckComplaintTask extends AsyncTask<String, String, String> {
        /**
         * Asks whether an open-complaint customer message exists and, if so, starts
         * MessageDescTask.
         */
        Boolean successFlag = false;
        String errorString = "";
        final String soapAction = "http://tempuri.org/GetMessageCheckForComplaintOpen";
        final String methodName = "GetMessageCheckForComplaintOpen";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=GetMessageCheckForComplaintOpen";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject requestObject = new SoapObject(namespace, methodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = ("CompanyId");
            requestObject.addProperty(companyIdProperty, companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestObject);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.call(soapAction, envelope);
                SoapObject responseBodyHeader = (SoapObject) envelope.getResponse();
                int[] responseBody = new int[responseBodyHeader.getPropertyCount()];
                // The loop leaves property 0 in checkMessage; positions 1 and 2 are read once
                // afterwards.
                for (int i = 0; i < responseBody.length; i++) {
                    checkMessage = responseBodyHeader.getProperty(0).toString().replace("anyType{}", "-");

                }
                // Position 2 is the message id that MessageDescTask sends, and position 1 is the
                // status flag.
                openMessageId = responseBodyHeader.getProperty(2).toString().replace("anyType{}", "-");
                String status = responseBodyHeader.getProperty(1).toString().replace("anyType{}", "-");

                errorString = openMessageId;
                successFlag = status.trim().equals("True") ? true : false;
                // Returns the message id on success and "errors" otherwise; the result is not used
                // by onPostExecute.
                errorString = successFlag ? openMessageId : ("errors");

            } catch (Exception e) {
                errorString = e.toString();
            }
            return errorString;
        }

        @Override
        protected void onPostExecute(String s) {
            // The chain continues only on an exact "True" status.
            if (successFlag) {
                new MessageDescTask().execute("");
            }
        }
    }

    //For Check Employee Complaints
    public class CheckEmployeeComplaintTask extends AsyncTask<String, String, String> {
        /**
         * Employee counterpart of CheckComplaintTask; it fills employeeMessageId for
         * MessageDescEmployeeTask.
         */
        Boolean successFlag = false;
        String errorString = "";
        String checkFlag="";
        final String soapAction = "http://tempuri.org/GetMessageCheckForComplaintOpenEmployee";
        final String methodName = "GetMessageCheckForComplaintOpenEmployee";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=GetMessageCheckForComplaintOpenEmployee";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject requestObject = new SoapObject(namespace, methodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = ("CompanyId");
            requestObject.addProperty(companyIdProperty, companyId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestObject);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.call(soapAction, envelope);
                SoapObject responseBodyHeader = (SoapObject) envelope.getResponse();
                int[] responseBody = new int[responseBodyHeader.getPropertyCount()];
                for (int i = 0; i < responseBody.length; i++) {
                    employeeCheckMessage = responseBodyHeader.getProperty(0).toString().replace("anyType{}", "-");

                }
                employeeMessageId = responseBodyHeader.getProperty(2).toString().replace("anyType{}", "-");
                checkFlag = responseBodyHeader.getProperty(1).toString().replace("anyType{}", "-");
                // Exact, case-sensitive comparison with "True".
                successFlag = checkFlag.trim().equals("True")? true : false;
            } catch (Exception e) {
                errorString = e.toString();
            }
            return errorString;
        }

        @Override
        protected void onPostExecute(String s) {
            // Success continues the chain; any other result clears the result views and the input
            // boxes.
            if (successFlag) {
                new MessageDescEmployeeTask().execute("");
            }   else {
                nameView.setText("");
                idView.setText("");
                mobileView.setText("");
                areaView.setText("");
                addressView.setText("");
                statusView.setText("");
                balanceView.setText("");
                userIdField.setText("");
                commentField.setText("");
                userNameField.setText("");
            }
        }
    }

    //For get message description of complaint
    public class MessageDescTask extends AsyncTask<String, String, String> {
        /**
         * Fetches the customer message template for openMessageId and then starts the SMS send.
         */
        Boolean successFlag = false;
        String errorString = "";
        final String soapAction = "http://tempuri.org/GetMessageDescComplaintOpen";
        final String methodName = "GetMessageDescComplaintOpen";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=GetMessageDescComplaintOpen";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject requestObject = new SoapObject(namespace, methodName);
            PropertyInfo companyIdProperty = new PropertyInfo();
            companyIdProperty.type = PropertyInfo.STRING_CLASS;
            companyIdProperty.name = ("CompanyId");
            requestObject.addProperty(companyIdProperty, companyId);
            PropertyInfo messageIdProperty = new PropertyInfo();
            messageIdProperty.type = PropertyInfo.STRING_CLASS;
            messageIdProperty.name = ("MessageId");
            // openMessageId must already have been set by CheckComplaintTask, which is why this
            // task is started only from its onPostExecute.
            requestObject.addProperty(messageIdProperty, openMessageId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestObject);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.call(soapAction, envelope);
                SoapObject responseBodyHeader = (SoapObject) envelope.getResponse();
                int[] responseBody = new int[responseBodyHeader.getPropertyCount()];
                if (responseBody.length >= 0) {
                    // Position 0 is the template text that SmsTask reads; position 1 is the status
                    // flag.
                    openMessageDesc = responseBodyHeader.getProperty(0).toString().replace("anyType{}", "-");
                    String status = responseBodyHeader.getProperty(1).toString().replace("anyType{}", "-");
                    successFlag = status.trim().equals("True") ? true : false;
                } else {
                    errorString = ("Error");
                    successFlag = false;
                }

            } catch (Exception e) {
                errorString = e.toString();
            }
            return errorString;
        }

        @Override
        protected void onPostExecute(String s) {
            // SmsTask reads only fields, not views, so clearing the form right after starting it
            // does not affect what is sent.
            if (successFlag) {
                new SmsTask().execute("");
                nameView.setText("");
                idView.setText("");
                mobileView.setText("");
                areaView.setText("");
                addressView.setText("");
                statusView.setText("");
                balanceView.setText("");
                userIdField.setText("");
                commentField.setText("");
                userNameField.setText("");

            }
        }
    }

    //For get message description of employee complaint
    public class MessageDescEmployeeTask extends AsyncTask<String, String, String> {
        /**
         * Fetches the employee message template for employeeMessageId and then starts
         * SmsEmployeeTask.
         */
        Boolean success = false;
        String error = "";
        final String soapAction = "http://tempuri.org/GetMessageDescComplaintOpenEmployee";
        final String methodName = "GetMessageDescComplaintOpenEmployee";
        final String namespace = "http://tempuri.org/";
        final String serviceUrl = "https://service.example/example.asmx?op=GetMessageDescComplaintOpenEmployee";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            SoapObject requestObject = new SoapObject(namespace, methodName);
            PropertyInfo companyPro = new PropertyInfo();
            companyPro.type = PropertyInfo.STRING_CLASS;
            companyPro.name = ("CompanyId");
            requestObject.addProperty(companyPro, companyId);
            PropertyInfo messageIdPro = new PropertyInfo();
            messageIdPro.type = PropertyInfo.STRING_CLASS;
            messageIdPro.name = ("MessageId");
            // Set by CheckEmployeeComplaintTask before it starts this task.
            requestObject.addProperty(messageIdPro, employeeMessageId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(requestObject);
            HttpTransportSE httpTransportSE = new HttpTransportSE(serviceUrl);
            try {
                httpTransportSE.call(soapAction, envelope);
                SoapObject responsBodyHeader = (SoapObject) envelope.getResponse();
                int[] responseBosy = new int[responsBodyHeader.getPropertyCount()];
                // Positions 0 and 1 are read without checking the count; a shorter response
                // throws, is caught, and leaves success false.
                employeeMessageDesc = responsBodyHeader.getProperty(0).toString().replace("anyType{}", "-");
                String result = responsBodyHeader.getProperty(1).toString().replace("anyType{}", "-");
                success = result.trim().equals("True") ? true : false;
            } catch (Exception e) {
                error = e.toString();
            }
            return error;
        }

        @Override
        protected void onPostExecute(String s) {
            if (success) {
                new SmsEmployeeTask().execute("");
                // The toast joins the employee template with openMessageId, which is set only by
                // the customer-side check task.
                Toast.makeText(getActivity(), employeeMessageDesc + "," + openMessageId, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //For sms task
    public class SmsTask extends AsyncTask<String, String, String> {
        /**
         * Sends the customer SMS: it fills placeholders in openMessageDesc and calls the SMS
         * gateway with a GET request.
         */
        String resultMessage = "";

        public SmsTask() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                // The template comes from MessageDescTask, which starts this task only after
                // setting it.
                String messageDesc = openMessageDesc;
                // The fragment field is rewritten in place, but once braces and '=' are gone,
                // repeating the replacements changes nothing. For example, "{a=1, b=2}" becomes
                // "a,1, b,2" and index 3 is "2".
                smsSplitInfo = smsSplitInfo.replace("{", "");
                smsSplitInfo = smsSplitInfo.replace("}", "");
                smsSplitInfo = smsSplitInfo.replace("=", ",");
                String smsComplaint = smsSplitInfo.split(",")[3].toString();

                 // String.replace with a CharSequence matches literally, so '*' and '+' are plain
                 // characters here, not regex operators.
                 messageDesc = messageDesc.replace("*", starPlaceholder);
                 messageDesc = messageDesc.replace("+", smsPhone);
                 messageDesc = messageDesc.replace("@", atPlaceholder);
                 messageDesc = messageDesc.replace("#", smsComplaint);

                //query
                String smsQuery = String.format("userid=%s&pass=%s&phone=%s&msg=%s",
                        URLEncoder.encode(smsUserId, charset),
                        URLEncoder.encode(smsPassword, charset),
                        URLEncoder.encode(smsPhone, charset),
                        URLEncoder.encode(messageDesc, charset));


                // The four parameters are form-encoded in UTF-8 with URLEncoder, so a space
                // becomes '+' and '&' becomes %26. They are appended after '?' to this base URL,
                // so all data travels in the query string.
                final String httpsUrl = "http://sms.example/sendingsms.aspx";
                URL url = new URL(httpsUrl);
                smsConnection = (HttpURLConnection) new URL(url + "?" + smsQuery).openConnection();
                smsConnection.setDoOutput(true);
                smsConnection.setRequestMethod("GET");
                smsConnection.connect();

                // Reading the input stream waits for the gateway's reply. Each line is added to
                // smsResponse and then the whole running text is appended to smsBuffer; lines "A"
                // and "B" leave smsResponse "AB" and add "AAB" to smsBuffer.
                responseReader = new BufferedReader(new InputStreamReader(smsConnection.getInputStream()));
                String inputLine;
                while ((inputLine = responseReader.readLine()) != null) {
                    smsResponse += inputLine;
                    smsBuffer.append(smsResponse);
                }

            } catch (MalformedURLException e) {
                // A malformed URL is only logged and leaves resultMessage ""; any other failure
                // sets "Exceptions". onPostExecute ignores both.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Boolean smsFlag = false;
                resultMessage = "Exceptions";
            }
            return resultMessage;

        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    //Sms for employee
    public class SmsEmployeeTask extends AsyncTask<String, String, String> {
        /**
         * Sends the employee SMS. The employee selection is captured when the task is created, so
         * the recipient is whichever employee the spinner shows at that moment.
         */
        String smsResult = "";
        String employeeSelection = employeeSpinner.getSelectedItem().toString();

        public SmsEmployeeTask() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String messageDesc = employeeMessageDesc;
                smsSplitInfo = smsSplitInfo.replace("{", "");
                smsSplitInfo = smsSplitInfo.replace("}", "");
                smsSplitInfo = smsSplitInfo.replace("=", ",");
                // Same comma parsing of smsSplitInfo as in SmsTask; index 3 replaces '#' in the
                // template.
                String smsComplaint = smsSplitInfo.split(",")[3].toString();


                employeeSelection = employeeSelection.replace("}", "");
                employeeSelection = employeeSelection.replace("{", "");
                employeeSelection = employeeSelection.replace("=", ",");
                // Index 1 is the value of whichever key HashMap.toString lists first, for example
                // {MobNo=98, Name=A, EmpId=7} gives "98".
                String smsPhoneNumber = employeeSelection.split(",")[1].toString();

                messageDesc = messageDesc.replace("*", starPlaceholder);
                // The '+' marker is still filled with smsPhone, not with the recipient number
                // parsed above.
                messageDesc = messageDesc.replace("+", smsPhone);
                messageDesc = messageDesc.replace("@", atPlaceholder);
                messageDesc = messageDesc.replace("#", smsComplaint);

                //query
                String smsQuery = String.format("userid=%s&pass=%s&phone=%s&msg=%s",
                        URLEncoder.encode(smsUserId, charset),
                        URLEncoder.encode(smsPassword, charset),
                        URLEncoder.encode(smsPhoneNumber, charset),
                        URLEncoder.encode(messageDesc, charset));


                final String httpsUrl = "http://sms.example/sendingsms.aspx";
                URL url = new URL(httpsUrl);
                // Same GET request to the gateway as in SmsTask, with the employee number as
                // phone.
                smsConnection = (HttpURLConnection) new URL(url + "?" + smsQuery).openConnection();
                smsConnection.setDoOutput(true);
                smsConnection.setRequestMethod("GET");
                smsConnection.connect();

                responseReader = new BufferedReader(new InputStreamReader(smsConnection.getInputStream()));
                String inputLine;
                while ((inputLine = responseReader.readLine()) != null) {
                    smsResponse += inputLine;
                    smsBuffer.append(smsResponse);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Boolean smsFlag = false;
                smsResult = "exceptions";
            }
            return smsResult;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Handles both host-layout buttons: one builds and shows the registration dialog, the other
     * opens ComplaintsClose.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.mCompltR:


                // A new dialog is built on every click and the view fields are rebound to it, so
                // tasks from an earlier dialog that finish late write into the newest dialog's
                // views.
                final Dialog d = new Dialog(getActivity());
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.dia_complete_reg);
                LoginActivity loginActivity = new LoginActivity();
                issueSpinner = (Spinner) d.findViewById(R.id.spinnerdata);
                employeeSpinner = (Spinner) d.findViewById(R.id.empselect);
                searchButton = (Button) d.findViewById(R.id.Search123);
                nameView = (TextView) d.findViewById(R.id.EdtName);
                idView = (TextView) d.findViewById(R.id.EdtId);
                mobileView = (TextView) d.findViewById(R.id.EdtMobile);
                areaView = (TextView) d.findViewById(R.id.EdtArea);
                addressView = (TextView) d.findViewById(R.id.EdtAdd);
                statusView = (TextView) d.findViewById(R.id.EdtStatus);
                balanceView = (TextView) d.findViewById(R.id.EdtBal);
                commentField = (EditText) d.findViewById(R.id.EdtComment);
                registerSubmit = (Button) d.findViewById(R.id.Reg);
                userNameField = (EditText) d.findViewById(R.id.UserName);
                userIdField = (EditText) d.findViewById(R.id.UserId);
                progressBar = (ProgressBar) d.findViewById(R.id.pbbr);
                // CompanyId for every SOAP call that reads this field is set here, so lookups work
                // only after this click.
                companyId = loginActivity.companyId;
                final ImageView home = (ImageView) d.findViewById(R.id.home);
                ImageView back = (ImageView) d.findViewById(R.id.back);

                // The listener classes receive this fragment, and the back listener also receives
                // the dialog.
                home.setOnClickListener(new MainNavigateListener(this));


                back.setOnClickListener(new DialogDismissListener2(this, d));

                // execute must be called on the UI thread. On API 11 and later the default
                // executor runs these three tasks one after another in this order.
                new DeviceIdTask().execute("");
                new EmpListTask().execute("");
                new IssueListTask().execute("");

                // The search and register buttons are handed to listener classes that receive this
                // fragment.
                searchButton.setOnClickListener(new RefreshClickListener6(this));

                registerSubmit.setOnClickListener(new SearchClickListener3(this));



                // The spinners may fill before or after the dialog appears; either order works
                // because the views are already bound.
                d.show();


                break;

            case R.id.mupdateb:
                // Opens the closing screen as a separate activity; no fragment state is passed to
                // it.
                startActivity(new Intent(getActivity(), ComplaintsClose.class));
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the two buttons are bound here; all dialog views stay null until onClick builds the
        // dialog.
        View view = inflater.inflate(R.layout.fragment_complaints, container, false);


        registerButton = (Button) view.findViewById(R.id.mCompltR);
        updateButton = (Button) view.findViewById(R.id.mupdateb);
        registerButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        return view;
    }
}
