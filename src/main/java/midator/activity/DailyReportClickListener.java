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
        dailyActivity.reportText = "";
        String areaId;

        if (dailyActivity.accessLevel.trim().equals("4")) {
            dailyActivity.dateToText = dailyActivity.employeeSpinner.getSelectedItem().toString();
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
            areaId = areaParts[3].toString();

            if (!dailyActivity.dateFromText.trim().equals("Select")) {
                if (dailyActivity.dateFromText.trim().equals("Today") && SelectedEmployee.trim()
                        .equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new TodayTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") && SelectedEmployee
                        .trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") && !SelectedEmployee
                        .trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new TodayEmployeeTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayEmployeeTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new MonthTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new MonthEmployeeTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !SelectedEmployee.trim().equals("0") && areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthEmployeeTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new TodayAreaTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayAreaTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new MonthAreaTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthAreaTask().execute("");
                }
            } else {
                Toast.makeText(dailyActivity, "Please Select Day", Toast.LENGTH_LONG).show();
                dailyActivity.listView.setAdapter(null);
            }
        } else if (dailyActivity.accessLevel.trim().equals("6") || dailyActivity.accessLevel.trim()
                .equals("8")) {
            String areaText = dailyActivity.areaSpinner.getSelectedItem().toString();
            areaText = areaText.replace("}", "");
            areaText = areaText.replace("{", "");
            areaText = areaText.replace("=", ",");
            String[] areaParts = areaText.split(",");
            areaId = areaParts[3].toString();

            if (!dailyActivity.dateFromText.trim().equals("Select")) {
                if (dailyActivity.dateFromText.trim().equals("Today") && areaId.trim()
                        .equals("0")) {
                    dailyActivity.new TodayRecordsTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayRecordsTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthRecordsTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        areaId.trim().equals("0")) {
                    dailyActivity.new MonthRecordsTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Today") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new TodayAreaFilterTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Yesterday") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new YesterdayAreaFilterTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("This Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new MonthAreaFilterTask().execute("");
                } else if (dailyActivity.dateFromText.trim().equals("Last Month") &&
                        !areaId.trim().equals("0")) {
                    dailyActivity.new LastMonthAreaFilterTask().execute("");
                }
            } else {
                Toast.makeText(dailyActivity, "Please Select Day", Toast.LENGTH_LONG).show();
                dailyActivity.listView.setAdapter(null);
            }
        }
    }
}
