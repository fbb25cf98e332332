package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * ITEM SELECTION LISTENER THAT STORES THE PAYMENT MODE CHOSEN IN THE SPINNER
 */

class PaymentModeSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaymentDialogOpener fragment;

    PaymentModeSelectedListener(PaymentDialogOpener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner's selected item rather than position, so item order does not matter.
        // Labels must match exactly after trimming, case included. Any other label leaves
        // paymentBy at its previous value, so the last recognised choice stays in effect.
        if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("CASH")) {
            fragment.parent.fragment.paymentBy = "CASH";
        } else if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
            fragment.parent.fragment.paymentBy = "PAYTM";
        } else if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("UPI")) {
            fragment.parent.fragment.paymentBy = "UPI";
        } else if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("G Pay")) {
            fragment.parent.fragment.paymentBy = "G Pay";
        } else if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
            fragment.parent.fragment.paymentBy = "PhonePe";
        } else if (fragment.parent.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("Cheque")) {
            fragment.parent.fragment.paymentBy = "Cheque";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed when nothing is selected
    }
}
