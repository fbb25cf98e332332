/*
 * Runs the report search on ReportsFB. It clears the static reportText, reads selectedPeriod and
 * parses ids from the employee and area spinner items, then starts one AsyncTask chosen by
 * userRole and by whether each id is "0". Role 4 chooses among all-staff, employee-summary and
 * area tasks. Roles 6 and 8 choose between employee and area-employee tasks. Other roles return
 * after clearing reportText.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class ReportsSearchClickListener implements android.view.View.OnClickListener {
    final ReportsFB reports;
    ReportsSearchClickListener(ReportsFB paramReportsFB) {
        reports = paramReportsFB;
    }

    public void onClick(View paramView) {
        ReportsFB.reportText = "";
        // Role 4 reads both spinners. Employee "0" with area "0" runs the All tasks. A non-zero
        // employee with area "0" runs the Emp...Summary tasks. Any non-zero area runs the Area
        // tasks.
        if (reports.userRole.trim().equals("4")) {
            reports.selectedEmpText = reports.empSpinner.getSelectedItem().toString();
            reports.selectedEmpText = reports.selectedEmpText.replace("}", "");
            reports.selectedEmpText = reports.selectedEmpText.replace("{", "");
            reports.selectedEmpText = reports.selectedEmpText.replace("=", ",");
            // The braces are removed, "=" becomes ",", and the text is split on ","; the fourth
            // piece is the id. For example, "{a=b, id=5}" becomes "a,b, id,5", giving "5". Items
            // with fewer than four pieces throw ArrayIndexOutOfBoundsException.
            String s1 = reports.selectedEmpText.split(",")[3].toString();
            // The area id is parsed from areaSpinner's item in the same way.
            String s2 = reports.areaSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",").split(",")[3].toString();
            // Both ids are parsed before this check, so a malformed spinner item throws even when
            // no period is chosen. With "Select", the list adapter is set to null so old results
            // disappear.
            if (reports.selectedPeriod.trim().equals("Select")) {
                Toast.makeText(reports.getApplicationContext(), "Please Select Day", Toast.LENGTH_LONG).show();
                reports.listView.setAdapter(null);
                return;
            }
            // Period labels must match exactly after trimming. A label other than Today,
            // Yesterday, This Month or Last Month starts no task.
            if (reports.selectedPeriod.trim().equals("Today") && s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new AllTodayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Yesterday") && s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new AllYesterdayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Today") && !s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new EmpTodaySummaryTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Yesterday") && !s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new EmpYesterdaySummaryTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("This Month") && s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new AllThisMonthTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Last Month") && s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new AllLastMonthTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("This Month") && !s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new EmpThisMonthSummaryTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Last Month") && !s1.trim().equals("0") && s2.trim().equals("0")) {
                (reports.new EmpLastMonthSummaryTask()).execute(new String[]{""});
                return;
            }
            // Reached only when every employee-based branch above failed. Any non-zero area id now
            // runs the area task for the period, whatever employee is chosen.
            if (reports.selectedPeriod.trim().equals("Today") && !s2.trim().equals("0")) {
                (reports.new AreaTodayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Yesterday") && !s2.trim().equals("0")) {
                (reports.new AreaYesterdayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("This Month") && !s2.trim().equals("0")) {
                (reports.new AreaThisMonthTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Last Month") && !s2.trim().equals("0")) {
                (reports.new AreaLastMonthTask()).execute(new String[]{""});
                return;
            }
        } else {
            // Roles 6 and 8 read only the area spinner, and empSpinner is not used.
            if (!reports.userRole.trim().equals("6") && !reports.userRole.trim().equals("8")) return;
            // Parsed the same way as role 4's area id: the fourth comma-separated piece after
            // removing braces and changing "=" to ",".
            String s1 = reports.areaSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",").split(",")[3].toString();
            if (reports.selectedPeriod.trim().equals("Select")) {
                Toast.makeText(reports.getApplicationContext(), "Please Select Day", Toast.LENGTH_LONG).show();
                reports.listView.setAdapter(null);
                return;
            } else {
                // Area "0" selects the Emp tasks for the chosen period.
                if (reports.selectedPeriod.trim().equals("Today") && s1.trim().equals("0")) {
                    (reports.new EmpTodayTask()).execute(new String[]{""});
                    return;
                }
            }
            if (reports.selectedPeriod.trim().equals("Yesterday") && s1.trim().equals("0")) {
                (reports.new EmpYesterdayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Last Month") && s1.trim().equals("0")) {
                (reports.new EmpLastMonthTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("This Month") && s1.trim().equals("0")) {
                (reports.new EmpThisMonthTask()).execute(new String[]{""});
                return;
            }
            // A non-zero area id selects the AreaEmp tasks for the period instead.
            if (reports.selectedPeriod.trim().equals("Today") && !s1.trim().equals("0")) {
                (reports.new AreaEmpTodayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("Yesterday") && !s1.trim().equals("0")) {
                (reports.new AreaEmpYesterdayTask()).execute(new String[]{""});
                return;
            }
            if (reports.selectedPeriod.trim().equals("This Month") && !s1.trim().equals("0")) {
                (reports.new AreaEmpThisMonthTask()).execute(new String[]{""});
                return;
            }
            // If the period is none of the four labels, no branch matches and the click starts
            // nothing.
            if (reports.selectedPeriod.trim().equals("Last Month") && !s1.trim().equals("0")) {
                (reports.new AreaEmpLastMonthTask()).execute(new String[]{""});
                return;
            }
        }
    }
}
