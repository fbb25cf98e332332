/*
 * Sends the user from ResultPaidUnPaidAdmin to a home screen picked by the trimmed userRole code.
 * Code "4" opens MainActivity3 with extra Check="0", while "6", "7" and "8" open MainActivity. Any
 * other code opens nothing but still closes the screen. Afterwards printerService.b() is called
 * once, and any exception it throws is discarded.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

/**
 * Handles back button click in ResultPaidUnPaidAdmin
 */
class AdminBackClickListener implements View.OnClickListener {
    final ResultPaidUnPaidAdmin activity;

    AdminBackClickListener(ResultPaidUnPaidAdmin act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (activity.userRole.trim().equals("4")) {
            intent = new Intent(activity, MainActivity3.class);
            intent.putExtra("Check", "0");
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userRole.trim().equals("6")) {
            intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userRole.trim().equals("7")) {
            intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userRole.trim().equals("8")) {
            intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        // Runs for every role, so an unknown role code still closes the screen. For the known
        // codes, finish() has already been called once above.
        activity.finish();
        // Runs after finish(), so the activity object is still reachable here even though it is
        // shutting down.
        try {
            activity.printerService.b();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
