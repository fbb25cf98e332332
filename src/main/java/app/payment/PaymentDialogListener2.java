/*
 * Handles the payment confirmation dialog's buttons. Cancel only shows a toast; confirm copies
 * amountBox's text into companyCode and runs checkPaymentMessages.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentDialogListener2 implements DialogInterface.OnClickListener {
    final PaymentFragment owner;

    PaymentDialogListener2(PaymentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(owner.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                owner.companyCode = owner.amountBox.getText().toString();
                owner.checkPaymentMessages(owner.getActivity());
                break;
            // Any other which value, such as a neutral button, is ignored.
            default:
                break;
        }
    }
}
