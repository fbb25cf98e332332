/*
 * Replaces the user-details dialog with the payment dialog for the billing fragment. On click it
 * dismisses the first dialog, builds a title-less dialog from dialog_payment, shows the
 * outstanding balance, and stores the new dialog's widgets in fields of the fragment. Its two
 * image buttons and its submit button get listeners that receive this opener, so they reach the
 * fragment through it. The submit listener also gets the new dialog so that it can dismiss it.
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

class PaymentDialogOpener2 implements View.OnClickListener {
    final BillingFragment.UserDetailsDialogTask owner;
    final Dialog dialog;

    PaymentDialogOpener2(BillingFragment.UserDetailsDialogTask task, Dialog d) {
        owner = task;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the printerConnection call is swallowed so the payment dialog still
        // opens.
        try {
            owner.fragment.printerConnection.b();
        } catch (Exception e) {
            e.getMessage();
        }
        dialog.dismiss();
        Dialog paymentDialog = new Dialog(owner.fragment.getActivity());
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setContentView(R.layout.dialog_payment);
        TextView titleView = (TextView) paymentDialog.findViewById(R.id.textView42);
        owner.fragment.amountView = (TextView) paymentDialog.findViewById(R.id.ATP);
        owner.fragment.amountEditText = (EditText) paymentDialog.findViewById(R.id.Amount);
        owner.fragment.amountView.setText(BillingFragment.balance);
        paymentDialog.show();
        owner.fragment.submitButton = (Button) paymentDialog.findViewById(R.id.paybtn);
        owner.fragment.mobileImage = (ImageView) paymentDialog.findViewById(R.id.backk);
        owner.fragment.cardNoImage = (ImageView) paymentDialog.findViewById(R.id.homee);
        owner.fragment.mobileImage.setOnClickListener(new MenuNavigateClickListener(this));
        owner.fragment.cardNoImage.setOnClickListener(new StatusNavigationListener(this));
        owner.fragment.submitButton.setOnClickListener(new AmountConfirmListener(this, paymentDialog));
    }
}
