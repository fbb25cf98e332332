/*
 * Sends a click on the ResultPaidUnPaidAdmin screen straight to its printReceipt method.
 */
package midator.activity;

import android.view.View;

class ResultPaidUnpaidClickListener implements View.OnClickListener
{
    final ResultPaidUnPaidAdmin activity;
    ResultPaidUnpaidClickListener(ResultPaidUnPaidAdmin activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.printReceipt();
    }
}
