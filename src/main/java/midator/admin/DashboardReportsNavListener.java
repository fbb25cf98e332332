/*
 * A click opens MainActivity3, carrying the extra "Check" with the value "0", and finishes the
 * dashboard, so pressing back from there does not return to it.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardReportsNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        this.dashboard.finish();
    }

    DashboardReportsNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
