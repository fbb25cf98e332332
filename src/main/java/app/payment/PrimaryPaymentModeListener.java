/*
 * Keeps the host fragment's payType in step with its payment-mode spinner, reaching that fragment
 * through the PaymentDialogListener5 held here. On each selection the spinner's current item is
 * read, trimmed and compared with six fixed labels, and the matching label is stored.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the chosen primary payment mode label into payType on the fragment reached
 * through host.
 */
class PrimaryPaymentModeListener implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the PaymentDialogListener5; every read and write goes through its host.fragment.
     */
    private final PaymentDialogListener5 fragment;
    PrimaryPaymentModeListener(final PaymentDialogListener5 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Matching is case-sensitive after trimming, so " UPI " stores UPI while "upi" or any
        // label outside the six leaves payType at its last value.
        if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("CASH")) {
            fragment.host.fragment.payType = "CASH";
        } else if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("PAYTM")) {
            fragment.host.fragment.payType = "PAYTM";
        } else if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("UPI")) {
            fragment.host.fragment.payType = "UPI";
        } else if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("G Pay")) {
            fragment.host.fragment.payType = "G Pay";
        } else if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("PhonePe")) {
            fragment.host.fragment.payType = "PhonePe";
        } else if (fragment.host.fragment.spinner_payment_mode.getSelectedItem().toString().trim().equals("Cheque")) {
            fragment.host.fragment.payType = "Cheque";
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
