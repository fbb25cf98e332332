/*
 * Shows a screen with two buttons: one opens the VisitDeatils activity, and the other opens a
 * dialog where a user id and a date are entered. Lookups and saves run as AsyncTasks that send
 * ksoap2 SOAP 1.1 requests. Each request carries the entered user id plus the company id, and
 * sometimes the area id, both taken from LoginActivity statics. The outcome is reported in a
 * Toast. A lookup stores its parsed reply in static fields on the worker thread, and onPostExecute
 * then copies them into the dialog's text views. Each task reads the dialog's fields when it is
 * constructed, so the dialog must have been shown first.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.activity.VisitDeatils;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own click handler for the two fragment buttons, while the dialog's controls get
 * separate listener objects that each receive this fragment.
 */
public class DatePickerFragment extends Fragment implements View.OnClickListener {

    Button visitSearchButton;
    Button nextVisitButton;
    Button searchButton;
    Button saveButton;

    ImageView leftImage;
    ImageView rightImage;
    ImageView closeImage;

    EditText dateField;
    EditText userIdField;

    TextView nameView;
    TextView balanceView;

    /**
     * Static, so these are shared by every instance of the fragment; the lookup tasks write them
     * in doInBackground and read them back in onPostExecute on the UI thread.
     */
    static String visitorName;
    static String visitBalance;
    static String userFound;

    Calendar calendar;
    LoginActivity loginActivity = new LoginActivity();
    /**
     * Read once when the fragment is constructed; loadVisits compares its trimmed value against
     * role codes.
     */
    String userRole = LoginActivity.userType;
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> ids = new ArrayList<String>();
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> statuses = new ArrayList<String>();

    /**
     * Captured at construction; the employee lookup sends areaId, but every task sends the company
     * id by reading LoginActivity.companyId directly instead of this copy.
     */
    String areaId = LoginActivity.areaList;
    String companyId = LoginActivity.companyId;

    /**
     * Each listener object is handed this fragment; searchClickListener and saveClickListener are
     * attached to the dialog's two buttons in showNextVisitDialog.
     */
    private View.OnClickListener defaultClickListener = new NoOpClickListener(this);

    private View.OnClickListener searchClickListener = new PaymentSubmitListener(this);

    private View.OnClickListener saveClickListener = new InternetCheckClickListener(this);

