package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentDialogClickListener2 implements DialogInterface.OnClickListener {

    final ClipboardFragment fragment;

    PaymentDialogClickListener2(ClipboardFragment unpaidCustomersFragment) {
        this.fragment = unpaidCustomersFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Positive stores the typed amount in pendingMessageText before checkPaymentMessages runs, so
        // that call sees the new value. Negative only shows a toast, and other buttons are
        // ignored.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.fragment.pendingMessageText = this.fragment.amountInput.getText().toString();
                this.fragment.checkPaymentMessages(this.fragment.getActivity());
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(this.fragment.getActivity(), "Payment Cancelled", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
