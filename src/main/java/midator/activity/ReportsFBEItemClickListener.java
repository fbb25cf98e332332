/*
 * Looks up the clicked row in the receipt list of the ReportsFB task it holds, reading receiptList
 * by position. That list must therefore stay in step with the rows shown.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBEItemClickListener implements AdapterView.OnItemClickListener {
    final ReportsFB.AreaThisMonthTask owner;

    ReportsFBEItemClickListener(ReportsFB.AreaThisMonthTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, final long id) {

        CollectionAdapter s = owner.outer.receiptList.get(position);

    }
}
