/*
 * Opens a date picker on the AdminDashboard's activity, starting at the date held in the
 * dashboard's shared calendar.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerOpenListener implements View.OnClickListener {
    final AdminDashboard holder;
    final DatePickerDialog.OnDateSetListener listener;

    DatePickerOpenListener(AdminDashboard holder, DatePickerDialog.OnDateSetListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged; the chosen date goes to the listener given at construction.
        new DatePickerDialog(holder.getActivity(), listener,
                holder.calendar.get(Calendar.YEAR),
                holder.calendar.get(Calendar.MONTH),
                holder.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
