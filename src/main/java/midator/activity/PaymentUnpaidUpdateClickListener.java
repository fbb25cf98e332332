/*
 * Closes the PaymentHome_UnPaidA screen's connection, dropping any exception so the switch still
 * happens. It then opens CustomerUpdatePaidUnPAidA and finishes this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidUpdateClickListener implements View.OnClickListener {
    final PaymentHome_UnPaidA activity;

    PaymentUnpaidUpdateClickListener(PaymentHome_UnPaidA activity) {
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
        Intent intent = new Intent(activity, CustomerUpdatePaidUnPAidA.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
