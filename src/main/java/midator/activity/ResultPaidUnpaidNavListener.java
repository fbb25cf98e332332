/*
 * Returns from the result screen to PaidUnpaidA and finishes this activity, then disconnects the
 * printer service.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ResultPaidUnpaidNavListener implements View.OnClickListener
{
    final ResultPaidUnPaidAdmin activity;
    ResultPaidUnpaidNavListener(ResultPaidUnPaidAdmin activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PaidUnpaidA.class);
        activity.startActivity(i);
        activity.finish();
        // finish() does not end this method, so the disconnect still runs afterwards; any
        // exception it throws is swallowed.
        try{
            activity.printerService.disconnect();
        }
        catch(Exception e)
        {
            e.getMessage();
        }
    }
}
