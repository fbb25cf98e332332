/*
 * Closes the holder's printerLink and then dismisses the dialog. Any exception from close is
 * caught, so the dismissal still runs.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final ShowPrintDialogListener owner;
    final Dialog dialog;

    DialogConfirmListener(ShowPrintDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.holder.printerLink.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

        dialog.dismiss();
    }
}
