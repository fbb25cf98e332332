/*
 * Handles the buttons of a BoxNumberFragment confirmation dialog. The positive button copies
 * amountBox's text into the fragment's amountText before calling checkPaymentMessages, so that
 * method sees the latest amount. The negative button shows a cancel toast, and any other button
 * does nothing.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentConfirmListener3 implements DialogInterface.OnClickListener {
    final BoxNumberFragment fragment;
    PaymentConfirmListener3(BoxNumberFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                fragment.amountText = fragment.amountBox.getText().toString();
                fragment.checkPaymentMessages(fragment.getActivity());
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(fragment.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
