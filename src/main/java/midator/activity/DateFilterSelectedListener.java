/*
 * Reacts to a choice in the day spinner. It stores the chosen label in dateFromText and, for
 * "Today" or "Yesterday", writes that date as dd/MM/yyyy into dateView and shows it. Any other
 * label leaves dateView as it was.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final DailyA owner;

    DateFilterSelectedListener(DailyA owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View spinner, int position, long id) {
        owner.daySpinner.setSelection(position);
        owner.dateFromText = (String) owner.daySpinner.getSelectedItem();
        if (owner.dateFromText.trim().equals("Today")) {
            long millis = System.currentTimeMillis();
            // The pattern uses the default locale and time zone. Passing a long works because
            // DateFormat.format accepts any Number as milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String currentDate = sdf.format(millis);
            owner.dateView.setText(currentDate);
            owner.dateView.setVisibility(View.VISIBLE);
        } else if (owner.dateFromText.trim().equals("Yesterday")) {
            // The offset is a fixed 86,400,000 ms (24 × 60 × 60 × 1000), which fits in an int
            // before it is widened. The calendar day shown comes from that instant in the default
            // time zone.
            long millis = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String yesterdayDate = sdf.format(date);
            owner.dateView.setText(yesterdayDate);
            owner.dateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
