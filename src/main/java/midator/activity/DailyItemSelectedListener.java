/*
 * Starts DailyA's FilteredAreaTask, with one empty-string argument, whenever a spinner entry other
 * than the first is selected.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class DailyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final DailyA activity;

    DailyItemSelectedListener(DailyA dailya)
    {
        activity = dailya;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentview, View view, int pos, long id) {

        // Position 0 is skipped, which also covers the callback a spinner makes for its first
        // selection.
        if(pos == 0) {
            return;

        } else {

            activity.new FilteredAreaTask().execute(new String[] {
                ""
            });
            return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }


}
