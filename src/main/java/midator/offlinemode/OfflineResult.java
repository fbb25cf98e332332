/*
 * Receipt screen shown after an offline payment. Field initializers gather company details from
 * LoginActivity, the customer from OfflinePaymentList's static fields and the amounts from
 * PaymentOffline, and stamp receiptDate with the construction time. onCreate writes a preference
 * entry, shows the values and attaches the print, next, back and home listeners. printReceipt
 * builds a text block from the same data and writes it to a paired Bluetooth device through
 * PrinterConnection. The hardware back key returns to OfflinePaymentList and disconnects the
 * printer.
 */
package midator.offlinemode;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;
import printer.bluetooth.text.ReceiptEncoder;
import printer.bluetooth.connection.PrinterConnection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

public class OfflineResult extends Activity {
    Button printButton, nextButton;
    TextView employeeView, dateView, invoiceView, accountView, nameView,
            totalView, paidView, balanceView, companyView;
    PrinterConnection printerConnection = new PrinterConnection();
    ReceiptEncoder textEncoder = new ReceiptEncoder();
    DeviceActivity printerHelper = new DeviceActivity();
    BluetoothAdapter bluetoothAdapter;
    LoginActivity loginActivity = new LoginActivity();
    String companyName = loginActivity.userType;
    OfflinePaymentPage paymentPage = new OfflinePaymentPage();
    /**
     * Field names do not match their sources: employeeName holds companyCode, address holds
     * companyFax, mobile holds companyPhone, cityName and stateName hold companyName, planName
     * holds companyCity and planCode holds companyState. dateText is OfflinePaymentPage's static
     * sessionKey.
     */
    String employeeName = loginActivity.companyCode, address = loginActivity.companyFax,
            mobile = loginActivity.companyPhone, empName = loginActivity.employeeName,
            cityName = loginActivity.companyName,
            dateText = paymentPage.sessionKey,
            stateName = loginActivity.companyName, planName = loginActivity.companyCity,
            planCode = loginActivity.companyState;
    OfflinePaymentList paymentList = new OfflinePaymentList();
    String customerName = paymentList.customerName, address2 = paymentList.address,
            mobile2 = paymentList.mobile, customerId = paymentList.customerId;
    PaymentOffline paymentOffline = new PaymentOffline();
    /**
     * totalDue is the customer's balance from OfflinePaymentList, while paidAmount and balanceDue
     * come from PaymentOffline's amount and balance.
     */
    String totalDue = paymentList.balance, paidAmount = paymentOffline.amount,
            balanceDue = paymentOffline.balance;

    ImageView backImage, homeImage;

    protected void returnToApp() {
        startActivity(new Intent(this, OfflinePaymentList.class));
        finish();
    }

