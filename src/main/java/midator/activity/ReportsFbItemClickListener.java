/*
 * A tap on a receipt row looks up the CollectionAdapter at that position in the outer ReportsFB
 * screen's receiptList; get throws IndexOutOfBoundsException for a position outside that list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFbItemClickListener implements AdapterView.OnItemClickListener
{
    final ReportsFB.AllTodayTask holder;
    ReportsFbItemClickListener(ReportsFB.AllTodayTask holder) { this.holder = holder; }
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        CollectionAdapter product = holder.outer.receiptList.get(position);
    }

}
