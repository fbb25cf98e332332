/*
 * Handles the pay button of the payment dialog. It closes the dialog and copies the typed amount
 * into the fragment. It then either warns about an empty amount or hands off to the fragment's
 * confirmPayment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

// Click handler for the pay button of the payment dialog
class AmountConfirmListener3 implements View.OnClickListener {
    final PaymentDialogOpener5 owner;
    final Dialog dialog;

    AmountConfirmListener3(PaymentDialogOpener5 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BoxNumberFragment fragment = owner.host.fragment;
        String amt = fragment.amountBox.getText().toString();
        // The untrimmed text is stored, but the check below trims it, so input such as "  " counts
        // as empty and shows the toast.
        fragment.amountText = amt;

        if (amt.trim().equals("")) {
            Toast.makeText(fragment.getActivity(), "Please Enter Amount",
                    Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            fragment.confirmPayment();
        }
    }
}
