package app.payment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the chosen spinner label into selectedPayBy. A label matches only if it equals one listed
 * here exactly after trimming, including case.
 */
class PaymentModeSelectedListener3 implements AdapterView.OnItemSelectedListener {
    final PaymentDialogClickListener4 holder;

    PaymentModeSelectedListener3(PaymentDialogClickListener4 holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
        if (holder.owner.owner.paymentModeSpinner.getSelectedItem().toString()
                .trim().equals("CASH")) {
            holder.owner.owner.selectedPayBy = "CASH";
        } else if (holder.owner.owner.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("PAYTM")) {
            holder.owner.owner.selectedPayBy = "PAYTM";
        } else if (holder.owner.owner.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("UPI")) {
            holder.owner.owner.selectedPayBy = "UPI";
        } else if (holder.owner.owner.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("G Pay")) {
            holder.owner.owner.selectedPayBy = "G Pay";
        } else if (holder.owner.owner.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("PhonePe")) {
            holder.owner.owner.selectedPayBy = "PhonePe";
        }
        else if (holder.owner.owner.paymentModeSpinner.getSelectedItem()
                .toString().trim().equals("Cheque")) {
            holder.owner.owner.selectedPayBy = "Cheque";
        } else {
            return;
        }

    }

    /**
     * Clearing the selection also keeps the previous payment mode.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
