package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

    class DateSetListener4 implements DatePickerDialog.OnDateSetListener {
        final DatePickerFragment fragment;

        DateSetListener4(DatePickerFragment fragment) {
            this.fragment = fragment;
        }

        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            this.fragment.calendar.set(1, year);
            this.fragment.calendar.set(2, month);
            this.fragment.calendar.set(5, dayOfMonth);
            this.fragment.setCurrentDate();
        }
    }
