/*
 * Handles the amount dialog's submit button. It copies the typed amount into the billing
 * fragment's messageText, then either warns that the amount is empty or dismisses the dialog and
 * opens the payment confirmation dialog.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class AmountConfirmListener implements View.OnClickListener {
    final PaymentDialogOpener2 owner;
    final Dialog dialog;

    AmountConfirmListener(PaymentDialogOpener2 opener, Dialog d) {
        owner = opener;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Stored before the check, so even a blank entry replaces the previous messageText.
        owner.owner.fragment.messageText = owner.owner.fragment.amountEditText.getText().toString();
        // Only the emptiness check trims; messageText keeps the raw text.
        if (owner.owner.fragment.messageText.trim().equals("")) {
            Toast.makeText(owner.owner.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            owner.owner.fragment.showPaymentConfirmDialog();
        }

    }
}
