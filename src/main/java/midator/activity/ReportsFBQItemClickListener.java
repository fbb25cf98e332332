/*
 * When a row is clicked, fetches the CollectionAdapter at that position from the receiptList of
 * the owner reached through a ReportsFB.AreaEmpYesterdayTask. The position must index that list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBQItemClickListener implements AdapterView.OnItemClickListener {
    final ReportsFB.AreaEmpYesterdayTask panel;

    ReportsFBQItemClickListener(ReportsFB.AreaEmpYesterdayTask areaEmpYesterdayTask) {
        this.panel = areaEmpYesterdayTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CollectionAdapter item = panel.owner.receiptList.get(position);
    }
}
