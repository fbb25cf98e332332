package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentCancelDialogListener implements DialogInterface.OnClickListener {
    final PaidCustomersFragment2 fragment;
    PaymentCancelDialogListener(PaidCustomersFragment2 fragment) { this.fragment = fragment; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive stores the typed amount in companyCodeValue, then runs startPayment.
        // Negative only shows a toast. Other buttons do nothing.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                fragment.companyCodeValue = fragment.etAmount.getText().toString();
                fragment.startPayment(fragment.getActivity());
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(fragment.getActivity(),"Payment Cancelled",Toast.LENGTH_LONG).show();
                break;
        }
    }
}
