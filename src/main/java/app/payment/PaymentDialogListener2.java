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
        // -2: negative button, -1: positive button
        switch (which) {
            case -2:
                Toast.makeText(owner.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
            case -1:
                // The raw, untrimmed amountBox text is stored before the check runs, so
                // checkPaymentMessages sees it.
                owner.companyCode = owner.amountBox.getText().toString();
                owner.checkPaymentMessages(owner.getActivity());
                break;
            default:
                break;
        }
    }
}
