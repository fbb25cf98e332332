/*
 * Passes a click to the owning PaymentHome_UnPaid screen's printReceipt method and does nothing
 * else.
 */
package midator.activity;

import android.view.View;

class PaymentHomeRefreshListener implements View.OnClickListener {

    final PaymentHome_UnPaid owner;

    PaymentHomeRefreshListener(PaymentHome_UnPaid owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.printReceipt();
    }
}
