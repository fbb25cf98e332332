/*
 * Handles the confirm click of the amount dialog. It closes the dialog, stores the entered amount
 * on the host ListFragment, and calls confirmPayment only when that amount is not blank.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class AmountDialogClickListener implements View.OnClickListener {
    final PaymentDialogOpener4 owner;
    final Dialog dialog;

    AmountDialogClickListener(PaymentDialogOpener4 paymentDialogOpener4, Dialog dialog) {
        this.owner = paymentDialogOpener4;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ListFragment partialPaidCustomersFragment2 = this.owner.host.fragment;
        // The typed amount is stored in companyId before it is checked, so a blank entry still
        // replaces the earlier value.
        partialPaidCustomersFragment2.companyId = partialPaidCustomersFragment2.takenAmountEdit.getText().toString();
        if (!this.owner.host.fragment.companyId.trim().equals("")) {
            this.dialog.dismiss();
            this.owner.host.fragment.confirmPayment();
            return;
        }
        // Input that is empty or only whitespace ends here with a toast, and the dialog is already
        // closed by this point.
        Toast.makeText(this.owner.host.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
    }
}
