/*
 * Click handler that dismisses the dialog passed in at construction. The stored SettingsFragment
 * is kept but never read by onClick.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

/**
 * CLICK LISTENER TO DISMISS THE CURRENT DIALOG BOX
 */

class DismissDialogListener implements View.OnClickListener {
    final SettingsFragment fragment;
    final Dialog dialog;

    DismissDialogListener(SettingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
