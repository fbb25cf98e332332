/*
 * Dismisses the Dialog given at construction when its view is clicked. One instance serves one
 * dialog, so each dialog needs its own listener.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener22 implements View.OnClickListener {
    final DatePickerFragment fragment;
    final Dialog dialog;

    DismissDialogListener22(DatePickerFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
