/*
 * Click handler that opens PaidUnpaid, finishes resultActivity and then calls b() on its
 * printerService; any exception from that call is caught and dropped, so navigation has already
 * taken place either way.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ResultUnpaidNavListener implements View.OnClickListener {
    final ResultUnpaid resultActivity;
    ResultUnpaidNavListener(ResultUnpaid resultActivity) {

        this.resultActivity = resultActivity;
    }

    @Override
    public void onClick(View v) {
        Intent pin = new Intent(resultActivity, PaidUnpaid.class);
        resultActivity.startActivity(pin);
        resultActivity.finish();
        // finish() only requests closing, so resultActivity and printerService are still reachable
        // here.
        try {
            resultActivity.printerService.b();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
