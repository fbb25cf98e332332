/*
 * Sends the user from the dashboard to MainActivity3 with the extra "Check" equal to "0", and
 * finishes the dashboard right after so it is not kept under the new screen.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardHomeNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        this.dashboard.finish();
    }

    DashboardHomeNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
