/*
 * Swaps the current dialog for a fresh payment dialog on PaidCustomersFragment2. On click it drops
 * the fragment's printer connection, dismisses the old dialog and inflates dialog_payment. It
 * stores the new dialog's views in fragment fields so later listeners can read them. It seeds the
 * amount label from the static balance, fills the mode spinner with six fixed modes, and wires
 * mode selection, the two image views and the pay button. The pay button listener receives the new
 * dialog so it can close it.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import printer.bluetooth.connection.PrinterConnection;
import midator.Crmapp.R;

// Payment dialog button click listener
class PaymentDialogListener5 implements View.OnClickListener {
    final PaidCustomersFragment2.UserDetailsTask host;
    final Dialog dialog;

    PaymentDialogListener5(PaidCustomersFragment2.UserDetailsTask host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Disconnect printer
        PrinterConnection pc = host.fragment.printerConnection;
        // Any failure while disconnecting is swallowed, so the dialog flow continues even when no
        // printer was connected.
        try {
            pc.disconnect();
        } catch (Exception e2) {
            e2.getMessage();
        }

        dialog.dismiss();

        Dialog payDialog = new Dialog(host.fragment.getActivity());
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.dialog_payment);

        TextView cid = (TextView) payDialog.findViewById(R.id.textView42);
        // These views are stored on the fragment rather than kept locally because the listeners
        // created below reach them through this object's host.
        host.fragment.infoText = (TextView) payDialog.findViewById(R.id.ATP);
        host.fragment.etAmount = (EditText) payDialog.findViewById(R.id.Amount);
        host.fragment.infoText.setText(PaidCustomersFragment2.balance);

        payDialog.show();
        PaidCustomersFragment2 fragment = host.fragment;
        fragment.submitButton = (Button) payDialog.findViewById(R.id.paybtn);
        fragment.imageView3 = (ImageView) payDialog.findViewById(R.id.backk);
        fragment.imageView4 = (ImageView) payDialog.findViewById(R.id.homee);
        fragment.descriptionInput = (EditText) payDialog.findViewById(R.id.edt_remark);
        fragment.spinner_payment_mode = (Spinner) payDialog.findViewById(R.id.spr_pay_mode);

        // The array order fixes the spinner positions: position 0 is CASH and position 5 is
        // Cheque.
        String[] paymentModes = new String[]{"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                fragment.getActivity(), R.layout.simple_list_item1, paymentModes);
        arrayAdapter.setDropDownViewResource(R.layout.simple_list_item);
        fragment.spinner_payment_mode.setAdapter(arrayAdapter);
        fragment.spinner_payment_mode.setOnItemSelectedListener(new PrimaryPaymentModeListener(this));

        fragment.imageView3.setOnClickListener(new PrimaryStatusRouteListener(this));
        fragment.imageView4.setOnClickListener(new PrimaryStatusRouteRetryListener(this));
        // The pay listener gets this object and the new dialog, not the one dismissed above.
        fragment.submitButton.setOnClickListener(new AmountConfirmListener2(this, payDialog));
    }
}
