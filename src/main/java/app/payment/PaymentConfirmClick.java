/*
 * Handles the paid-customers fragment's confirm dialog. The positive button stores the amountEdit
 * text in pendingText and calls checkReceivePayments; the negative button shows a cancellation
 * toast.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentConfirmClick implements DialogInterface.OnClickListener {
    final PaidCustomersFragment owner;
    PaymentConfirmClick(PaidCustomersFragment fragment){
        owner = fragment;
    }
    public void onClick(DialogInterface dialog, int which) {
        // Any other button code, such as neutral, does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // pendingText is assigned first, before checkReceivePayments runs.
                owner.pendingText = owner.amountEdit.getText().toString();
                owner.checkReceivePayments(owner.getActivity());
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(owner.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
