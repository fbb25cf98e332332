/*
 * Closes the PaymentHome_UnPaidA screen's connection, ignoring any failure, then opens
 * PaidUnpaidA. The current screen is finished so it leaves the back stack.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidHistoryClickListener implements View.OnClickListener {
    final PaymentHome_UnPaidA activity;

    PaymentUnpaidHistoryClickListener(PaymentHome_UnPaidA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try
        {
            activity.connection.close(); 
        }
        catch(Exception e)
        {
            e.getMessage();
        }
        Intent intent = new Intent(activity, PaidUnpaidA.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
