/*
 * Button handler on ReportsFB that calls printBondedDevices on each click, passing no arguments.
 */
package midator.activity;

import android.view.View;

class ReportsButtonClickListener implements android.view.View.OnClickListener {
    final ReportsFB reports;
    ReportsButtonClickListener(ReportsFB paramReportsFB) {
        reports = paramReportsFB;
    }

    public void onClick(View paramView) {
        reports.printBondedDevices();
    }
}
