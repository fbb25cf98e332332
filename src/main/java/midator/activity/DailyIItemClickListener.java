/*
 * Row click listener for the list filled by DailyA.LastMonthCollectionTask2. It reads the clicked
 * row's CollectionAdapter into a local variable.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyIItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.LastMonthCollectionTask2 iRow;
    DailyIItemClickListener(DailyA.LastMonthCollectionTask2 paramlastmonthcollectiontask2) {
        super();

        iRow = paramlastmonthcollectiontask2;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // This reads daily.info rather than collectionItems, and uses the click position as the
        // index.
        CollectionAdapter collectionitem = iRow.daily.info.get(paramInt);
    }
}
