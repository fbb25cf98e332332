/*
 * Handles the buttons of a dialog on PartialPaidCustomersFragment. Negative shows a "Payment
 * Cancelled" toast. Positive copies the amountInput text into filterText and then calls
 * checkMessagesIfOnline with the activity. Any other button is ignored.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentDialogClickListener
        implements DialogInterface.OnClickListener {
    final PartialPaidCustomersFragment owner;

    PaymentDialogClickListener(PartialPaidCustomersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            default: {
                return;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                Toast.makeText(this.owner.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                return;
            }
            // BUTTON_POSITIVE has no body and no return, so it falls out of the switch into the
            // code below. The default and negative cases return before reaching it.
            case DialogInterface.BUTTON_POSITIVE:
        }
        PartialPaidCustomersFragment paymentFragmentBase = this.owner;
        paymentFragmentBase.filterText = paymentFragmentBase.amountInput.getText().toString();
        this.owner.checkMessagesIfOnline(this.owner.getActivity());
    }
}
