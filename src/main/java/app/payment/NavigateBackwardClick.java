/*
 * Reads the payment fragment's trimmed userRole and starts MainActivity3 with Check "0" for "4",
 * or MainActivity without extras for "6", "7" or "8". This is the same mapping that
 * NavigateBackClick applies to tabCode.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateBackwardClick implements View.OnClickListener {
    final OpenDisconnectedProfileDialogClick owner;
    NavigateBackwardClick(OpenDisconnectedProfileDialogClick fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {

        Intent intent = null;
        // userRole is reached through the dialog-opening listener and its task, and it must be
        // non-null for trim().
        if (owner.host.fragment.userRole.trim().equals("4")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (owner.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);

        } else if (owner.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);

        } else if (owner.host.fragment.userRole.trim().equals("8")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);

        } else {
            // Values that match none of the codes return before startActivity, so intent is never
            // null when it is used.
            return;
        }
        owner.host.fragment.startActivity(intent);
    }
}
