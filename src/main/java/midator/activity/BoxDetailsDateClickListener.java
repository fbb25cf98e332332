/*
 * Opens a date picker over the Box_Details_Employee screen, starting at its currentYear,
 * currentMonth and currentDay. The chosen date goes to a BoxDetailsDateSetListener, which reads
 * this listener's calendar and format.
 */
package midator.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BoxDetailsDateClickListener implements View.OnClickListener {
    final Box_Details_Employee employee;
    /**
     * The same Calendar is reused for every pick made through this listener, so each pick
     * overwrites its time.
     */
    final Calendar calendar;
    final SimpleDateFormat format;

    BoxDetailsDateClickListener(Box_Details_Employee employee, Calendar calendar, SimpleDateFormat format) {
        this.employee = employee;
        this.calendar = calendar;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(employee, new BoxDetailsDateSetListener(this), employee.currentYear, employee.currentMonth, employee.currentDay).show();
    }
}
