/*
 * Writes the date chosen in a picker into the fragment's shared calendar and then asks the
 * fragment to refresh its displayed date.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

    class DateSetListener4 implements DatePickerDialog.OnDateSetListener {
        final DatePickerFragment fragment;

        DateSetListener4(DatePickerFragment fragment) {
            this.fragment = fragment;
        }

        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // Only year, month and day are set, so the calendar's time-of-day fields keep their
            // previous values; the picker's zero-based month matches Calendar.MONTH directly.
            this.fragment.calendar.set(Calendar.YEAR, year);
            this.fragment.calendar.set(Calendar.MONTH, month);
            this.fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Called after all three fields are set, so the fragment never sees a partly updated
            // date.
            this.fragment.setCurrentDate();
        }
    }
