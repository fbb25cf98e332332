/*
 * Records the payment mode chosen in the fragment's paymentSpinner into payBy, but only when it is
 * one of six known labels. The label is read from that spinner field, not from the adapterView or
 * position the callback receives.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSelectListener2 implements AdapterView.OnItemSelectedListener {
    final PaymentDialogOpener4 owner;

    PaymentModeSelectListener2(PaymentDialogOpener4 paymentDialogOpener4) {
        this.owner = paymentDialogOpener4;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Each step sets str to the label it tests next, so a match skips the deeper checks and
        // leaves str holding that label. For example, "UPI" fails the CASH and PAYTM tests, str
        // becomes "UPI", the test matches, and payBy is set to "UPI".
        String str = "CASH";
        if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("CASH")) {
            str = "PAYTM";
            if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
                str = "UPI";
                if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("UPI")) {
                    str = "G Pay";
                    if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("G Pay")) {
                        str = "PhonePe";
                        if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
                            str = "Cheque";
                            // An unknown label returns here and payBy keeps its previous value.
                            // The comparison is trimmed and case-sensitive.
                            if (!this.owner.host.fragment.paymentSpinner.getSelectedItem().toString().trim().equals("Cheque")) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        this.owner.host.fragment.payBy = str;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
