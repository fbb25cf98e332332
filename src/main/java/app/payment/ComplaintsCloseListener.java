/*
 * Opens the ComplaintsClose activity from the AdminDashboard fragment on each click, with no
 * extras put on the intent.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.ComplaintsClose;

class ComplaintsCloseListener implements View.OnClickListener {
    final AdminDashboard fragment;
    ComplaintsCloseListener(AdminDashboard fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), ComplaintsClose.class);
        fragment.startActivity(i);
    }
}
