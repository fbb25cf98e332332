/*
 * Passes a click straight to ColDum's printReceipt, so a button can print the receipt.
 */
package midator.activity;

import android.view.View;

class ColDumPrintClickListener implements View.OnClickListener {
    final ColDum thisFrag;

    ColDumPrintClickListener(ColDum thisFrag) {
        this.thisFrag = thisFrag;
    }

    @Override
    public void onClick(View view) {
        thisFrag.printReceipt();
    }
}
