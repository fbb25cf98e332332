/*
 * Copies the picked date into VisitDeatils' calendar and refreshes its date field.
 */
package midator.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class VisitDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    private final VisitDeatils owner;

    VisitDateSetListener(VisitDeatils deatils) {
        this.owner = deatils;
    }

    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        owner.calendar.set(Calendar.YEAR, i);
        // DatePicker months run 0 to 11, like Calendar.MONTH, so March arrives as 2 and is stored
        // unchanged.
        owner.calendar.set(Calendar.MONTH, i2);
        owner.calendar.set(Calendar.DAY_OF_MONTH, i3);
        owner.updateDateField();
    }
}
