/*
 * Click handler held by BillingFragment's UserDetailsDialogTask. It calls printReceipt on the
 * owning fragment each time it is clicked and keeps no state of its own.
 */
package app.payment;

import android.view.View;

class RefreshClickListener2
        implements View.OnClickListener {
    final BillingFragment.UserDetailsDialogTask parent;

    RefreshClickListener2(BillingFragment.UserDetailsDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.fragment.printReceipt();
    }
}
