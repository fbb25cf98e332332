/*
 * Checks the amount typed into a PaymentFragment's amountBox when the dialog's confirm view is
 * clicked. The fragment is reached through the opener's host chain, and the click either warns
 * about an empty amount or moves on to the fragment's showPaymentConfirm.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ActionDialogConfirmListener implements View.OnClickListener {

    final Dialog dialog;

    final OpenPaymentDialogClick host;

    ActionDialogConfirmListener(OpenPaymentDialogClick opener, Dialog dialog) {
        this.host = opener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed before the check, so an empty amount closes it too and only the
        // toast remains.
        this.dialog.dismiss();
        PaymentFragment detailFragment = this.host.host.fragment;
        // The raw text is kept in companyCode untrimmed and only the check trims, so "  " is
        // rejected while " 50 " is stored with its spaces.
        detailFragment.companyCode = this.host.host.fragment.amountBox.getText().toString();
        if (this.host.host.fragment.companyCode.trim().equals("")) {
            Toast.makeText(this.host.host.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            this.dialog.dismiss();
            this.host.host.fragment.showPaymentConfirm();
        }
    }
}
