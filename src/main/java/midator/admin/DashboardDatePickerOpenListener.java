/*
 * Opens a new DatePickerDialog over the dashboard on every click and routes the result to
 * dateListener; no dialog is reused between clicks.
 */
package midator.admin;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DashboardDatePickerOpenListener implements View.OnClickListener {

    final AdminDashBoard dashboard;
    final DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public void onClick(View v) {
        // The preset uses the calendar's year, zero-based month and day, matching what
        // DashboardDateSetListener writes back.
        new DatePickerDialog(this.dashboard, this.dateListener, this.dashboard.calendar.get(Calendar.YEAR), this.dashboard.calendar.get(Calendar.MONTH), this.dashboard.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The calendar is not copied here; each click reads the dashboard's calendar as it stands at
     * that moment.
     */
    DashboardDatePickerOpenListener(final AdminDashBoard dashBoard, final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dashboard = dashBoard;
        this.dateListener = dateSetListener;
    }
}
