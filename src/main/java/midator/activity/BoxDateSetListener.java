/*
 * Turns a date picked in the dialog into BoxDetails' activation and expiry dates. The activation
 * text is built as yyyy-MM-dd and read back into the calendar shared through
 * BoxDatePickerClickListener. The calendar is then moved forward, and the result is written as the
 * expiry text and field.
 */
package midator.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class BoxDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BoxDatePickerClickListener listener;
    BoxDateSetListener(BoxDatePickerClickListener paramBoxDatePickerClickListener) {
        listener = paramBoxDatePickerClickListener;
    }

    public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
        DecimalFormat decimalformat = new DecimalFormat("00");
        // DatePicker months count from 0, so one is added. Month and day are padded to two digits,
        // so month index 0 and day 5 give "01" and "05".
        String s = decimalformat.format(paramInt2 + 1);
        String s1 = decimalformat.format(paramInt3);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        listener.boxDetails.activationDateText.setText((new StringBuilder()).append(paramInt1).append("-").append(s).append("-").append(s1).toString());
        listener.boxDetails.activationDate = listener.boxDetails.activationDateText.getText().toString();
        try {
            // Parsing the text just written sets the calendar to the shown date. If parsing fails,
            // the stack trace is printed, the calendar keeps its earlier time, and the expiry is
            // counted from that time.
            listener.calendar.setTime(simpledateformat.parse(listener.boxDetails.activationDateText.getText().toString()));
        } catch (ParseException parseexception) {
            parseexception.printStackTrace();
        }
        // Adding 29 days puts expiry 30 days inclusive from activation, e.g. day 1 gives day 30 of
        // a 31-day month.
        listener.calendar.add(Calendar.DATE, 29);
        // Uses the same yyyy-MM-dd pattern as the activation text.
        String s2 = simpledateformat.format(listener.calendar.getTime());
        listener.boxDetails.expiryDateText.setText(s2);
        listener.boxDetails.expiryDate = listener.boxDetails.expiryDateText.getText().toString();
    }
}
