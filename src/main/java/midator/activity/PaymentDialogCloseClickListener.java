/*
 * Back action of the receipt dialog: closes the owning adapter's printer, then dismisses the
 * dialog.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;

class PaymentDialogCloseClickListener implements View.OnClickListener {
    final DailyPrintClickListener owner;
    final Dialog dialog;

    PaymentDialogCloseClickListener(DailyPrintClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from close is swallowed, so dismiss below still runs.
        try
        {
        	owner.adapter.printer.close(); 
        }
        catch(Exception e)
        {
        	e.getMessage();
        }
        dialog.dismiss();
    }
}
