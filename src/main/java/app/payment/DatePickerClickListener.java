/*
 * Opens a DatePickerDialog for a CustomerListFragment preset to today's date. The year, month and
 * day are stored on the fragment first, and the chosen date goes to a DatePickedAltListener built
 * around this listener.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final CustomerListFragment fragment;

    DatePickerClickListener(CustomerListFragment customerListFragment) {
        this.fragment = customerListFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // MONTH is zero-based, for example 0 for January, which DatePickerDialog also expects.
        Calendar calendar = Calendar.getInstance();
        this.fragment.pickYear = calendar.get(Calendar.YEAR);
        this.fragment.pickMonth = calendar.get(Calendar.MONTH);
        this.fragment.pickDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The dialog starts from the pick fields just overwritten, so every opening shows the
        // current date rather than an earlier pick.
        new DatePickerDialog(this.fragment.getActivity(), new DatePickedAltListener(this), this.fragment.pickYear, this.fragment.pickMonth, this.fragment.pickDay).show();
    }
}
