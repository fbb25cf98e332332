/*
 * Pay-button handler for the payment dialog. It closes the dialog, copies the amount box text into
 * AllReportFragment.amountText, and then either warns that the amount is empty or calls
 * confirmPayment on the fragment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PaymentConfirmClickListener
        implements View.OnClickListener {
    final PaymentDialogOpener parent;
    final Dialog dialog;

    PaymentConfirmClickListener(PaymentDialogOpener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        AllReportFragment fragment = this.parent.parent.fragment;
        fragment.amountText = fragment.amountBox.getText().toString();
        // The text is trimmed first, so an amount made only of spaces counts as empty. The dialog
        // was already dismissed above, so the user must reopen it to try again.
        if (this.parent.parent.fragment.amountText.trim().equals("")) {
            Toast.makeText(this.parent.parent.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            this.dialog.dismiss();
            this.parent.parent.fragment.confirmPayment();
        }
    }
}
