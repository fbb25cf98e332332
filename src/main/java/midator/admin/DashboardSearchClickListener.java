/*
 * On click, refuses with a long toast while refreshButton's text is blank; otherwise it launches a
 * date-wise dashboard task.
 */
package midator.admin;

import android.view.View;
import android.widget.Toast;

class DashboardSearchClickListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        // Only the button text is checked, not the saved dates themselves.
        if (this.dashboard.refreshButton.getText().toString().trim().equals("")) {
            Toast.makeText(this.dashboard, "Please Select Date", Toast.LENGTH_LONG).show();
            return;
        }
        AdminDashBoard adminDashBoard = this.dashboard;
        // The inner task is bound to this dashboard instance, and a new one is created for each
        // click because an AsyncTask can execute only once.
        adminDashBoard.new DateWiseDashboardTask().execute("");
    }

    DashboardSearchClickListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
