/*
 * Submit handler for the payment dialog built by PaymentDialogClickListener3: it closes the dialog
 * and, when an amount was typed, asks the ClipboardFragment to confirm the payment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PaymentAmountClickListener implements View.OnClickListener {
    final PaymentDialogClickListener3 holder;
    final Dialog dialog;

    PaymentAmountClickListener(PaymentDialogClickListener3 holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the check means an empty amount also closes the dialog, with only a
        // toast shown.
        dialog.dismiss();
        holder.holder.fragment.pendingMessageText = holder.holder.fragment.amountInput.getText().toString();
        // Input such as "  " trims to "" and is treated as missing; the raw, untrimmed text is
        // what stays in pendingMessageText.
        if(holder.holder.fragment.pendingMessageText.trim().equals("")){
            Toast.makeText(holder.holder.fragment.getActivity(),"Please Enter Amount",Toast.LENGTH_LONG).show();
        }else {
            dialog.dismiss();
            holder.holder.fragment.confirmPayment();
        }

    }
}
