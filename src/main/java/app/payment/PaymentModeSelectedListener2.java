package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen payment mode label in selectedPayBy.
 */
class PaymentModeSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final PaymentDialogClickListener3 owner;
    PaymentModeSelectedListener2(PaymentDialogClickListener3 fragment){
        owner = fragment;
    }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Compares the trimmed selected item, not the position. A label other than these six
        // leaves selectedPayBy unchanged, and getSelectedItem() must not be null.
        if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("CASH")) owner.host.fragment.selectedPayBy="CASH";
        else if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PAYTM")) owner.host.fragment.selectedPayBy="PAYTM";
        else if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("UPI")) owner.host.fragment.selectedPayBy="UPI";
        else if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("G Pay")) owner.host.fragment.selectedPayBy="G Pay";
        else if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PhonePe")) owner.host.fragment.selectedPayBy="PhonePe";
        else if(owner.host.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("Cheque")) owner.host.fragment.selectedPayBy="Cheque";
    }

    /**
     * When nothing is selected, the last selectedPayBy is kept.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
