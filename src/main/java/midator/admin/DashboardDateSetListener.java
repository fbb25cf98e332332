package midator.admin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Copies the date picked in the dialog into the dashboard calendar, then refreshes the "to" date.
 */
class DashboardDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AdminDashBoard dashboard;

    @Override
    public void onDateSet(DatePicker view, int y, int m, int d) {
        // The month is zero-based in both DatePicker and Calendar, so March arrives as 2 and is
        // stored unchanged.
        this.dashboard.calendar.set(Calendar.YEAR, y);
        this.dashboard.calendar.set(Calendar.MONTH, m);
        this.dashboard.calendar.set(Calendar.DAY_OF_MONTH, d);
        // Runs only after all three fields are set, so it sees the complete date.
        this.dashboard.updateToDate();
    }

    DashboardDateSetListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
