/*
 * Prints a receipt: each click goes through the EmployeeUserDetailsTask host to its
 * BillingFragment and calls printReceipt; the clicked view is unused.
 */
package app.payment;

import android.view.View;

// Prints the receipt of the owning fragment
class RefreshClickListener7 implements View.OnClickListener {
    final BillingFragment.EmployeeUserDetailsTask host;

    RefreshClickListener7(BillingFragment.EmployeeUserDetailsTask host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BillingFragment fragment = host.fragment;
        fragment.printReceipt();
    }
}
