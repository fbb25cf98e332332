/*
 * Fragment that shows an admin summary of amounts, complaint counts and paid/unpaid user counts
 * fetched from a SOAP web service. onCreateView binds the views and starts two background tasks:
 * one compares this device's Android ID with the device ID the server holds, and one loads the
 * summary for the company. Each data task writes its parsed values into the shared String fields
 * on the background thread, then copies them into the TextViews in onPostExecute on the UI thread.
 * DashBoardDateTask does the same for a date range, taken from the two static date fields.
 * showDatePickerDialog must run before setFrmDateText or setToDateText, because it assigns the
 * edit texts and the calendar they use.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class AdminDashboard  extends Fragment implements android.view.View.OnClickListener {
    AlertDialog Datepickerdialog;
    TextView FromDt, ToDt;
    Calendar calendar;
    ImageView btnclose_popup;
    Button btnSaveDate;
    EditText edttextToDate;
    EditText edttextFromDate;
    Button button30;
    Button button26;
    String deviceId;
    ProgressDialog progressDialog;
    public TextView CollectionAmount;
    public TextView PendingAmount ;
    public TextView OpenComplaints;
    public TextView ClosedComplaints ;
    public TextView PaidUsers ;
    public TextView UnpaidUsers;
    String CollectionAmountc;
    String PendingAmountc ;
    String OpenComplaintsc;
    String ClosedComplaintsc ;
    String PaidUsersc;
    String UnpaidUsersc;
    /**
     * Raw success marker from the seventh response property; only the exact trimmed text "True"
     * counts as success in the dashboard tasks.
     */
    String successFlag;
    /**
     * Company ID sent by both dashboard tasks; set once in the constructor from companyId.
     */
    String companyIdSource;
    TextView TotalAmount,PendingAmnt;
    TextView opencomp,closecomp,paidusers,unpaid;
    /**
     * Credentials and company ID are read from this LoginActivity instance once, when the
     * fragment's field initializers run.
     */
    LoginActivity loginActivity=new LoginActivity();
    String userName = loginActivity.sessionKey;
    String password = loginActivity.serverTime;
    String companyId = loginActivity.companyId;

    /**
     * Field initializers run before this body, so companyId already holds its value when it is
     * copied into companyIdSource.
     */
    public AdminDashboard(){
        companyIdSource=companyId;
    }

    /**
     * Builds and shows a dialog from the datepicker layout, anchored to the bottom of the screen,
     * and wires its close, save and two date fields to listener objects that each receive this
     * fragment.
     */
    @SuppressLint("ClickableViewAccessibility")
    final void showDatePickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutinflater = getActivity().getLayoutInflater();
        View v=layoutinflater.inflate(R.layout.datepicker, null);
        Datepickerdialog = builder.create();
        // requireNonNull throws at once if the dialog has no window, rather than failing later
        // when the window is used.
        Objects.requireNonNull(Datepickerdialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Zero spacing on all four sides so the inflated layout fills the dialog.
        Datepickerdialog.setView(v, 0, 0, 0, 0);
        Datepickerdialog.setCanceledOnTouchOutside(true);
        Datepickerdialog.setCancelable(true);
        Objects.requireNonNull(Datepickerdialog.getWindow()).getAttributes().gravity = Gravity.BOTTOM;
        builder.setView(v);
        // The views are looked up after show, which works because they already exist in the
        // inflated view v.
        Datepickerdialog.show();
        btnSaveDate = v.findViewById(R.id.saves);
        btnclose_popup = v.findViewById(R.id.btn_close_popup);
        btnclose_popup.setOnClickListener(dismissDialogListener);
        btnSaveDate.setOnClickListener(saveFilterClickListener);
        // Each dialog opening gets a fresh calendar set to the current moment; the set-text
        // methods format whatever this calendar holds when they run.
        calendar = Calendar.getInstance();
        edttextToDate= v.findViewById(R.id.ToDate);
        edttextFromDate= v.findViewById(R.id.FromDate);
        // The FromDate field is wired with DateSetListener2 and the ToDate field with
        // DateSetListener, each through its own opener.
        DateSetListener2 dpdListener2 = new DateSetListener2  (this);
        DateSetListener  dpdListener = new DateSetListener  (this);
        edttextFromDate.setOnClickListener(new DatePickerOpenListener(this,dpdListener2));
        edttextToDate.setOnClickListener(new DatePickerOpenListenerAlt(this,dpdListener));
    }

    private View.OnClickListener dismissDialogListener = new DismissDialogClickListener  (this);

    /**
     * Writes the calendar as month/day/year, with month and day padded to two digits and a
     * four-digit year, using US rules so the digits do not depend on the device locale; the
     * calendar and edit text must already be set by showDatePickerDialog.
     */
    @SuppressLint("SetTextI18n")
    final void setFrmDateText() {

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        edttextFromDate.setText(dateFormat.format(calendar.getTime()).toString());

    }

    /**
     * Same format as setFrmDateText, but written to the ToDate field.
     */
    @SuppressLint("SetTextI18n")
    final void setToDateText() {

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        edttextToDate.setText(dateFormat.format(calendar.getTime()).toString());
    }

    /**
     * Static, so one pair of values is shared by every instance of this fragment;
     * DashBoardDateTask sends them as FromDate and ToDate.
     */
    static String fromDateValue;
    static String toDateValue;
    private View.OnClickListener saveFilterClickListener = new SaveFilterClickListener  (this);

    /**
     * Empty; the views in onCreateView get their own listener objects and do not use this fragment
     * as their listener.
     */
    @Override
    public void onClick(View v) {
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.admindashboard, container, false);
        CollectionAmount =  rootView.findViewById(R.id.CollectionAmount);
        PendingAmount =  rootView.findViewById(R.id.PendingAmount);
        OpenComplaints =  rootView.findViewById(R.id.OpenComplaints);
        ClosedComplaints =  rootView.findViewById(R.id.ClosedComplaints);
        PaidUsers =  rootView.findViewById(R.id.PaidUsers);
        UnpaidUsers =  rootView.findViewById(R.id.UnpaidUsers);
        TotalAmount =  rootView.findViewById(R.id.TotalAmount);
        PendingAmnt =  rootView.findViewById(R.id.PendingAmnt);
        opencomp=rootView.findViewById(R.id.opencomp);
        closecomp = rootView.findViewById(R.id.closecomp);
        paidusers = rootView.findViewById(R.id.paidusers);
        unpaid = rootView.findViewById(R.id.unpaid);
        FromDt = rootView.findViewById(R.id.FrmDt);
        ToDt = rootView.findViewById(R.id.ToDt);
        button30 = rootView.findViewById(R.id.button30);
        button26 = rootView.findViewById(R.id.button26);
        // Both tasks use AsyncTask's default serial executor, so the device check finishes its
        // background work before the dashboard request starts.
        new DeviceIdTask().execute("");
        new DashBoardTask().execute("");
        // Each listener receives this fragment so it can reach its fields and methods.
        button26.setOnClickListener(new FilterApplyClickListener  (this));
        button30.setOnClickListener(new DateRequiredClickListener  (this));
        TotalAmount.setOnClickListener(new OpenDailyClickListener  (this));
        PendingAmnt.setOnClickListener(new OpenPaidUnpaidClickListener  (this));
        opencomp.setOnClickListener(new OpenComplaintsCloseClickListener  (this));
        closecomp.setOnClickListener(new ComplaintsCloseListener  (this));

        paidusers.setOnClickListener(new PaidUnpaidNavigateListener  (this));
        unpaid.setOnClickListener(new PaidUnpaidOpener  (this));
        return rootView;
    }

    /**
     * Loads the same six dashboard values as DashBoardTask, filtered by the static date range, and
     * shows no progress dialog.
     */
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("deprecation")
    public class DashBoardDateTask extends AsyncTask<String, String, String> {
        String resText = "";
        Boolean isSuccess = false;
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://service.example/example.asmx?op=DashBoardDateDateWise";
        final String METHOD_NAME = "DashBoardDateDateWise";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        @Override
        protected void onPreExecute() {
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo CompanyId = new PropertyInfo();
            PropertyInfo ToDate = new PropertyInfo();
            PropertyInfo FromDate = new PropertyInfo();

            CompanyId.type = PropertyInfo.STRING_CLASS;
            CompanyId.name = "CompanyId";


            ToDate.type = PropertyInfo.STRING_CLASS;
            ToDate.name = "ToDate";

            FromDate.type = PropertyInfo.STRING_CLASS;
            FromDate.name = "FromDate";


            // Property order and names must match what the DashBoardDateDateWise operation
            // expects; null dates are added as they are.
            request.addProperty(CompanyId, companyIdSource);
            request.addProperty(ToDate, toDateValue);
            request.addProperty(FromDate, fromDateValue);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet true makes ksoap2 serialize the request in the style an ASP.NET service
            // expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);


            HttpTransportSE httpTransport3 = new HttpTransportSE(URL);
            try {
                httpTransport3.call(SOAP_ACTION, envelope);
                final SoapObject response = (SoapObject) envelope.getResponse();
                int n = response.getPropertyCount();

                // A response with a single property or none is treated as no data; otherwise
                // properties 0 to 6 are read by fixed position.
                if (n > 1) {

                    // ksoap2 renders empty values as "anyType{}", which is replaced with "-" so an
                    // empty amount shows as a dash.
                    PendingAmountc = response.getProperty(0).toString().replace("anyType{}", "-");
                    CollectionAmountc =  response.getProperty(1).toString().replace("anyType{}", "-");
                    OpenComplaintsc =  response.getProperty(2).toString().replace("anyType{}", "-");
                    ClosedComplaintsc =  response.getProperty(3).toString().replace("anyType{}", "-");
                    PaidUsersc =  response.getProperty(4).toString().replace("anyType{}", "-");
                    UnpaidUsersc =  response.getProperty(5).toString().replace("anyType{}", "-");
                    successFlag=response.getProperty(6).toString();

                    // Case-sensitive check: a flag of " True " passes after trimming, but "true"
                    // or "TRUE" leaves isSuccess false.
                    if(successFlag.trim().equals("True")) {
                        isSuccess = true;
                    }
                } else {
                    isSuccess = false;
                    resText = "No Data Found";
                }
            } catch (Exception e) {
                // Any transport or parsing error lands here, leaving isSuccess false, so
                // onPostExecute leaves the views untouched.
                resText = e.toString();
            }
            return resText;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String result) {
            // Success is read from the isSuccess field; the returned text plays no part in this
            // decision.
            if (isSuccess) {
                PendingAmount.setText(PendingAmountc);
                CollectionAmount.setText(CollectionAmountc);
                OpenComplaints.setText(OpenComplaintsc);
                ClosedComplaints.setText(ClosedComplaintsc);
                PaidUsers.setText(PaidUsersc);
                UnpaidUsers.setText(UnpaidUsersc);
            }
        }
    }

    /**
     * Loads the company-wide dashboard values when the fragment is created, with a blocking
     * progress dialog while the request runs.
     */
    @SuppressLint("StaticFieldLeak")
    public class DashBoardTask extends AsyncTask<String, String, String> {
        String resText = "";
        Boolean isSuccess = false;
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://service.example/example.asmx?op=DashBoardData";
        final String METHOD_NAME = "DashBoardData";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        @Override
        protected void onPreExecute() {
           // The dialog is stored in the shared field so onPostExecute can dismiss it.
           progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setTitle("Admin Page");
            progressDialog.show();  //show the progress Dialog
            // Called after show, but it still takes effect, so the back button cannot hide the
            // dialog while loading.
            progressDialog.setCancelable(false);  //if false then user cannot hide progressDialog by using back button


        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo CompanyId = new PropertyInfo();


            CompanyId.type = PropertyInfo.STRING_CLASS;
            CompanyId.name = "CompanyId";


            // Only the company ID is sent; the date fields play no part in this request.
            request.addProperty(CompanyId, companyIdSource);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);


            HttpTransportSE httpTransport3 = new HttpTransportSE(URL);
            try {
                httpTransport3.call(SOAP_ACTION, envelope);
                final SoapObject response = (SoapObject) envelope.getResponse();
                int n = response.getPropertyCount();

                // Same parsing and positions as DashBoardDateTask: 0 pending, 1 collection, 2 open
                // complaints, 3 closed complaints, 4 paid users, 5 unpaid users, 6 success flag.
                if (n > 1) {

                    PendingAmountc = response.getProperty(0).toString().replace("anyType{}", "-");
                    CollectionAmountc =  response.getProperty(1).toString().replace("anyType{}", "-");
                    OpenComplaintsc =  response.getProperty(2).toString().replace("anyType{}", "-");
                    ClosedComplaintsc =  response.getProperty(3).toString().replace("anyType{}", "-");
                    PaidUsersc =  response.getProperty(4).toString().replace("anyType{}", "-");
                    UnpaidUsersc =  response.getProperty(5).toString().replace("anyType{}", "-");
                    successFlag=response.getProperty(6).toString();

                    if(successFlag.trim().equals("True")) {
                        isSuccess = true;
                    }
                } else {
                    isSuccess = false;
                    resText = "No Data Found";
                }
            } catch (Exception e) {
                resText = e.toString();
            }
            return resText;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String result) {

            // Dismissed before the success check, so the dialog closes after errors and empty
            // responses as well.
            progressDialog.dismiss();
            if (isSuccess) {
                PendingAmount.setText(PendingAmountc);
                CollectionAmount.setText(CollectionAmountc);
                OpenComplaints.setText(OpenComplaintsc);
                ClosedComplaints.setText(ClosedComplaintsc);
                PaidUsers.setText(PaidUsersc);
                UnpaidUsers.setText(UnpaidUsersc);
            }
        }
    }

    /**
     * Asks the server for the device ID tied to this login and sends the user back to the login
     * screen when this device's Android ID differs.
     */
    @SuppressLint("StaticFieldLeak")
    public class DeviceIdTask extends AsyncTask<String, String, String> {
        Boolean isSuccess = false;

        String resText = "";
        String myString = "";
        String androidId;

        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "https://service.example/example.asmx?op=GetDeviceId";
        final String METHOD_NAME = "GetDeviceId";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

        /**
         * getActivity is called here, so the task must be constructed while the fragment is
         * attached, as it is in onCreateView.
         */
        public DeviceIdTask() {
            androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        @Override
        protected void onPreExecute() {

        }


        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo CompanyId = new PropertyInfo();
            PropertyInfo UserName = new PropertyInfo();
            PropertyInfo Pass = new PropertyInfo();

            CompanyId.type = PropertyInfo.STRING_CLASS;
            CompanyId.name = "CompanyId";

            UserName.type = PropertyInfo.STRING_CLASS;
            UserName.name = "UserName";

            Pass.type = PropertyInfo.STRING_CLASS;
            Pass.name = "Pass";


            // Sends companyId, userName and password as read from LoginActivity at construction
            // time.
            request.addProperty(CompanyId, companyId);
            request.addProperty(UserName, userName);
            request.addProperty(Pass, password);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                httpTransport.call(SOAP_ACTION, envelope);
                final SoapObject response = (SoapObject) envelope.getResponse();

                int n = response.getPropertyCount();

                // Every iteration reads the same properties 0 and 2, so the loop gives the same
                // result as a single read; with no properties, deviceId and isSuccess stay
                // unchanged.
                for (int i = 0; i < n; i++) {
                    deviceId = response.getProperty(0).toString().replace("anyType{}", "-");
                    // Unlike the dashboard flag, this match is against lowercase "true" after
                    // trimming.
                    isSuccess = response.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true");
                }

            } catch (Exception e) {
                // Set explicitly because an exception can happen after a successful check in an
                // earlier iteration.
                isSuccess = false;
                resText = e.toString();
            }
            return resText;
        }

        @SuppressLint("ShowToast")
        @Override
        protected void onPostExecute(String result) {
            if (isSuccess) {
                // Mismatch case: a local ID of "abc" against a stored "xyz" shows the toast and
                // opens LoginActivity; a matching ID, or a failed lookup, leaves the user on the
                // dashboard.
                if (!androidId.trim().equals(deviceId)) {
                    Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);

                }

            }
        }
    }
}
