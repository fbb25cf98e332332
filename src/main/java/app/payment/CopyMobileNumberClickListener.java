/*
 * Copies the mobile number shown in the fragment's mobileView to the system clipboard as plain
 * text, then confirms with a short toast. The ClipboardManager and ClipData are kept in fields on
 * the fragment, not in locals.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyMobileNumberClickListener implements View.OnClickListener {
    final InvoicePaymentOpener owner;

    CopyMobileNumberClickListener(InvoicePaymentOpener invoicePaymentOpener) {
        this.owner = invoicePaymentOpener;
    }

    @Override
    public void onClick(View view) {
        DisconnectedFragment disconnectedFragment = this.owner.host.fragment;
        // The clipboard service is fetched again on every click and overwrites whatever
        // clipboardManager held before.
        disconnectedFragment.clipboardManager = (ClipboardManager) disconnectedFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String charSequence = this.owner.host.fragment.mobileView.getText().toString();
        DisconnectedFragment disconnectedFragment2 = this.owner.host.fragment;
        disconnectedFragment2.clipData = ClipData.newPlainText("text", charSequence.toString());
        this.owner.host.fragment.clipboardManager.setPrimaryClip(this.owner.host.fragment.clipData);
        Toast.makeText(this.owner.host.fragment.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
