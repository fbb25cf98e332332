/*
 * Copies the pay mode chosen in a PaymentFragment's payBySpinner into its payByValue, reaching the
 * fragment through the OpenPaymentDialogClick host.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSelectListener implements AdapterView.OnItemSelectedListener {

    final OpenPaymentDialogClick host;

    PaymentModeSelectListener(OpenPaymentDialogClick opener) {
        this.host = opener;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each test reads the spinner's selected item rather than the position argument, trims it
        // and compares it with one known label; a match stores that label in payByValue and ends
        // the checks. For example, selecting "UPI" fails the CASH and PAYTM tests and sets
        // payByValue to "UPI".
        if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("CASH")) {
            this.host.host.fragment.payByValue = "CASH";
            return;
        }
        if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
            this.host.host.fragment.payByValue = "PAYTM";
            return;
        }
        if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("UPI")) {
            this.host.host.fragment.payByValue = "UPI";
            return;
        }
        if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("G Pay")) {
            this.host.host.fragment.payByValue = "G Pay";
            return;
        }
        if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
            this.host.host.fragment.payByValue = "PhonePe";
        } else if (this.host.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("Cheque")) {
            this.host.host.fragment.payByValue = "Cheque";
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
