/*
 * Handles a row click by reading the CollectionAdapter at the clicked position from the
 * receiptList of the owner reached through a ReportsFB.AreaEmpLastMonthTask. The position must
 * index that list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBNItemClickListener implements AdapterView.OnItemClickListener {
    final ReportsFB.AreaEmpLastMonthTask panel;

    ReportsFBNItemClickListener(ReportsFB.AreaEmpLastMonthTask areaEmpLastMonthTask) {
        this.panel = areaEmpLastMonthTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CollectionAdapter item = panel.owner.receiptList.get(position);
    }
}
