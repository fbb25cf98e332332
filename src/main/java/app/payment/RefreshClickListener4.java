/*
 * Forwards a click to printReceipt on the PaymentFragment reached through a UserDetailsTask; the
 * click does nothing else.
 */
package app.payment;

import android.view.View;

class RefreshClickListener4 implements View.OnClickListener {

    final PaymentFragment.UserDetailsTask host;

    RefreshClickListener4(PaymentFragment.UserDetailsTask task) {
        this.host = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.fragment.printReceipt();
    }
}
