/*
 * Writes the picked date to the activation field as year-month-day and sets the expiry field to 29
 * days later. Both texts are also stored back on the Box_Details_Employee screen.
 */
package midator.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;

class BoxDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BoxDetailsDateClickListener dateSetOwner;

    BoxDetailsDateSetListener(BoxDetailsDateClickListener dateSetOwner) {
        this.dateSetOwner = dateSetOwner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DecimalFormat formatter = new DecimalFormat("00");
        // DatePicker months start at 0, so month 0 becomes "01", and a day of 5 is padded to "05".
        String formattedMonth = formatter.format(month + 1);
        String formattedDay = formatter.format(dayOfMonth);
        dateSetOwner.employee.activationDateView.setText(year + "-" + formattedMonth + "-" + formattedDay);
        dateSetOwner.employee.activationDate = dateSetOwner.employee.activationDateView.getText().toString();

        try {
            // If parsing fails, the stack trace is printed and the calendar keeps its earlier
            // time, so the expiry below is counted from that time instead.
            dateSetOwner.calendar.setTime(dateSetOwner.format.parse(dateSetOwner.employee.activationDateView.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Day 1 of a 31-day month gives day 30 of the same month. Calendar carries later days into
        // the next month or year.
        dateSetOwner.calendar.add(Calendar.DATE, 29);
        String updatedDate = dateSetOwner.format.format(dateSetOwner.calendar.getTime());
        dateSetOwner.employee.expiryDateView.setText(updatedDate);
        dateSetOwner.employee.expiryDate = dateSetOwner.employee.expiryDateView.getText().toString();
    }
}
