package midator.admin;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker preset to the dashboard calendar's current date; the picked date goes to
 * dateListener.
 */
class DashboardDatePickerClickListener implements View.OnClickListener {

    final AdminDashBoard dashboard;
    final DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public void onClick(View v) {
        // The calendar supplies YEAR (1), the zero-based MONTH (2) and DAY_OF_MONTH (5) as the
        // starting selection.
        new DatePickerDialog(this.dashboard, this.dateListener, this.dashboard.calendar.get(1), this.dashboard.calendar.get(2), this.dashboard.calendar.get(5)).show();
    }

    DashboardDatePickerClickListener(final AdminDashBoard dashBoard, final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dashboard = dashBoard;
        this.dateListener = dateSetListener;
    }
}
