/*
 * Closes the dashboard's datePickerDialog on click, leaving the from and to inputs unread and the
 * saved dates unchanged.
 */
package midator.admin;

import android.view.View;

class DashboardDialogDismissListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        this.dashboard.datePickerDialog.dismiss();
    }

    DashboardDialogDismissListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
