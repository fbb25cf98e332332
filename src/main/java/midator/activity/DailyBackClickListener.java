/*
 * Leaves DailyA for MainActivity3 and finishes DailyA, so Back does not return to it.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class DailyBackClickListener implements View.OnClickListener {
    final DailyA activity;

    DailyBackClickListener(DailyA dailya) {
        activity = dailya;
    }

    @Override
    public void onClick(View view) {
        // Any exception from printer.b() is dropped, so the navigation below still runs.
        try {
            activity.printer.b();
        } catch (Exception e) {
            e.getMessage();
        }
        Intent i = new Intent(activity, MainActivity3.class);
        // "0" matches none of MainActivity3's page values, so it opens the dashboard.
        i.putExtra("Check", "0");
        activity.startActivity(i);
        activity.finish();
    }
}
