package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen payment mode label in payBy.
 */
class PaymentModeSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final PaymentDialogClickListener3 owner;
    PaymentModeSelectedListener2(PaymentDialogClickListener3 fragment){
        owner = fragment;
    }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Compares the trimmed selected item, not the position. A label other than these six
        // leaves payBy unchanged, and getSelectedItem() must not be null.
        if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("CASH")) owner.holder.fragment.payBy="CASH";
        else if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PAYTM")) owner.holder.fragment.payBy="PAYTM";
        else if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("UPI")) owner.holder.fragment.payBy="UPI";
        else if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("G Pay")) owner.holder.fragment.payBy="G Pay";
        else if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("PhonePe")) owner.holder.fragment.payBy="PhonePe";
        else if(owner.holder.fragment.paymentModeSpinner.getSelectedItem().toString().trim().equals("Cheque")) owner.holder.fragment.payBy="Cheque";
    }

    /**
     * When nothing is selected, the last payBy is kept.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
