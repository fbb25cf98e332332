/*
 * Handles the next button on OfflineResultNew. For a userId of 4, 6, 7 or 8 it opens OfflineApp,
 * and for every userId it then finishes the activity and closes its printer connection.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class NextButtonListener implements View.OnClickListener {
    final OfflineResultNew activity;

    NextButtonListener(OfflineResultNew act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // userId is trimmed before the comparison, so " 4" matches. It must be non-null, because
        // trim runs outside the try block. Each branch does the same thing.
        if (activity.userId.trim().equals("4")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userId.trim().equals("6")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userId.trim().equals("7")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.userId.trim().equals("8")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        }
        // The activity is finished on every path. finish() does not stop this method, so the
        // printer is still closed afterwards.
        activity.finish();
        // Any close exception is swallowed.
        try {
            activity.printer.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
