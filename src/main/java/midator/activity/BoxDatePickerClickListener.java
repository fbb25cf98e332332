/*
 * Opens a DatePickerDialog on BoxDetails, preset to its year, month and day fields. It hands
 * BoxDateSetListener this listener, so the picked date can reach the shared calendar.
 */
package midator.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class BoxDatePickerClickListener implements android.view.View.OnClickListener {
    final BoxDetails boxDetails;
    final Calendar calendar;
    BoxDatePickerClickListener(BoxDetails paramBoxDetails, Calendar paramCalendar) {
        boxDetails = paramBoxDetails;
        calendar = paramCalendar;
    }

    public void onClick(View paramView) {
        (new DatePickerDialog(boxDetails, new BoxDateSetListener(this), boxDetails.year, boxDetails.month, boxDetails.day)).show();
    }
}
