/*
 * Back button of the payment screen. companyId "4" opens MainActivity3 with Check "0", and "6",
 * "7" or "8" open a plain MainActivity. The payment activity is finished after the start call. Any
 * other companyId returns early, leaving the screen open and unfinished.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentBackNavListener implements  View.OnClickListener
{
    final PaymentUnpiadA activity;
    PaymentBackNavListener(PaymentUnpiadA activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        if(activity.companyId.trim().equals("4")) {
            intent = new Intent(activity, MainActivity3.class);
            intent.putExtra("Check", "0");
        }
        else if(activity.companyId.trim().equals("6")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else if(activity.companyId.trim().equals("7")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else if(activity.companyId.trim().equals("8")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else
            return;
        activity.startActivity(intent);
        // finish is called only after startActivity, and only when a known companyId produced an
        // intent.
        activity.finish();
    }
}
