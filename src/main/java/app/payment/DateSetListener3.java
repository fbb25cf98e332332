/*
 * Writes the picked date into the search box and starts a new ItemSelectTask every time a date is
 * set.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

@SuppressWarnings("deprecation")
class DateSetListener3 implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener2 clickListener;

    DateSetListener3(DatePickerClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // Month arrives zero-based and is shifted by one, with no zero padding, so month index 2
        // and day 5 give year-3-5.
        clickListener.fragment.searchBox.setText(year + "-" + ((month + 1)) + "-" + dayOfMonth);

        clickListener.fragment.new ItemSelectTask().execute("");
    }
}
