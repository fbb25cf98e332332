/*
 * Runs the Daily report for the chosen period. It shows the result label, clears the shared
 * Daily.reportText, reads ids from the spinners and starts at most one loading task, chosen by
 * account value, period and whether each id is "0". Account "4" uses both the employee and area
 * spinners, while accounts "6" and "8" use only the area spinner. Other account values, and
 * periods not listed below, start no task.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class DailyReportClickListener2 implements View.OnClickListener {
    final Daily daily;

    DailyReportClickListener2(Daily daily) {
        this.daily = daily;
    }

    @Override
    public void onClick(View view) {
        daily.resultLabel.setVisibility(View.VISIBLE);
        // Cleared before any task starts, so text from the previous report is not carried into the
        // new one.
        Daily.reportText = "";

        if (daily.accountName.trim().equals("4")) {
            // The spinner item is turned into comma-separated text and the fourth piece is taken
            // as the id. For example, "{name=A, id=5}" becomes "name,A, id,5", so index 3 is "5".
            // An item with fewer than four pieces throws ArrayIndexOutOfBoundsException.
            daily.selectedRecord = daily.employeeSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",");
            String employeeId = daily.selectedRecord.split(",")[3].toString();

            String areaId = daily.areaSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",").split(",")[3].toString();

            // With "Select" as the period no task starts, and the list adapter is removed so no
            // earlier report stays on screen.
            if (daily.period.trim().equals("Select")) {
                Toast.makeText(daily, "Please Select Day", Toast.LENGTH_LONG).show();
                daily.listView.setAdapter(null);
            } else if (daily.period.trim().equals("Today") && employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new TodayLoadTask().execute("");
            } else if (daily.period.trim().equals("Yesterday") && employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new YesterdayLoadTask().execute("");
            } else if (daily.period.trim().equals("Today") && !employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new TodayTask2().execute("");
            } else if (daily.period.trim().equals("Yesterday") && !employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new YesterdayTask2().execute("");
            } else if (daily.period.trim().equals("This Month") && employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new ThisMonthLoadTask().execute("");
            } else if (daily.period.trim().equals("Last Month") && employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new LastMonthLoadTask().execute("");
            } else if (daily.period.trim().equals("This Month") && !employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new ThisMonthTask().execute("");
            } else if (daily.period.trim().equals("Last Month") && !employeeId.trim().equals("0") && areaId.trim().equals("0")) {
                daily.new LastMonthTask2().execute("");
            } else if (daily.period.trim().equals("Today") && !areaId.trim().equals("0")) {
                daily.new TodayTask().execute("");
            } else if (daily.period.trim().equals("Yesterday") && !areaId.trim().equals("0")) {
                daily.new YesterdayTask().execute("");
            } else if (daily.period.trim().equals("This Month") && !areaId.trim().equals("0")) {
                daily.new MonthCollectionTask().execute("");
            } else if (daily.period.trim().equals("Last Month") && !areaId.trim().equals("0")) {
                daily.new LastMonthTask().execute("");
            }
        } else if (daily.accountName.trim().equals("6") || daily.accountName.trim().equals("8")) {
            // Only the area id is read here, so the employee spinner has no effect for these
            // accounts. Area "0" picks one task per period and any other area id picks another.
            String areaId = daily.areaSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",").split(",")[3].toString();

            if (daily.period.trim().equals("Select")) {
                Toast.makeText(daily, "Please Select Day", Toast.LENGTH_LONG).show();
                daily.listView.setAdapter(null);
            } else if (daily.period.trim().equals("Today") && areaId.trim().equals("0")) {
                daily.new TodayCollectionTask2().execute("");
            } else if (daily.period.trim().equals("Yesterday") && areaId.trim().equals("0")) {
                daily.new YesterdayTask3().execute("");
            } else if (daily.period.trim().equals("Last Month") && areaId.trim().equals("0")) {
                daily.new LastMonthTask3().execute("");
            } else if (daily.period.trim().equals("This Month") && areaId.trim().equals("0")) {
                daily.new ThisMonthTask2().execute("");
            } else if (daily.period.trim().equals("Today") && !areaId.trim().equals("0")) {
                daily.new TodayCollectionTask().execute("");
            } else if (daily.period.trim().equals("Yesterday") && !areaId.trim().equals("0")) {
                daily.new YesterdayCollectionTask().execute("");
            } else if (daily.period.trim().equals("This Month") && !areaId.trim().equals("0")) {
                daily.new AreaMonthCollectionTask().execute("");
            } else if (daily.period.trim().equals("Last Month") && !areaId.trim().equals("0")) {
                daily.new AreaLastMonthCollectionTask().execute("");
            }
        }
    }
}
