/*
 * Records the payment mode chosen in a spinner as selectedPayBy on the fragment reached through
 * PaymentDialogClickListener4.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSelectedListener3 implements AdapterView.OnItemSelectedListener {
    final PaymentDialogClickListener4 holder;

    PaymentModeSelectedListener3(PaymentDialogClickListener4 holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
        // The selected item is read from the spinner rather than from the position argument, and
        // its trimmed text is matched against the same six labels used in
        // PaymentDialogClickListener3's spinner; for example " UPI " matches "UPI".
        if (holder.owner.fragment.paymentModeSpinner.getSelectedItem().toString()
                .trim().equals("CASH")) {
            holder.owner.fragment.selectedPayBy = "CASH";
        } else if (holder.owner.fragment.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("PAYTM")) {
            holder.owner.fragment.selectedPayBy = "PAYTM";
        } else if (holder.owner.fragment.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("UPI")) {
            holder.owner.fragment.selectedPayBy = "UPI";
        } else if (holder.owner.fragment.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("G Pay")) {
            holder.owner.fragment.selectedPayBy = "G Pay";
        } else if (holder.owner.fragment.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("PhonePe")) {
            holder.owner.fragment.selectedPayBy = "PhonePe";
        }
        else if (holder.owner.fragment.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("Cheque")) {
            holder.owner.fragment.selectedPayBy = "Cheque";
        } else {
            // An unmatched label returns without writing, so selectedPayBy keeps its previous
            // value.
            return;
        }

    }

    /**
     * Clearing the selection leaves selectedPayBy as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
