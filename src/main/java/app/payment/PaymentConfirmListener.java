/*
 * Pay-button handler for the payment dialog. It closes the dialog and copies the typed amount into
 * the fragment's messageText, then either warns about a blank amount or hands off to
 * showPaymentConfirmDialog.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * CLICK LISTENER FOR PAY BUTTON IN THE PAYMENT DIALOG
 */

class PaymentConfirmListener implements View.OnClickListener {
    final PaymentDialogListener dialogListener;
    final Dialog dialog;

    PaymentConfirmListener(PaymentDialogListener dialogListener, Dialog dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is gone in both outcomes. An amount made only of
        // spaces counts as blank after trimming.
        dialog.dismiss();
        dialogListener.owner.fragment.messageText = dialogListener.owner.fragment.amountEditText.getText().toString();
        if (dialogListener.owner.fragment.messageText.trim().equals("")) {
            Toast.makeText(dialogListener.owner.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            dialogListener.owner.fragment.showPaymentConfirmDialog();
        }
    }
}
