/*
 * On click, leaves the dashboard for MainActivity3 and passes "Check" as "0"; finish() follows
 * startActivity, so the dashboard closes once the new screen has been launched.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardLogoutNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        this.dashboard.finish();
    }

    DashboardLogoutNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
