/*
 * Opens the PaidUnpaidA activity from the AdminDashboard fragment on every click, with no checks
 * and no extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.PaidUnpaidA;

class OpenPaidUnpaidClickListener implements View.OnClickListener {
    final AdminDashboard owner;

    OpenPaidUnpaidClickListener(AdminDashboard filterFragment) {
        this.owner = filterFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.startActivity(new Intent(this.owner.getActivity(), PaidUnpaidA.class));
    }
}
