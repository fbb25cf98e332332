/*
 * Opens a date picker preset to today for the customer list fragment; the chosen date is handled
 * by DatePickedListener.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickOpener implements View.OnClickListener {
    final CustomerListFragment owner;

    DatePickOpener(CustomerListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Today's year, zero-based month and day are also saved on the fragment's year, month and
        // day fields.
        Calendar calendar = Calendar.getInstance();
        owner.year = calendar.get(Calendar.YEAR);
        owner.month = calendar.get(Calendar.MONTH);
        owner.day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(owner.getActivity(), new DatePickedListener(this), owner.year, owner.month, owner.day).show();
    }
}
