/*
 * Handles the confirm button of the amount dialog: the dialog closes, the text of the fragment's
 * etAmount is stored in companyCodeValue, and a blank amount only shows a toast while any other
 * text goes on to the fragment's confirmPayment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class AmountConfirmListener2 implements View.OnClickListener {
    final PaymentDialogListener5 owner;
    final Dialog amountDialog;

    AmountConfirmListener2(PaymentDialogListener5 owner, Dialog amountDialog) {
        this.owner = owner;
        this.amountDialog = amountDialog;
    }

    @Override
    public void onClick(View v) {
        amountDialog.dismiss();
        owner.host.fragment.companyCodeValue = owner.host.fragment.etAmount.getText().toString();
        // trim() makes an amount of only spaces count as blank, but the stored value keeps its
        // spaces.
        if (owner.host.fragment.companyCodeValue.trim().equals("")) {
            Toast.makeText(owner.host.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            amountDialog.dismiss();
            owner.host.fragment.confirmPayment();
        }
    }
}
