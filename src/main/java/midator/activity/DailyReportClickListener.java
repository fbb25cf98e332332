/*
 * Picks and starts one of DailyA's collection-report tasks from the selected day label, the login
 * access level and the ids parsed out of the employee and area spinner selections. Access level 4
 * weighs day, employee and area, while levels 6 and 8 weigh only day and area. Any other level
 * only shows summaryLabel and clears reportText. The chosen task is an inner class of DailyA, so
 * dateFromText and the spinners must hold the current choices when the button is pressed.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class DailyReportClickListener implements View.OnClickListener {
    final DailyA dailyActivity;

    DailyReportClickListener(DailyA activity) {
        dailyActivity = activity;
    }

    @Override
    public void onClick(View v) {
        dailyActivity.summaryLabel.setVisibility(View.VISIBLE);
        // Cleared on every press, including the branches that only show a toast or start nothing.
        dailyActivity.reportText = "";
        String areaId;

        if (dailyActivity.accessLevel.trim().equals("4")) {
            // For level 4, dateToText is reused to hold the employee spinner's item text, which
            // the following replaces turn into a comma list.
            dailyActivity.dateToText = dailyActivity.employeeSpinner.getSelectedItem().toString();
            // The replaces turn text shaped like {k1=v1, k2=v2} into k1,v1, k2,v2, so splitting on
            // commas gives four parts and index 3 is v2. A selection with fewer than four parts
            // throws ArrayIndexOutOfBoundsException.
            dailyActivity.dateToText = dailyActivity.dateToText.replace("}", "");
            dailyActivity.dateToText = dailyActivity.dateToText.replace("{", "");
            dailyActivity.dateToText = dailyActivity.dateToText.replace("=", ",");

            String[] employeeSplit = dailyActivity.dateToText.split(",");
            String SelectedEmployee = employeeSplit[3].toString();

            String areaText = dailyActivity.areaSpinner.getSelectedItem().toString();
            areaText = areaText.replace("}", "");
            areaText = areaText.replace("{", "");
            areaText = areaText.replace("=", ",");
            String[] areaParts = areaText.split(",");
            // The area id is parsed from the area spinner's text the same way, taking part 3.
            areaId = areaParts[3].toString();

            // The day label Select means no day was chosen: a toast is shown and the list adapter
            // is cleared instead of starting a task.
            if (!dailyActivity.dateFromText.trim().equals("Select")) {
                // Eight branches cover area id 0, split by day and by whether the employee id is
                // 0. Once the area id is non-zero, only the day decides and the employee is
                // ignored. For example, Today with employee 0 and area 0 starts
                // TodayCollectionTask5, while Today with area 7 starts TodayCollectionTask
                // whatever the employee. A day label matching none of the four starts nothing.
                if (dailyActivity.dateFromText.trim().equals("Today") && SelectedEmployee.trim()
                        .equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new TodayCollectionTask5().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") && SelectedEmployee
                        .trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayCollectionTask5().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") && !SelectedEmployee
                        .trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new TodayCollectionTask2().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayCollectionTask2().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new ThisMonthCollectionTask3().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthCollectionTask3().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new ThisMonthCollectionTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthCollectionTask2().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new TodayCollectionTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayCollectionTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new MonthCollectionTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthCollectionTask().execute("");
                }
            } else {
                Toast.makeText(dailyActivity, "Please Select Day", Toast.LENGTH_LONG).show();
                dailyActivity.listView.setAdapter(null);
            }
        } else if (dailyActivity.accessLevel.trim().equals("6") || dailyActivity.accessLevel.trim()
                .equals("8")) {
            // Levels 6 and 8 have no employee choice; only the area id is parsed, using the same
            // index-3 rule.
            String areaText = dailyActivity.areaSpinner.getSelectedItem().toString();
            areaText = areaText.replace("}", "");
            areaText = areaText.replace("{", "");
            areaText = areaText.replace("=", ",");
            String[] areaParts = areaText.split(",");
            areaId = areaParts[3].toString();

            if (!dailyActivity.dateFromText.trim().equals("Select")) {
                // Area 0 picks one of four tasks by day and a non-zero area picks another four.
                // For example, Yesterday with area 0 starts YesterdayCollectionTask4.
                if (dailyActivity.dateFromText.trim().equals("Today") && areaId.trim()
                        .equals("0")) {
                    dailyActivity.new TodayCollectionTask4().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayCollectionTask4().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthCollectionTask5().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new ThisMonthCollectionTask2().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new TodayCollectionTask3().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayCollectionTask3().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new MonthCollectionTask2().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthCollectionTask4().execute("");
                }
            } else {
                Toast.makeText(dailyActivity, "Please Select Day", Toast.LENGTH_LONG).show();
                dailyActivity.listView.setAdapter(null);
            }
        }
    }
}
