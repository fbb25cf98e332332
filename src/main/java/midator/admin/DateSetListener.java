/*
 * Receives the day picked in a date dialog, stores it in AdminDashBoard's shared calendar and has
 * the dashboard write it into the from-date field.
 */
package midator.admin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AdminDashBoard dashboard;
    
    DateSetListener(AdminDashBoard dashboard) {
        this.dashboard = dashboard;
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; all three
        // parts must be set before updateFromDate reads the calendar.
        dashboard.calendar.set(Calendar.YEAR, year);
        dashboard.calendar.set(Calendar.MONTH, monthOfYear);
        dashboard.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dashboard.updateFromDate();
    }
}
