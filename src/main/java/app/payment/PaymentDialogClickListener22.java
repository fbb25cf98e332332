/*
 * Handles the buttons of a CustomerListFragment's payment dialog. Positive copies amountEdit's
 * text into enteredAmount and then runs checkNetworkAndCheckReceive with the activity, negative
 * shows a "Payment Cancelled" toast, and other buttons are ignored.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentDialogClickListener22 implements DialogInterface.OnClickListener {

    final CustomerListFragment fragment;

    PaymentDialogClickListener22(CustomerListFragment customerListFragment) {
        this.fragment = customerListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // enteredAmount is assigned first so the following call sees the amount just
                // typed; it is stored untrimmed and may be empty.
                this.fragment.enteredAmount = this.fragment.amountEdit.getText().toString();
                this.fragment.checkNetworkAndCheckReceive(this.fragment.getActivity());
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(this.fragment.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
