/*
 * Click handler that calls ReportFragment.printReceipt on every tap, with no checks of its own.
 */
package app.payment;

import android.view.View;

class DialogOpenListener implements View.OnClickListener {
    final ReportFragment fragment;

    DialogOpenListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.printReceipt();
    }
}
