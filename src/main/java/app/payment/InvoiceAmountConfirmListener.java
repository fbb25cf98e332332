/*
 * Confirms the payment dialog built by InvoicePaymentOpener. It closes that dialog and copies the
 * amount text into the DisconnectedFragment's companyTag. It then either warns that no amount was
 * entered or calls submitPayment.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class InvoiceAmountConfirmListener implements View.OnClickListener {
    final InvoicePaymentOpener host;
    final Dialog dialog;
    InvoiceAmountConfirmListener(InvoicePaymentOpener host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.host.fragment.companyTag = host.host.fragment.amountField.getText().toString();
        // Whitespace-only input counts as empty, so "  " shows the toast.
        if (host.host.fragment.companyTag.trim().equals("")){
            Toast.makeText(host.host.fragment.getActivity(),"Please Enter Amount",Toast.LENGTH_LONG).show();
        }else {
            dialog.dismiss();
            host.host.fragment.submitPayment();

        }
    }
}
