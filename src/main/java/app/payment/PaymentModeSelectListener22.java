package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected label of the fragment's paymentModeSpinner into payBy, but only for
 * the six known payment modes.
 */
class PaymentModeSelectListener22 implements AdapterView.OnItemSelectedListener {
    final BillPaymentOpener owner;

    PaymentModeSelectListener22(BillPaymentOpener billPaymentOpener) {
        this.owner = billPaymentOpener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Each step sets str to the label it tests next, and a match skips the deeper checks. For
        // example, "PhonePe" fails the CASH, PAYTM, UPI and G Pay tests, str becomes "PhonePe",
        // that test matches, and payBy is set to "PhonePe".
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
                            // An unknown label returns and leaves payBy unchanged. Matching
                            // is trimmed and case-sensitive.
                            if (!this.owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("Cheque")) {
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
