/*
 * Sends a click from the disconnected-profile dialog to a main screen, putting Check "0" and Tab 4
 * in every matched branch. The branches differ only in the target activity class.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * Opens the Discon tab (4) for roles "6", "7" and "8" in MainActivity; role "4" opens MainActivity3,
 * as in NavigateBackwardClick.
 */
class NavigateTabFourClick implements View.OnClickListener {
    /**
     * This is the listener that opened the dialog; its host task leads to the payment fragment
     * whose userRole is read.
     */
    final OpenDisconnectedProfileDialogClick owner;

    NavigateTabFourClick(OpenDisconnectedProfileDialogClick fragment) {
        owner = fragment;
    }

    public void onClick(View arg0) {

        Intent intent = null;
        // userRole is trimmed on each test, so " 6 " matches "6"; a null userRole would throw
        // here.
        if (owner.host.fragment.userRole.trim().equals("4")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 4);

        } else if (owner.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 4);

        } else if (owner.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 4);

        } else if (owner.host.fragment.userRole.trim().equals("8")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 4);

        } else {
            // Any other role leaves intent null and returns without starting anything.
            return;
        }

        owner.host.fragment.startActivity(intent);
    }
}
