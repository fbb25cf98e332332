/*
 * Each click builds and shows a new DatePickerDialog owned by the dashboard, preset from the
 * dashboard's shared calendar, and passes the picked date to the listener given at construction.
 */
package midator.admin;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DashboardDatePickerClickListener implements View.OnClickListener {

    final AdminDashBoard dashboard;
    final DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public void onClick(View v) {
        // The calendar supplies YEAR, the zero-based MONTH and DAY_OF_MONTH as the starting
        // selection.
        new DatePickerDialog(this.dashboard, this.dateListener, this.dashboard.calendar.get(Calendar.YEAR), this.dashboard.calendar.get(Calendar.MONTH), this.dashboard.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Only references are kept, and the calendar is read at click time, so any change made to it
     * between clicks becomes the next preset.
     */
    DashboardDatePickerClickListener(final AdminDashBoard dashBoard, final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dashboard = dashBoard;
        this.dateListener = dateSetListener;
    }
}
