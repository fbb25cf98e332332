package app.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

    class PaymentDialogListener3 implements DialogInterface.OnClickListener {
        final PaymentFragment2 fragment;

        PaymentDialogListener3(PaymentFragment2 fragment) {
            this.fragment = fragment;
        }

        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case -2:
                    Activity activity = this.fragment.getActivity();
                    Toast.makeText(activity, "Payment Cancelled", 1).show();
                    break;
                case -1:
                    PaymentFragment2 paymentFragment = this.fragment;
                    EditText amountInput = this.fragment.amountField;
                    paymentFragment.amountValue = amountInput.getText().toString();
                    this.fragment.processPayment(this.fragment.getActivity());
            }

        }
    }
