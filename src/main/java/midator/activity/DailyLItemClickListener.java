/*
 * Row click listener for the list filled by DailyA.YesterdayCollectionTask2. It looks up the
 * clicked row's CollectionAdapter into a local variable.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyLItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.YesterdayCollectionTask2 lRow;
    DailyLItemClickListener(DailyA.YesterdayCollectionTask2 paramyesterdaycollectiontask2) {
        super();
        lRow = paramyesterdaycollectiontask2;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The click position indexes daily.info directly, so the rows and info must share the same
        // order.
        CollectionAdapter collectionitem = lRow.daily.info.get(paramInt);
    }
}
