/*
 * Forwards a click straight to the invoice activity's printReceipt method; no printing logic lives
 * in this listener.
 */
package midator.activity;

import android.view.View;

/**
 * Print button that prints the shown receipt.
 */
class InvoiceRefreshClickListener2 implements  View.OnClickListener
{
    final InvoiceActivityEmployee activity;
    InvoiceRefreshClickListener2(InvoiceActivityEmployee activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.printReceipt();
    }
}
