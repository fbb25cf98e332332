package app.payment;

import android.view.View;

class RefreshClickListener4 implements View.OnClickListener {

    final CustomerDetailFragment.DetailsTask host;

    RefreshClickListener4(CustomerDetailFragment.DetailsTask task) {
        this.host = task;
    }

    /**
     * Any click prints the receipt through the detail fragment.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.fragment.printReceipt();
    }
}
