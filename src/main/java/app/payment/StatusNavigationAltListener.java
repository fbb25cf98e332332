/*
 * On click, starts the activity for the fragment's userRole. Role "4" gets MainActivity3 with
 * "Check" set to "0", and roles "6", "7" or "8" get MainActivity; any other role leaves the click
 * without effect.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class StatusNavigationAltListener implements View.OnClickListener {
    final UpdateDialogListener2 owner;

    StatusNavigationAltListener(UpdateDialogListener2 listener) {
        owner = listener;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // This check and the inner ones all trim the role first. Together the two inner tests
        // cover exactly these four values, so intent is never null when startActivity runs.
        if (((owner.host.fragment.userRole.trim().equals("4"))
                || ((owner.host.fragment.userRole.trim().equals("6")))
                || ((owner.host.fragment.userRole.trim().equals("7")))
                || ((owner.host.fragment.userRole.trim().equals("8"))))) {
            if (owner.host.fragment.userRole.trim().equals("4")) {
                intent = new Intent(owner.host.fragment.getActivity(), MainActivity3.class);
                intent.putExtra("Check", "0");
            }
            if (((owner.host.fragment.userRole.trim().equals("6"))) || (owner.host.fragment.userRole.trim().equals("7")) || (owner.host.fragment.userRole.trim().equals("8"))) {
                intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            }

            owner.host.fragment.startActivity(intent);
        }
    }
}
