/*
 * Reruns the reports fragment's printTransactions on every click, so all the refresh work lives in
 * that method.
 */
package app.payment;

import android.view.View;

class FragmentRefreshClickListener implements View.OnClickListener {
    private final ReportsFragment fragment;
    FragmentRefreshClickListener(final ReportsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.printTransactions();
    }
}
