package midator.activity;

import android.view.View;

/**
 * Refresh button that reloads the invoice screen.
 */
class InvoiceRefreshClickListener2 implements  View.OnClickListener
{
    final InvoiceActivityEmployee activity;
    InvoiceRefreshClickListener2(InvoiceActivityEmployee activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
