/*
 * Looks up the CollectionAdapter for the clicked row in the receiptList of the owner reached
 * through a ReportsFB.EmpLastMonthTask. Positions must line up with list indexes.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBRItemClickListener implements AdapterView.OnItemClickListener {
    final ReportsFB.EmpLastMonthTask panel;

    ReportsFBRItemClickListener(ReportsFB.EmpLastMonthTask empLastMonthTask) {
        this.panel = empLastMonthTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CollectionAdapter item = panel.owner.receiptList.get(position);
    }
}
