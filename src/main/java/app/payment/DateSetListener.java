/*
 * Writes the date picked in a DatePickerDialog into the AdminDashboard's calendar and then
 * refreshes the to-date text.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AdminDashboard holder;

    DateSetListener(AdminDashboard holder) {
        this.holder = holder;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Both date picker openers start from this calendar, so the next picker opens on the date
        // chosen here; the picker's zero-based month is stored as given.
        holder.calendar.set(Calendar.YEAR, year);
        holder.calendar.set(Calendar.MONTH, month);
        holder.calendar.set(Calendar.DAY_OF_MONTH, day);

        // Called only after all three calendar fields are set.
        holder.setToDateText();
    }
}
