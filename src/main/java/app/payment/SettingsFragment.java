/*
 * Runs a settings screen whose two buttons each open a dialog, one for changing the password and
 * one for the Bluetooth printer, and both dialogs start a DeviceIdTask when they open.
 * DeviceIdTask asks a SOAP service which device holds the account and whether it is active, then
 * sends the user to LoginActivity if the account is active under a different Android ID.
 * ChangePasswordTask checks the typed old password against a value copied from LoginActivity,
 * posts the new one to the SOAP service and shows the outcome in a toast. pairBluetoothDevice
 * turns on the adapter and stores a bonded device in a static field. Session values are copied
 * from LoginActivity's static fields when the fragment is constructed.
 */
package app.payment;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import printer.bluetooth.text.ReceiptEncoder;
import printer.bluetooth.connection.PrinterConnection;
import midator.Crmapp.R;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.Set;

/**
 * onCreateView registers this listener only on bluetoothButton and changePasswordButton, so
 * onClick serves just those two ids.
 */
public class SettingsFragment
        extends Fragment
        implements
        View.OnClickListener {
    /**
     * Static, so every instance shares it. It stays empty until pairBluetoothDevice finds at least
     * one bonded device.
     */
    static String lastDeviceAddress="";
    Button bluetoothButton;
    Button paymentHistoryButton;
    Button extraButton;
    Button changePasswordButton;
    Button changePasswordSubmit;
    EditText oldPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    TextView errorLabel;
    ReceiptEncoder deviceService;
    PrinterConnection mainService;
    ImageView backButton;
    ImageView homeButton;
    String appKey;
    String currentPassword;
    String userName;
    String companyId;
    String loginUserName;
    String loginPassword;
    String loginCompanyId;
    BluetoothAdapter bluetoothAdapter;
    Button connectButton;
    Button disconnectButton;
    LoginActivity loginActivity;

    /**
     * LoginActivity's static values are copied once here, so anything LoginActivity changes after
     * this fragment is built is not seen. currentPassword is the value that ChangePasswordTask
     * compares the typed old password against.
     */
    public SettingsFragment() {
        this.loginActivity = new LoginActivity();
        this.appKey = LoginActivity.userType;
        this.currentPassword = LoginActivity.serverTime;
        this.userName = LoginActivity.employeeName;
        this.companyId = LoginActivity.companyId;
        this.loginUserName = LoginActivity.sessionKey;
        this.loginPassword = LoginActivity.serverTime;
        this.loginCompanyId = LoginActivity.companyId;
        this.mainService = new PrinterConnection();
        this.deviceService = new ReceiptEncoder();
    }

    /**
     * BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth, and the
     * NullPointerException catch below absorbs that case.
     */
    public void pairBluetoothDevice() {


        try {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!this.bluetoothAdapter.isEnabled()) {
                this.bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // If there are paired devices
            if (pairedDevices.size() > 0) {

                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    // Each pass overwrites the field, so only the last device in the set's
                    // iteration order is kept. BluetoothDevice.toString gives the device's
                    // hardware address.
                    lastDeviceAddress = device.toString();
                }
            } else {

                Toast.makeText(getActivity(), "Please Pair Device",
                        Toast.LENGTH_SHORT).show();
            }


        } catch (NullPointerException e) {
            // The message is read and thrown away, so a failure ends the method with no feedback.
            e.getMessage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Each click builds a new Dialog, reassigns the shared backButton and homeButton fields,
     * starts a fresh DeviceIdTask and then shows the dialog.
     */
    @Override
    public void onClick(View view) {
        Dialog dialog;
        int viewId = view.getId();
        // The check is inverted: btnBM goes to the else branch, btncp falls through into the
        // password dialog, and any other id returns before a dialog is built.
        if (viewId != R.id.btnBM) {
            if (viewId != R.id.btncp) return;
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_change_pw);
            // ChangePasswordTask reads oldPasswordField and newPasswordField in its field
            // initializers. It therefore has to be created after this dialog has set these fields,
            // or construction throws a NullPointerException.
            this.oldPasswordField = (EditText) dialog.findViewById(R.id.editText);
            this.newPasswordField = (EditText) dialog.findViewById(R.id.editText2);
            this.changePasswordSubmit = (Button) dialog.findViewById(R.id.chgpwd);
            this.errorLabel = (TextView) dialog.findViewById(R.id.lblerroe);
            this.backButton = (ImageView) dialog.findViewById(R.id.back);
            this.homeButton = (ImageView) dialog.findViewById(R.id.home);
            this.confirmPasswordField = (EditText) dialog.findViewById(R.id.CNPwd);
            // The session check runs at the same time as the dialog is shown, so the dialog can
            // appear and then be followed by a redirect to login.
            new DeviceIdTask().execute("");
            this.changePasswordSubmit.setOnClickListener(new PasswordCheckListener(this));
            this.backButton.setOnClickListener(new DismissDialogListener(this,dialog));
            this.homeButton.setOnClickListener(new FragmentNavigateListener(this));
        } else {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_blurtooth);
            this.connectButton = (Button) dialog.findViewById(R.id.ctp);
            this.disconnectButton = (Button) dialog.findViewById(R.id.dtp);
            this.backButton = (ImageView) dialog.findViewById(R.id.back);
            this.homeButton = (ImageView) dialog.findViewById(R.id.home);
            new DeviceIdTask().execute("");
            this.connectButton.setOnClickListener(new ClickDelegateListener(this));
            this.backButton.setOnClickListener(new DismissDialogListener(this,dialog));
            this.homeButton.setOnClickListener(new FragmentHomeListener(this));
            this.disconnectButton.setOnClickListener(new SyncClickListener(this));
            // A View keeps only one OnClickListener, so this replaces the listener set on
            // connectButton a few lines above.
            this.connectButton.setOnClickListener(new PairDeviceClickListener(this));
        }
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        this.bluetoothButton = (Button) view.findViewById(R.id.btnBM);
        this.changePasswordButton = (Button) view.findViewById(R.id.btncp);
        this.paymentHistoryButton = (Button) view.findViewById(R.id.pmnthistory);
        this.extraButton = (Button) view.findViewById(R.id.button8);
        this.changePasswordButton.setOnClickListener(this);
        this.bluetoothButton.setOnClickListener(this);
        return view;
    }

    /**
     * The typed passwords are captured when the task object is created, so later edits in the
     * dialog do not reach a task that is already running. doInBackground returns a user message,
     * which onPostExecute shows in a toast.
     */
    public class ChangePasswordTask extends AsyncTask<String, String, String> {
        Boolean updated = false;

        String oldPasswordInput = SettingsFragment.this.oldPasswordField.getText().toString();
        String newPasswordInput = SettingsFragment.this.newPasswordField.getText().toString();
        String result = "";

        @Override
        protected String doInBackground(String ... arrstring) {
            try {
                // There are three outcomes. If the trimmed old input matches currentPassword and
                // the new input is not blank, the service is called. If the new input is blank,
                // the user is asked for it. Otherwise the passwords do not match. For example, a
                // wrong old password with an empty new one gives "Please Enter New Password"
                // because the first test fails and the second succeeds.
                if (this.oldPasswordInput.trim().equals(SettingsFragment.this.currentPassword) && !this.newPasswordInput.trim().equals("")) {
                    String string2 = "http://tempuri.org/";
                    String string3 = "UpdatePasswordMethod";
                    SoapObject soapObject = new SoapObject(string2, string3);
                    String string4 = "NewPass";
                    PropertyInfo pi = new PropertyInfo();
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.name = string4;
                    // The new password is sent untrimmed, although it was trimmed for the blank
                    // check.
                    soapObject.addProperty(pi, this.newPasswordInput);
                    String string6 = "UserName";
                    PropertyInfo pi2 = new PropertyInfo();
                    pi2.name = string6;
                    soapObject.addProperty(pi2, SettingsFragment.this.userName);
                    String string7 = "CompanyId";
                    PropertyInfo pi3 = new PropertyInfo();
                    pi3.name = string7;
                    soapObject.addProperty(pi3, SettingsFragment.this.companyId);
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    // Makes ksoap2 serialize the request in the form that ASP.NET web services
                    // expect.
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(soapObject);
                    HttpTransportSE httpTransport = new HttpTransportSE("https://api.service.example/example.asmx?op=UpdatePasswordMethod");
                    String string8 = "http://tempuri.org/UpdatePasswordMethod";
                    // The SOAPAction header is the namespace followed by the method name.
                    httpTransport.call(string8, envelope);
                    SoapObject response = (SoapObject) envelope.getResponse();
                    // Success requires the first response property to be exactly "true" after
                    // trimming. "false", "True" or an empty value all give "Password not updated".
                    this.updated = response.getProperty(0).toString().trim().equals("true");
                    this.result = this.updated ? "Successfully Updated" : "Password not updated";
                }
                else if(this.newPasswordInput.trim().equals("")){
                    this.result = "Please Enter New Password";
                }
                else {
                    String string10 = "Password doesnot match";
                    this.result = string10;
                }
            } catch (Exception e) {
                // Any failure, including a response that is not a SoapObject, becomes the toast
                // text as the exception's string form.
                this.result = e.toString();
            }
            return this.result;
        }

        @Override
        protected void onPostExecute(String message) {
            Toast.makeText(SettingsFragment.this.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The constructor calls getActivity(), so the fragment must still be attached when the task is
     * created. Otherwise that call returns null and construction fails.
     */
    public class DeviceIdTask
            extends AsyncTask<String, String, String> {
        String deviceId;
        String userName;
        String password;
        String companyId;
        final String serviceUrl;
        String errorMessage;
        Boolean isActive ;
        String lastStatus ;
        String androidId;


        public DeviceIdTask() {
            this.userName = LoginActivity.sessionKey;
            this.password = LoginActivity.serverTime;
            this.companyId = LoginActivity.companyId;
            this.serviceUrl = "https://api.service.example/example.asmx?op=GetDeviceId";
            this.errorMessage = "";
            this.isActive =false;
            this.lastStatus = "";
            // Uses the Settings.Secure key for the Android ID. onPostExecute compares this value
            // with the device id the server returns.
            this.androidId = Settings.Secure.getString(SettingsFragment.this.getActivity().getContentResolver(), "android_id");

        }

        @Override
        protected String doInBackground(String... arrstring) {
            String string2 = "http://tempuri.org/";
            String string3 = "GetDeviceId";
            SoapObject soapObject = new SoapObject(string2, string3);
            String string4 = "CompanyId";
            PropertyInfo pi = new PropertyInfo();
            pi.type = PropertyInfo.STRING_CLASS;
            pi.name = string4;
            soapObject.addProperty(pi, this.companyId);
            String string6 = "UserName";
            PropertyInfo pi2 = new PropertyInfo();
            pi2.type = PropertyInfo.STRING_CLASS;
            pi2.name = string6;
            soapObject.addProperty(pi2, this.userName);
            String string8 = "Pass";
            PropertyInfo pi3 = new PropertyInfo();
            pi3.type = PropertyInfo.STRING_CLASS;
            pi3.name = string8;
            soapObject.addProperty(pi3, this.password);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);

            HttpTransportSE httpTransport = new HttpTransportSE(this.serviceUrl);
            String string10 = "http://tempuri.org/GetDeviceId";
            try {
                httpTransport.call(string10, envelope);
                SoapObject soapObject2 = (SoapObject) envelope.getResponse();
                // Every pass reads the fixed indexes 0 and 2, so the loop gives the same result as
                // a single pass. A response with fewer than three properties throws inside the try
                // and is treated as inactive.
                int n = soapObject2.getPropertyCount();
                for (int i = 0; i < n; ++i) {
                    // ksoap2 renders an empty element as "anyType{}". That text is replaced with
                    // "-" so it cannot be mistaken for a real id.
                    String deviceId = soapObject2.getProperty(0).toString().replace("anyType{}", "-");
                    this.deviceId = deviceId;

                    // Active flag
                    String activeText = soapObject2.getProperty(2).toString().replace("anyType{}", "-").trim();

                    if (activeText.equals("true")) {
                        isActive = true;
                    } else {
                        isActive = false;
                    }
                }
            } catch (Exception e) {
                // A failed call counts as not active, so onPostExecute never redirects when the
                // service cannot be reached.
                this.isActive = false;
                this.errorMessage = e.toString();
            }
            // The error text goes to onPostExecute, which ignores it, so failures are silent.
            return this.errorMessage;
        }

        @Override
        protected void onPostExecute(String string) {
            // The redirect happens only when the account is active and the ids differ. For
            // example, an active account whose id on the server is empty arrives as "-", does not
            // match any Android ID, and triggers the redirect. Only the local id is trimmed before
            // the comparison.
            if (this.isActive.booleanValue()) {
                String currentId = this.androidId.trim();
                String string2 = this.deviceId;
                if (!currentId.equals(string2)) {
                    Toast.makeText(SettingsFragment.this.getActivity(), "Account is active in another device", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(SettingsFragment.this.getActivity(), LoginActivity.class);
                    // LoginActivity is started on top of the current activity, and the current
                    // activity is not finished.
                    SettingsFragment.this.startActivity(intent);
                }
            }
        }

        /**
         * Nothing needs setting up before the background call.
         */
        @Override
        protected void onPreExecute() {
        }
    }
}
