/*
 * Sends the user from the payment dialog to a role-based home screen, reading userRole from the
 * billing fragment through PaymentDialogOpener2. Role "4" opens MainActivity3 with "Check" set to
 * "0"; roles "6", "7" and "8" open MainActivity.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class StatusNavigationListener implements View.OnClickListener {
    final PaymentDialogOpener2 owner;

    StatusNavigationListener(PaymentDialogOpener2 opener) {
        owner = opener;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // A role outside these four, including an empty one, skips navigation. Inside them the
        // inner tests always assign intent, so startActivity never receives null.
        if (((owner.owner.fragment.userRole.trim().equals("4"))
                || ((owner.owner.fragment.userRole.trim().equals("6")))
                || ((owner.owner.fragment.userRole.trim().equals("7")))
                || ((owner.owner.fragment.userRole.trim().equals("8"))))) {
            if (owner.owner.fragment.userRole.trim().equals("4")) {
                intent = new Intent(owner.owner.fragment.getActivity(), MainActivity3.class);
                intent.putExtra("Check", "0");
            }
            if ((owner.owner.fragment.userRole.trim().equals("6")) || (owner.owner.fragment.userRole.trim().equals("7")) || (owner.owner.fragment.userRole.trim().equals("8"))) {
                intent = new Intent(owner.owner.fragment.getActivity(), MainActivity.class);
            }
            owner.owner.fragment.startActivity(intent);
        }
    }
}
