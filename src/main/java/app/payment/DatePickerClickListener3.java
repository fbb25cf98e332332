/*
 * Opens a date picker dialog on each click, seeded with the date currently held in the fragment's
 * calendar, and reports the chosen date to the listener passed in.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

    class DatePickerClickListener3 implements View.OnClickListener {
        final DatePickerFragment fragment;
        final DatePickerDialog.OnDateSetListener dateListener;

        DatePickerClickListener3(DatePickerFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
            this.fragment = fragment;
            this.dateListener = dateListener;
        }

        public void onClick(View view) {
            (new DatePickerDialog(this.fragment.getActivity(), this.dateListener, this.fragment.calendar.get(Calendar.YEAR), this.fragment.calendar.get(Calendar.MONTH), this.fragment.calendar.get(Calendar.DAY_OF_MONTH))).show();
        }
    }
