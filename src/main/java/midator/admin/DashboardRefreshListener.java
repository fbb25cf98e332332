/*
 * Hands each click to the dashboard's showDatePicker, which decides what appears and how it is set
 * up.
 */
package midator.admin;

import android.view.View;

class DashboardRefreshListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        this.dashboard.showDatePicker();
    }

    DashboardRefreshListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
