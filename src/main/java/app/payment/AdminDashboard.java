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
    String successFlag;
    String companyIdSource;
    TextView TotalAmount,PendingAmnt;
    TextView opencomp,closecomp,paidusers,unpaid;
    LoginActivity loginActivity=new LoginActivity();
    String userName = loginActivity.sessionKey;
    String password = loginActivity.serverTime;
    String companyId = loginActivity.companyId;

    public AdminDashboard(){
        companyIdSource=companyId;
    }

    @SuppressLint("ClickableViewAccessibility")
    final void showDatePickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutinflater = getActivity().getLayoutInflater();
        View v=layoutinflater.inflate(R.layout.datepicker, null);
        Datepickerdialog = builder.create();
        Objects.requireNonNull(Datepickerdialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Datepickerdialog.setView(v, 0, 0, 0, 0);
        Datepickerdialog.setCanceledOnTouchOutside(true);
        Datepickerdialog.setCancelable(true);
        Objects.requireNonNull(Datepickerdialog.getWindow()).getAttributes().gravity = Gravity.BOTTOM;
        builder.setView(v);
        Datepickerdialog.show();
        btnSaveDate = v.findViewById(R.id.saves);
        btnclose_popup = v.findViewById(R.id.btn_close_popup);
        btnclose_popup.setOnClickListener(dismissDialogListener);
        btnSaveDate.setOnClickListener(saveFilterClickListener);
        calendar = Calendar.getInstance();
        edttextToDate= v.findViewById(R.id.ToDate);
        edttextFromDate= v.findViewById(R.id.FromDate);
        DateSetListener2 dpdListener2 = new DateSetListener2  (this);
        DateSetListener  dpdListener = new DateSetListener  (this);
        edttextFromDate.setOnClickListener(new DatePickerOpenListener(this,dpdListener2));
        edttextToDate.setOnClickListener(new DatePickerOpenListenerAlt(this,dpdListener));
    }

    private View.OnClickListener dismissDialogListener = new DismissDialogClickListener  (this);

    @SuppressLint("SetTextI18n")
    final void setFrmDateText() {

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        edttextFromDate.setText(dateFormat.format(calendar.getTime()).toString());

    }

    @SuppressLint("SetTextI18n")
    final void setToDateText() {

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        edttextToDate.setText(dateFormat.format(calendar.getTime()).toString());
    }

    static String fromDateValue;
    static String toDateValue;
    private View.OnClickListener saveFilterClickListener = new SaveFilterClickListener  (this);

    @Override
    public void onClick(View v) {
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        new DeviceIdTask().execute("");
        new DashBoardTask().execute("");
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

    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("deprecation")
    public class DashBoardDateTask extends AsyncTask<String, String, String> {
        String resText = "";
        Boolean isSuccess = false;
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "http://service.example/example.asmx?op=DashBoardDateDateWise";
        final String METHOD_NAME = "DashBoardDateDateWise";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        @Override
        protected void onPreExecute() {
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {

            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 CompanyId = new f.b.a.f_2();
            f.b.a.f_2 ToDate = new f.b.a.f_2();
            f.b.a.f_2 FromDate = new f.b.a.f_2();

            CompanyId.l = f.b.a.f_2.b;
            CompanyId.h = "CompanyId";


            ToDate.l = f.b.a.f_2.b;
            ToDate.h = "ToDate";

            FromDate.l = f.b.a.f_2.b;
            FromDate.h = "FromDate";


            request.a(CompanyId, companyIdSource);
            request.a(ToDate, toDateValue);
            request.a(FromDate, fromDateValue);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);


            f.b.b.a_2 httpTransport3 = new f.b.b.a_2(URL);
            try {
                httpTransport3.a(SOAP_ACTION, envelope);
                final f.b.a.g response = (f.b.a.g) envelope.a();
                int n = response.a();

                if (n > 1) {

                    PendingAmountc = response.a(0).toString().replace("anyType{}", "-");
                    CollectionAmountc =  response.a(1).toString().replace("anyType{}", "-");
                    OpenComplaintsc =  response.a(2).toString().replace("anyType{}", "-");
                    ClosedComplaintsc =  response.a(3).toString().replace("anyType{}", "-");
                    PaidUsersc =  response.a(4).toString().replace("anyType{}", "-");
                    UnpaidUsersc =  response.a(5).toString().replace("anyType{}", "-");
                    successFlag=response.a(6).toString();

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

    @SuppressLint("StaticFieldLeak")
    public class DashBoardTask extends AsyncTask<String, String, String> {
        String resText = "";
        Boolean isSuccess = false;
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "http://service.example/example.asmx?op=DashBoardData";
        final String METHOD_NAME = "DashBoardData";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        @Override
        protected void onPreExecute() {
           progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setTitle("Admin Page");
            progressDialog.show();  //show the progress Dialog
            progressDialog.setCancelable(false);  //if false then user cannot hide progressDialog by using back button


        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 CompanyId = new f.b.a.f_2();


            CompanyId.l = f.b.a.f_2.b;
            CompanyId.h = "CompanyId";


            request.a(CompanyId, companyIdSource);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);


            f.b.b.a_2 httpTransport3 = new f.b.b.a_2(URL);
            try {
                httpTransport3.a(SOAP_ACTION, envelope);
                final f.b.a.g response = (f.b.a.g) envelope.a();
                int n = response.a();

                if (n > 1) {

                    PendingAmountc = response.a(0).toString().replace("anyType{}", "-");
                    CollectionAmountc =  response.a(1).toString().replace("anyType{}", "-");
                    OpenComplaintsc =  response.a(2).toString().replace("anyType{}", "-");
                    ClosedComplaintsc =  response.a(3).toString().replace("anyType{}", "-");
                    PaidUsersc =  response.a(4).toString().replace("anyType{}", "-");
                    UnpaidUsersc =  response.a(5).toString().replace("anyType{}", "-");
                    successFlag=response.a(6).toString();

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

    @SuppressLint("StaticFieldLeak")
    public class DeviceIdTask extends AsyncTask<String, String, String> {
        Boolean isSuccess = false;

        String resText = "";
        String myString = "";
        String androidId;

        final String NAMESPACE = "http://tempuri.org/";
        final String URL = "http://service.example/example.asmx?op=GetDeviceId";
        final String METHOD_NAME = "GetDeviceId";
        final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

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
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 CompanyId = new f.b.a.f_2();
            f.b.a.f_2 UserName = new f.b.a.f_2();
            f.b.a.f_2 Pass = new f.b.a.f_2();

            CompanyId.l = f.b.a.f_2.b;
            CompanyId.h = "CompanyId";

            UserName.l = f.b.a.f_2.b;
            UserName.h = "UserName";

            Pass.l = f.b.a.f_2.b;
            Pass.h = "Pass";


            request.a(CompanyId, companyId);
            request.a(UserName, userName);
            request.a(Pass, password);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);

            f.b.b.a_2 httpTransport = new f.b.b.a_2(URL);
            try {
                httpTransport.a(SOAP_ACTION, envelope);
                final f.b.a.g response = (f.b.a.g) envelope.a();

                int n = response.a();

                for (int i = 0; i < n; i++) {
                    deviceId = response.a(0).toString().replace("anyType{}", "-");
                    isSuccess = response.a(2).toString().replace("anyType{}", "-").trim().equals("true");
                }

            } catch (Exception e) {
                isSuccess = false;
                resText = e.toString();
            }
            return resText;
        }

        @SuppressLint("ShowToast")
        @Override
        protected void onPostExecute(String result) {
            if (isSuccess) {
                if (!androidId.trim().equals(deviceId)) {
                    Toast.makeText(getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);

                }

            }
        }
    }
}
