/*
 * Records the payment mode chosen in the fragment's paymentModeSpinner into payMode, but only when
 * it is one of six known labels. The label is read from that spinner field through
 * InvoicePaymentOpener, not from the callback's arguments.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSelectListener3 implements AdapterView.OnItemSelectedListener {
    final InvoicePaymentOpener owner;

    PaymentModeSelectListener3(InvoicePaymentOpener invoicePaymentOpener) {
        this.owner = invoicePaymentOpener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Each step sets str to the label it tests next, so a match skips the deeper checks. For
        // example, "G Pay" fails the first three tests, str becomes "G Pay", the test matches, and
        // payMode is set to "G Pay".
        String str = "CASH";
        if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("CASH")) {
            str = "PAYTM";
            if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
                str = "UPI";
                if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("UPI")) {
                    str = "G Pay";
                    if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("G Pay")) {
                        str = "PhonePe";
                        if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
                            str = "Cheque";
                            // An unknown label returns here and payMode keeps its previous value.
                            // The comparison is trimmed and case-sensitive.
                            if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("Cheque")) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        this.owner.host.fragment.payMode = str;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
