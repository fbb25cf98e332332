/*
 * Opens the ComplaintsClose activity from the AdminDashboard fragment on every click, with no
 * checks and no extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.ComplaintsClose;

class OpenComplaintsCloseClickListener implements View.OnClickListener {
    final AdminDashboard owner;

    OpenComplaintsCloseClickListener(AdminDashboard filterFragment) {
        this.owner = filterFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.startActivity(new Intent(this.owner.getActivity(), ComplaintsClose.class));
    }
}
