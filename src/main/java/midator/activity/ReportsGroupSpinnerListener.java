/*
 * Stores the text of areaSpinner's selected item in ReportsFB.selectedArea. Position 0 returns
 * early, so choosing it leaves the previous selectedArea in place.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class ReportsGroupSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ReportsFB reports;
    ReportsGroupSpinnerListener(ReportsFB paramReportsFB) {
        reports = paramReportsFB;
    }

    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (paramInt == 0) {
            return;
        }
        reports.selectedArea = reports.areaSpinner.getSelectedItem().toString();
    }

    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
