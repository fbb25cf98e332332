/*
 * Handles the confirming button of the logout dialog by opening LoginActivity and finishing the
 * dashboard that built this listener.
 */
package midator.admin;

import android.content.DialogInterface;
import android.content.Intent;

import midator.activity.LoginActivity;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final AdminDashBoard dashboard;
    
    LogoutClickListener(AdminDashBoard dashboard) {
        this.dashboard = dashboard;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(dashboard, LoginActivity.class);
        dashboard.startActivity(intent);
        // Finishing after startActivity removes the dashboard, so going back from the login screen
        // does not return to it.
        dashboard.finish();
    }
}
