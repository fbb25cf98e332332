/*
 * Handles ListFragment's payment confirmation dialog. A positive answer copies takenAmountEdit's
 * text into companyId and calls checkReceivePayment; a negative one shows a cancellation toast.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentSaveClick implements DialogInterface.OnClickListener {
    final ListFragment owner;
    PaymentSaveClick(ListFragment fragment){
        owner = fragment;
    }
    public void onClick(DialogInterface dialog, int which) {
        // Any other button value falls through the switch with no effect.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                owner.companyId = owner.takenAmountEdit.getText().toString();
                owner.checkReceivePayment(owner.getActivity());
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(owner.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
