package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

    class DatePickerClickListener3 implements View.OnClickListener {
        final DatePickerFragment fragment;
        final DatePickerDialog.OnDateSetListener dateListener;

        DatePickerClickListener3(DatePickerFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
            this.fragment = fragment;
            this.dateListener = dateListener;
        }

        public void onClick(View view) {
            (new DatePickerDialog(this.fragment.getActivity(), this.dateListener, this.fragment.calendar.get(1), this.fragment.calendar.get(2), this.fragment.calendar.get(5))).show();
        }
    }
