/*
 * Mirrors the payBySpinner choice into the host fragment's payByValue, reaching that fragment
 * through the stored PaymentDialogOpener5. Each selection reads the spinner's current item instead
 * of the pos argument and compares its trimmed text with six fixed labels.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the chosen secondary payment mode label into payByValue on the fragment reached
 * through host.
 */
class SecondaryPaymentModeListener implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the PaymentDialogOpener5; all reads and writes go through its host.fragment.
     */
    private final PaymentDialogOpener5 fragment;
    SecondaryPaymentModeListener(final PaymentDialogOpener5 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Matching is case-sensitive after trimming: "Cheque " stores Cheque, but "CHEQUE" matches
        // nothing and payByValue keeps its previous value.
        if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("CASH")) {
            fragment.host.fragment.payByValue = "CASH";
        } else if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
            fragment.host.fragment.payByValue = "PAYTM";
        } else if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("UPI")) {
            fragment.host.fragment.payByValue = "UPI";
        } else if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("G Pay")) {
            fragment.host.fragment.payByValue = "G Pay";
        } else if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
            fragment.host.fragment.payByValue = "PhonePe";
        } else if (fragment.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("Cheque")) {
            fragment.host.fragment.payByValue = "Cheque";
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
