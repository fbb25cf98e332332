/*
 * Closes the dialog passed in at construction whenever the attached view is clicked; the click
 * does nothing else.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
    private final ReportsFragment fragment;
    private final Dialog dialog;
    DismissDialogListener3(final ReportsFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
