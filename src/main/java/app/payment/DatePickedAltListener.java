/*
 * Writes the date picked through DatePickerClickListener into accountExpiryEdit and starts a
 * DateChangeTask.
 */
package app.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickedAltListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener owner;

    DatePickedAltListener(DatePickerClickListener listener) {
        owner = listener;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // The month is zero-based, so month index 0 is shown as 1; no zero padding is added.
        owner.fragment.accountExpiryEdit.setText(year + "-" + (month + 1) + "-" + day);
        owner.fragment.new DateChangeTask().execute("");
    }
}
