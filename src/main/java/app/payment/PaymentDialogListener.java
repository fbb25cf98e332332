/*
 * Click handler that swaps the current dialog for the payment dialog. It closes the printer
 * connection, dismisses the dialog it was built with and inflates dialog_payment. It stores the
 * new views on the BillingFragment, where PaymentConfirmListener reads amountEditText through
 * owner.fragment. The two images get PaymentHomeListener and the pay button gets
 * PaymentConfirmListener.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import midator.Crmapp.R;

/**
 * CLICK LISTENER THAT CLOSES THE PRINTER CONNECTION AND OPENS THE PAYMENT DIALOG
 */

class PaymentDialogListener implements View.OnClickListener {
    final BillingFragment.EmployeeUserDetailsTask owner;
    final Dialog dialog;

    PaymentDialogListener(BillingFragment.EmployeeUserDetailsTask owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null or failing printer connection is caught and ignored, so the dialog swap still
        // happens.
        try {
            owner.fragment.printerConnection.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
        dialog.dismiss();
        // This local variable shadows the field, so every later use of dialog, including the one
        // passed to PaymentConfirmListener, means the new payment dialog.
        Dialog dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment);

        TextView title = (TextView) dialog.findViewById(R.id.textView42);
        owner.fragment.amountView = (TextView) dialog.findViewById(R.id.ATP);
        owner.fragment.amountEditText = (EditText) dialog.findViewById(R.id.Amount);
        owner.fragment.amountView.setText(BillingFragment.balance);
        dialog.show();
        owner.fragment.submitButton = (Button) dialog.findViewById(R.id.paybtn);
        owner.fragment.mobileImage = (ImageView) dialog.findViewById(R.id.backk);
        owner.fragment.cardNoImage = (ImageView) dialog.findViewById(R.id.homee);
        owner.fragment.mobileImage.setOnClickListener(new PaymentHomeListener(this));
        owner.fragment.cardNoImage.setOnClickListener(new PaymentHomeListener(this));
        owner.fragment.submitButton.setOnClickListener(new PaymentConfirmListener(this, dialog));
    }
}
