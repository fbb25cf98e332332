/*
 * Opens a date picker preset to today and routes the chosen date to DateSetListener3, which fills
 * the fragment's search box and starts a search.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener2 implements View.OnClickListener {
    final AllReportFragment fragment;

    DatePickerClickListener2(AllReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // Today's date is also stored on the fragment's year, month and dayOfMonth fields, with
        // month zero-based as Calendar returns it.
        fragment.year = c.get(Calendar.YEAR);
        fragment.month = c.get(Calendar.MONTH);
        fragment.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(), new DateSetListener3(this), fragment.year, fragment.month,
                fragment.dayOfMonth);
        datePickerDialog.show();
    }
}
