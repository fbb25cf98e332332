/*
 * Forwards each click to InvoiceActivity.printReceipt, with no checks of its own.
 */
package midator.activity;

import android.view.View;

class InvoiceRefreshClickListener implements View.OnClickListener {

    final InvoiceActivity activity;

    InvoiceRefreshClickListener(InvoiceActivity invoiceactivity) {
        activity = invoiceactivity;
    }

    public void onClick(View v) {
        activity.printReceipt();
    }
}
