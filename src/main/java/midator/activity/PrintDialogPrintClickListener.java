/*
 * Print button of the receipt dialog. It calls print on the Daily.ReceiptAdapter held by the
 * DailyPrintClickListener that built the dialog.
 */
package midator.activity;

import android.view.View;

class PrintDialogPrintClickListener implements View.OnClickListener {
    final DailyPrintClickListener owner;

    PrintDialogPrintClickListener(DailyPrintClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.adapter.print();
    }
}
