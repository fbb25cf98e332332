/*
 * Handles the period spinner on ReportsFB. It stores the chosen label in selectedPeriod and styles
 * the first child as black 12-unit text. For Today or Yesterday, it writes that day as dd/MM/yyyy
 * into dateView and makes dateView visible.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class ReportsDateSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ReportsFB reports;

    ReportsDateSpinnerListener(ReportsFB paramReportsFB) {
        reports = paramReportsFB;
    }

    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The selected row view is cast to TextView, so the spinner's item layout must be a
        // TextView.
        TextView textview = (TextView) paramView;
        if (paramInt % 2 != 2)
            textview.setBackgroundColor(Color.parseColor("#ffffff"));
        reports.periodSpinner.setSelection(paramInt);
        // selectedPeriod holds the label that ReportsSearchClickListener later matches against
        // Today, Yesterday, This Month, Last Month and Select.
        reports.selectedPeriod = (String) reports.periodSpinner.getSelectedItem();
        ((TextView) paramAdapterView.getChildAt(0)).setTextColor(Color.BLACK);
        ((TextView) paramAdapterView.getChildAt(0)).setTextSize(12F);
        String s;
        if (reports.selectedPeriod.trim().equals("Today")) {
            long l = System.currentTimeMillis();
            s = (new SimpleDateFormat("dd/MM/yyyy")).format(Long.valueOf(l));
        } else {
            // Other periods, such as This Month, return here. dateView then keeps its earlier text
            // and visibility.
            if (!reports.selectedPeriod.trim().equals("Yesterday"))
                return;
            long l = System.currentTimeMillis();
            // Yesterday subtracts 0x5265c00 ms from the current time, which is 86,400,000 ms or 24
            // hours.
            Date date = new Date(l - 0x5265c00L);
            s = (new SimpleDateFormat("dd/MM/yyyy")).format(date);
        }
        reports.dateView.setText(s);
        reports.dateView.setVisibility(View.VISIBLE);
    }

    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
