/*
 * A button listener bound to one ResultUnpaid screen. Every click asks that screen to print, with
 * no checks or state of its own.
 */
package midator.activity;

import android.view.View;

/**
 * Calls printReceipt on ResultUnpaid when clicked
 */
class ResultUnpaidClickListener implements View.OnClickListener {
    final ResultUnpaid activity;

    ResultUnpaidClickListener(ResultUnpaid a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.printReceipt();
    }
}
