/*
 * Confirms the payment dialog built by BillPaymentOpener. It closes that dialog and copies the
 * amount text into the CustomerListFragment's amountText. It then either shows a missing-amount
 * toast or calls confirmPayment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PayAmountConfirmListener implements View.OnClickListener {
    final BillPaymentOpener host;
    final Dialog dialog;
    PayAmountConfirmListener(BillPaymentOpener host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.host.fragment.amountText = host.host.fragment.amountEdit.getText().toString();
        // Because of the trim, input of only spaces is treated as no amount.
        if (host.host.fragment.amountText.trim().equals("")){
            Toast.makeText(host.host.fragment.getActivity(),"Please Enter Amount",Toast.LENGTH_LONG).show();
        }else {
            dialog.dismiss();
            host.host.fragment.confirmPayment();

        }
    }
}
