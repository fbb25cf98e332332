/*
 * On click, starts MainActivity3 with the string extra "Check" set to "0", then finishes the
 * dashboard.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardBackNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        // Finishing drops the dashboard, so going back from MainActivity3 does not reopen it.
        this.dashboard.finish();
    }

    DashboardBackNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
