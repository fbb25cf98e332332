/*
 * Forwards a click to printReceipt on the partial-paid customers fragment held by its
 * LoadUserTask.
 */
package app.payment;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask owner;

    RefreshClickListener3(PartialPaidCustomersFragment.LoadUserTask holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.printReceipt();
    }
}