    /**
     * Builds a fresh untitled dialog on each call and rebinds the shared view fields to that
     * dialog's views, so any task created afterwards reads the newest dialog's inputs.
     */
    private void showNextVisitDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_next_visitsearch);

        searchButton = (Button) dialog.findViewById(R.id.Srch);
        saveButton = (Button) dialog.findViewById(R.id.save);
        closeImage = (ImageView) dialog.findViewById(R.id.btn_close_popup);

        searchButton.setOnClickListener(searchClickListener);
        saveButton.setOnClickListener(saveClickListener);

        dateField = (EditText) dialog.findViewById(R.id.btn_date);
        // Starts the calendar at the current time; setCurrentDate formats whatever this calendar
        // holds into the date field.
        calendar = Calendar.getInstance();

        userIdField = (EditText) dialog.findViewById(R.id.uid);

        nameView = (TextView) dialog.findViewById(R.id.name1);
        balanceView = (TextView) dialog.findViewById(R.id.balvisit);

        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_btn);
        // The close icon gets its own listener holding this dialog, while the closeImage found
        // above is given no listener here.
        closeButton.setOnClickListener(new DismissDialogListener22(this, dialog));


        // The date-set listener is created once per dialog and handed to the click listener of the
        // date field.
        DateSetListener4 date = new DateSetListener4(this);

        dateField.setOnClickListener(new DatePickerClickListener3(this, date));

        dialog.show();
    }

    /**
     * Writes the calendar as MM/dd/yyyy, with month and day padded to two digits and a four-digit
     * year; Locale.US keeps number formatting on US conventions whatever the device locale. It
     * needs showNextVisitDialog to have run first so that dateField and calendar are set.
     */
    final void setCurrentDate() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateField.setText(sdf.format(calendar.getTime()).toString());
    }

    //load total visit details based on company id
    public void loadVisits(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // With no active network, getActiveNetworkInfo returns null and only a Toast appears.
        // Otherwise the trimmed role code picks the path: 4 runs the company-wide lookup, 6 and 8
        // run the employee lookup that also sends the area id, 7 opens MainActivity with Check set
        // to 0, and any other value does nothing.
        if (networkInfo == null) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (userRole.trim().equals("4")) {
            // Constructing the task reads userIdField, so the dialog must already have been shown.
            VisitDetailsTask visitDetailsTask = new VisitDetailsTask();
            visitDetailsTask.execute("");
        } else if (userRole.trim().equals("6")) {
            VisitDetailsForEmployeeTask visitDetailsForEmployeeTask = new VisitDetailsForEmployeeTask();
            visitDetailsForEmployeeTask.execute("");
        } else if (userRole.trim().equals("7")) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            startActivity(intent);
        } else if (userRole.trim().equals("8")) {
            VisitDetailsForEmployeeTask visitDetailsForEmployeeTask = new VisitDetailsForEmployeeTask();
            visitDetailsForEmployeeTask.execute("");
        }
    }

    /**
     * Looks up a user id within the company through the VisitDetails operation; when the reply
     * confirms the user, it shows the name and balance in the dialog.
     */
    public class VisitDetailsTask extends AsyncTask<String, String, String> {

        String message = "";

        /**
         * Captured on the UI thread when the task is constructed, so text typed after execute
         * starts is not sent.
         */
        String userIdText = userIdField.getText().toString();

        Boolean found = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // A blank or whitespace-only id skips the network call and returns the prompt as the
            // Toast text.
            if (userIdText.trim().equals("")) {
                found = false;

                message = "Enter the UserId";
            } else {
                final String NAMESPACE = "http://tempuri.org/";
                final String URL = "https://service.example/example.asmx?op=VisitDetails";
                final String SOAP_ACTION = "http://tempuri.org/VisitDetails";
                final String METHOD_NAME = "VisitDetails";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo userIdProp = new PropertyInfo();
                userIdProp.type = (PropertyInfo.STRING_CLASS);
                userIdProp.name = "UserId";

                PropertyInfo companyIdProp = new PropertyInfo();
                companyIdProp.name = "CompanyId";

                request.addProperty(userIdProp, userIdText);
                request.addProperty(companyIdProp, LoginActivity.companyId);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet set to true tells ksoap2 to shape the envelope for an ASP.NET web
                // service.
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                try {
                    androidHttpTransport.call(SOAP_ACTION, envelope);

                    Object response = envelope.getResponse();

                    // The reply is read by position into the name, balance and found-flag statics;
                    // the int array serves only to hold the property count.
                    SoapObject responseList = (SoapObject) response;
                    int[] in = new int[responseList.getPropertyCount()];

                    // Any reply with more than one property is parsed, and the literal text
                    // anyType{} in a value is replaced with "-". found becomes true only when
                    // property 2 trims to "true"; otherwise message stays empty and the Toast
                    // shows no text.
                    if (in.length > 1) {
                        visitorName = responseList.getProperty(0).toString().replace("anyType{}", "-");
                        visitBalance = responseList.getProperty(1).toString().replace("anyType{}", "-");
                        userFound = responseList.getProperty(2).toString().replace("anyType{}", "-");
                        if (userFound.trim().equals("true")) {
                            found = true;
                            message = "User Found";
                        }
                    } else {
                        found = false;
                        message = "No User Found  ";
                    }

                } catch (Exception e1) {
                    // Transport, parsing and cast errors all land here, and the exception text
                    // becomes the Toast message while found stays false.
                    message = e1.toString();
                }
            }
            return message;

        }


        @Override
        protected void onPostExecute(String response) {
            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
            // On a miss, the name and balance views keep whatever they showed before.
            if (found)
            {
                nameView.setText(visitorName);
                nameView.setVisibility(View.VISIBLE);
                balanceView.setText(visitBalance);
                balanceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same lookup as VisitDetailsTask, but it goes through VisitDetailsForEmployee, adds the area
     * id, and reports failures as Access Denied.
     */
    public class VisitDetailsForEmployeeTask extends AsyncTask<String, String, String> {

        String message = "";

        String userIdText = userIdField.getText().toString();

        Boolean found = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            if (userIdText.trim().equals("")) {
                found = false;
                message = "Enter the UserId";
            } else {

                final String NAMESPACE = "http://tempuri.org/";
                final String URL = "https://service.example/example.asmx?op=VisitDetailsForEmployee";
                final String SOAP_ACTION = "http://tempuri.org/VisitDetailsForEmployee";
                final String METHOD_NAME = "VisitDetailsForEmployee";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo userIdProp = new PropertyInfo();
                userIdProp.type = (PropertyInfo.STRING_CLASS);
                userIdProp.name = "UserId";

                PropertyInfo companyIdProp = new PropertyInfo();
                companyIdProp.name = "CompanyId";

                PropertyInfo areaIdProp = new PropertyInfo();
                areaIdProp.name = "AreaId";

                request.addProperty(userIdProp, userIdText);
                request.addProperty(companyIdProp, LoginActivity.companyId);
                request.addProperty(areaIdProp, areaId);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                try {
                    androidHttpTransport.call(SOAP_ACTION, envelope);

                    Object response = envelope.getResponse();

                    SoapObject responseList = (SoapObject) response;
                    int[] in = new int[responseList.getPropertyCount()];

                    // Holds the raw reply text until the positional parse below overwrites it; it
                    // reaches the screen only when found is true.
                    visitorName = response.toString();
                    if (in.length > 1) {
                        visitorName = responseList.getProperty(0).toString().replace("anyType{}", "-");
                        visitBalance = responseList.getProperty(1).toString().replace("anyType{}", "-");
                        userFound = responseList.getProperty(2).toString().replace("anyType{}", "-");
                        if (userFound.trim().equals("true")) {
                            found = true;
                            message = "User Found";
                        }
                    } else {
                        found = false;
                        message = "Access Denied";
                    }

                } catch (Exception e1) {
                    // Any exception is reported as Access Denied instead of its own text.
                    message = "Access Denied";
                }
            }
            return message;

        }


        @Override
        protected void onPostExecute(String response) {
            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
            // Unlike VisitDetailsTask, a miss clears the name and balance text so values from an
            // earlier lookup disappear; visibility is left as it was.
            if (found) {
                nameView.setText(visitorName);
                nameView.setVisibility(View.VISIBLE);
                balanceView.setText(visitBalance);
                balanceView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText("");
                balanceView.setText("");
            }
        }
    }

    /**
     * Sends the entered date and user id with the company id to the VisitDate operation and toasts
     * the result.
     */
    public class InsertVisitDateTask extends AsyncTask<String, String, String> {
        String message = "";
        Boolean success = false;
        String userIdText = userIdField.getText().toString();
        /**
         * Both inputs are read at construction; the date is sent exactly as the field's text.
         */
        String dateText = dateField.getText().toString();


        @Override
        protected String doInBackground(String... params) {
            // The user id is checked first, so when both fields are blank only the user id prompt
            // is returned.
            if (userIdText.trim().equals("")) {
                return "Enter the UserId";
            } else if (dateText.trim().equals("")) {
                return "Enter the Date";
            } else {

                final String NAMESPACE = "http://tempuri.org/";
                final String URL = "https://service.example/example.asmx?op=VisitDate";
                final String SOAP_ACTION = "http://tempuri.org/VisitDate";
                final String METHOD_NAME = "VisitDate";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo dateProp = new PropertyInfo();
                dateProp.type = (PropertyInfo.STRING_CLASS);
                dateProp.name = "Date";

                PropertyInfo userIdProp = new PropertyInfo();
                userIdProp.name = "UserId";

                PropertyInfo companyIdProp = new PropertyInfo();
                companyIdProp.name = "CompanyId";

                request.addProperty(dateProp, dateText);
                request.addProperty(userIdProp, userIdText);
                request.addProperty(companyIdProp, LoginActivity.companyId);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                try {
                    androidHttpTransport.call(SOAP_ACTION, envelope);

                    Object response = envelope.getResponse();

                    SoapObject responseList = (SoapObject) response;
                    int[] in = new int[responseList.getPropertyCount()];

                    // Only property 0 decides success: a trimmed "true" gives the confirmation
                    // message, and anything else toasts the text of the whole reply.
                    String result = responseList.getProperty(0).toString().replace("anyType{}", "-");

                    if (result.trim().equals("true")) {
                        success = true;
                        message = "Date Inserted ";
                    } else {
                        success = false;
                        message = response.toString();
                    }
                } catch (Exception e1) {
                    message = e1.toString();
                }
            }
            return message;
        }

        @Override
        protected void onPostExecute(String response) {
            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Dispatches on the clicked view's id; a view with any other id matches no case and nothing
     * happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.visitsrch:
                Intent i = new Intent(getActivity(), VisitDeatils.class);
                startActivity(i);

                break;

            case R.id.nextvisit:
                showNextVisitDialog();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_next_visit, container, false);
        visitSearchButton = (Button) view.findViewById(R.id.visitsrch);
        nextVisitButton = (Button) view.findViewById(R.id.nextvisit);

        // These two images are looked up but given no listeners.
        leftImage = (ImageView) view.findViewById(R.id.imageView11);
        rightImage = (ImageView) view.findViewById(R.id.imageView12);

        // Both buttons route their clicks to onClick on this fragment.
        visitSearchButton.setOnClickListener(this);
        nextVisitButton.setOnClickListener(this);

        return view;
    }
}
