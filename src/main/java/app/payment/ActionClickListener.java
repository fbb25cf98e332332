/*
 * Forwards each click to printReceipt on the fragment held by the owning UserDetailsTask; the
 * listener keeps no state of its own.
 */
package app.payment;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final DisconnectedFragment.UserDetailsTask owner;

    ActionClickListener(DisconnectedFragment.UserDetailsTask userDetailsTask) {
        this.owner = userDetailsTask;
    }

    @Override
    public void onClick(View view) {
        this.owner.fragment.printReceipt();
    }
}
