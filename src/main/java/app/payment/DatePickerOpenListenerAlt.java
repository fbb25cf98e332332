/*
 * Opens a date picker on the AdminDashboard's activity, starting from the dashboard's shared
 * calendar date.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerOpenListenerAlt implements View.OnClickListener {
    final AdminDashboard holder;
    final DatePickerDialog.OnDateSetListener listener;

    DatePickerOpenListenerAlt(AdminDashboard holder, DatePickerDialog.OnDateSetListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The zero-based Calendar.MONTH is passed as is, matching DatePickerDialog; the picked
        // date is delivered to the listener supplied in the constructor.
        new DatePickerDialog(holder.getActivity(), listener,
                holder.calendar.get(Calendar.YEAR),
                holder.calendar.get(Calendar.MONTH),
                holder.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
