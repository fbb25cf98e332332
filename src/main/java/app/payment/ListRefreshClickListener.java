package app.payment;

import android.view.View;

class ListRefreshClickListener implements View.OnClickListener {
    final PartialPaidCustomersFragment2.GetUserDetailsTask holder;

    ListRefreshClickListener(PartialPaidCustomersFragment2.GetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This click prints the owner's receipt. Nothing is reloaded.
        holder.owner.printReceipt();
    }
}
