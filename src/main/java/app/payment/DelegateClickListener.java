/*
 * Forwards every click to printReceipt on the fragment reached through the CopyTask host; the
 * clicked view is ignored.
 */
package app.payment;

import android.view.View;

// Forwards the click to the owning fragment
class DelegateClickListener implements View.OnClickListener {
    final AllReportFragment.CopyTask host;

    DelegateClickListener(AllReportFragment.CopyTask host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.fragment.printReceipt();
    }
}
