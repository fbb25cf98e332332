/*
 * Click handler that closes the fragment's sunmiPrinter and then dismisses the dialog it was
 * given.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

/**
 * CLICK LISTENER THAT CLOSES THE PRINTER CONNECTION AND DISMISSES THE DIALOG
 */

class ClosePrinterDialogListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;
    final Dialog dialog;

    ClosePrinterDialogListener(CustomerStuffFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from close is caught and discarded, so the dialog is still dismissed when
        // the printer is null or closing fails.
        try {
            fragment.sunmiPrinter.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
        dialog.dismiss();
    }
}
