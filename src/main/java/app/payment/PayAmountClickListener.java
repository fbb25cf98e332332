/*
 * Submit handler for a payment dialog: it closes the dialog and, when an amount was typed, asks
 * the fragment reached through holder.owner to confirm the payment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PayAmountClickListener implements View.OnClickListener {
    final PaymentDialogClickListener4 holder;
    final Dialog dialog;

    PayAmountClickListener(PaymentDialogClickListener4 holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before validation, so an empty amount also closes it and leaves
        // only a toast.
        dialog.dismiss();
        holder.owner.fragment.pendingText = holder.owner.fragment.amountEdit.getText().toString();
        // Whitespace-only input such as "  " trims to "" and counts as missing; pendingText keeps
        // the untrimmed text.
        if(holder.owner.fragment.pendingText.trim().equals("")){
            Toast.makeText(holder.owner.fragment.getActivity(),"Please Enter Amount",Toast.LENGTH_LONG).show();
        }else {
            dialog.dismiss();
            holder.owner.fragment.confirmPayment();
        }
    }
}
