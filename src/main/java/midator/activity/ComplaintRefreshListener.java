/*
 * Forwards a click to printReceipt on the holder of the ShowPrintDialogListener it was built with.
 */
package midator.activity;

import android.view.View;

class ComplaintRefreshListener implements View.OnClickListener {
    final ShowPrintDialogListener owner;

    ComplaintRefreshListener(ShowPrintDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.holder.printReceipt();
    }
}
