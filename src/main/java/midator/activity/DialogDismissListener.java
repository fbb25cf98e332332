/*
 * Click handler that dismisses the Dialog given at construction, so each instance is tied to
 * exactly one dialog.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CompleteRegOpenDialogListener owner;
    final Dialog dialog;
    DialogDismissListener(CompleteRegOpenDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog= dialog;
    }
    @Override
    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
