/*
 * Click handler that opens the BoxDetails screen from the activity that hosts the CopyTask's
 * fragment. The subscription status is tested, but both branches build the same intent, and
 * neither adds extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.BoxDetails;

/**
 * CLICK LISTENER THAT OPENS THE BOX DETAILS SCREEN, WHATEVER THE INVOICE STATUS
 */

class BoxDetailsClickListener implements View.OnClickListener {
    final AllReportFragment.CopyTask owner;

    BoxDetailsClickListener(AllReportFragment.CopyTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // A null userSubStatus throws NullPointerException from trim() before any intent is built.
        if (AllReportFragment.userSubStatus.trim().equals("False")) {
            i = new Intent(owner.fragment.getActivity(), BoxDetails.class);
        } else {
            i = new Intent(owner.fragment.getActivity(), BoxDetails.class);
        }
        owner.fragment.startActivity(i);
    }
}
