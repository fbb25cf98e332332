/*
 * Handles the two buttons of a payment confirmation dialog: cancel shows a toast, and confirm
 * copies the entered amount onto the fragment and starts the fragment's payment message check.
 */
package app.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

    class PaymentDialogListener3 implements DialogInterface.OnClickListener {
        final AllReportFragment fragment;

        PaymentDialogListener3(AllReportFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Only the negative and positive buttons are handled; a neutral button or any other
            // value falls through with no effect.
            switch(which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    Activity activity = this.fragment.getActivity();
                    Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_LONG).show();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    AllReportFragment paymentFragment = this.fragment;
                    EditText amountInput = this.fragment.amountBox;
                    // amountText is assigned from amountBox before checkPaymentMessages is called,
                    // so the call runs after the fragment holds the amount typed at the moment of
                    // confirmation.
                    paymentFragment.amountText = amountInput.getText().toString();
                    this.fragment.checkPaymentMessages(this.fragment.getActivity());
            }

        }
    }
