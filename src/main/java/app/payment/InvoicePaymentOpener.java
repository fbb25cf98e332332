/*
 * Swaps the dialog that owns this button for a payment dialog tied to the DisconnectedFragment
 * reached through UserDetailsTask. It drops the fragment's printer connection, closes the old
 * dialog and rebinds the fragment's copy and call buttons to listeners that hold this opener. It
 * then builds the payment dialog and stores its views on the fragment, where
 * InvoiceAmountConfirmListener later reads amountField before calling submitPayment.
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

import midator.Crmapp.R;

// Replaces the current dialog with the payment dialog
class InvoicePaymentOpener implements View.OnClickListener {
    final DisconnectedFragment.UserDetailsTask host;
    final Dialog dialog;
    InvoicePaymentOpener(DisconnectedFragment.UserDetailsTask host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        try {
            // Exceptions are caught, so a failing printer connection does not stop the payment
            // dialog from opening.
            host.fragment.printer.disconnect();
        } catch (Exception er) {
            er.getMessage();
        }
        dialog.dismiss();
        // These buttons are not part of the new dialog. Their listeners are replaced with ones
        // bound to this opener on every tap.
        host.fragment.mobileCopyButton.setOnClickListener(new CopyMobileNumberClickListener(this));
        host.fragment.boxCopyButton.setOnClickListener(new CopyBoxNumberClickListener(this));
        host.fragment.mobileCallButton.setOnClickListener(new CallMobileClickListener(this));
        Dialog d = new Dialog(host.fragment.getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_payment);
        TextView textView42 = (TextView) d.findViewById(R.id.textView42);
        host.fragment.dueView = (TextView) d.findViewById(R.id.ATP);
        host.fragment.amountField = (EditText) d.findViewById(R.id.Amount);
        // The due field shows the static DisconnectedFragment.customerBalanceText as it stood at the
        // time of the tap.
        host.fragment.dueView.setText(DisconnectedFragment.customerBalanceText);
        d.show();
        host.fragment.payButton = (Button) d.findViewById(R.id.paybtn);
        host.fragment.boxIcon = (ImageView) d.findViewById(R.id.backk);
        host.fragment.callIcon = (ImageView) d.findViewById(R.id.homee);
        host.fragment.paymentModeSpinner = (Spinner) d.findViewById(R.id.spr_pay_mode);
        // The six payment modes are fixed, and PaymentModeSelectListener3 handles the selection.
        String[] spr = { "CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque" };
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host.fragment.getActivity(), R.layout.simple_list_item1, spr);
        dataAdapter.setDropDownViewResource(R.layout.simple_list_item);
        host.fragment.descriptionField = (EditText) d.findViewById(R.id.edt_remark);
        host.fragment.paymentModeSpinner.setAdapter(dataAdapter);
        host.fragment.paymentModeSpinner.setOnItemSelectedListener(new PaymentModeSelectListener3(this));
        host.fragment.boxIcon.setOnClickListener(new PaymentNavigateListener2(this));
        // Both the back icon (boxIcon) and the home icon (callIcon) route by user type, through
        // PaymentNavigateListener2 and BillNavigateListener.
        host.fragment.callIcon.setOnClickListener(new BillNavigateListener(this));
        host.fragment.payButton.setOnClickListener(new InvoiceAmountConfirmListener(this, d));
    }
}
