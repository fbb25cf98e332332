package midator.admin;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Same behaviour as DashboardDatePickerClickListener: shows a picker preset from the dashboard
 * calendar.
 */
class DashboardDatePickerOpenListener implements View.OnClickListener {

    final AdminDashBoard dashboard;
    final DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public void onClick(View v) {
        // The preset uses calendar fields 1, 2 and 5 (year, zero-based month, day), matching what
        // DashboardDateSetListener writes back.
        new DatePickerDialog(this.dashboard, this.dateListener, this.dashboard.calendar.get(1), this.dashboard.calendar.get(2), this.dashboard.calendar.get(5)).show();
    }

    DashboardDatePickerOpenListener(final AdminDashBoard dashBoard, final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dashboard = dashBoard;
        this.dateListener = dateSetListener;
    }
}
