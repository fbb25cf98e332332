/*
 * Handles the buttons of a confirmation dialog on DisconnectedFragment: the positive button starts
 * the payment, the negative one only reports cancellation.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentConfirmDialogListener implements DialogInterface.OnClickListener {
    final DisconnectedFragment holder;

    PaymentConfirmDialogListener(DisconnectedFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, matches no case and does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The amount field's text is copied into companyTag before confirmPayment runs
                // with the fragment's activity.
                holder.companyTag = holder.amountField
                        .getText().toString();
                holder.confirmPayment(holder.getActivity());
                break;

            case DialogInterface.BUTTON_NEGATIVE:

                Toast.makeText(holder.getActivity(),
                        "Payment Cancelled", Toast.LENGTH_LONG)
                        .show();

                break;
        }
    }
}
