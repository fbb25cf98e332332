/*
 * Back navigation for the PaymentHome_UnPaidA screen. It closes that screen's connection first,
 * then picks the next activity from the login user id.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidBackClickListener implements View.OnClickListener {
    final PaymentHome_UnPaidA activity;

    PaymentUnpaidBackClickListener(PaymentHome_UnPaidA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Failures from close are caught and dropped, so navigation still goes ahead.
        try
        {
            activity.connection.close(); 
        }
        catch(Exception e)
        {
            e.getMessage();
        }
        // User type "4" gets MainActivity3 with Check "0"; "6", "7" and "8" get MainActivity. Any
        // other id stays on this screen with the printer connection already closed.
        if (activity.loginUserId.trim().equals("4")) {
            Intent intent = new Intent(activity, MainActivity3.class);
            intent.putExtra("Check", "0");
            activity.startActivity(intent);
            // Finishing after starting removes this screen from the back stack, so Back from the
            // next screen does not return here.
            activity.finish();
        } else if (activity.loginUserId.trim().equals("6")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.loginUserId.trim().equals("7")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.loginUserId.trim().equals("8")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
