/*
 * A tap on a row of the yesterday list looks up the CollectionAdapter at that position in the
 * outer ReportsFB screen's allReceiptList; get throws for a position outside it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFbXItemClickListener implements AdapterView.OnItemClickListener
{
    final ReportsFB.AllYesterdayTask holder;
    ReportsFbXItemClickListener(ReportsFB.AllYesterdayTask holder) { this.holder = holder; }
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        CollectionAdapter product = holder.outer.allReceiptList.get(position);
    }

}
