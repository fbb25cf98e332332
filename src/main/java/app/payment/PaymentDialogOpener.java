/*
 * Opens the payment entry dialog from AllReportFragment's CopyTask. It first calls b() on the
 * fragment's printerConnection and closes the current dialog. It then inflates dialog_payment and
 * stores its views in fields of the fragment, where the follow-up listeners read them. The
 * amount-to-pay label is filled from the static AllReportFragment.balance. A spinner is loaded
 * with payment modes, and mode, back, home and pay listeners are attached; each listener holds
 * this opener so it can reach the fragment.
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

class PaymentDialogOpener
        implements View.OnClickListener {
    final AllReportFragment.CopyTask parent;
    final Dialog dialog;

    PaymentDialogOpener(AllReportFragment.CopyTask parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from b() is caught and dropped, so the payment dialog still opens when
            // that call fails.
            this.parent.fragment.printerConnection.b();
        } catch (Exception e) {
            e.getMessage();
        }
        // The dialog passed in at construction is closed before the new one is built, so only the
        // payment dialog remains on screen.
        this.dialog.dismiss();
        Dialog paymentDialog = new Dialog(this.parent.fragment.getActivity());
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setContentView(R.layout.dialog_payment);
        TextView titleView = (TextView) paymentDialog.findViewById(R.id.textView42);
        this.parent.fragment.amountToPayView = (TextView) paymentDialog.findViewById(R.id.ATP);
        this.parent.fragment.amountBox = (EditText) paymentDialog.findViewById(R.id.Amount);
        // balance is a static field of AllReportFragment, so the label shows whatever value was
        // last stored there, across all instances.
        this.parent.fragment.amountToPayView.setText(AllReportFragment.balance);
        paymentDialog.show();
        this.parent.fragment.paymentButton2 = (Button) paymentDialog.findViewById(R.id.paybtn);
        this.parent.fragment.backButton = (ImageView) paymentDialog.findViewById(R.id.backk);
        this.parent.fragment.homeButton = (ImageView) paymentDialog.findViewById(R.id.homee);
        this.parent.fragment.descriptionBox = (EditText) paymentDialog.findViewById(R.id.edt_remark);
        this.parent.fragment.paymentModeSpinner = (Spinner) paymentDialog.findViewById(R.id.spr_pay_mode);
        // The array order fixes each mode's spinner position: position 0 is CASH and position 5 is
        // Cheque. Reordering or inserting entries shifts the position every later mode is reported
        // at.
        String[] payModes = new String[]{"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"};
        // simple_list_item1 draws the closed spinner and simple_list_item draws its dropdown rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.parent.fragment.getActivity(), R.layout.simple_list_item1, payModes);
        adapter.setDropDownViewResource(R.layout.simple_list_item);
        this.parent.fragment.paymentModeSpinner.setAdapter(adapter);
        this.parent.fragment.paymentModeSpinner.setOnItemSelectedListener(new PaymentModeSelectedListener(this));
        this.parent.fragment.backButton.setOnClickListener(new TabNavigateListener(this));
        this.parent.fragment.homeButton.setOnClickListener(new ReturnNavigateListener(this));
        // The pay listener receives paymentDialog, not the outer dialog, so it dismisses the
        // dialog it actually sits in.
        this.parent.fragment.paymentButton2.setOnClickListener(new PaymentConfirmClickListener(this, paymentDialog));
    }
}
