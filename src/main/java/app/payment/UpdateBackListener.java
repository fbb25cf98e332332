/*
 * When clicked, reads employeeType through dialogListener.owner.fragment and starts a main screen
 * chosen by that code. The same fragment supplies the intent's context and starts the activity.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER FOR BACK BUTTON IN THE UPDATE DIALOG: BACK TO THE PAID TAB
 */

class UpdateBackListener implements View.OnClickListener {
    final UpdateDialogListener dialogListener;

    UpdateBackListener(UpdateDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // j is assigned only on the paths that reach startActivity. The unknown-code path returns
        // first. The code is trimmed before each comparison, so surrounding spaces still match,
        // and a null employeeType throws NullPointerException.
        Intent j;

        // Code 4 opens MainActivity3 with Check "0". Codes 6, 7 and 8 open MainActivity on the
        // Paid tab (1). Any other code does nothing.
        if (dialogListener.owner.fragment.employeeType.trim().equals("4")) {
            j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity3.class);
            j.putExtra("Check", "0");
        } else {
            if (dialogListener.owner.fragment.employeeType.trim().equals("6")) {
                j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
            } else if (dialogListener.owner.fragment.employeeType.trim().equals("7")) {
                j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
            } else if (dialogListener.owner.fragment.employeeType.trim().equals("8")) {
                j = new Intent(dialogListener.owner.fragment.getActivity(), MainActivity.class);
            } else {
                return;
            }
            j.putExtra("Check", "0");
            j.putExtra("Tab", 1);
        }
        dialogListener.owner.fragment.startActivity(j);
    }
}
