/*
 * Handler for both the back and home images of the update dialog built by ProfileDialogListener.
 * It reads userRole from the BoxNumberFragment and opens MainActivity3 with Check "0" for code 4,
 * or MainActivity without extras for codes 6, 7 and 8.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER FOR HOME BUTTON IN THE UPDATE DIALOG
 */

class ProfileDialogHomeListener implements View.OnClickListener {
    final ProfileDialogListener dialogListener;

    ProfileDialogHomeListener(ProfileDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        Intent j;
        // userRole is trimmed before each test, so null throws. Other codes return with no
        // navigation and leave the dialog open.
        if (dialogListener.owner.fragment.userRole.trim().equals("4")) {
            j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity3.class);
            j.putExtra("Check", "0");
        } else if (dialogListener.owner.fragment.userRole.trim().equals("6")) {
            j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
        } else if (dialogListener.owner.fragment.userRole.trim().equals("7")) {
            j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
        } else if (dialogListener.owner.fragment.userRole.trim().equals("8")) {
            j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }
        dialogListener.owner.fragment.startActivity(j);
    }
}