    // Sends the receipt to the first paired Bluetooth device that takes it.
    public void printReceipt() {
        try {
            // getDefaultAdapter returns null on a device without Bluetooth. The resulting
            // NullPointerException is caught at the end, and nothing is shown.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only starts turning the radio on and returns at once. getBondedDevices
                // returns an empty set until the radio is on, so this attempt can end in the
                // pair-device toast.
                bluetoothAdapter.enable();
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                    .getBondedDevices();

            if (pairedDevices.size() > 0) {
                String macAddress;

                // Every paired device is tried in turn, and the receipt is written to the first one
                // that connects. A failure on one device shows a toast, then the loop moves on to
                // the next.
                for (BluetoothDevice device : pairedDevices) {
                    // BluetoothDevice.toString() returns the device's hardware address, which
                    // connect takes.
                    String ad = device.toString();
                    macAddress = ad;

                    try {
                        printerConnection.connect(macAddress);
                        // The local names do not match the values. The header prints companyName,
                        // then companyCode, then companyFax and companyCity on one line, then
                        // companyState after CONT NO.
                        String companyCity = loginActivity.companyName;
                        String companyTelephone = loginActivity.companyCode;
                        String companyFax = loginActivity.companyFax;
                        String CompanyCity = loginActivity.companyCity;
                        String ContactNumber = loginActivity.companyState;

                        // Separator rules are 32 dashes. Each label is padded with spaces before
                        // its colon so the values line up in one column.
                        String receiptData = "--------------------------------     "
                                + companyCity
                                + "\n     "
                                + companyTelephone
                                + "\n     "
                                + companyFax
                                + ","
                                + CompanyCity
                                + "\n     CONT NO:"
                                + ContactNumber
                                + "\n--------------------------------\n             Receipt          \n--------------------------------\n Emp Name : "
                                + empName + "\n Date     : " + receiptDate
                                + "\n Cid      : " + customerId
                                + "\n Name     : " + customerName + "\n Add      : "
                                + address2 + "\n Mobile   : " + mobile2
                                + "\n Total Due: " + totalDue + "\n Paid Amnt: "
                                + paidAmount + "\n Balance  : " + balanceDue
                                + "\n--------------------------------             THANK Q                                                                           ";
                        String rec = textEncoder.encode(receiptData);
                        // getBytes uses the platform default charset on the encoder's output.
                        byte[] data = rec.getBytes();
                        printerConnection.write(data);
                        // The loop stops after the first device that both connects and accepts the
                        // write, so at most one copy prints.
                        break;

                    } catch (Exception exception) {

                        exception.getMessage();
                        Toast.makeText(OfflineResult.this, exception.toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // With no paired device, the user is asked to pair one and nothing is sent.
                Toast.makeText(OfflineResult.this, "Please pair device",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultoffline);

        employeeView = (TextView) findViewById(R.id.emp);
        dateView = (TextView) findViewById(R.id.date);
        invoiceView = (TextView) findViewById(R.id.inv);
        accountView = (TextView) findViewById(R.id.ac);
        nameView = (TextView) findViewById(R.id.Name);
        totalView = (TextView) findViewById(R.id.tot);
        paidView = (TextView) findViewById(R.id.pay);
        balanceView = (TextView) findViewById(R.id.Bal);
        nextButton = (Button) findViewById(R.id.next);
        companyView = (TextView) findViewById(R.id.comp);
        backImage = (ImageView) findViewById(R.id.back1);
        homeImage = (ImageView) findViewById(R.id.home);
        printButton = (Button) findViewById(R.id.Print);
        // Stores 100 under a key equal to receiptDate's text. Because that text is precise to the
        // minute, receipts in the same minute share one entry and each new minute adds another.
        // commit writes synchronously on the UI thread.
        SharedPreferences defaultSettings = getSharedPreferences("com.eLife",
                MODE_PRIVATE);

        SharedPreferences.Editor editor = defaultSettings.edit();
        editor.putInt(receiptDate, 100);
        editor.commit();
        printButton.setOnClickListener(new OfflineResultRetryListener(this));
        nextButton.setOnClickListener(new OfflineResultPaymentListListener(this));
        backImage.setOnClickListener(new OfflineResultListNavListener(this));
        homeImage.setOnClickListener(new OfflineResultTypeNavListener(this));

        employeeView.setText(empName);
        employeeView.setVisibility(View.VISIBLE);
        // Shows receiptDate, the construction time, rather than dateText.
        dateView.setText(receiptDate);
        dateView.setVisibility(View.VISIBLE);
        accountView.setText(customerId);
        accountView.setVisibility(View.VISIBLE);
        nameView.setText(customerName);
        nameView.setVisibility(View.VISIBLE);
        totalView.setText(totalDue);
        totalView.setVisibility(View.VISIBLE);
        paidView.setText(paidAmount);
        paidView.setVisibility(View.VISIBLE);
        balanceView.setText(balanceDue);
        balanceView.setVisibility(View.VISIBLE);
    }

    /**
     * Computed when this activity is constructed, so each receipt shows the time of its own
     * payment.
     */
    public String receiptDate = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
            .format(Calendar.getInstance().getTime());

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // returnToApp calls finish, but finish does not stop this method, so the printer is still
        // disconnected. Errors from disconnect are ignored.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            returnToApp();
            try {
                printerConnection.disconnect();
            } catch (Exception exc) {
                exc.getMessage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
