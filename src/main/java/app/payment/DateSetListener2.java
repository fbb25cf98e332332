package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final AdminDashboard fragment;
    DateSetListener2(AdminDashboard fragment) { this.fragment = fragment; }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged (January is 0).
        // setFrmDateText then reads the updated calendar.
        fragment.calendar.set(Calendar.MONTH, monthOfYear);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        fragment.setFrmDateText();
    }
}
