/*
 * Checks the amount typed in a PartialPaidCustomersFragment's payment dialog when its button is
 * clicked. The text is stored in filterText, and the click either warns that it is empty or calls
 * the fragment's showPaymentConfirm.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PaymentConfirmListener2 implements View.OnClickListener {

    final Dialog dialog;

    final PaymentDialogOpener3 host;

    PaymentConfirmListener2(PaymentDialogOpener3 opener, Dialog dialog) {
        this.host = opener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog closes before the check, so an empty amount leaves only the toast on screen
        // and the payment dialog has to be opened again.
        this.dialog.dismiss();
        PartialPaidCustomersFragment fragment = this.host.host.fragment;
        fragment.filterText = this.host.host.fragment.amountInput.getText().toString();
        // Only the check trims; filterText keeps the raw text, so " 50 " is stored with its
        // spaces.
        if (this.host.host.fragment.filterText.trim().equals("")) {
            Toast.makeText(this.host.host.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            this.dialog.dismiss();
            this.host.host.fragment.showPaymentConfirm();
        }
    }
}
