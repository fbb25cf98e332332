/*
 * On a ReportsFB spinner selection, starts a new AreaListTask with one empty-string argument.
 * Position 0 returns first, so choosing it loads no area list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class ReportsSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ReportsFB reports;
    ReportsSpinnerListener(ReportsFB paramReportsFB) {
        reports = paramReportsFB;
    }

    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (paramInt == 0) {
            return;
        }
        (reports.new AreaListTask()).execute(new String[]{""});
    }

    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
