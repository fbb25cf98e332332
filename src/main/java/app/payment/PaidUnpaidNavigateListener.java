/*
 * Opens the PaidUnpaidA activity from the AdminDashboard fragment on each click, with a plain
 * intent and no extras. PaidUnpaidOpener does the same.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.PaidUnpaidA;

// Paid / Unpaid navigate listener
class PaidUnpaidNavigateListener implements View.OnClickListener {
    final AdminDashboard fragment;
    PaidUnpaidNavigateListener(AdminDashboard fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), PaidUnpaidA.class);
        fragment.startActivity(i);
    }
}
