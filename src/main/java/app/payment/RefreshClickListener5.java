/*
 * Tapping calls printReceipt on the PaidCustomersFragment held by the FetchUserDetailsTask, with
 * no other work.
 */
package app.payment;

import android.view.View;

class RefreshClickListener5 implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask holder;

    RefreshClickListener5(PaidCustomersFragment.FetchUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.printReceipt();
    }
}
