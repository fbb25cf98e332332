/*
 * Records the payment mode chosen in the fragment's payBySpinner into payBy, but only for six
 * recognised labels. The fragment is reached through the PaymentDialogOpener3 that owns this
 * listener.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

class PaymentModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PaymentDialogOpener3 owner;

    PaymentModeSpinnerListener(PaymentDialogOpener3 listener) {
        owner = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each nested test falls through only when the trimmed label differs. Matching is exact
        // and case-sensitive, so a label such as "cash" or "Gpay" leaves payBy holding whatever
        // mode was set before.
        if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("CASH")) {
            if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PAYTM")) {
                if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("UPI")) {
                    if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("G Pay")) {
                        if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("PhonePe")) {
                            if (!owner.host.fragment.payBySpinner.getSelectedItem().toString().trim().equals("Cheque")) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        owner.host.fragment.payBy = owner.host.fragment.payBySpinner.getSelectedItem().toString().trim();
    }

    /**
     * When the selection is cleared, the previous payBy is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
