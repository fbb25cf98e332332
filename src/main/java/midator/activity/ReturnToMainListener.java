/*
 * Returns from the reports screen by starting MainActivity and then finishing the reports
 * activity, so Back does not lead to it again.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ReturnToMainListener implements View.OnClickListener {

    final ReportsFB activity;
    ReturnToMainListener(ReportsFB reportsFB) {
        activity = reportsFB;
    }

    @Override
    public void onClick(View view) {
        Intent i;
        i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
