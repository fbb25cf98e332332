/*
 * Click handler that delegates straight to the fragment's printReceipt and ignores the clicked
 * view.
 */
package app.payment;

import android.view.View;

/**
 * CLICK LISTENER THAT PRINTS THE RECEIPT
 */

class RefreshClickListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;

    RefreshClickListener(CustomerStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.printReceipt();
    }
}
