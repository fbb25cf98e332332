/*
 * Clicking opens MainActivity3 with "Check" set to "0" and then finishes the dashboard, so only
 * the new screen stays on the back stack.
 */
package midator.admin;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class DashboardSettingsNavListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.dashboard, MainActivity3.class);
        intent.putExtra("Check", "0");
        this.dashboard.startActivity(intent);
        this.dashboard.finish();
    }

    DashboardSettingsNavListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
