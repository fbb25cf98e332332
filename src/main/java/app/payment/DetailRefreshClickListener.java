/*
 * Tapping calls printReceipt on the CustomerListFragment held by the LoadUserDetailsTask; it does
 * nothing else.
 */
package app.payment;

import android.view.View;

class DetailRefreshClickListener implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    DetailRefreshClickListener(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.printReceipt();
    }
}
