/*
 * Starts the PaidUnpaidA activity from the AdminDashboard fragment whenever the attached view is
 * clicked, passing no extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.PaidUnpaidA;

class PaidUnpaidOpener implements View.OnClickListener {
    final AdminDashboard fragment;
    PaidUnpaidOpener(AdminDashboard fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), PaidUnpaidA.class);
        fragment.startActivity(i);
    }
}
