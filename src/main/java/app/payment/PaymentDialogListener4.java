/*
 * Answers the billing fragment's payment dialog buttons: positive saves the typed amount as
 * messageText and runs the pending-payment check, negative shows a cancel toast.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentDialogListener4 implements DialogInterface.OnClickListener {
    private final BillingFragment fragment;
    PaymentDialogListener4(final BillingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Only the positive and negative ids act; a neutral button or any other id falls through
        // with no effect.
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE: {
                fragment.messageText = fragment.amountEditText.getText().toString();
                fragment.checkPendingPayments(fragment.getActivity());
            } break;
            case DialogInterface.BUTTON_NEGATIVE: {
                Toast.makeText(fragment.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
            } break;
        }
    }
}
