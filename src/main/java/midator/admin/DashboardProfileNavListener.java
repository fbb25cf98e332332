/*
 * Starts MainActivity3 with the extra "Check" = "0", then calls finish() on the dashboard so it
 * leaves the back stack rather than staying beneath MainActivity3.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardProfileNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        this.dashboard.finish();
    }

    DashboardProfileNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
